/*
 * Binds the header controls, signature pad and resign button of a CheckYZDICSignActivity to its
 * fields, and clears them on unbind. When no source view is given, the window's decor view is
 * searched, so the content layout must already be set. Each binding object can be unbound once.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.drarovio.supervision.R;

public class CheckYZDICSignActivity_ViewBinding implements Unbinder {
  private CheckYZDICSignActivity target;

  @UiThread
  public CheckYZDICSignActivity_ViewBinding(CheckYZDICSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICSignActivity_ViewBinding(CheckYZDICSignActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    // The pad is looked up and cast as a SignaturePad; if the layout holds a different view type
    // under this id, binding throws.
    target.handWritingView = Utils.findRequiredViewAsType(source, R.id.hand_writing_view, "field 'handWritingView'", SignaturePad.class);
    target.btnResign = Utils.findRequiredViewAsType(source, R.id.btn_resign, "field 'btnResign'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICSignActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.handWritingView = null;
    target.btnResign = null;
  }
}
