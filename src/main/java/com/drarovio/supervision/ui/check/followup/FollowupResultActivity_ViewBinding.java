/*
 * Binds the twelve views of the follow-up result screen onto the activity's fields and nulls them
 * on unbind. Create it only after the activity's layout is set, since every lookup runs against
 * the window's view tree. Call unbind once.
 */
package com.drarovio.supervision.ui.check.followup;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

public class FollowupResultActivity_ViewBinding implements Unbinder {
  private FollowupResultActivity target;

  @UiThread
  public FollowupResultActivity_ViewBinding(FollowupResultActivity target) {
    // Using the decor view lets lookups reach any view in the content layout, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowupResultActivity_ViewBinding(FollowupResultActivity target, View source) {
    // The target is kept so that unbind can clear the same activity's fields later.
    this.target = target;

    // Each lookup fails with a message naming the field when the id is absent or the view has
    // another class.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The confirm control is the TextView with id btn_right; the activity relabels it as the
    // submit button in initData.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.tvFollowupDate = Utils.findRequiredViewAsType(source, R.id.tv_followup_date, "field 'tvFollowupDate'", FormTimeView.class);
    target.etAttendant = Utils.findRequiredViewAsType(source, R.id.et_attendant, "field 'etAttendant'", FormEditView.class);
    target.etAttendantPhone = Utils.findRequiredViewAsType(source, R.id.et_attendantPhone, "field 'etAttendantPhone'", FormEditView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", FormTimeView.class);
    target.tvDeadlineDate = Utils.findRequiredViewAsType(source, R.id.tv_deadline_date, "field 'tvDeadlineDate'", FormTimeView.class);
    target.etRectification = Utils.findRequiredViewAsType(source, R.id.et_rectification, "field 'etRectification'", FormEditView.class);
    target.etNewproblem = Utils.findRequiredViewAsType(source, R.id.et_newproblem, "field 'etNewproblem'", FormEditView.class);
    // Only the "yes" radio buttons are bound; the activity sends their checked state as
    // is_complete and is_fact.
    target.rbRectificationYes = Utils.findRequiredViewAsType(source, R.id.rb_rectification_yes, "field 'rbRectificationYes'", RadioButton.class);
    target.rbResultYes = Utils.findRequiredViewAsType(source, R.id.rb_result_yes, "field 'rbResultYes'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupResultActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the layout can be
    // released while the activity object lives on.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.tvFollowupDate = null;
    target.etAttendant = null;
    target.etAttendantPhone = null;
    target.tvDeliveryDate = null;
    target.tvDeadlineDate = null;
    target.etRectification = null;
    target.etNewproblem = null;
    target.rbRectificationYes = null;
    target.rbResultYes = null;
  }
}
