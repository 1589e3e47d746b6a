/*
 * Links each view field of CosmeticsSamplingConditionActivity to a view in its layout by resource
 * id, and can clear those links again. The one-argument constructor uses the activity's whole
 * window as the search root. unbind nulls the same seven fields and can be called only once.
 */
package com.drarovio.supervision.ui.check.checkCosmetics;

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

public class CosmeticsSamplingConditionActivity_ViewBinding implements Unbinder {
    private CosmeticsSamplingConditionActivity target;

    @UiThread
    public CosmeticsSamplingConditionActivity_ViewBinding(CosmeticsSamplingConditionActivity target) {
        // The decor view is the root of the activity window, so each id is searched for across the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CosmeticsSamplingConditionActivity_ViewBinding(CosmeticsSamplingConditionActivity target, View source) {
        this.target = target;

        // If the view is missing or has a different type, this throws; the quoted field name
        // appears in that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.nsTaskSource = Utils.findRequiredViewAsType(source, R.id.condition_ns_source, "field 'nsTaskSource'", NiceSpinner.class);
        target.tvSaminsOrg = Utils.findRequiredViewAsType(source, R.id.condition_tv_saminsOrg, "field 'tvSaminsOrg'", TextView.class);
        target.enterpriseTxt = Utils.findRequiredViewAsType(source, R.id.condition_txt_enterprise, "field 'enterpriseTxt'", TextView.class);
        target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CosmeticsSamplingConditionActivity target = this.target;
        // A second unbind finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once unbinding is
        // done.
        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.nsTaskSource = null;
        target.tvSaminsOrg = null;
        target.enterpriseTxt = null;
        target.rvSupervisor = null;
    }
}
