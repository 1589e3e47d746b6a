/*
 * Binds and releases the five views of a RectificationDetailAdapter.ContentHolder. The constructor
 * looks each view up by id in source and stores it in the holder, while unbind nulls them all and
 * rejects a second call.
 */
package com.drarovio.supervision.adapter.rectification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class RectificationDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RectificationDetailAdapter.ContentHolder target;

  @UiThread
  public RectificationDetailAdapter$ContentHolder_ViewBinding(
      RectificationDetailAdapter.ContentHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another class, and the
    // quoted field name goes into the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.layoutReflection = Utils.findRequiredViewAsType(source, R.id.layout_reflection, "field 'layoutReflection'", LinearLayout.class);
    // The field tvReflectiont receives the tv_reflection view.
    target.tvReflectiont = Utils.findRequiredViewAsType(source, R.id.tv_reflection, "field 'tvReflectiont'", TextView.class);
    target.imgReflection = Utils.findRequiredViewAsType(source, R.id.img_reflection, "field 'imgReflection'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationDetailAdapter.ContentHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.imgContent = null;
    target.layoutReflection = null;
    target.tvReflectiont = null;
    target.imgReflection = null;
  }
}
