/*
 * Shared helpers for the player code: bundle key names that the launcher and the player activities
 * must agree on, the screen width, the Wi-Fi MAC address sent at login, and debug, info and error
 * logging under one tag.
 */
package com.yz.vmslib;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.WindowManager;

public class VMSUtils {

    private final static String TAG = "RtspPlayer";
    public final static String TITLE = "title";
    public final static String CameraId = "CameraId";
    public static final String ServerAddr = "ServerAddr";
    public static final String ServInfo = "ServInfo";
    public static final String DeviceId = "DeviceId";
    public static final String URL="url";

    public static int getScreenW(Context context){
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return manager.getDefaultDisplay().getWidth();
    }

    /**
     * Never returns null: a null MAC from the connection info becomes an empty string before it is
     * passed on to login.
     */
    public static String getMacAddr(Context context) {
        String strMacAddr = "";
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        strMacAddr = info.getMacAddress();
        if (strMacAddr == null)
            strMacAddr = "";
        return strMacAddr;
    }

    public static void d(String log) {
        Log.d(TAG, log);
    }

    public static void i(String log) {
        Log.i(TAG, log);
    }

    public static void e(String log, Throwable throwable) {
        Log.e(TAG, log, throwable);
    }
}
