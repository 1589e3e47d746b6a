/*
 * Assigns GuideXcjcActivity's five view fields from its layout by id and clears them on unbind.
 * The single-argument constructor binds against the window decor view, so the content view must
 * already be set when it runs.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drarovio.supervision.R;

public class GuideXcjcActivity_ViewBinding implements Unbinder {
    private GuideXcjcActivity target;

    @UiThread
    public GuideXcjcActivity_ViewBinding(GuideXcjcActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideXcjcActivity_ViewBinding(GuideXcjcActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted name
        // identifies the field in that error.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideXcjcActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws rather than
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's view fields are null, so code running later must not touch
        // them.
        target.btnBack = null;
        target.txtTitle = null;
        target.btnRight = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
