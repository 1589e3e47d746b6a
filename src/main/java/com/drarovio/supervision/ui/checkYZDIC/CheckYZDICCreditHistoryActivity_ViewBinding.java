/*
 * Fills the activity's annotated view fields by looking up each id in a source view, failing
 * through ButterKnife's Utils when a view is absent or of the wrong type. The first constructor
 * uses the window's decor view as that source. unbind nulls every field once and throws if it is
 * called again.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;

public class CheckYZDICCreditHistoryActivity_ViewBinding implements Unbinder {
  private CheckYZDICCreditHistoryActivity target;

  @UiThread
  public CheckYZDICCreditHistoryActivity_ViewBinding(CheckYZDICCreditHistoryActivity target) {
    // The decor view holds the whole window, so ids set by the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckYZDICCreditHistoryActivity_ViewBinding(CheckYZDICCreditHistoryActivity target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist and match the class given; the text names the field for
    // the error message.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckYZDICCreditHistoryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this call marks the binding as used.
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
