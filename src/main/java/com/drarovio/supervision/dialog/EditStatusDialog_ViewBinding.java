/*
 * Points the dialog's four status labels and its close button at the views with the matching ids,
 * and sets those five fields back to null on unbind. The one-argument constructor looks the views
 * up in the dialog window's decor view, so the dialog must already have its content layout set.
 * Each view is looked up as required and cast to its declared type.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class EditStatusDialog_ViewBinding implements Unbinder {
  private EditStatusDialog target;

  @UiThread
  public EditStatusDialog_ViewBinding(EditStatusDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditStatusDialog_ViewBinding(EditStatusDialog target, View source) {
    this.target = target;

    target.mStatusNormal = Utils.findRequiredViewAsType(source, R.id.dialog_status_normal, "field 'mStatusNormal'", TextView.class);
    target.mStatusStop = Utils.findRequiredViewAsType(source, R.id.dialog_status_stop, "field 'mStatusStop'", TextView.class);
    target.mStatusRelease = Utils.findRequiredViewAsType(source, R.id.dialog_status_release, "field 'mStatusRelease'", TextView.class);
    target.mStatusOut = Utils.findRequiredViewAsType(source, R.id.dialog_status_out, "field 'mStatusOut'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStatusDialog target = this.target;
    // Unbinding twice throws an IllegalStateException, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind call fails right away.
    this.target = null;

    target.mStatusNormal = null;
    target.mStatusStop = null;
    target.mStatusRelease = null;
    target.mStatusOut = null;
    target.btnClose = null;
  }
}
