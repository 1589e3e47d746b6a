/*
 * Connects the list activity's four annotated view fields to views found by id, and clears them
 * again when unbound.
 */
package com.drarovio.supervision.ui.warning;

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

public class WSEnterpriseListActivity_ViewBinding implements Unbinder {
    private WSEnterpriseListActivity target;

    @UiThread
    public WSEnterpriseListActivity_ViewBinding(WSEnterpriseListActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WSEnterpriseListActivity_ViewBinding(WSEnterpriseListActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must hold all four views.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WSEnterpriseListActivity target = this.target;
        // Unbinding twice throws; this.target is cleared before the fields so a second call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.mRecyclerView = null;
        target.mSwipeToLoadLayout = null;
    }
}
