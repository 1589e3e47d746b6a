/*
 * Binds the item_tv TextView of a CommonTextRVAdapter.ViewHolder into its itemTv field and fails
 * if the view is missing. unbind() clears that field. A second unbind throws IllegalStateException
 * because the first call sets target to null.
 */
package com.drarovio.supervision.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CommonTextRVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonTextRVAdapter.ViewHolder target;

  @UiThread
  public CommonTextRVAdapter$ViewHolder_ViewBinding(CommonTextRVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTextRVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
