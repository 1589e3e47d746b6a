// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry):
// the playback engine's data packets and messages to the screen.
package com.mobile.netSDK;

public interface DataAndMessageCallback {
    void onDataCallback(int index, byte[] data, int size);

    void onMessageCallback(int type, int message, byte[] data);
}
