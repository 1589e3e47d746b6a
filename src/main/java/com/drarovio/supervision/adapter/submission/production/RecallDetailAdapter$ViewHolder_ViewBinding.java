/*
 * Connects the eight FormTextView fields of RecallDetailAdapter.ViewHolder to one inflated
 * recall-detail row, and releases them again. The constructor finds each view by id in the source
 * view and stores it on the holder. unbind drops the holder and nulls every field, and it throws
 * if it is called again.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class RecallDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private RecallDetailAdapter.ViewHolder target;

  @UiThread
  public RecallDetailAdapter$ViewHolder_ViewBinding(RecallDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: it throws if the id is missing from source or the view is not a
    // FormTextView. The quoted field name only labels that error.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", FormTextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
    target.itemSaledate = Utils.findRequiredViewAsType(source, R.id.item_saledate, "field 'itemSaledate'", FormTextView.class);
    target.itemSaleamount = Utils.findRequiredViewAsType(source, R.id.item_saleamount, "field 'itemSaleamount'", FormTextView.class);
    target.itemRecallamount = Utils.findRequiredViewAsType(source, R.id.item_recallamount, "field 'itemRecallamount'", FormTextView.class);
    target.itemRecallreason = Utils.findRequiredViewAsType(source, R.id.item_recallreason, "field 'itemRecallreason'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.itemName = null;
    target.itemAddress = null;
    target.itemPhone = null;
    target.itemSaledate = null;
    target.itemSaleamount = null;
    target.itemRecallamount = null;
    target.itemRecallreason = null;
    target.itemRemark = null;
  }
}
