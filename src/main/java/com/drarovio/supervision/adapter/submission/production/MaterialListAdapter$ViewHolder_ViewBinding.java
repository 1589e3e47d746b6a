/*
 * Links each view field of MaterialListAdapter.ViewHolder to its view in an inflated row, and
 * clears those links again. The UI-thread constructor finds thirteen views under source by
 * resource id, casting twelve to FormTextView and the last to MultiImageView. unbind drops the
 * holder and nulls the same thirteen fields, and it throws if called twice.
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

public class MaterialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MaterialListAdapter.ViewHolder target;

  @UiThread
  public MaterialListAdapter$ViewHolder_ViewBinding(MaterialListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source lacks the id, naming the field from the quoted
    // text, so every id here must exist in the row layout.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    // Unlike the factory inspection row, itemAmount here reads item_amount.
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemHasReport = Utils.findRequiredViewAsType(source, R.id.item_has_report, "field 'itemHasReport'", FormTextView.class);
    target.itemIncomingDate = Utils.findRequiredViewAsType(source, R.id.item_incoming_date, "field 'itemIncomingDate'", FormTextView.class);
    target.itemGhfName = Utils.findRequiredViewAsType(source, R.id.item_ghf_name, "field 'itemGhfName'", FormTextView.class);
    target.itemGhfAddress = Utils.findRequiredViewAsType(source, R.id.item_ghf_address, "field 'itemGhfAddress'", FormTextView.class);
    target.itemGhfPhone = Utils.findRequiredViewAsType(source, R.id.item_ghf_phone, "field 'itemGhfPhone'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListAdapter.ViewHolder target = this.target;
    // Checking the saved reference makes a repeated unbind throw IllegalStateException rather than
    // null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the holder stops referencing the row's
    // views.
    target.itemEnterprise = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductDate = null;
    target.itemBatchnumber = null;
    target.itemHasReport = null;
    target.itemIncomingDate = null;
    target.itemGhfName = null;
    target.itemGhfAddress = null;
    target.itemGhfPhone = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
