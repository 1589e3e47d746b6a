/*
 * Models a workshop check form template. fields holds named groups, each with a list of items, and
 * extras reuses CheckCommonBean.ExtraObject rather than a type of its own. An item is answered by
 * setting selectOption and may carry a remark and a photo. ListBean is Serializable, so an item
 * can go through Java serialization on its own, though FieldsBean and the outer class cannot.
 * fastjson maps JSON keys to these properties, with annotations where a getter name does not
 * follow bean rules.
 */
package com.drarovio.supervision.struct.check;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A workshop check form template. Each item is answered with one of its options
 * (selectOption: 1 基本符合, 2 不符合); the extras have the same shape as CheckCommonBean's.
 */
public class CheckWorkshopCommonBean {

    private List<FieldsBean> fields;
    /**
     * The shape of extras is defined in CheckCommonBean, so a change there changes how this
     * template reads.
     */
    private CheckCommonBean.ExtraObject extras;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public CheckCommonBean.ExtraObject getExtras() {
        return extras;
    }

    public void setExtras(CheckCommonBean.ExtraObject extras) {
        this.extras = extras;
    }

    public static class FieldsBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable {

        private int code;
        private String title;
        private int options;
        /**
         * This starts at 0 until set, which is a value apart from the 1 and 2 options.
         */
        private int selectOption;
        private String remark;
        private String photo;
        private String father_item;
        private boolean is_else;
        private boolean is_select;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getOptions() {
            return options;
        }

        public void setOptions(int options) {
            this.options = options;
        }

        public int getSelectOption() {
            return selectOption;
        }

        public void setSelectOption(int selectOption) {
            this.selectOption = selectOption;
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

        public String getFather_item() {
            return father_item;
        }

        public void setFather_item(String father_item) {
            this.father_item = father_item;
        }

        /**
         * The annotation pins the JSON key to is_else. The method name does not follow the isXxx
         * getter form, and setIs_else maps to the same key.
         */
        @JSONField(name = "is_else")
        public boolean is_else() {
            return is_else;
        }

        public void setIs_else(boolean is_else) {
            this.is_else = is_else;
        }

        /**
         * This is pinned the same way as is_else, so the selection flag is written and read under
         * one key, is_select.
         */
        @JSONField(name = "is_select")
        public boolean is_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
