/*
 * Turns an xUtils string response into a Message with the given what code and sends it to the
 * Handler, so results are handled on that Handler's thread. arg1 is 1 when the body is a JSON
 * object with result true, obj then being the body parsed into mClazz; otherwise arg1 is -1 and
 * obj is a message string.
 */
package com.drarovio.supervision.common.utils;

import android.os.Handler;
import android.os.Message;

import org.xutils.common.Callback;

/**
 * 网络请求回调，结果以Message发送给Handler
 */
public class HttpWhatCallBack implements Callback.CommonCallback<String> {
    private Handler mHandler;
    private int mWhat;
    private Class mClazz;

    public HttpWhatCallBack(Handler handler, Class clazz, int what) {
        mHandler = handler;
        mClazz = clazz;
        mWhat = what;
    }

    @Override
    public void onSuccess(String result) {
        if (JsonUtils.IsJSONObject(result)) {
            if (JsonUtils.getResult(result)) {
                Object object = JsonUtils.parseObject(result, mClazz);
                Message msg = mHandler.obtainMessage(mWhat, object);
                msg.arg1 = 1;
                mHandler.sendMessage(msg);
            } else {
                // With result false, arg2 carries the server's code (0 if absent) and obj its msg.
                String msgStr = JsonUtils.getMessage(result);
                int code = JsonUtils.getCode(result);
                Message msg = mHandler.obtainMessage(mWhat, msgStr);
                msg.arg1 = -1;
                msg.arg2 = code;
                mHandler.sendMessage(msg);
            }
        } else {
            // Non-JSON bodies get arg2 -1 so a handler can tell them from server codes.
            Message msg = mHandler.obtainMessage(mWhat, "错误的数据格式");
            msg.arg1 = -1;
            msg.arg2 = -1;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // arg2 stays at obtainMessage's default of 0 here.
        String msgStr = ex.getMessage() == null ? "请求发生错误" : ex.getMessage();
        Message msg = mHandler.obtainMessage(mWhat, msgStr);
        msg.arg1 = -1;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onCancelled(CancelledException cex) {

    }

    @Override
    public void onFinished() {

    }
}
