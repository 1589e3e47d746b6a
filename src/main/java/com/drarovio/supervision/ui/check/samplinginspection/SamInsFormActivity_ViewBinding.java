/*
 * Looks up each widget of the sample-inspection form by resource id and stores it in the matching
 * field of a SamInsFormActivity, then clears those fields again in unbind. The one-argument
 * constructor searches the activity window's decor view and passes it to the two-argument
 * constructor. The two-argument constructor keeps the target until unbind sets it to null. The
 * activity's content must already be set when binding runs, because every lookup is required and
 * fails if its id is absent. Each field is paired with its own id, and the names do not always
 * match, e.g. nsAreaType reads ns_enterprise_area.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class SamInsFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. A null value is how unbind detects that the
   * bindings were already cleared.
   */
  private SamInsFormActivity target;

  @UiThread
  public SamInsFormActivity_ViewBinding(SamInsFormActivity target) {
    // The decor view is the root of the whole window, so the search covers the title bar widgets
    // and the form content alike. This only works after setContentView has placed the layout in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SamInsFormActivity_ViewBinding(SamInsFormActivity target, View source) {
    // Stored first so that unbind can later reach the same activity and null its fields.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class. The quoted "field 'btnBack'" text names the field in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_form_code, "field 'editCode'", EditText.class);
    // The field name and the id differ here (nsAreaType ↔ ns_enterprise_area). Renaming either
    // side requires updating this pairing.
    target.nsAreaType = Utils.findRequiredViewAsType(source, R.id.ns_enterprise_area, "field 'nsAreaType'", NiceSpinner.class);
    target.editContactName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_contactName, "field 'editContactName'", EditText.class);
    target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_contactPhone, "field 'editContactPhone'", EditText.class);
    target.editFax = Utils.findRequiredViewAsType(source, R.id.et_enterprise_fax, "field 'editFax'", EditText.class);
    target.editPostcode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_postcode, "field 'editPostcode'", EditText.class);
    target.editSales = Utils.findRequiredViewAsType(source, R.id.edit_enterprise_sales, "field 'editSales'", EditText.class);
    target.nsLocation = Utils.findRequiredViewAsType(source, R.id.ns_location, "field 'nsLocation'", NiceSpinner.class);
    target.editLocation = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'editLocation'", EditText.class);
    target.nsSampleSource = Utils.findRequiredViewAsType(source, R.id.ns_sample_source, "field 'nsSampleSource'", NiceSpinner.class);
    target.nsSampleAttribute = Utils.findRequiredViewAsType(source, R.id.ns_sample_attribute, "field 'nsSampleAttribute'", NiceSpinner.class);
    target.nsSampleType = Utils.findRequiredViewAsType(source, R.id.ns_sample_type, "field 'nsSampleType'", NiceSpinner.class);
    target.editSampleType = Utils.findRequiredViewAsType(source, R.id.edit_sample_type, "field 'editSampleType'", EditText.class);
    target.editSampleName = Utils.findRequiredViewAsType(source, R.id.edit_sample_name, "field 'editSampleName'", EditText.class);
    target.etSampleTrademark = Utils.findRequiredViewAsType(source, R.id.edit_sample_trademark, "field 'etSampleTrademark'", EditText.class);
    target.etSampleSpec = Utils.findRequiredViewAsType(source, R.id.edit_sample_spec, "field 'etSampleSpec'", EditText.class);
    target.nsSampleDate = Utils.findRequiredViewAsType(source, R.id.ns_sample_date, "field 'nsSampleDate'", NiceSpinner.class);
    target.txtSampleDate = Utils.findRequiredViewAsType(source, R.id.txt_sample_date, "field 'txtSampleDate'", TextView.class);
    target.etSampleBatchno = Utils.findRequiredViewAsType(source, R.id.edit_sample_batchno, "field 'etSampleBatchno'", EditText.class);
    target.etSampleExpiredTime = Utils.findRequiredViewAsType(source, R.id.edit_sample_expiredTime, "field 'etSampleExpiredTime'", EditText.class);
    target.etSampleQlevel = Utils.findRequiredViewAsType(source, R.id.edit_sample_qlevel, "field 'etSampleQlevel'", EditText.class);
    target.editSampleStandard = Utils.findRequiredViewAsType(source, R.id.edit_sample_standard, "field 'editSampleStandard'", EditText.class);
    target.etSampleProductLicenseno = Utils.findRequiredViewAsType(source, R.id.edit_sample_productLicenseno, "field 'etSampleProductLicenseno'", EditText.class);
    target.nsSampleIsExports = Utils.findRequiredViewAsType(source, R.id.ns_sample_isExports, "field 'nsSampleIsExports'", NiceSpinner.class);
    target.editSamplePrice = Utils.findRequiredViewAsType(source, R.id.edit_sample_price, "field 'editSamplePrice'", EditText.class);
    target.editSampleBaseCount = Utils.findRequiredViewAsType(source, R.id.edit_sample_baseCount, "field 'editSampleBaseCount'", EditText.class);
    target.editSampleSampleCount = Utils.findRequiredViewAsType(source, R.id.edit_sample_sampleCount, "field 'editSampleSampleCount'", EditText.class);
    target.editSampleBackupCount = Utils.findRequiredViewAsType(source, R.id.edit_sample_backupCount, "field 'editSampleBackupCount'", EditText.class);
    target.nsSampleStyle = Utils.findRequiredViewAsType(source, R.id.ns_sample_style, "field 'nsSampleStyle'", NiceSpinner.class);
    target.nsSamplePackageType = Utils.findRequiredViewAsType(source, R.id.ns_sample_packageType, "field 'nsSamplePackageType'", NiceSpinner.class);
    target.editSampleProductName = Utils.findRequiredViewAsType(source, R.id.edit_sample_productName, "field 'editSampleProductName'", EditText.class);
    target.editSampleProductContacts = Utils.findRequiredViewAsType(source, R.id.edit_sample_productContacts, "field 'editSampleProductContacts'", EditText.class);
    target.editSampleProductAddress = Utils.findRequiredViewAsType(source, R.id.edit_sample_productAddress, "field 'editSampleProductAddress'", EditText.class);
    target.nsSampleSaveCondition = Utils.findRequiredViewAsType(source, R.id.ns_sample_saveCondition, "field 'nsSampleSaveCondition'", NiceSpinner.class);
    target.editSampleSaveCondition = Utils.findRequiredViewAsType(source, R.id.edit_sample_saveCondition, "field 'editSampleSaveCondition'", EditText.class);
    target.txtSampleSendtime = Utils.findRequiredViewAsType(source, R.id.txt_sample_sendtime, "field 'txtSampleSendtime'", TextView.class);
    target.editSampleSendaddress = Utils.findRequiredViewAsType(source, R.id.edit_sample_sendaddress, "field 'editSampleSendaddress'", EditText.class);
    target.nsSamplePackage = Utils.findRequiredViewAsType(source, R.id.ns_sample_package, "field 'nsSamplePackage'", NiceSpinner.class);
    target.editSamplePackage = Utils.findRequiredViewAsType(source, R.id.edit_sample_package, "field 'editSamplePackage'", EditText.class);
    target.nsSampleMothed = Utils.findRequiredViewAsType(source, R.id.ns_sample_mothed, "field 'nsSampleMothed'", NiceSpinner.class);
    target.editSubbureauAddress = Utils.findRequiredViewAsType(source, R.id.et_subbureau_address, "field 'editSubbureauAddress'", EditText.class);
    // Another name/id mismatch: editSubbureauName is filled from the contactName id of the
    // sub-bureau section.
    target.editSubbureauName = Utils.findRequiredViewAsType(source, R.id.et_subbureau_contactName, "field 'editSubbureauName'", EditText.class);
    target.editSubbureauPhone = Utils.findRequiredViewAsType(source, R.id.et_subbureau_contactPhone, "field 'editSubbureauPhone'", EditText.class);
    target.editSubbureauFax = Utils.findRequiredViewAsType(source, R.id.et_subbureau_fax, "field 'editSubbureauFax'", EditText.class);
    target.editSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.et_subbureau_postcode, "field 'editSubbureauPostcode'", EditText.class);
    target.editSiger = Utils.findRequiredViewAsType(source, R.id.edit_sample_siger, "field 'editSiger'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_sample_remark, "field 'editRemark'", EditText.class);
    // Only the view is found here. Its layout manager and adapter are left to the activity.
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'attachRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SamInsFormActivity target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity no longer holds views
    // from its torn-down layout. A field added to the constructor but not to this list would stay
    // referenced after unbind.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.editCode = null;
    target.nsAreaType = null;
    target.editContactName = null;
    target.editContactPhone = null;
    target.editFax = null;
    target.editPostcode = null;
    target.editSales = null;
    target.nsLocation = null;
    target.editLocation = null;
    target.nsSampleSource = null;
    target.nsSampleAttribute = null;
    target.nsSampleType = null;
    target.editSampleType = null;
    target.editSampleName = null;
    target.etSampleTrademark = null;
    target.etSampleSpec = null;
    target.nsSampleDate = null;
    target.txtSampleDate = null;
    target.etSampleBatchno = null;
    target.etSampleExpiredTime = null;
    target.etSampleQlevel = null;
    target.editSampleStandard = null;
    target.etSampleProductLicenseno = null;
    target.nsSampleIsExports = null;
    target.editSamplePrice = null;
    target.editSampleBaseCount = null;
    target.editSampleSampleCount = null;
    target.editSampleBackupCount = null;
    target.nsSampleStyle = null;
    target.nsSamplePackageType = null;
    target.editSampleProductName = null;
    target.editSampleProductContacts = null;
    target.editSampleProductAddress = null;
    target.nsSampleSaveCondition = null;
    target.editSampleSaveCondition = null;
    target.txtSampleSendtime = null;
    target.editSampleSendaddress = null;
    target.nsSamplePackage = null;
    target.editSamplePackage = null;
    target.nsSampleMothed = null;
    target.editSubbureauAddress = null;
    target.editSubbureauName = null;
    target.editSubbureauPhone = null;
    target.editSubbureauFax = null;
    target.editSubbureauPostcode = null;
    target.editSiger = null;
    target.editRemark = null;
    target.attachRecyclerView = null;
  }
}
