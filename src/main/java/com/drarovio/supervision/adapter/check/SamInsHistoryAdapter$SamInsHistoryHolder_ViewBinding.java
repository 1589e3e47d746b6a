/*
 * Binds the enterprise, sample and time form fields of a SamInsHistoryAdapter row holder by id and
 * nulls them on unbind.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class SamInsHistoryAdapter$SamInsHistoryHolder_ViewBinding implements Unbinder {
  private SamInsHistoryAdapter.SamInsHistoryHolder target;

  @UiThread
  public SamInsHistoryAdapter$SamInsHistoryHolder_ViewBinding(
      SamInsHistoryAdapter.SamInsHistoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if an id is missing or the view is not a FormTextView, so the row layout
    // must contain all three ids.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemSample = Utils.findRequiredViewAsType(source, R.id.item_sample, "field 'itemSample'", FormTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamInsHistoryAdapter.SamInsHistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw rather than run again.
    this.target = null;

    target.itemEnterprise = null;
    target.itemSample = null;
    target.itemTime = null;
  }
}
