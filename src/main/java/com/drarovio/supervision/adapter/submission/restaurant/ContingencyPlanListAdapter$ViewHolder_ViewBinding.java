/*
 * Connects the four views of one contingency plan row (three FormTextView and one MultiImageView)
 * to ContingencyPlanListAdapter.ViewHolder. The constructor finds each by id, and unbind later
 * nulls them.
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

public class ContingencyPlanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContingencyPlanListAdapter.ViewHolder target;

  @UiThread
  public ContingencyPlanListAdapter$ViewHolder_ViewBinding(
      ContingencyPlanListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContingencyPlanListAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the holder's references to the row views.
    target.itemEnterprise = null;
    target.itemName = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
