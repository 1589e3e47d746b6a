/*
 * Connects a PromptSaleListAdapter.ViewHolder to the views of one inflated row. The constructor
 * looks up the row's thirteen FormTextView children by resource id and stores them in the holder's
 * fields, and unbind later clears those same fields. Utils.findRequiredViewAsType throws if an id
 * is absent from the row or names a view of another type, so a layout that drops or retypes one of
 * these ids fails when the row is bound rather than at first use. The binding keeps its own
 * reference to the holder, and unbind uses it as a once-only flag.
 */
package com.drarovio.supervision.adapter.submission.drugs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class PromptSaleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so a second unbind can be detected.
   */
  private PromptSaleListAdapter.ViewHolder target;

  @UiThread
  public PromptSaleListAdapter$ViewHolder_ViewBinding(PromptSaleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails, so it
    // should match the holder field it reports on.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemDrugsName = Utils.findRequiredViewAsType(source, R.id.item_drugs_name, "field 'itemDrugsName'", FormTextView.class);
    target.itemDosageForm = Utils.findRequiredViewAsType(source, R.id.item_dosage_form, "field 'itemDosageForm'", FormTextView.class);
    target.itemCargoLocation = Utils.findRequiredViewAsType(source, R.id.item_cargo_location, "field 'itemCargoLocation'", FormTextView.class);
    target.itemProductCompany = Utils.findRequiredViewAsType(source, R.id.item_product_company, "field 'itemProductCompany'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemApprovalNumber = Utils.findRequiredViewAsType(source, R.id.item_approval_number, "field 'itemApprovalNumber'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_expiry_date, "field 'itemExpiryDate'", FormTextView.class);
    target.itemGhfName = Utils.findRequiredViewAsType(source, R.id.item_ghf_name, "field 'itemGhfName'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromptSaleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder even though the local copy is still used below.
    this.target = null;

    // Each field assigned in the constructor is nulled here, one for one; a field added there must
    // also be added here, or the holder keeps that view after unbinding.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemDrugsName = null;
    target.itemDosageForm = null;
    target.itemCargoLocation = null;
    target.itemProductCompany = null;
    target.itemBatchnumber = null;
    target.itemApprovalNumber = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemExpiryDate = null;
    target.itemGhfName = null;
    target.itemRemark = null;
  }
}
