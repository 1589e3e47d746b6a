/*
 * Connects the activity's six view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. The
 * two-argument one does the lookups, each of which requires the view to exist with the stated
 * type. unbind may be called once; after that, target is null and a second call throws.
 */
package com.drarovio.supervision.ui.check.quantization;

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

public class QuantizationConditionActivity_ViewBinding implements Unbinder {
    private QuantizationConditionActivity target;

    @UiThread
    public QuantizationConditionActivity_ViewBinding(QuantizationConditionActivity target) {
        // The decor view covers the whole window, so every id in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuantizationConditionActivity_ViewBinding(QuantizationConditionActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error raised when a view is missing or has another
        // type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.supervisionSpinner = Utils.findRequiredViewAsType(source, R.id.check_condition_ns_supervision, "field 'supervisionSpinner'", NiceSpinner.class);
        target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.check_condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
        target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuantizationConditionActivity target = this.target;
        // target is cleared before the fields are nulled, so any later call fails here with
        // IllegalStateException instead of touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.supervisionSpinner = null;
        target.enterpriseTxt = null;
        target.rvSupervisor = null;
    }
}
