/*
 * Models the dynamic-risk form of the 海东 risk grading as named groups of items, each with an int
 * credit, a father_item string and a selection flag. Items are Serializable, but the groups that
 * hold them are not. No fastjson annotation is used, so the keys come from standard bean names
 * alone.
 */
package com.drarovio.supervision.struct.checkRisk;

import java.io.Serializable;
import java.util.List;

/**
 * The dynamic-risk form of the 海东 risk grading.
 */
public class HDRiskDynamicBean {

    private List<FieldsBean> fields;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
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

    /**
     * One item; HDRiskDynamicActivity hands the ticked ones, with their group's name, on to the
     * result screen.
     */
    public static class ListBean implements Serializable {

        private String title;
        private int credit;
        /**
         * This is stored as sent; nothing here checks it against a group's name.
         */
        private String father_item;
        private boolean is_select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public String getFather_item() {
            return father_item;
        }

        public void setFather_item(String father_item) {
            this.father_item = father_item;
        }

        /**
         * The name isIs_select yields the bean property is_select, so the JSON key matches the
         * field without an annotation. The flag is false when the key is absent.
         */
        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
