/*
 * Callback a dialog calls with any number of untyped result values.
 */
package com.drarovio.supervision.common.inner;

public interface OnDialogCallBack {
    void onCallback(Object... values);
}
