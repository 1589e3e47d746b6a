/*
 * Fills the activity's five view fields (back button, title, right button, tabs and pager) by id
 * and empties them on unbind. Each lookup requires a view of the given id and type, and the quoted
 * field name labels the error when one is missing. unbind clears its target before the view
 * fields, so calling it twice throws IllegalStateException.
 */
package com.drarovio.supervision.ui.enterprise;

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

public class EnterpriseDetailActivity_ViewBinding implements Unbinder {
  private EnterpriseDetailActivity target;

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target) {
    // Using the window's decor view as the root lets the lookups reach any view in the activity's
    // content, so the ids only need to exist somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseDetailActivity_ViewBinding(EnterpriseDetailActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnRight = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
