/*
 * Wires the fragment's two list views from an inflated root and releases them again. The
 * constructor looks up swipe_target and swipeToLoad under source and stores them in the fragment's
 * fields. unbind sets both fields back to null and clears its own target first, so a second unbind
 * throws IllegalStateException.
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

public class EnterpriseCameraFragment_ViewBinding implements Unbinder {
  private EnterpriseCameraFragment target;

  @UiThread
  public EnterpriseCameraFragment_ViewBinding(EnterpriseCameraFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseCameraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
