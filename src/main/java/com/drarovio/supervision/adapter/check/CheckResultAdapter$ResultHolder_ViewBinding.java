/*
 * Looks up the text, add-remark button, add-picture button and photo of a check result row and
 * stores them in a CheckResultAdapter.ResultHolder. unbind nulls them again and rejects a second
 * call.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class CheckResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private CheckResultAdapter.ResultHolder target;

  @UiThread
  public CheckResultAdapter$ResultHolder_ViewBinding(CheckResultAdapter.ResultHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view cannot be cast
    // to the stated class.
    target.tv = Utils.findRequiredViewAsType(source, R.id.checkresult_item_txt, "field 'tv'", TextView.class);
    target.btnAddReamrk = Utils.findRequiredViewAsType(source, R.id.checkresult_item_addRemark, "field 'btnAddReamrk'", ImageView.class);
    target.btnAddPic = Utils.findRequiredViewAsType(source, R.id.checkresult_item_addPic, "field 'btnAddPic'", ImageView.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.checkresult_item_photo, "field 'photoImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckResultAdapter.ResultHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.btnAddReamrk = null;
    target.btnAddPic = null;
    target.photoImg = null;
  }
}
