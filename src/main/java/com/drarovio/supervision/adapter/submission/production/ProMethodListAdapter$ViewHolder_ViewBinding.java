/*
 * Binds a ProMethodListAdapter.ViewHolder to its row. The constructor finds six FormTextViews, a
 * RecyclerView for the nested material list and a MultiImageView for attachments, and stores each
 * one in the holder. unbind() clears all eight fields and can run only once.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class ProMethodListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProMethodListAdapter.ViewHolder target;

  @UiThread
  public ProMethodListAdapter$ViewHolder_ViewBinding(ProMethodListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemAmount = Utils.findRequiredViewAsType(source, R.id.item_amount, "field 'itemAmount'", FormTextView.class);
    target.itemSpec = Utils.findRequiredViewAsType(source, R.id.item_spec, "field 'itemSpec'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The view id item_content backs the field named itemRecyclerView. The lookup throws
    // IllegalStateException if that view is missing or is not a RecyclerView.
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemRecyclerView'", RecyclerView.class);
    // The typed lookup checks the view it finds against the project's MultiImageView class.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProMethodListAdapter.ViewHolder target = this.target;
    // Because target is cleared first, any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemName = null;
    target.itemAmount = null;
    target.itemSpec = null;
    target.itemProductDate = null;
    target.itemRemark = null;
    target.itemRecyclerView = null;
    target.itemImgs = null;
  }
}
