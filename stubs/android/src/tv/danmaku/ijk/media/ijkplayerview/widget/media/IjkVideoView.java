// Stand-in for ijkplayer's IjkVideoView (tv.danmaku.ijk.media, from ijkplayer's example module, not on
// any registry): a video view with no decoder. start() reaches no stream, so - after the caller has
// had the chance to set its listeners - it reports an error (MEDIA_ERROR_UNKNOWN / MEDIA_ERROR_IO)
// to the OnErrorListener and never reports a rendered frame. The view shows a black frame.
package tv.danmaku.ijk.media.ijkplayerview.widget.media;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private String mPath;
    private IjkMediaPlayer mMediaPlayer;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setH265(boolean h265) {
    }

    public void openZeroVideoDelay(boolean open) {
    }

    /**
     * Empty in this stub; ijkplayer's view creates a surface or texture render view for the chosen
     * render.
     */
    public void setRender(int render) {
    }

    public void setAspectRatio(int aspectRatio) {
    }

    /**
     * Only stores the path and ignores type; ijkplayer's view opens the player for the new path
     * here.
     */
    public void setVideoPath(String path, int type) {
        mPath = path;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void start() {
        if (mMediaPlayer != null) {
            return;
        }
        final IjkMediaPlayer player = new IjkMediaPlayer();
        mMediaPlayer = player;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMediaPlayer == player && mOnErrorListener != null) {
                    mOnErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            }
        });
    }

    public void stopPlayback() {
        mMediaPlayer = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    /**
     * Always false in this stub; ijkplayer's view returns its background-play setting.
     */
    public boolean isBackgroundPlayEnabled() {
        return false;
    }

    public void stopBackgroundPlay() {
    }

    public void enterBackground() {
    }
}
