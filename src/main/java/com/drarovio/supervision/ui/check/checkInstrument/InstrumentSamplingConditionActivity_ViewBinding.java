/*
 * Fills the six view fields of InstrumentSamplingConditionActivity by resource id and type from a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. unbind may run only once: it nulls target before clearing the
 * fields, so a second call finds null and throws IllegalStateException.
 */
package com.drarovio.supervision.ui.check.checkInstrument;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class InstrumentSamplingConditionActivity_ViewBinding implements Unbinder {
  private InstrumentSamplingConditionActivity target;

  @UiThread
  public InstrumentSamplingConditionActivity_ViewBinding(
      InstrumentSamplingConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstrumentSamplingConditionActivity_ViewBinding(InstrumentSamplingConditionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // goes into that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tvSaminsOrg = Utils.findRequiredViewAsType(source, R.id.condition_tv_saminsOrg, "field 'tvSaminsOrg'", TextView.class);
    target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
    target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstrumentSamplingConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.tvSaminsOrg = null;
    target.enterpriseTxt = null;
    target.rvSupervisor = null;
  }
}
