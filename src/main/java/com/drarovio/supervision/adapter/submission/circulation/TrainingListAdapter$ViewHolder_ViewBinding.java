/*
 * Connects the eight FormTextView fields and the one MultiImageView of a
 * TrainingListAdapter.ViewHolder to the views in an inflated row, and releases them on unbind. The
 * constructor fills all nine fields from source. unbind nulls them and refuses to run a second
 * time.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class TrainingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. A null value means unbind has already run.
   */
  private TrainingListAdapter.ViewHolder target;

  @UiThread
  public TrainingListAdapter$ViewHolder_ViewBinding(TrainingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The row
    // layout must hold all nine ids.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemTrainingTime = Utils.findRequiredViewAsType(source, R.id.item_training_time, "field 'itemTrainingTime'", FormTextView.class);
    target.itemTrainingAddress = Utils.findRequiredViewAsType(source, R.id.item_training_address, "field 'itemTrainingAddress'", FormTextView.class);
    target.itemAttend = Utils.findRequiredViewAsType(source, R.id.item_attend, "field 'itemAttend'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemTeacher = Utils.findRequiredViewAsType(source, R.id.item_teacher, "field 'itemTeacher'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // Unlike the other eight fields, this one is resolved as a MultiImageView, so item_imgs must
    // be that type in the layout.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingListAdapter.ViewHolder target = this.target;
    // Only a repeated unbind finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the row's views be reclaimed independently of the holder.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemTrainingTime = null;
    target.itemTrainingAddress = null;
    target.itemAttend = null;
    target.itemName = null;
    target.itemTeacher = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
