/*
 * Binds the five views of one circulation record row into the fields of a
 * CirculationCommonListAdapter.ViewHolder. The constructor looks up each view by id inside source
 * and assigns it to the matching field, failing with an exception if a view is missing or has the
 * wrong type. unbind nulls all five fields and can succeed only once per binding.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class CirculationCommonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CirculationCommonListAdapter.ViewHolder target;

  @UiThread
  public CirculationCommonListAdapter$ViewHolder_ViewBinding(
      CirculationCommonListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The requested classes must match the layout: four FormTextView rows, a nested RecyclerView
    // for extra attributes and a MultiImageView2 image grid.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemExtras = Utils.findRequiredViewAsType(source, R.id.item_extras, "field 'itemExtras'", RecyclerView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CirculationCommonListAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw, so fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemExtras = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
