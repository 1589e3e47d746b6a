/*
 * Binds the activity's eight annotated view fields to views looked up by ID under a root view, and
 * sets them back to null on unbind.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class CheckYZDICConditionActivity_ViewBinding implements Unbinder {
  private CheckYZDICConditionActivity target;

  @UiThread
  public CheckYZDICConditionActivity_ViewBinding(CheckYZDICConditionActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICConditionActivity_ViewBinding(CheckYZDICConditionActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the ID to exist with the given type; the quoted string names the field
    // in the error raised otherwise.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.nsCheckItems = Utils.findRequiredViewAsType(source, R.id.ns_checkitems, "field 'nsCheckItems'", NiceSpinner.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvDealings = Utils.findRequiredViewAsType(source, R.id.tv_dealings, "field 'tvDealings'", TextView.class);
    target.rvDealings = Utils.findRequiredViewAsType(source, R.id.rv_dealings, "field 'rvDealings'", RecyclerView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICConditionActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.nsCheckItems = null;
    target.tvEnterprise = null;
    target.tvDealings = null;
    target.rvDealings = null;
    target.rvSupervisor = null;
  }
}
