/*
 * Binds each widget of the cosmetics sampling form screen to its field on
 * CosmeticsSamplingFormActivity, and later releases those views. A constructor looks up every view
 * by resource id under a root view and assigns it to the matching activity field. unbind then
 * nulls those same fields and drops the reference to the activity. The only state is the target
 * reference, which the constructor sets and unbind clears, so unbind may be called only once per
 * binding.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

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
import com.drarovio.supervision.common.view.FormTimeView;

/**
 * Implements butterknife's Unbinder, so the owner can keep this object and call unbind when the
 * activity should stop referencing its views.
 */
public class CosmeticsSamplingFormActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind, and a null
   * value marks the binding as already cleared.
   */
  private CosmeticsSamplingFormActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the activity's
   * whole view tree; the content view must already be set, or the lookups fail.
   */
  @UiThread
  public CosmeticsSamplingFormActivity_ViewBinding(CosmeticsSamplingFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in the listed order, looking each id up under source; findRequiredViewAsType
   * throws if an id is absent or its view is not of the given class, so one bad view aborts the
   * constructor with the earlier fields already set.
   */
  @UiThread
  public CosmeticsSamplingFormActivity_ViewBinding(CosmeticsSamplingFormActivity target,
      View source) {
    this.target = target;

    // The quoted text only names the field in the exception message raised when the lookup fails;
    // it does not affect which view is found.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    // These ids must be declared in the layout as FormEditView or a subclass of it, or the type
    // check in the lookup fails.
    target.etFormCode = Utils.findRequiredViewAsType(source, R.id.et_form_code, "field 'etFormCode'", FormEditView.class);
    target.etSubbureauAddress = Utils.findRequiredViewAsType(source, R.id.et_subbureau_address, "field 'etSubbureauAddress'", FormEditView.class);
    target.etSubbureauContact = Utils.findRequiredViewAsType(source, R.id.et_subbureau_contact, "field 'etSubbureauContact'", FormEditView.class);
    target.etSubbureauPhone = Utils.findRequiredViewAsType(source, R.id.et_subbureau_phone, "field 'etSubbureauPhone'", FormEditView.class);
    target.etSubbureauFax = Utils.findRequiredViewAsType(source, R.id.et_subbureau_fax, "field 'etSubbureauFax'", FormEditView.class);
    target.etSubbureauPostcode = Utils.findRequiredViewAsType(source, R.id.et_subbureau_postcode, "field 'etSubbureauPostcode'", FormEditView.class);
    // Only the RecyclerView widgets are bound here; their adapters and layout managers are left to
    // the activity.
    target.rvEnterpriseTypes = Utils.findRequiredViewAsType(source, R.id.rv_enterprise_types, "field 'rvEnterpriseTypes'", RecyclerView.class);
    target.etEnterpriseContact = Utils.findRequiredViewAsType(source, R.id.et_enterprise_contact, "field 'etEnterpriseContact'", FormEditView.class);
    target.etEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.et_enterprise_phone, "field 'etEnterprisePhone'", FormEditView.class);
    target.etEnterpriseFax = Utils.findRequiredViewAsType(source, R.id.et_enterprise_fax, "field 'etEnterpriseFax'", FormEditView.class);
    target.etEnterprisePostcode = Utils.findRequiredViewAsType(source, R.id.et_enterprise_postcode, "field 'etEnterprisePostcode'", FormEditView.class);
    target.rvSampleLocation1 = Utils.findRequiredViewAsType(source, R.id.rv_sample_location1, "field 'rvSampleLocation1'", RecyclerView.class);
    target.rvSampleLocation2 = Utils.findRequiredViewAsType(source, R.id.rv_sample_location2, "field 'rvSampleLocation2'", RecyclerView.class);
    target.rvSampleCategory1 = Utils.findRequiredViewAsType(source, R.id.rv_sample_category1, "field 'rvSampleCategory1'", RecyclerView.class);
    target.rvSampleCategory2 = Utils.findRequiredViewAsType(source, R.id.rv_sample_category2, "field 'rvSampleCategory2'", RecyclerView.class);
    target.etSampleName = Utils.findRequiredViewAsType(source, R.id.et_sample_name, "field 'etSampleName'", FormEditView.class);
    target.etSampleBatch = Utils.findRequiredViewAsType(source, R.id.et_sample_batch, "field 'etSampleBatch'", FormEditView.class);
    // The two date fields are FormTimeView rather than FormEditView, so a layout change to either
    // id must keep that type.
    target.tvProductDate = Utils.findRequiredViewAsType(source, R.id.tv_product_date, "field 'tvProductDate'", FormTimeView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", FormTimeView.class);
    target.etApprovalNumber = Utils.findRequiredViewAsType(source, R.id.et_approval_number, "field 'etApprovalNumber'", FormEditView.class);
    target.etSampleQuantity = Utils.findRequiredViewAsType(source, R.id.et_sample_quantity, "field 'etSampleQuantity'", FormEditView.class);
    target.etPackSpec = Utils.findRequiredViewAsType(source, R.id.et_pack_spec, "field 'etPackSpec'", FormEditView.class);
    target.rvPackingCategory = Utils.findRequiredViewAsType(source, R.id.rv_packing_category, "field 'rvPackingCategory'", RecyclerView.class);
    target.rvSaveCondition = Utils.findRequiredViewAsType(source, R.id.rv_save_condition, "field 'rvSaveCondition'", RecyclerView.class);
    target.rvProducingArea = Utils.findRequiredViewAsType(source, R.id.rv_producing_area, "field 'rvProducingArea'", RecyclerView.class);
    // The field name etProductQuantit and the id et_product_quantit share this spelling, so
    // renaming one side alone breaks the binding.
    target.etProductQuantit = Utils.findRequiredViewAsType(source, R.id.et_product_quantit, "field 'etProductQuantit'", FormEditView.class);
    target.etManufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'etManufacturer'", FormEditView.class);
    target.etManufacturerAddress = Utils.findRequiredViewAsType(source, R.id.et_manufacturer_address, "field 'etManufacturerAddress'", FormEditView.class);
    target.etManufacturerPhone = Utils.findRequiredViewAsType(source, R.id.et_manufacturer_phone, "field 'etManufacturerPhone'", FormEditView.class);
    target.etManufacturerPostcode = Utils.findRequiredViewAsType(source, R.id.et_manufacturer_postcode, "field 'etManufacturerPostcode'", FormEditView.class);
    target.etManufacturerLicense = Utils.findRequiredViewAsType(source, R.id.et_manufacturer_license, "field 'etManufacturerLicense'", FormEditView.class);
    target.etCommissionedName = Utils.findRequiredViewAsType(source, R.id.et_commissioned_name, "field 'etCommissionedName'", FormEditView.class);
    target.etCommissionedAddress = Utils.findRequiredViewAsType(source, R.id.et_commissioned_address, "field 'etCommissionedAddress'", FormEditView.class);
    target.etHandover = Utils.findRequiredViewAsType(source, R.id.et_handover, "field 'etHandover'", FormEditView.class);
    target.etSiger = Utils.findRequiredViewAsType(source, R.id.et_siger, "field 'etSiger'", FormEditView.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", FormEditView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", FormEditView.class);
    // This is the only field whose name does not follow its id: attachRecyclerView is filled from
    // rv_attach.
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'attachRecyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper requires any subclass override to invoke this method, so the fields below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    CosmeticsSamplingFormActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call reaches the check above.
    this.target = null;

    // Nulls exactly the fields set in the constructor, so the activity holds none of the bound
    // views; code that reads them after unbind gets null.
    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.etFormCode = null;
    target.etSubbureauAddress = null;
    target.etSubbureauContact = null;
    target.etSubbureauPhone = null;
    target.etSubbureauFax = null;
    target.etSubbureauPostcode = null;
    target.rvEnterpriseTypes = null;
    target.etEnterpriseContact = null;
    target.etEnterprisePhone = null;
    target.etEnterpriseFax = null;
    target.etEnterprisePostcode = null;
    target.rvSampleLocation1 = null;
    target.rvSampleLocation2 = null;
    target.rvSampleCategory1 = null;
    target.rvSampleCategory2 = null;
    target.etSampleName = null;
    target.etSampleBatch = null;
    target.tvProductDate = null;
    target.tvExpirationDate = null;
    target.etApprovalNumber = null;
    target.etSampleQuantity = null;
    target.etPackSpec = null;
    target.rvPackingCategory = null;
    target.rvSaveCondition = null;
    target.rvProducingArea = null;
    target.etProductQuantit = null;
    target.etManufacturer = null;
    target.etManufacturerAddress = null;
    target.etManufacturerPhone = null;
    target.etManufacturerPostcode = null;
    target.etManufacturerLicense = null;
    target.etCommissionedName = null;
    target.etCommissionedAddress = null;
    target.etHandover = null;
    target.etSiger = null;
    target.etReceiver = null;
    target.etRemark = null;
    target.attachRecyclerView = null;
  }
}
