/*
 * Binds ExamFeedbackDialog's close button, recycler view and the reject and approve buttons to
 * their views by id. unbind clears those fields again.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class ExamFeedbackDialog_ViewBinding implements Unbinder {
  private ExamFeedbackDialog target;

  @UiThread
  public ExamFeedbackDialog_ViewBinding(ExamFeedbackDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btn_reject, "field 'btnReject'", Button.class);
    target.btnApproved = Utils.findRequiredViewAsType(source, R.id.btn_approved, "field 'btnApproved'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamFeedbackDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.recyclerView = null;
    target.btnReject = null;
    target.btnApproved = null;
  }
}
