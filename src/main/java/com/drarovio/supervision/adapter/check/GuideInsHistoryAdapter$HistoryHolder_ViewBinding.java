/*
 * Connects the view fields of GuideInsHistoryAdapter.HistoryHolder to the views of one inflated
 * row, and later releases them. The constructor looks up each view by id inside the given row view
 * and writes it into the matching holder field. unbind drops the holder reference and sets the
 * same fields back to null. The two methods must run in that order, and unbind may run only once
 * per instance.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;

public class GuideInsHistoryAdapter$HistoryHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which treats null
   * here as the sign that unbinding has already happened.
   */
  private GuideInsHistoryAdapter.HistoryHolder target;

  @UiThread
  public GuideInsHistoryAdapter$HistoryHolder_ViewBinding(GuideInsHistoryAdapter.HistoryHolder target, View source) {
    this.target = target;

    // Each lookup searches only inside source, casts the view to the stated class and throws if
    // the id is absent or the view has another type. The quoted text names the field in that
    // error. All sixteen fields are filled before onBindViewHolder reads them.
    target.itemGuideinsSubbureau = Utils.findRequiredViewAsType(source, R.id.item_guideins_subbureau, "field 'itemGuideinsSubbureau'", FormTextView.class);
    target.itemGuideinsAttender = Utils.findRequiredViewAsType(source, R.id.item_guideins_attender, "field 'itemGuideinsAttender'", FormTextView.class);
    target.itemGuideinsLogdate = Utils.findRequiredViewAsType(source, R.id.item_guideins_logdate, "field 'itemGuideinsLogdate'", FormTextView.class);
    target.itemGuideinsManagers = Utils.findRequiredViewAsType(source, R.id.item_guideins_managers, "field 'itemGuideinsManagers'", FormTextView.class);
    target.itemGuideinsMode = Utils.findRequiredViewAsType(source, R.id.item_guideins_mode, "field 'itemGuideinsMode'", FormTextView.class);
    target.itemGuideinsSigner = Utils.findRequiredViewAsType(source, R.id.item_guideins_signer, "field 'itemGuideinsSigner'", FormTextView.class);
    target.itemGuideinsTqhb = Utils.findRequiredViewAsType(source, R.id.item_guideins_tqhb, "field 'itemGuideinsTqhb'", FormTextView.class);
    target.itemGuideinsCyzl = Utils.findRequiredViewAsType(source, R.id.item_guideins_cyzl, "field 'itemGuideinsCyzl'", FormTextView.class);
    target.itemGuideinsXcjc = Utils.findRequiredViewAsType(source, R.id.item_guideins_xcjc, "field 'itemGuideinsXcjc'", LinearLayout.class);
    target.itemGuideinsXcjcRv = Utils.findRequiredViewAsType(source, R.id.item_guideins_xcjc_rv, "field 'itemGuideinsXcjcRv'", RecyclerView.class);
    target.itemGuideinsFeedbackPerson = Utils.findRequiredViewAsType(source, R.id.item_guideins_feedback_person, "field 'itemGuideinsFeedbackPerson'", FormTextView.class);
    target.itemGuideinsFeedbackContent = Utils.findRequiredViewAsType(source, R.id.item_guideins_feedback_content, "field 'itemGuideinsFeedbackContent'", FormTextView.class);
    target.itemGuideinsRemark = Utils.findRequiredViewAsType(source, R.id.item_guideins_remark, "field 'itemGuideinsRemark'", FormTextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.item_imgs, "field 'multiImageView'", MultiImageView2.class);
    target.btnSign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btnSign'", Button.class);
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInsHistoryAdapter.HistoryHolder target = this.target;
    // A second call to unbind ends here, because the first call clears the reference just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field back to null means the holder no longer references the row views. Code
    // that reads these fields after unbind gets null.
    target.itemGuideinsSubbureau = null;
    target.itemGuideinsAttender = null;
    target.itemGuideinsLogdate = null;
    target.itemGuideinsManagers = null;
    target.itemGuideinsMode = null;
    target.itemGuideinsSigner = null;
    target.itemGuideinsTqhb = null;
    target.itemGuideinsCyzl = null;
    target.itemGuideinsXcjc = null;
    target.itemGuideinsXcjcRv = null;
    target.itemGuideinsFeedbackPerson = null;
    target.itemGuideinsFeedbackContent = null;
    target.itemGuideinsRemark = null;
    target.multiImageView = null;
    target.btnSign = null;
    target.btnPrint = null;
  }
}
