/*
 * Connects each view field of CheckYZDICHistoryDetailActivity to its view in the layout and clears
 * those fields again. The one-argument constructor searches from the activity window's decor view,
 * while the two-argument one searches from any given root, and both assign every field before
 * returning. unbind nulls the same fields and detaches the target, so each binding can be released
 * once.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;

public class CheckYZDICHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private CheckYZDICHistoryDetailActivity target;

  @UiThread
  public CheckYZDICHistoryDetailActivity_ViewBinding(CheckYZDICHistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICHistoryDetailActivity_ViewBinding(CheckYZDICHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // Utils throws, naming the quoted field, if the id is absent or the view has another type, so
    // a layout edit that drops or retypes any of these ids breaks binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.itemEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'itemEnterprise'", FormTextView.class);
    target.btnPunish = Utils.findRequiredViewAsType(source, R.id.btn_punish, "field 'btnPunish'", Button.class);
    target.itemDealings = Utils.findRequiredViewAsType(source, R.id.item_dealings, "field 'itemDealings'", FormTextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", FormTextView.class);
    target.itemSupervisor = Utils.findRequiredViewAsType(source, R.id.item_supervisor, "field 'itemSupervisor'", FormTextView.class);
    target.itemCheckType = Utils.findRequiredViewAsType(source, R.id.item_check_type, "field 'itemCheckType'", FormTextView.class);
    target.itemCheckBasis = Utils.findRequiredViewAsType(source, R.id.item_check_basis, "field 'itemCheckBasis'", FormTextView.class);
    target.itemAttendant = Utils.findRequiredViewAsType(source, R.id.item_attendant, "field 'itemAttendant'", FormTextView.class);
    target.itemAttendantPhone = Utils.findRequiredViewAsType(source, R.id.item_attendant_phone, "field 'itemAttendantPhone'", FormTextView.class);
    target.itemKeyItemsCount = Utils.findRequiredViewAsType(source, R.id.item_keyItems_count, "field 'itemKeyItemsCount'", FormTextView.class);
    target.itemCommonItemsCount = Utils.findRequiredViewAsType(source, R.id.item_commonItems_count, "field 'itemCommonItemsCount'", FormTextView.class);
    target.itemMissingItemsCount = Utils.findRequiredViewAsType(source, R.id.item_missingItems_count, "field 'itemMissingItemsCount'", FormTextView.class);
    // Field names and ids differ here and in the next three lines: itemPercent reads
    // item_instruments_percent, and the bad-count and two percent fields read the item_drug ids.
    // Edits must keep both sides in step.
    target.itemPercent = Utils.findRequiredViewAsType(source, R.id.item_instruments_percent, "field 'itemPercent'", FormTextView.class);
    target.itemBadCount = Utils.findRequiredViewAsType(source, R.id.item_drug_badCount, "field 'itemBadCount'", FormTextView.class);
    target.itemKeyPercent = Utils.findRequiredViewAsType(source, R.id.item_drug_keyPercent, "field 'itemKeyPercent'", FormTextView.class);
    target.itemCommonPercent = Utils.findRequiredViewAsType(source, R.id.item_drug_commonPercent, "field 'itemCommonPercent'", FormTextView.class);
    target.itemAdvice = Utils.findRequiredViewAsType(source, R.id.item_advice, "field 'itemAdvice'", FormTextView.class);
    target.itemResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'itemResult'", FormTextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.item_content_title, "field 'contentTitle'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_content_recyclerView, "field 'contentRecyclerView'", RecyclerView.class);
    target.txtAttachment = Utils.findRequiredViewAsType(source, R.id.txt_attachment, "field 'txtAttachment'", TextView.class);
    target.itemImgs = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'itemImgs'", MultiImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICHistoryDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // Every field assigned in the constructor is reset to null in the same order, so the activity
    // must not use these views after unbind.
    target.btnBack = null;
    target.txtTitle = null;
    target.itemEnterprise = null;
    target.btnPunish = null;
    target.itemDealings = null;
    target.itemTime = null;
    target.itemSupervisor = null;
    target.itemCheckType = null;
    target.itemCheckBasis = null;
    target.itemAttendant = null;
    target.itemAttendantPhone = null;
    target.itemKeyItemsCount = null;
    target.itemCommonItemsCount = null;
    target.itemMissingItemsCount = null;
    target.itemPercent = null;
    target.itemBadCount = null;
    target.itemKeyPercent = null;
    target.itemCommonPercent = null;
    target.itemAdvice = null;
    target.itemResult = null;
    target.contentTitle = null;
    target.contentRecyclerView = null;
    target.txtAttachment = null;
    target.itemImgs = null;
  }
}
