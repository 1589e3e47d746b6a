/*
 * Holds one check item as read from a form template and then edited on the device; a group's list
 * carries these items. It has plain getters and setters only, with no checks, so null strings and
 * zero numbers are kept as given.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

/**
 * One item of a 扬州 check form. point is what the item weighs in a credit rating; number is
 * its place in the missing-item choices. is_select, remark, photo, law_id/law_txt (the punishment
 * basis) and father_item (the group name) are set on the device.
 */
public class YZDICCheckChildInfo {

    private int code;
    private int number;
    private String title;
    /**
     * point is a float, so fractional weights are kept; it is 0 when not set.
     */
    private float point;
    /**
     * By JavaBeans naming, isIs_key and setIs_key describe a property called is_key, the same as
     * the field; the other is_ flags follow the same pattern, so the accessor names carry the
     * underscore keys.
     */
    private boolean is_key;
    private boolean is_bad;
    private boolean is_missing;
    private boolean is_select;
    private String remark;
    private String photo;
    /**
     * law_id and law_txt are both text and are set independently; nothing in this class keeps them
     * consistent with each other.
     */
    private String law_id;
    private String law_txt;
    private String father_item;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public boolean isIs_key() {
        return is_key;
    }

    public void setIs_key(boolean is_key) {
        this.is_key = is_key;
    }

    public boolean isIs_bad() {
        return is_bad;
    }

    public void setIs_bad(boolean is_bad) {
        this.is_bad = is_bad;
    }

    public boolean isIs_missing() {
        return is_missing;
    }

    public void setIs_missing(boolean is_missing) {
        this.is_missing = is_missing;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLaw_id() {
        return law_id;
    }

    public void setLaw_id(String law_id) {
        this.law_id = law_id;
    }

    public String getLaw_txt() {
        return law_txt;
    }

    public void setLaw_txt(String law_txt) {
        this.law_txt = law_txt;
    }

    public String getFather_item() {
        return father_item;
    }

    public void setFather_item(String father_item) {
        this.father_item = father_item;
    }
}
