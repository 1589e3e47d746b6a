/*
 * Models the dynamic-risk form of a production risk grading as named groups of items. An item
 * holds a string code, a title, a list of credits and the chosen level, with father_item as a
 * plain string. Items are Serializable. Nothing here turns a level into points.
 */
package com.drarovio.supervision.struct.checkRisk;

import java.io.Serializable;
import java.util.List;

/**
 * The dynamic-risk form of a production (生产) risk grading. Each item is answered with a
 * level, and credit holds the points of each level in order.
 */
public class PRiskDynamicBean {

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

    public static class ListBean implements Serializable {

        /**
         * This is a string, unlike the int codes of the check forms.
         */
        private String code;
        private String title;
        /**
         * These are doubles, so fractional points are kept. For Java serialization to work, the
         * list's runtime type must itself be serializable.
         */
        private List<Double> credit;
        /**
         * This is zero until set, and nothing here checks it against the number of entries in
         * credit.
         */
        private int level;
        private String father_item;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Double> getCredit() {
            return credit;
        }

        public void setCredit(List<Double> credit) {
            this.credit = credit;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getFather_item() {
            return father_item;
        }

        public void setFather_item(String father_item) {
            this.father_item = father_item;
        }
    }
}
