/*
 * Connects the result screen's views to the fields of GuideInsResultActivity and releases them
 * again through ButterKnife's Unbinder contract. A constructor looks up sixteen views by resource
 * id inside a source view and casts each one to its field's type: buttons, texts, section layouts,
 * two lists, plain edit texts and two FormEditView inputs. unbind then nulls the same sixteen
 * fields. The activity reads these fields in initData and its click listeners, so binding must
 * finish before those run, and unbind must come only after the last use.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.EditText;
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

public class GuideInsResultActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeated unbind is detected
   * and rejected.
   */
  private GuideInsResultActivity target;

  @UiThread
  public GuideInsResultActivity_ViewBinding(GuideInsResultActivity target) {
    // The decor view makes every lookup search the whole window, including the layout the activity
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideInsResultActivity_ViewBinding(GuideInsResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The activity uses the btn_right view as its submit button, bound here as a TextView.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.tvTqhbContent = Utils.findRequiredViewAsType(source, R.id.tv_tqhb_content, "field 'tvTqhbContent'", TextView.class);
    target.layoutTqhb = Utils.findRequiredViewAsType(source, R.id.layout_tqhb, "field 'layoutTqhb'", LinearLayout.class);
    target.tvCyzlContent = Utils.findRequiredViewAsType(source, R.id.tv_cyzl_content, "field 'tvCyzlContent'", TextView.class);
    target.layoutCyzl = Utils.findRequiredViewAsType(source, R.id.layout_cyzl, "field 'layoutCyzl'", LinearLayout.class);
    target.xcjcRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_xcjc, "field 'xcjcRecyclerView'", RecyclerView.class);
    target.layoutXcjc = Utils.findRequiredViewAsType(source, R.id.layout_xcjc, "field 'layoutXcjc'", LinearLayout.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.attachRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recyclerView, "field 'attachRecyclerView'", RecyclerView.class);
    target.layoutAdvice = Utils.findRequiredViewAsType(source, R.id.layout_advice, "field 'layoutAdvice'", LinearLayout.class);
    target.editLimitDays = Utils.findRequiredViewAsType(source, R.id.edit_limit_days, "field 'editLimitDays'", EditText.class);
    target.editReceiver = Utils.findRequiredViewAsType(source, R.id.edit_manager_receiver, "field 'editReceiver'", EditText.class);
    // FormEditView is the app's own input view. The activity reads its text through getText() when
    // validating and building the payload.
    target.editContactName = Utils.findRequiredViewAsType(source, R.id.edit_contact_name, "field 'editContactName'", FormEditView.class);
    target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'editContactPhone'", FormEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideInsResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used, so any later unbind call
    // throws.
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.tvTqhbContent = null;
    target.layoutTqhb = null;
    target.tvCyzlContent = null;
    target.layoutCyzl = null;
    target.xcjcRecyclerView = null;
    target.layoutXcjc = null;
    target.edRemark = null;
    target.attachRecyclerView = null;
    target.layoutAdvice = null;
    target.editLimitDays = null;
    target.editReceiver = null;
    target.editContactName = null;
    target.editContactPhone = null;
  }
}
