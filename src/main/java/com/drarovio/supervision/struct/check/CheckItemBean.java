/*
 * Holds a server reply listing the check tables a user may start. result tells whether the call
 * succeeded, msg carries the server's message, and data holds one CheckItemInfo per table. Both
 * the outer and inner classes are plain getter and setter beans, so a JSON mapper fills them by
 * property name, and nothing here checks or converts a value.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * Reply listing the check tables (检查项目) a user may start.
 */
public class CheckItemBean {

    /**
     * This is a primitive, so a reply without this key reads as false, the same as a failed call.
     */
    private boolean result;
    private String msg;
    /**
     * This is null when the reply has no data key. The getter returns the stored reference itself,
     * so changes to the returned list show up here.
     */
    private List<CheckItemInfo> data;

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

    public List<CheckItemInfo> getData() {
        return data;
    }

    public void setData(List<CheckItemInfo> data) {
        this.data = data;
    }

    /**
     * A check table: url points to its form template. enterprise_ids and manager_ids
     * (comma-separated) are filled for random checks only.
     */
    public static class CheckItemInfo {

        /**
         * This reads as zero when the key is absent, since an int has no empty value.
         */
        private int id;
        private String title;
        private String url;
        private String enterprise_type;
        private String business_format;
        private String enterprise_ids;
        private String manager_ids;
        /**
         * This is stored as the raw string the reply sends; nothing here parses it.
         */
        private String missing_item;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getEnterprise_type() {
            return enterprise_type;
        }

        public void setEnterprise_type(String enterprise_type) {
            this.enterprise_type = enterprise_type;
        }

        public String getBusiness_format() {
            return business_format;
        }

        public void setBusiness_format(String business_format) {
            this.business_format = business_format;
        }

        public String getEnterprise_ids() {
            return enterprise_ids;
        }

        public void setEnterprise_ids(String enterprise_ids) {
            this.enterprise_ids = enterprise_ids;
        }

        public String getManager_ids() {
            return manager_ids;
        }

        public void setManager_ids(String manager_ids) {
            this.manager_ids = manager_ids;
        }

        public String getMissing_item() {
            return missing_item;
        }

        public void setMissing_item(String missing_item) {
            this.missing_item = missing_item;
        }
    }
}
