/*
 * Gathers everything one finished supervision sends as a single object graph: the id, a ResultInfo
 * with per-item DetailInfo entries, SupervisorInfo entries for the inspectors, photo references
 * and two signature strings. Every member is a mutable field without validation. Objects and lists
 * start as null, ints as 0 and booleans as false, so an unset number or flag cannot be told apart
 * from a real 0 or false.
 */
package com.drarovio.supervision.struct.supervise;

import java.util.ArrayList;
import java.util.List;

/**
 * What a supervision result screen submits, sent as JSON: the result with its items, the
 * inspectors, the photos and both signatures.
 */
public class SuperviseSubmitResponse {

    /**
     * The id reads 0 when never set, and nothing here rejects that value.
     */
    private int supervision_id;
    private ResultInfo result;
    private List<SupervisorInfo> managers;
    /**
     * attachments is declared as an ArrayList while managers is a List, so setAttachments accepts
     * only ArrayList instances; both are stored by reference.
     */
    private ArrayList<String> attachments;
    /**
     * The two signatures are separate strings set independently, and this class requires neither
     * of them.
     */
    private String signature_manager;
    private String signature_attend;

    public int getSupervision_id() {
        return supervision_id;
    }

    public void setSupervision_id(int supervision_id) {
        this.supervision_id = supervision_id;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }

    public List<SupervisorInfo> getManagers() {
        return managers;
    }

    public void setManagers(List<SupervisorInfo> managers) {
        this.managers = managers;
    }

    public ArrayList<String> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<String> attachments) {
        this.attachments = attachments;
    }

    public String getSignature_manager() {
        return signature_manager;
    }

    public void setSignature_manager(String signature_manager) {
        this.signature_manager = signature_manager;
    }

    public String getSignature_attend() {
        return signature_attend;
    }

    public void setSignature_attend(String signature_attend) {
        this.signature_attend = signature_attend;
    }

    /**
     * Times, coordinates and summary texts are all strings here, so no format, range or order is
     * checked, and only enterprise_id and the two flags are primitives.
     */
    public static class ResultInfo {

        private int enterprise_id;
        /**
         * start_time and end_time are independent, and nothing checks that the end comes after the
         * start.
         */
        private String start_time;
        private String end_time;
        /**
         * lat and lng are text, so their numeric form and range are left to whoever fills them in.
         */
        private String lat;
        private String lng;
        private String content;
        private String result;
        /**
         * missing here is a String, while ItemInfo.missing is a boolean; they are different fields
         * and nothing converts between them.
         */
        private String missing;
        private String attendant;
        private String phone;
        /**
         * Following JavaBeans rules, the getters isIs_rectification and isIs_punishment give the
         * properties is_rectification and is_punishment, matching the field names; both flags
         * default to false.
         */
        private boolean is_rectification;
        private boolean is_punishment;
        /**
         * details is null until set and is stored by reference.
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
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

        public String getMissing() {
            return missing;
        }

        public void setMissing(String missing) {
            this.missing = missing;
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

        public List<DetailInfo> getDetails() {
            return details;
        }

        public void setDetails(List<DetailInfo> details) {
            this.details = details;
        }
    }

    /**
     * One answered item; the item holding the extra fields has is_extra set and carries them in
     * extra.
     */
    public static class DetailInfo {

        /**
         * code is a primitive int, so an unset code reads 0, and unboxing a null ItemInfo.code
         * into it throws.
         */
        private int code;
        private String serial_number;
        private String content_item;
        private String result;
        private String remark;
        /**
         * photos is a list held by reference, and getPhotos returns that same list rather than a
         * copy.
         */
        private ArrayList<String> photos;
        /**
         * is_extra and extra are set independently, and nothing ensures extra is non-null when
         * is_extra is true or null when it is false.
         */
        private boolean is_extra;
        private List<ExtraInfo> extra;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getContent_item() {
            return content_item;
        }

        public void setContent_item(String content_item) {
            this.content_item = content_item;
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

        public ArrayList<String> getPhotos() {
            return photos;
        }

        public void setPhotos(ArrayList<String> photos) {
            this.photos = photos;
        }

        public boolean isIs_extra() {
            return is_extra;
        }

        public void setIs_extra(boolean is_extra) {
            this.is_extra = is_extra;
        }

        public List<ExtraInfo> getExtra() {
            return extra;
        }

        public void setExtra(List<ExtraInfo> extra) {
            this.extra = extra;
        }
    }

    /**
     * Has the same four members as SuperviseExtraBean.ExtraInfo but is a separate type, so a List
     * of one is not assignable to a List of the other, and values must be copied member by member.
     */
    public static class ExtraInfo {

        private String name;
        private String type;
        private String title;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * An inspector of the result and the place of their signature.
     */
    public static class SupervisorInfo {

        /**
         * These are public fields with no getters or setters. manager_id is an Integer and may be
         * null, while position is a primitive int.
         */
        public Integer manager_id;
        public int position;

        /**
         * This is the only constructor, so there is no no-argument form and every instance needs
         * both values. Both are stored as given, and a null manager_id is accepted.
         */
        public SupervisorInfo(Integer manager_id, int position) {
            this.manager_id = manager_id;
            this.position = position;
        }
    }
}
