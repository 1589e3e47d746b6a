/*
 * Holds a server reply listing enterprises drawn for a random check. result and msg report on the
 * call, and data carries one id and name per enterprise. Values are stored as received; nothing
 * here does the drawing.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * Reply drawing enterprises at random for a random check.
 */
public class RandomEnterpriseBean {

    private boolean result;
    private String msg;
    private List<RandomEnterpriseInfo> data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RandomEnterpriseInfo> getData() {
        return data;
    }

    public void setData(List<RandomEnterpriseInfo> data) {
        this.data = data;
    }

    public static class RandomEnterpriseInfo {

        /**
         * This is a primitive int, so an absent id reads as 0.
         */
        private int enterpriseID;
        private String name;

        public int getEnterpriseID() {
            return enterpriseID;
        }

        public void setEnterpriseID(int enterpriseID) {
            this.enterpriseID = enterpriseID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
