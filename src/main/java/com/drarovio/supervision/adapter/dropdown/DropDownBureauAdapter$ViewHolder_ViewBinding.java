/*
 * Attaches the text and icon views of a DropDownBureauAdapter row holder by id, and clears both
 * again on unbind. Each lookup uses a required-view helper, so the row layout must contain both
 * ids and both views must have the stated types.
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

public class DropDownBureauAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownBureauAdapter.ViewHolder target;

  @UiThread
  public DropDownBureauAdapter$ViewHolder_ViewBinding(DropDownBureauAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
    target.itemIv = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'itemIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DropDownBureauAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any repeat call fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
    target.itemIv = null;
  }
}
