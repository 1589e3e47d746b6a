/*
 * Finds the sixteen views of SuperviseResultActivity under a root view, casts each to the type its
 * field expects, and assigns it. unbind clears the same sixteen fields again and forgets the
 * activity, so the activity's views can be released. The binding holds the activity only between
 * construction and unbind.
 */
package com.drarovio.supervision.ui.checkYZ;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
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

public class SuperviseResultActivity_ViewBinding implements Unbinder {
  private SuperviseResultActivity target;

  @UiThread
  public SuperviseResultActivity_ViewBinding(SuperviseResultActivity target) {
    // Using the window's decor view as the root lets the lookups search the whole activity layout,
    // so the activity's content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperviseResultActivity_ViewBinding(SuperviseResultActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is absent or the view is not of the requested type, the
    // lookup throws and names the field, so a layout change that drops one of these ids fails here
    // instead of later.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.extrasLayout = Utils.findRequiredViewAsType(source, R.id.extras_layout, "field 'extrasLayout'", LinearLayout.class);
    target.extrasView = Utils.findRequiredViewAsType(source, R.id.extras_recyclerView, "field 'extrasView'", RecyclerView.class);
    target.dealLayout = Utils.findRequiredViewAsType(source, R.id.layout_deal, "field 'dealLayout'", LinearLayout.class);
    // The two check boxes are bound by id only; this class reads nothing from them and registers
    // no listeners on them.
    target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.isRectification, "field 'cbIsRectification'", CheckBox.class);
    target.cbInvestigation = Utils.findRequiredViewAsType(source, R.id.isInvestigation, "field 'cbInvestigation'", CheckBox.class);
    // The two edit fields and the opinion field use the project's own FormEditView and
    // FormTextView types, so the views behind these ids in the layout must be of those classes.
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.edit_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_attendantPhone, "field 'editPhone'", FormEditView.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.check_opinion, "field 'editOpinion'", FormTextView.class);
    // Five RecyclerViews are bound, but no adapter or layout manager is set on any of them here.
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_content_recyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
    target.signatureLayout = Utils.findRequiredViewAsType(source, R.id.signature_layout, "field 'signatureLayout'", LinearLayout.class);
    target.managerSignatureRecyclerview = Utils.findRequiredViewAsType(source, R.id.manager_signature_recyclerview, "field 'managerSignatureRecyclerview'", RecyclerView.class);
    target.attendSignatureRecyclerview = Utils.findRequiredViewAsType(source, R.id.attend_signature_recyclerview, "field 'attendSignatureRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseResultActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind throw instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same set bound by the constructor, so the activity keeps no view
    // references once this returns.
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
    target.resultRecyclerView = null;
    target.attachRecyclerView = null;
    target.signatureLayout = null;
    target.managerSignatureRecyclerview = null;
    target.attendSignatureRecyclerview = null;
  }
}
