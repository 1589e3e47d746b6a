// Stand-in for the Hikvision MCRSDK / RTSP client (com.hik.mcrsdk, vendor jar + native libs, not on any registry):
// the RTSP client. It reaches no streaming gateway, so it has no live URL to give: generateLiveUrl
// returns null ("no stream"), which the caller already checks for.
package com.hik.mcrsdk.rtsp;

public class RtspClient {

    private static final RtspClient INSTANCE = new RtspClient();

    private RtspClient() {
    }

    public static void initLib() {
    }

    public static RtspClient getInstance() {
        return INSTANCE;
    }

    public String generateLiveUrl(LiveInfo liveInfo) {
        return null;
    }
}
