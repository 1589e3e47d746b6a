/*
 * Connects the views of one product recall row to the fields of RecallListAdapter.ViewHolder, and
 * later lets them go. The constructor finds twelve views in the inflated row by id: eleven as
 * FormTextView and one as MultiImageView. It assigns each to the holder field of the same name,
 * and unbind nulls those same fields again. Each instance supports one unbind call after
 * construction.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class RecallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * released.
   */
  private RecallListAdapter.ViewHolder target;

  @UiThread
  public RecallListAdapter$ViewHolder_ViewBinding(RecallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. ButterKnife's findRequiredViewAsType throws IllegalStateException
    // naming the quoted field when the id is not under source. A layout missing any of these ids
    // therefore fails while the holder is built, not on the first bind.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemProductionTime = Utils.findRequiredViewAsType(source, R.id.item_production_time, "field 'itemProductionTime'", FormTextView.class);
    // itemHandler is looked up under item_handle, the same id its @BindView annotation in the
    // holder uses.
    target.itemHandler = Utils.findRequiredViewAsType(source, R.id.item_handle, "field 'itemHandler'", FormTextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecallListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so callers must not unbind the same
    // binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemBatchnumber = null;
    target.itemProductionTime = null;
    target.itemHandler = null;
    target.itemReason = null;
    target.itemResult = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
