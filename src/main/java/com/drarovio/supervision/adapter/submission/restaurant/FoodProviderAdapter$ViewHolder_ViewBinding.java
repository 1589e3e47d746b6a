/*
 * Connects a FoodProviderAdapter row holder to its row. Seven FormTextView fields and one
 * MultiImageView are looked up by id in the source view, and unbind releases all eight. Binding
 * happens on the UI thread; unbind is allowed once and throws if called again.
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

public class FoodProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private FoodProviderAdapter.ViewHolder target;

  @UiThread
  public FoodProviderAdapter$ViewHolder_ViewBinding(FoodProviderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    // The lookup throws when an id is missing or its view has another type, so the row layout must
    // hold every id listed here.
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", FormTextView.class);
    target.itemLicenseType = Utils.findRequiredViewAsType(source, R.id.item_licensetype, "field 'itemLicenseType'", FormTextView.class);
    target.itemFood = Utils.findRequiredViewAsType(source, R.id.item_food, "field 'itemFood'", FormTextView.class);
    target.itemContact = Utils.findRequiredViewAsType(source, R.id.item_contact, "field 'itemContact'", FormTextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind fails at once instead of touching
    // the holder again.
    FoodProviderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemCompany = null;
    target.itemLicenseType = null;
    target.itemFood = null;
    target.itemContact = null;
    target.itemPhone = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
