/*
 * Connects each bound view field of SearchForEnterpriseDialog to its view in the dialog layout,
 * and releases the fields on unbind. The one-argument constructor searches the dialog window's
 * decor view, so the content view must be set first; the two-argument form searches any root it is
 * given. After unbind, the dialog no longer holds references to its views.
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
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTimeView;

public class SearchForEnterpriseDialog_ViewBinding implements Unbinder {
  private SearchForEnterpriseDialog target;

  @UiThread
  public SearchForEnterpriseDialog_ViewBinding(SearchForEnterpriseDialog target) {
    // getWindow().getDecorView() is the root under which setContentView placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForEnterpriseDialog_ViewBinding(SearchForEnterpriseDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the message, so the layout must contain all ten ids.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.spEnterpriseStatus = Utils.findRequiredViewAsType(source, R.id.sp_status, "field 'spEnterpriseStatus'", FormSpinnerView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.etFoodType = Utils.findRequiredViewAsType(source, R.id.et_foodtype, "field 'etFoodType'", FormEditView.class);
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'etManager'", FormEditView.class);
    target.etLegalPerson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalPerson'", FormEditView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForEnterpriseDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etEnterprise = null;
    target.spEnterpriseStatus = null;
    target.etLicense = null;
    target.etFoodType = null;
    target.etManager = null;
    target.etLegalPerson = null;
    target.btnSearch = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
  }
}
