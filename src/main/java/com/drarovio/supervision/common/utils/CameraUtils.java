/*
 * Opens a camera's live video according to the exact text of its line. A 移动 camera is played at
 * once from its camera_id. A 联通 or 电信 camera first needs its stream url, which is fetched from the
 * server with the login token under a loading dialog, and is then opened in that line's player.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.camera.CameraInfo;
import com.yz.vmslib.VMSLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens a camera's live video in the com.yz.vmslib player of its line: a camera on the 移动 line
 * is played through the VMS platform by its camera_id, one on the 联通 or 电信 line by the stream
 * url the server hands out for it (Camera.get_camera_url).
 */
public class CameraUtils {

    public static final String LINE_YIDONG = "移动";
    public static final String LINE_LIANTONG = "联通";
    public static final String LINE_DIANXIN = "电信";

    private Context mContext;
    private VMSLib vmsLib;
    private HttpUtils httpUtils;

    public CameraUtils(Context context) {
        mContext = context;
        // Each instance gets one player library and one HTTP helper, both built on the given
        // context.
        vmsLib = new VMSLib(context);
        httpUtils = new HttpUtils(context);
    }

    /**
     * Starts the players' libraries; once, before any camera is opened (at login).
     */
    public static void init() {
        VMSLib.init();
    }

    public void loadCamera(CameraInfo info) {
        String line = info.getLine();
        // The line is matched as exact text, so any other value, including null or text with extra
        // spaces, ends in the unknown-line toast.
        if (LINE_YIDONG.equals(line)) {
            vmsLib.loadYiDong(info.getName(), info.getCamera_id());
        } else if (LINE_LIANTONG.equals(line) || LINE_DIANXIN.equals(line)) {
            loadStreamUrl(info);
        } else {
            ToastUtils.showShort(R.string.camera_line_unknown);
        }
    }

    /**
     * Asks the server for the camera's stream url, then opens the player of its line with it.
     */
    private void loadStreamUrl(final CameraInfo info) {
        // The loading dialog is dismissed in both callbacks, so every request ends with it closed.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // The request carries the login token and the camera's own id, not its camera_id.
        params.put("token", ActManager.getToken(mContext));
        params.put("id", info.getId());
        httpUtils.get(UrlConstant.Camera.get_camera_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String content) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(content, CommonResp.class);
                // The data field of the response is the url itself; an empty or missing value
                // means the camera has no stream.
                String url = resp.getData();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.camera_no_url);
                } else if (LINE_LIANTONG.equals(info.getLine())) {
                    vmsLib.loadLianTong(info.getName(), url);
                } else {
                    vmsLib.loadDianXin(info.getName(), url);
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}
