/*
 * Links each view field of InstrumentSamplingHistoryDetailActivity to the view with the matching
 * id, and later clears those links. The one-argument constructor searches the activity's whole
 * window. The two-argument constructor assigns every field from the root view it is given. unbind
 * sets the target and every field back to null, so an instance serves a single binding, and a
 * second unbind call throws instead of running again.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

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

public class InstrumentSamplingHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private InstrumentSamplingHistoryDetailActivity target;

  @UiThread
  public InstrumentSamplingHistoryDetailActivity_ViewBinding(InstrumentSamplingHistoryDetailActivity target) {
    // Uses the window's decor view as the search root so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentSamplingHistoryDetailActivity_ViewBinding(InstrumentSamplingHistoryDetailActivity target,
      View source) {
    // Stored so unbind can later reach the same activity's fields.
    this.target = target;

    // Each lookup finds the view by id under source and checks its class. If the id is absent or
    // the view has another type, it fails with an error naming the field from the quoted text, so
    // the layout and these fields must change together.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Form rows all share the FormTextView type; a row changed to another widget in the layout
    // must also change here and in the activity's field declaration.
    target.itemFormCode = Utils.findRequiredViewAsType(source, R.id.item_form_code, "field 'itemFormCode'", FormTextView.class);
    target.itemTaskManger = Utils.findRequiredViewAsType(source, R.id.item_task_manger, "field 'itemTaskManger'", FormTextView.class);
    target.itemEnterpriseType = Utils.findRequiredViewAsType(source, R.id.item_enterprise_type, "field 'itemEnterpriseType'", FormTextView.class);
    target.itemEnterpriseName = Utils.findRequiredViewAsType(source, R.id.item_enterprise_name, "field 'itemEnterpriseName'", FormTextView.class);
    target.itemEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.item_enterprise_license, "field 'itemEnterpriseLicense'", FormTextView.class);
    target.itemEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.item_enterprise_address, "field 'itemEnterpriseAddress'", FormTextView.class);
    target.itemEnterpriseCorporation = Utils.findRequiredViewAsType(source, R.id.item_enterprise_corporation, "field 'itemEnterpriseCorporation'", FormTextView.class);
    target.itemEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.item_enterprise_postcode, "field 'itemEnterprisePostcode'", FormTextView.class);
    target.itemEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.item_enterprise_phone, "field 'itemEnterprisePhone'", FormTextView.class);
    target.itemSampleName = Utils.findRequiredViewAsType(source, R.id.item_sample_name, "field 'itemSampleName'", FormTextView.class);
    target.itemSampleProductdate = Utils.findRequiredViewAsType(source, R.id.item_sample_productdate, "field 'itemSampleProductdate'", FormTextView.class);
    target.itemSampleBatchno = Utils.findRequiredViewAsType(source, R.id.item_sample_batchno, "field 'itemSampleBatchno'", FormTextView.class);
    target.itemSampleFactoryNumber = Utils.findRequiredViewAsType(source, R.id.item_sample_factory_number, "field 'itemSampleFactoryNumber'", FormTextView.class);
    target.itemSampleSpec = Utils.findRequiredViewAsType(source, R.id.item_sample_spec, "field 'itemSampleSpec'", FormTextView.class);
    target.itemSampleModel = Utils.findRequiredViewAsType(source, R.id.item_sample_model, "field 'itemSampleModel'", FormTextView.class);
    target.itemSampleCertificate = Utils.findRequiredViewAsType(source, R.id.item_sample_certificate, "field 'itemSampleCertificate'", FormTextView.class);
    target.itemSampleManufacturer = Utils.findRequiredViewAsType(source, R.id.item_sample_manufacturer, "field 'itemSampleManufacturer'", FormTextView.class);
    target.itemPurchaseQuantity = Utils.findRequiredViewAsType(source, R.id.item_purchase_quantity, "field 'itemPurchaseQuantity'", FormTextView.class);
    target.itemUsageQuantity = Utils.findRequiredViewAsType(source, R.id.item_usage_quantity, "field 'itemUsageQuantity'", FormTextView.class);
    target.itemQuantity = Utils.findRequiredViewAsType(source, R.id.item_quantity, "field 'itemQuantity'", FormTextView.class);
    target.itemInventoryQuantity = Utils.findRequiredViewAsType(source, R.id.item_inventory_quantity, "field 'itemInventoryQuantity'", FormTextView.class);
    target.itemLocation = Utils.findRequiredViewAsType(source, R.id.item_location, "field 'itemLocation'", FormTextView.class);
    target.itemSubbureauName = Utils.findRequiredViewAsType(source, R.id.item_subbureau_name, "field 'itemSubbureauName'", FormTextView.class);
    target.itemSubbureauAddrress = Utils.findRequiredViewAsType(source, R.id.item_subbureau_addrress, "field 'itemSubbureauAddrress'", FormTextView.class);
    target.itemSubbureauPhone = Utils.findRequiredViewAsType(source, R.id.item_subbureau_phone, "field 'itemSubbureauPhone'", FormTextView.class);
    target.itemSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.item_subbureau_postcode, "field 'itemSubbureauPostcode'", FormTextView.class);
    target.itemSiger = Utils.findRequiredViewAsType(source, R.id.item_siger, "field 'itemSiger'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // The image grid is the only MultiImageView; initData later gives it the attachment URLs and
    // the click handler.
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so the views below can still be reached.
    InstrumentSamplingHistoryDetailActivity target = this.target;
    // A second call finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this binding stops holding the activity as soon as unbinding
    // starts.
    this.target = null;

    // Dropping each view reference lets the activity's views be released; any later use of these
    // fields in the activity sees null.
    target.btnBack = null;
    target.txtTitle = null;
    target.itemFormCode = null;
    target.itemTaskManger = null;
    target.itemEnterpriseType = null;
    target.itemEnterpriseName = null;
    target.itemEnterpriseLicense = null;
    target.itemEnterpriseAddress = null;
    target.itemEnterpriseCorporation = null;
    target.itemEnterprisePostcode = null;
    target.itemEnterprisePhone = null;
    target.itemSampleName = null;
    target.itemSampleProductdate = null;
    target.itemSampleBatchno = null;
    target.itemSampleFactoryNumber = null;
    target.itemSampleSpec = null;
    target.itemSampleModel = null;
    target.itemSampleCertificate = null;
    target.itemSampleManufacturer = null;
    target.itemPurchaseQuantity = null;
    target.itemUsageQuantity = null;
    target.itemQuantity = null;
    target.itemInventoryQuantity = null;
    target.itemLocation = null;
    target.itemSubbureauName = null;
    target.itemSubbureauAddrress = null;
    target.itemSubbureauPhone = null;
    target.itemSubbureauPostcode = null;
    target.itemSiger = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
