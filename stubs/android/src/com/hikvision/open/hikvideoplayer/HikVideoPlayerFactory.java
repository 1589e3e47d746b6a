// Stand-in for the Hikvision HikVideoPlayer SDK (com.hikvision.open.hikvideoplayer, vendor aar, not on any registry):
// set-up of the player library and creation of players.
package com.hikvision.open.hikvideoplayer;

public final class HikVideoPlayerFactory {

    private HikVideoPlayerFactory() {
    }

    /** Nothing to load: the stand-in has no native player. */
    public static void initLib(String appKey, boolean printLog) {
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        return new HikVideoPlayer();
    }
}
