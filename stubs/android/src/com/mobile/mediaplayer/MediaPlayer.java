// Stand-in for the vendor NVR/player SDK (com.mobile.*, not on any registry): a player for a device
// stream or a recorded file. It connects to nothing and decodes nothing: start() fails with "no stream",
// so the player never plays (state STATE_STOPPED); the playback operations then fail as on a stopped
// player, the stop/release operations do nothing, and the played time and length are 0. The callers
// already handle each of these exceptions.
package com.mobile.mediaplayer;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;

public class MediaPlayer {

    public static final int STATE_STOPPED = 0;

    private final Uri uri;
    private MediaPlayerMessageCallback messageCallback;

    MediaPlayer(Uri uri) {
        this.uri = uri;
    }

    public void setMessageCallback(MediaPlayerMessageCallback callback) {
        this.messageCallback = callback;
    }

    public void start(SurfaceView surfaceView)
            throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw new PlayerException("no stream: " + uri);
    }

    public void stop() {
    }

    public int getState() {
        return STATE_STOPPED;
    }

    public void createViewSurface(SurfaceHolder holder) throws PlayerException, MediaPlayerException {
    }

    public void destroyViewSurface() {
    }

    public void pause() throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw notPlaying();
    }

    public void resume() throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw notPlaying();
    }

    public void fast() throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw notPlaying();
    }

    public void slow() throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw notPlaying();
    }

    public void setPlayedTime(long time, Uri uri)
            throws MediaPlayerException, PlayerException, PNetSDKException, DNetSDKException {
        throw notPlaying();
    }

    public long getPlayedTime() throws MediaPlayerException, PlayerException {
        return 0;
    }

    public long getFileLengthOfTime() throws PlayerException, MediaPlayerException {
        return 0;
    }

    public void startAudio() throws PlayerException, MediaPlayerException {
        throw notPlaying();
    }

    public void stopAudio() {
    }

    public void capture(String dirPath, String fileName) throws PlayerException, MediaPlayerException {
        throw notPlaying();
    }

    public void startRecord(String dirPath, String fileName) throws MediaPlayerException {
        throw new MediaPlayerException("not playing: " + uri);
    }

    public void stopRecord() {
    }

    private PlayerException notPlaying() {
        return new PlayerException("not playing: " + uri);
    }
}
