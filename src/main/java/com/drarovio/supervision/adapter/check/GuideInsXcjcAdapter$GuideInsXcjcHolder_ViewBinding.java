/*
 * Fills the six view fields of GuideInsXcjcAdapter.GuideInsXcjcHolder from one row view, and later
 * clears them. The constructor looks up each id inside source and throws if a view is absent or
 * has another type. unbind sets the fields to null. It throws on a second call because it clears
 * its target reference first.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class GuideInsXcjcAdapter$GuideInsXcjcHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is what marks the bindings as already cleared.
   */
  private GuideInsXcjcAdapter.GuideInsXcjcHolder target;

  @UiThread
  public GuideInsXcjcAdapter$GuideInsXcjcHolder_ViewBinding(GuideInsXcjcAdapter.GuideInsXcjcHolder target,
      View source) {
    this.target = target;

    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.itemPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'itemPlace'", FormTextView.class);
    target.itemConetnt = Utils.findRequiredViewAsType(source, R.id.item_conetnt, "field 'itemConetnt'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.itemAttendant = Utils.findRequiredViewAsType(source, R.id.item_attendant, "field 'itemAttendant'", FormTextView.class);
    target.itemAttendantPhone = Utils.findRequiredViewAsType(source, R.id.item_attendant_phone, "field 'itemAttendantPhone'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInsXcjcAdapter.GuideInsXcjcHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null removes the holder's references to the row's views.
    target.itemEnterprise = null;
    target.itemPlace = null;
    target.itemConetnt = null;
    target.itemResult = null;
    target.itemAttendant = null;
    target.itemAttendantPhone = null;
  }
}
