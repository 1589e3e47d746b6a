/*
 * Butter Knife view binding for CheckCommonActivity. It finds the back button, title, confirm
 * button and expandable list by id and stores them into the activity. unbind nulls them and may
 * only be called once.
 */
package com.drarovio.supervision.ui.check;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckCommonActivity_ViewBinding implements Unbinder {
  private CheckCommonActivity target;

  @UiThread
  public CheckCommonActivity_ViewBinding(CheckCommonActivity target) {
    // Looks up views from the window's decor view, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCommonActivity_ViewBinding(CheckCommonActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if a view is missing or has the wrong type.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnConfirm'", TextView.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.check_common_listview, "field 'mListview'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCommonActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnConfirm = null;
    target.mListview = null;
  }
}
