/*
 * Binds the condition activity's header and form views to its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. The two-argument one
 * searches any given root, finds each id, checks the view's type and stores it on the target.
 * unbind() nulls every bound field and drops the target, so it can run only once per binding.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class RandomCheckConditionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared.
   */
  private RandomCheckConditionActivity target;

  @UiThread
  public RandomCheckConditionActivity_ViewBinding(RandomCheckConditionActivity target) {
    // Searches the whole window, so the layout must already be set on the activity when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomCheckConditionActivity_ViewBinding(RandomCheckConditionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has a different class.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.supervisionSpinner = Utils.findRequiredViewAsType(source, R.id.check_condition_ns_supervision, "field 'supervisionSpinner'", NiceSpinner.class);
    target.enterpriseSpinner = Utils.findRequiredViewAsType(source, R.id.check_condition_ns_enterprise, "field 'enterpriseSpinner'", NiceSpinner.class);
    target.currentUser = Utils.findRequiredViewAsType(source, R.id.check_condition_txt_user, "field 'currentUser'", TextView.class);
    target.manager2Spinner = Utils.findRequiredViewAsType(source, R.id.check_condition_ns_2manager, "field 'manager2Spinner'", NiceSpinner.class);
    target.manager3Spinner = Utils.findRequiredViewAsType(source, R.id.check_condition_ns_3manager, "field 'manager3Spinner'", NiceSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomCheckConditionActivity target = this.target;
    // A second unbind() throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.supervisionSpinner = null;
    target.enterpriseSpinner = null;
    target.currentUser = null;
    target.manager2Spinner = null;
    target.manager3Spinner = null;
  }
}
