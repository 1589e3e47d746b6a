/*
 * Binds the activity's view fields to layout views by id and later clears them. The two-argument
 * constructor looks up each required view under the given root and casts it. The one-argument form
 * uses the window's decor view as that root. unbind nulls the stored target first and then each
 * field, so a second call finds no target and throws IllegalStateException.
 */
package com.drarovio.supervision.ui.important;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class ImportantConditionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared.
   */
  private ImportantConditionActivity target;

  @UiThread
  public ImportantConditionActivity_ViewBinding(ImportantConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantConditionActivity_ViewBinding(ImportantConditionActivity target, View source) {
    this.target = target;

    // A missing view or wrong type fails right away, and the quoted field name appears in the
    // error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.activitySpinner = Utils.findRequiredViewAsType(source, R.id.important_condition_ns_activity, "field 'activitySpinner'", NiceSpinner.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.supervisionSpinner = Utils.findRequiredViewAsType(source, R.id.important_condition_ns_supervision, "field 'supervisionSpinner'", NiceSpinner.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.important_condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.activitySpinner = null;
    target.text_name = null;
    target.supervisionSpinner = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
