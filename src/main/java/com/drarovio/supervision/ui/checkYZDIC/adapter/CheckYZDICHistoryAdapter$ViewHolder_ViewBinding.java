/*
 * Binds the eight views of a check history row to the fields of
 * CheckYZDICHistoryAdapter.ViewHolder and releases them again. The constructor looks up each view
 * by id inside the row's root view and casts it to the field's type. unbind clears the same eight
 * fields and may run only once per binding.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CheckYZDICHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckYZDICHistoryAdapter.ViewHolder target;

  @UiThread
  public CheckYZDICHistoryAdapter$ViewHolder_ViewBinding(CheckYZDICHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the inflated row or the view
    // is of another class. The quoted field name appears in that error, so a layout change that
    // drops one of these ids breaks binding of every row.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", FormTextView.class);
    target.itemSupervisor = Utils.findRequiredViewAsType(source, R.id.item_supervisor, "field 'itemSupervisor'", FormTextView.class);
    target.itemAttendant = Utils.findRequiredViewAsType(source, R.id.item_attendant, "field 'itemAttendant'", FormTextView.class);
    target.itemAttendantPhone = Utils.findRequiredViewAsType(source, R.id.item_attendant_phone, "field 'itemAttendantPhone'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.btnExam = Utils.findRequiredViewAsType(source, R.id.btn_exam, "field 'btnExam'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICHistoryAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding stops holding the
    // holder even if a later step fails.
    this.target = null;

    target.itemTitle = null;
    target.itemEnterprise = null;
    target.itemTime = null;
    target.itemSupervisor = null;
    target.itemAttendant = null;
    target.itemAttendantPhone = null;
    target.itemResult = null;
    target.btnExam = null;
  }
}
