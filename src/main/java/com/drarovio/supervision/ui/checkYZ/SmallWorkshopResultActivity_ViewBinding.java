/*
 * Performs the view binding for SmallWorkshopResultActivity: one constructor pass looks up each
 * view by id and writes it into the activity, and unbind later nulls the same fields through the
 * ButterKnife Unbinder interface. It binds the same ids to the same field names and types as the
 * small-catering binder in this document, so a layout change for one screen's ids must keep both
 * activities' fields compatible. The activity reference is kept in target between the two steps,
 * and unbind may run only once.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

public class SmallWorkshopResultActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private SmallWorkshopResultActivity target;

  /**
   * Uses the decor view of the activity window as the search root, which only contains the ids
   * after the activity's layout has been set.
   */
  @UiThread
  public SmallWorkshopResultActivity_ViewBinding(SmallWorkshopResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallWorkshopResultActivity_ViewBinding(SmallWorkshopResultActivity target, View source) {
    // Every lookup is required: a missing id or a view of the wrong class throws an
    // IllegalStateException naming the quoted field and stops the constructor at that line.
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.extrasLayout = Utils.findRequiredViewAsType(source, R.id.extras_layout, "field 'extrasLayout'", LinearLayout.class);
    target.extrasView = Utils.findRequiredViewAsType(source, R.id.extras_recyclerView, "field 'extrasView'", RecyclerView.class);
    // dealLayout and the two CheckBox fields are found by ids (layout_deal, isRectification,
    // isInvestigation) that do not repeat the field names, so the layout has to keep these exact
    // ids.
    target.dealLayout = Utils.findRequiredViewAsType(source, R.id.layout_deal, "field 'dealLayout'", LinearLayout.class);
    target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.isRectification, "field 'cbIsRectification'", CheckBox.class);
    target.cbInvestigation = Utils.findRequiredViewAsType(source, R.id.isInvestigation, "field 'cbInvestigation'", CheckBox.class);
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.edit_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_attendantPhone, "field 'editPhone'", FormEditView.class);
    // editOpinion receives a FormTextView from check_opinion, so the element with that id must be
    // a FormTextView or this cast fails.
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.check_opinion, "field 'editOpinion'", FormTextView.class);
    target.btnDetermination = Utils.findRequiredViewAsType(source, R.id.check_determination, "field 'btnDetermination'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signatureLayout'", LinearLayout.class);
    target.managerSignatureRecyclerview = Utils.findRequiredViewAsType(source, R.id.manager_signature_recyclerview, "field 'managerSignatureRecyclerview'", RecyclerView.class);
    target.attendSignatureRecyclerview = Utils.findRequiredViewAsType(source, R.id.attend_signature_recyclerview, "field 'attendSignatureRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallWorkshopResultActivity target = this.target;
    // The guard relies on target being nulled by the first unbind, so a second call throws instead
    // of repeating the reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each field bound in the constructor so the activity holds no view after unbind; keep
    // this list in step with the lookups above.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.extrasLayout = null;
    target.extrasView = null;
    target.dealLayout = null;
    target.cbIsRectification = null;
    target.cbInvestigation = null;
    target.editAttendant = null;
    target.editPhone = null;
    target.editOpinion = null;
    target.btnDetermination = null;
    target.mRecyclerView = null;
    target.attachRecyclerView = null;
    target.signatureLayout = null;
    target.managerSignatureRecyclerview = null;
    target.attendSignatureRecyclerview = null;
  }
}
