/*
 * Connects CheckYZDICCreditConditionActivity's @BindView fields to the views in its layout and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one assigns each field in turn. unbind nulls the stored target and every bound
 * field, and a second call throws IllegalStateException.
 */
package com.drarovio.supervision.ui.checkYZDIC;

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

public class CheckYZDICCreditConditionActivity_ViewBinding implements Unbinder {
    private CheckYZDICCreditConditionActivity target;

    @UiThread
    public CheckYZDICCreditConditionActivity_ViewBinding(CheckYZDICCreditConditionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckYZDICCreditConditionActivity_ViewBinding(CheckYZDICCreditConditionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.nsCheckItems = Utils.findRequiredViewAsType(source, R.id.ns_checkitems, "field 'nsCheckItems'", NiceSpinner.class);
        target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
        target.tvDealings = Utils.findRequiredViewAsType(source, R.id.tv_dealings, "field 'tvDealings'", TextView.class);
        target.rvDealings = Utils.findRequiredViewAsType(source, R.id.rv_dealings, "field 'rvDealings'", RecyclerView.class);
        target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckYZDICCreditConditionActivity target = this.target;
        // Clearing target first makes this check catch any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.nsCheckItems = null;
        target.tvEnterprise = null;
        target.tvDealings = null;
        target.rvDealings = null;
        target.rvSupervisor = null;
    }
}
