/*
 * Finds the six views MorningCheckEnterpriseActivity uses by id under a root view and assigns them
 * to its fields; unbind later sets those fields back to null. The one-argument constructor uses
 * the activity window's decor view as the root, so it must run after the content view is set. Each
 * lookup is required and typed: a missing id or a view of the wrong class fails while binding, not
 * later in initData.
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
import com.drarovio.supervision.common.view.SearchView;

public class MorningCheckEnterpriseActivity_ViewBinding implements Unbinder {
    private MorningCheckEnterpriseActivity target;

    @UiThread
    public MorningCheckEnterpriseActivity_ViewBinding(MorningCheckEnterpriseActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MorningCheckEnterpriseActivity_ViewBinding(MorningCheckEnterpriseActivity target, View source) {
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
        MorningCheckEnterpriseActivity target = this.target;
        // Unbind works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops this binding's reference to the activity before nulling its view fields, after
        // which the activity's code must not touch them.
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnSearch = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
