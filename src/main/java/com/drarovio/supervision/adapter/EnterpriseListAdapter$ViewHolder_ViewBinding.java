/*
 * Connects an EnterpriseListAdapter row holder to the eighteen form fields of its inflated layout
 * and releases them on unbind. The constructor assigns each field by looking up its id in the
 * source view. unbind nulls the same fields so the holder keeps no views afterwards.
 */
package com.drarovio.supervision.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class EnterpriseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which marks this binding as spent.
   */
  private EnterpriseListAdapter.ViewHolder target;

  @UiThread
  public EnterpriseListAdapter$ViewHolder_ViewBinding(EnterpriseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. If an id is absent from the row layout, or the view is not a
    // FormTextView, the call throws with the quoted field description. The layout and the holder's
    // fields must therefore change together.
    target.enterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'enterpriseName'", FormTextView.class);
    target.socialCreditCode = Utils.findRequiredViewAsType(source, R.id.social_credit_code, "field 'socialCreditCode'", FormTextView.class);
    target.corporation = Utils.findRequiredViewAsType(source, R.id.corporation, "field 'corporation'", FormTextView.class);
    target.corporationPhone = Utils.findRequiredViewAsType(source, R.id.corporation_phone, "field 'corporationPhone'", FormTextView.class);
    target.chargePerson = Utils.findRequiredViewAsType(source, R.id.charge_person, "field 'chargePerson'", FormTextView.class);
    target.chargePersonPhone = Utils.findRequiredViewAsType(source, R.id.charge_person_phone, "field 'chargePersonPhone'", FormTextView.class);
    // The enterprisemanager and qualitydirector ids and field names are all lower case as written,
    // and each must match the layout and the holder exactly.
    target.enterprisemanager = Utils.findRequiredViewAsType(source, R.id.enterprisemanager, "field 'enterprisemanager'", FormTextView.class);
    target.qualitydirector = Utils.findRequiredViewAsType(source, R.id.qualitydirector, "field 'qualitydirector'", FormTextView.class);
    target.businessAddress = Utils.findRequiredViewAsType(source, R.id.business_address, "field 'businessAddress'", FormTextView.class);
    target.licenseNo = Utils.findRequiredViewAsType(source, R.id.license_no, "field 'licenseNo'", FormTextView.class);
    target.subBureauName = Utils.findRequiredViewAsType(source, R.id.sub_bureau_name, "field 'subBureauName'", FormTextView.class);
    target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", FormTextView.class);
    target.issueDepartment = Utils.findRequiredViewAsType(source, R.id.issue_department, "field 'issueDepartment'", FormTextView.class);
    target.issueUser = Utils.findRequiredViewAsType(source, R.id.issue_user, "field 'issueUser'", FormTextView.class);
    target.issueDate = Utils.findRequiredViewAsType(source, R.id.issue_date, "field 'issueDate'", FormTextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", FormTextView.class);
    target.produceType = Utils.findRequiredViewAsType(source, R.id.produce_type, "field 'produceType'", FormTextView.class);
    target.enterpriseStatus = Utils.findRequiredViewAsType(source, R.id.enterprise_status, "field 'enterpriseStatus'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added above needs a matching
    // line here, or the holder keeps that view after unbind.
    target.enterpriseName = null;
    target.socialCreditCode = null;
    target.corporation = null;
    target.corporationPhone = null;
    target.chargePerson = null;
    target.chargePersonPhone = null;
    target.enterprisemanager = null;
    target.qualitydirector = null;
    target.businessAddress = null;
    target.licenseNo = null;
    target.subBureauName = null;
    target.managerName = null;
    target.issueDepartment = null;
    target.issueUser = null;
    target.issueDate = null;
    target.expireDate = null;
    target.produceType = null;
    target.enterpriseStatus = null;
  }
}
