/*
 * Binds the six view fields of a FacilitiesListAdapter.ViewHolder to views found by id in an
 * inflated row, and unbinds them by nulling the same fields. The constructor must run first, and
 * unbind() then works exactly once.
 */
package com.drarovio.supervision.adapter.submission.drugs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class FacilitiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; its null state after unbind is what makes a second unbind fail.
   */
  private FacilitiesListAdapter.ViewHolder target;

  @UiThread
  public FacilitiesListAdapter$ViewHolder_ViewBinding(FacilitiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the source view lacks this id or the view is not a FormTextView, so a layout
    // mismatch surfaces when the holder is created.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemEquipmentName = Utils.findRequiredViewAsType(source, R.id.item_equipment_name, "field 'itemEquipmentName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacilitiesListAdapter.ViewHolder target = this.target;
    // A second unbind sees the null set by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to all six row views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemEquipmentName = null;
    target.itemAmount = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
