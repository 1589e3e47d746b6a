/*
 * Uses ButterKnife to bind the activity's seven view fields to views looked up by id in a root
 * view, and to set them back to null when unbind is called.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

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

public class DrugsSamplingConditionActivity_ViewBinding implements Unbinder {
  private DrugsSamplingConditionActivity target;

  @UiThread
  public DrugsSamplingConditionActivity_ViewBinding(DrugsSamplingConditionActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugsSamplingConditionActivity_ViewBinding(DrugsSamplingConditionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted field name appears in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tvSaminsOrg = Utils.findRequiredViewAsType(source, R.id.condition_tv_saminsOrg, "field 'tvSaminsOrg'", TextView.class);
    target.etTestOrg = Utils.findRequiredViewAsType(source, R.id.condition_et_testOrg, "field 'etTestOrg'", EditText.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugsSamplingConditionActivity target = this.target;
    // A second call to unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call to unbind is detected even after the
    // field nulling below.
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.tvSaminsOrg = null;
    target.etTestOrg = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
