/*
 * Connects EnterpriseCameraListActivity's six view fields, including the search label and the
 * camera filter menu, to their views, and clears them on unbind. The views are looked up in the
 * activity's decor view or in a given root view. findRequiredViewAsType throws if any id is
 * missing or its view is not of the named type, so the layout must contain all six.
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
import com.drarovio.supervision.common.view.topmenu.CameraMenuView;

public class EnterpriseCameraListActivity_ViewBinding implements Unbinder {
  private EnterpriseCameraListActivity target;

  @UiThread
  public EnterpriseCameraListActivity_ViewBinding(EnterpriseCameraListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCameraListActivity_ViewBinding(EnterpriseCameraListActivity target,
      View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'txtSearch'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mCameraMenu = Utils.findRequiredViewAsType(source, R.id.cameramenu, "field 'mCameraMenu'", CameraMenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCameraListActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.txtSearch = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    // After unbind all six view fields of the activity are null, so any later code that uses them
    // would throw a NullPointerException.
    target.mCameraMenu = null;
  }
}
