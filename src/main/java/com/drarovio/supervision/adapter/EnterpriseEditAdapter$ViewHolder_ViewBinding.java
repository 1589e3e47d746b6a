/*
 * Wires an EnterpriseEditAdapter row holder to its inflated view. The constructor looks up and
 * assigns the text field, and unbind drops that reference again.
 */
package com.drarovio.supervision.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class EnterpriseEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EnterpriseEditAdapter.ViewHolder target;

  @UiThread
  public EnterpriseEditAdapter$ViewHolder_ViewBinding(EnterpriseEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the exception thrown when item_tv is missing from
    // the source view or is not a TextView.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseEditAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
