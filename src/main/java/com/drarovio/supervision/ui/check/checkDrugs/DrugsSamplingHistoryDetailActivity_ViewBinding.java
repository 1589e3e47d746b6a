/*
 * Connects each annotated view field of DrugsSamplingHistoryDetailActivity to the view with the
 * same id. The constructor looks up every id under a root view and assigns the result to the
 * activity's field, and unbind sets every one of those fields back to null. The one-argument
 * constructor uses the activity window's decor view as that root and delegates to the two-argument
 * one. Construction must come first; unbind may then run once, since a second call finds target
 * cleared and throws.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class DrugsSamplingHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set in the constructor and cleared by unbind,
   * which uses its null state to detect a repeated call.
   */
  private DrugsSamplingHistoryDetailActivity target;

  /**
   * Searches the whole window content, so the activity's content view must already be set, or the
   * required lookups below find nothing and throw.
   */
  @UiThread
  public DrugsSamplingHistoryDetailActivity_ViewBinding(
      DrugsSamplingHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same ids can be resolved inside a view other than the decor
   * view; every lookup is relative to source.
   */
  @UiThread
  public DrugsSamplingHistoryDetailActivity_ViewBinding(
      DrugsSamplingHistoryDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it to the given class. A missing
    // view, or one of another class, raises an exception whose message names the quoted field, so
    // a layout edit that drops or retypes a view fails here at binding time rather than later in
    // initData.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.itemFormCode = Utils.findRequiredViewAsType(source, R.id.item_form_code, "field 'itemFormCode'", FormTextView.class);
    target.itemTaskManger = Utils.findRequiredViewAsType(source, R.id.item_task_manger, "field 'itemTaskManger'", FormTextView.class);
    target.itemSubbureauName = Utils.findRequiredViewAsType(source, R.id.item_subbureau_name, "field 'itemSubbureauName'", FormTextView.class);
    target.itemEnterpriseName = Utils.findRequiredViewAsType(source, R.id.item_enterprise_name, "field 'itemEnterpriseName'", FormTextView.class);
    target.itemEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.item_enterprise_license, "field 'itemEnterpriseLicense'", FormTextView.class);
    target.itemEnterpriseContact = Utils.findRequiredViewAsType(source, R.id.item_enterprise_contact, "field 'itemEnterpriseContact'", FormTextView.class);
    target.itemEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.item_enterprise_phone, "field 'itemEnterprisePhone'", FormTextView.class);
    target.itemEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.item_enterprise_postcode, "field 'itemEnterprisePostcode'", FormTextView.class);
    target.itemGenericName = Utils.findRequiredViewAsType(source, R.id.item_generic_name, "field 'itemGenericName'", FormTextView.class);
    target.itemBusinessName = Utils.findRequiredViewAsType(source, R.id.item_business_name, "field 'itemBusinessName'", FormTextView.class);
    target.itemManufacturer = Utils.findRequiredViewAsType(source, R.id.item_manufacturer, "field 'itemManufacturer'", FormTextView.class);
    target.itemManufacturerAddress = Utils.findRequiredViewAsType(source, R.id.item_manufacturer_address, "field 'itemManufacturerAddress'", FormTextView.class);
    target.itemPreparationSpec = Utils.findRequiredViewAsType(source, R.id.item_preparation_spec, "field 'itemPreparationSpec'", FormTextView.class);
    target.itemPackSpec = Utils.findRequiredViewAsType(source, R.id.item_pack_spec, "field 'itemPackSpec'", FormTextView.class);
    target.itemSampleBatch = Utils.findRequiredViewAsType(source, R.id.item_sample_batch, "field 'itemSampleBatch'", FormTextView.class);
    target.itemValidityPeriod = Utils.findRequiredViewAsType(source, R.id.item_validity_period, "field 'itemValidityPeriod'", FormTextView.class);
    target.itemApprovalNumber = Utils.findRequiredViewAsType(source, R.id.item_approval_number, "field 'itemApprovalNumber'", FormTextView.class);
    target.itemDurgsCategory = Utils.findRequiredViewAsType(source, R.id.item_durgs_category, "field 'itemDurgsCategory'", FormTextView.class);
    target.itemOuterPacking = Utils.findRequiredViewAsType(source, R.id.item_outer_packing, "field 'itemOuterPacking'", FormTextView.class);
    target.itemSampleLocation = Utils.findRequiredViewAsType(source, R.id.item_sample_location, "field 'itemSampleLocation'", FormTextView.class);
    target.itemTemperature = Utils.findRequiredViewAsType(source, R.id.item_temperature, "field 'itemTemperature'", FormTextView.class);
    target.itemHumidity = Utils.findRequiredViewAsType(source, R.id.item_humidity, "field 'itemHumidity'", FormTextView.class);
    target.itemSamplePacking = Utils.findRequiredViewAsType(source, R.id.item_sample_packing, "field 'itemSamplePacking'", FormTextView.class);
    target.itemSampleQuantity = Utils.findRequiredViewAsType(source, R.id.item_sample_quantity, "field 'itemSampleQuantity'", FormTextView.class);
    target.itemSiger = Utils.findRequiredViewAsType(source, R.id.item_siger, "field 'itemSiger'", FormTextView.class);
    target.itemTestCompany = Utils.findRequiredViewAsType(source, R.id.item_test_company, "field 'itemTestCompany'", FormTextView.class);
    target.itemTestSiger = Utils.findRequiredViewAsType(source, R.id.item_test_siger, "field 'itemTestSiger'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // MultiImageView is the only field bound to a type other than FormTextView, ImageButton or
    // TextView, so its layout element must be that custom class.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugsSamplingHistoryDetailActivity target = this.target;
    // Guards against a second unbind, since target is null only after an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard trips on any later call, while the local copy is
    // still used below.
    this.target = null;

    // Nulling each field drops the activity's references to the views; after this, activity code
    // that touches these fields gets null.
    target.btnBack = null;
    target.txtTitle = null;
    target.itemFormCode = null;
    target.itemTaskManger = null;
    target.itemSubbureauName = null;
    target.itemEnterpriseName = null;
    target.itemEnterpriseLicense = null;
    target.itemEnterpriseContact = null;
    target.itemEnterprisePhone = null;
    target.itemEnterprisePostcode = null;
    target.itemGenericName = null;
    target.itemBusinessName = null;
    target.itemManufacturer = null;
    target.itemManufacturerAddress = null;
    target.itemPreparationSpec = null;
    target.itemPackSpec = null;
    target.itemSampleBatch = null;
    target.itemValidityPeriod = null;
    target.itemApprovalNumber = null;
    target.itemDurgsCategory = null;
    target.itemOuterPacking = null;
    target.itemSampleLocation = null;
    target.itemTemperature = null;
    target.itemHumidity = null;
    target.itemSamplePacking = null;
    target.itemSampleQuantity = null;
    target.itemSiger = null;
    target.itemTestCompany = null;
    target.itemTestSiger = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
