/*
 * Plays a live camera stream into a SurfaceView and offers start/stop, audio, recording and
 * snapshot controls. onActivityResult stores a channel string returned by CameraListActivity, and
 * surfaceCreated then calls start(). The start() worker thread waits for any running stop thread,
 * parses the string into a Uri, builds a player through MediaPlayerFactory and starts it on the
 * view. stop() does the reverse: it waits for the start thread, releases audio, recording and the
 * player, then reports back. Worker threads report only by posting message codes to a Handler on
 * the UI thread, and handleMessage updates mPlayState, the play button, the add-camera button and
 * the waiting bar.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.mediaplayer.MediaPlayer;
import com.mobile.mediaplayer.MediaPlayerFactory;
import com.mobile.mediaplayer.MediaPlayerMessageCallback;
import com.mobile.util.CLog;

import java.util.Random;

/**
 * @Description Demo类，提供获取通道列表，播放实时视频流，封装播放功能，包括停止播放，播放器音频控制，播放器视频录像控制，抓图控制
 */
public class LivePlayerActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback, Handler.Callback,
        MediaPlayerMessageCallback {
    private final String TAG = getClass().getSimpleName();// TAG
    /**
     * Codes posted to mMessageHandler; the success code 1 is written as a literal in
     * onMessageCallback and handleMessage, so any new code must not reuse 1.
     */
    private final int FAILED_START_PLAYER = 2;// 播放失败消息
    private final int FINISH_STOP_PLAYER = 3;// 停止播放消息
    private SurfaceView mLiveView = null;// 实时播放界面
    private SwitchButton mAudioButton = null;// 音频Button
    private SwitchButton mPlayButton = null;// 播放Button
    private Button mRecordButton = null;// 录像button
    private Button mCaptureButton = null;// 抓图button
    private ImageButton mAddCameraButton = null;// 获取通道按钮
    private boolean mAudioState = false;// 音频状态
    /**
     * Written only in handleMessage on the UI thread; playBtnEvent reads it to decide between
     * stop() and start().
     */
    private boolean mPlayState = false;// 播放状态
    /**
     * Stays true while a recording is open so stopPlay can close it before the player is stopped.
     */
    private boolean mRecordState = false;// 录像状态
    /**
     * Extra key under which fetchCamera sends the request code to CameraListActivity.
     */
    public static final String ACTIVITY_NAME = "ActivityName";// 启动通道列表时传递的Activity名称键

    private Uri mUri = null;
    private int mPictureIndex = 0;// 图片索引
    private int mRecordIndex = 0;// 录像索引
    private Random mRandom = null;// Random
    private MediaPlayer mPlayer = null;// 媒体播放器
    /**
     * Serves both as the startActivityForResult request code and as the ActivityName extra value;
     * onActivityResult matches results against it.
     */
    private final int PLAYER_FETCH_CAMERA = 0;// 获取通道Intent请求码
    private final String CAMERA_INFO = "CameraInfo";// 获取通道ActivityCamera传回值
    /**
     * Set by onActivityResult when a non-empty channel arrives, so the next surfaceCreated starts
     * playback instead of only reattaching; handleMessage clears it after either start outcome.
     */
    private boolean mIsGetCameraInfo = false;// 是否获取到通道信息
    /**
     * Parsed into mUri on every startPlay call that builds a new player.
     */
    private String mCameraInfo = "";// 通道信息
    private Handler mMessageHandler = null;// Handler用于处理播放消息线程
    private ProgressBar mWaittingStartBar = null;// 等待控制
    /**
     * Start and stop threads join each other before acting: a new start waits for the last stop,
     * and a new stop waits for the last start, so a quick start-stop-start sequence creates and
     * releases players one after another rather than at the same time.
     */
    private Thread mStartThread = null;// 启动播放线程
    private Thread mStopThread = null;// 停止播放线程

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 视图
        setContentView(com.drarovio.supervision.R.array.CosmeticsSampling_OperationLink);
        // getView must run first, because initView resizes the mLiveView it looks up.
        getView();
        initView();
        // 初始化
        initLive();
    }

    @Override
    protected void onDestroy() {
        // 未经返回键退出时也停止播放
        if (mStopThread == null || !mStopThread.isAlive()) {
            stop();
        }
        super.onDestroy();
    }

    private void getView() {
        // 获取surfaceView，并且添加创建回调
        mLiveView = (SurfaceView) findViewById(com.wq.photo.R.dimen.abc_dialog_corner_radius_material);
        // With this callback registered, surfaceCreated and surfaceDestroyed attach and detach the
        // player as the surface comes and goes.
        mLiveView.getHolder().addCallback(this);
        // 播放button
        mPlayButton = (SwitchButton) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_width_minor);
        // 抓图button
        mCaptureButton = (Button) findViewById(com.wq.photo.R.dimen.abc_dialog_list_padding_bottom_no_buttons);
        // 录像button
        mRecordButton = (Button) findViewById(com.wq.photo.R.dimen.abc_dialog_list_padding_top_no_title);
        // 音频button
        mAudioButton = (SwitchButton) findViewById(com.wq.photo.R.dimen.abc_dialog_min_width_major);
        // 获取通道button
        mAddCameraButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_height_minor);
        // 初始ProgressBar
        mWaittingStartBar = (ProgressBar) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_height_major);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        int width = (int) ScreenInfoUtil.getScreenWidth(this);
        // The height is three quarters of the width, a 4:3 frame; a 1080-pixel-wide screen gives
        // 1080 * 3 / 4 = 810 pixels.
        int height = (int) (ScreenInfoUtil.getScreenWidth(this) * 3.0F / 4.0);
        ViewGroup.LayoutParams viewGroupParams = mLiveView.getLayoutParams();
        viewGroupParams.height = height;
        viewGroupParams.width = width;
        mLiveView.setLayoutParams(viewGroupParams);
    }

    /**
     * 初始化
     */
    private void initLive() {
        // An unseeded Random gives a different sequence of file indexes on every launch.
        mRandom = new Random();
        createMessageHandler();
    }

    /**
     * 创建Handler处理线程
     */
    private void createMessageHandler() {
        // Handler(Callback) binds to the Looper of the creating thread, here the main thread, so
        // handleMessage runs on the UI thread even when the start and stop threads call
        // sendMessage.
        mMessageHandler = new Handler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "requestCode: " + requestCode + "resultCode: " + resultCode);
        switch (requestCode) {
        case PLAYER_FETCH_CAMERA:
            // A resultCode of 0 is Activity.RESULT_CANCELED; the add-camera button is shown again
            // and the waiting bar stays hidden in that case.
            if (resultCode == 0) {
                mAddCameraButton.setVisibility(View.VISIBLE);
                return;
            }
            // The waiting bar is shown before the data is checked; a null or empty result sends
            // FAILED_START_PLAYER, which hides it and shows the add-camera button again.
            mWaittingStartBar.setVisibility(View.VISIBLE);
            if (data == null) {
                Log.e(TAG, "onActivityResult: data is null!");
                sendMessage(FAILED_START_PLAYER);
                return;
            }
            // Playback is not started here; only the flag and string are stored, and
            // surfaceCreated later calls start() when it sees mIsGetCameraInfo. On this path the
            // waiting bar stays visible until handleMessage hides it.
            String cameraInfomation = data.getStringExtra(CAMERA_INFO);
            if (cameraInfomation == null || cameraInfomation.equals("")) {
                sendMessage(FAILED_START_PLAYER);
                return;
            } else {
                mIsGetCameraInfo = true;
                mCameraInfo = cameraInfomation;
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each case uses the same id that getView used to find the control, so the ids here must
        // stay in step with the lookups there.
        switch (v.getId()) {
        case com.wq.photo.R.dimen.abc_dialog_fixed_width_minor:// 播放
            playBtnEvent();
            break;
        case com.wq.photo.R.dimen.abc_dialog_list_padding_bottom_no_buttons:// 抓图
            captureBtnEvent();
            break;
        case com.wq.photo.R.dimen.abc_dialog_list_padding_top_no_title:// 录像
            recordBtnEvent();
            break;
        case com.wq.photo.R.dimen.abc_dialog_min_width_major:// 音频
            audioBtnEvent();
            break;
        case com.wq.photo.R.dimen.abc_dialog_fixed_height_minor:// 获取通道
            fetchCamera();
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stopping runs on a worker thread and finish() follows at once without waiting for it;
        // returning false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stop();
            finish();
        }
        return false;
    }

    /**
     * 播放按钮点击事件
     */
    private void playBtnEvent() {
        // SwitchButton.setEnabled(false) makes its touch listener swallow touches, so further taps
        // are ignored until handleMessage re-enables the button after the start or stop outcome
        // arrives.
        mPlayButton.setEnabled(false);// 设置按钮不可用
        if (mPlayState) {
            mWaittingStartBar.setVisibility(View.VISIBLE);
            stop();
        } else {
            mAddCameraButton.setVisibility(View.INVISIBLE);
            mWaittingStartBar.setVisibility(View.VISIBLE);
            start();
        }
    }

    /**
     * 开始播放
     */
    private void start() {
        mStartThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits for a stop that is still releasing the previous player; if interrupted
                    // it only logs and goes on to start anyway.
                    if (mStopThread != null) {
                        mStopThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // A true result posts nothing; success reaches the UI only when the player calls
                // onMessageCallback.
                if (!startPlay()) {
                    sendMessage(FAILED_START_PLAYER);
                }
            }
        }, "Start Playing Thread");

        if (mStartThread != null) {
            mStartThread.start();
        }
    }

    /**
     * 停止播放
     */
    private void stop() {
        mStopThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits for any start in progress so stopPlay sees the player that start
                    // creates.
                    if (mStartThread != null) {
                        mStartThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                stopPlay();
                // Posted even when stopPlay returned false because no player existed, so the UI
                // always returns to the stopped state.
                sendMessage(FINISH_STOP_PLAYER);
            }
        }, "StopPlayThread");

        if (mStopThread != null) {
            mStopThread.start();
        }
    }

    /**
     * 开始播放
     * 
     * @return true:播放成功 false:播放失败
     */
    private boolean startPlay() {
        // 状态1：播放器已在播放
        if (mPlayer != null && mPlayer.getState() == 1) {
            // Returns true without rebuilding the player or rereading mCameraInfo.
            return true;
        }

        boolean isStart = false;
        try {
            mUri = Uri.parse(mCameraInfo);
            // isStart is set only if creation, callback registration and start all return without
            // one of the four caught exceptions; other exceptions are not caught here.
            mPlayer = MediaPlayerFactory.createMediaPlayer(mUri);
            mPlayer.setMessageCallback(this);
            mPlayer.start(mLiveView);
            isStart = true;
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }

        return isStart;
    }

    /**
     * 停止播放
     * 
     * @return true:停止播放成功 false:播放器不存在
     */
    private boolean stopPlay() {
        if (mPlayer == null) {
            // With no player there is nothing to release, and the caller still posts
            // FINISH_STOP_PLAYER.
            return false;
        }

        // Audio and recording are shut down before mPlayer.stop(). If stopRecord throws,
        // mRecordState stays true. This runs off the UI thread, so the audio button image is reset
        // later by the FINISH_STOP_PLAYER case in handleMessage.
        if (mAudioState) {
            mPlayer.stopAudio();
            mAudioState = false;
        }
        if (mRecordState) {
            try {
                stopRecord();
                mRecordState = false;
            } catch (MediaPlayerException e) {
                e.printStackTrace();
            }
        }
        mPlayer.stop();
        // With mPlayer null, the capture, record, audio and surface handlers all return early
        // until the next successful start.
        mPlayer = null;

        return true;
    }

    /**
     * 抓图按钮点击事件
     * 
     * @return 始终为false
     */
    private boolean captureBtnEvent() {
        if (mPlayer == null) {
            return false;
        }

        try {
            // nextInt covers the full int range, negatives included, so a value of -42 yields the
            // name mlh-42.jpg; names are random, not sequential.
            mPictureIndex = mRandom.nextInt();
            mPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), "mlh" + mPictureIndex + ".jpg");
            // The sound is played only if capture returned without throwing.
            AudioPlayUtil.playAudioFile(this, com.wq.photo.R.attr.actionBarDivider);
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }

        // Returns false on every path, so callers cannot tell success from failure by the result.
        return false;
    }

    /**
     * 录像按钮点击事件
     */
    private void recordBtnEvent() {
        // mRecordState flips only when the start or stop call returns without
        // MediaPlayerException; after a failure the state, and so the next tap's action, stay as
        // they were.
        if (mRecordState) {
            try {
                stopRecord();
                mRecordState = false;
            } catch (MediaPlayerException e) {
                e.printStackTrace();
            }
        } else {
            try {
                startRecord();
                mRecordState = true;
            } catch (MediaPlayerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始录像
     * 
     * @throws MediaPlayerException
     */
    private void startRecord() throws MediaPlayerException {
        if (mPlayer == null) {
            return;
        }

        // Same naming as captures: a value of 7 gives mlhRecord7.mp4 in the video directory.
        mRecordIndex = mRandom.nextInt();
        mPlayer.startRecord(FilePathUtil.getVideoDirPath().getAbsolutePath(), "mlhRecord" + mRecordIndex + ".mp4");
    }

    /**
     * 停止录像
     * 
     * @throws MediaPlayerException
     */
    private void stopRecord() throws MediaPlayerException {
        if (mPlayer == null) {
            return;
        }

        mPlayer.stopRecord();
    }

    /**
     * 音频按钮点击事件
     */
    private void audioBtnEvent() {
        // Toggles on mAudioState; startAudio and stopAudio both do nothing without a player.
        if (mAudioState) {
            stopAudio();
        } else {
            startAudio();
        }
    }

    /**
     * 开始播放音频
     */
    private void startAudio() {
        if (mPlayer == null) {
            return;
        }

        try {
            mPlayer.startAudio();
            // The button and flag change only after startAudio returns, so a caught exception
            // leaves both showing audio off.
            mAudioButton.setButtonOn();
            mAudioState = true;
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放音频
     */
    private void stopAudio() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.stopAudio();
        mAudioButton.setButtonOff();
        mAudioState = false;
    }

    /**
     * 获取通道
     */
    private void fetchCamera() {
        // 启动CameraListActivity
        Intent intent = new Intent(this, CameraListActivity.class);
        intent.putExtra(ACTIVITY_NAME, PLAYER_FETCH_CAMERA);
        startActivityForResult(intent, PLAYER_FETCH_CAMERA);
        // Hidden while the list is open; a cancelled result makes onActivityResult show it again.
        mAddCameraButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            return;
        }
        // With a pending channel this starts playback; otherwise an existing player is given the
        // new surface, for example after surfaceDestroyed detached it.
        if (mIsGetCameraInfo) {
            start();
        } else {
            if (mPlayer == null) {
                return;
            }
            try {
                mPlayer.createViewSurface(holder);
            } catch (PlayerException e) {
                e.printStackTrace();
            } catch (MediaPlayerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayer == null) {
            return;
        }
        // Only the view surface is released; the player itself stays, so surfaceCreated can
        // reattach it.
        mPlayer.destroyViewSurface();
    }

    /**
     * 发送消息
     * 
     * @param what
     */
    private void sendMessage(int what) {
        Message msg = new Message();
        msg.what = what;
        // Messages are dropped if the handler does not exist yet; initLive creates it in onCreate.
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(msg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        // 播放成功
        case 1:
            mPlayButton.setButtonOn();
            mPlayState = true;
            mAddCameraButton.setVisibility(View.INVISIBLE);
            mWaittingStartBar.setVisibility(View.GONE);
            mIsGetCameraInfo = false;
            mPlayButton.setEnabled(true);
            break;
        // 视频开始播放失败
        case FAILED_START_PLAYER:
            mPlayButton.setButtonOff();
            mPlayState = false;
            mWaittingStartBar.setVisibility(View.GONE);
            mAddCameraButton.setVisibility(View.VISIBLE);
            mIsGetCameraInfo = false;
            mPlayButton.setEnabled(true);
            break;
        // 停止播放成功
        case FINISH_STOP_PLAYER:
            mPlayButton.setButtonOff();
            mPlayState = false;
            mAddCameraButton.setVisibility(View.VISIBLE);
            mWaittingStartBar.setVisibility(View.GONE);
            mAudioButton.setButtonOff();
            mPlayButton.setEnabled(true);
            break;

        default:
            break;
        }
        // Returning false lets the Handler also call its own handleMessage, which is empty for a
        // plain Handler.
        return false;
    }

    @Override
    public void onMessageCallback(int what, int arg1, int arg2) {
        // 通知播放成功
        sendMessage(1);
        CLog.e(TAG, "message: " + what);
    }
}
