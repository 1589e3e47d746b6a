/*
 * Looks up each view the layout must contain and assigns it to the matching field of
 * GuidanceConditionActivity, then clears those fields again in unbind. Each lookup checks the
 * view's id and type, so a missing or mismatched view fails at bind time rather than on first use.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class GuidanceConditionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind, and unbind uses null to detect a second call.
   */
  private GuidanceConditionActivity target;

  @UiThread
  public GuidanceConditionActivity_ViewBinding(GuidanceConditionActivity target) {
    // With no explicit root, the search covers the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceConditionActivity_ViewBinding(GuidanceConditionActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.supervisionSpinner = Utils.findRequiredViewAsType(source, R.id.guidance_condition_ns_supervision, "field 'supervisionSpinner'", NiceSpinner.class);
    target.villageTxt = Utils.findRequiredViewAsType(source, R.id.guidance_condition_txt_village, "field 'villageTxt'", TextView.class);
    target.chefTxt = Utils.findRequiredViewAsType(source, R.id.guidance_condition_txt_chef, "field 'chefTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceConditionActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity stops holding its views once it is unbound.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.supervisionSpinner = null;
    target.villageTxt = null;
    target.chefTxt = null;
  }
}
