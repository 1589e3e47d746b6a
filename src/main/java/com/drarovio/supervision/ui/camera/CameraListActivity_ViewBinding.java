/*
 * Connects CameraListActivity's four view fields to their views in a layout and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. findRequiredViewAsType throws if an id is missing or
 * its view has another type.
 */
package com.drarovio.supervision.ui.camera;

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

public class CameraListActivity_ViewBinding implements Unbinder {
  private CameraListActivity target;

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraListActivity_ViewBinding(CameraListActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraListActivity target = this.target;
    // unbind works once: the first call drops the target, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
