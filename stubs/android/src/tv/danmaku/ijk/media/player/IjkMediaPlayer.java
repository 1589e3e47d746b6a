// Stand-in for ijkplayer (tv.danmaku.ijk.media, not on any registry):
// the native (FFmpeg) player, which the stand-in does not have: it plays nothing. Info and error codes
// are Android MediaPlayer's.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer implements IMediaPlayer {

    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    /** Ends the native profiler; there is none here. */
    public static void native_profileEnd() {
    }
}
