/*
 * Connects the ten view fields of TrainingExamineListAdapter.ViewHolder to the views of an
 * inflated item layout, and later releases them. The constructor looks up each id in source and
 * casts the view it finds, so the item layout must contain every listed id with a compatible view
 * type. unbind nulls the same fields and can run only once per binding.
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

public class TrainingExamineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the holder. It is set to null on the first unbind, and that null
   * is how a second call is detected and rejected.
   */
  private TrainingExamineListAdapter.ViewHolder target;

  @UiThread
  public TrainingExamineListAdapter$ViewHolder_ViewBinding(TrainingExamineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws IllegalStateException if the id is absent or the view is not a
    // FormTextView. The message names the field using the quoted text.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemTrainingType = Utils.findRequiredViewAsType(source, R.id.item_training_type, "field 'itemTrainingType'", FormTextView.class);
    target.itemTrainingTime = Utils.findRequiredViewAsType(source, R.id.item_training_time, "field 'itemTrainingTime'", FormTextView.class);
    target.itemAttend = Utils.findRequiredViewAsType(source, R.id.item_attend, "field 'itemAttend'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemTeacher = Utils.findRequiredViewAsType(source, R.id.item_teacher, "field 'itemTeacher'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingExamineListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the item views, so they are not kept
    // alive through this holder after unbinding.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemTrainingType = null;
    target.itemTrainingTime = null;
    target.itemAttend = null;
    target.itemName = null;
    target.itemTeacher = null;
    target.itemResult = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
