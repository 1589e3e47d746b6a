/*
 * Assigns each view field of the production filter dialog from its id, and sets those fields back
 * to null on unbind. The one-argument constructor searches under the dialog window's decor view,
 * so it needs the content view to be set already. Each lookup throws an exception naming the field
 * when the id is absent or the view has another type.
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

public class SearchForProductionDialog_ViewBinding implements Unbinder {
  private SearchForProductionDialog target;

  @UiThread
  public SearchForProductionDialog_ViewBinding(SearchForProductionDialog target) {
    // The dialog's window must already exist, because the search root comes from getWindow().
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForProductionDialog_ViewBinding(SearchForProductionDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.etFoodtype = Utils.findRequiredViewAsType(source, R.id.et_foodtype, "field 'etFoodtype'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForProductionDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the dialog is dropped before the fields are cleared, so this binding no
    // longer holds the dialog afterwards.
    this.target = null;

    target.btnClose = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.etFoodtype = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
