/*
 * Starts location by broadcasting to LocationReceiver and keeps the latest address, latitude and
 * longitude as strings through SPUtils, which the getters read back.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.content.Intent;

import com.drarovio.supervision.receiver.LocationReceiver;

public class LocationUtils {
    private Context mContext;

    public LocationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 功能： 发送广播, 启动定位
     */
    public void startLocation() {
        // Explicit intent, so only LocationReceiver receives it.
        Intent Intent = new Intent(mContext, LocationReceiver.class);
        mContext.sendBroadcast(Intent);
    }

    /**
     * 存储位置信息
     *
     * @param address   定位地址
     * @param latitude  纬度
     * @param longitude 经度
     */
    public void keepLocation(String address, String latitude, String longitude) {
        // Each call overwrites all three keys together.
        SPUtils.put(mContext, "address", address);
        SPUtils.put(mContext, "latitude", latitude);
        SPUtils.put(mContext, "longitude", longitude);
    }

    public String getAddress() {
        // Empty string when nothing has been stored yet.
        return (String) SPUtils.get(mContext, "address", "");
    }

    public String getLatitude() {
        return (String) SPUtils.get(mContext, "latitude", "");
    }

    public String getLongitude() {
        return (String) SPUtils.get(mContext, "longitude", "");
    }

}
