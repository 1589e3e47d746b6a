/*
 * Plays one local video file through a MediaPlayer obtained from MediaPlayerFactory, drawing it on
 * a SurfaceView and driving it with on-screen buttons and a seek bar. Button clicks route through
 * onClick to play, pause, resume, stop, fast, slow, audio and capture, which call the player and
 * then swap the visible play or pause button. While playing, a Timer thread polls the played time
 * each second and posts it through sendMessage to MyHandler, which updates the time text and seek
 * bar on the main thread. A finish callback from the player takes the same Handler route and ends
 * in stop(), which resets every view.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class FilePlayerActivity extends Activity implements android.view.View.OnClickListener, SurfaceHolder.Callback, MediaPlayerMessageCallback,
		SeekBar.OnSeekBarChangeListener {

	private final String TAG = FilePlayerActivity.class.getSimpleName();
	private final String PLAYING_BEGIN_TIME = "00:00:00"; // 开始播放的初始时间

	private final int FILE_FINISHED = 1; // 文件解码完成设置该状态
	private final int UPDATE_PLAYING_TIME = 0; // 更新播放时间

	/**
	 * Compared directly with mMediaPlayer.getState() results in play, audio, fast, slow,
	 * surfaceDestroyed and onStopTrackingTouch.
	 */
	private final int STATUS_STOP = 0;
	private final int STATUS_PLAYING = 1;
	private final int STATUS_PAUSE = 2;

	/**
	 * Polling period in milliseconds for the Timer started by updatePlayingTime.
	 */
	private final int TIMEER_TIME = 1000;
	/**
	 * Milliseconds the seek handler sleeps after a seek, before polling restarts.
	 */
	private final int SLEEP_TIME = 500;

	/**
	 * Set by start, pause, resume and stop; play reloads it from the player's own state before
	 * deciding what to do.
	 */
	private int mCurrentPlaybackStatus = STATUS_STOP;

	/**
	 * File length from getFileLengthOfTime; used as the seek bar maximum and formatted by
	 * changeTimeFormat, which treats it as seconds.
	 */
	private long mTotalTime = 0;
	private float mScreenDensity = 0;
	private int mScreenWidth = 0;
	private int mScreenHeight = 0;
	private SurfaceView mFilePlayerSurfaceView = null;
	private ImageButton mStartPlaybackBtn = null;
	private ImageButton mAudioImageButton = null;
	private ImageButton mCaputerImageButton = null;
	private ImageButton mFastImageButton = null;
	private ImageButton mSlowImageButton = null;
	private ImageButton mStopImageButton = null;
	private ImageButton mPauseImageButton = null;
	private TextView mPlaybackBeginTimeTxt = null;
	private TextView mPlaybackEndTimeTxt = null;
	private RelativeLayout mSurfaceViewLayout = null;
	private RelativeLayout mCenterLayout = null;
	private SeekBar mPlaybackTimeBar = null;

	private Handler mMessageHandler = new MyHandler();
	/**
	 * Static, so the single slot is shared by all instances of this class; stopTimer cancels
	 * whatever Timer is stored here.
	 */
	private static Timer mTimer = null;
	private Toast mToast = null;
	private TimerTask mTimerTask = null;
	private MediaPlayer mMediaPlayer = null;
	/**
	 * Set only when surfaceDestroyed pauses running playback, and cleared when surfaceCreated
	 * resumes it.
	 */
	private boolean mPausedBySurface = false;
	private boolean mAudioIsOpen = false;
	private boolean DEBUG = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.array.CosmeticsSampling_Category1);
		removeSystemTitleBar();
		// Must run before setUpView, which sizes the video layout from mScreenWidth.
		getScreenInformation();
		// The player exists before setUpView registers the surface callback, so surfaceCreated
		// finds it unless creation threw.
		initFilePlayer();
		setUpView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back stops playback and finishes the activity; every key, back included, returns false
		// without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pressKeyBack();
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		// These ids are the same ones setUpView looks up for each button, so each button maps to
		// one action here.
		switch (v.getId()) {
		case com.wq.photo.R.dimen.abc_action_bar_overflow_padding_end_material:
			play();
			break;
		case com.wq.photo.R.dimen.abc_action_bar_overflow_padding_start_material:
			pause();
			break;
		case com.wq.photo.R.dimen.abc_action_bar_subtitle_bottom_margin_material:
			capture();
			break;
		case com.wq.photo.R.dimen.abc_button_inset_vertical_material:
			audio();
			break;
		case com.wq.photo.R.dimen.abc_alert_dialog_button_dimen:
			fast();
			break;
		case com.wq.photo.R.dimen.abc_action_button_min_height_material:
			slow();
			break;
		case com.wq.photo.R.dimen.abc_action_button_min_width_overflow_material:
			stop();
			break;
		default:
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (holder == null) {
			if (DEBUG) {
				Log.e(TAG, "surfaceCreated fail, holder is null !");
			}
			return;
		}

		if (mMediaPlayer == null) {
			if (DEBUG) {
				Log.e(TAG, "surfaceCreated fail, mMediaPlayer is null !");
			}
			return;
		}

		// Playback paused by a lost surface restarts here, and the new holder is then attached to
		// the player.
		if (mPausedBySurface) {
			mPausedBySurface = false;
			resume();
		}

		try {
			mMediaPlayer.createViewSurface(holder);
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// This pauses running playback before the surface goes, and surfaceCreated resumes
		// playback when the surface returns.
		if (null != mMediaPlayer) {
			// Only a playing player is paused and flagged, so a file the user paused stays paused
			// when the surface returns.
			if (STATUS_PLAYING == mMediaPlayer.getState()) {
				pause();
				mPausedBySurface = true;
			}
			mMediaPlayer.destroyViewSurface();
		}
	}

	private void removeSystemTitleBar() {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
	}

	private void getScreenInformation() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenDensity = dm.density;
		mScreenHeight = dm.heightPixels;
		mScreenWidth = dm.widthPixels;
		System.out.println(mScreenWidth);
		System.out.println(mScreenHeight);
		System.out.println(mScreenDensity);
	}

	private void initFilePlayer() {
		Uri uri = Uri.parse("file:///mnt/sdcard/player/20121029/no_voice_one.mp4");

		try {
			mMediaPlayer = MediaPlayerFactory.createMediaPlayer(uri);
			Log.e(TAG, "mMediaPlayer is " + mMediaPlayer);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

	private void setUpView() {
		mFilePlayerSurfaceView = (SurfaceView) findViewById(com.wq.photo.R.dimen.abc_action_bar_icon_vertical_padding_material);
		mFilePlayerSurfaceView.getHolder().addCallback(this);

		mStartPlaybackBtn = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_action_bar_overflow_padding_end_material);
		mPauseImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_action_bar_overflow_padding_start_material);
		mPauseImageButton.setVisibility(View.INVISIBLE);
		mPauseImageButton.setOnClickListener(this);
		mStartPlaybackBtn.setOnClickListener(this);
		mAudioImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_button_inset_vertical_material);
		mAudioImageButton.setOnClickListener(this);
		mCaputerImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_action_bar_subtitle_bottom_margin_material);
		mCaputerImageButton.setOnClickListener(this);
		mFastImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_alert_dialog_button_dimen);
		mFastImageButton.setOnClickListener(this);
		mSlowImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_action_button_min_height_material);
		mSlowImageButton.setOnClickListener(this);
		mStopImageButton = (ImageButton) findViewById(com.wq.photo.R.dimen.abc_action_button_min_width_overflow_material);
		mStopImageButton.setOnClickListener(this);
		mPlaybackEndTimeTxt = (TextView) findViewById(com.wq.photo.R.dimen.abc_cascading_menus_min_smallest_width);
		mPlaybackBeginTimeTxt = (TextView) findViewById(com.wq.photo.R.dimen.abc_button_padding_vertical_material);
		mPlaybackTimeBar = (SeekBar) findViewById(com.wq.photo.R.dimen.abc_button_padding_horizontal_material);
		mPlaybackTimeBar.setOnSeekBarChangeListener(this);

		mSurfaceViewLayout = (RelativeLayout) findViewById(com.wq.photo.R.dimen.abc_action_bar_elevation_material);
		mCenterLayout = (RelativeLayout) findViewById(com.wq.photo.R.dimen.abc_action_bar_default_padding_end_material);

		// Gives the video area a 4:3 box at full screen width, for example 1080 pixels wide gives
		// 1080 * 3 / 4 = 810 pixels high.
		mSurfaceViewLayout.setLayoutParams(new RelativeLayout.LayoutParams(mScreenWidth, mScreenWidth * 3 / 4));
		mCenterLayout.setGravity(Gravity.CENTER);

		mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
		mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
	}

	/**
	 * This stops the player, if any, and resets the views before finish().
	 */
	private void pressKeyBack() {
		// The timer is cancelled before the player stops so no further time updates are posted
		// during shutdown.
		stopTimer();
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
		}
		exitPlayback();
		finish();
	}

	@Override
	protected void onDestroy() {
		stopTimer();
		super.onDestroy();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Polling stops while the user drags, so timer updates do not move the thumb under the
		// finger.
		stopTimer();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Maps the thumb position to a played time, for example progress 30 of max 120 with
		// mTotalTime 120 gives 0.25 * 120 = 30, passed to the player as 30 * 1000.
		float progressRatio = (float) mPlaybackTimeBar.getProgress() / mPlaybackTimeBar.getMax();
		long playedTime = (long) (progressRatio * mTotalTime);

		if (null == mMediaPlayer || null == seekBar) {
			return;
		}
		// A paused player is resumed first, so seeking always leaves playback running.
		if (STATUS_PAUSE == mMediaPlayer.getState()) {
			resume();
		}

		try {
			mMediaPlayer.setPlayedTime(playedTime * 1000, null);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}

		// Blocks the calling thread for SLEEP_TIME milliseconds before polling restarts.
		SystemClock.sleep(SLEEP_TIME);

		// Cancels the timer started by resume above, so only one polling task runs after the seek.
		stopTimer();
		updatePlayingTime();
	}

	private void play() {
		if (mMediaPlayer == null) {
			return;
		}
		// Decides from the player's reported state, so one button starts a stopped file, pauses a
		// playing one or resumes a paused one.
		mCurrentPlaybackStatus = mMediaPlayer.getState();

		switch (mCurrentPlaybackStatus) {
		case STATUS_STOP:
			start();
			break;
		case STATUS_PLAYING:
			pause();
			break;
		case STATUS_PAUSE:
			resume();
			break;
		default:
			break;
		}
	}

	private void start() {
		if (mFilePlayerSurfaceView == null) {
			return;
		}

		try {
			// Exceptions are only printed, so the views below change even when starting fails.
			mMediaPlayer.start(mFilePlayerSurfaceView);
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		}

		mStartPlaybackBtn.setVisibility(View.INVISIBLE);
		mPauseImageButton.setVisibility(View.VISIBLE);
		try {
			// The callback is registered after start, and it is the only way the finish message
			// reaches this activity.
			mMediaPlayer.setMessageCallback(this);
			mTotalTime = mMediaPlayer.getFileLengthOfTime();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}

		String totalPlayTime = changeTimeFormat((int) mTotalTime);
		mPlaybackEndTimeTxt.setText(totalPlayTime);
		// Seek bar units match mTotalTime, so the played times posted by the timer can be set as
		// progress directly.
		mPlaybackTimeBar.setMax((int) mTotalTime);

		// Schedules polling with zero delay, so the current time shows immediately.
		updatePlayingTime();

		// 所有完成后修改播放状态
		mCurrentPlaybackStatus = STATUS_PLAYING;
	}

	private void pause() {
		try {
			mMediaPlayer.pause();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}

		// Stopping the timer freezes the shown time and seek position at the pause point.
		stopTimer();
		mStartPlaybackBtn.setBackgroundResource(2130837530);
		mStartPlaybackBtn.setVisibility(View.VISIBLE);
		mPauseImageButton.setVisibility(View.INVISIBLE);

		mCurrentPlaybackStatus = STATUS_PAUSE;
	}

	private void resume() {
		try {
			mMediaPlayer.resume();
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (PNetSDKException e) {
			e.printStackTrace();
		} catch (DNetSDKException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}

		// Restarts the one-second polling that pause cancelled.
		updatePlayingTime();
		mStartPlaybackBtn.setVisibility(View.INVISIBLE);
		mPauseImageButton.setVisibility(View.VISIBLE);
		mCurrentPlaybackStatus = STATUS_PLAYING;
	}

	private void audio() {
		if (mMediaPlayer == null) {
			return;
		}
		// Sound can only be toggled while the player reports playing.
		if (STATUS_PLAYING != mMediaPlayer.getState()) {
			return;
		}
		// mAudioIsOpen tracks the last toggle here and picks both the player call and the button
		// icon.
		if (mAudioIsOpen) {
			mMediaPlayer.stopAudio();
			mAudioImageButton.setBackgroundResource(R.animator.design_appbar_state_list_animator);
			mAudioIsOpen = false;
		} else {
			try {
				mMediaPlayer.startAudio();
			} catch (PlayerException e) {
				e.printStackTrace();
			} catch (MediaPlayerException e) {
				e.printStackTrace();
			}
			mAudioImageButton.setBackgroundResource(R.animator.design_fab_hide_motion_spec);
			mAudioIsOpen = true;
		}
	}

	private void capture() {
		if (mMediaPlayer == null) {
			return;
		}
		// A name derived from the current time, so captures do not reuse a file name.
		String filename = getPictureName();
		if (null == filename) {
			return;
		}
		try {
			// The sound and toast run only if capture returns without throwing.
			mMediaPlayer.capture(FilePathUtil.getPictureDirPath().getAbsolutePath(), filename);
			AudioPlayUtil.playAudioFile(this, com.wq.photo.R.attr.actionBarDivider);
			myToast(com.wq.photo.R.bool.abc_allow_stacked_button_bar);
		} catch (PlayerException e) {
			e.printStackTrace();
		} catch (MediaPlayerException e) {
			e.printStackTrace();
		}
	}

	private void stop() {
		if (mMediaPlayer == null) {
			if (DEBUG) {
				Log.e(TAG, "handleStop() fail, mMediaPlayer is null !");
			}
			return;
		}

		// Cancels polling before stopping the player, then exitPlayback resets the time texts,
		// seek bar and buttons.
		stopTimer();
		mMediaPlayer.stop();
		mCurrentPlaybackStatus = STATUS_STOP;
		exitPlayback();
	}

	private void fast() {
		// 不播放状态时，不能进行其它操作
		if (mMediaPlayer == null || mMediaPlayer.getState() != STATUS_PLAYING) {
			return;
		}
		try {
			mMediaPlayer.fast();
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

	private void slow() {
		// 不播放状态时，不能进行其它操作
		if (mMediaPlayer == null || mMediaPlayer.getState() != STATUS_PLAYING) {
			return;
		}

		try {
			mMediaPlayer.slow();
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

	// 改变时间刻度
	private void handleUpdatePlayingTime(Message message) {
		// 时间戳转换为时间格式
		String totalPlayTime = changeTimeFormat(message.arg1);
		// arg1 holds the played time from getPlayedTime, narrowed to int in sendMessage and
		// formatted like the total time.
		mPlaybackBeginTimeTxt.setText(totalPlayTime);
		mPlaybackTimeBar.setProgress(message.arg1);
	}

	// 播放完成
	private void handlePlaybackFinished() {
		// Reached from the player callback through MyHandler, so stop runs on the main thread that
		// owns the views.
		stop();
	}

	private void exitPlayback() {
		// 初始化所有时间
		mPlaybackTimeBar.setProgress(0);
		mPlaybackBeginTimeTxt.setText(PLAYING_BEGIN_TIME);
		mPlaybackEndTimeTxt.setText(PLAYING_BEGIN_TIME);
		// 声音按钮设置为默认
		mAudioImageButton.setBackgroundResource(R.animator.design_appbar_state_list_animator); // 音频
		// The play button returns to its initial look and the pause button hides, matching the
		// stopped state.
		mStartPlaybackBtn.setBackgroundResource(2130837531);
		mStartPlaybackBtn.setVisibility(View.VISIBLE);
		mPauseImageButton.setVisibility(View.INVISIBLE);
	}

	private void stopTimer() {
		// Both references are cleared after cancelling, so repeated calls do nothing.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	// 每隔1秒，更新下播放时间
	private void updatePlayingTime() {
		// A daemon Timer, whose thread does not keep the process alive.
		mTimer = new Timer(true);
		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's thread, so it only reads the player and posts a message;
				// views are updated by MyHandler.
				if (null == mMediaPlayer) {
					return;
				}

				long playedTime = 0;
				try {
					playedTime = mMediaPlayer.getPlayedTime();
				} catch (MediaPlayerException e) {
					e.printStackTrace();
				} catch (PlayerException e) {
					e.printStackTrace();
				}
				sendMessage(UPDATE_PLAYING_TIME, playedTime);
			}
		};
		if (mTimerTask == null) {
			if (DEBUG) {
				Log.e(TAG, "mTimerTask is " + mTimerTask);
			}
			return;
		}
		// First run at once, then every TIMEER_TIME milliseconds until stopTimer cancels it.
		mTimer.schedule(mTimerTask, 0, TIMEER_TIME);
	}

	// 把时间戳转化为时间格式
	private String changeTimeFormat(int totalPlaytime) {
		// For example 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, formatted
		// as 01:02:05; hours are not wrapped at 24.
		int intHour = totalPlaytime / 3600;
		int intMinutes = (totalPlaytime - intHour * 3600) / 60;
		int intSeconds = ((totalPlaytime - intHour * 3600) - intMinutes * 60) % 60;
		return String.format("%02d:%02d:%02d", intHour, intMinutes, intSeconds);
	}

	@Override
	public void onMessageCallback(int msgType, int arg1, int arg2) {
		// Only message type 1 is handled, as the end of the file; all other types are ignored.
		if (msgType == 1) {
			sendMessage(FILE_FINISHED, 0);
		}
	}

	private String getPictureName() {
		Calendar calendar = Calendar.getInstance();
		if (calendar == null) {
			Log.e(TAG, "getPictureName, calendar is null");
			return null;
		}
		StringBuilder builder = new StringBuilder();
		// Seventeen digits: four-digit year, then month, day, hour, minute and second in two
		// digits each and milliseconds in three; month gets 1 added because Calendar months start
		// at zero.
		builder.append(String.format("%04d%02d%02d%02d%02d%02d%03d", calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)));
		// The fixed suffix supplies the .jpg extension after the timestamp digits.
		builder.append("笨笨007.jpg");
		return builder.toString();
	}

	private void myToast(int resId) {
		// One Toast is reused, so repeated captures replace its text instead of queuing new
		// toasts.
		if (mToast == null) {
			mToast = Toast.makeText(FilePlayerActivity.this, getString(resId), Toast.LENGTH_SHORT);
			mToast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			mToast.setText(resId);
		}
		mToast.show();
	}

	private void sendMessage(int what, long arg) {
		Message msg = new Message();
		msg.what = what;
		// The long is narrowed to int; Message carries the value in arg1 and handlers read it from
		// there.
		msg.arg1 = (int) arg;

		if (mMessageHandler != null) {
			// Handing off through the Handler moves work from the timer and player threads to the
			// thread the Handler was created on.
			mMessageHandler.sendMessage(msg);
		}
	}

	/**
	 * Created in a field initializer, so it is bound to the looper of the thread that constructs
	 * the activity, and dispatches time updates and the finish signal by message.what.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case UPDATE_PLAYING_TIME:
				handleUpdatePlayingTime(message);
				break;
			case FILE_FINISHED:
				handlePlaybackFinished();
				break;
			default:
				break;
			}
		}
	}
}
