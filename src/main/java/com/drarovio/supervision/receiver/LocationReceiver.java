package com.drarovio.supervision.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.drarovio.supervision.common.utils.LocationUtils;

/**
 * Each broadcast starts one single-shot location request and stores its fix, when it succeeds,
 * through LocationUtils; nothing is returned to the sender.
 */
public class LocationReceiver extends BroadcastReceiver {

    private Context mContext = null;

    /**
     * 定位 sdk 的核心类
     */
    private AMapLocationClient locationClient = null;
    /**
     * 定位监听
     */
    AMapLocationListener aMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            boolean isLegal = location != null;
            // A null fix or a non-zero error code stores nothing.
            boolean isSuccess = isLegal && location.getErrorCode() == 0;
            if (isSuccess) {
                String address = location.getAddress();

                double lat = location.getLatitude();
                double lon = location.getLongitude();

                LocationUtils utils = new LocationUtils(mContext);
                // Coordinates are stored as strings; a double such as 30.5 becomes "30.5".
                utils.keepLocation(address, "" + lat, "" + lon);
            }
            // A single-shot request reports once, so the client is released after a failure as
            // well as after a fix.
            stopLocation();
        }
    };
    /**
     * 定位请求相关参数
     */
    private AMapLocationClientOption locationOption = null;

    /**
     * 停止定位，并释放所有定位对象
     */
    private void stopLocation() {
        // The null check lets a repeated call do nothing once the client has been destroyed.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The listener needs this context later, because the callback arrives after onReceive has
        // returned.
        mContext = context;
        //初始化定位
        locationClient = new AMapLocationClient(context);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位精度，这里选择为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        locationOption.setOnceLocation(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(aMapLocationListener);
        //启动定位
        locationClient.startLocation();
    }

}
