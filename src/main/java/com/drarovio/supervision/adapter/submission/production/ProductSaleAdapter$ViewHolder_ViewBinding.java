/*
 * Connects the seventeen view fields of ProductSaleAdapter.ViewHolder to the views of one inflated
 * sale row, and clears them again. The constructor looks up each view by id in the source view and
 * writes it straight into the target holder. unbind forgets the holder and nulls every field.
 * Binding must come first and unbind may run only once, because a second call finds target null
 * and throws IllegalStateException.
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

public class ProductSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is non-null from construction until unbind, and
   * null afterwards, which is how a repeated unbind is detected.
   */
  private ProductSaleAdapter.ViewHolder target;

  /**
   * Fills all seventeen fields at once, so the row layout passed as source must contain every id
   * listed below, or construction fails at the first missing one.
   */
  @UiThread
  public ProductSaleAdapter$ViewHolder_ViewBinding(ProductSaleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: it throws if the id is not found under source or the view is not the
    // requested class. The quoted field name only labels that error.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemBatchnumber = Utils.findRequiredViewAsType(source, R.id.item_batchnumber, "field 'itemBatchnumber'", FormTextView.class);
    target.itemSaleDate = Utils.findRequiredViewAsType(source, R.id.item_sale_date, "field 'itemSaleDate'", FormTextView.class);
    target.itemDeliverDate = Utils.findRequiredViewAsType(source, R.id.item_deliver_date, "field 'itemDeliverDate'", FormTextView.class);
    target.itemDeliverAddress = Utils.findRequiredViewAsType(source, R.id.item_deliver_address, "field 'itemDeliverAddress'", FormTextView.class);
    target.itemTargetName = Utils.findRequiredViewAsType(source, R.id.item_target_name, "field 'itemTargetName'", FormTextView.class);
    target.itemTargetAddress = Utils.findRequiredViewAsType(source, R.id.item_target_address, "field 'itemTargetAddress'", FormTextView.class);
    target.itemTargetContact = Utils.findRequiredViewAsType(source, R.id.item_target_contact, "field 'itemTargetContact'", FormTextView.class);
    target.itemTargetPhone = Utils.findRequiredViewAsType(source, R.id.item_target_phone, "field 'itemTargetPhone'", FormTextView.class);
    target.itemDeliver = Utils.findRequiredViewAsType(source, R.id.item_deliver, "field 'itemDeliver'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // itemImgs is the one field looked up as MultiImageView rather than FormTextView, so the
    // layout's item_imgs view must be of that class.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSaleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields makes any later unbind call throw instead of clearing
    // an already cleared holder.
    this.target = null;

    // Releases each view reference in the same set of fields the constructor filled, so the holder
    // keeps none of the row's views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductDate = null;
    target.itemBatchnumber = null;
    target.itemSaleDate = null;
    target.itemDeliverDate = null;
    target.itemDeliverAddress = null;
    target.itemTargetName = null;
    target.itemTargetAddress = null;
    target.itemTargetContact = null;
    target.itemTargetPhone = null;
    target.itemDeliver = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
