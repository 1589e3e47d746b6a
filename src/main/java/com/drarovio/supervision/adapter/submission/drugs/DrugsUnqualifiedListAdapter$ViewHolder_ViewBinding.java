/*
 * Connects each field of a DrugsUnqualifiedListAdapter.ViewHolder to its view inside an inflated
 * row, and later disconnects them. The constructor looks up sixteen child views of the row by
 * resource id and stores them in the holder's fields. unbind() is the reverse step: it drops the
 * holder reference and nulls the same sixteen fields. The two must run in that order, and unbind()
 * may run only once per instance.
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

public class DrugsUnqualifiedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind() clears it; unbind() relies on that
   * null state to detect a second call.
   */
  private DrugsUnqualifiedListAdapter.ViewHolder target;

  @UiThread
  public DrugsUnqualifiedListAdapter$ViewHolder_ViewBinding(DrugsUnqualifiedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the requested type.
    // If the id is missing or the view has another type, the call throws with the quoted field
    // description in its message, so a layout lacking one of these ids fails here rather than
    // later at bind time.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemDrugsName = Utils.findRequiredViewAsType(source, R.id.item_drugs_name, "field 'itemDrugsName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemReportno = Utils.findRequiredViewAsType(source, R.id.item_reportno, "field 'itemReportno'", FormTextView.class);
    target.itemProductCompany = Utils.findRequiredViewAsType(source, R.id.item_product_company, "field 'itemProductCompany'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemExpiryDate = Utils.findRequiredViewAsType(source, R.id.item_expiry_date, "field 'itemExpiryDate'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemDrugsReason = Utils.findRequiredViewAsType(source, R.id.item_drugs_reason, "field 'itemDrugsReason'", FormTextView.class);
    target.itemProcessingResult = Utils.findRequiredViewAsType(source, R.id.item_processing_result, "field 'itemProcessingResult'", FormTextView.class);
    target.itemProcessingPeople = Utils.findRequiredViewAsType(source, R.id.item_processing_people, "field 'itemProcessingPeople'", FormTextView.class);
    target.itemProcessingDate = Utils.findRequiredViewAsType(source, R.id.item_processing_date, "field 'itemProcessingDate'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image strip is the only view bound as MultiImageView2; the other fifteen are
    // FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  /**
   * Subclasses that override this must call it, since it is what clears the holder fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugsUnqualifiedListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, because the first call clears the field
    // just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views, so the holder no longer
    // keeps them reachable.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemDrugsName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemReportno = null;
    target.itemProductCompany = null;
    target.itemProductDate = null;
    target.itemExpiryDate = null;
    target.itemBatchnumber = null;
    target.itemDrugsReason = null;
    target.itemProcessingResult = null;
    target.itemProcessingPeople = null;
    target.itemProcessingDate = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
