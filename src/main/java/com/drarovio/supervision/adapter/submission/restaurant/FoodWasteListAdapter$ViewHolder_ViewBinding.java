/*
 * Connects the thirteen view fields of the food-waste row holder to views found by resource id in
 * an inflated row, and clears them again in unbind. The constructor assigns the fields in the
 * holder that onBindViewHolder later writes to, so a lookup missing here would leave that field
 * unset. unbind nulls the same thirteen fields and throws if it is called a second time.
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

public class FoodWasteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; a null value means unbind has already run.
   */
  private FoodWasteListAdapter.ViewHolder target;

  @UiThread
  public FoodWasteListAdapter$ViewHolder_ViewBinding(FoodWasteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from source or the view is not of the requested class, so the layout and the holder
    // must agree on ids and types.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    // The ids from here down use mixed-case names such as item_wasteType, and they must match the
    // layout exactly.
    target.itemWasteType = Utils.findRequiredViewAsType(source, R.id.item_wasteType, "field 'itemWasteType'", FormTextView.class);
    target.itemWasteWeight = Utils.findRequiredViewAsType(source, R.id.item_wasteWeight, "field 'itemWasteWeight'", FormTextView.class);
    target.itemHandlerTime = Utils.findRequiredViewAsType(source, R.id.item_handlerTime, "field 'itemHandlerTime'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemHandlerPhone = Utils.findRequiredViewAsType(source, R.id.item_handlerPhone, "field 'itemHandlerPhone'", FormTextView.class);
    target.itemRecyclerCompany = Utils.findRequiredViewAsType(source, R.id.item_recyclerCompany, "field 'itemRecyclerCompany'", FormTextView.class);
    target.itemRecyclerContactName = Utils.findRequiredViewAsType(source, R.id.item_recyclerContactName, "field 'itemRecyclerContactName'", FormTextView.class);
    target.itemRecyclerContactPhone = Utils.findRequiredViewAsType(source, R.id.item_recyclerContactPhone, "field 'itemRecyclerContactPhone'", FormTextView.class);
    target.itemUsage = Utils.findRequiredViewAsType(source, R.id.item_usage, "field 'itemUsage'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // Only the image grid is a MultiImageView; the rest are FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodWasteListAdapter.ViewHolder target = this.target;
    // Guards against double unbinding by throwing when the reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored reference first makes any later unbind call hit the guard above.
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemWasteType = null;
    target.itemWasteWeight = null;
    target.itemHandlerTime = null;
    target.itemHandler = null;
    target.itemHandlerPhone = null;
    target.itemRecyclerCompany = null;
    target.itemRecyclerContactName = null;
    target.itemRecyclerContactPhone = null;
    target.itemUsage = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
