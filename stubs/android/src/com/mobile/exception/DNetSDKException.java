// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// a failure reported by a recording device (DVR/NVR) over the network.
package com.mobile.exception;

public class DNetSDKException extends Exception {

    public DNetSDKException(String message) {
        super(message);
    }
}
