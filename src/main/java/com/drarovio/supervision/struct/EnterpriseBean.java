/*
 * Holds one enterprise's details as plain fields with getters and setters, plus a nested
 * BusinessInfo for display data. Type and main kind appear twice, as integer flags and as string
 * fields, and the two pairs are stored independently, so setting one never updates the other. Text
 * getters for names, contacts, address, status, licence and production fields pass through
 * StringUtil.getString; the coordinate, leader, inspector, kind, remark, manage_items, list and
 * nested-bean getters return the raw value, which may be null.
 */
package com.drarovio.supervision.struct;

import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.struct.camera.CameraInfo;

import java.util.List;

/**
 * 企业详情
 */
public class EnterpriseBean {

    /**
     * id : 45
     * enterprise_type_flag : 1
     * main_kind_flag : 1
     * quantization_level : 一级
     * status : 正常营业
     * issue_date : 2018-06-05 00:00:00.000000
     * expire_date :
     * social_credit_code :
     * issue_user :
     * issue_department :
     * produce_type : 餐饮服务
     * produce_item_code : 1
     * produce_item :
     * lat : 0
     * lon : 0
     * leader : null
     * inspector : null
     * enterprise_type : 1
     * main_kind : 2
     * enterprise_attachment_beans : []
     * enterprise_camera_beans : []
     */

    private int id;
    /**
     * Integer flags default to 0 when absent, which a reader cannot tell apart from a 0 that was
     * actually sent.
     */
    private int enterprise_type_flag;
    private int main_kind_flag;
    /**
     * Names and contacts; each getter for these goes through StringUtil.getString.
     */
    private String enterprise_name;
    private String sub_bureau_name;
    private String manager_name;
    private String quantization_level;
    private String corporation;
    private String corporation_phone;
    private String corporation_telephone;
    private String bussiness_address;
    /**
     * Status is free text, like the business status in the sample, and not a flag code.
     */
    private String status;
    private String dealing;
    private String license;
    /**
     * Issue and expire dates stay as the received text with no parsing; in the sample, expire_date
     * is empty.
     */
    private String issue_date;
    private String expire_date;
    /**
     * Registration fields such as the credit code, issuing user and issuing department may arrive
     * empty, as in the sample.
     */
    private String social_credit_code;
    private String issue_user;
    private String issue_department;
    private String corporation_address;
    /**
     * Production type, item code and item are text; produce_item_code is a string even where the
     * sample shows a number.
     */
    private String produce_type;
    private String produce_item_code;
    private String produce_item;
    /**
     * Coordinates are strings, not doubles, so callers must parse them; the sample sends 0 for
     * both, and the getters return the raw value.
     */
    private String lat;
    private String lon;
    /**
     * Leader and inspector may be null, as in the sample, and their getters pass null straight
     * through.
     */
    private String leader;
    private String inspector;


    /**
     * Text counterparts of the two integer flags above, stored separately from them.
     */
    private String enterprise_type;
    private String main_kind;
    private String main_kind_remark;
    /**
     * Attachment and camera lists are returned as the same list objects held here, and are null
     * until set.
     */
    private List<AttachInfo> enterprise_attachment_beans;
    private List<CameraInfo> enterprise_camera_beans;
    /**
     * Nested display data; null until set, so callers must check it before reading its fields.
     */
    private BusinessInfo enterprise_business_bean;
    /**
     * Reached only through getManageItems and setManageItems, whose camel-case names differ from
     * this field's underscore name.
     */
    private String manage_items;

    /**
     * The empty constructor starts ints at 0 and every reference field at null.
     */
    public EnterpriseBean() {

    }

    /**
     * Numeric id, 0 until set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the integer flag, which is kept separate from the enterprise_type string.
     */
    public int getEnterprise_type_flag() {
        return enterprise_type_flag;
    }

    public void setEnterprise_type_flag(int enterprise_type_flag) {
        this.enterprise_type_flag = enterprise_type_flag;
    }

