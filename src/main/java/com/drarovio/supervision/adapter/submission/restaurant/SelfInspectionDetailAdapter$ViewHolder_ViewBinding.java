/*
 * Binds the single title TextView of a self-inspection detail row to
 * SelfInspectionDetailAdapter.ViewHolder. unbind clears that field and may be called only once.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SelfInspectionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfInspectionDetailAdapter.ViewHolder target;

  @UiThread
  public SelfInspectionDetailAdapter$ViewHolder_ViewBinding(
      SelfInspectionDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the field name if item_title is missing or is not a TextView.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInspectionDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field, so a second unbind call throws instead of clearing again.
    this.target = null;

    target.itemTitle = null;
  }
}
