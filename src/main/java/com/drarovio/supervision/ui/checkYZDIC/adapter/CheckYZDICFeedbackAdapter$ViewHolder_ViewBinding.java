/*
 * Connects a CheckYZDICFeedbackAdapter.ViewHolder to the six views of a feedback row: the content
 * text and photo, the reflection section with its own text and photo, and the exam-result field.
 * The constructor finds each view and casts it to its type. unbind nulls all six fields after
 * clearing the target.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckYZDICFeedbackAdapter.ViewHolder target;

  @UiThread
  public CheckYZDICFeedbackAdapter$ViewHolder_ViewBinding(CheckYZDICFeedbackAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and findRequiredViewAsType fails at the first required id that is
    // absent from the row, so a layout missing any of these ids cannot be bound.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.layoutReflection = Utils.findRequiredViewAsType(source, R.id.layout_reflection, "field 'layoutReflection'", LinearLayout.class);
    target.tvReflection = Utils.findRequiredViewAsType(source, R.id.tv_reflection, "field 'tvReflection'", TextView.class);
    target.imgReflection = Utils.findRequiredViewAsType(source, R.id.img_reflection, "field 'imgReflection'", ImageView.class);
    target.edResult = Utils.findRequiredViewAsType(source, R.id.exam_result, "field 'edResult'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICFeedbackAdapter.ViewHolder target = this.target;
    // Target is cleared before the views are released, so a second unbind throws rather than
    // nulling fields on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgContent = null;
    target.layoutReflection = null;
    target.tvReflection = null;
    target.imgReflection = null;
    target.edResult = null;
  }
}
