/*
 * Plays one camera's live stream in a surface sized to the screen width at 16:9, using the session
 * and server passed in by the launcher. Setup runs as a chain: a worker thread fetches camera and
 * device details and posts 10011 to the main-thread handler, which builds the URL on another
 * thread; that thread posts 10012, and playback then starts on a third thread. LiveControl reports
 * progress through onMessageCallback, which funnels each flag into the same handler to update the
 * spinner and hint text. Flag 10006 stops playback and reruns the URL step with the next stream
 * type until six attempts are used.
 */
package com.yz.vmslib.live;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hik.mcrsdk.rtsp.LiveInfo;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.vmsnetsdk.CameraInfoEx;
import com.hikvision.vmsnetsdk.RealPlayURL;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.hikvision.vmsnetsdk.netLayer.msp.deviceInfo.DeviceInfo;
import com.yz.vmslib.BaseActivity;
import com.yz.vmslib.R;
import com.yz.vmslib.VMSUtils;

public class LiveActivity extends BaseActivity implements SurfaceHolder.Callback, LiveCallBack {


    private SurfaceView mSurfaceView;
    private LiveControl mLiveControl;
    private ImageView btnBack;
    private ProgressBar mProgressBar;
    private TextView hintView;
    private TextView txtTitle;
    private DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * 视频URL,账号,密码
     */
    private String mUrl;
    private String mName;
    private String mPassword;
    private VMSNetSDK mVmsNetSDK = null;
    private RtspClient mRtspClient = null;
    private ServInfo mServInfo;
    private CameraInfoEx cameraInfoEx;
    private RealPlayURL mRealPlayURL;
    private String mStrTitle;
    private String mCameraId;
    private String mServerAddr;
    /**
     * Counts URL attempts across retries; it is never reset, so each activity instance gets six
     * attempts in total.
     */
    private int tryCount = 0;
    private String mDeviceId;

