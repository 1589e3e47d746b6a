/*
 * Connects an OpeningReportAdapter.ViewHolder to its row views through ButterKnife. The
 * constructor looks up each of the ten FormTextView children of the inflated row by id and stores
 * them in the holder's fields, and unbind() clears them again. The constructor must run before the
 * holder's fields are read, and unbind() may be called only once per instance.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class OpeningReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets this to null, which marks the binding as
   * cleared.
   */
  private OpeningReportAdapter.ViewHolder target;

  @UiThread
  public OpeningReportAdapter$ViewHolder_ViewBinding(OpeningReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with that id, or if the view
    // found is not a FormTextView. The quoted field name is used in that error message.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemFoodType = Utils.findRequiredViewAsType(source, R.id.item_foodType, "field 'itemFoodType'", FormTextView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contactName, "field 'itemContactName'", FormTextView.class);
    target.itemContactPhone = Utils.findRequiredViewAsType(source, R.id.item_contactPhone, "field 'itemContactPhone'", FormTextView.class);
    target.itemCloseStarttime = Utils.findRequiredViewAsType(source, R.id.item_close_starttime, "field 'itemCloseStarttime'", FormTextView.class);
    target.itemOpenTime = Utils.findRequiredViewAsType(source, R.id.item_open_time, "field 'itemOpenTime'", FormTextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", FormTextView.class);
    target.itemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'itemDesc'", FormTextView.class);
    target.itemSelfcheck = Utils.findRequiredViewAsType(source, R.id.item_selfcheck, "field 'itemSelfcheck'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is touched. A
    // second call therefore sees null and throws instead of clearing twice.
    OpeningReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer keeps the row views reachable.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemFoodType = null;
    target.itemContactName = null;
    target.itemContactPhone = null;
    target.itemCloseStarttime = null;
    target.itemOpenTime = null;
    target.itemReason = null;
    target.itemDesc = null;
    target.itemSelfcheck = null;
  }
}
