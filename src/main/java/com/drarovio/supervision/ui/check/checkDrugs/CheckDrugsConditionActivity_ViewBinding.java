/*
 * Looks up the seven views of CheckDrugsConditionActivity by resource id under a root view and
 * stores them in its matching fields, checking that each view has the expected type. unbind later
 * sets the same seven fields back to null. If an id is missing from the layout or a view has a
 * different type, the lookup throws and the activity cannot use that binding.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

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

public class CheckDrugsConditionActivity_ViewBinding implements Unbinder {
  private CheckDrugsConditionActivity target;

  @UiThread
  public CheckDrugsConditionActivity_ViewBinding(CheckDrugsConditionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDrugsConditionActivity_ViewBinding(CheckDrugsConditionActivity target, View source) {
    // The target is kept so unbind can clear its fields later.
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    // The layout must hold a NiceSpinner under this id, or the typed lookup fails.
    target.supervisionSpinner = Utils.findRequiredViewAsType(source, R.id.check_ns_supervision, "field 'supervisionSpinner'", NiceSpinner.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.check_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvMissing = Utils.findRequiredViewAsType(source, R.id.rv_missing, "field 'rvMissing'", RecyclerView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDrugsConditionActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.supervisionSpinner = null;
    target.enterpriseTxt = null;
    target.rvMissing = null;
    target.rvSupervisor = null;
  }
}
