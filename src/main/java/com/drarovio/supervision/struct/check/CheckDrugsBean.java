/*
 * Mirrors a drug check form template read from JSON. fields holds named groups of ListBean items,
 * and missing holds the choices that mark several items missing at once. Each item carries a
 * number that ties it to those choices and a level used for ordering. Only ListBean is
 * Serializable, so single items, not groups, can be passed between screens.
 */
package com.drarovio.supervision.struct.check;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A drug check form template: groups of check items, and the groups of item numbers that may be
 * declared missing (合理缺项).
 */
public class CheckDrugsBean {

    private List<FieldsBean> fields;
    /**
     * Null when the template has no missing key.
     */
    private List<MissingBean> missing;

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public List<MissingBean> getMissing() {
        return missing;
    }

    public void setMissing(List<MissingBean> missing) {
        this.missing = missing;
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
     * One check item. level orders the items on the result screen (key items first).
     */
    public static class ListBean implements Serializable {

        /**
         * Template code of the item, separate from number; both read 0 when absent.
         */
        private int code;
        /**
         * The value matched against MissingBean.numbers: with numbers "3,5", items numbered 3 and
         * 5 are covered once the text is split on commas and each part is parsed.
         */
        private int number;
        private int level;
        private String title;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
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
         * Pins the JSON key to is_else, because this getter name does not follow the bean pattern
         * the library uses to derive names.
         */
        @JSONField(name = "is_else")
        public boolean is_else() {
            return is_else;
        }

        public void setIs_else(boolean is_else) {
            this.is_else = is_else;
        }

        /**
         * Same for is_select, which the device sets when an item is picked and which parsing
         * leaves false unless the JSON has it.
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
     * A missing-item choice: numbers holds the item numbers it covers, comma-separated.
     */
    public static class MissingBean {

        /**
         * Label shown for the choice.
         */
        private String name;
        /**
         * Text, not a list: "12,13" splits on the comma into 12 and 13, each matched against an
         * item's number.
         */
        private String numbers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }
    }
}
