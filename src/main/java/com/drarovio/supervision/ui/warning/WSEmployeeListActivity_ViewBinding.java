/*
 * Binds the four views named by WSEmployeeListActivity's @BindView fields to those fields, and
 * clears them on unbind.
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

/**
 * Keeps the activity reference until unbind; calling unbind again then throws.
 */
public class WSEmployeeListActivity_ViewBinding implements Unbinder {
  private WSEmployeeListActivity target;

  @UiThread
  public WSEmployeeListActivity_ViewBinding(WSEmployeeListActivity target) {
    // With no root view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSEmployeeListActivity_ViewBinding(WSEmployeeListActivity target, View source) {
    this.target = target;

    // Looks up each id and casts it to the field type. The quoted name labels ButterKnife's error
    // when a view is missing or of another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSEmployeeListActivity target = this.target;
    // Stops a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each bound view so the activity no longer references it.
    target.btnBack = null;
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
