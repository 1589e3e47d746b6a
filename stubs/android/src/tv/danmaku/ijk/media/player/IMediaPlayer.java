// Stand-in for ijkplayer (tv.danmaku.ijk.media, not on any registry):
// the player interface and the listeners a video view reports through.
package tv.danmaku.ijk.media.player;

/**
 * Holds only the two listener interfaces; ijkplayer's IMediaPlayer also declares the playback
 * methods, such as start and pause.
 */
public interface IMediaPlayer {

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
