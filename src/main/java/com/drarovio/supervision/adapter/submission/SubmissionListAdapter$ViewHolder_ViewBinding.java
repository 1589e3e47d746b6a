/*
 * Binds one view, looked up by the R.id.repast_cname id, into the textView field of a
 * SubmissionListAdapter.ViewHolder, and clears that field again when unbind is called; the lookup
 * fails with an exception if the view is absent or is not a TextView.
 */
package com.drarovio.supervision.adapter.submission;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class SubmissionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubmissionListAdapter.ViewHolder target;

  @UiThread
  public SubmissionListAdapter$ViewHolder_ViewBinding(SubmissionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.repast_cname, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmissionListAdapter.ViewHolder target = this.target;
    // Clearing target before the field means a second unbind call throws instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
