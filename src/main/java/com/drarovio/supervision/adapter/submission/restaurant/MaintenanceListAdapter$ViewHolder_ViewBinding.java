/*
 * Binds the nine views of a maintenance list row to the fields of
 * MaintenanceListAdapter.ViewHolder, and later releases them. The constructor finds each view by
 * id under the row's root view and casts it to its field type. unbind sets the same fields to null
 * so the holder no longer keeps the views alive. unbind may run only once for each binding object.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class MaintenanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MaintenanceListAdapter.ViewHolder target;

  @UiThread
  public MaintenanceListAdapter$ViewHolder_ViewBinding(MaintenanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type. A layout change therefore fails at bind time instead of leaving a
    // null field to crash later.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemEquipment = Utils.findRequiredViewAsType(source, R.id.item_equipment, "field 'itemEquipment'", FormTextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FormTextView.class);
    target.itemMaintenatime = Utils.findRequiredViewAsType(source, R.id.item_maintenatime, "field 'itemMaintenatime'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of nulling
    // the fields a second time.
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemEquipment = null;
    target.itemContent = null;
    target.itemMaintenatime = null;
    target.itemResult = null;
    target.itemHandler = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
