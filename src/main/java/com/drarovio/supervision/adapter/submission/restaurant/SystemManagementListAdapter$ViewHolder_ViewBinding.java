/*
 * Attaches the four view fields of the system-management row holder (three text rows and one image
 * strip) to the views in an inflated row by layout id. unbind() clears the holder reference, then
 * nulls the same four fields. A second call throws.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class SystemManagementListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemManagementListAdapter.ViewHolder target;

  @UiThread
  public SystemManagementListAdapter$ViewHolder_ViewBinding(SystemManagementListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class, so layout mismatches fail as soon as the holder is created.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemManagementListAdapter.ViewHolder target = this.target;
    // The null target is the only guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines mirror the four constructor lookups and must be kept in step with them.
    target.itemEnterprise = null;
    target.itemName = null;
    target.itemRemark = null;
    target.itemImgs = null;
  }
}
