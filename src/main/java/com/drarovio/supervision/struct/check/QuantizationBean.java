/*
 * Models a quantified-grading form template. limit applies to the whole form, and fields holds
 * named groups, each with a total, a reasonablemissing flag and a list of scoring items. The
 * template only carries values; nothing here adds up credits or applies count, sum or limit, so
 * whoever reads it does that work. Unlike the workshop and risk item beans, ListBean here is not
 * Serializable.
 */
package com.drarovio.supervision.struct.check;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A quantified-grading (量化等级) form template. Each item scores credit points, counted
 * count times up to sum when it is calculated per occurrence; limit caps the total.
 */
public class QuantizationBean {

    /**
     * This reads as zero when the key is absent, and nothing here tells that apart from a real
     * limit of zero.
     */
    private int limit;
    private List<FieldsBean> fields;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }

    public static class FieldsBean {

        private String name;
        private int total;
        /**
         * This is read through isReasonablemissing, so its JSON key is reasonablemissing, and it
         * is false when the key is absent.
         */
        private boolean reasonablemissing;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isReasonablemissing() {
            return reasonablemissing;
        }

        public void setReasonablemissing(boolean reasonablemissing) {
            this.reasonablemissing = reasonablemissing;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public static class ListBean {

        private int code;
        private String title;
        private int credit;
        /**
         * Under the rule in the class comment, an item with credit 2 counted 3 times would give 6,
         * then be held to sum if sum is lower; nothing in this class performs that arithmetic.
         */
        private int count;
        private int sum;
        private boolean add_credit;
        private boolean is_calculated;
        private boolean is_key;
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

        public int getCredit() {
            return credit;
        }

        public void setCredit(int credit) {
            this.credit = credit;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public boolean isAdd_credit() {
            return add_credit;
        }

        public void setAdd_credit(boolean add_credit) {
            this.add_credit = add_credit;
        }

        /**
         * The annotation pins the JSON key to is_calculated, because the method name does not
         * follow the isXxx getter form. is_key and is_select below are handled the same way.
         */
        @JSONField(name = "is_calculated")
        public boolean is_calculated() {
            return is_calculated;
        }

        public void setIs_calculated(boolean is_calculated) {
            this.is_calculated = is_calculated;
        }

        @JSONField(name = "is_key")
        public boolean is_key() {
            return is_key;
        }

        public void setIs_key(boolean is_key) {
            this.is_key = is_key;
        }

        @JSONField(name = "is_select")
        public boolean is_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }
    }
}