    /**
     * Read through StringUtil.getString rather than returned directly.
     */
    public String getEnterprise_name() {
        return StringUtil.getString(enterprise_name);
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getSub_bureau_name() {
        return StringUtil.getString(sub_bureau_name);
    }

    public void setSub_bureau_name(String sub_bureau_name) {
        this.sub_bureau_name = sub_bureau_name;
    }

    public String getManager_name() {
        return StringUtil.getString(manager_name);
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getQuantization_level() {
        return StringUtil.getString(quantization_level);
    }

    public void setQuantization_level(String quantization_level) {
        this.quantization_level = quantization_level;
    }

    public String getCorporation() {
        return StringUtil.getString(corporation);
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getCorporation_phone() {
        return StringUtil.getString(corporation_phone);
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getCorporation_telephone() {
        return StringUtil.getString(corporation_telephone);
    }

    public void setCorporation_telephone(String corporation_telephone) {
        this.corporation_telephone = corporation_telephone;
    }

    public String getBussiness_address() {
        return StringUtil.getString(bussiness_address);
    }

    public void setBussiness_address(String bussiness_address) {
        this.bussiness_address = bussiness_address;
    }

    public String getStatus() {
        return StringUtil.getString(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLicense() {
        return StringUtil.getString(license);
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getIssue_date() {
        return StringUtil.getString(issue_date);
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getExpire_date() {
        return StringUtil.getString(expire_date);
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getSocial_credit_code() {
        return StringUtil.getString(social_credit_code);
    }

    public void setSocial_credit_code(String social_credit_code) {
        this.social_credit_code = social_credit_code;
    }

    public String getIssue_user() {
        return StringUtil.getString(issue_user);
    }

    public void setIssue_user(String issue_user) {
        this.issue_user = issue_user;
    }

    public String getIssue_department() {
        return StringUtil.getString(issue_department);
    }

    public void setIssue_department(String issue_department) {
        this.issue_department = issue_department;
    }

    public String getCorporation_address() {
        return StringUtil.getString(corporation_address);
    }

    public void setCorporation_address(String corporation_address) {
        this.corporation_address = corporation_address;
    }

    public String getProduce_type() {
        return StringUtil.getString(produce_type);
    }

    public void setProduce_type(String produce_type) {
        this.produce_type = produce_type;
    }

    public String getProduce_item_code() {
        return StringUtil.getString(produce_item_code);
    }

    public void setProduce_item_code(String produce_item_code) {
        this.produce_item_code = produce_item_code;
    }

    /**
     * Remark text for the main kind, returned raw, unlike the StringUtil-wrapped getters around
     * it.
     */
    public String getMain_kind_remark() {
        return main_kind_remark;
    }

    public void setMain_kind_remark(String main_kind_remark) {
        this.main_kind_remark = main_kind_remark;
    }

    public int getMain_kind_flag() {
        return main_kind_flag;
    }

    public void setMain_kind_flag(int main_kind_flag) {
        this.main_kind_flag = main_kind_flag;
    }

    public String getProduce_item() {
        return StringUtil.getString(produce_item);
    }

    public void setProduce_item(String produce_item) {
        this.produce_item = produce_item;
    }

    /**
     * Camel-case accessor pair for manage_items; the value is returned raw.
     */
    public String getManageItems() {
        return manage_items;
    }

    public void setManageItems(String manage_items) {
        this.manage_items = manage_items;
    }

    /**
     * Raw coordinate text, possibly null; parse it before any numeric use.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getInspector() {
        return inspector;
    }

    public void setInspector(String inspector) {
        this.inspector = inspector;
    }

    /**
     * Returns enterprise_type as stored; setting it leaves enterprise_type_flag untouched.
     */
    public String getEnterprise_type() {
        return enterprise_type;
    }

    public void setEnterprise_type(String enterprise_type) {
        this.enterprise_type = enterprise_type;
    }

    public String getMain_kind() {
        return main_kind;
    }

    public void setMain_kind(String main_kind) {
        this.main_kind = main_kind;
    }

    /**
     * Dealing is declared with the licence fields and, like them, is read through
     * StringUtil.getString.
     */
    public String getDealing() {
        return StringUtil.getString(dealing);
    }

    public void setDealing(String dealing) {
        this.dealing = dealing;
    }

    /**
     * Returns the held list itself, so edits to it change this bean.
     */
    public List<AttachInfo> getEnterprise_attachment_beans() {
        return enterprise_attachment_beans;
    }

    public void setEnterprise_attachment_beans(List<AttachInfo> enterprise_attachment_beans) {
        this.enterprise_attachment_beans = enterprise_attachment_beans;
    }

    public List<CameraInfo> getEnterprise_camera_beans() {
        return enterprise_camera_beans;
    }

    public void setEnterprise_camera_beans(List<CameraInfo> enterprise_camera_beans) {
        this.enterprise_camera_beans = enterprise_camera_beans;
    }

    public BusinessInfo getEnterprise_business_bean() {
        return enterprise_business_bean;
    }

    /**
     * Stores the given reference; passing null clears the nested data.
     */
    public void setEnterprise_business_bean(BusinessInfo enterprise_business_bean) {
        this.enterprise_business_bean = enterprise_business_bean;
    }

    /**
     * Display data for the enterprise: banner, list image and thumbnail addresses, a display
     * address and a phone.
     */
    public static class BusinessInfo {

        /**
         * Every BusinessInfo getter returns its field raw, without StringUtil.getString, so any of
         * them may be null.
         */
        private String banner_url;
        private String list_url;
        private String list_thumb_url;
        private String display_address;
        private String phone;

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }

        public String getList_url() {
            return list_url;
        }

        public void setList_url(String list_url) {
            this.list_url = list_url;
        }

        public String getList_thumb_url() {
            return list_thumb_url;
        }

        public void setList_thumb_url(String list_thumb_url) {
            this.list_thumb_url = list_thumb_url;
        }

        public String getDisplay_address() {
            return display_address;
        }

        public void setDisplay_address(String display_address) {
            this.display_address = display_address;
        }

        /**
         * This phone is separate from the outer corporation_phone and corporation_telephone
         * fields.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
