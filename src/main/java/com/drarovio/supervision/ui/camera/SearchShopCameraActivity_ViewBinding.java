/*
 * Butter Knife view binding for SearchShopCameraActivity. It looks up the six annotated views by
 * id and assigns them into the activity's fields, and unbind clears them again. Binding must
 * happen after the content view exists, and unbind may run only once.
 */
package com.drarovio.supervision.ui.camera;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;

public class SearchShopCameraActivity_ViewBinding implements Unbinder {
  private SearchShopCameraActivity target;

  @UiThread
  public SearchShopCameraActivity_ViewBinding(SearchShopCameraActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set when this
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopCameraActivity_ViewBinding(SearchShopCameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the
    // expected type. The quoted field name is used in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.txtTotalCount = Utils.findRequiredViewAsType(source, R.id.totalCount, "field 'txtTotalCount'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShopCameraActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so no later call can reach the old activity
    // through this binder.
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.mEditSearch = null;
    target.txtTotalCount = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
