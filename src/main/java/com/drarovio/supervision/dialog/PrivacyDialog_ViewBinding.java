/*
 * ButterKnife-style binding that fills PrivacyDialog's three view fields from an inflated view and
 * clears them again on unbind.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing or the view
    // has another type.
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrivacy = null;
    target.btnConfirm = null;
    target.btnCancel = null;
  }
}
