// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// a failure of a playback operation (no stream, not playing).
package com.mobile.exception;

public class PlayerException extends Exception {

    public PlayerException(String message) {
        super(message);
    }
}
