/*
 * Binds the static assessment screen's views into the fields of HDRiskStaticActivity by id and
 * type, and nulls them again on unbind. The one-argument constructor uses the window decor view as
 * the root, so the content view must be set first. A missing id or a view of another type stops
 * binding with an error naming the field. unbind may run only once.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.NestedExpandableListView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class HDRiskStaticActivity_ViewBinding implements Unbinder {
  private HDRiskStaticActivity target;

  @UiThread
  public HDRiskStaticActivity_ViewBinding(HDRiskStaticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HDRiskStaticActivity_ViewBinding(HDRiskStaticActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mEnterpriseName = Utils.findRequiredViewAsType(source, R.id.static_name, "field 'mEnterpriseName'", FormTextView.class);
    // The format picker is bound as a NiceSpinner, and the scale and food sections as their
    // LinearLayout containers.
    target.spinnerFormat = Utils.findRequiredViewAsType(source, R.id.static_nsFormat, "field 'spinnerFormat'", NiceSpinner.class);
    target.scaleLayout = Utils.findRequiredViewAsType(source, R.id.static_scaleLayout, "field 'scaleLayout'", LinearLayout.class);
    target.scaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.static_scaleRecyclerView, "field 'scaleRecyclerView'", RecyclerView.class);
    target.foodLayout = Utils.findRequiredViewAsType(source, R.id.static_foodLayout, "field 'foodLayout'", LinearLayout.class);
    // The food categories use the nested expandable list type, not a plain ExpandableListView.
    target.foodListView = Utils.findRequiredViewAsType(source, R.id.static_foodListView, "field 'foodListView'", NestedExpandableListView.class);
    target.mStaticScore = Utils.findRequiredViewAsType(source, R.id.static_score, "field 'mStaticScore'", FormTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HDRiskStaticActivity target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases all ten view references held by the activity.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mEnterpriseName = null;
    target.spinnerFormat = null;
    target.scaleLayout = null;
    target.scaleRecyclerView = null;
    target.foodLayout = null;
    target.foodListView = null;
    target.mStaticScore = null;
  }
}
