/*
 * View binding for ProductQAActivity built on ButterKnife's Unbinder and Utils. The constructors
 * find each view the activity marks with @BindView and store it in the matching field, and unbind
 * later clears those fields. The lookups search a view tree, so they must run after the activity's
 * layout is in place.
 */
package com.drarovio.supervision.ui.submission.production;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class ProductQAActivity_ViewBinding implements Unbinder {
  private ProductQAActivity target;

  @UiThread
  public ProductQAActivity_ViewBinding(ProductQAActivity target) {
    // With only the activity given, the search root is the window's decor view, which contains the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductQAActivity_ViewBinding(ProductQAActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to be of the stated type. If either fails,
    // the quoted field name appears in the error text.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.common_web_pbar, "field 'mBar'", ProgressBar.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductQAActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards these fields are null, which is the state the mBar null checks in
    // ProductQAActivity's web callbacks test for.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mWebView = null;
    target.mBar = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
