/*
 * Plays a video stream whose URL and title arrive as intent extras, in an IjkVideoView, with a
 * loading spinner and a hidden error hint. initData finds the views, configures the player by URL
 * scheme and starts playback. bindListener needs initData to have run first, because it uses the
 * views found there: it hides the spinner on the first rendered frame, or on error, where it also
 * shows the hint. onStop tears the player down unless background play is enabled, and onRestart
 * reopens the stored URL in that same case.
 */
package com.yz.vmslib.live3;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yz.vmslib.BaseActivity;
import com.yz.vmslib.R;

import tv.danmaku.ijk.media.ijkplayerview.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class Live3Activity extends BaseActivity {

    private IjkVideoView mVideoPlayer;
    private ImageView btnBack;
    private TextView txtTitle;
    private ProgressBar loadingBar;
    private String mStrTitle;
    private TextView mHintResult;
    private String mUrl;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar)).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_livedetail3;
    }

    @Override
    public void initData() {
        mVideoPlayer = (IjkVideoView) findViewById(R.id.videoplayer);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        loadingBar = findViewById(R.id.progressBar);
        mHintResult = findViewById(R.id.hintResult);
        mStrTitle = getIntent().getStringExtra("title");
        txtTitle.setText(mStrTitle);

        // The url extra must be present: it is read here without a null check and is reused by
        // onRestart to reopen the stream.
        mUrl = getIntent().getStringExtra("url");
        System.out.println(mUrl);
        if(mUrl.startsWith("rtsp")){
            mVideoPlayer.setH265(true);
            mVideoPlayer.openZeroVideoDelay(false);
        }else {
            mVideoPlayer.openZeroVideoDelay(true);
        }
        // 选择使用的渲染view
        mVideoPlayer.setRender(1);
        mVideoPlayer.setVideoPath(mUrl,1);
        mVideoPlayer.setAspectRatio(4);

        mVideoPlayer.start();

    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mVideoPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
                // Only the rendering-start event hides the spinner; any other info code leaves it
                // visible.
                if (what == IjkMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    loadingBar.setVisibility(View.GONE);
                }
                return false;
            }
        });

        mVideoPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // On error the spinner is hidden and the hint shown; onRestart reverses both
                // before retrying.
                loadingBar.setVisibility(View.GONE);
                mHintResult.setVisibility(View.VISIBLE);
                return false;
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The same flag decides both here and in onRestart, so a player kept alive in the
        // background is neither released now nor reopened later.
        if (!mVideoPlayer.isBackgroundPlayEnabled()) {
            mVideoPlayer.stopPlayback();
            mVideoPlayer.release(true);
            mVideoPlayer.stopBackgroundPlay();
        } else {
            mVideoPlayer.enterBackground();
        }
        IjkMediaPlayer.native_profileEnd();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The player released in onStop is reopened on the same stream when the screen returns.
        if (!mVideoPlayer.isBackgroundPlayEnabled()) {
            // The UI goes back to its loading state so a hint left by an earlier error does not
            // stay on screen during the new attempt.
            loadingBar.setVisibility(View.VISIBLE);
            mHintResult.setVisibility(View.GONE);
            mVideoPlayer.setVideoPath(mUrl,1);
            mVideoPlayer.start();
        }
    }

}
