/*
 * Binds the five feedback form fields of a FeedbackListAdapter row holder to views in its inflated
 * layout, and releases them on unbind.
 */
package com.drarovio.supervision.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class FeedbackListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.ViewHolder target;

  @UiThread
  public FeedbackListAdapter$ViewHolder_ViewBinding(FeedbackListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field
    // description. item_platform_feedback must therefore keep all five ids.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", FormTextView.class);
    target.itemPhone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'itemPhone'", FormTextView.class);
    target.itemPlatform = Utils.findRequiredViewAsType(source, R.id.item_platform, "field 'itemPlatform'", FormTextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", FormTextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, since the first call cleared target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
    target.itemPhone = null;
    target.itemPlatform = null;
    target.itemContent = null;
    target.itemDate = null;
  }
}
