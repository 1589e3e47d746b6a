/*
 * Fills each annotated view field of a SamInsConditionActivity, including its NiceSpinner and
 * RecyclerView, with the view of the matching id. unbind clears the same fields again.
 * Construction with only the activity searches its window; the two-argument form accepts any root
 * view. A binding can be cleared once, and a second unbind throws.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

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
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class SamInsConditionActivity_ViewBinding implements Unbinder {
  private SamInsConditionActivity target;

  @UiThread
  public SamInsConditionActivity_ViewBinding(SamInsConditionActivity target) {
    // Uses the decor view as the search root, so any id within the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SamInsConditionActivity_ViewBinding(SamInsConditionActivity target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the stated class; otherwise it fails, and the quoted
    // field name appears in the error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.sourceEdit = Utils.findRequiredViewAsType(source, R.id.condition_eidt_source, "field 'sourceEdit'", EditText.class);
    // The spinner must be of the project's NiceSpinner class, since the activity calls
    // attachDataSource on it.
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.condition_ns_type, "field 'typeSpinner'", NiceSpinner.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    // This must be a RecyclerView, because the activity gives it a grid layout manager and the
    // supervisor adapter.
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    target.expireDateTxt = Utils.findRequiredViewAsType(source, R.id.condition_txt_expireDate, "field 'expireDateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling the target first means a repeated unbind sees null and throws
    // rather than clearing twice.
    SamInsConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight view fields are reset, so the activity keeps no references to views after
    // unbinding.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.sourceEdit = null;
    target.typeSpinner = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
    target.expireDateTxt = null;
  }
}
