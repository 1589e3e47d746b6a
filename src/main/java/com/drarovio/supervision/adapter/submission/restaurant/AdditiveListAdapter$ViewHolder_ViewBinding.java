/*
 * Connects the views of one additive row to the fields of AdditiveListAdapter.ViewHolder, and
 * later lets them go. The constructor finds eleven views in the inflated row by id: ten as
 * FormTextView and one as MultiImageView. It stores each in the matching holder field, and unbind
 * nulls those fields again. Each instance supports a single unbind call after construction.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class AdditiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. A null value here means unbind has already run.
   */
  private AdditiveListAdapter.ViewHolder target;

  @UiThread
  public AdditiveListAdapter$ViewHolder_ViewBinding(AdditiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is not
    // found under source. A layout lacking any of these ids therefore fails when the holder is
    // created.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemAdditiveName = Utils.findRequiredViewAsType(source, R.id.item_additiveName, "field 'itemAdditiveName'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemUseDate = Utils.findRequiredViewAsType(source, R.id.item_use_date, "field 'itemUseDate'", FormTextView.class);
    target.itemFoodname = Utils.findRequiredViewAsType(source, R.id.item_foodname, "field 'itemFoodname'", FormTextView.class);
    target.itemAdditiveAmount = Utils.findRequiredViewAsType(source, R.id.item_additiveAmount, "field 'itemAdditiveAmount'", FormTextView.class);
    // Here itemHandler comes from item_handler, matching this holder's own @BindView.
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handler, "field 'itemHandler'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditiveListAdapter.ViewHolder target = this.target;
    // Guards against a repeat call: the first unbind clears target, so a second one throws instead
    // of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemAdditiveName = null;
    target.itemProductDate = null;
    target.itemBatchnumber = null;
    target.itemUseDate = null;
    target.itemFoodname = null;
    target.itemAdditiveAmount = null;
    target.itemHandler = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
