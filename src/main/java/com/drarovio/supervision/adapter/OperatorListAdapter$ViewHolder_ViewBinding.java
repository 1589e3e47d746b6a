/*
 * Assigns the three FormTextView fields of an OperatorListAdapter.ViewHolder from its row view and
 * sets them back to null on unbind.
 */
package com.drarovio.supervision.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class OperatorListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OperatorListAdapter.ViewHolder target;

  @UiThread
  public OperatorListAdapter$ViewHolder_ViewBinding(OperatorListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not a FormTextView, and
    // the quoted field name appears in the error message.
    target.operatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'operatorName'", FormTextView.class);
    target.operatorAccount = Utils.findRequiredViewAsType(source, R.id.operator_account, "field 'operatorAccount'", FormTextView.class);
    target.operatorPassword = Utils.findRequiredViewAsType(source, R.id.operator_password, "field 'operatorPassword'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.operatorName = null;
    target.operatorAccount = null;
    target.operatorPassword = null;
  }
}
