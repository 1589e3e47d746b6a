/*
 * Binds MakeAdditiveListActivity's seven @BindView fields, including the jurisdiction/kind menu
 * and the count-showing search view, to their views by id, and nulls them all on unbind. The
 * one-argument constructor searches from the activity's decor view. Each lookup checks that the
 * view exists and has the declared type, and raises an error naming the field if it does not.
 * unbind clears the stored activity first and throws if it is called again.
 */
package com.drarovio.supervision.ui.submission.circulation.makeadditive;

import android.view.View;
import android.widget.ImageButton;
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

public class MakeAdditiveListActivity_ViewBinding implements Unbinder {
  private MakeAdditiveListActivity target;

  @UiThread
  public MakeAdditiveListActivity_ViewBinding(MakeAdditiveListActivity target) {
    // The decor view is the window's root, so every view of the layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeAdditiveListActivity_ViewBinding(MakeAdditiveListActivity target, View source) {
    this.target = target;

    // Looks up by id and casts to the given class; the quoted field name goes into the error
    // raised on a missing id or a wrong type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    // The menu is cast to BureauKindMenu, which is the type the activity's menu listener needs.
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeAdditiveListActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the views are released; the activity must not use them after
    // unbind.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
    target.mBureauKindMenu = null;
  }
}
