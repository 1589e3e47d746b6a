/*
 * Connects the five views of CommissionedDetailAdapter.ViewHolder (four FormTextViews and one
 * MultiImageView2) to an inflated detail row, and clears them again in unbind. The stored target
 * doubles as a guard: once unbind has nulled it, a second call throws instead of silently doing
 * nothing.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class CommissionedDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommissionedDetailAdapter.ViewHolder target;

  @UiThread
  public CommissionedDetailAdapter$ViewHolder_ViewBinding(
      CommissionedDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemFoodType = Utils.findRequiredViewAsType(source, R.id.item_foodType, "field 'itemFoodType'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemLimitDate = Utils.findRequiredViewAsType(source, R.id.item_limit_date, "field 'itemLimitDate'", FormTextView.class);
    // The image strip is looked up as a MultiImageView2, so the layout's item_imgs view must be of
    // that type or the lookup fails.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionedDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFoodType = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemLimitDate = null;
    target.itemImgs = null;
  }
}
