/*
 * Binds each FormTextView field of an ExpiredCheckListAdapter.ViewHolder to its view in the row by
 * resource id, and clears those fields again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class ExpiredCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ExpiredCheckListAdapter.ViewHolder target;

  @UiThread
  public ExpiredCheckListAdapter$ViewHolder_ViewBinding(ExpiredCheckListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // FormTextView. The quoted field name appears in that error message.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemCheckdate = Utils.findRequiredViewAsType(source, R.id.item_checkdate, "field 'itemCheckdate'", FormTextView.class);
    target.itemProcessingMethod = Utils.findRequiredViewAsType(source, R.id.item_processing_method, "field 'itemProcessingMethod'", FormTextView.class);
    target.itemChecker = Utils.findRequiredViewAsType(source, R.id.item_checker, "field 'itemChecker'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiredCheckListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder whatever happens next.
    this.target = null;

    // Nulling every view field means the holder no longer keeps the row's views reachable.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemCheckdate = null;
    target.itemProcessingMethod = null;
    target.itemChecker = null;
  }
}
