/*
 * Attaches the ten views of CommissionedListAdapter.ViewHolder (eight FormTextViews, a
 * MultiImageView2 and the trustee-detail Button) to a row view, found by id, and detaches them in
 * unbind. Construction and unbind pair up per instance. The constructor records the target; unbind
 * takes it, clears the record, then nulls each field the constructor set.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class CommissionedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and null afterwards, which makes a
   * repeated unbind throw.
   */
  private CommissionedListAdapter.ViewHolder target;

  @UiThread
  public CommissionedListAdapter$ViewHolder_ViewBinding(CommissionedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every field uses a required lookup. A layout missing any of these ids, or holding a view of
    // another type under one, fails as soon as the row is bound rather than later in
    // onBindViewHolder.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemTrusteeName = Utils.findRequiredViewAsType(source, R.id.item_trustee_name, "field 'itemTrusteeName'", FormTextView.class);
    target.itemSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.item_social_credit_code, "field 'itemSocialCreditCode'", FormTextView.class);
    target.itemLicense = Utils.findRequiredViewAsType(source, R.id.item_license, "field 'itemLicense'", FormTextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", FormTextView.class);
    target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", FormTextView.class);
    target.itemContactPhone = Utils.findRequiredViewAsType(source, R.id.item_contact_phone, "field 'itemContactPhone'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
    // The button is cast to android.widget.Button. The adapter attaches its click handler to this
    // view, not to the whole row.
    target.btnTrusteeDetail = Utils.findRequiredViewAsType(source, R.id.btn_trustee_detail, "field 'btnTrusteeDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionedListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemTrusteeName = null;
    target.itemSocialCreditCode = null;
    target.itemLicense = null;
    target.itemAddress = null;
    target.itemContactName = null;
    target.itemContactPhone = null;
    target.itemImgs = null;
    target.btnTrusteeDetail = null;
  }
}
