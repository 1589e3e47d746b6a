/*
 * Finds the seven views of the sampling history list screen in a view hierarchy by resource id and
 * stores them in the activity's fields, and sets them back to null in unbind. The one-argument
 * constructor searches the activity window's decor view. unbind first clears its own reference to
 * the activity, so it can run only once per instance.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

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

/**
 * 检测和仪器管理 （仪器：抽样管理）
 */
public class InstrumentSamplingHistoryActivity_ViewBinding implements Unbinder {
    private InstrumentSamplingHistoryActivity target;

    @UiThread
    public InstrumentSamplingHistoryActivity_ViewBinding(InstrumentSamplingHistoryActivity target) {
        // The activity's layout must already be set, since every lookup searches under the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InstrumentSamplingHistoryActivity_ViewBinding(InstrumentSamplingHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, naming the quoted
        // field in the error.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);

        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
        target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        // The layout must use swipeToLoad and swipe_target as ids for the pull-to-refresh
        // container and its list.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InstrumentSamplingHistoryActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;

        target.mBtnSearch = null;
        target.mBureauKindMenu = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
