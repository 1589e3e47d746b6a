/*
 * Binds the random check result activity to the views of its layout: the header buttons and title,
 * the extras section, the rectification checkbox, the attendant and phone fields, the opinion
 * text, and the lists of check items and photos. Construction looks up each id under the root view
 * and assigns it to the activity's fields. unbind() sets those fields back to null and forgets the
 * activity, so each binding is cleared once.
 */
package com.drarovio.supervision.ui.check.checkRandom;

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
import com.drarovio.supervision.common.view.FormTextView;

public class RandomCheckResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  private RandomCheckResultActivity target;

  @UiThread
  public RandomCheckResultActivity_ViewBinding(RandomCheckResultActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomCheckResultActivity_ViewBinding(RandomCheckResultActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class throws an exception naming
    // the field.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.extrasTitle = Utils.findRequiredViewAsType(source, R.id.checkresult_extras_title, "field 'extrasTitle'", TextView.class);
    target.extrasView = Utils.findRequiredViewAsType(source, R.id.checkresult_extras_recyclerView, "field 'extrasView'", RecyclerView.class);
    target.cbIsRectification = Utils.findRequiredViewAsType(source, R.id.checkresult_isRef, "field 'cbIsRectification'", CheckBox.class);
    target.editAttendant = Utils.findRequiredViewAsType(source, R.id.checkresult_attendant, "field 'editAttendant'", FormEditView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.checkresult_attendantPhone, "field 'editPhone'", FormEditView.class);
    target.editOpinion = Utils.findRequiredViewAsType(source, R.id.checkresult_opinion, "field 'editOpinion'", FormTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkresult_content_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkresult_photo_recyclerview, "field 'attachRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomCheckResultActivity target = this.target;
    // Calling unbind() a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind()
    // returns.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.extrasTitle = null;
    target.extrasView = null;
    target.cbIsRectification = null;
    target.editAttendant = null;
    target.editPhone = null;
    target.editOpinion = null;
    target.mRecyclerView = null;
    target.attachRecyclerView = null;
  }
}
