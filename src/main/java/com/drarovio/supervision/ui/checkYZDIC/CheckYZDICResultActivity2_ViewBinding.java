/*
 * Binds the view fields of CheckYZDICResultActivity2 to their layout views and clears them again.
 * It uses the same decor-view default, required-view lookups and single-use unbind as the history
 * detail binding.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;

public class CheckYZDICResultActivity2_ViewBinding implements Unbinder {
  private CheckYZDICResultActivity2 target;

  @UiThread
  public CheckYZDICResultActivity2_ViewBinding(CheckYZDICResultActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICResultActivity2_ViewBinding(CheckYZDICResultActivity2 target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The confirm field is bound to the shared btn_right id and typed as TextView, so that header
    // view must be a TextView or a subclass.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.result_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.result_attendantPhone, "field 'editPhone'", FormEditView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.result_no_content, "field 'noContent'", TextView.class);
    // The punishment, rectification, success and fail flags are bound as CheckBox views, and a
    // layout that changes any of these ids to another widget type fails the cast check at bind
    // time.
    target.cbIsPunishment = Utils.findRequiredViewAsType(source, R.id.result_isPunish, "field 'cbIsPunishment'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.result_isRef, "field 'cbIsRectification'", CheckBox.class);
    // The rectification date is bound as a plain TextView, unlike the attendant and phone fields,
    // which are FormEditView.
    target.rectificationDate = Utils.findRequiredViewAsType(source, R.id.result_rectification_date, "field 'rectificationDate'", TextView.class);
    target.cbCheckSuccess = Utils.findRequiredViewAsType(source, R.id.result_check_success, "field 'cbCheckSuccess'", CheckBox.class);
    target.cbCheckFail = Utils.findRequiredViewAsType(source, R.id.result_check_fail, "field 'cbCheckFail'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICResultActivity2 target = this.target;
    // As in the other binding, a repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields assigned in the constructor are cleared, one for one.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.editAttendant = null;
    target.editPhone = null;
    target.noContent = null;
    target.cbIsPunishment = null;
    target.mRecyclerView = null;
    target.attachRecyclerView = null;
    target.cbIsRectification = null;
    target.rectificationDate = null;
    target.cbCheckSuccess = null;
    target.cbCheckFail = null;
  }
}
