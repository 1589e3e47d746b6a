/*
 * Links the fragment's two view fields to views found by id in the given layout, and clears them
 * again. The constructor requires each view to exist with the expected type, and unbind sets both
 * fields back to null.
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

public class EnterpriseEmployeeFragment_ViewBinding implements Unbinder {

    private EnterpriseEmployeeFragment target;

    @UiThread
    public EnterpriseEmployeeFragment_ViewBinding(EnterpriseEmployeeFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseEmployeeFragment target = this.target;
        // A second unbind finds target already cleared and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping this reference first is what makes any later unbind call fail the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
