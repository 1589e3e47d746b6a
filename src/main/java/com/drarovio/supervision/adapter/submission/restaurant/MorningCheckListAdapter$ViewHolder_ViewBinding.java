/*
 * Binds the six form views of a morning-check row to the fields of
 * MorningCheckListAdapter.ViewHolder, and clears them again. The constructor finds and casts each
 * view by id. unbind sets those fields to null and may be called only once for each binding
 * object.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class MorningCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind call throw.
   */
  private MorningCheckListAdapter.ViewHolder target;

  @UiThread
  public MorningCheckListAdapter$ViewHolder_ViewBinding(MorningCheckListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, when its id is not in the row or the view has the wrong
    // type.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemFine = Utils.findRequiredViewAsType(source, R.id.item_fine, "field 'itemFine'", FormTextView.class);
    target.itemEmployees = Utils.findRequiredViewAsType(source, R.id.item_employees, "field 'itemEmployees'", FormTextView.class);
    target.itemSymptom = Utils.findRequiredViewAsType(source, R.id.item_symptom, "field 'itemSymptom'", FormTextView.class);
    target.itemRemark = Utils.findRequiredViewAsType(source, R.id.item_remark, "field 'itemRemark'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorningCheckListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call is refused by the check above.
    this.target = null;

    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemFine = null;
    target.itemEmployees = null;
    target.itemSymptom = null;
    target.itemRemark = null;
  }
}
