/*
 * Links each view field of FactoryInspectionListAdapter.ViewHolder to its view in an inflated row,
 * and later clears those links. The UI-thread constructor finds eighteen views under source by
 * resource id. It casts each one to FormTextView or MultiImageView and stores it straight into the
 * holder's package-private fields. unbind reverses this by dropping the holder reference and
 * nulling every field, and it may run only once per binding.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class FactoryInspectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private FactoryInspectionListAdapter.ViewHolder target;

  @UiThread
  public FactoryInspectionListAdapter$ViewHolder_ViewBinding(FactoryInspectionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with the id, and the quoted text names
    // the field in that error, so renaming a layout id breaks binding here.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    // The amount field reads item_baseamount, an id that does not follow the field's name.
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_baseamount, "field 'itemAmount'", FormTextView.class);
    target.itemQuantity = Utils.findRequiredViewAsType(source, R.id.item_quantity, "field 'itemQuantity'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemSamplingTime = Utils.findRequiredViewAsType(source, R.id.item_samplingtime, "field 'itemSamplingTime'", FormTextView.class);
    target.itemQualtyLevel = Utils.findRequiredViewAsType(source, R.id.item_qualitylevel, "field 'itemQualtyLevel'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemProductiontime = Utils.findRequiredViewAsType(source, R.id.item_productiontime, "field 'itemProductiontime'", FormTextView.class);
    target.itemExcutestandard = Utils.findRequiredViewAsType(source, R.id.item_excutestandard, "field 'itemExcutestandard'", FormTextView.class);
    target.itemTesttime = Utils.findRequiredViewAsType(source, R.id.item_testtime, "field 'itemTesttime'", FormTextView.class);
    target.itemConclution = Utils.findRequiredViewAsType(source, R.id.item_conclution, "field 'itemConclution'", FormTextView.class);
    target.itemAttend = Utils.findRequiredViewAsType(source, R.id.item_attend, "field 'itemAttend'", FormTextView.class);
    target.itemReportno = Utils.findRequiredViewAsType(source, R.id.item_reportno, "field 'itemReportno'", FormTextView.class);
    target.itemSampleAmount = Utils.findRequiredViewAsType(source, R.id.item_sampleamount, "field 'itemSampleAmount'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image strip is cast to MultiImageView, unlike the FormTextView rows above it.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local so its fields can still be nulled after this.target is
    // cleared.
    FactoryInspectionListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder stops referencing the
    // row's views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemQuantity = null;
    target.itemSpec = null;
    target.itemSamplingTime = null;
    target.itemQualtyLevel = null;
    target.itemBatchnumber = null;
    target.itemProductiontime = null;
    target.itemExcutestandard = null;
    target.itemTesttime = null;
    target.itemConclution = null;
    target.itemAttend = null;
    target.itemReportno = null;
    target.itemSampleAmount = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
