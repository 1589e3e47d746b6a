/*
 * Looks up the five views of RiskDynamicActivity by id in a source view and stores them in its
 * fields, then sets those fields back to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so it needs the content view to be set already.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

public class RiskDynamicActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    private RiskDynamicActivity target;

    @UiThread
    public RiskDynamicActivity_ViewBinding(RiskDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RiskDynamicActivity_ViewBinding(RiskDynamicActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has
        // another type.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
        target.spinnerFormat = Utils.findRequiredViewAsType(source, R.id.dynamic_nsFormat, "field 'spinnerFormat'", NiceSpinner.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.dynamic_listView, "field 'mListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RiskDynamicActivity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.spinnerFormat = null;
        target.mListView = null;
    }
}
