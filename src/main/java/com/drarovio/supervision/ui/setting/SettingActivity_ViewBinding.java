/*
 * Looks up the SettingActivity's views in its layout, stores them in the activity's fields, and
 * clears them again through ButterKnife's Unbinder interface. The one-argument constructor passes
 * the window's decor view to the two-argument constructor, which resolves each id against that
 * root. unbind nulls the same fields and drops the target reference, so it can succeed only once
 * per binding.
 */
package com.drarovio.supervision.ui.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields to clear; unbind sets it to null, which is how a
   * repeated call is detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.settingTxtEditpsw = Utils.findRequiredViewAsType(source, R.id.setting_txt_editpsw, "field 'settingTxtEditpsw'", TextView.class);
    target.settingTxtEditno = Utils.findRequiredViewAsType(source, R.id.setting_txt_editno, "field 'settingTxtEditno'", TextView.class);
    target.settingTxtVersion = Utils.findRequiredViewAsType(source, R.id.setting_txt_version, "field 'settingTxtVersion'", TextView.class);
    target.settingTxtPrint = Utils.findRequiredViewAsType(source, R.id.setting_txt_print, "field 'settingTxtPrint'", TextView.class);
    target.settingTxtPrivacy = Utils.findRequiredViewAsType(source, R.id.setting_txt_privacy, "field 'settingTxtPrivacy'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.settingTxtEditpsw = null;
    target.settingTxtEditno = null;
    target.settingTxtVersion = null;
    target.settingTxtPrint = null;
    target.settingTxtPrivacy = null;
    target.tvLogout = null;
  }
}
