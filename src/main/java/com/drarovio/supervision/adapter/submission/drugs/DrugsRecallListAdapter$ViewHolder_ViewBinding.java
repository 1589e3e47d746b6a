/*
 * Connects the thirteen view fields of DrugsRecallListAdapter.ViewHolder to the views of one
 * recall row, and clears them again on unbind. The constructor resolves each field by resource id
 * inside source and assigns it to the holder. unbind nulls the binding's own holder reference
 * first and then every field, so a second call throws.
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
 * Implements Unbinder so one call can drop every view reference the holder holds.
 */
public class DrugsRecallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already released.
   */
  private DrugsRecallListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread; every id is searched for only inside the source row.
   */
  @UiThread
  public DrugsRecallListAdapter$ViewHolder_ViewBinding(DrugsRecallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the field name such as field
    // 'itemEnterprise' in the message.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemDrugsName = Utils.findRequiredViewAsType(source, R.id.item_drugs_name, "field 'itemDrugsName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    // Unlike the curing row, this row has production date, recall reason and handler fields and no
    // cargo location, approval number, expiry date or quality fields.
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemProductCompany = Utils.findRequiredViewAsType(source, R.id.item_product_company, "field 'itemProductCompany'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemRecallReason = Utils.findRequiredViewAsType(source, R.id.item_recall_reason, "field 'itemRecallReason'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemProcessingResult = Utils.findRequiredViewAsType(source, R.id.item_processing_result, "field 'itemProcessingResult'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // Only the image grid is looked up as MultiImageView2; the rest are FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  /**
   * Overrides must call this version, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugsRecallListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind by throwing rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared.
    this.target = null;

    // Clearing each field releases the row's views while the holder object may live on.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemDrugsName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductDate = null;
    target.itemProductCompany = null;
    target.itemBatchnumber = null;
    target.itemRecallReason = null;
    target.itemHandler = null;
    target.itemProcessingResult = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
