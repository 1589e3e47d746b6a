/*
 * Wraps a list reply: result and msg report the outcome, and data holds BackupInfo records.
 * BackupInfo is Serializable so that one record can travel in an Intent extra. The envelope itself
 * is not Serializable. Every field of a record is a String, including log_time and the phone
 * numbers, so any date or number handling happens where the values are read.
 */
package com.drarovio.supervision.struct.feast;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing feast pre-registrations (宴席备案).
 */
public class BackupBean {

    /**
     * Defaults to false when the reply leaves it out. data does not depend on this flag and may be
     * null in either case.
     */
    private boolean result;
    private String msg;
    /**
     * Is null rather than empty when the reply carries no list, so check for null before
     * iterating.
     */
    private List<BackupInfo> data;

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

    public List<BackupInfo> getData() {
        return data;
    }

    public void setData(List<BackupInfo> data) {
        this.data = data;
    }

    /**
     * One pre-registration; it is handed to the detail screen in an Intent. extras and content
     * hold the JSON of the dates and of the food sources.
     */
    public static class BackupInfo implements Serializable {

        /**
         * No serialVersionUID is declared, so the JVM derives one from the shape of the class.
         * Adding or renaming a field changes that value, and an instance written under the old
         * shape will no longer read back.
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
         * This field is named host_address here but address in GuidanceInfo. Code shared between
         * the two records must read each one through its own getter.
         */
        private String host_address;
        private String source;
        /**
         * extras and content stay as raw JSON text and are not parsed here. A null or malformed
         * value fails only at whatever point reads and parses it.
         */
        private String extras;
        private String content;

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

        public String getHost_address() {
            return host_address;
        }

        public void setHost_address(String host_address) {
            this.host_address = host_address;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getExtras() {
            return extras;
        }

        public void setExtras(String extras) {
            this.extras = extras;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
