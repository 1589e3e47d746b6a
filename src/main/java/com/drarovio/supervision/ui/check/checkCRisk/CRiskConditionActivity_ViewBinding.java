/*
 * Connects CRiskConditionActivity's seven view fields (buttons, title, both spinners, enterprise
 * text and inspector grid) to views found by id, and clears them on unbind. Each lookup throws if
 * the id is absent or the view has another type, so the layout must declare all seven.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class CRiskConditionActivity_ViewBinding implements Unbinder {
  private CRiskConditionActivity target;

  @UiThread
  public CRiskConditionActivity_ViewBinding(CRiskConditionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CRiskConditionActivity_ViewBinding(CRiskConditionActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.staticSpinner = Utils.findRequiredViewAsType(source, R.id.checkrr_condition_ns_static, "field 'staticSpinner'", NiceSpinner.class);
    target.dynamicSpinner = Utils.findRequiredViewAsType(source, R.id.checkrr_condition_ns_dynamic, "field 'dynamicSpinner'", NiceSpinner.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.checkrr_condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CRiskConditionActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, and then every bound field is set to null so the
    // views can be collected.
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.staticSpinner = null;
    target.dynamicSpinner = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
