/*
 * Connects the supervision search dialog's eight view fields to views found by id under a root
 * view and sets them back to null on unbind. Every field is looked up even when the dialog later
 * hides it, so all eight ids must exist under the root.
 */
package com.drarovio.supervision.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchForSuperviseDialog_ViewBinding implements Unbinder {
  private SearchForSuperviseDialog target;

  @UiThread
  public SearchForSuperviseDialog_ViewBinding(SearchForSuperviseDialog target) {
    // Defaults the root to the dialog window's decor view, which holds these views only once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForSuperviseDialog_ViewBinding(SearchForSuperviseDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the field named in the
    // message.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.etFoodtype = Utils.findRequiredViewAsType(source, R.id.et_foodtype, "field 'etFoodtype'", FormEditView.class);
    target.etSupervisor = Utils.findRequiredViewAsType(source, R.id.et_supervisor, "field 'etSupervisor'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForSuperviseDialog target = this.target;
    // The target is nulled before the fields are, so a repeated unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.etFoodtype = null;
    target.etSupervisor = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
