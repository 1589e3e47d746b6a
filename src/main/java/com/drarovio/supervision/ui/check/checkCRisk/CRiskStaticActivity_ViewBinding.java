/*
 * Binds CRiskStaticActivity's header views, expandable list and score view to its fields, and
 * clears them on unbind(). The constructor must run before initData() uses these fields. After
 * unbind() the fields are null, and a second call throws.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CRiskStaticActivity_ViewBinding implements Unbinder {
  private CRiskStaticActivity target;

  @UiThread
  public CRiskStaticActivity_ViewBinding(CRiskStaticActivity target) {
    // Searches the activity's decor view, so the ids must be in its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CRiskStaticActivity_ViewBinding(CRiskStaticActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
    target.mRiskScore = Utils.findRequiredViewAsType(source, R.id.risk_score, "field 'mRiskScore'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind() fail at the null check instead of nulling
    // the fields twice.
    CRiskStaticActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments. Both lists must change together when a bound field is
    // added.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
    target.mRiskScore = null;
  }
}
