/*
 * Connects the fourteen view fields of DrugsCuringListAdapter.ViewHolder to the views inside one
 * inflated row, and later clears them. The constructor looks each view up by resource id within
 * the row passed as source and stores it in the holder. unbind reverses this by nulling every
 * field. The binding keeps its own reference to the holder and clears it first, so unbind can
 * succeed only once per construction.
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

/**
 * Implements ButterKnife's Unbinder so all of the holder's view references can be released through
 * one unbind call.
 */
public class DrugsCuringListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private DrugsCuringListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it touches views; source is the row root, and every lookup
   * searches within it.
   */
  @UiThread
  public DrugsCuringListAdapter$ViewHolder_ViewBinding(DrugsCuringListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception whose message names the field, such as field
    // 'itemEnterprise', when the id is absent from the row or the view is not the requested class,
    // so a layout mismatch shows up at bind time rather than as a null later.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemDrugsName = Utils.findRequiredViewAsType(source, R.id.item_drugs_name, "field 'itemDrugsName'", FormTextView.class);
    target.itemCargoLocation = Utils.findRequiredViewAsType(source, R.id.item_cargo_location, "field 'itemCargoLocation'", FormTextView.class);
    target.itemProductCompany = Utils.findRequiredViewAsType(source, R.id.item_product_company, "field 'itemProductCompany'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemApprovalNumber = Utils.findRequiredViewAsType(source, R.id.item_approval_number, "field 'itemApprovalNumber'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_expiry_date, "field 'itemExpiryDate'", FormTextView.class);
    target.itemDrugsQuality = Utils.findRequiredViewAsType(source, R.id.item_drugs_quality, "field 'itemDrugsQuality'", FormTextView.class);
    target.itemProcessingResult = Utils.findRequiredViewAsType(source, R.id.item_processing_result, "field 'itemProcessingResult'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image grid is the only view of another type, MultiImageView2, so its lookup asks for
    // that class instead of FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugsCuringListAdapter.ViewHolder target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the holder.
    this.target = null;

    // Nulling each field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemDrugsName = null;
    target.itemCargoLocation = null;
    target.itemProductCompany = null;
    target.itemBatchnumber = null;
    target.itemApprovalNumber = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemExpiryDate = null;
    target.itemDrugsQuality = null;
    target.itemProcessingResult = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
