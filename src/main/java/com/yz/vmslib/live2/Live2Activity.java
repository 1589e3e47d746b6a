/*
 * Plays a live video stream from the "url" intent extra with HikVideoPlayer, drawn onto a
 * TextureView sized to a 16:9 strip across the screen width. A handler checks once a second until
 * the texture is ready, then starts playback on a background thread. The player reports back
 * through onPlayerStatus, which moves to the UI thread to update mPlayerStatus, the progress bar
 * and the hint text. That shared status decides each step: pausing stops only a playing stream and
 * marks it STOPPING, resuming restarts only from STOPPING, and tapping the hint retries only after
 * FAILED or EXCEPTION.
 */
package com.yz.vmslib.live2;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hikvision.open.hikvideoplayer.HikVideoPlayer;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerCallback;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.yz.vmslib.BaseActivity;
import com.yz.vmslib.R;
import com.yz.vmslib.VMSUtils;

import java.text.MessageFormat;

public class Live2Activity extends BaseActivity implements TextureView.SurfaceTextureListener,
        HikVideoPlayerCallback {
    private ImageView btnBack;
    private TextureView mTextureView;
    private TextView hintView;
    private TextView txtTitle;
    // 视频地址
    private String mUrl;
    // 标题
    private String mStrTitle;
    // 播放器对象
    private HikVideoPlayer mPlayer;
    // 播放状态
    private PlayerStatus mPlayerStatus = PlayerStatus.IDLE;
    private ProgressBar progressBar;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_livedetail2;
    }

    @Override
    public void initData() {
        mTextureView = findViewById(R.id.textureView);
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        progressBar = findViewById(R.id.progressBar);
        hintView = findViewById(R.id.hint_result);
        // getExtras() must not be null, so the activity has to be started with both the "title"
        // and "url" extras.
        mStrTitle = getIntent().getExtras().getString("title");
        txtTitle.setText(mStrTitle);
        mUrl = getIntent().getExtras().getString("url");
        // -1 is MATCH_PARENT; the height keeps a 16:9 ratio, so a 1080 pixel wide screen gives
        // 1080 * 9 / 16 = 607 pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, (int) (VMSUtils.getScreenW(this) * 9 / 16));
        lp.gravity = Gravity.CENTER;
        mTextureView.setLayoutParams(lp);
        mPlayer = HikVideoPlayerFactory.provideHikVideoPlayer();
        // The first texture check runs one second after setup; see mHandler for the retry loop.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed(); //按返回键
            }
        });
        hintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while loading or playing are ignored, so a second start can't overlap a
                // running one.
                if (mPlayerStatus == PlayerStatus.FAILED || mPlayerStatus == PlayerStatus.EXCEPTION) {
                    startRealPlay(mTextureView.getSurfaceTexture());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only a playing stream is stopped here; a stream still LOADING is left for onDestroy to
        // stop.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mPlayerStatus == PlayerStatus.SUCCESS) {
                    mPlayerStatus = PlayerStatus.STOPPING;
                    mPlayer.stopPlay();
                }
            }
        }).start();
        super.onBackPressed();
    }

    /**
     * 开始预览
     */
    private void startRealPlay(SurfaceTexture surfaceTexture) {
        // The status is set to LOADING before the thread starts, so the hint tap can't trigger a
        // second start in the meantime.
        mPlayerStatus = PlayerStatus.LOADING;
        progressBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        mPlayer.setSurfaceTexture(surfaceTexture);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A false return means the start failed at once; that failure goes through the
                // same callback as player events, with the player's last error code. A successful
                // start is reported later through the callback.
                if (!mPlayer.startRealPlay(mUrl, Live2Activity.this)) {
                    onPlayerStatus(Status.FAILED, mPlayer.getLastError());
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is invoked directly here, but it only restarts from STOPPING, so the first
        // start after launch is left to mHandler.
        if (mTextureView.isAvailable()) {
            //如果已经可用 就启动，否则等待SurfaceTexture创建完成的回调启动预览
            onSurfaceTextureAvailable(mTextureView.getSurfaceTexture(), mTextureView.getWidth(),
                    mTextureView.getHeight());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mTextureView.isAvailable()) {
            //如果停止 则停止预览
            onSurfaceTextureDestroyed(mTextureView.getSurfaceTexture());
        }
    }

    @Override
    public void onPlayerStatus(@NonNull Status status, int errorCode) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Player callbacks can arrive after the activity is gone, so its views are not
                // touched then.
                if (isDestroyed()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                switch (status) {
                    case SUCCESS:
                        mPlayerStatus = PlayerStatus.SUCCESS;
                        hintView.setVisibility(View.GONE);
                        mTextureView.setKeepScreenOn(true);
                        break;
                    case FAILED:
                        mPlayerStatus = PlayerStatus.FAILED;
                        hintView.setVisibility(View.VISIBLE);
                        // The error code is shown in hex, so 255 appears as "ff".
                        hintView.setText(MessageFormat.format("预览失败,错误码：{0},点击重试", Integer.toHexString(errorCode)));
                        break;
                    case EXCEPTION:
                        mPlayerStatus = PlayerStatus.EXCEPTION;
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(MessageFormat.format("取流异常,错误码：{0},点击重试", Integer.toHexString(errorCode)));
                        break;
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // SurfaceTexture创建成功，已停止时重新开始预览
        if (mPlayerStatus == PlayerStatus.STOPPING) {
            // Restarts only a stream that a pause or surface loss stopped; an IDLE stream is
            // started by mHandler.
            startRealPlay(mTextureView.getSurfaceTexture());
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // SurfaceTexture即将被销毁，这里停止播放
        if (mPlayerStatus == PlayerStatus.SUCCESS) {
            mPlayerStatus = PlayerStatus.STOPPING;
            mPlayer.stopPlay();
        }
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending texture checks so none of them starts playback after destruction.
        mHandler.removeCallbacksAndMessages(null);
        // LOADING is also stopped here, unlike in onBackPressed and onSurfaceTextureDestroyed.
        if (mPlayerStatus == PlayerStatus.LOADING || mPlayerStatus == PlayerStatus.SUCCESS) {
            mPlayerStatus = PlayerStatus.STOPPING;
            mPlayer.stopPlay();
        }
    }

    // 每秒检查一次TextureView是否可用，可用后开始预览
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // On success the queue is cleared so that no further check starts a second stream.
            if (mTextureView.isAvailable()) {
                startRealPlay(mTextureView.getSurfaceTexture());
                removeCallbacksAndMessages(null);
            } else {
                // Keeps polling every second with no limit until the texture becomes available.
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
