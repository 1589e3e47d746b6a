/*
 * Attaches the eight text fields of the self-reflection row holder to the views in an inflated row
 * by layout id, and releases them again. Each lookup uses ButterKnife's findRequiredViewAsType, so
 * a missing id or a different view class throws when the holder is built. unbind() clears the
 * stored holder before nulling the fields.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class SelfReflectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfReflectionListAdapter.ViewHolder target;

  @UiThread
  public SelfReflectionListAdapter$ViewHolder_ViewBinding(SelfReflectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every field here is a FormTextView. Changing a view's class in the layout makes this lookup
    // throw.
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemProblem = Utils.findRequiredViewAsType(source, R.id.item_problem, "field 'itemProblem'", FormTextView.class);
    target.itemReason = Utils.findRequiredViewAsType(source, R.id.item_reason, "field 'itemReason'", FormTextView.class);
    target.itemMeasure = Utils.findRequiredViewAsType(source, R.id.item_measure, "field 'itemMeasure'", FormTextView.class);
    target.itemReview = Utils.findRequiredViewAsType(source, R.id.item_review, "field 'itemReview'", FormTextView.class);
    target.itemManagerOpinion = Utils.findRequiredViewAsType(source, R.id.item_manager_opinion, "field 'itemManagerOpinion'", FormTextView.class);
    target.itemCorporationOpinion = Utils.findRequiredViewAsType(source, R.id.item_corporation_opinion, "field 'itemCorporationOpinion'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfReflectionListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first leaves this binding with no reference to it, even before the
    // fields are cleared.
    this.target = null;

    // These lines mirror the constructor's assignments one for one. A new holder field needs a
    // line in both places.
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemProblem = null;
    target.itemReason = null;
    target.itemMeasure = null;
    target.itemReview = null;
    target.itemManagerOpinion = null;
    target.itemCorporationOpinion = null;
  }
}
