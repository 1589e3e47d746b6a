/*
 * Single-method hook through which LiveControl passes integer status flags to its listener.
 */
package com.yz.vmslib.live;

public interface LiveCallBack {
    void onMessageCallback(int position);
}
