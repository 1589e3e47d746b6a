/*
 * Groups lookup lists, one list per category such as business formats, statuses and dealing types,
 * where each TypeFlag pairs an integer key with its display text.
 */
package com.drarovio.supervision.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础数据字典
 */
public class DictionaryBean {

    public List<TypeFlag> version_platform_flag ;               //系统所属端
    public List<TypeFlag> enterprise_status_flag ;              //企业状态
    public List<TypeFlag> steering_relation ;
    public List<TypeFlag> catering_business_format ;
    public List<TypeFlag> circulation_business_format ;
    public List<TypeFlag> production_business_format ;
    public List<TypeFlag> drug_business_format ;
    public List<TypeFlag> instrument_business_format ;
    public List<TypeFlag> cosmetics_business_format ;
    public List<TypeFlag> review_status_flag ;                  //审核条目状态

    public List<TypeFlag> drug_dealing_type ;                   //药品经营范围
    public List<TypeFlag> instrument_dealing_type ;             //医疗器械经营范围
    public List<TypeFlag> cosmetics_dealing_type ;              //化妆品经营范围

    /**
     * Only eight of the thirteen lists start empty; version_platform_flag, review_status_flag and
     * the three dealing_type lists stay null until assigned, so readers of those must check for
     * null.
     */
    public DictionaryBean() {
        enterprise_status_flag      = new ArrayList<>();
        steering_relation           = new ArrayList<>();
        catering_business_format    = new ArrayList<>();
        circulation_business_format = new ArrayList<>();
        production_business_format  = new ArrayList<>();
        drug_business_format        = new ArrayList<>();
        instrument_business_format  = new ArrayList<>();
        cosmetics_business_format   = new ArrayList<>();
    }

    /**
     * "key": 1,
     * "value": "正常"
     */
    public static class TypeFlag {

        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Returns only the display text, so a TypeFlag shown as a string shows its value and not
         * its key; a null value gives null.
         */
        @Override
        public String toString() {
            return value;
        }
    }
}
