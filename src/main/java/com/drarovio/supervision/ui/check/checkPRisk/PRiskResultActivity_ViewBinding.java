/*
 * Binds every field of PRiskResultActivity that has a view annotation to its view by resource id,
 * and clears them again on unbind. The constructor looks up twenty views under one root and
 * assigns each to the matching field; unbind nulls the same twenty fields and can run only once.
 */
package com.drarovio.supervision.ui.check.checkPRisk;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;

public class PRiskResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which also marks the binding as
     * cleared.
     */
    private PRiskResultActivity target;

    @UiThread
    public PRiskResultActivity_ViewBinding(PRiskResultActivity target) {
        // Uses the window's decor view as the search root, so the layout has to be set on the
        // activity before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PRiskResultActivity_ViewBinding(PRiskResultActivity target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
        // root or the view is not of the given class, and the quoted field name appears in that
        // error.
        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
        target.mEname = Utils.findRequiredViewAsType(source, R.id.checkpr_result_ename, "field 'mEname'", FormTextView.class);
        target.mLastyearLevel = Utils.findRequiredViewAsType(source, R.id.checkpr_result_lastyearLevel, "field 'mLastyearLevel'", FormTextView.class);
        target.mContactname = Utils.findRequiredViewAsType(source, R.id.checkpr_result_contactname, "field 'mContactname'", FormEditView.class);
        target.mContactphone = Utils.findRequiredViewAsType(source, R.id.checkpr_result_contactphone, "field 'mContactphone'", FormEditView.class);
        target.mStaticCategory = Utils.findRequiredViewAsType(source, R.id.checkpr_result_topcategory, "field 'mStaticCategory'", FormTextView.class);
        target.mStaticSocre = Utils.findRequiredViewAsType(source, R.id.checkpr_result_staticscore, "field 'mStaticSocre'", FormTextView.class);
        target.mDynamicScore = Utils.findRequiredViewAsType(source, R.id.checkpr_result_dynamicscore, "field 'mDynamicScore'", FormTextView.class);
        target.mRiskScore = Utils.findRequiredViewAsType(source, R.id.checkpr_result_riskscore, "field 'mRiskScore'", FormTextView.class);
        target.mRisklevel = Utils.findRequiredViewAsType(source, R.id.checkpr_result_risklevel, "field 'mRisklevel'", FormTextView.class);
        target.rbCreditGood = Utils.findRequiredViewAsType(source, R.id.checkpr_result_creditGood, "field 'rbCreditGood'", RadioButton.class);
        target.rbCreditGeneral = Utils.findRequiredViewAsType(source, R.id.checkpr_result_creditGeneral, "field 'rbCreditGeneral'", RadioButton.class);
        target.rbCreditPoor = Utils.findRequiredViewAsType(source, R.id.checkpr_result_creditPoor, "field 'rbCreditPoor'", RadioButton.class);
        target.mCheckNumber = Utils.findRequiredViewAsType(source, R.id.checkpr_result_checkNumber, "field 'mCheckNumber'", FormEditView.class);
        target.questionRecyclerView = Utils.findRequiredViewAsType(source, R.id.checkpr_result_suggestRecyclerView, "field 'questionRecyclerView'", RecyclerView.class);
        target.mSuggestUp = Utils.findRequiredViewAsType(source, R.id.checkpr_result_suggest_up, "field 'mSuggestUp'", RadioButton.class);
        target.mSuggestNon = Utils.findRequiredViewAsType(source, R.id.checkpr_result_suggest_non, "field 'mSuggestNon'", RadioButton.class);
        target.mSuggestDown = Utils.findRequiredViewAsType(source, R.id.checkpr_result_suggest_down, "field 'mSuggestDown'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PRiskResultActivity target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field stops the activity from holding its views after unbinding; the
        // fields must not be used afterwards.
        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.mEname = null;
        target.mLastyearLevel = null;
        target.mContactname = null;
        target.mContactphone = null;
        target.mStaticCategory = null;
        target.mStaticSocre = null;
        target.mDynamicScore = null;
        target.mRiskScore = null;
        target.mRisklevel = null;
        target.rbCreditGood = null;
        target.rbCreditGeneral = null;
        target.rbCreditPoor = null;
        target.mCheckNumber = null;
        target.questionRecyclerView = null;
        target.mSuggestUp = null;
        target.mSuggestNon = null;
        target.mSuggestDown = null;
    }
}
