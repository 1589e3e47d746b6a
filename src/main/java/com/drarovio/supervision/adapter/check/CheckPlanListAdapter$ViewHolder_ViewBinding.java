/*
 * Wires the four views of a check plan history row into a CheckPlanListAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by id in the source view and assigns it
 * to the matching holder field. unbind nulls the same fields and is allowed only once.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CheckPlanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null so that a second unbind call is
   * caught.
   */
  private CheckPlanListAdapter.ViewHolder target;

  @UiThread
  public CheckPlanListAdapter$ViewHolder_ViewBinding(CheckPlanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not of
    // the given class. The quoted field name appears in that error.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemRisklevel = Utils.findRequiredViewAsType(source, R.id.item_risklevel, "field 'itemRisklevel'", FormTextView.class);
    target.itemSuggestcount = Utils.findRequiredViewAsType(source, R.id.item_suggestcount, "field 'itemSuggestcount'", FormTextView.class);
    target.itemMonths = Utils.findRequiredViewAsType(source, R.id.item_months, "field 'itemMonths'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPlanListAdapter.ViewHolder target = this.target;
    // A repeat call ends here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemRisklevel = null;
    target.itemSuggestcount = null;
    target.itemMonths = null;
  }
}
