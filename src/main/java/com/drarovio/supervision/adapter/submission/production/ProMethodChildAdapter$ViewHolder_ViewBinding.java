/*
 * Binds a ProMethodChildAdapter.ViewHolder to its row. The constructor looks up four FormTextViews
 * and one plain divider View by id and stores them in the holder, and unbind() clears those five
 * fields; it can do this only once.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class ProMethodChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProMethodChildAdapter.ViewHolder target;

  @UiThread
  public ProMethodChildAdapter$ViewHolder_ViewBinding(ProMethodChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemProduction = Utils.findRequiredViewAsType(source, R.id.item_production, "field 'itemProduction'", FormTextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", FormTextView.class);
    target.itemUseamount = Utils.findRequiredViewAsType(source, R.id.item_useamount, "field 'itemUseamount'", FormTextView.class);
    // findRequiredView does no type check, so any view with this id fits the View field. Like the
    // typed lookups, it throws IllegalStateException if the id is absent.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProMethodChildAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemProduction = null;
    target.itemDate = null;
    target.itemUseamount = null;
    target.divider = null;
  }
}
