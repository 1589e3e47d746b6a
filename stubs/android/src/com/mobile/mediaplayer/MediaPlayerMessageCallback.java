// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// the player's messages (e.g. "playing") to the screen.
package com.mobile.mediaplayer;

public interface MediaPlayerMessageCallback {
    void onMessageCallback(int what, int arg1, int arg2);
}
