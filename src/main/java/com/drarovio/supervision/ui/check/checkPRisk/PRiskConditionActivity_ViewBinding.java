/*
 * Connects PRiskConditionActivity's annotated view fields to their layout ids and clears them
 * again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor looks up each id under the given view, and Utils.findRequiredViewAsType
 * fails if a view is missing or has another type. unbind nulls the target and every field, and it
 * refuses a second call.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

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

public class PRiskConditionActivity_ViewBinding implements Unbinder {
  private PRiskConditionActivity target;

  @UiThread
  public PRiskConditionActivity_ViewBinding(PRiskConditionActivity target) {
    // Delegates with the decor view, so this constructor can only be used after the activity's
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PRiskConditionActivity_ViewBinding(PRiskConditionActivity target, View source) {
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
    PRiskConditionActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
