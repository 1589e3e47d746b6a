/*
 * Looks up the twenty views of an employee card inside the item view and assigns them to the
 * matching EmployeeListHolder fields, each checked against its expected class. unbind() sets every
 * one of those fields back to null so the holder stops referencing the views.
 */
package com.drarovio.supervision.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class EmployeeListAdapter$EmployeeListHolder_ViewBinding implements Unbinder {
  private EmployeeListAdapter.EmployeeListHolder target;

  @UiThread
  public EmployeeListAdapter$EmployeeListHolder_ViewBinding(
      EmployeeListAdapter.EmployeeListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from item_employee or has a different view
    // class, so the layout must keep every id used here with the class named.
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.name, "field 'employeeName'", FormTextView.class);
    target.employeeEnterprise = Utils.findRequiredViewAsType(source, R.id.employee_enterprise, "field 'employeeEnterprise'", FormTextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", FormTextView.class);
    target.employeeType = Utils.findRequiredViewAsType(source, R.id.employee_type, "field 'employeeType'", FormTextView.class);
    target.IDNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'IDNumber'", FormTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", FormTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", FormTextView.class);
    target.profession = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'profession'", FormTextView.class);
    target.jkzID = Utils.findRequiredViewAsType(source, R.id.tv_jkzID, "field 'jkzID'", FormTextView.class);
    target.jkzUnit = Utils.findRequiredViewAsType(source, R.id.tv_jkzUnit, "field 'jkzUnit'", FormTextView.class);
    target.jkzEndtime = Utils.findRequiredViewAsType(source, R.id.tv_jkzEndtime, "field 'jkzEndtime'", FormTextView.class);
    // This is the only LinearLayout; EmployeeListAdapter shows or hides it as a whole for the
    // drug-related fields.
    target.layoutFordrug = Utils.findRequiredViewAsType(source, R.id.layout_fordrug, "field 'layoutFordrug'", LinearLayout.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'education'", FormTextView.class);
    target.major = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'major'", FormTextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'school'", FormTextView.class);
    target.zyzsType = Utils.findRequiredViewAsType(source, R.id.tv_zyzsType, "field 'zyzsType'", FormTextView.class);
    target.zyzsID = Utils.findRequiredViewAsType(source, R.id.tv_zyzsID, "field 'zyzsID'", FormTextView.class);
    target.zyzsStarttime = Utils.findRequiredViewAsType(source, R.id.tv_zyzsStarttime, "field 'zyzsStarttime'", FormTextView.class);
    target.zyzsEndtime = Utils.findRequiredViewAsType(source, R.id.tv_zyzsEndtime, "field 'zyzsEndtime'", FormTextView.class);
    // Assigned as MultiImageView2, which the adapter feeds with AttachInfo items and a click
    // listener.
    target.imgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'imgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeListAdapter.EmployeeListHolder target = this.target;
    // Calling unbind a second time fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field order here does not matter; each one is simply released.
    target.employeeName = null;
    target.employeeEnterprise = null;
    target.gender = null;
    target.employeeType = null;
    target.IDNumber = null;
    target.address = null;
    target.phone = null;
    target.profession = null;
    target.jkzID = null;
    target.jkzUnit = null;
    target.jkzEndtime = null;
    target.layoutFordrug = null;
    target.education = null;
    target.major = null;
    target.school = null;
    target.zyzsType = null;
    target.zyzsID = null;
    target.zyzsStarttime = null;
    target.zyzsEndtime = null;
    target.imgs = null;
  }
}
