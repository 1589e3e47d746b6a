/*
 * Posts a Runnable once after a delay on the Handler of the thread that first calls startTime;
 * each further run must be requested through updataTime. The first startTime fixes the handler,
 * runnable and interval. cancelTime drops a pending post but keeps that setup, and stopTime clears
 * it so a later startTime sets up afresh.
 */
package com.mobile.testDemo;

import android.os.Handler;

/**
 * @Description 定时器
 */
public class Timer {
    private Handler mTimeHandler = null;// Handler
    private Runnable mTimerRunnable = null;// 线程
    private int mUpdateTime = 0;// 间隔时间
    private boolean mTimerMark = false;// 是否循环执行标志

    /**
     * 开始计时器
     * 
     * @param runnable 定时线程
     * @param time 执行间隔时间
     */
    public void startTime(Runnable runnable, int time) {
        // Null runnables and negative delays are ignored; a delay of 0 is allowed.
        if (runnable == null) {
            return;
        }
        if (time < 0) {
            return;
        }
        // Setup runs only while no handler exists; on later calls the first runnable and
        // mUpdateTime stay, but the new time argument is used for this post.
        if (mTimeHandler == null) {
            mTimeHandler = new Handler();
            mTimerRunnable = runnable;
            mUpdateTime = time;
            mTimerMark = true;
        }
        // 是否可执行
        if (mTimerMark) {
            mTimeHandler.postDelayed(mTimerRunnable, time);
        } else {
            mTimeHandler.postDelayed(null, 0);
        }
    }

    /**
     * 更新计时器
     */
    public void updataTime() {
        if (mTimerMark) {
            // Uses the interval from the first setup, for example 1000 ms each time, whatever
            // later startTime calls passed.
            mTimeHandler.postDelayed(mTimerRunnable, mUpdateTime);
        } else {
            mTimeHandler.postDelayed(null, 0);
        }
    }

    /**
     * 取消计时器
     */
    public void cancelTime() {
        if (mTimeHandler != null) {
            // mTimerMark and the handler are kept, so updataTime can post again.
            mTimeHandler.removeCallbacks(mTimerRunnable);
        }
    }

    /**
     * 停止计时器
     */
    public void stopTime() {
        mTimerMark = false;
        if (mTimeHandler != null) {
            mTimeHandler.removeCallbacks(mTimerRunnable);
            mTimeHandler = null;
        }
    }
}
