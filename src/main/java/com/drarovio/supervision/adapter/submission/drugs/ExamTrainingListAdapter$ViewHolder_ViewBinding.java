/*
 * Fills the eleven view fields of an ExamTrainingListAdapter.ViewHolder from an inflated row and
 * later clears them. The constructor resolves each field from the source view by resource id and
 * stores it in the holder. unbind() drops the stored holder and sets the same eleven fields to
 * null; it is valid once per instance, after construction.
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

public class ExamTrainingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, and null afterwards.
   */
  private ExamTrainingListAdapter.ViewHolder target;

  @UiThread
  public ExamTrainingListAdapter$ViewHolder_ViewBinding(ExamTrainingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws if the id is absent from the source view or names a view of another type,
    // so the row layout must contain all eleven ids.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemTrainingType = Utils.findRequiredViewAsType(source, R.id.item_training_type, "field 'itemTrainingType'", FormTextView.class);
    target.itemTrainingTime = Utils.findRequiredViewAsType(source, R.id.item_training_time, "field 'itemTrainingTime'", FormTextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FormTextView.class);
    target.itemTeacher = Utils.findRequiredViewAsType(source, R.id.item_teacher, "field 'itemTeacher'", FormTextView.class);
    target.itemAttend = Utils.findRequiredViewAsType(source, R.id.item_attend, "field 'itemAttend'", FormTextView.class);
    target.itemQualified = Utils.findRequiredViewAsType(source, R.id.item_qualified, "field 'itemQualified'", FormTextView.class);
    target.itemUnqualified = Utils.findRequiredViewAsType(source, R.id.item_unqualified, "field 'itemUnqualified'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // Only the image strip uses MultiImageView2; every other field is a FormTextView.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTrainingListAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the reference is set to null right after this check, so
    // the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the holder no longer references the row's
    // views.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemTrainingType = null;
    target.itemTrainingTime = null;
    target.itemContent = null;
    target.itemTeacher = null;
    target.itemAttend = null;
    target.itemQualified = null;
    target.itemUnqualified = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
