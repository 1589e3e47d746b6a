/*
 * Carries a generic server reply made of a result flag, a message, a code and data, and decides
 * success from either of two reply shapes.
 */
package com.drarovio.supervision.struct;

import com.drarovio.supervision.common.utils.StringUtil;

/**
 * 通用返回
 */
public class CommonResp {
    /**
     * result : true
     * msg : 添加成功
     * code : 2008
     * data : 1
     */

    private boolean result;
    private String msg;
    private int code;
    private String data;

    /**
     * Success is true when result is true, or when code is 0 and msg reads "success"; e.g. result
     * false, code 0, msg "success" gives true, while code 2008 with result false gives false.
     */
    public boolean isResult() {
        if (result) {
            return true;
        }

        if (code == 0 && StringUtil.getString(msg).equals("success")) {
            return true;
        }

        return false;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return StringUtil.getString(msg);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return StringUtil.getString(data);
    }

    public void setData(String data) {
        this.data = data;
    }
}
