/*
 * Binds the toolbar buttons, title, bureau menu, search bar, list and swipe layout of a
 * DrugsSamplingHistoryActivity to views by id, and sets them back to null on unbind. The
 * one-argument constructor searches the activity's decor view. Every lookup is required and
 * throws, naming the field, when the id is missing or the view has another type. unbind may run
 * only once, since it clears the stored activity and throws if that is already null.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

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

public class DrugsSamplingHistoryActivity_ViewBinding implements Unbinder {
  private DrugsSamplingHistoryActivity target;

  @UiThread
  public DrugsSamplingHistoryActivity_ViewBinding(DrugsSamplingHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrugsSamplingHistoryActivity_ViewBinding(DrugsSamplingHistoryActivity target,
      View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mBtnSearch'", ImageButton.class);
    target.mBureauKindMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mBureauKindMenu'", BureauKindMenu.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchCountView.class);
    // The list is bound from id swipe_target rather than a list-specific id, so the layout must
    // give the RecyclerView that id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoad, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugsSamplingHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    // From here on, the activity's listeners and load callbacks would find these fields null.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnSearch = null;
    target.mBureauKindMenu = null;
    target.mSearchView = null;
    target.mRecyclerView = null;
    target.mSwipeToLoadLayout = null;
  }
}
