package com.drarovio.supervision.ui.important;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

/**
 * Connects ImportantCommonActivity's back button, title, confirm button and expandable list to
 * their views by id, using the window's decor view unless another root is given. unbind clears the
 * four fields and can succeed only once; a second call throws IllegalStateException.
 */
public class ImportantCommonActivity_ViewBinding implements Unbinder {
  private ImportantCommonActivity target;

  @UiThread
  public ImportantCommonActivity_ViewBinding(ImportantCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImportantCommonActivity_ViewBinding(ImportantCommonActivity target, View source) {
    this.target = target;

    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The view with id btn_right is bound to mBtnConfirm, the button that opens the next screen.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportantCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
  }
}
