/*
 * Binds the twelve view fields of a FoodPurchaseListAdapter row holder, eleven FormTextViews and
 * one MultiImageView, to the matching ids in the row view, and clears them on unbind. The
 * constructor runs on the UI thread and fails at once if any id is missing or has the wrong type,
 * so the layout and the holder must change together. unbind works once; later calls throw.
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

public class FoodPurchaseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, which is what the guard in unbind checks.
   */
  private FoodPurchaseListAdapter.ViewHolder target;

  @UiThread
  public FoodPurchaseListAdapter$ViewHolder_ViewBinding(FoodPurchaseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemCategory = Utils.findRequiredViewAsType(source, R.id.item_category, "field 'itemCategory'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemPurchaseTime = Utils.findRequiredViewAsType(source, R.id.item_purchasetime, "field 'itemPurchaseTime'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    // itemUnit is looked up under item_sepc, so that id, not one named after the unit, must exist
    // in the row layout.
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_sepc, "field 'itemUnit'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemSource = Utils.findRequiredViewAsType(source, R.id.item_source, "field 'itemSource'", FormTextView.class);
    target.itemProductiontime = Utils.findRequiredViewAsType(source, R.id.item_productiontime, "field 'itemProductiontime'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The quoted text names the field in the exception thrown when a lookup fails.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and the field is cleared before the views are nulled, so a
    // repeated unbind hits the guard.
    FoodPurchaseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemCategory = null;
    target.itemName = null;
    target.itemPurchaseTime = null;
    target.itemAmount = null;
    target.itemUnit = null;
    target.itemBatchnumber = null;
    target.itemSource = null;
    target.itemProductiontime = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
