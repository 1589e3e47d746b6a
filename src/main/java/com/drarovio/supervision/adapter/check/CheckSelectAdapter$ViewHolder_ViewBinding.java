/*
 * Binds the check box and remark field of a selectable option row to
 * CheckSelectAdapter.ViewHolder, and clears them on unbind.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckSelectAdapter.ViewHolder target;

  @UiThread
  public CheckSelectAdapter$ViewHolder_ViewBinding(CheckSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view cannot be cast to the
    // given class.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckSelectAdapter.ViewHolder target = this.target;
    // A repeat unbind is rejected because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCb = null;
    target.itemRemark = null;
  }
}
