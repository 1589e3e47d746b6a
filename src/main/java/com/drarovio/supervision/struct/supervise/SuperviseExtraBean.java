/*
 * Pairs a code with the list of extra-field descriptors of a supervision form, both held as plain
 * mutable fields without logic. The code reads 0 when absent and the list is null until set.
 */
package com.drarovio.supervision.struct.supervise;

import java.util.List;

/**
 * The extra fields of a supervision form, with the code they are saved under.
 */
public class SuperviseExtraBean {

    /**
     * Because code is an int, a code that was never set and a code of 0 look the same.
     */
    private int code;
    private List<ExtraInfo> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ExtraInfo> getList() {
        return list;
    }

    public void setList(List<ExtraInfo> list) {
        this.list = list;
    }

    /**
     * One extra field: name is its key, type how it is entered, title its label.
     */
    public static class ExtraInfo {

        /**
         * value is the only member that holds an answer, and it stays null until set.
         * SuperviseSubmitResponse declares its own ExtraInfo with the same four fields, but the
         * two are distinct types, so a list of one cannot be assigned to the other and each value
         * must be copied across.
         */
        private String name;
        private String type;
        private String title;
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
