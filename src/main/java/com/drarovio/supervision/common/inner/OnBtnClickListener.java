/*
 * Callback for a button press, passing any number of untyped values.
 */
package com.drarovio.supervision.common.inner;

public interface OnBtnClickListener {
    void onClick(Object... values);
}
