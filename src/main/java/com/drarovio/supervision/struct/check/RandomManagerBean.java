/*
 * Holds a server reply listing inspectors drawn for a random check, with result, msg and one id
 * and name per inspector in data.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * Reply drawing inspectors at random for a random check.
 */
public class RandomManagerBean {

    private boolean result;
    private String msg;
    private List<RandomManagerInfo> data;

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

    public List<RandomManagerInfo> getData() {
        return data;
    }

    public void setData(List<RandomManagerInfo> data) {
        this.data = data;
    }

    public static class RandomManagerInfo {

        /**
         * Unlike the enterprise id, this is a boxed Integer, so it is null when the key is absent.
         * Unboxing that null into an int throws NullPointerException.
         */
        private Integer managerID;
        private String name;

        public Integer getManagerID() {
            return managerID;
        }

        public void setManagerID(Integer managerID) {
            this.managerID = managerID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
