/*
 * Binds the activity's annotated view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has a different type. unbind nulls every bound field, and a binding can be
 * unbound only once.
 */
package com.drarovio.supervision.ui.submission.circulation.specialinventory;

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

public class SpecialInventoryEnterpriseActivity_ViewBinding implements Unbinder {
    private SpecialInventoryEnterpriseActivity target;

    @UiThread
    public SpecialInventoryEnterpriseActivity_ViewBinding(SpecialInventoryEnterpriseActivity target) {
        // Looks in the whole window, so the activity's content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialInventoryEnterpriseActivity_ViewBinding(SpecialInventoryEnterpriseActivity target, View source) {
        this.target = target;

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
        SpecialInventoryEnterpriseActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
