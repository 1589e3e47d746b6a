/*
 * Models the static-risk form of the 海东 risk grading as two lists of groups, fields and fieldsx,
 * which share the same FieldsBean and ListBean types. Items carry a title, an int credit and a
 * selection flag. None of these classes is Serializable, unlike the dynamic form's items. Each
 * list is null if its key is absent.
 */
package com.drarovio.supervision.struct.checkRisk;

import java.util.List;

/**
 * The static-risk form of the 海东 risk grading. fieldsx holds the second part of the form,
 * shown in its own list.
 */
public class HDRiskStaticBean {

    private List<FieldsBean> fields;
    /**
     * This uses the same group type as fields, so code reading either list can handle both the
     * same way.
     */
    private List<FieldsBean> fieldsx;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public List<FieldsBean> getFieldsx() {
        return fieldsx;
    }

    public void setFieldsx(List<FieldsBean> fieldsx) {
        this.fieldsx = fieldsx;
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

    public static class ListBean {

        private String title;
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
         * The name isIs_select gives the bean property is_select without an annotation.
         */
        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
