/*
 * Connects SearchForYZDrugsDialog to its inflated layout. The constructor finds the close and
 * search buttons, the three text fields, the two date fields and the two spinners by id, and
 * writes them into the dialog's package-visible fields; unbind sets them back to null. The
 * dialog's initData and listeners read these fields, so they depend on the constructor having run
 * first.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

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

/**
 * Binds the records search dialog's views into its fields, and clears them again on unbind.
 */
public class SearchForYZDrugsDialog_ViewBinding implements Unbinder {
  private SearchForYZDrugsDialog target;

  @UiThread
  public SearchForYZDrugsDialog_ViewBinding(SearchForYZDrugsDialog target, View source) {
    this.target = target;

    // Every lookup throws if its id is absent from the layout or the view is not of the requested
    // class, so a layout change shows up here at bind time rather than later as a null field.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.etSupervisor = Utils.findRequiredViewAsType(source, R.id.et_supervisor, "field 'etSupervisor'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.spRectification = Utils.findRequiredViewAsType(source, R.id.sp_rectification, "field 'spRectification'", FormSpinnerView.class);
    target.spReview = Utils.findRequiredViewAsType(source, R.id.sp_review, "field 'spReview'", FormSpinnerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForYZDrugsDialog target = this.target;
    // A second unbind throws; clearing target first means the binding holds no reference to the
    // dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.etSupervisor = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.spRectification = null;
    target.spReview = null;
    target.btnSearch = null;
  }
}
