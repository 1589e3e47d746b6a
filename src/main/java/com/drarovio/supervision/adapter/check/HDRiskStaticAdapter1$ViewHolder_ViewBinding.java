/*
 * Binds the two text views of an HDRiskStaticAdapter1.ViewHolder to views in the item layout, and
 * clears them again on unbind. The constructor must run before the holder's fields are read. Each
 * binding can be released only once.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class HDRiskStaticAdapter1$ViewHolder_ViewBinding implements Unbinder {
  private HDRiskStaticAdapter1.ViewHolder target;

  @UiThread
  public HDRiskStaticAdapter1$ViewHolder_ViewBinding(HDRiskStaticAdapter1.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTxt = Utils.findRequiredViewAsType(source, R.id.item_txt, "field 'itemTxt'", TextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDRiskStaticAdapter1.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding is released at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTxt = null;
    target.itemWeight = null;
  }
}
