/*
 * ButterKnife binding for ContentHolder: it looks up the content text and picture views by id with
 * a type check, and nulls them on unbind; a second unbind throws IllegalStateException.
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

public class RiskHistoryDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RiskHistoryDetailAdapter.ContentHolder target;

  @UiThread
  public RiskHistoryDetailAdapter$ContentHolder_ViewBinding(RiskHistoryDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskHistoryDetailAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgPic = null;
  }
}
