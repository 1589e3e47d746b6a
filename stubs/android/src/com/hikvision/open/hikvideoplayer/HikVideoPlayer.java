// Stand-in for the Hikvision HikVideoPlayer SDK (com.hikvision.open.hikvideoplayer, vendor aar, not on any registry):
// a live-preview player. It connects to nothing: startRealPlay returns false and getLastError gives
// the reason, which the caller reports as a failed preview.
package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

public class HikVideoPlayer {

    /** Error code of a preview that could not open the stream: this stand-in has no network player. */
    public static final int ERROR_NO_STREAM = 0x1;

    private SurfaceTexture surfaceTexture;
    private int lastError;

    HikVideoPlayer() {
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
        lastError = ERROR_NO_STREAM;
        return false;
    }

    public void stopPlay() {
        surfaceTexture = null;
    }

    public int getLastError() {
        return lastError;
    }
}
