/*
 * Connects ExpiredCheckEnterpriseActivity's six view fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so the content view must already be set. The two-argument constructor fills each field
 * from the given root. unbind may be called only once.
 */
package com.drarovio.supervision.ui.submission.circulation.expiredcheck;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchView;

public class ExpiredCheckEnterpriseActivity_ViewBinding implements Unbinder {
    private ExpiredCheckEnterpriseActivity target;

    @UiThread
    public ExpiredCheckEnterpriseActivity_ViewBinding(ExpiredCheckEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpiredCheckEnterpriseActivity_ViewBinding(ExpiredCheckEnterpriseActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here instead of
        // leaving a null field.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredCheckEnterpriseActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once they are no longer
        // bound.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
