/*
 * Binds CreditRatingDialog's two result fields and two buttons to their views by id. unbind clears
 * those fields again.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CreditRatingDialog_ViewBinding implements Unbinder {
  private CreditRatingDialog target;

  @UiThread
  public CreditRatingDialog_ViewBinding(CreditRatingDialog target, View source) {
    this.target = target;

    target.resultPoint = Utils.findRequiredViewAsType(source, R.id.result_point, "field 'resultPoint'", FormTextView.class);
    target.resultLevel = Utils.findRequiredViewAsType(source, R.id.result_level, "field 'resultLevel'", FormTextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditRatingDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultPoint = null;
    target.resultLevel = null;
    target.btnCancel = null;
    target.btnSubmit = null;
  }
}
