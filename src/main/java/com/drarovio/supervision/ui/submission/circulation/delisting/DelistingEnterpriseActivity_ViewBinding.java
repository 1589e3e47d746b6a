/*
 * Connects DelistingEnterpriseActivity's view fields to its layout. The constructors look up each
 * view by id under a root view, cast it to the field's type and assign it, and unbind nulls those
 * fields again. The one-argument constructor uses the activity window's decor view as that root,
 * so the layout must already be set when it runs.
 */
package com.drarovio.supervision.ui.submission.circulation.delisting;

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

public class DelistingEnterpriseActivity_ViewBinding implements Unbinder {
    private DelistingEnterpriseActivity target;

    @UiThread
    public DelistingEnterpriseActivity_ViewBinding(DelistingEnterpriseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DelistingEnterpriseActivity_ViewBinding(DelistingEnterpriseActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, each lookup fails with an error
        // naming the field, rather than leaving the field null.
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
        DelistingEnterpriseActivity target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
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
