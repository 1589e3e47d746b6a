/*
 * Connects a QualificationsListAdapter.ViewHolder to its row. The constructor finds six
 * FormTextView children and one MultiImageView2 by id and stores them in the holder, throwing if
 * any id is missing or names a view of another type. unbind nulls the same seven fields, and it
 * can succeed only once.
 */
package com.drarovio.supervision.adapter.submission.drugs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class QualificationsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind nulls it so that a repeated call is caught.
   */
  private QualificationsListAdapter.ViewHolder target;

  @UiThread
  public QualificationsListAdapter$ViewHolder_ViewBinding(QualificationsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemSuppliername = Utils.findRequiredViewAsType(source, R.id.item_suppliername, "field 'itemSuppliername'", FormTextView.class);
    target.itemSalesman = Utils.findRequiredViewAsType(source, R.id.item_salesman, "field 'itemSalesman'", FormTextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
    target.itemID = Utils.findRequiredViewAsType(source, R.id.item_ID, "field 'itemID'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image strip is looked up as MultiImageView2, not FormTextView, so the row layout must
    // declare item_imgs as that view type.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationsListAdapter.ViewHolder target = this.target;
    // A call after the bindings are cleared throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemSuppliername = null;
    target.itemSalesman = null;
    target.itemPhone = null;
    target.itemID = null;
    target.itemRemark = null;
    // The field list must match the constructor's, or a cleared holder still keeps a view.
    target.itemImgs = null;
  }
}
