/*
 * Binding class for MaintenanceEnterpriseActivity. It finds the activity's six views by resource
 * id and stores them in its fields; unbind sets those fields back to null.
 */
package com.drarovio.supervision.ui.submission.restaurant.maintenance;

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

public class MaintenanceEnterpriseActivity_ViewBinding implements Unbinder {
    private MaintenanceEnterpriseActivity target;

    @UiThread
    public MaintenanceEnterpriseActivity_ViewBinding(MaintenanceEnterpriseActivity target) {
        // With no root view given, the activity window's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceEnterpriseActivity_ViewBinding(MaintenanceEnterpriseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type. The
        // quoted field name is the text used in that error.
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
        MaintenanceEnterpriseActivity target = this.target;
        // Clearing target before the view fields are nulled means a second unbind call throws
        // instead of running again.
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
