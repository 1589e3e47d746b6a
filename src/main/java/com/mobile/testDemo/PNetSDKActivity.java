/*
 * Drives a NetSDKEngine playback session and shows a running count and the latest size of received
 * data packets. initLive parses a fixed stream Uri and builds the engine with this activity as its
 * data listener. The start, locate and stop buttons call playbackStart with a Uri built by
 * getPlatfromPlayback, playbackLocate to a fixed time, and playbackStop. Each onDataCallback bumps
 * a counter and posts a TextView update to the UI thread, and onDestroy stops playback and
 * detaches the listener.
 */
package com.mobile.testDemo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.PNetSDKException;
import com.mobile.netSDK.DataAndMessageCallback;
import com.mobile.netSDK.NetSDKEngine;
import com.mobile.netSDK.NetSDKEngineFactory;
import com.mobile.util.CLog;

import java.util.Calendar;

/**
 * @Description 标准接口的视频回放Demo
 */
public class PNetSDKActivity extends Activity implements DataAndMessageCallback, View.OnClickListener {
    private final String TAG = getClass().toString();// TAG
    private TextView mPackageInfoTextView = null;// 数据包大小显示
    /**
     * Counts every data packet since the activity was created; stopping and restarting do not
     * reset it.
     */
    private long mPackageIndex = 0;// 收到Package编号
    private Uri mUri = null;// 视频流地址
    private NetSDKEngine mNetSDKEngine = null;// 回放引擎
    /**
     * Counts starts whose playbackStart call returned without a caught exception, and is passed to
     * getPlatfromPlayback.
     */
    private int mClickNum = 0;// 点击次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 视图
        setContentView(com.drarovio.supervision.R.layout.activity_pnetsdk);
        getView();
        initLive();
    }

    @Override
    protected void onDestroy() {
        if (mNetSDKEngine != null) {
            mNetSDKEngine.playbackStop();
            mNetSDKEngine.setDataAndMessageListener(null);
        }
        super.onDestroy();
    }

    /**
     * 初始值
     */
    private void initLive() {
        // 视频流地址
        mUri = Uri.parse("rtsp://10.64.49.35:554/hc8://10.99.101.79:8000:0:1:admin:PASSWORD_PLACEHOLDER?1:1:1:1");
        if (mUri == null) {
            Log.e(TAG, "Uri is null!");
            return;
        }

        // The engine is picked from this Uri; afterwards mUri serves only as a null guard in start
        // and stop.
        mNetSDKEngine = NetSDKEngineFactory.createNetSDKEngine(mUri);
        mNetSDKEngine.setDataAndMessageListener(this);
    }

    private void getView() {
        mPackageInfoTextView = (TextView) findViewById(com.drarovio.supervision.R.id.pnetsdk_package_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case com.drarovio.supervision.R.id.pnetsdk_start:
            start();
            break;
        case com.drarovio.supervision.R.id.pnetsdk_location:
            location();
            break;
        case com.drarovio.supervision.R.id.pnetsdk_stop:
            stop();
            break;
        default:
            break;
        }
    }

    /**
     * 开始
     */
    private void start() {
        if (mNetSDKEngine == null) {
            return;
        }
        if (mUri == null) {
            return;
        }
        try {
            // Each start plays the Uri built by getPlatfromPlayback, not mUri.
            Uri uri = getPlatfromPlayback(mClickNum);
            if (uri == null) {
                CLog.e(getClass().getSimpleName(), "mUri is null!");
                return;
            }
            mNetSDKEngine.playbackStart(uri);
            // Advances only when playbackStart returned without throwing.
            mClickNum++;
        } catch (PNetSDKException e) {
            e.printStackTrace();
        } catch (DNetSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止
     */
    private void stop() {
        if (mNetSDKEngine == null) {
            return;
        }
        if (mUri == null) {
            return;
        }
        mNetSDKEngine.playbackStop();
    }

    /**
     * 回放定位
     */
    private void location() {
        if (mNetSDKEngine == null) {
            return;
        }
        try {
            // Calendar.set with six fields leaves the millisecond field from getInstance
            // untouched, so the located time carries the current clock's milliseconds.
            Calendar startTime = Calendar.getInstance();
            startTime.set(2012, 11, 10, 10, 0, 0);
            mNetSDKEngine.playbackLocate(startTime.getTimeInMillis(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取平台回看地址
     * 
     * @param clickNum 点击次数
     * @return 回看地址
     */
    private Uri getPlatfromPlayback(int clickNum) {
        // One Calendar is reused: the start millis are read before the second set overwrites hour,
        // minute and second. The window therefore runs between two times on the same day, 12 h 59
        // min 59 s apart, which is 46799000 ms, and both values keep the current millisecond.
        Calendar startTime = Calendar.getInstance();
        startTime.set(2012, 11, 10, 11, 0, 0);
        long readStartTime = startTime.getTimeInMillis();
        CLog.e(getClass().getSimpleName(), "long millis time: " + readStartTime);
        startTime.set(2012, 11, 10, 23, 59, 59);
        long readEndTime = startTime.getTimeInMillis();
        String srcStrung = "rtsp://10.64.49.34:6454/pcnvr://pcnvrAddr=127.0.0.1&pcnvrPort=6402&readSessionID=SESSION_ID_PLACEHOLDER&playMode=0";
        // After the | separator, the window is appended in epoch milliseconds, followed by device
        // login fields.
        srcStrung += "|&startTime=" + readStartTime + "&endTime=" + readEndTime + "&deviceName=admin"
                + "&devicePassword=PASSWORD_PLACEHOLDER";
        Uri uri = Uri.parse(srcStrung);
        return uri;
    }

    @Override
    public void onDataCallback(int index, byte[] data, final int size) {
        // Runs on the engine's callback thread; the UI runnable reads mPackageIndex only when it
        // runs, so the shown number can already include later packets, while size is captured per
        // packet.
        mPackageIndex++;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPackageInfoTextView != null) {
                    mPackageInfoTextView.setText("PackageNo: \n" + mPackageIndex + "\nPackageSize: \n" + size);
                }
            }
        });
    }

    @Override
    public void onMessageCallback(int type, int message, byte[] data) {
    }
}
