/*
 * Plays back a recorded stream chosen from a camera list and shows its progress on a seek bar.
 * onActivityResult stores the chosen stream string and the time span, and surfaceCreated or the
 * play button then starts the player on a worker thread. Start and stop each run on their own
 * thread, and each joins the other's latest thread first, so a start waits for a pending stop and
 * a stop waits for a pending start. Player callbacks, worker threads and the progress task report
 * back only by posting codes to a Handler, whose handleMessage sets the buttons, spinner,
 * mPlayerState and seek bar. A Timer started with an interval of 1000 runs updatePlaybackTime, and
 * dragging the bar seeks on a background thread.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovio.supervision.R;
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
 * Acts as its own click, surface, handler, player-callback and seek-bar listener, so all UI and
 * player events meet in the fields of this one object.
 */
public class VodPlayerActivity extends Activity implements View.OnClickListener, SurfaceHolder.Callback, Handler.Callback,
        MediaPlayerMessageCallback, SeekBar.OnSeekBarChangeListener{
    
    private final String TAG = this.getClass().getSimpleName();
    
    public static final String ACTIVITY_NAME = "ActivityName";
    
    private final String CAMERA_INFO = "CameraInfo";
    
    /**
     * Request code for the camera list activity; onActivityResult ignores results that carry any
     * other code.
     */
    private static final int PLAYER_FETCH_CAMERA = 0;
    
    /**
     * Codes posted to mMessageHandler and dispatched in handleMessage.
     */
    private static final int FAILED_START_PLAYER = 2;
    
    private static final int FINISH_STOP_PLAYER = 4;
    
    private static final int UPDATE_PLAYED_TIME = 5;
    
    private static final int PLAYBACK_FINISHED = 6;
    
    private static final int FAILED_PAUSE_PLAYER = 7;
    
    private static final int FINISH_PAUSE_PLAYER = 8;
    
    private static final int FAILED_RESUME_PLAYER = 9;
    
    private static final int FINISH_RESUME_PLAYER = 10;

    private static final int FAILED_SEEK_PLAYER = 11;

    /**
     * Values held in mPlayerState. PLAYBACK_STARTED also serves as the message code posted from
     * onMessageCallback.
     */
    private static final int PLAYBACK_STARTED = 1;

    private static final int PLAYBACK_STOPED = 2;

    private static final int PLAYBACK_PAUSED = 3;

    /**
     * Drives playBtnEvent: stopped leads to start, started to pause, paused to resume. Only
     * handleMessage assigns it.
     */
    private int mPlayerState = PLAYBACK_STOPED;

    private SurfaceView mLiveView = null;

    private SwitchButton mPlayButton = null;

    private Button mCaptureButton = null;

    private Button mRecordButton = null;

    private SwitchButton mAudioButton = null;

    private ImageButton mAddCameraButton = null;

    private ProgressBar mWaittingStartBar = null;
    
    private SeekBar mPlayedTimeSeekBar = null;
    
    private TextView mPlayedTimeTxt = null;
    
    private TextView mEndTimeTxt = null;

    private Random mRandom = null;

    private Handler mMessageHandler = null;

    /**
     * The latest start and stop threads; each new thread joins the other kind before touching
     * mPlayer.
     */
    private Thread mStartThread = null;

    private Thread mStopThread = null;

    /**
     * Parsed from mCameraInfo in startPlay and passed again to setPlayedTime on each seek.
     */
    private Uri mUri = null;

    private MediaPlayer mPlayer = null;
    
    /**
     * Null while no progress polling runs; handleMessage, onStartTrackingTouch and onDestroy stop
     * it and set it back to null.
     */
    protected Timer mTimer=null;
    
    /**
     * Stream string returned by the camera list; startPlay parses it as the player's Uri.
     */
    private String mCameraInfo = "";
    
    /**
     * Set when a camera result arrives, so surfaceCreated starts playback once and then clears it,
     * rather than onActivityResult starting it.
     */
    private boolean mIsGetCameraInfo = false;

    private boolean mAudioState = false;

    private boolean mRecordState = false;

    private int mPictureIndex = 0;

    private int mRecordIndex = 0;
    
    /**
     * Millisecond times from the list result; only their difference is used, for the end-time
     * label and the bar's maximum.
     */
    private long mStartTime = 0;
    
    private long mEndTime = 0;
    
    /**
     * Seconds position picked by the last drag. updatePlaybackTime adds it to the player's played
     * time, and it is reset to 0 on stop.
     */
    private int mSeekBarInitValue = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.array.CosmeticsSampling_ProductionLink);
        // getView must run before initView, which sizes mLiveView. initLive creates the Handler,
        // and before that sendMessage drops every message.
        getView();
        initView();
        initLive();
    }
    
    private void getView() {
        mLiveView = (SurfaceView) findViewById(com.wq.photo.R.dimen.abc_dialog_corner_radius_material);
        // Registering this callback ties playback start and surface reattachment to
        // surfaceCreated.
        mLiveView.getHolder().addCallback(this);

        mPlayButton = (SwitchButton) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_width_minor);

        mCaptureButton = (Button) findViewById(com.wq.photo.R.dimen.abc_dialog_list_padding_bottom_no_buttons);

        mRecordButton = (Button) findViewById(com.wq.photo.R.dimen.abc_dialog_list_padding_top_no_title);

        mAudioButton = (SwitchButton) findViewById(com.wq.photo.R.dimen.abc_dialog_min_width_major);

        mAddCameraButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_height_minor);

        mWaittingStartBar = (ProgressBar) findViewById(com.wq.photo.R.dimen.abc_dialog_fixed_height_major);
        
        mPlayedTimeSeekBar = (SeekBar) findViewById(com.wq.photo.R.dimen.abc_button_padding_horizontal_material);
        
        mPlayedTimeTxt = (TextView) findViewById(com.wq.photo.R.dimen.abc_disabled_alpha_material_dark);
        
        mEndTimeTxt = (TextView) findViewById(com.wq.photo.R.dimen.abc_disabled_alpha_material_light);
        
        mPlayedTimeSeekBar.setOnSeekBarChangeListener(this);
    }

    private void initView() {
        // width--height = 4--3
        int mLiveWidth = (int) ScreenInfoUtil.getScreenWidth(this);
        // For a screen 1080 wide, the view becomes 1080 by 810.
        int mLiveHeight = (int) (ScreenInfoUtil.getScreenWidth(this) * 3.0F / 4.0);

        ViewGroup.LayoutParams params = mLiveView.getLayoutParams();
        params.height = mLiveHeight;
        params.width = mLiveWidth;
        mLiveView.setLayoutParams(params);
    }

    private void initLive() {
        // An unseeded generator gives a different sequence of indexes on each launch. The indexes
        // can be negative.
        mRandom = new Random();

        createMessageHandler();
    }

    private void createMessageHandler() {
        // Handler(Callback) binds to the looper of the creating thread, here the main one, so
        // handleMessage runs on the UI thread whatever thread posts.
        mMessageHandler = new Handler(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLAYER_FETCH_CAMERA) {
            // A result code of 0 is the cancel result, so the add-camera button is shown again and
            // the spinner stays hidden.
            if (resultCode == 0) {
                mAddCameraButton.setVisibility(View.VISIBLE);
                return;
            }

            // The spinner stays up until handleMessage processes a start success or failure.
            mWaittingStartBar.setVisibility(View.VISIBLE);

            if (data == null) {
                CLog.e(TAG, "onActivityResult: data is null!");
                sendMessage(FAILED_START_PLAYER);
                return;
            }
            String cameraInfo = data.getStringExtra(CAMERA_INFO);
            if (cameraInfo == null || cameraInfo.equals("")) {
                sendMessage(FAILED_START_PLAYER);
                return;
            }
            
            // Both default to 0 when the extra is missing, which gives an empty span.
            mStartTime = data.getLongExtra("StartTime", 0);
            
            mEndTime = data.getLongExtra("EndTime", 0);
            
            // Example: a span of 3,725,000 ms gives hour 1, minute 2, second 5, so the label reads
            // 01:02:05.
            int hour = (int) ((mEndTime - mStartTime) / (1000*60*60));
            int minute = (int) (((mEndTime - mStartTime) % (1000 * 60 * 60)) / (1000 * 60));
            int second = (int) (((mEndTime - mStartTime) - (hour * 60 * 60 * 1000) - (minute * 60 * 1000)) / 1000);
            
            String endTime = String.format("%02d:%02d:%02d", hour, minute, second);
            
            // The maximum is in whole seconds, and abs keeps it positive for a reversed range;
            // 3,725,000 ms gives 3725.
            mPlayedTimeSeekBar.setMax((int) Math.abs((mEndTime - mStartTime) / 1000));
            mEndTimeTxt.setText(endTime);
            
            // Playback is not started here; surfaceCreated sees this flag and calls start().
            mIsGetCameraInfo = true;

            mCameraInfo = cameraInfo;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // stop() only launches the stop thread, so finish() proceeds while the player may
            // still be stopping.
            stop();
            this.finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Skips a second stop while one is still running, such as the one already started by the
        // back key.
        if (mStopThread == null || !mStopThread.isAlive()) {
            stop();
        }
        if (mTimer != null) {
            mTimer.stopTime();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The fixed_height_minor id also belongs to mAddCameraButton.
        switch (v.getId()) {
            case com.wq.photo.R.dimen.abc_dialog_fixed_height_minor:
                fetchCamera();
                break;
            case com.wq.photo.R.dimen.abc_dialog_fixed_width_minor:
                playBtnEvent();
                break;
            case com.wq.photo.R.dimen.abc_dialog_list_padding_bottom_no_buttons:
                captureBtnEvent();
                break;
            case com.wq.photo.R.dimen.abc_dialog_list_padding_top_no_title:
                recordBtnEvent();
                break;
            case com.wq.photo.R.dimen.abc_dialog_min_width_major:
                audioBtnEvent();
                break;
            case com.wq.photo.R.dimen.abc_dropdownitem_icon_width:
                slowBtnEvent();
                break;
            case com.wq.photo.R.dimen.abc_dropdownitem_text_padding_left:
                fastBtnEvent();
                break;
            default:
                break;
        }
    }

    private void playBtnEvent() {
        // Kept disabled until handleMessage re-enables it, so taps cannot pile up while a start,
        // pause or resume is pending.
        mPlayButton.setEnabled(false);

        mWaittingStartBar.setVisibility(View.VISIBLE);

        if (mPlayerState == PLAYBACK_STOPED) {
            start();
        } else if (mPlayerState == PLAYBACK_STARTED) {
            // Pause and resume run synchronously here, but their results still go through the
            // Handler so every state change happens in handleMessage.
            if (pause()) {
                sendMessage(FINISH_PAUSE_PLAYER);
            } else {
                sendMessage(FAILED_PAUSE_PLAYER);
            }
        } else if (mPlayerState == PLAYBACK_PAUSED) {
            if (resume()) {
                sendMessage(FINISH_RESUME_PLAYER);
            } else {
                sendMessage(FAILED_RESUME_PLAYER);
            }
        }
    }

    private void start() {
        mStartThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mStopThread != null) {
                        // Waits for any stop in progress, so the new player is not created while
                        // the old one is still being released.
                        mStopThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Success is not posted here; PLAYBACK_STARTED comes later from the player
                // callback with message 1.
                if (!startPlay()) {
                    sendMessage(FAILED_START_PLAYER);
                }
            }
        }, "Start Playing Thread");

        if (mStartThread != null) {
            mStartThread.start();
        }

    }

    private boolean startPlay() {
        // state 1: already playing
        if (mPlayer != null && mPlayer.getState() == 1) {
            return true;
        }

        // Stays false if any of the four player exceptions is thrown, and the caller then posts
        // FAILED_START_PLAYER.
        boolean restult = false;
        try {
            mUri = Uri.parse(mCameraInfo);
            mPlayer = MediaPlayerFactory.createMediaPlayer(mUri);
            mPlayer.setMessageCallback(this);

            mPlayer.start(mLiveView);
            restult = true;
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
        // Logged whether or not the start succeeded.
        CLog.e(TAG, "startPlayer...");
        return restult;
    }
    
    private void stop() {
        mStopThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (mStartThread != null) {
                        // Waits for a pending start to finish, so the player it creates is the one
                        // that gets stopped.
                        mStartThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                stopPlay();
                // Posted even when stopPlay found no player, so the UI still returns to its
                // stopped look.
                sendMessage(FINISH_STOP_PLAYER);
            }
        }, "StopPlayThread");

        if (mStopThread != null) {
            mStopThread.start();
        }
    }

    private boolean stopPlay() {
        if (mPlayer == null) {
            return false;
        }

        // Audio and recording are shut down while mPlayer is still set, because stopRecord returns
        // early once mPlayer is null.
        if (mAudioState) {
            mPlayer.stopAudio();
            mAudioState = false;
        }

        if (mRecordState) {
            stopRecord();
            mRecordState = false;
        }

        mPlayer.stop();
        // With mPlayer null, every button handler and surface callback returns early.
        mPlayer = null;

        CLog.e(TAG, "stopPlayer...");
        return true;
    }

    /**
     * Returns false when there is no player or any of the four player exceptions is thrown.
     */
    private boolean resume() {
        try {
            if (mPlayer == null) {
                return false;
            }

            mPlayer.resume();
            return true;
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same contract as resume: true only when the player paused without throwing.
     */
    private boolean pause() {
        try {
            if (mPlayer == null) {
                return false;
            }

            mPlayer.pause();
            return true;
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void captureBtnEvent() {
        if (mPlayer == null) {
            return;
        }

        try {
            // A nextInt of 42 gives mlh42.jpg in the picture directory.
            mPictureIndex = mRandom.nextInt();
            mPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), "mlh"+mPictureIndex+".jpg");
            // The sound plays only if capture did not throw.
            AudioPlayUtil.playAudioFile(this, com.wq.photo.R.attr.actionBarDivider);
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }

    private void recordBtnEvent() {
        // Toggles recording according to mRecordState rather than asking the player.
        if (mRecordState) {
            stopRecord();
            mRecordState = false;
        } else {
            startRecord();
            mRecordState = true;
        }
    }

    private void startRecord() {
        if (mPlayer == null) {
            return;
        }

        mRecordIndex = mRandom.nextInt();

        try {
            // The file is named from the random index, e.g. mlhRecord42.mp4, in the video
            // directory.
            mPlayer.startRecord(FilePathUtil.getVideoDirPath().getAbsolutePath(), "mlhRecord"+mRecordIndex+".mp4");
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }

    private void stopRecord() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.stopRecord();
    }

    private void audioBtnEvent() {
        if (mAudioState) {
            stopAudio();
        } else {
            startAudio();
        }
    }

    private void startAudio() {
        if (mPlayer == null) {
            return;
        }

        try {
            mPlayer.startAudio();
            // The button and flag change only after startAudio returns; if it throws, both stay
            // off.
            mAudioButton.setButtonOn();
            mAudioState = true;
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }

    private void stopAudio() {
        if (mPlayer == null) {
            return;
        }

        mPlayer.stopAudio();
        // Unlike startAudio, no exception is caught here, and the button and flag are always
        // switched off once a player exists.
        mAudioButton.setButtonOff();
        mAudioState = false;
    }

    private void fetchCamera() {
        Intent intent = new Intent(this, CameraListActivity.class);
        intent.putExtra(ACTIVITY_NAME, 1);
        // The result comes back to onActivityResult under PLAYER_FETCH_CAMERA.
        startActivityForResult(intent, PLAYER_FETCH_CAMERA);

        // Hidden while the list is open. It returns on cancel, on FAILED_START_PLAYER or on
        // FINISH_STOP_PLAYER.
        mAddCameraButton.setVisibility(View.INVISIBLE);
    }

    private void fastBtnEvent() {
        if (mPlayer == null) {
            return;
        }

        try {
            // Speed changes are not tracked here; a failure is only printed.
            mPlayer.fast();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }

    }

    private void slowBtnEvent() {
        if (mPlayer == null) {
            return;
        }

        try {
            mPlayer.slow();
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        } catch (PlayerException e) {
            e.printStackTrace();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            return;
        }

        // A pending camera result starts a fresh player. Otherwise an existing player gets the new
        // surface, for example after surfaceDestroyed detached it.
        if (mIsGetCameraInfo) {
            start();

            mIsGetCameraInfo = false;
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
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayer == null) {
            return;
        }

        // Pairs with createViewSurface in surfaceCreated.
        mPlayer.destroyViewSurface();
    }

    private void sendMessage(int arg) {
        Message msg = new Message();
        msg.what = arg;

        // Messages sent before initLive are dropped rather than queued.
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(msg);
        }
    }

    private void sendMessage(int arg, Bundle bundle) {
        // A null bundle means there is nothing to show, so no message is posted.
        if (bundle == null) {
            return;
        }

        Message msg = new Message();
        msg.what = arg;
        msg.setData(bundle);

        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(msg);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PLAYBACK_STARTED:
                mPlayButton.setButtonOn();
                mPlayerState = PLAYBACK_STARTED;
                mAddCameraButton.setVisibility(View.INVISIBLE);
                mWaittingStartBar.setVisibility(View.INVISIBLE);

                mIsGetCameraInfo = false;
                mPlayButton.setEnabled(true);
                
                // Starts progress polling only once the player reports it is running.
                mTimer = new Timer();
                mTimer.startTime(new updatePlaybackTime(), 1000);
                
                // Passing false lets touches reach the bar again; see disableSeekbar.
                disableSeekbar(false);
                break;
            case FAILED_START_PLAYER:
                mPlayButton.setButtonOff();
                mPlayerState = PLAYBACK_STOPED;
                mWaittingStartBar.setVisibility(View.INVISIBLE);
                mAddCameraButton.setVisibility(View.VISIBLE);

                mIsGetCameraInfo = false;
                mPlayButton.setEnabled(true);
                disableSeekbar(false);
                break;
            case FINISH_STOP_PLAYER:
                mPlayButton.setButtonOff();
                mPlayerState = PLAYBACK_STOPED;
                mAddCameraButton.setVisibility(View.VISIBLE);
                mWaittingStartBar.setVisibility(View.INVISIBLE);
                mAudioButton.setButtonOff();
                mPlayButton.setEnabled(true);
                // Resets the progress so the next playback counts from zero.
                mPlayedTimeTxt.setText("00:00:00");
                mPlayedTimeSeekBar.setProgress(0);
                mSeekBarInitValue = 0;
                
                if(mTimer!=null){
                	mTimer.stopTime();
                	mTimer=null;
                }
                break;
            case PLAYBACK_FINISHED:
                // Playback end takes the same stop path as the back key, and FINISH_STOP_PLAYER
                // then resets the UI.
                stop();
                
                if(mTimer!=null){
                	mTimer.stopTime();
                	mTimer=null;
                }
                break;
            // A finished pause and a failed resume both leave the player paused, so both show the
            // button off.
            case FINISH_PAUSE_PLAYER:
            case FAILED_RESUME_PLAYER:
                mPlayButton.setButtonOff();
                mPlayerState = PLAYBACK_PAUSED;
                mWaittingStartBar.setVisibility(View.INVISIBLE);
                mPlayButton.setEnabled(true);
                disableSeekbar(false);
                break;
            // A failed pause and a finished resume both leave it playing.
            case FAILED_PAUSE_PLAYER:
            case FINISH_RESUME_PLAYER:
                mPlayButton.setButtonOn();
                mPlayerState = PLAYBACK_STARTED;
                mWaittingStartBar.setVisibility(View.INVISIBLE);
                mPlayButton.setEnabled(true);
                disableSeekbar(false);
                break;
                
            case FAILED_SEEK_PLAYER:
                mWaittingStartBar.setVisibility(View.INVISIBLE);
                disableSeekbar(false);
                // onStartTrackingTouch dropped the timer, so polling restarts here when the seek
                // fails.
                if(mTimer==null){
                    mTimer = new Timer();
                    mTimer.startTime(new updatePlaybackTime(), 1000);
                }
                break;
            case UPDATE_PLAYED_TIME:
            	
            	Bundle data = msg.getData();
            	if(data !=null)
            	{
            		// PlaybackPos is in seconds, matching the bar's maximum set in
            		// onActivityResult.
            		int playbackPos = data.getInt("PlaybackPos");
            		mPlayedTimeSeekBar.setProgress(playbackPos);
            		
            		String playedTimeTxt=getPlayedTimeString(playbackPos);
            		mPlayedTimeTxt.setText(playedTimeTxt);
            		
            	}
            	
            	break;
            default:
                break;
        }
        return false;
    }
    
    
    /**
     * Takes seconds. h holds the seconds within the minute, m the minutes within the hour and s
     * the whole hours, printed in the order s, m, h; 3725 gives 01:02:05.
     */
    private String getPlayedTimeString(int passedTime)
    {
    	int h = passedTime % 60;
    	int m = (passedTime/60) % 60;
    	int s = (passedTime/3600);
    	
    	return String.format("%02d:%02d:%02d", s, m, h);
    }

    @Override
    public void onMessageCallback(int nMessage, int nError, int nUser) {
        // Only codes 1 and 101 are acted on, and each is handed to the Handler so the UI work
        // happens in handleMessage.
        switch (nMessage) {
            // stream started successfully
            case 1:
                sendMessage(PLAYBACK_STARTED);
                break;
            // playback reached its end
            case 101:
                sendMessage(PLAYBACK_FINISHED);
                
                if(mTimer!=null){
                	// Polling stops at once; the PLAYBACK_FINISHED handler later stops the timer
                	// again and sets it to null.
                	mTimer.stopTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {;
        
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The progress timer is dropped while the user drags, so its updates do not move the thumb
        // under the finger. It is created again on PLAYBACK_STARTED, or on FAILED_SEEK_PLAYER when
        // the seek fails.
        if(mTimer!=null){
            mTimer.stopTime();
            mTimer=null;
        }
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        // Without a player there is nothing to seek, and the timer dropped on touch start stays
        // off.
        if(mPlayer==null || seekBar==null){
            return;
        }
        
        mWaittingStartBar.setVisibility(View.VISIBLE);
        
        // Later polled times are offset from this new position.
        mSeekBarInitValue = seekBar.getProgress();
        
        // Passing true swallows every touch while the seek is pending. A later message that passes
        // false, such as FAILED_SEEK_PLAYER, lets touches through again.
        disableSeekbar(true);
        
        final int progress = seekBar.getProgress();
        
        stopAudio();
        stopRecord();
        // stopRecord does not touch the flag, so it is cleared here to match.
        mRecordState = false;
        
         Thread setPlayTimeThread = new Thread(new Runnable() {
       
         	@Override
         	public void run() {
         		// Converts seconds to milliseconds: progress 90 gives 90000.
         		int time = progress*1000;
             	setPlayTime(time);
         	}
         }, "LocalTimeThread");
         
         setPlayTimeThread.start();
    }
    
    /**
     * Synchronized so seeks from quick successive drags run one after another. Success posts
     * nothing, and only a thrown player exception posts FAILED_SEEK_PLAYER.
     */
    private synchronized void setPlayTime(long timeOffset)
    {
    	try {
        	if(mPlayer==null){
        	    return;
        	}
        	
        	mPlayer.setPlayedTime(timeOffset, mUri);
        	return;
        	
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}
		sendMessage(FAILED_SEEK_PLAYER);
    }
    
    /**
     * For error codes 29 and 7, stops playback and builds a Toast with a fixed message; any other
     * code is ignored.
     */
    private void handleDNetSDKException(int nError)
    {
        switch(nError)
        {
        case 29:
            stop();
            Toast.makeText(VodPlayerActivity.this, "DVR操作失败", Toast.LENGTH_LONG);
            break;
        case 7:
            stop();
            Toast.makeText(VodPlayerActivity.this, "链接服务器失败", Toast.LENGTH_LONG);
            break;
        }
    }
    
    /**
     * With true, the listener returns true and consumes every touch, so the SeekBar never sees it;
     * with false, touches pass through. Each call replaces the previous listener.
     */
    private void disableSeekbar(final boolean isEnable)
    {
        if(mPlayedTimeSeekBar==null){
            return;
        }
        mPlayedTimeSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                if(isEnable){
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Polled by mTimer: it reads the player's played time, adds mSeekBarInitValue and posts the
     * sum as PlaybackPos, then calls updataTime on the timer if one is still set. After a seek to
     * 600 with 15 played, the bar shows 615.
     */
    private class updatePlaybackTime implements Runnable{

    	@Override
    	public void run() {
    		try {
    			if(mPlayer != null)
    			{
    				long playedTime = mPlayer.getPlayedTime();
    				Bundle bundle = new Bundle();
    				// The played time is cast to int before the offset is added.
    				bundle.putInt("PlaybackPos", (int)playedTime+mSeekBarInitValue);
    				sendMessage(UPDATE_PLAYED_TIME, bundle);
    			}
    			if(mTimer != null)
    			{
    				mTimer.updataTime();
    			}
    		} catch (MediaPlayerException e) {
    			e.printStackTrace();
    		} catch (PlayerException e) {
    			e.printStackTrace();
    		}
    	}
    	
    }
}
