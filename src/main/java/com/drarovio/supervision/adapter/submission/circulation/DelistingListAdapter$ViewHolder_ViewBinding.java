/*
 * Binds the thirteen FormTextView rows of a delisting record item into the fields of a
 * DelistingListAdapter.ViewHolder and releases them again on unbind. The constructor finds each
 * view by its id inside source and stores it in the field of the same name, failing with an
 * exception if any view is missing or is not a FormTextView. unbind nulls every field and is
 * allowed only once per binding.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

/**
 * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
 */
public class DelistingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DelistingListAdapter.ViewHolder target;

  @UiThread
  public DelistingListAdapter$ViewHolder_ViewBinding(DelistingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The order of these lookups does not matter, but every id must exist in the inflated row
    // layout, or construction fails at the first missing view.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemSuppliername = Utils.findRequiredViewAsType(source, R.id.item_suppliername, "field 'itemSuppliername'", FormTextView.class);
    target.itemFoodname = Utils.findRequiredViewAsType(source, R.id.item_foodname, "field 'itemFoodname'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", FormTextView.class);
    target.itemRemovedDate = Utils.findRequiredViewAsType(source, R.id.item_removed_date, "field 'itemRemovedDate'", FormTextView.class);
    target.itemDelistingDate = Utils.findRequiredViewAsType(source, R.id.item_delisting_date, "field 'itemDelistingDate'", FormTextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", FormTextView.class);
    target.itemDestructionDate = Utils.findRequiredViewAsType(source, R.id.item_destruction_date, "field 'itemDestructionDate'", FormTextView.class);
    target.itemDestructionMethod = Utils.findRequiredViewAsType(source, R.id.item_destruction_method, "field 'itemDestructionMethod'", FormTextView.class);
    target.itemDestructionPeople = Utils.findRequiredViewAsType(source, R.id.item_destruction_people, "field 'itemDestructionPeople'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelistingListAdapter.ViewHolder target = this.target;
    // Reading target into a local and clearing the field before nulling the views makes a repeated
    // unbind fail fast instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views once the binding ends.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemSuppliername = null;
    target.itemFoodname = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemPrice = null;
    target.itemRemovedDate = null;
    target.itemDelistingDate = null;
    target.itemReason = null;
    target.itemDestructionDate = null;
    target.itemDestructionMethod = null;
    target.itemDestructionPeople = null;
  }
}
