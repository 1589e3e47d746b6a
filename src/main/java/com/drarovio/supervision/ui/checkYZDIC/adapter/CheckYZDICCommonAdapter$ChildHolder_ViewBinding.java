/*
 * Binds the text and checkbox of one child row in CheckYZDICCommonAdapter to a ChildHolder, and
 * nulls both fields on unbind. The lookups search the holder's item view, and binding fails if
 * either id is missing there. A second unbind throws because the target reference has already been
 * cleared.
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

public class CheckYZDICCommonAdapter$ChildHolder_ViewBinding implements Unbinder {
  private CheckYZDICCommonAdapter.ChildHolder target;

  @UiThread
  public CheckYZDICCommonAdapter$ChildHolder_ViewBinding(CheckYZDICCommonAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'tv'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCommonAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.cb = null;
  }
}
