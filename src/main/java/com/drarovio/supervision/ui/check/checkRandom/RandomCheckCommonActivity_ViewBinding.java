/*
 * Butterknife binder for RandomCheckCommonActivity. The constructor looks up four views under a
 * root view and stores them in the activity's fields; a missing view or a view of the wrong class
 * makes the lookup throw. unbind clears those fields and can run only once.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class RandomCheckCommonActivity_ViewBinding implements Unbinder {
  private RandomCheckCommonActivity target;

  @UiThread
  public RandomCheckCommonActivity_ViewBinding(RandomCheckCommonActivity target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomCheckCommonActivity_ViewBinding(RandomCheckCommonActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view is
    // not of the given class.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomCheckCommonActivity target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
  }
}
