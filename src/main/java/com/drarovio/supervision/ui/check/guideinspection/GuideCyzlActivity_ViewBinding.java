/*
 * Binds the views of GuideCyzlActivity: the constructor looks up each required view in the given
 * root and assigns it to the activity's field. unbind later nulls those fields, so the activity no
 * longer refers to the views.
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

/**
 * Binds the four views of GuideCyzlActivity by id and clears them again on unbind.
 */
public class GuideCyzlActivity_ViewBinding implements Unbinder {
    private GuideCyzlActivity target;

    @UiThread
    public GuideCyzlActivity_ViewBinding(GuideCyzlActivity target) {
        // With no explicit root, the search starts from the window's decor view, which holds the
        // whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideCyzlActivity_ViewBinding(GuideCyzlActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout change shows up at bind time rather than as a later null.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.guide_cyzl_content, "field 'mContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideCyzlActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.mContent = null;
    }
}
