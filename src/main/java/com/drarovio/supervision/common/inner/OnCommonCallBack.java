/*
 * General callback that hands back any number of untyped result values.
 */
package com.drarovio.supervision.common.inner;

public interface OnCommonCallBack {
    void onCallback(Object... values);
}
