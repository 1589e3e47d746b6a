/*
 * Connects each view field of GuideInsFeedBackActivity to its layout id and clears those fields
 * again. Each lookup is required, so a missing id or a view of the wrong type fails at bind time
 * rather than later. unbind sets every bound field back to null and may be called only once.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class GuideInsFeedBackActivity_ViewBinding implements Unbinder {
  private GuideInsFeedBackActivity target;

  @UiThread
  public GuideInsFeedBackActivity_ViewBinding(GuideInsFeedBackActivity target) {
    // Uses the window's root view as the source for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideInsFeedBackActivity_ViewBinding(GuideInsFeedBackActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.attach_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInsFeedBackActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.etFeedback = null;
    target.attachRecyclerView = null;
  }
}
