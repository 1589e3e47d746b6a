/*
 * Fills each annotated view field of a SamInsCategoryActivity with the view of the matching id,
 * and clears the fields again on unbind. The one-argument constructor searches the activity's
 * whole window; the two-argument one searches under any given root view. unbind can succeed once
 * per binding; a second call throws.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SamInsCategoryActivity_ViewBinding implements Unbinder {
  private SamInsCategoryActivity target;

  @UiThread
  public SamInsCategoryActivity_ViewBinding(SamInsCategoryActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id in the
    // content layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SamInsCategoryActivity_ViewBinding(SamInsCategoryActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has another class, the lookup fails and the quoted field
    // name identifies the culprit in the error.
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", ImageButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mBtnComplete = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnComplete'", TextView.class);
    target.mKeywordedit = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mKeywordedit'", EditText.class);
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
    target.mTxtNoresult = Utils.findRequiredViewAsType(source, R.id.txt_noresult, "field 'mTxtNoresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated unbind finds null and throws instead
    // of running twice.
    SamInsCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once they are no longer
    // needed.
    target.mBtnBack = null;
    target.txtTitle = null;
    target.mBtnComplete = null;
    target.mKeywordedit = null;
    target.mListview = null;
    target.mTxtNoresult = null;
  }
}
