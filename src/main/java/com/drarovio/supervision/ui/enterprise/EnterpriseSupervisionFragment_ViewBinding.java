/*
 * Attaches EnterpriseSupervisionFragment's module grid and its pull-to-refresh container to the
 * fragment's fields when the view is created, and detaches them on unbind so the fragment keeps no
 * views afterwards.
 */
package com.drarovio.supervision.ui.enterprise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;

/**
 * Binds the module grid and its refresh layout of EnterpriseSupervisionFragment by id and clears them again on
 * unbind.
 */
public class EnterpriseSupervisionFragment_ViewBinding implements Unbinder {

    private EnterpriseSupervisionFragment target;

    @UiThread
    public EnterpriseSupervisionFragment_ViewBinding(EnterpriseSupervisionFragment target, View source) {
        this.target = target;
        // The RecyclerView is found under the id swipe_target rather than a name of its own, so a
        // change to that id in the layout must be made here too.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseSupervisionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
