/*
 * Models the static-risk form as a list of scored groups. Each FieldsBean carries its bounds and a
 * list of options, and each ListBean holds a credit and a selected flag. The class computes
 * nothing: it only holds the credits, the flags and the bounds from which a group score can be
 * worked out.
 */
package com.drarovio.supervision.struct.checkRisk;

import java.util.List;

/**
 * The static-risk form of a risk grading. A group's score is kept between min and max.
 */
public class RiskStaticBean {

    private List<FieldsBean> fields;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public static class FieldsBean {

        private int fid;
        private String name;
        /**
         * The bounds are doubles that default to 0.0, so a group whose bounds are missing from the
         * reply has min and max both at 0. For example, with min 0 and max 10, selected credits of
         * 4 and 8 add up to 12, and the rule above brings the group to 10. This class applies no
         * such bound itself.
         */
        private double min;
        private double max;
        private List<ListBean> list;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {

        private String title;
        private double credit;
        /**
         * This is a primitive, so an option the reply leaves unmarked starts unselected. The
         * getter is named isIs_select because its name is built from the field name as written.
         */
        private boolean is_select;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getCredit() {
            return credit;
        }

        public void setCredit(double credit) {
            this.credit = credit;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
