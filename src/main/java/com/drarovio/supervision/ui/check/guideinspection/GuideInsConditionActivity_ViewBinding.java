/*
 * Binds the nine views GuideInsConditionActivity uses, among them the sub-bureau spinner, the
 * supervisor grid and the three mode checkboxes, and assigns each to the matching field. unbind
 * releases them all again. Each id here must exist in the inflated layout with the stated view
 * type, or binding fails as soon as the constructor runs.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

/**
 * Binds the views of GuideInsConditionActivity by id and clears them again on unbind.
 */
public class GuideInsConditionActivity_ViewBinding implements Unbinder {
    private GuideInsConditionActivity target;

    @UiThread
    public GuideInsConditionActivity_ViewBinding(GuideInsConditionActivity target) {
        // With no explicit root, the lookup starts at the window's decor view, which covers the
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideInsConditionActivity_ViewBinding(GuideInsConditionActivity target, View source) {
        // The target is kept so that unbind can later clear the fields of this same activity.
        this.target = target;

        // Each lookup throws when its id is missing or the view has a different type, naming the
        // field in the message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        // The app's own spinner view is checked against its class just like the stock widgets.
        target.subbureauSpinner = Utils.findRequiredViewAsType(source, R.id.condition_ns_subbureau, "field 'subbureauSpinner'", NiceSpinner.class);
        target.attenderEdit = Utils.findRequiredViewAsType(source, R.id.condition_et_attender, "field 'attenderEdit'", EditText.class);
        target.rvSupervisor = Utils.findRequiredViewAsType(source, R.id.rv_supervisor, "field 'rvSupervisor'", RecyclerView.class);
        // The three checkboxes are bound in report, documents, on-site order, the same order the
        // activity uses for its mode flags.
        target.cbTqhb = Utils.findRequiredViewAsType(source, R.id.condition_cb_tqhb, "field 'cbTqhb'", CheckBox.class);
        target.cbCyzl = Utils.findRequiredViewAsType(source, R.id.condition_cb_cyzl, "field 'cbCyzl'", CheckBox.class);
        target.cbXcjc = Utils.findRequiredViewAsType(source, R.id.condition_cb_xcjc, "field 'cbXcjc'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideInsConditionActivity target = this.target;
        // The target field is nulled before the views are, so a repeated unbind is caught here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.subbureauSpinner = null;
        target.attenderEdit = null;
        target.rvSupervisor = null;
        target.cbTqhb = null;
        target.cbCyzl = null;
        target.cbXcjc = null;
    }
}
