/*
 * Connects the seven view fields of CheckPlanEditActivity, including the two FormTimeView fields
 * for risk level and suggested count, to their layout views by id, and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. ButterKnife's findRequiredViewAsType fails at bind time when an id is missing or
 * its view is of the wrong type, so the layout must supply all seven.
 */
package com.drarovio.supervision.ui.check.checkPlan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTimeView;

public class CheckPlanEditActivity_ViewBinding implements Unbinder {
    private CheckPlanEditActivity target;

    @UiThread
    public CheckPlanEditActivity_ViewBinding(CheckPlanEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckPlanEditActivity_ViewBinding(CheckPlanEditActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
        target.tvRiskLevel = Utils.findRequiredViewAsType(source, R.id.tv_risk_level, "field 'tvRiskLevel'", FormTimeView.class);
        target.tvSuggestCount = Utils.findRequiredViewAsType(source, R.id.tv_suggest_count, "field 'tvSuggestCount'", FormTimeView.class);
        // The RecyclerView bound here is the one initData later gives a four-column grid and the
        // month adapter.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckPlanEditActivity target = this.target;
        // Unbind works only once: target is nulled right after this check, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.tvEnterprise = null;
        target.tvRiskLevel = null;
        target.tvSuggestCount = null;
        target.recyclerView = null;
    }
}
