// Stand-in for the Hikvision HikVideoPlayer SDK (com.hikvision.open.hikvideoplayer, vendor aar, not on any registry):
// how the player reports the state of a preview.
package com.hikvision.open.hikvideoplayer;

public interface HikVideoPlayerCallback {

    enum Status {
        SUCCESS, FAILED, EXCEPTION
    }

    void onPlayerStatus(Status status, int errorCode);
}
