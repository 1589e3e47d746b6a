/*
 * Connects the nine FormTextView fields of a SpecialInventoryListAdapter.ViewHolder to the views
 * in an inflated row, and later releases them. The constructor looks up each view by resource id
 * and stores it in the holder. unbind reverses this once, and a second call throws.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class SpecialInventoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set in the constructor and nulled by unbind, so a non-null value
   * means the bindings are still live.
   */
  private SpecialInventoryListAdapter.ViewHolder target;

  @UiThread
  public SpecialInventoryListAdapter$ViewHolder_ViewBinding(SpecialInventoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or if the view is not a
    // FormTextView. The row layout must therefore contain all nine ids with the right type.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemFoodName = Utils.findRequiredViewAsType(source, R.id.item_food_name, "field 'itemFoodName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductCompany = Utils.findRequiredViewAsType(source, R.id.item_product_company, "field 'itemProductCompany'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemShelfLife = Utils.findRequiredViewAsType(source, R.id.item_shelf_life, "field 'itemShelfLife'", FormTextView.class);
    target.itemDocumentNumber = Utils.findRequiredViewAsType(source, R.id.item_document_number, "field 'itemDocumentNumber'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialInventoryListAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind has cleared it, so a repeated unbind fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference marks this binding as spent for the check above.
    this.target = null;

    // Each field is nulled so the holder no longer keeps the row's views reachable.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemFoodName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductCompany = null;
    target.itemProductDate = null;
    target.itemShelfLife = null;
    target.itemDocumentNumber = null;
  }
}
