/*
 * Wires the views of a sampling-inspection history detail screen into fields of
 * SamInsHistoryDetailActivity, then later clears those fields again through the ButterKnife
 * Unbinder contract. A constructor looks up every view by resource id in a given view tree, checks
 * its type and stores it straight into the matching field of the activity. The object keeps the
 * activity in target between the two phases. unbind must be called at most once after
 * construction, and it sets the same set of fields back to null.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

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

/**
 * Each field assignment here reaches directly into the activity, so every target field written
 * below must be visible from this package, and each field's declared type must accept the class
 * passed to its lookup.
 */
public class SamInsHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks this binding as
   * already cleared, which the guard in unbind relies on.
   */
  private SamInsHistoryDetailActivity target;

  /**
   * Convenience entry that uses the activity window's decor view as the lookup root, so the
   * activity's content layout must already be set, or the required lookups below will not find
   * their ids.
   */
  @UiThread
  public SamInsHistoryDetailActivity_ViewBinding(SamInsHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against whatever view tree is passed as source; every id below must exist somewhere
   * inside that tree, since no lookup here is optional.
   */
  @UiThread
  public SamInsHistoryDetailActivity_ViewBinding(SamInsHistoryDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id in source and casts it to
    // the given class, throwing an IllegalStateException that quotes the field description when
    // the id is absent or the view has another type, so one missing or mistyped view aborts the
    // whole binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.itemFormCode = Utils.findRequiredViewAsType(source, R.id.item_form_code, "field 'itemFormCode'", FormTextView.class);
    target.itemTaskType = Utils.findRequiredViewAsType(source, R.id.item_task_type, "field 'itemTaskType'", FormTextView.class);
    // The lookup goes by the resource id item_task_manger, not by the field name itemTaskManager,
    // so the layout must carry exactly that id spelling for this line to succeed.
    target.itemTaskManager = Utils.findRequiredViewAsType(source, R.id.item_task_manger, "field 'itemTaskManager'", FormTextView.class);
    target.itemEnterpriseAreaType = Utils.findRequiredViewAsType(source, R.id.item_enterprise_areaType, "field 'itemEnterpriseAreaType'", FormTextView.class);
    target.itemEnterpriseName = Utils.findRequiredViewAsType(source, R.id.item_enterprise_name, "field 'itemEnterpriseName'", FormTextView.class);
    target.itemEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.item_enterprise_address, "field 'itemEnterpriseAddress'", FormTextView.class);
    target.itemEnterpriseCorporation = Utils.findRequiredViewAsType(source, R.id.item_enterprise_corporation, "field 'itemEnterpriseCorporation'", FormTextView.class);
    target.itemEnterpriseSales = Utils.findRequiredViewAsType(source, R.id.item_enterprise_sales, "field 'itemEnterpriseSales'", FormTextView.class);
    target.itemEnterpriseLicenseNO = Utils.findRequiredViewAsType(source, R.id.item_enterprise_licenseNO, "field 'itemEnterpriseLicenseNO'", FormTextView.class);
    target.itemEnterpriseContactName = Utils.findRequiredViewAsType(source, R.id.item_enterprise_contactName, "field 'itemEnterpriseContactName'", FormTextView.class);
    target.itemEnterpriseContactPhone = Utils.findRequiredViewAsType(source, R.id.item_enterprise_contactPhone, "field 'itemEnterpriseContactPhone'", FormTextView.class);
    target.itemEnterpriseFax = Utils.findRequiredViewAsType(source, R.id.item_enterprise_fax, "field 'itemEnterpriseFax'", FormTextView.class);
    target.itemEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.item_enterprise_postcode, "field 'itemEnterprisePostcode'", FormTextView.class);
    target.itemEnterpriseLocation = Utils.findRequiredViewAsType(source, R.id.item_enterprise_location, "field 'itemEnterpriseLocation'", FormTextView.class);
    // From here the sample-related rows are bound; like the enterprise rows above, all are read as
    // FormTextView, so replacing any of these layout elements with another view class makes the
    // cast in its lookup fail.
    target.itemSampleSource = Utils.findRequiredViewAsType(source, R.id.item_sample_source, "field 'itemSampleSource'", FormTextView.class);
    target.itemSampleAttribute = Utils.findRequiredViewAsType(source, R.id.item_sample_attribute, "field 'itemSampleAttribute'", FormTextView.class);
    target.itemSampleType = Utils.findRequiredViewAsType(source, R.id.item_sample_type, "field 'itemSampleType'", FormTextView.class);
    target.itemSampleName = Utils.findRequiredViewAsType(source, R.id.item_sample_name, "field 'itemSampleName'", FormTextView.class);
    target.itemSampleTrademark = Utils.findRequiredViewAsType(source, R.id.item_sample_trademark, "field 'itemSampleTrademark'", FormTextView.class);
    target.itemSampleDate = Utils.findRequiredViewAsType(source, R.id.item_sample_date, "field 'itemSampleDate'", FormTextView.class);
    target.itemSampleSpec = Utils.findRequiredViewAsType(source, R.id.item_sample_spec, "field 'itemSampleSpec'", FormTextView.class);
    target.itemSampleBatchno = Utils.findRequiredViewAsType(source, R.id.item_sample_batchno, "field 'itemSampleBatchno'", FormTextView.class);
    target.itemSampleExpiredTime = Utils.findRequiredViewAsType(source, R.id.item_sample_expiredTime, "field 'itemSampleExpiredTime'", FormTextView.class);
    target.itemSampleStandard = Utils.findRequiredViewAsType(source, R.id.item_sample_standard, "field 'itemSampleStandard'", FormTextView.class);
    target.itemSampleQlevel = Utils.findRequiredViewAsType(source, R.id.item_sample_qlevel, "field 'itemSampleQlevel'", FormTextView.class);
    target.itemSampleProductLicenseNO = Utils.findRequiredViewAsType(source, R.id.item_sample_productLicenseNO, "field 'itemSampleProductLicenseNO'", FormTextView.class);
    target.itemSamplePrice = Utils.findRequiredViewAsType(source, R.id.item_sample_price, "field 'itemSamplePrice'", FormTextView.class);
    target.itemSampleIsExports = Utils.findRequiredViewAsType(source, R.id.item_sample_isExports, "field 'itemSampleIsExports'", FormTextView.class);
    target.itemSampleBaseCount = Utils.findRequiredViewAsType(source, R.id.item_sample_baseCount, "field 'itemSampleBaseCount'", FormTextView.class);
    target.itemSampleSampleCount = Utils.findRequiredViewAsType(source, R.id.item_sample_sampleCount, "field 'itemSampleSampleCount'", FormTextView.class);
    target.itemSampleBackupCount = Utils.findRequiredViewAsType(source, R.id.item_sample_backupCount, "field 'itemSampleBackupCount'", FormTextView.class);
    target.itemSampleSampleStyle = Utils.findRequiredViewAsType(source, R.id.item_sample_sampleStyle, "field 'itemSampleSampleStyle'", FormTextView.class);
    target.itemSamplePackageType = Utils.findRequiredViewAsType(source, R.id.item_sample_packageType, "field 'itemSamplePackageType'", FormTextView.class);
    target.itemSampleProductName = Utils.findRequiredViewAsType(source, R.id.item_sample_productName, "field 'itemSampleProductName'", FormTextView.class);
    target.itemSampleProductTel = Utils.findRequiredViewAsType(source, R.id.item_sample_productTel, "field 'itemSampleProductTel'", FormTextView.class);
    target.itemSampleProductAddress = Utils.findRequiredViewAsType(source, R.id.item_sample_productAddress, "field 'itemSampleProductAddress'", FormTextView.class);
    target.itemSampleSaveCondition = Utils.findRequiredViewAsType(source, R.id.item_sample_saveCondition, "field 'itemSampleSaveCondition'", FormTextView.class);
    target.itemSampleSendTime = Utils.findRequiredViewAsType(source, R.id.item_sample_sendTime, "field 'itemSampleSendTime'", FormTextView.class);
    target.itemSampleSendAddress = Utils.findRequiredViewAsType(source, R.id.item_sample_sendAddress, "field 'itemSampleSendAddress'", FormTextView.class);
    target.itemSamplePackage = Utils.findRequiredViewAsType(source, R.id.item_sample_package, "field 'itemSamplePackage'", FormTextView.class);
    target.itemSampleSampleMothed = Utils.findRequiredViewAsType(source, R.id.item_sample_sampleMothed, "field 'itemSampleSampleMothed'", FormTextView.class);
    // The subbureau rows follow the same pattern; the ids item_subbureau_addrress and the field
    // itemSubbureauAddrress are used as spelled, and the id must match the layout letter for
    // letter.
    target.itemSubbureauName = Utils.findRequiredViewAsType(source, R.id.item_subbureau_name, "field 'itemSubbureauName'", FormTextView.class);
    target.itemSubbureauAddrress = Utils.findRequiredViewAsType(source, R.id.item_subbureau_addrress, "field 'itemSubbureauAddrress'", FormTextView.class);
    target.itemSubbureauContactName = Utils.findRequiredViewAsType(source, R.id.item_subbureau_contactName, "field 'itemSubbureauContactName'", FormTextView.class);
    target.itemSubbureauContactPhone = Utils.findRequiredViewAsType(source, R.id.item_subbureau_contactPhone, "field 'itemSubbureauContactPhone'", FormTextView.class);
    target.itemSubbureauFax = Utils.findRequiredViewAsType(source, R.id.item_subbureau_fax, "field 'itemSubbureauFax'", FormTextView.class);
    target.itemSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.item_subbureau_postcode, "field 'itemSubbureauPostcode'", FormTextView.class);
    target.itemSiger = Utils.findRequiredViewAsType(source, R.id.item_siger, "field 'itemSiger'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    // Unlike the rows above, this binds a MultiImageView, and its id item_imgs does not follow the
    // field name multiImages, so a search by field name will not find the layout element.
    target.multiImages = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'multiImages'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamInsHistoryDetailActivity target = this.target;
    // A second call finds target already null and fails fast rather than silently doing nothing,
    // so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even if a later step threw, a repeated
    // call would still hit the guard above.
    this.target = null;

    // Every field assigned in the constructor is reset here in the same order; a view added to the
    // constructor also needs a matching line in this list, or the activity keeps holding it after
    // unbind.
    target.btnBack = null;
    target.txtTitle = null;
    target.itemFormCode = null;
    target.itemTaskType = null;
    target.itemTaskManager = null;
    target.itemEnterpriseAreaType = null;
    target.itemEnterpriseName = null;
    target.itemEnterpriseAddress = null;
    target.itemEnterpriseCorporation = null;
    target.itemEnterpriseSales = null;
    target.itemEnterpriseLicenseNO = null;
    target.itemEnterpriseContactName = null;
    target.itemEnterpriseContactPhone = null;
    target.itemEnterpriseFax = null;
    target.itemEnterprisePostcode = null;
    target.itemEnterpriseLocation = null;
    target.itemSampleSource = null;
    target.itemSampleAttribute = null;
    target.itemSampleType = null;
    target.itemSampleName = null;
    target.itemSampleTrademark = null;
    target.itemSampleDate = null;
    target.itemSampleSpec = null;
    target.itemSampleBatchno = null;
    target.itemSampleExpiredTime = null;
    target.itemSampleStandard = null;
    target.itemSampleQlevel = null;
    target.itemSampleProductLicenseNO = null;
    target.itemSamplePrice = null;
    target.itemSampleIsExports = null;
    target.itemSampleBaseCount = null;
    target.itemSampleSampleCount = null;
    target.itemSampleBackupCount = null;
    target.itemSampleSampleStyle = null;
    target.itemSamplePackageType = null;
    target.itemSampleProductName = null;
    target.itemSampleProductTel = null;
    target.itemSampleProductAddress = null;
    target.itemSampleSaveCondition = null;
    target.itemSampleSendTime = null;
    target.itemSampleSendAddress = null;
    target.itemSamplePackage = null;
    target.itemSampleSampleMothed = null;
    target.itemSubbureauName = null;
    target.itemSubbureauAddrress = null;
    target.itemSubbureauContactName = null;
    target.itemSubbureauContactPhone = null;
    target.itemSubbureauFax = null;
    target.itemSubbureauPostcode = null;
    target.itemSiger = null;
    target.itemRemark = null;
    target.multiImages = null;
  }
}
