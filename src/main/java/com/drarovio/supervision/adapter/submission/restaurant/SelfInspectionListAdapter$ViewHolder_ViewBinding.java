/*
 * Attaches the nine view fields of the self-inspection row holder to the views in an inflated row,
 * and releases them again. The constructor looks up each field by its layout id with ButterKnife's
 * findRequiredViewAsType, which throws if the id is missing or the view has a different class.
 * unbind() clears the stored holder first and then nulls every field, so the holder no longer
 * keeps the row's views.
 */
package com.drarovio.supervision.adapter.submission.restaurant;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class SelfInspectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfInspectionListAdapter.ViewHolder target;

  @UiThread
  public SelfInspectionListAdapter$ViewHolder_ViewBinding(SelfInspectionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A row layout without one of these ids, or with the wrong view
    // class, fails here when the holder is built, not later when the row is bound.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemTargetTime = Utils.findRequiredViewAsType(source, R.id.item_target_time, "field 'itemTargetTime'", FormTextView.class);
    target.itemProblem = Utils.findRequiredViewAsType(source, R.id.item_problem, "field 'itemProblem'", FormTextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", RecyclerView.class);
    target.itemExtras = Utils.findRequiredViewAsType(source, R.id.item_extras, "field 'itemExtras'", RecyclerView.class);
    target.itemOtherTitle = Utils.findRequiredViewAsType(source, R.id.item_other_title, "field 'itemOtherTitle'", FormTextView.class);
    target.itemOtherContent = Utils.findRequiredViewAsType(source, R.id.item_other_content, "field 'itemOtherContent'", FormTextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInspectionListAdapter.ViewHolder target = this.target;
    // A null target is the only record that unbind already ran, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding holds nothing once
    // the method returns.
    this.target = null;

    // The fields are set back to null in the same set the constructor filled. A field added to the
    // holder needs a line here and a line in the constructor.
    target.itemTitle = null;
    target.itemEnterprise = null;
    target.itemTargetTime = null;
    target.itemProblem = null;
    target.itemContent = null;
    target.itemExtras = null;
    target.itemOtherTitle = null;
    target.itemOtherContent = null;
    target.itemImgs = null;
  }
}
