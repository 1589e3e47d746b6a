/*
 * Binds each view field of a DrugsSamplingFormActivity to the view with the matching id in a given
 * hierarchy, and sets those fields back to null on unbind. The one-argument constructor searches
 * the activity's whole window. The two-argument one does the lookups, so it can also be pointed at
 * another root view. Binding must happen after the activity's layout is set, because every lookup
 * is required and throws if its view is missing or has another type. unbind may run only once; a
 * second call throws.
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
import com.drarovio.supervision.common.view.FormEditView;

/**
 * Holds the one activity it filled, so the same binding object is what later clears those fields.
 */
public class DrugsSamplingFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind sets it to null, and a repeated unbind is detected
   * that way.
   */
  private DrugsSamplingFormActivity target;

  @UiThread
  public DrugsSamplingFormActivity_ViewBinding(DrugsSamplingFormActivity target) {
    // The decor view is the root of the activity window, so each id below is searched across all
    // of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugsSamplingFormActivity_ViewBinding(DrugsSamplingFormActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message thrown when the id is absent or
    // the view cannot be cast, so a layout change names the field that broke.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    // Form inputs must be declared in the layout as FormEditView with these ids. Otherwise binding
    // stops at that line and the later fields stay unassigned.
    target.etFormCode = Utils.findRequiredViewAsType(source, R.id.et_form_code, "field 'etFormCode'", FormEditView.class);
    target.etGenericName = Utils.findRequiredViewAsType(source, R.id.et_generic_name, "field 'etGenericName'", FormEditView.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_business_name, "field 'etBusinessName'", FormEditView.class);
    target.etManufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'etManufacturer'", FormEditView.class);
    target.etManufacturerAddress = Utils.findRequiredViewAsType(source, R.id.et_manufacturer_address, "field 'etManufacturerAddress'", FormEditView.class);
    target.etPreparationSpec = Utils.findRequiredViewAsType(source, R.id.et_preparation_spec, "field 'etPreparationSpec'", FormEditView.class);
    target.etPackSpec = Utils.findRequiredViewAsType(source, R.id.et_pack_spec, "field 'etPackSpec'", FormEditView.class);
    target.etSampleBatch = Utils.findRequiredViewAsType(source, R.id.et_sample_batch, "field 'etSampleBatch'", FormEditView.class);
    target.etValidityPeriod = Utils.findRequiredViewAsType(source, R.id.et_validity_period, "field 'etValidityPeriod'", FormEditView.class);
    target.etApprovalNumber = Utils.findRequiredViewAsType(source, R.id.et_approval_number, "field 'etApprovalNumber'", FormEditView.class);
    // RecyclerViews are only found and cast here. No layout manager or adapter is set, so the
    // activity must attach those before the lists show anything.
    target.rvSampleTypes1 = Utils.findRequiredViewAsType(source, R.id.rv_sample_types1, "field 'rvSampleTypes1'", RecyclerView.class);
    target.rvSampleTypes2 = Utils.findRequiredViewAsType(source, R.id.rv_sample_types2, "field 'rvSampleTypes2'", RecyclerView.class);
    target.rvSampleTypes3 = Utils.findRequiredViewAsType(source, R.id.rv_sample_types3, "field 'rvSampleTypes3'", RecyclerView.class);
    target.rvSampleOuterPacking = Utils.findRequiredViewAsType(source, R.id.rv_sample_outer_packing, "field 'rvSampleOuterPacking'", RecyclerView.class);
    target.rvSampleLocation1 = Utils.findRequiredViewAsType(source, R.id.rv_sample_location1, "field 'rvSampleLocation1'", RecyclerView.class);
    target.rvSampleLocation2 = Utils.findRequiredViewAsType(source, R.id.rv_sample_location2, "field 'rvSampleLocation2'", RecyclerView.class);
    // Temperature and humidity are bound as FormEditView like the text inputs. Any number format
    // is left to the activity reading them.
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", FormEditView.class);
    target.etHumidity = Utils.findRequiredViewAsType(source, R.id.et_humidity, "field 'etHumidity'", FormEditView.class);
    target.rvSamplePacking = Utils.findRequiredViewAsType(source, R.id.rv_sample_packing, "field 'rvSamplePacking'", RecyclerView.class);
    target.etSampleQuantity = Utils.findRequiredViewAsType(source, R.id.et_sample_quantity, "field 'etSampleQuantity'", FormEditView.class);
    target.etEnterpriseContact = Utils.findRequiredViewAsType(source, R.id.et_enterprise_contact, "field 'etEnterpriseContact'", FormEditView.class);
    target.etEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'etEnterprisePhone'", FormEditView.class);
    target.etEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_postcode, "field 'etEnterprisePostcode'", FormEditView.class);
    target.etSiger = Utils.findRequiredViewAsType(source, R.id.et_siger, "field 'etSiger'", FormEditView.class);
    target.etTestSiger = Utils.findRequiredViewAsType(source, R.id.et_test_siger, "field 'etTestSiger'", FormEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", FormEditView.class);
    // The attachment list is bound from id rv_attach even though the field has another name. The
    // layout must keep that id.
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'attachRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the null check and the clearing below act on the same reference.
    DrugsSamplingFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above instead of clearing
    // again.
    this.target = null;

    // After this the activity's view fields are null, and any code that touches them later gets a
    // NullPointerException. The views can be collected once nothing else holds them.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.etFormCode = null;
    target.etGenericName = null;
    target.etBusinessName = null;
    target.etManufacturer = null;
    target.etManufacturerAddress = null;
    target.etPreparationSpec = null;
    target.etPackSpec = null;
    target.etSampleBatch = null;
    target.etValidityPeriod = null;
    target.etApprovalNumber = null;
    target.rvSampleTypes1 = null;
    target.rvSampleTypes2 = null;
    target.rvSampleTypes3 = null;
    target.rvSampleOuterPacking = null;
    target.rvSampleLocation1 = null;
    target.rvSampleLocation2 = null;
    target.etTemperature = null;
    target.etHumidity = null;
    target.rvSamplePacking = null;
    target.etSampleQuantity = null;
    target.etEnterpriseContact = null;
    target.etEnterprisePhone = null;
    target.etEnterprisePostcode = null;
    target.etSiger = null;
    target.etTestSiger = null;
    target.etRemark = null;
    target.attachRecyclerView = null;
  }
}
