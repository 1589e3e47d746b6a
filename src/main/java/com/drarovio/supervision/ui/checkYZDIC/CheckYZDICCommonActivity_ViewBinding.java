/*
 * Wires the back button, title, next button and ExpandableRecyclerView of CheckYZDICCommonActivity
 * into its fields by id, and nulls them again on unbind. The one-argument constructor searches the
 * window's decor view.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.expandablerecyclerview.ExpandableRecyclerView;

public class CheckYZDICCommonActivity_ViewBinding implements Unbinder {
  private CheckYZDICCommonActivity target;

  @UiThread
  public CheckYZDICCommonActivity_ViewBinding(CheckYZDICCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICCommonActivity_ViewBinding(CheckYZDICCommonActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has another type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnNext'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.expandableRecyclerView, "field 'mRecyclerView'", ExpandableRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnNext = null;
    target.mRecyclerView = null;
  }
}
