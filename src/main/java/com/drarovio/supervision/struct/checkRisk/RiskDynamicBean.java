/*
 * Models the dynamic-risk form of a risk grading, where each group total and each item credit is a
 * list with one entry per business format. totalI and creditI are plain slots for the chosen
 * format's value. Nothing in these classes fills them, so they stay 0 until set. Items are
 * Serializable and carry an add_credit flag, a father_item string and a selection flag.
 */
package com.drarovio.supervision.struct.checkRisk;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The dynamic-risk form of a risk grading. total and credit hold one value per business
 * format; the screen copies the chosen format's value into totalI and creditI.
 */
public class RiskDynamicBean {

    private List<FieldsBean> fields;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public static class FieldsBean {

        private String name;
        /**
         * Picking the chosen format's entry from this list gives totalI; for example, entry 1 of
         * [20, 30] gives 30. An index past the end of the list throws IndexOutOfBoundsException.
         */
        private List<Integer> total;
        private int totalI;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Integer> getTotal() {
            return total;
        }

        public void setTotal(List<Integer> total) {
            this.total = total;
        }

        public int getTotalI() {
            return totalI;
        }

        public void setTotalI(int totalI) {
            this.totalI = totalI;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean implements Serializable {

        private String title;
        private List<Integer> credit;
        /**
         * Like totalI, this stays zero until set, even when credit holds non-zero values.
         */
        private int creditI;
        private boolean add_credit;
        private String father_item;
        private boolean is_select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Integer> getCredit() {
            return credit;
        }

        public void setCredit(List<Integer> credit) {
            this.credit = credit;
        }

        public int getCreditI() {
            return creditI;
        }

        public void setCreditI(int creditI) {
            this.creditI = creditI;
        }

        public boolean isAdd_credit() {
            return add_credit;
        }

        public void setAdd_credit(boolean add_credit) {
            this.add_credit = add_credit;
        }

        public String getFather_item() {
            return father_item;
        }

        public void setFather_item(String father_item) {
            this.father_item = father_item;
        }

        /**
         * The annotation pins the JSON key to is_select, since is_select() is not an isXxx getter;
         * the setter maps to the same key.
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
