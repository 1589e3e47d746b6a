/*
 * Binds one view, looked up by the R.id.item_tv id, into the itemTv field of a
 * CirculationCommonExtraAdapter.ViewHolder, and nulls that field on unbind; the lookup fails with
 * an exception if the view is missing or is not a FormTextView.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CirculationCommonExtraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CirculationCommonExtraAdapter.ViewHolder target;

  @UiThread
  public CirculationCommonExtraAdapter$ViewHolder_ViewBinding(
      CirculationCommonExtraAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationCommonExtraAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
