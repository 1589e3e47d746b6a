/*
 * Connects the thirteen view fields of the food-sample row holder to the views of an inflated row,
 * and later disconnects them. The constructor looks up each view by resource id under the given
 * source view and stores it in the holder, so it must run before onBindViewHolder reads any field.
 * unbind nulls the same fields and can succeed only once per binding.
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

public class FoodSampleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets it to null to mark the binding as cleared.
   */
  private FoodSampleListAdapter.ViewHolder target;

  @UiThread
  public FoodSampleListAdapter$ViewHolder_ViewBinding(FoodSampleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the view to the given class.
    // If the id is absent or the view has another type, ButterKnife throws, and the quoted field
    // name appears in that error.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSampletime = Utils.findRequiredViewAsType(source, R.id.item_sampletime, "field 'itemSampletime'", FormTextView.class);
    target.itemSampler = Utils.findRequiredViewAsType(source, R.id.item_sampler, "field 'itemSampler'", FormTextView.class);
    target.itemHandletime = Utils.findRequiredViewAsType(source, R.id.item_handletime, "field 'itemHandletime'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemMeal = Utils.findRequiredViewAsType(source, R.id.item_meal, "field 'itemMeal'", FormTextView.class);
    target.itemStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'itemStatus'", FormTextView.class);
    target.itemRetentionhours = Utils.findRequiredViewAsType(source, R.id.item_retentionhours, "field 'itemRetentionhours'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image grid is the only MultiImageView here; every other field is a FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSampleListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is dropped before the fields are cleared, so the binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSampletime = null;
    target.itemSampler = null;
    target.itemHandletime = null;
    target.itemHandler = null;
    target.itemMeal = null;
    target.itemStatus = null;
    target.itemRetentionhours = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
