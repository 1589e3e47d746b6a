/*
 * Connects the nine FormTextView fields of FollowupHistoryAdapter.ViewHolder to the views in a row
 * and disconnects them again. The constructor finds each id in source and assigns the view to
 * target; findRequiredViewAsType throws if the view is missing or has another type. unbind sets
 * every field and the stored target to null, so calling it a second time throws
 * IllegalStateException.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class FollowupHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowupHistoryAdapter.ViewHolder target;

  @UiThread
  public FollowupHistoryAdapter$ViewHolder_ViewBinding(FollowupHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, so a failed lookup names the
    // field it was meant for.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", FormTextView.class);
    target.itemManager = Utils.findRequiredViewAsType(source, R.id.item_manager, "field 'itemManager'", FormTextView.class);
    target.itemAttendant = Utils.findRequiredViewAsType(source, R.id.item_attendant, "field 'itemAttendant'", FormTextView.class);
    target.itemAttendantPhone = Utils.findRequiredViewAsType(source, R.id.item_attendant_phone, "field 'itemAttendantPhone'", FormTextView.class);
    target.itemRectification = Utils.findRequiredViewAsType(source, R.id.item_rectification, "field 'itemRectification'", FormTextView.class);
    target.itemNewquestion = Utils.findRequiredViewAsType(source, R.id.item_newquestion, "field 'itemNewquestion'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.itemSuggest = Utils.findRequiredViewAsType(source, R.id.item_suggest, "field 'itemSuggest'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupHistoryAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run once; it is not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemEnterprise = null;
    target.itemTime = null;
    target.itemManager = null;
    target.itemAttendant = null;
    target.itemAttendantPhone = null;
    target.itemRectification = null;
    target.itemNewquestion = null;
    target.itemResult = null;
    target.itemSuggest = null;
  }
}
