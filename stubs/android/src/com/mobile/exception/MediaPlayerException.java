// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// a failure of the media player itself (creating it, recording).
package com.mobile.exception;

public class MediaPlayerException extends Exception {

    public MediaPlayerException(String message) {
        super(message);
    }
}
