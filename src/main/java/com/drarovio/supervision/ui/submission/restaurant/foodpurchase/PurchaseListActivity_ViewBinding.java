/*
 * Connects the seven annotated view fields of PurchaseListActivity to views found by id, and
 * clears them later. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches a root that it is given. Each lookup throws if the id is missing or
 * the view has another type. unbind works once: it drops the target first, so a second call throws
 * IllegalStateException.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodpurchase;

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

public class PurchaseListActivity_ViewBinding implements Unbinder {
    private PurchaseListActivity target;

    @UiThread
    public PurchaseListActivity_ViewBinding(PurchaseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurchaseListActivity_ViewBinding(PurchaseListActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The menu is looked up last, so a layout without areakindmenu fails here even after the
        // other six views were found and assigned.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchaseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind all seven fields are null, so any listener, menu callback or network
        // callback that touches them afterwards gets a NullPointerException.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
