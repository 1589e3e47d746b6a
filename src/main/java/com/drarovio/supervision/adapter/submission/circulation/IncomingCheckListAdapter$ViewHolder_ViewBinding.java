/*
 * Binds the fields of an IncomingCheckListAdapter.ViewHolder to the row's views by resource id,
 * and nulls them again on unbind. Fourteen fields are FormTextViews and itemImgs is a
 * MultiImageView2. The constructor fills every field before the adapter touches them. unbind
 * reverses this and may be called only once per binding.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class IncomingCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. Cleared by unbind, so a null here means the bindings are already gone.
   */
  private IncomingCheckListAdapter.ViewHolder target;

  @UiThread
  public IncomingCheckListAdapter$ViewHolder_ViewBinding(IncomingCheckListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the found view has the wrong class.
    // The quoted field name identifies the failing field in the message.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemIncomingDate = Utils.findRequiredViewAsType(source, R.id.item_incoming_date, "field 'itemIncomingDate'", FormTextView.class);
    target.itemSupplierName = Utils.findRequiredViewAsType(source, R.id.item_supplier_name, "field 'itemSupplierName'", FormTextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", FormTextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductiontime = Utils.findRequiredViewAsType(source, R.id.item_productiontime, "field 'itemProductiontime'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemShelfLife = Utils.findRequiredViewAsType(source, R.id.item_shelf_life, "field 'itemShelfLife'", FormTextView.class);
    target.itemAppearance = Utils.findRequiredViewAsType(source, R.id.item_appearance, "field 'itemAppearance'", FormTextView.class);
    target.itemTemperature = Utils.findRequiredViewAsType(source, R.id.item_temperature, "field 'itemTemperature'", FormTextView.class);
    // The one lookup checked against MultiImageView2 rather than FormTextView. The layout's
    // item_imgs view must be of that type, or binding fails.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomingCheckListAdapter.ViewHolder target = this.target;
    // Repeating unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so this object stops holding the holder.
    this.target = null;

    // All fifteen view fields are nulled, so the holder keeps none of the row's views reachable.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemIncomingDate = null;
    target.itemSupplierName = null;
    target.itemAddress = null;
    target.itemPhone = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductiontime = null;
    target.itemBatchnumber = null;
    target.itemShelfLife = null;
    target.itemAppearance = null;
    target.itemTemperature = null;
    target.itemImgs = null;
  }
}
