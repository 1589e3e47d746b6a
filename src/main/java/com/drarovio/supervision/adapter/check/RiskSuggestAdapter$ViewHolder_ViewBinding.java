/*
 * Binds the checkbox and remark field of a RiskSuggestAdapter row holder by id and clears them on
 * unbind, throwing if unbind runs a second time.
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

public class RiskSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiskSuggestAdapter.ViewHolder target;

  @UiThread
  public RiskSuggestAdapter$ViewHolder_ViewBinding(RiskSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the requested
    // type, so a mismatched layout fails as soon as the holder is bound.
    target.itemCb = Utils.findRequiredViewAsType(source, R.id.item_cb, "field 'itemCb'", CheckBox.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskSuggestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCb = null;
    target.itemRemark = null;
  }
}
