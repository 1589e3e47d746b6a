// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// creates a playback engine for a stream URI.
package com.mobile.netSDK;

import android.net.Uri;

public final class NetSDKEngineFactory {

    private NetSDKEngineFactory() {
    }

    public static NetSDKEngine createNetSDKEngine(Uri uri) {
        return new NetSDKEngine(uri);
    }
}
