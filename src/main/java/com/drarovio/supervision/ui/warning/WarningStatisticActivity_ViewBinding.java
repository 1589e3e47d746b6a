/*
 * Binds the back button, title text, tab layout and view pager of a WarningStatisticActivity by
 * id, and clears them in unbind, which may be called only once.
 */
package com.drarovio.supervision.ui.warning;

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

public class WarningStatisticActivity_ViewBinding implements Unbinder {
  private WarningStatisticActivity target;

  /**
   * Uses the window's decor view as root, so the lookups cover the whole activity content.
   */
  @UiThread
  public WarningStatisticActivity_ViewBinding(WarningStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningStatisticActivity_ViewBinding(WarningStatisticActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningStatisticActivity target = this.target;
    // A null target means unbind already ran; the second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, and any later read of them sees null.
    target.btnBack = null;
    target.txtTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
