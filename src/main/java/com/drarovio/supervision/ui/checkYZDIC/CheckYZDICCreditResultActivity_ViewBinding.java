/*
 * Binds the credit result activity's back button, title, confirm button and expandable list by id
 * into its fields. The lookup fails if a view is missing or has the wrong type, and unbind clears
 * all four fields again.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckYZDICCreditResultActivity_ViewBinding implements Unbinder {
    private CheckYZDICCreditResultActivity target;

    @UiThread
    public CheckYZDICCreditResultActivity_ViewBinding(CheckYZDICCreditResultActivity target) {
        // With no explicit root, the views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckYZDICCreditResultActivity_ViewBinding(CheckYZDICCreditResultActivity target, View source) {
        this.target = target;

        target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckYZDICCreditResultActivity target = this.target;
        // Unbinding works once; a second call throws because the target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnBack = null;
        target.txtTitle = null;
        target.mBtnConfirm = null;
        target.mListView = null;
    }
}
