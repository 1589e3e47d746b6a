/*
 * Binds the back button, the title and the eight display views of GuidanceHistoryDetailActivity to
 * its fields by id, and clears them again in unbind. The two constructors differ only in the root
 * view they search. Binding has to happen before initData writes text into these fields, because
 * each field would otherwise still be null.
 */
package com.drarovio.supervision.ui.feast;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class GuidanceHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private GuidanceHistoryDetailActivity target;

  @UiThread
  public GuidanceHistoryDetailActivity_ViewBinding(GuidanceHistoryDetailActivity target) {
    // The window's decor view spans the whole activity, so every id below is searched from the top
    // of the view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceHistoryDetailActivity_ViewBinding(GuidanceHistoryDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts to the declared type and fails at once when the id is absent from the
    // layout, naming the field in its message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.guidance_detailmanager_date = Utils.findRequiredViewAsType(source, R.id.guidance_detailmanager_date, "field 'guidance_detailmanager_date'", TextView.class);
    target.guidance_detailmanager_name = Utils.findRequiredViewAsType(source, R.id.guidance_detailmanager_name, "field 'guidance_detailmanager_name'", TextView.class);
    target.guidance_detailhost_name = Utils.findRequiredViewAsType(source, R.id.guidance_detailhost_name, "field 'guidance_detailhost_name'", TextView.class);
    target.guidance_detailhost_phone = Utils.findRequiredViewAsType(source, R.id.guidance_detailhost_phone, "field 'guidance_detailhost_phone'", TextView.class);
    target.guidance_detailhost_address = Utils.findRequiredViewAsType(source, R.id.guidance_detailhost_address, "field 'guidance_detailhost_address'", TextView.class);
    target.guidance_detailcook_name = Utils.findRequiredViewAsType(source, R.id.guidance_detailcook_name, "field 'guidance_detailcook_name'", TextView.class);
    target.guidance_detailcook_phone = Utils.findRequiredViewAsType(source, R.id.guidance_detailcook_phone, "field 'guidance_detailcook_phone'", TextView.class);
    target.guidance_detailresult = Utils.findRequiredViewAsType(source, R.id.guidance_detailresult, "field 'guidance_detailresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceHistoryDetailActivity target = this.target;
    // Guards against a double unbind by throwing IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are set to null, so the activity no longer holds its views after unbinding.
    target.btnBack = null;
    target.txtTitle = null;
    target.guidance_detailmanager_date = null;
    target.guidance_detailmanager_name = null;
    target.guidance_detailhost_name = null;
    target.guidance_detailhost_phone = null;
    target.guidance_detailhost_address = null;
    target.guidance_detailcook_name = null;
    target.guidance_detailcook_phone = null;
    target.guidance_detailresult = null;
  }
}
