/*
 * Opens live video for a camera by one of three routes, each ending in a started activity.
 * loadYiDong is asynchronous: it shows the loading dialog, fetches the server's line list on a
 * worker thread, picks a line, logs in on a second worker thread, and then opens LiveActivity with
 * the camera id, title, server address and the login result as JSON. Each worker result comes back
 * as a Boolean message to one main-thread handler, which owns the dialog, the toasts and the
 * activity start. loadLianTong and loadDianXin skip the network and pass title and URL straight
 * on.
 */
package com.yz.vmslib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hik.mcrsdk.MCRSDK;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.hikvision.vmsnetsdk.LineInfo;
import com.hikvision.vmsnetsdk.ServInfo;
import com.hikvision.vmsnetsdk.VMSNetSDK;
import com.yz.vmslib.live.LiveActivity;
import com.yz.vmslib.live2.Live2Activity;
import com.yz.vmslib.live3.Live3Activity;

import java.util.ArrayList;
import java.util.List;

public class VMSLib {

    /**
     * Message codes the worker threads use to tell the handler which step just finished; they only
     * need to differ from each other.
     */
    private static final int GET_LINE_MSG=10001;
    private static final int LOGIN_CAMERA_MSG=10002;
    private Context mContext;
    private List<LineInfo> lineList=new ArrayList<LineInfo>();
    private static String RtspSerAddr="http://203.0.113.10:82/msp";
    private static String RtspUsername="YOUR_USERNAME";
    private static String RtspPassword="YOUR_PASSWORD";
    private String mCameraID;
    private String mCameraName;
    /**
     * Line used for login; it keeps its current value, 1 on a fresh instance, when no listed line
     * name contains the marker text.
     */
    private int lineId=1;
    private ServInfo loginInfo = new ServInfo();

    /**
     * Static setup of the native stream and player libraries, with SDK printing at level 1; it
     * touches no instance state.
     */
    public static void init(){
        MCRSDK.init();
        RtspClient.initLib();
        int loglevel = 1;
        MCRSDK.setPrint(loglevel, null);
        HikVideoPlayerFactory.initLib(null,true);
    }

    public VMSLib(Context context){
        mContext=context;

    }

    /**
     * Bound to the main looper, so the toasts, dialog dismissal and startActivity run on the UI
     * thread although the results come from worker threads.
     */
    private Handler cameraHandler=new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==GET_LINE_MSG){//处理获取线路消息
                if((Boolean) msg.obj){
                    // An empty line list on success is reported like a failed line lookup.
                    if(lineList!=null && !lineList.isEmpty()){
                        // Takes the first matching line and stops; if no name matches, login still
                        // goes ahead with the current lineId.
                        for (int i=0;i<lineList.size();i++){
                            LineInfo info=lineList.get(i);
                            if(info.lineName.contains("外网")){
                                lineId=info.lineID;
                                break;
                            }
                        }
                        loginCamera();
                    }else {
                        LoadingDialog.dismissDialog();
                        Toast.makeText(mContext,R.string.camera_getline_failed,Toast.LENGTH_SHORT).show();
                    }
                }else {
                    LoadingDialog.dismissDialog();
                    Toast.makeText(mContext,R.string.camera_getline_failed,Toast.LENGTH_SHORT).show();
                }
            }else if(msg.what==LOGIN_CAMERA_MSG){ //处理登录消息
                // Dismissed before the result is checked, so the dialog closes on both success and
                // failure.
                LoadingDialog.dismissDialog();
                if((Boolean)msg.obj){
                    Bundle bundle = new Bundle();
                    bundle.putString(VMSUtils.CameraId, mCameraID);
                    // LiveActivity parses this JSON back into a ServInfo to reuse the session id
                    // and stream server details.
                    bundle.putString(VMSUtils.ServInfo, JSON.toJSONString(loginInfo));
                    bundle.putString(VMSUtils.ServerAddr, RtspSerAddr);
                    bundle.putString(VMSUtils.TITLE,mCameraName);
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }else{
                    Toast.makeText(mContext,R.string.camera_login_failed,Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public void loadYiDong(String title,String cameraId){
        mCameraName=title;
        mCameraID=cameraId;
        LoadingDialog.createDialog(mContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, hence the worker thread; it fills lineList in place, and
                // the handler reads that list only after this message arrives.
                boolean isSuccess = VMSNetSDK.getInstance().getLineList(VMSLib.RtspSerAddr, lineList);
                Message message=new Message();
                message.what=VMSLib.GET_LINE_MSG;
                message.obj=isSuccess;
                cameraHandler.sendMessage(message);
            }
        }).start();
    }

    private void loginCamera(){
        // The dialog from loadYiDong is normally still up here; the check keeps a second one from
        // being created on top of it.
        if(!LoadingDialog.isShowing()){
            LoadingDialog.createDialog(mContext);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String macAddr = VMSUtils.getMacAddr(mContext);
                // loginInfo receives the session on success; the MAC address is an empty string
                // when the Wi-Fi info gives none.
                boolean isSuccess = VMSNetSDK.getInstance().login(VMSLib.RtspSerAddr, VMSLib.RtspUsername,
                        VMSLib.RtspPassword, lineId,
                        macAddr, 3, loginInfo);
                Message message=new Message();
                message.what=VMSLib.LOGIN_CAMERA_MSG;
                message.obj=isSuccess;
                cameraHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * No network work here: title and url go straight into the extras for Live2Activity, under the
     * shared VMSUtils keys.
     */
    public void loadLianTong(String title,String url){
        Bundle bundle = new Bundle();
        bundle.putString(VMSUtils.URL, url);
        bundle.putString(VMSUtils.TITLE,title);
        Intent intent = new Intent(mContext, Live2Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public void loadDianXin(String title,String url){
        Bundle bundle = new Bundle();
        bundle.putString(VMSUtils.URL, url);
        bundle.putString(VMSUtils.TITLE,title);
        Intent intent = new Intent(mContext, Live3Activity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }
}
