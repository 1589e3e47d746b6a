/*
 * Connects each view field of EnterpriseInfoFragment to its view inside a root view and clears
 * those fields again. The constructor looks up every id under source and casts it to the field's
 * type. unbind nulls the same fields, and the two lists must stay in step with the annotated
 * fields.
 */
package com.drarovio.supervision.ui.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class EnterpriseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound. Setting it to null marks the bindings as cleared, which unbind
   * checks.
   */
  private EnterpriseInfoFragment target;

  /**
   * This runs on the UI thread. ButterKnife's findRequiredViewAsType throws IllegalStateException
   * if an id is missing from source or has the wrong view type. The quoted field name appears in
   * that error.
   */
  @UiThread
  public EnterpriseInfoFragment_ViewBinding(EnterpriseInfoFragment target, View source) {
    this.target = target;

    target.enterprise_name = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterprise_name'", FormTextView.class);
    target.btn_edit_info = Utils.findRequiredViewAsType(source, R.id.btn_edit_info, "field 'btn_edit_info'", Button.class);
    target.social_creditCode = Utils.findRequiredViewAsType(source, R.id.social_credit_code, "field 'social_creditCode'", FormTextView.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.corporation, "field 'corporation'", FormTextView.class);
    target.corporation_phone = Utils.findRequiredViewAsType(source, R.id.corporation_phone, "field 'corporation_phone'", FormTextView.class);
    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", FormTextView.class);
    target.chargePersonPhone = Utils.findRequiredViewAsType(source, R.id.charge_person_phone, "field 'chargePersonPhone'", FormTextView.class);
    target.enterprisemanager = Utils.findRequiredViewAsType(source, R.id.enterprisemanager, "field 'enterprisemanager'", FormTextView.class);
    target.qualitydirector = Utils.findRequiredViewAsType(source, R.id.qualitydirector, "field 'qualitydirector'", FormTextView.class);
    target.bussiness_address = Utils.findRequiredViewAsType(source, R.id.bussiness_address, "field 'bussiness_address'", FormTextView.class);
    target.licenseNo = Utils.findRequiredViewAsType(source, R.id.license_no, "field 'licenseNo'", FormTextView.class);
    target.sub_bureau_name = Utils.findRequiredViewAsType(source, R.id.sub_bureau_name, "field 'sub_bureau_name'", FormTextView.class);
    target.manager_name = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'manager_name'", FormTextView.class);
    target.issue_department = Utils.findRequiredViewAsType(source, R.id.issue_department, "field 'issue_department'", FormTextView.class);
    target.issue_user = Utils.findRequiredViewAsType(source, R.id.issue_user, "field 'issue_user'", FormTextView.class);
    target.issue_date = Utils.findRequiredViewAsType(source, R.id.issue_date, "field 'issue_date'", FormTextView.class);
    target.expire_date = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expire_date'", FormTextView.class);
    target.business_format = Utils.findRequiredViewAsType(source, R.id.business_format, "field 'business_format'", FormTextView.class);
    target.btn_edit_bf = Utils.findRequiredViewAsType(source, R.id.btn_edit_bf, "field 'btn_edit_bf'", Button.class);
    // This is the only field bound as a LinearLayout; setText toggles it to show or hide the whole
    // dealing row.
    target.enterpriseDealingLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_dealing_layout, "field 'enterpriseDealingLayout'", LinearLayout.class);
    target.enterpriseDealing = Utils.findRequiredViewAsType(source, R.id.enterprise_dealing, "field 'enterpriseDealing'", FormTextView.class);
    target.btnEditDealing = Utils.findRequiredViewAsType(source, R.id.btn_edit_dealing, "field 'btnEditDealing'", Button.class);
    target.produce_type = Utils.findRequiredViewAsType(source, R.id.produce_type, "field 'produce_type'", FormTextView.class);
    target.quantization_level = Utils.findRequiredViewAsType(source, R.id.quantization_level, "field 'quantization_level'", FormTextView.class);
    target.enterprise_status = Utils.findRequiredViewAsType(source, R.id.enterprise_status, "field 'enterprise_status'", FormTextView.class);
    target.btn_edit_status = Utils.findRequiredViewAsType(source, R.id.btn_edit_status, "field 'btn_edit_status'", Button.class);
    target.enterprise_imgs = Utils.findRequiredViewAsType(source, R.id.enterprise_imgs, "field 'enterprise_imgs'", MultiImageView.class);
    target.btn_add_operator = Utils.findRequiredViewAsType(source, R.id.btn_add_operator, "field 'btn_add_operator'", Button.class);
    // The layout id recyclerView maps to the differently named field mRecyclerView, so renaming
    // either side means editing this line.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the fragment is released even though the local copy
    // is still used below.
    this.target = null;

    // Every view field is nulled so the fragment keeps no references to views from a torn-down
    // layout.
    target.enterprise_name = null;
    target.btn_edit_info = null;
    target.social_creditCode = null;
    target.corporation = null;
    target.corporation_phone = null;
    target.chargePerson = null;
    target.chargePersonPhone = null;
    target.enterprisemanager = null;
    target.qualitydirector = null;
    target.bussiness_address = null;
    target.licenseNo = null;
    target.sub_bureau_name = null;
    target.manager_name = null;
    target.issue_department = null;
    target.issue_user = null;
    target.issue_date = null;
    target.expire_date = null;
    target.business_format = null;
    target.btn_edit_bf = null;
    target.enterpriseDealingLayout = null;
    target.enterpriseDealing = null;
    target.btnEditDealing = null;
    target.produce_type = null;
    target.quantization_level = null;
    target.enterprise_status = null;
    target.btn_edit_status = null;
    target.enterprise_imgs = null;
    target.btn_add_operator = null;
    target.mRecyclerView = null;
  }
}
