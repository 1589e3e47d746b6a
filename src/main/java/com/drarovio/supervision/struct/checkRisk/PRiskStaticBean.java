/*
 * Models the static-risk form of a production risk grading, together with the enterprise's name
 * and last year's risk rating, both plain strings. The form is made of named groups of items, each
 * with a title, an int credit and a selection flag. Items are Serializable and groups are not.
 * Nothing here adds up credits or compares them with last year's rating.
 */
package com.drarovio.supervision.struct.checkRisk;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * The static-risk form of a production risk grading, with the enterprise it is for.
 */
public class PRiskStaticBean {

    private String enterprise_name;
    /**
     * This is kept as the text that was sent, and is null when the reply omits it.
     */
    private String last_year_risk_rating;
    private List<FieldsBean> fields;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getLast_year_risk_rating() {
        return last_year_risk_rating;
    }

    public void setLast_year_risk_rating(String last_year_risk_rating) {
        this.last_year_risk_rating = last_year_risk_rating;
    }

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

        private String title;
        /**
         * This holds whole points only.
         */
        private int credit;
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

        /**
         * The annotation pins the JSON key to is_select, because the method name lacks the isXxx
         * getter form; setIs_select reads the same key.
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
