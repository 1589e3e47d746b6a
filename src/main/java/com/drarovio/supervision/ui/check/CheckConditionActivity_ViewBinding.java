/*
 * Connects CheckConditionActivity's six annotated view fields to views in a layout and clears them
 * on unbind; the one-argument constructor searches the activity window's decor view.
 */
package com.drarovio.supervision.ui.check;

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

public class CheckConditionActivity_ViewBinding implements Unbinder {
    private CheckConditionActivity target;

    @UiThread
    public CheckConditionActivity_ViewBinding(CheckConditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckConditionActivity_ViewBinding(CheckConditionActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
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
        CheckConditionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, then each field is nulled so the activity no
        // longer holds the views.
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.supervisionSpinner = null;
        target.enterpriseTxt = null;
        target.rvSupervisor = null;
    }
}
