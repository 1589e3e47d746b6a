/*
 * Binds the eight FormTextView fields of a MakeAdditiveListAdapter.ViewHolder to the row's views
 * by resource id and clears them on unbind. The constructor assigns every field before the adapter
 * uses them. unbind nulls them and may run only once.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class MakeAdditiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private MakeAdditiveListAdapter.ViewHolder target;

  @UiThread
  public MakeAdditiveListAdapter$ViewHolder_ViewBinding(MakeAdditiveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from source or the view is not a FormTextView. The quoted field
    // name is used in that error.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemAdditiveName = Utils.findRequiredViewAsType(source, R.id.item_additiveName, "field 'itemAdditiveName'", FormTextView.class);
    target.itemUseDate = Utils.findRequiredViewAsType(source, R.id.item_use_date, "field 'itemUseDate'", FormTextView.class);
    target.itemFoodname = Utils.findRequiredViewAsType(source, R.id.item_foodname, "field 'itemFoodname'", FormTextView.class);
    target.itemAdditiveAmount = Utils.findRequiredViewAsType(source, R.id.item_additiveAmount, "field 'itemAdditiveAmount'", FormTextView.class);
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemChecker = Utils.findRequiredViewAsType(source, R.id.item_checker, "field 'itemChecker'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAdditiveListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the holder reference before touching its fields.
    this.target = null;

    // After this, the holder holds none of the row's views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemAdditiveName = null;
    target.itemUseDate = null;
    target.itemFoodname = null;
    target.itemAdditiveAmount = null;
    target.itemHandler = null;
    target.itemChecker = null;
  }
}
