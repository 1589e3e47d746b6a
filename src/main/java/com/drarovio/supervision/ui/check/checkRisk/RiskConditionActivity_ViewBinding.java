/*
 * Finds each view the activity marks with @BindView and stores it in the matching field of
 * RiskConditionActivity. Lookup starts from the given root view, or from the window's decor view
 * in the one-argument form. The required lookup fails at bind time if an id is absent or has
 * another view type, instead of leaving a null field. unbind clears the same fields and may run
 * only once.
 */
package com.drarovio.supervision.ui.check.checkRisk;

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

public class RiskConditionActivity_ViewBinding implements Unbinder {
  private RiskConditionActivity target;

  @UiThread
  public RiskConditionActivity_ViewBinding(RiskConditionActivity target) {
    // The decor view is used as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskConditionActivity_ViewBinding(RiskConditionActivity target, View source) {
    this.target = target;

    // Each id and type here must match the activity's @BindView declarations; the quoted field
    // name only labels the failure message.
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
    RiskConditionActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity stops holding references to its views after
    // unbinding.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.staticSpinner = null;
    target.dynamicSpinner = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
