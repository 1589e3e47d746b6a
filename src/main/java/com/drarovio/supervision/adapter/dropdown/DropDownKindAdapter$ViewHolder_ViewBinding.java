/*
 * Attaches the text and icon views of a DropDownKindAdapter row holder by id, and clears both on
 * unbind. Both lookups are required, so the row layout must hold views with these ids and types.
 */
package com.drarovio.supervision.adapter.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class DropDownKindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownKindAdapter.ViewHolder target;

  @UiThread
  public DropDownKindAdapter$ViewHolder_ViewBinding(DropDownKindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownKindAdapter.ViewHolder target = this.target;
    // Target is taken and nulled first, so a second unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.itemIv = null;
  }
}
