/*
 * Connects the 44 @BindView fields of the sampling-history detail activity to their views and
 * later releases them. The constructor resolves each id under a root view and checks it against
 * the field's declared class, so initData can then write values into these fields. unbind() nulls
 * every field and the stored target, and a second call throws. A @BindView field added to the
 * activity needs a matching assignment here and a matching null in unbind, or it stays null or
 * keeps its view after unbind.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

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

public class CosmeticsSamplingHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays non-null from construction until unbind, which
   * then uses null to mark the binding as cleared.
   */
  private CosmeticsSamplingHistoryDetailActivity target;

  @UiThread
  public CosmeticsSamplingHistoryDetailActivity_ViewBinding(
      CosmeticsSamplingHistoryDetailActivity target) {
    // The window's decor view covers whatever content view the activity has set; if that layout is
    // not set yet, the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmeticsSamplingHistoryDetailActivity_ViewBinding(
      CosmeticsSamplingHistoryDetailActivity target, View source) {
    // Kept so unbind can reach the activity's fields later.
    this.target = target;

    // Each lookup is required: a missing id or a view of another class raises an exception that
    // quotes the field description, so the description should name the field it fills.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Ids are used exactly as spelled in the layout resources, such as item_subbureau_addrress and
    // item_product_quantit, and must keep matching those names.
    target.itemFormCode = Utils.findRequiredViewAsType(source, R.id.item_form_code, "field 'itemFormCode'", FormTextView.class);
    target.itemTaskSource = Utils.findRequiredViewAsType(source, R.id.item_task_source, "field 'itemTaskSource'", FormTextView.class);
    target.itemTaskManger = Utils.findRequiredViewAsType(source, R.id.item_task_manger, "field 'itemTaskManger'", FormTextView.class);
    target.itemSubbureauName = Utils.findRequiredViewAsType(source, R.id.item_subbureau_name, "field 'itemSubbureauName'", FormTextView.class);
    target.itemSubbureauAddrress = Utils.findRequiredViewAsType(source, R.id.item_subbureau_addrress, "field 'itemSubbureauAddrress'", FormTextView.class);
    target.itemSubbureauContact = Utils.findRequiredViewAsType(source, R.id.item_subbureau_contact, "field 'itemSubbureauContact'", FormTextView.class);
    target.itemSubbureauPhone = Utils.findRequiredViewAsType(source, R.id.item_subbureau_phone, "field 'itemSubbureauPhone'", FormTextView.class);
    target.itemSubbureauFax = Utils.findRequiredViewAsType(source, R.id.item_subbureau_fax, "field 'itemSubbureauFax'", FormTextView.class);
    target.itemSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.item_subbureau_postcode, "field 'itemSubbureauPostcode'", FormTextView.class);
    target.itemEnterpriseName = Utils.findRequiredViewAsType(source, R.id.item_enterprise_name, "field 'itemEnterpriseName'", FormTextView.class);
    target.itemEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.item_enterprise_address, "field 'itemEnterpriseAddress'", FormTextView.class);
    target.itemEnterpriseAreatype = Utils.findRequiredViewAsType(source, R.id.item_enterprise_areatype, "field 'itemEnterpriseAreatype'", FormTextView.class);
    target.itemEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.item_enterprise_license, "field 'itemEnterpriseLicense'", FormTextView.class);
    target.itemEnterpriseContact = Utils.findRequiredViewAsType(source, R.id.item_enterprise_contact, "field 'itemEnterpriseContact'", FormTextView.class);
    target.itemEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.item_enterprise_phone, "field 'itemEnterprisePhone'", FormTextView.class);
    target.itemEnterpriseFax = Utils.findRequiredViewAsType(source, R.id.item_enterprise_fax, "field 'itemEnterpriseFax'", FormTextView.class);
    target.itemEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.item_enterprise_postcode, "field 'itemEnterprisePostcode'", FormTextView.class);
    target.itemSampleName = Utils.findRequiredViewAsType(source, R.id.item_sample_name, "field 'itemSampleName'", FormTextView.class);
    target.itemSampleLocation = Utils.findRequiredViewAsType(source, R.id.item_sample_location, "field 'itemSampleLocation'", FormTextView.class);
    target.itemSampleCategory = Utils.findRequiredViewAsType(source, R.id.item_sample_category, "field 'itemSampleCategory'", FormTextView.class);
    target.itemSampleBatch = Utils.findRequiredViewAsType(source, R.id.item_sample_batch, "field 'itemSampleBatch'", FormTextView.class);
    target.itemProductDate = Utils.findRequiredViewAsType(source, R.id.item_product_date, "field 'itemProductDate'", FormTextView.class);
    target.itemExpirationDate = Utils.findRequiredViewAsType(source, R.id.item_expiration_date, "field 'itemExpirationDate'", FormTextView.class);
    target.itemApprovalNumber = Utils.findRequiredViewAsType(source, R.id.item_approval_number, "field 'itemApprovalNumber'", FormTextView.class);
    target.itemSampleQuantity = Utils.findRequiredViewAsType(source, R.id.item_sample_quantity, "field 'itemSampleQuantity'", FormTextView.class);
    target.itemPackSpecr = Utils.findRequiredViewAsType(source, R.id.item_pack_specr, "field 'itemPackSpecr'", FormTextView.class);
    target.itemPackingCategory = Utils.findRequiredViewAsType(source, R.id.item_packing_category, "field 'itemPackingCategory'", FormTextView.class);
    target.itemSaveCondition = Utils.findRequiredViewAsType(source, R.id.item_save_condition, "field 'itemSaveCondition'", FormTextView.class);
    target.itemProducingArea = Utils.findRequiredViewAsType(source, R.id.item_producing_area, "field 'itemProducingArea'", FormTextView.class);
    target.itemProductQuantit = Utils.findRequiredViewAsType(source, R.id.item_product_quantit, "field 'itemProductQuantit'", FormTextView.class);
    target.itemManufacturer = Utils.findRequiredViewAsType(source, R.id.item_manufacturer, "field 'itemManufacturer'", FormTextView.class);
    target.itemManufacturerAddress = Utils.findRequiredViewAsType(source, R.id.item_manufacturer_address, "field 'itemManufacturerAddress'", FormTextView.class);
    target.itemManufacturerPhone = Utils.findRequiredViewAsType(source, R.id.item_manufacturer_phone, "field 'itemManufacturerPhone'", FormTextView.class);
    target.itemManufacturerPostcode = Utils.findRequiredViewAsType(source, R.id.item_manufacturer_postcode, "field 'itemManufacturerPostcode'", FormTextView.class);
    target.itemManufacturerLicense = Utils.findRequiredViewAsType(source, R.id.item_manufacturer_license, "field 'itemManufacturerLicense'", FormTextView.class);
    target.itemCommissionedName = Utils.findRequiredViewAsType(source, R.id.item_commissioned_name, "field 'itemCommissionedName'", FormTextView.class);
    target.itemCommissionedAddress = Utils.findRequiredViewAsType(source, R.id.item_commissioned_address, "field 'itemCommissionedAddress'", FormTextView.class);
    target.itemHandover = Utils.findRequiredViewAsType(source, R.id.item_handover, "field 'itemHandover'", FormTextView.class);
    target.itemReceiver = Utils.findRequiredViewAsType(source, R.id.item_receiver, "field 'itemReceiver'", FormTextView.class);
    target.itemSiger = Utils.findRequiredViewAsType(source, R.id.item_siger, "field 'itemSiger'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // itemImgs is the only item field typed MultiImageView rather than FormTextView, so the layout
    // view with this id must be a MultiImageView for the class check to pass.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmeticsSamplingHistoryDetailActivity target = this.target;
    // The first unbind leaves target null, so any later call fails here instead of silently
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled, so the guard above holds even if
    // a later line fails.
    this.target = null;

    // Each field is nulled so the activity no longer holds views from its layout; code that
    // touches these fields after unbind sees null.
    target.btnBack = null;
    target.txtTitle = null;
    target.itemFormCode = null;
    target.itemTaskSource = null;
    target.itemTaskManger = null;
    target.itemSubbureauName = null;
    target.itemSubbureauAddrress = null;
    target.itemSubbureauContact = null;
    target.itemSubbureauPhone = null;
    target.itemSubbureauFax = null;
    target.itemSubbureauPostcode = null;
    target.itemEnterpriseName = null;
    target.itemEnterpriseAddress = null;
    target.itemEnterpriseAreatype = null;
    target.itemEnterpriseLicense = null;
    target.itemEnterpriseContact = null;
    target.itemEnterprisePhone = null;
    target.itemEnterpriseFax = null;
    target.itemEnterprisePostcode = null;
    target.itemSampleName = null;
    target.itemSampleLocation = null;
    target.itemSampleCategory = null;
    target.itemSampleBatch = null;
    target.itemProductDate = null;
    target.itemExpirationDate = null;
    target.itemApprovalNumber = null;
    target.itemSampleQuantity = null;
    target.itemPackSpecr = null;
    target.itemPackingCategory = null;
    target.itemSaveCondition = null;
    target.itemProducingArea = null;
    target.itemProductQuantit = null;
    target.itemManufacturer = null;
    target.itemManufacturerAddress = null;
    target.itemManufacturerPhone = null;
    target.itemManufacturerPostcode = null;
    target.itemManufacturerLicense = null;
    target.itemCommissionedName = null;
    target.itemCommissionedAddress = null;
    target.itemHandover = null;
    target.itemReceiver = null;
    target.itemSiger = null;
    target.itemRemark = null;
    // This list must name the same 44 fields as the constructor; any field left out keeps its view
    // after unbind.
    target.itemImgs = null;
  }
}
