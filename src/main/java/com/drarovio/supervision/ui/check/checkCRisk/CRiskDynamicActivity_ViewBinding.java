/*
 * Binds the five annotated views of CRiskDynamicActivity by id into its fields, and clears them
 * again on unbind.
 */
package com.drarovio.supervision.ui.check.checkCRisk;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormTextView;

public class CRiskDynamicActivity_ViewBinding implements Unbinder {
    private CRiskDynamicActivity target;

    @UiThread
    public CRiskDynamicActivity_ViewBinding(CRiskDynamicActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CRiskDynamicActivity_ViewBinding(CRiskDynamicActivity target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is absent or the view is not of the
        // given class.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
        target.mRiskScore = Utils.findRequiredViewAsType(source, R.id.risk_score, "field 'mRiskScore'", FormTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CRiskDynamicActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.mListview = null;
        target.mRiskScore = null;
    }
}
