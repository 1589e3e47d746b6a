/*
 * Connects the four views PhotoViewActivity uses to their layout IDs. It looks each one up under a
 * root view, assigns it to the activity's field, and nulls them all again in unbind.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, and its message names
 * the field.
 */
package com.drarovio.supervision.ui.photoview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class PhotoViewActivity_ViewBinding implements Unbinder {
    private PhotoViewActivity target;

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoViewActivity_ViewBinding(PhotoViewActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.photoview_viewpager, "field 'mPager'", HackyViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.photoview_count, "field 'mIndicator'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoViewActivity target = this.target;
        // unbind works only once. A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.mPager = null;
        target.mIndicator = null;
    }
}
