/*
 * Wires the eight FormTextView fields of a DisinfectListAdapter row holder to views found by id in
 * the row's inflated layout, and clears them again on unbind. The constructor runs on the UI
 * thread with the row view as source. unbind may run once per binding, because a second call finds
 * no target and throws.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class DisinfectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DisinfectListAdapter.ViewHolder target;

  @UiThread
  public DisinfectListAdapter$ViewHolder_ViewBinding(DisinfectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // FormTextView. The quoted field name appears in that error message.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemMethod = Utils.findRequiredViewAsType(source, R.id.item_method, "field 'itemMethod'", FormTextView.class);
    target.itemObject = Utils.findRequiredViewAsType(source, R.id.item_object, "field 'itemObject'", FormTextView.class);
    target.itemHeatConcentration = Utils.findRequiredViewAsType(source, R.id.item_heat_concentration, "field 'itemHeatConcentration'", FormTextView.class);
    target.itemDuration = Utils.findRequiredViewAsType(source, R.id.item_duration, "field 'itemDuration'", FormTextView.class);
    target.itemManager = Utils.findRequiredViewAsType(source, R.id.item_manager, "field 'itemManager'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisinfectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemMethod = null;
    target.itemObject = null;
    target.itemHeatConcentration = null;
    target.itemDuration = null;
    target.itemManager = null;
    target.itemRemark = null;
  }
}
