/*
 * Looks up the dialog's cancel, confirm and days views in a given root view, assigns them to the
 * dialog's fields, and clears them again on unbind.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

/**
 * Binds the three views of RectificationDaysDialog (the build runs without ButterKnife's
 * annotation processor, so the binding is written out like the other *_ViewBinding files).
 */
public class RectificationDaysDialog_ViewBinding implements Unbinder {
  private RectificationDaysDialog target;

  @UiThread
  public RectificationDaysDialog_ViewBinding(RectificationDaysDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.editDays = Utils.findRequiredViewAsType(source, R.id.edit_days, "field 'editDays'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDaysDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind() hits the check above and throws instead
    // of running twice.
    this.target = null;

    target.btnCancel = null;
    target.btnConfirm = null;
    target.editDays = null;
  }
}
