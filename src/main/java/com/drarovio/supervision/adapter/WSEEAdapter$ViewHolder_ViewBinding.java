/*
 * Assigns the format, count and unit TextViews of a WSEEAdapter.ViewHolder from its row view, and
 * sets them back to null on unbind.
 */
package com.drarovio.supervision.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class WSEEAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WSEEAdapter.ViewHolder target;

  @UiThread
  public WSEEAdapter$ViewHolder_ViewBinding(WSEEAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view found is not a TextView.
    target.itemFormat = Utils.findRequiredViewAsType(source, R.id.item_format, "field 'itemFormat'", TextView.class);
    target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
    target.itemUnit = Utils.findRequiredViewAsType(source, R.id.item_unit, "field 'itemUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WSEEAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFormat = null;
    target.itemCount = null;
    target.itemUnit = null;
  }
}
