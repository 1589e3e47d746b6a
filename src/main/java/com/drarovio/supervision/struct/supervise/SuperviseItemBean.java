/*
 * Models a form group as a name and a list of items, where each ItemInfo mixes template fields
 * with answer state filled in later. The fastjson annotation is used only to pin the JSON names of
 * the three flag getters whose method names do not follow the getX or isX pattern.
 */
package com.drarovio.supervision.struct.supervise;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A group of items of a supervision form.
 */
public class SuperviseItemBean {

    private String name;
    private List<ItemInfo> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemInfo> getList() {
        return list;
    }

    public void setList(List<ItemInfo> list) {
        this.list = list;
    }

    /**
     * One item. options says how it may be answered; selectOption, selected, missing, remark, photo
     * and parent (the group name) are set on the device while the form is filled in. The chosen
     * items travel to the result screen as JSON.
     */
    public static class ItemInfo {

        /**
         * code is an Integer and may be null; unboxing it into an int, such as DetailInfo.code,
         * throws a NullPointerException when it is.
         */
        private Integer code;
        private String serial_number;
        private String title;
        /**
         * options and selectOption are ints that start at 0, and this class sets no range for
         * either one and no link between them.
         */
        private int options;
        private int selectOption;
        /**
         * The three is_ flags are primitives, so a flag that is absent from the input reads as
         * false.
         */
        private boolean is_else;
        private boolean is_key;
        private boolean is_missing_item;
        /**
         * selected and missing are independent booleans, and nothing stops both from being true at
         * once.
         */
        private boolean selected;
        private boolean missing;
        private String remark;
        /**
         * photo holds a single string, whereas DetailInfo.photos is a list.
         */
        private String photo;
        private String parent;

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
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

        /**
         * Left to name-based rules, a serializer would strip the leading "is" from is_else() and
         * derive a different key; the annotation fixes the fastjson key to is_else, the same name
         * setIs_else maps to, so the flag keeps one key both when read and when written.
         */
        @JSONField(name = "is_else")
        public boolean is_else() {
            return is_else;
        }

        public void setIs_else(boolean is_else) {
            this.is_else = is_else;
        }

        /**
         * The annotation pins the key to is_key in the same way as for is_else.
         */
        @JSONField(name = "is_key")
        public boolean is_key() {
            return is_key;
        }

        public void setIs_key(boolean is_key) {
            this.is_key = is_key;
        }

        /**
         * The annotation pins the key to is_missing_item in the same way, matching
         * setIs_missing_item.
         */
        @JSONField(name = "is_missing_item")
        public boolean is_missing_item() {
            return is_missing_item;
        }

        public void setIs_missing_item(boolean is_missing_item) {
            this.is_missing_item = is_missing_item;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isMissing() {
            return missing;
        }

        public void setMissing(boolean missing) {
            this.missing = missing;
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

        public String getParent() {
            return parent;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }
    }
}
