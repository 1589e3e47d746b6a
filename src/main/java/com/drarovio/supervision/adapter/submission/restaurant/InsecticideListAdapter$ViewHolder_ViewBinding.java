/*
 * Fills the seven FormTextView fields of the insecticide row holder from an inflated row by
 * resource id, and nulls them again in unbind. A missing id or a wrong view type makes the
 * constructor throw, with the quoted field name in the error. unbind works once; a second call
 * throws.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class InsecticideListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsecticideListAdapter.ViewHolder target;

  @UiThread
  public InsecticideListAdapter$ViewHolder_ViewBinding(InsecticideListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is looked up under source and cast to FormTextView, and the quoted label names
    // the field in any failure.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'itemLocation'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsecticideListAdapter.ViewHolder target = this.target;
    // This check makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemLocation = null;
    target.itemHandler = null;
    target.itemRemark = null;
  }
}
