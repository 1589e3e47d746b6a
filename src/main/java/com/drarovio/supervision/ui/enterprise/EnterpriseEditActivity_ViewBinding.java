/*
 * Fills the edit screen's twelve view fields by id, three header views and nine form rows, and
 * empties them on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so the form rows must be in the activity's content. Each lookup needs a view with that id
 * of the given type, and the quoted field name labels the error if not. unbind clears target
 * first, so a second call throws IllegalStateException instead of clearing twice.
 */
package com.drarovio.supervision.ui.enterprise;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

public class EnterpriseEditActivity_ViewBinding implements Unbinder {
  private EnterpriseEditActivity target;

  @UiThread
  public EnterpriseEditActivity_ViewBinding(EnterpriseEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseEditActivity_ViewBinding(EnterpriseEditActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.etEnterprise = Utils.findRequiredViewAsType(source, R.id.et_enterprise, "field 'etEnterprise'", FormEditView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", FormEditView.class);
    target.etSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", FormEditView.class);
    target.etLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_license_no, "field 'etLicenseNo'", FormEditView.class);
    target.etCorporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'etCorporation'", FormEditView.class);
    target.etCorporationPhone = Utils.findRequiredViewAsType(source, R.id.et_corporation_phone, "field 'etCorporationPhone'", FormEditView.class);
    // Field etManager is bound to the id et_enterprise_manager, so the field name and the id
    // differ here.
    target.etManager = Utils.findRequiredViewAsType(source, R.id.et_enterprise_manager, "field 'etManager'", FormEditView.class);
    // The quality director row is bound even when initData later hides it, so its id must still
    // exist in the layout.
    target.etQualityDirector = Utils.findRequiredViewAsType(source, R.id.et_quality_director, "field 'etQualityDirector'", FormEditView.class);
    target.etBusinessItem = Utils.findRequiredViewAsType(source, R.id.et_business_item, "field 'etBusinessItem'", FormEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.etEnterprise = null;
    target.etAddress = null;
    target.etSocialCreditCode = null;
    target.etLicenseNo = null;
    target.etCorporation = null;
    target.etCorporationPhone = null;
    target.etManager = null;
    target.etQualityDirector = null;
    target.etBusinessItem = null;
  }
}
