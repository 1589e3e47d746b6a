/*
 * Connects each field of ProPackageListAdapter.ViewHolder to its view in one inflated row, and
 * later clears those references. The constructor looks up ten views by id in the source view and
 * stores them on the target holder. unbind then drops the holder and nulls the same ten fields.
 * The two calls must run in that order and only once each, because a second unbind throws.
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

public class ProPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, so a null value here means
   * the binding is already cleared.
   */
  private ProPackageListAdapter.ViewHolder target;

  @UiThread
  public ProPackageListAdapter$ViewHolder_ViewBinding(ProPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the source view or the view is not of the
    // given class, the call throws. The quoted field name is only used to identify the field in
    // that error.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemPihao = Utils.findRequiredViewAsType(source, R.id.item_pihao, "field 'itemPihao'", FormTextView.class);
    target.itemBiaozhun = Utils.findRequiredViewAsType(source, R.id.item_biaozhun, "field 'itemBiaozhun'", FormTextView.class);
    target.itemJielun = Utils.findRequiredViewAsType(source, R.id.item_jielun, "field 'itemJielun'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProPackageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields is what makes any later unbind call fail the null
    // check above.
    this.target = null;

    // Nulls every view field so the holder no longer references the row's views.
    target.itemEnterprise = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductDate = null;
    target.itemPihao = null;
    target.itemBiaozhun = null;
    target.itemJielun = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
