/*
 * Looks up each view of the risk result screen by its id and stores it in the matching field of
 * HDRiskResultActivity, then clears those fields again on unbind. The one-argument constructor
 * passes the activity's window decor view as the root, so the layout must already be set. The
 * two-argument constructor does every lookup, and each lookup fails with an error naming the field
 * if the id is missing or the view has another type. Call unbind at most once per binding.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

public class HDRiskResultActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how a second unbind is detected.
   */
  private HDRiskResultActivity target;

  @UiThread
  public HDRiskResultActivity_ViewBinding(HDRiskResultActivity target) {
    // Searches the whole window, so every id below must exist in the content view already set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDRiskResultActivity_ViewBinding(HDRiskResultActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The right-hand title button is typed as TextView and bound to the confirm field.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mEName = Utils.findRequiredViewAsType(source, R.id.checkrr_result_ename, "field 'mEName'", FormTextView.class);
    target.mLastyearLevel = Utils.findRequiredViewAsType(source, R.id.checkrr_result_lastyearLevel, "field 'mLastyearLevel'", FormTextView.class);
    target.mStaticScore = Utils.findRequiredViewAsType(source, R.id.checkrr_result_staticscore, "field 'mStaticScore'", FormTextView.class);
    target.mDynamicScore = Utils.findRequiredViewAsType(source, R.id.checkrr_result_dynamicscore, "field 'mDynamicScore'", FormTextView.class);
    target.mRiskScore = Utils.findRequiredViewAsType(source, R.id.checkrr_result_riskscore, "field 'mRiskScore'", FormTextView.class);
    target.mRiskLevel = Utils.findRequiredViewAsType(source, R.id.checkrr_result_risklevel, "field 'mRiskLevel'", FormTextView.class);
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.checkrr_result_edit_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.checkrr_result_edit_attendant_phone, "field 'editPhone'", FormEditView.class);
    target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkrr_result_problemRecyclerView, "field 'questionRecyclerView'", RecyclerView.class);
    // Each of the three suggestion radio buttons gets its own field.
    target.rbRaise = Utils.findRequiredViewAsType(source, R.id.checkrr_result_suggest_raise, "field 'rbRaise'", RadioButton.class);
    target.rbStay = Utils.findRequiredViewAsType(source, R.id.checkrr_result_suggest_stay, "field 'rbStay'", RadioButton.class);
    target.rbDown = Utils.findRequiredViewAsType(source, R.id.checkrr_result_suggest_down, "field 'rbDown'", RadioButton.class);
    target.mNextyearLevel = Utils.findRequiredViewAsType(source, R.id.checkrr_result_nextyearLevel, "field 'mNextyearLevel'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDRiskResultActivity target = this.target;
    // A second unbind fails fast instead of nulling fields on an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity.
    this.target = null;

    // Dropping every view reference lets the views be released together with the activity's
    // layout.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mEName = null;
    target.mLastyearLevel = null;
    target.mStaticScore = null;
    target.mDynamicScore = null;
    target.mRiskScore = null;
    target.mRiskLevel = null;
    target.editAttendant = null;
    target.editPhone = null;
    target.questionRecyclerView = null;
    target.rbRaise = null;
    target.rbStay = null;
    target.rbDown = null;
    target.mNextyearLevel = null;
  }
}
