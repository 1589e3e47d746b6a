/*
 * Binds the follow-up history screen's views onto the activity's fields and clears them again on
 * unbind. These are the back and search buttons, the title, the bureau-kind menu, the search count
 * view, and the list inside its swipe-to-load container. Create it only after the activity's
 * layout is set, since every lookup runs against the window's view tree. Call unbind once.
 */
package com.drarovio.supervision.ui.check.followup;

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

public class FollowupHistoryActivity_ViewBinding implements Unbinder {
  private FollowupHistoryActivity target;

  @UiThread
  public FollowupHistoryActivity_ViewBinding(FollowupHistoryActivity target) {
    // Searching the window's decor view reaches any view in the content layout by its id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowupHistoryActivity_ViewBinding(FollowupHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or the view is of
    // another class, so layout and field types must stay in step.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupHistoryActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already nulled
    // the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // released even while the activity object lives on.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
