// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// the engine that fetches recorded video from the platform. It connects to nothing: playbackStart
// fails with PNetSDKException (no platform reached), so no data ever arrives; stop and locate do
// nothing.
package com.mobile.netSDK;

import android.net.Uri;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.PNetSDKException;

public class NetSDKEngine {

    private final Uri uri;
    private DataAndMessageCallback listener;

    NetSDKEngine(Uri uri) {
        this.uri = uri;
    }

    public void setDataAndMessageListener(DataAndMessageCallback listener) {
        this.listener = listener;
    }

    public void playbackStart(Uri playbackUri) throws PNetSDKException, DNetSDKException {
        throw new PNetSDKException("no platform reached: " + playbackUri);
    }

    public void playbackStop() {
    }

    public void playbackLocate(long time, Uri playbackUri) {
    }
}
