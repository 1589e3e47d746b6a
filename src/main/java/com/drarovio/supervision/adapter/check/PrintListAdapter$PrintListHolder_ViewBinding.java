/*
 * Connects PrintListAdapter.PrintListHolder to its layout: the constructor looks up print_tv in
 * the item view and stores it in the holder's tv field, and unbind clears that field again.
 */
package com.drarovio.supervision.adapter.check;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;

public class PrintListAdapter$PrintListHolder_ViewBinding implements Unbinder {
  private PrintListAdapter.PrintListHolder target;

  @UiThread
  public PrintListAdapter$PrintListHolder_ViewBinding(PrintListAdapter.PrintListHolder target,
      View source) {
    this.target = target;

    // Fails if print_tv is missing from the view or is not a TextView, naming the field in the
    // error message.
    target.tv = Utils.findRequiredViewAsType(source, R.id.print_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintListAdapter.PrintListHolder target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
