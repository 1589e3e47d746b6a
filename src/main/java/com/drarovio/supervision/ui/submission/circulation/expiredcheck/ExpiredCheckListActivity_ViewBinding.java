/*
 * Connects ExpiredCheckListActivity's seven view fields to their views by id and clears them again
 * on unbind. The one-argument constructor uses the activity window's decor view as the root, and
 * the other fills the fields from any given root. unbind works once and throws on any repeat call.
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
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class ExpiredCheckListActivity_ViewBinding implements Unbinder {
    private ExpiredCheckListActivity target;

    @UiThread
    public ExpiredCheckListActivity_ViewBinding(ExpiredCheckListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpiredCheckListActivity_ViewBinding(ExpiredCheckListActivity target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails at bind time
        // instead of leaving a null field.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        // The searchView id must hold a SearchCountView here, not the plain SearchView the
        // enterprise screen binds.
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // Required like the others, so a layout without areakindmenu fails here.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredCheckListActivity target = this.target;
        // target doubles as the bound flag: null means the views were already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset, the menu included, so the activity keeps no reference to its
        // views.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        target.mBureauKindMenu = null;
    }
}
