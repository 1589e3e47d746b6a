/*
 * Wires the view fields of SearchForInstrumentDialog to the views in its layout, and clears them
 * again on unbind. Lookups start from the dialog window's decor view unless another root is given.
 * A missing id or a mismatched type throws at bind time, so the layout must hold all nine ids,
 * even for types that hide some fields.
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

public class SearchForInstrumentDialog_ViewBinding implements Unbinder {
  private SearchForInstrumentDialog target;

  @UiThread
  public SearchForInstrumentDialog_ViewBinding(SearchForInstrumentDialog target) {
    // Delegates with the decor view, which contains the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchForInstrumentDialog_ViewBinding(SearchForInstrumentDialog target, View source) {
    this.target = target;

    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etLicense = Utils.findRequiredViewAsType(source, R.id.et_license, "field 'etLicense'", FormEditView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'edName'", FormEditView.class);
    target.edBatchNumber = Utils.findRequiredViewAsType(source, R.id.et_batch_number, "field 'edBatchNumber'", FormEditView.class);
    target.edManufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'edManufacturer'", FormEditView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", FormTimeView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", FormTimeView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchForInstrumentDialog target = this.target;
    // Nulling target before the fields makes a repeated unbind fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the dialog no longer holds references to its views after unbind.
    target.btnClose = null;
    target.etEnterprise = null;
    target.etLicense = null;
    target.edName = null;
    target.edBatchNumber = null;
    target.edManufacturer = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.btnSearch = null;
  }
}
