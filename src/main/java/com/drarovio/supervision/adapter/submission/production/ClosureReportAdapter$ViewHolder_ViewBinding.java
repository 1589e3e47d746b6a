/*
 * Wires the nine FormTextView fields of ClosureReportAdapter.ViewHolder to their views in an
 * inflated row, and later clears them. The constructor looks up each id in the source view and
 * assigns the result straight into the holder's package-visible fields. unbind nulls those same
 * fields, and it may run only once per instance, because the first call clears the stored target.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class ClosureReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, which is how a second unbind
   * is detected.
   */
  private ClosureReportAdapter.ViewHolder target;

  @UiThread
  public ClosureReportAdapter$ViewHolder_ViewBinding(ClosureReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a FormTextView, fails here
    // rather than leaving a null field for onBindViewHolder to hit.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemFoodType = Utils.findRequiredViewAsType(source, R.id.item_foodType, "field 'itemFoodType'", FormTextView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contactName, "field 'itemContactName'", FormTextView.class);
    target.itemContactPhone = Utils.findRequiredViewAsType(source, R.id.item_contactPhone, "field 'itemContactPhone'", FormTextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", FormTextView.class);
    target.itemCloseStarttime = Utils.findRequiredViewAsType(source, R.id.item_close_starttime, "field 'itemCloseStarttime'", FormTextView.class);
    target.itemCloseEndtime = Utils.findRequiredViewAsType(source, R.id.item_close_endtime, "field 'itemCloseEndtime'", FormTextView.class);
    target.itemOpenTime = Utils.findRequiredViewAsType(source, R.id.item_open_time, "field 'itemOpenTime'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClosureReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemFoodType = null;
    target.itemContactName = null;
    target.itemContactPhone = null;
    target.itemReason = null;
    target.itemCloseStarttime = null;
    target.itemCloseEndtime = null;
    target.itemOpenTime = null;
  }
}
