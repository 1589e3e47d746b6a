/*
 * Binds the views of CRiskResultActivity's layout to that activity's fields, and clears them
 * again. Construction looks up every view by its id and assigns it, so the activity's fields are
 * usable as soon as the binding exists. unbind() nulls the same fields and drops the stored
 * target. A second unbind() call on the same binding throws rather than running twice.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

/**
 * Holds the activity whose fields are filled. The field is non-null from construction until the
 * first unbind().
 */
public class CRiskResultActivity_ViewBinding implements Unbinder {
  private CRiskResultActivity target;

  @UiThread
  public CRiskResultActivity_ViewBinding(CRiskResultActivity target) {
    // Uses the window's decor view as the root to search, so every id below must be present
    // somewhere in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source by id and stores it in the matching activity field. The quoted
   * field name is used in ButterKnife's error if a view is missing or has the wrong type.
   */
  @UiThread
  public CRiskResultActivity_ViewBinding(CRiskResultActivity target, View source) {
    this.target = target;

    // The toolbar ids btn_back, txt_title and btn_right are shared with CRiskStaticActivity's
    // binding, so the result layout must include the same header views.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mContactname = Utils.findRequiredViewAsType(source, R.id.checkcr_result_contactname, "field 'mContactname'", FormEditView.class);
    target.mContactphone = Utils.findRequiredViewAsType(source, R.id.checkcr_result_contactphone, "field 'mContactphone'", FormEditView.class);
    target.mStaticscore = Utils.findRequiredViewAsType(source, R.id.checkcr_result_staticscore, "field 'mStaticscore'", FormTextView.class);
    target.mDynamicscore = Utils.findRequiredViewAsType(source, R.id.checkcr_result_dynamicscore, "field 'mDynamicscore'", FormTextView.class);
    target.mRiskscore = Utils.findRequiredViewAsType(source, R.id.checkcr_result_riskscore, "field 'mRiskscore'", FormTextView.class);
    target.mRisklevel = Utils.findRequiredViewAsType(source, R.id.checkcr_result_risklevel, "field 'mRisklevel'", FormTextView.class);
    // The CheckBoxes and RecyclerViews bound from here on are independent views; whether they are
    // selected together is not decided by this binding.
    target.mSuggestUp1 = Utils.findRequiredViewAsType(source, R.id.checkcr_result_up1, "field 'mSuggestUp1'", CheckBox.class);
    target.mSuggestUp2 = Utils.findRequiredViewAsType(source, R.id.checkcr_result_up2, "field 'mSuggestUp2'", CheckBox.class);
    target.mUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkcr_result_upRecyclerView, "field 'mUpRecyclerView'", RecyclerView.class);
    target.mSuggestDown = Utils.findRequiredViewAsType(source, R.id.checkcr_result_down, "field 'mSuggestDown'", CheckBox.class);
    target.mDownRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkcr_result_downRecyclerView, "field 'mDownRecyclerView'", RecyclerView.class);
    target.mSuggestNon = Utils.findRequiredViewAsType(source, R.id.checkcr_result_non, "field 'mSuggestNon'", CheckBox.class);
    target.mSuggestD = Utils.findRequiredViewAsType(source, R.id.checkcr_result_d, "field 'mSuggestD'", CheckBox.class);
    // The four level RadioButtons are bound one by one. Any exclusive selection between them comes
    // from the layout, not from this code.
    target.mLevelA = Utils.findRequiredViewAsType(source, R.id.checkcr_result_levelA, "field 'mLevelA'", RadioButton.class);
    target.mLevelB = Utils.findRequiredViewAsType(source, R.id.checkcr_result_levelB, "field 'mLevelB'", RadioButton.class);
    target.mLevelC = Utils.findRequiredViewAsType(source, R.id.checkcr_result_levelC, "field 'mLevelC'", RadioButton.class);
    target.mLevelD = Utils.findRequiredViewAsType(source, R.id.checkcr_result_levelD, "field 'mLevelD'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy and clears the field before nulling the views, so a repeated call hits
    // the null check.
    CRiskResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A view field added to one list must
    // be added to the other too.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mContactname = null;
    target.mContactphone = null;
    target.mStaticscore = null;
    target.mDynamicscore = null;
    target.mRiskscore = null;
    target.mRisklevel = null;
    target.mSuggestUp1 = null;
    target.mSuggestUp2 = null;
    target.mUpRecyclerView = null;
    target.mSuggestDown = null;
    target.mDownRecyclerView = null;
    target.mSuggestNon = null;
    target.mSuggestD = null;
    target.mLevelA = null;
    target.mLevelB = null;
    target.mLevelC = null;
    target.mLevelD = null;
  }
}
