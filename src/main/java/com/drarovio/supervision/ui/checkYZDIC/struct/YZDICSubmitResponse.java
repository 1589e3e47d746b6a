/*
 * Groups a supervision id and a parent_id String with a ResultInfo, which holds the inspection
 * outcome and its per-item DetailInfo list, a list of SupervisorInfo manager entries, attachment
 * Strings and a sign_url String. Callers fill it through setters. Nothing here validates fields,
 * counts or list contents, and each list setter keeps the caller's reference. The nested
 * DetailInfo is a separate type from YZDICCheckHistoryInfo.DetailInfo: it has bad and key flags, a
 * punishment id and a photo list, and lacks that type's record id and single photo String.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

import java.util.List;

public class YZDICSubmitResponse {

    private int supervision_id;
    /**
     * The parent_id is a String while supervision_id is an int; nothing here converts between
     * them.
     */
    private String parent_id;
    private ResultInfo result;
    /**
     * Stays null until setManagers runs. The list is stored by reference, so later edits the
     * caller makes to it show through getManagers.
     */
    private List<SupervisorInfo> managers;
    /**
     * Attachments are plain Strings here, unlike the CheckAttachmentInfo objects in
     * YZDICCheckHistoryInfo.
     */
    private List<String> attachments;
    private String sign_url;

    public int getSupervision_id() {
        return supervision_id;
    }

    public void setSupervision_id(int supervision_id) {
        this.supervision_id = supervision_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public List<SupervisorInfo> getManagers() {
        return managers;
    }

    public void setManagers(List<SupervisorInfo> managers) {
        this.managers = managers;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public String getSign_url() {
        return sign_url;
    }

    public void setSign_url(String sign_url) {
        this.sign_url = sign_url;
    }

    /**
     * Overall outcome of one inspection. The counts are ints, and percent, key_percent and
     * bad_percent are separate Strings that nothing here computes from those counts.
     */
    public static class ResultInfo {
        private String result;
        private String dealing;
        private String basis;
        private int key_items;
        private int common_items;
        private int missing_items;
        private String percent;
        private String comments;
        /**
         * The date_limit is a String with no format check, stored exactly as passed.
         */
        private String date_limit;
        private String attendant;
        private String phone;
        /**
         * Both flags default to false and are set independently of each other.
         */
        private boolean is_rectification;
        private boolean is_punishment;
        private String content;
        private String exam_type;
        private int bad_items;
        private String bad_percent;
        private String key_percent;
        private int enterprise_id;
        /**
         * The start_time, end_time, lng and lat fields are all Strings. No parsing or range check
         * happens here, so a malformed time or coordinate is kept as given.
         */
        private String start_time;
        private String lng;
        private String lat;
        private String end_time;
        /**
         * Stays null until setDetails runs. The list is stored by reference, so later edits to it
         * appear through getDetails.
         */
        private List<DetailInfo> details;

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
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


        public String getAttendant() {
            return attendant;
        }

        public void setAttendant(String attendant) {
            this.attendant = attendant;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isIs_rectification() {
            return is_rectification;
        }

        public void setIs_rectification(boolean is_rectification) {
            this.is_rectification = is_rectification;
        }

        public boolean isIs_punishment() {
            return is_punishment;
        }

        public void setIs_punishment(boolean is_punishment) {
            this.is_punishment = is_punishment;
        }

        public String getDealing() {
            return dealing;
        }

        public void setDealing(String dealing) {
            this.dealing = dealing;
        }

        public String getExam_type() {
            return exam_type;
        }

        public void setExam_type(String exam_type) {
            this.exam_type = exam_type;
        }

        public String getBasis() {
            return basis;
        }

        public void setBasis(String basis) {
            this.basis = basis;
        }

        public int getKey_items() {
            return key_items;
        }

        public void setKey_items(int key_items) {
            this.key_items = key_items;
        }

        public int getCommon_items() {
            return common_items;
        }

        public void setCommon_items(int common_items) {
            this.common_items = common_items;
        }

        public int getMissing_items() {
            return missing_items;
        }

        public void setMissing_items(int missing_items) {
            this.missing_items = missing_items;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getDate_limit() {
            return date_limit;
        }

        public void setDate_limit(String date_limit) {
            this.date_limit = date_limit;
        }

        public int getBad_items() {
            return bad_items;
        }

        public void setBad_items(int bad_items) {
            this.bad_items = bad_items;
        }

        public String getBad_percent() {
            return bad_percent;
        }

        public void setBad_percent(String bad_percent) {
            this.bad_percent = bad_percent;
        }

        public String getKey_percent() {
            return key_percent;
        }

        public void setKey_percent(String key_percent) {
            this.key_percent = key_percent;
        }

        public List<DetailInfo> getDetails() {
            return details;
        }

        public void setDetails(List<DetailInfo> details) {
            this.details = details;
        }

    }

    /**
     * Has no id field, so an item is told apart only by code. Setting is_bad or is_key does not
     * update the key_items or bad_items counts in ResultInfo; callers keep those in step
     * themselves.
     */
    public static class DetailInfo {
        private int code;
        private String result;
        private String remark;
        private boolean is_bad;
        private boolean is_key;
        /**
         * The punishment_id is a String here, kept apart from the punishment_content text; neither
         * setter touches the other.
         */
        private String punishment_id;
        private String punishment_content;
        /**
         * Stays null until setPhotos runs, and then holds the caller's list by reference.
         */
        private List<String> photos;
        private boolean is_extra;
        private String content_item;

        public boolean isIs_extra() {
            return is_extra;
        }

        public void setIs_extra(boolean is_extra) {
            this.is_extra = is_extra;
        }

        public String getContent_item() {
            return content_item;
        }

        public void setContent_item(String content_item) {
            this.content_item = content_item;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isIs_bad() {
            return is_bad;
        }

        public void setIs_bad(boolean is_bad) {
            this.is_bad = is_bad;
        }

        public boolean isIs_key() {
            return is_key;
        }

        public void setIs_key(boolean is_key) {
            this.is_key = is_key;
        }

        public String getPunishment_id() {
            return punishment_id;
        }

        public void setPunishment_id(String punishment_id) {
            this.punishment_id = punishment_id;
        }

        public String getPunishment_content() {
            return punishment_content;
        }

        public void setPunishment_content(String punishment_content) {
            this.punishment_content = punishment_content;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }

    }

    /**
     * Has only the two-argument constructor, so Java provides no no-arg constructor and every
     * instance must be built with both values. Its fields are public and it has no getters or
     * setters.
     */
    public static class SupervisorInfo {

        /**
         * The fields are public and not final, so either can be reassigned after construction.
         */
        public int manager_id;
        public int position;

        public SupervisorInfo(int manager_id, int position) {
            this.manager_id = manager_id;
            this.position = position;
        }

    }
}
