/*
 * Assigns LoginActivity's annotated view fields from its layout and clears them again. Each id is
 * looked up under the given root, or under the window's decor view with the one-argument
 * constructor, and cast to the field's type; a missing or mismatched view makes the lookup fail.
 * unbind nulls every field and the target, and it throws IllegalStateException when called twice.
 */
package com.drarovio.supervision.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.NumberLetterEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // btnBack and txtTitle are bound here so that initData can hide the back button and set the
    // title.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.login_edit_username, "field 'mEditUsername'", NumberLetterEditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.login_edit_password, "field 'mEditPassword'", EditText.class);
    target.mRememberCheckbox = Utils.findRequiredViewAsType(source, R.id.login_btn_checkbox, "field 'mRememberCheckbox'", CheckBox.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.login_btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.login_txt_version, "field 'mVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mEditUsername = null;
    target.mEditPassword = null;
    target.mRememberCheckbox = null;
    target.mBtnSubmit = null;
    target.mVersion = null;
  }
}
