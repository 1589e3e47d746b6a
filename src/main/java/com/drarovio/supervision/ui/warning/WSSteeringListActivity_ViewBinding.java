/*
 * Binds WSSteeringListActivity's four @BindView fields by looking up their ids in a root view and
 * assigning the views found, and unbind sets those fields back to null.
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

public class WSSteeringListActivity_ViewBinding implements Unbinder {
  private WSSteeringListActivity target;

  @UiThread
  public WSSteeringListActivity_ViewBinding(WSSteeringListActivity target) {
    // Uses the activity window's decor view as the root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WSSteeringListActivity_ViewBinding(WSSteeringListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that quotes the given field name if the id is
    // absent or the view is not of the requested type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSSteeringListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
