/*
 * Assigns the module, title, undone-count and today-count TextViews of a
 * WarningBusinessAdapter.ViewHolder from its row view, and clears them on unbind.
 */
package com.drarovio.supervision.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class WarningBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningBusinessAdapter.ViewHolder target;

  @UiThread
  public WarningBusinessAdapter$ViewHolder_ViewBinding(WarningBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the field name
    // in the message.
    target.itemModule = Utils.findRequiredViewAsType(source, R.id.item_module, "field 'itemModule'", TextView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemUndoCount = Utils.findRequiredViewAsType(source, R.id.item_undo_count, "field 'itemUndoCount'", TextView.class);
    target.itemDoCount = Utils.findRequiredViewAsType(source, R.id.item_do_count, "field 'itemDoCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningBusinessAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemModule = null;
    target.itemTitle = null;
    target.itemUndoCount = null;
    target.itemDoCount = null;
  }
}
