/*
 * Call setLiveCallBack and setLiveParams first, then startLive. startLive builds a MediaPlayer and
 * prepares it asynchronously. Its prepared, info and error listeners move the state and send codes
 * to the callback. stop releases the player and returns to LIVE_INIT, which is the only state from
 * which startLive runs again. startLive and stop share one lock, and the state is volatile so
 * getLiveState sees writes made by the listeners.
 */
package com.yz.vmslib.live;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.yz.vmslib.VMSUtils;

/**
 * Plays one RTSP live url (from RtspClient.generateLiveUrl) on a SurfaceView with the system
 * player, the device's login name and password put into the url. States: LIVE_INIT (stopped),
 * LIVE_STARTING, LIVE_PLAYING. What happens is reported to the LiveCallBack with the codes
 * LiveActivity handles: a stream that can't be had (no url, or the player's error) as
 * MSG_STREAM_FAILED, so that LiveActivity retries with a lower stream.
 */
public class LiveControl {

    public static final int LIVE_INIT = 0;
    public static final int LIVE_STARTING = 1;
    public static final int LIVE_PLAYING = 2;

    /** The stream is open (LiveActivity toasts camera_getstream_success). */
    public static final int MSG_STREAM_SUCCESS = 10000;
    /** The player could not be set up (camera_playso_failed). */
    public static final int MSG_PLAYER_FAILED = 10001;
    /** Frames are showing: the progress bar and hint go away. */
    public static final int MSG_PLAYING = 10002;
    /** No stream: no url, or the player lost it. */
    public static final int MSG_STREAM_FAILED = 10006;

    /**
     * Written inside the locked methods and also by the prepared listener, and read by
     * getLiveState without the lock.
     */
    private volatile int mLiveState = LIVE_INIT;
    private LiveCallBack mLiveCallBack;
    private MediaPlayer mPlayer;
    private String mUrl;
    private String mName;
    private String mPassword;

    public void setLiveCallBack(LiveCallBack liveCallBack) {
        mLiveCallBack = liveCallBack;
    }

    public void setLiveParams(String url, String name, String password) {
        mUrl = url;
        mName = name;
        mPassword = password;
    }

    public int getLiveState() {
        return mLiveState;
    }

    public synchronized void startLive(SurfaceView surfaceView) {
        // A call while starting or playing is ignored; call stop before starting again with new
        // parameters.
        if (mLiveState != LIVE_INIT) {
            return;
        }
        mLiveState = LIVE_STARTING;
        if (TextUtils.isEmpty(mUrl)) {
            VMSUtils.i("no live url");
            // The state is reset before the callback fires, so a callback that retries by calling
            // startLive passes the guard above.
            mLiveState = LIVE_INIT;
            sendMessage(MSG_STREAM_FAILED);
            return;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            // The player is stored before it is configured, so the stop in the catch block also
            // releases a half-set-up player.
            mPlayer = player;
            player.setDisplay(surfaceView.getHolder());
            // setDataSource gets the url with the login added by withLogin; a malformed url makes
            // it throw, which the catch block reports.
            player.setDataSource(surfaceView.getContext(), Uri.parse(withLogin(mUrl)));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    // LIVE_PLAYING means the stream is prepared and started; frames may not be on
                    // screen yet, which MSG_PLAYING reports separately.
                    mLiveState = LIVE_PLAYING;
                    sendMessage(MSG_STREAM_SUCCESS);
                }
            });
            player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        sendMessage(MSG_PLAYING);
                    }
                    return false;
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    VMSUtils.i("live error " + what + "/" + extra);
                    // The player is released before the failure is reported, so a retry started
                    // from the callback gets a fresh player.
                    stop();
                    sendMessage(MSG_STREAM_FAILED);
                    // Returning true marks the error as handled, so the player does not also call
                    // a completion listener.
                    return true;
                }
            });
            // Returns at once; the result arrives only through the listeners above.
            player.prepareAsync();
        } catch (Exception e) {
            VMSUtils.e("live player", e);
            // Setup failures are reported as MSG_PLAYER_FAILED, apart from MSG_STREAM_FAILED,
            // which stands for a stream that can't be had.
            stop();
            sendMessage(MSG_PLAYER_FAILED);
        }
    }

    public synchronized void stop() {
        if (mPlayer != null) {
            try {
                // reset can throw IllegalStateException in some player states; catching it here
                // lets release still run.
                mPlayer.reset();
            } catch (IllegalStateException e) {
                VMSUtils.e("live stop", e);
            }
            mPlayer.release();
            mPlayer = null;
        }
        // The state is reset even when there was no player, so stop can be called at any time and
        // leaves the object ready for startLive.
        mLiveState = LIVE_INIT;
    }

    /** rtsp://host/... with name and password as the url's user info, when both are known. */
    private String withLogin(String url) {
        // Missing either part leaves the url as it is, so no half-filled login is inserted.
        if (TextUtils.isEmpty(mName) || TextUtils.isEmpty(mPassword)) {
            return url;
        }
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        return url.substring(0, start + 3) + Uri.encode(mName) + ":" + Uri.encode(mPassword) + "@" + url.substring(start + 3);
    }

    private void sendMessage(int flag) {
        // With no callback set, codes are dropped without error.
        if (mLiveCallBack != null) {
            mLiveCallBack.onMessageCallback(flag);
        }
    }
}
