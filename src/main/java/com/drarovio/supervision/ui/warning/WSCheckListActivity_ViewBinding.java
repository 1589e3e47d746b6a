/*
 * Binds the four views that WSCheckListActivity's @BindView fields name to those fields, and
 * clears them again on unbind.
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
 * Holds the activity until unbind. A second unbind throws because target is then null.
 */
public class WSCheckListActivity_ViewBinding implements Unbinder {
  private WSCheckListActivity target;

  @UiThread
  public WSCheckListActivity_ViewBinding(WSCheckListActivity target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSCheckListActivity_ViewBinding(WSCheckListActivity target, View source) {
    this.target = target;

    // Finds each view by id and casts it to the field's type. The quoted field name appears in the
    // error ButterKnife raises when the id is missing or the type differs.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSCheckListActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them after unbind.
    target.btnBack = null;
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
