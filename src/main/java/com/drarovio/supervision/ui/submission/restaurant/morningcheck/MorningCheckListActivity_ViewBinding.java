/*
 * Finds the seven views MorningCheckListActivity uses by id under a root view, including the
 * BureauKindMenu and the SearchCountView, and assigns them to its fields; unbind sets them back to
 * null. The one-argument constructor takes the window's decor view as the root, so binding must
 * follow setting the content view. Each lookup is required and typed: a missing id or a wrong view
 * class fails while binding, before initData calls methods on these views.
 */
package com.drarovio.supervision.ui.submission.restaurant.morningcheck;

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

public class MorningCheckListActivity_ViewBinding implements Unbinder {
    private MorningCheckListActivity target;

    @UiThread
    public MorningCheckListActivity_ViewBinding(MorningCheckListActivity target) {
        // Searches the whole window, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MorningCheckListActivity_ViewBinding(MorningCheckListActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        // The menu is looked up under R.id.areakindmenu and must be a BureauKindMenu.
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MorningCheckListActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
        // Nulls the menu as well. After unbind, none of the seven view fields can be used by the
        // activity.
        target.mBureauKindMenu = null;
    }
}
