/*
 * Connects GuideTqhbActivity's four view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity's whole window decor view, so the
 * content view must already be set, and unbind may be called only once.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class GuideTqhbActivity_ViewBinding implements Unbinder {
    private GuideTqhbActivity target;

    @UiThread
    public GuideTqhbActivity_ViewBinding(GuideTqhbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideTqhbActivity_ViewBinding(GuideTqhbActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here, so a layout mismatch surfaces at
        // bind time; the quoted field name labels that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.guide_tqhb_content, "field 'mContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideTqhbActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.mContent = null;
    }
}