    /**
     * Created on the main thread with no looper argument, so it takes that thread's looper and
     * every view update below runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10011: {
                    // Worked example: the first 10011 makes tryCount 1 and asks for type 0; after
                    // two failures the third call, with tryCount 3, asks for type 1; counts above
                    // 6 keep the default 2.
                    tryCount++;
                    int beginType = 2;
                    //1-2次 主码流 3-4次 子码流 其余 三级码流
                    if (tryCount >= 1 && tryCount <= 2) {//主码流
                        beginType = 0;
                    } else if (tryCount >= 3 && tryCount <= 4) {//子码流
                        beginType = 1;
                    } else if (tryCount >= 5 && tryCount <= 6) {//三级码流
                        beginType = 2;
                    }
                    // getPlayUrl builds the URL on a worker thread and answers with 10012.
                    getPlayUrl(beginType);
                    break;
                }

                // Sent by getPlayUrl once mUrl, mName and mPassword are set.
                case 10012: {
                    playStream();
                    break;
                }
                case 10000:
                    Toast.makeText(mContext, R.string.camera_getstream_success, Toast.LENGTH_SHORT).show();
                    break;
                // Arrives from LiveControl via onMessageCallback: the spinner is hidden and the
                // hint shows the play failure text.
                case 10001:
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    if (hintView != null) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(R.string.camera_playso_failed);
                    }
                    break;
                // 10002 and 10003 are handled the same way, clearing both the spinner and the
                // hint.
                case 10002:
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    if (hintView != null) {
                        hintView.setVisibility(View.GONE);
                    }
                    break;
                case 10003:
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                    if (hintView != null) {
                        hintView.setVisibility(View.GONE);
                    }
                    break;
                case 10006: {
                    if (mLiveControl != null) {
                        mLiveControl.stop();
                    }
                    // At tryCount 6 the sixth attempt has failed, so the chain ends and the final
                    // failure text stays; below 6, another 10011 starts the next attempt.
                    if (tryCount < 6) {
                        if (hintView != null) {
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(R.string.camera_getstream_retry);
                        }
                        mHandler.sendEmptyMessage(10011);
                    } else {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        if (hintView != null) {
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(R.string.camera_getstream_failed);
                        }
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(findViewById(R.id.toolbar))
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera_livedetail;
    }

    @Override
    public void initData() {
        mSurfaceView =  findViewById(R.id.surfaceView);
        btnBack =  findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        mProgressBar = findViewById(R.id.progressBar);
        hintView = findViewById(R.id.hint_result);
        mStrTitle = getIntent().getExtras().getString(VMSUtils.TITLE);
        txtTitle.setText(mStrTitle);
        mCameraId = getIntent().getExtras().getString(VMSUtils.CameraId);
        mServerAddr = getIntent().getExtras().getString(VMSUtils.ServerAddr);
        mServInfo = JSON.parseObject(getIntent().getExtras().getString(VMSUtils.ServInfo), ServInfo.class);
        // Height is width*9/16 in integer pixels, e.g. a 1080-pixel-wide screen gives 9720/16 =
        // 607, a 16:9 box centered in the frame.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, VMSUtils.getScreenW(this) * 9 / 16);
        layoutParams.gravity = Gravity.CENTER;
        mSurfaceView.setLayoutParams(layoutParams);

        // The activity receives LiveControl's flags through onMessageCallback and also listens for
        // surface events so it can stop playback.
        mLiveControl = new LiveControl();
        mLiveControl.setLiveCallBack(this);
        mSurfaceView.getHolder().addCallback(this);
        cameraInfoEx = new CameraInfoEx();
        cameraInfoEx.setId(mCameraId);
        /**
         * 获取设备真实地址
         */
        mRealPlayURL = new RealPlayURL();
        mVmsNetSDK = VMSNetSDK.getInstance();
        mRtspClient = RtspClient.getInstance();
        // Starts the setup chain; nothing plays until its worker thread posts 10011.
        getCameraDetailInfo();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveActivity.this.onBackPressed();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // 2: live
        if (2 == mLiveControl.getLiveState()) {
            mLiveControl.stop();
        }
        super.onBackPressed();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }


    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops playback once the surface is gone, since the stream draws into mSurfaceView.
        if (mLiveControl != null) {
            mLiveControl.stop();
        }
    }

    /**
     * Runs both blocking SDK queries off the UI thread; cameraInfoEx must be filled first because
     * its device id keys the device lookup.
     */
    private void getCameraDetailInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mVmsNetSDK.getCameraInfoEx(mServerAddr, mServInfo.getSessionID(), mCameraId, cameraInfoEx);
                mDeviceId = cameraInfoEx.getDeviceId();
                boolean getDeviceInfoSuccess = mVmsNetSDK.getDeviceInfo(mServerAddr, mServInfo.getSessionID(), mDeviceId, deviceInfo);
                // A failed lookup or a missing or empty login name or password replaces both with
                // a fixed default pair, so mName and mPassword are never null afterwards.
                if (!getDeviceInfoSuccess || deviceInfo == null || deviceInfo.getLoginName() == null || deviceInfo.getLoginPsw() == null || deviceInfo.getLoginName().equals("") || deviceInfo.getLoginPsw().equals("")) {
                    deviceInfo.setLoginName("admin");
                    deviceInfo.setLoginPsw("12345");
                }
                mName = deviceInfo.getLoginName();
                mPassword = deviceInfo.getLoginPsw();
                // The first 10011 makes tryCount 1, so the first attempt uses stream type 0.
                mHandler.sendEmptyMessage(10011);
            }
        }).start();
    }

    private void getPlayUrl(int streamType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String playToken = null;
                // A play token is fetched only when the session requires token verification;
                // otherwise the LiveInfo carries none.
                if (mServInfo != null && mServInfo.isTokenVerify()) {
                    playToken = mVmsNetSDK.getPlayToken(mServInfo.getSessionID());
                }
                LiveInfo liveInfo = new LiveInfo();
                liveInfo.setMagIp(mServInfo.getMagServer().getMagStreamSerAddr());
                liveInfo.setMagPort(mServInfo.getMagServer().getMagStreamSerPort());
                liveInfo.setCameraIndexCode(cameraInfoEx.getId());
                if (playToken != null) {
                    liveInfo.setToken(playToken);
                }
                liveInfo.setStreamType(streamType);
                liveInfo.setMcuNetID(mServInfo.getAppNetId());
                liveInfo.setDeviceNetID(cameraInfoEx.getDeviceNetId());
                liveInfo.setiPriority(mServInfo.getUserAuthority());
                liveInfo.setCascadeFlag(cameraInfoEx.getCascadeFlag());
                // For cascaded cameras the device login is overwritten with the default pair,
                // which is copied into mName and mPassword at the end of this run.
                if (deviceInfo != null && cameraInfoEx.getCascadeFlag() == 1) {
                    deviceInfo.setLoginName("admin");
                    deviceInfo.setLoginPsw("12345");
                }
                // Internet sessions get two URLs from the same LiveInfo, without and with
                // transcoding; otherwise only the direct URL is made and the second is set empty.
                if (mServInfo.isInternet()) {
                    liveInfo.setIsInternet(1);
                    liveInfo.setbTranscode(false);
                    mRealPlayURL.setUrl1(mRtspClient.generateLiveUrl(liveInfo));
                    liveInfo.setbTranscode(true);
                    mRealPlayURL.setUrl2(mRtspClient.generateLiveUrl(liveInfo));
                } else {
                    liveInfo.setIsInternet(0);
                    liveInfo.setbTranscode(false);
                    mRealPlayURL.setUrl1(mRtspClient.generateLiveUrl(liveInfo));
                    mRealPlayURL.setUrl2("");
                }
                mUrl = mRealPlayURL.getUrl1();
                // The transcoded URL is chosen only for stream type 2 with a non-empty second URL,
                // e.g. an internet session plays url2 on attempt 5 but url1 on attempts 1 to 4.
                if (streamType == 2 && mRealPlayURL.getUrl2() != null && mRealPlayURL.getUrl2().length() > 0) {
                    mUrl = mRealPlayURL.getUrl2();
                }
                mName = deviceInfo.getLoginName();
                mPassword = deviceInfo.getLoginPsw();
                mHandler.sendEmptyMessage(10012);
            }
        }).start();
    }

    private void playStream() {
        // A session still in state 2 is stopped before the restart with the new URL and
        // credentials.
        mLiveControl.setLiveParams(mUrl, mName, mPassword);
        if (2 == mLiveControl.getLiveState()) {
            mLiveControl.stop();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                //开始直播
                if (mLiveControl.getLiveState() == 0) {
                    mLiveControl.startLive(mSurfaceView);
                }
            }
        }).start();
    }

    @Override
    public void onMessageCallback(int flag) {
        // The flag is forwarded unchanged as msg.what, so mHandler deals with it on the UI thread
        // whatever thread LiveControl calls from.
        Message msg = Message.obtain();
        msg.what = flag;
        mHandler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no queued retry or view update runs after the activity is
        // gone; worker threads already started are not stopped here.
        mHandler.removeCallbacksAndMessages(null);
    }


}
