/*
 * Binds the views of a check-result screen to fields of a CheckYZDICResultActivity, and later
 * clears them. The constructor looks up each view by resource id inside a source view, checks it
 * against the field's type, and stores it in the activity. unbind sets the same sixteen fields
 * back to null so the activity no longer holds view references. The one-argument form searches the
 * window's decor view, so it can only succeed after the activity's content layout has been set.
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

public class CheckYZDICResultActivity_ViewBinding implements Unbinder {
  private CheckYZDICResultActivity target;

  @UiThread
  public CheckYZDICResultActivity_ViewBinding(CheckYZDICResultActivity target) {
    // The decor view covers the whole window, so every id below must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICResultActivity_ViewBinding(CheckYZDICResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field description is used in that error message.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The btn_right header view is bound as a TextView, not a Button, and is kept as the screen's
    // confirm control.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_typeRecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
    target.basisRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_basisRecyclerView, "field 'basisRecyclerView'", RecyclerView.class);
    target.noContent = Utils.findRequiredViewAsType(source, R.id.result_no_content, "field 'noContent'", TextView.class);
    target.cbIsPunishment = Utils.findRequiredViewAsType(source, R.id.result_isPunish, "field 'cbIsPunishment'", CheckBox.class);
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.result_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.result_attendantPhone, "field 'editPhone'", FormEditView.class);
    target.editComments = Utils.findRequiredViewAsType(source, R.id.result_comments, "field 'editComments'", FormEditView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.result_isRef, "field 'cbIsRectification'", CheckBox.class);
    target.rectificationDate = Utils.findRequiredViewAsType(source, R.id.result_rectification_date, "field 'rectificationDate'", TextView.class);
    target.cbCheckSuccess = Utils.findRequiredViewAsType(source, R.id.result_check_success, "field 'cbCheckSuccess'", CheckBox.class);
    target.cbCheckFail = Utils.findRequiredViewAsType(source, R.id.result_check_fail, "field 'cbCheckFail'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICResultActivity target = this.target;
    // The target field doubles as the bound flag: after the first unbind it is null, so a second
    // call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding object keeps no hold on the activity once
    // unbinding has started.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.typeRecyclerView = null;
    target.basisRecyclerView = null;
    target.noContent = null;
    target.cbIsPunishment = null;
    target.editAttendant = null;
    target.editPhone = null;
    target.editComments = null;
    target.mRecyclerView = null;
    target.attachRecyclerView = null;
    target.cbIsRectification = null;
    target.rectificationDate = null;
    target.cbCheckSuccess = null;
    target.cbCheckFail = null;
  }
}
