// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// a failure reported by the video platform over the network.
package com.mobile.exception;

public class PNetSDKException extends Exception {

    public PNetSDKException(String message) {
        super(message);
    }
}
