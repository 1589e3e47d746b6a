/*
 * Mirrors one check form template read from JSON. fields holds named groups of ListBean items, and
 * extras holds the extra fields together with the code they are saved under. Only the inner beans
 * are Serializable; the outer class and FieldsBean are not, so neither a group nor the whole
 * template can be put into an Intent as a Serializable extra.
 */
package com.drarovio.supervision.struct.check;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A check form template (the JSON behind a check item's url): groups of check items and the
 * extra fields asked for with them.
 */
public class CheckCommonBean {

    /**
     * Null if the template lacks the key; group order follows the JSON array.
     */
    private List<FieldsBean> fields;
    private ExtraObject extras;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public ExtraObject getExtras() {
        return extras;
    }

    public void setExtras(ExtraObject extras) {
        this.extras = extras;
    }

    /**
     * A group of check items.
     */
    public static class FieldsBean {

        /**
         * Group name, the value given to each of its items as father_item, so an item still knows
         * its group once taken out of the list.
         */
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
     * One check item. is_select, remark, photo and father_item (the group name) are set on the
     * device while the form is filled in; the chosen items travel to the result screen in an Intent.
     */
    public static class ListBean implements Serializable {

        /**
         * Int code from the template; it reads 0 when the JSON omits it.
         */
        private int code;
        private String title;
        private String remark;
        private String photo;
        private String father_item;
        /**
         * Read from the template's is_else key, unlike is_select, which the device sets.
         */
        private boolean is_else;
        /**
         * False after parsing unless the JSON sets it, since boolean fields default to false, so a
         * fresh template has nothing selected.
         */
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
         * Names the JSON key is_else outright, because the getter does not follow the get or
         * is-plus-capital pattern, so the key would otherwise depend on how the library derives
         * names.
         */
        @JSONField(name = "is_else")
        public boolean is_else() {
            return is_else;
        }

        public void setIs_else(boolean is_else) {
            this.is_else = is_else;
        }

        /**
         * Same reason as is_else: keeps the key is_select for both reading and writing.
         */
        @JSONField(name = "is_select")
        public boolean is_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }

    /**
     * The extra fields of the form, with the code they are saved under.
     */
    public static class ExtraObject implements Serializable {

        /**
         * The code under which the extra fields are saved; 0 if the template leaves it out.
         */
        private int code;
        /**
         * ExtraBean must be Serializable too, because Java serialization of this object writes the
         * list and each of its elements, and an element that is not serializable throws
         * NotSerializableException.
         */
        private List<ExtraBean> list;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<ExtraBean> getList() {
            return list;
        }

        public void setList(List<ExtraBean> list) {
            this.list = list;
        }
    }

    /**
     * One extra field: name is its key, type how it is entered, title its label.
     */
    public static class ExtraBean implements Serializable {

        private String name;
        private String type;
        private String title;
        /**
         * Always text, whatever the type; null until set.
         */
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
}
