/*
 * Binds the text view and check box of a law item row to the ViewHolder fields tv and cb. It
 * clears both fields on an unbind that may run only once.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICLawChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckYZDICLawChildAdapter.ViewHolder target;

  @UiThread
  public CheckYZDICLawChildAdapter$ViewHolder_ViewBinding(CheckYZDICLawChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a missing id or a wrong view type fails here with the quoted
    // field name.
    target.tv = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'tv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICLawChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.cb = null;
  }
}
