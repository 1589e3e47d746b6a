/*
 * Binds and releases the two views of a CheckYZDICCommonAdapter2.ChildHolder row. The constructor
 * finds the title text and the checkbox in the inflated row and stores them on the holder. unbind
 * nulls both fields and clears the held target.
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

public class CheckYZDICCommonAdapter2$ChildHolder_ViewBinding implements Unbinder {
  private CheckYZDICCommonAdapter2.ChildHolder target;

  @UiThread
  public CheckYZDICCommonAdapter2$ChildHolder_ViewBinding(CheckYZDICCommonAdapter2.ChildHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'tv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonAdapter2.ChildHolder target = this.target;
    // Target is cleared before the views are released, so a second unbind finds null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.cb = null;
  }
}
