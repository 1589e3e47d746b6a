/*
 * Wires PunishDialog to its layout. The constructor looks up the close button, the punishment form
 * field and the submit button in the given root view and stores them in the dialog's fields, and
 * unbind empties those fields again. unbind may run only once per binding, and only after the
 * constructor.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

/**
 * Binds the punishment dialog's views into its fields, and clears them again on unbind.
 */
public class PunishDialog_ViewBinding implements Unbinder {
  private PunishDialog target;

  @UiThread
  public PunishDialog_ViewBinding(PunishDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or holds another view type, so the layout
    // must keep these three ids.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.editPunishment = Utils.findRequiredViewAsType(source, R.id.edit_punishment, "field 'editPunishment'", FormEditView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.editPunishment = null;
    target.btnSubmit = null;
  }
}
