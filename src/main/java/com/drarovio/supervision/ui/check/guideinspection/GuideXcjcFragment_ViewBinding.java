/*
 * Connects GuideXcjcFragment's six form fields to views found under the given root view, and
 * clears them on unbind. There is only the two-argument constructor, so the caller must supply the
 * fragment's root view.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class GuideXcjcFragment_ViewBinding implements Unbinder {
    private GuideXcjcFragment target;

    @UiThread
    public GuideXcjcFragment_ViewBinding(GuideXcjcFragment target, View source) {
        this.target = target;

        // A missing id or wrong view type throws at bind time, naming the field in the message.
        target.mEnterprise = Utils.findRequiredViewAsType(source, R.id.item_enterprise, "field 'mEnterprise'", TextView.class);
        target.mPlace = Utils.findRequiredViewAsType(source, R.id.item_place, "field 'mPlace'", EditText.class);
        target.mProblem = Utils.findRequiredViewAsType(source, R.id.item_problem, "field 'mProblem'", EditText.class);
        target.mResult = Utils.findRequiredViewAsType(source, R.id.item_result, "field 'mResult'", EditText.class);
        target.mAttendant = Utils.findRequiredViewAsType(source, R.id.item_attendant, "field 'mAttendant'", EditText.class);
        target.mAttendantPhone = Utils.findRequiredViewAsType(source, R.id.item_attendant_phone, "field 'mAttendantPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideXcjcFragment target = this.target;
        // The first unbind nulls target, so calling it again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once cleared, getXcjcInfo or onActivityResult on this fragment would meet null views.
        target.mEnterprise = null;
        target.mPlace = null;
        target.mProblem = null;
        target.mResult = null;
        target.mAttendant = null;
        target.mAttendantPhone = null;
    }
}
