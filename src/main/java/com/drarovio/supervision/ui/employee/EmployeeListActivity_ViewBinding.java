/*
 * Connects each annotated view field of EmployeeListActivity to the view with the matching layout
 * id, and sets those fields back to null on unbind. The one-argument constructor uses the activity
 * window's decor view as the root to search from.
 */
package com.drarovio.supervision.ui.employee;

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
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;

public class EmployeeListActivity_ViewBinding implements Unbinder {
    private EmployeeListActivity target;

    @UiThread
    public EmployeeListActivity_ViewBinding(EmployeeListActivity target) {
        // Searches the whole window, so the layout must already be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeListActivity_ViewBinding(EmployeeListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different class;
        // the field description names the field in that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", ImageButton.class);
        target.mAreaKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mAreaKindMenu'", StatisticsMenuView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EmployeeListActivity target = this.target;
        // unbind may run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call is detected even if clearing
        // goes wrong partway.
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnSearch = null;
        target.mAreaKindMenu = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
