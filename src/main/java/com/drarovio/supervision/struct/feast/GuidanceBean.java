/*
 * Wraps a list reply of guidance records: result and msg report the outcome, and data holds
 * GuidanceInfo entries. Only GuidanceInfo is Serializable, so a single record can be sent to the
 * detail screen in an Intent while the envelope stays behind. The record's String result has
 * nothing to do with the envelope's boolean result, even though they share a name.
 */
package com.drarovio.supervision.struct.feast;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing feast guidance (宴席指导) records.
 */
public class GuidanceBean {

    /**
     * A primitive flag that is false when absent. It says nothing about whether data is null or
     * empty.
     */
    private boolean result;
    private String msg;
    /**
     * Is null when the reply has no list.
     */
    private List<GuidanceInfo> data;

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

    public List<GuidanceInfo> getData() {
        return data;
    }

    public void setData(List<GuidanceInfo> data) {
        this.data = data;
    }

    /**
     * One guidance record; it is handed to the detail screen in an Intent. content holds the JSON
     * of the checked items.
     */
    public static class GuidanceInfo implements Serializable {

        /**
         * Every field is a String, so timestamps and phone numbers are kept exactly as received.
         * Any parsing happens wherever the values are read.
         */
        private String log_time;
        private String manager_name;
        private String feast_assistant_name;
        private String feast_chef_name;
        private String feast_chef_phone;
        private String village_name;
        private String hoster;
        private String hoster_phone;
        /**
         * This field is called address here, unlike host_address in BackupInfo. A mapper or view
         * shared by the two records must handle them separately.
         */
        private String address;
        /**
         * Holds the checked items as raw JSON text. It is not parsed here, so a bad value only
         * shows up when it is read.
         */
        private String content;
        /**
         * This is a free-form String, not a boolean like the envelope's flag, and its value is not
         * checked here.
         */
        private String result;

        public String getLog_time() {
            return log_time;
        }

        public void setLog_time(String log_time) {
            this.log_time = log_time;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getFeast_assistant_name() {
            return feast_assistant_name;
        }

        public void setFeast_assistant_name(String feast_assistant_name) {
            this.feast_assistant_name = feast_assistant_name;
        }

        public String getFeast_chef_name() {
            return feast_chef_name;
        }

        public void setFeast_chef_name(String feast_chef_name) {
            this.feast_chef_name = feast_chef_name;
        }

        public String getFeast_chef_phone() {
            return feast_chef_phone;
        }

        public void setFeast_chef_phone(String feast_chef_phone) {
            this.feast_chef_phone = feast_chef_phone;
        }

        public String getVillage_name() {
            return village_name;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public String getHoster() {
            return hoster;
        }

        public void setHoster(String hoster) {
            this.hoster = hoster;
        }

        public String getHoster_phone() {
            return hoster_phone;
        }

        public void setHoster_phone(String hoster_phone) {
            this.hoster_phone = hoster_phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
