/*
 * Binding class for MaintenanceListActivity. It looks up the activity's seven views, including the
 * bureau and kind menu and the search view with its count, and stores them in the activity's
 * fields. unbind sets each of those fields back to null.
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
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class MaintenanceListActivity_ViewBinding implements Unbinder {
    private MaintenanceListActivity target;

    @UiThread
    public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target) {
        // When no root view is passed, the activity window's decor view is the root used for all
        // the id lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintenanceListActivity_ViewBinding(MaintenanceListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not in the layout or has another view type.
        // The quoted field name goes into that error text.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The menu is bound last, but no binding line depends on another, so their order makes no
        // difference.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceListActivity target = this.target;
        // target is set to null before the fields are cleared, so calling unbind a second time
        // throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
