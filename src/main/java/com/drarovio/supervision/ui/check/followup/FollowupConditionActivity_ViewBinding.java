/*
 * Connects the five view fields of FollowupConditionActivity to views in its layout, and later
 * clears them. The two-argument constructor looks up each ID under the given root view and fails
 * if a view is missing or has the wrong class. unbind sets the same fields back to null. It throws
 * on a second call, because the first call clears target.
 */
package com.drarovio.supervision.ui.check.followup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class FollowupConditionActivity_ViewBinding implements Unbinder {
  private FollowupConditionActivity target;

  @UiThread
  public FollowupConditionActivity_ViewBinding(FollowupConditionActivity target) {
    // The decor view is the window's root, so every view in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowupConditionActivity_ViewBinding(FollowupConditionActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.followup_condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
