/*
 * Connects OperatorEditActivity's view fields to the views in its layout, and later clears them.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * assigns each view found by id, and unbind sets those fields to null.
 */
package com.drarovio.supervision.ui.enterprise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

public class OperatorEditActivity_ViewBinding implements Unbinder {
  private OperatorEditActivity target;

  @UiThread
  public OperatorEditActivity_ViewBinding(OperatorEditActivity target) {
    // Searches the whole window, which contains the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorEditActivity_ViewBinding(OperatorEditActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error Butter Knife raises if the id is missing or the
    // view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", FormEditView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", FormEditView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", FormEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorEditActivity target = this.target;
    // A second unbind call fails here, because the line below clears the target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.etName = null;
    target.etUsername = null;
    target.etPassword = null;
  }
}
