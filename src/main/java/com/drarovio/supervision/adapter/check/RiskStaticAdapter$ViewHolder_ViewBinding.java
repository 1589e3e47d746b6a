/*
 * Binds the two text views of a RiskStaticAdapter row holder by id and clears them again on
 * unbind.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class RiskStaticAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RiskStaticAdapter.ViewHolder target;

  @UiThread
  public RiskStaticAdapter$ViewHolder_ViewBinding(RiskStaticAdapter.ViewHolder target, View source) {
    // The holder is kept so unbind can clear the same fields; findRequiredViewAsType throws when
    // the id is missing from source or the view has another type.
    this.target = target;

    target.itemTxt = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'itemTxt'", TextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskStaticAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing the fields twice.
    this.target = null;

    target.itemTxt = null;
    target.itemWeight = null;
  }
}
