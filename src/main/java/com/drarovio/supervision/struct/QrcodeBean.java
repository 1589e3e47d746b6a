/*
 * Holds one enterprise id as text rather than a number, with a plain getter and setter.
 */
package com.drarovio.supervision.struct;

/**
 * 企业二维码
 */
public class QrcodeBean {
    private String enterprise_id;

    public QrcodeBean() {

    }

    public String getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(String enterprise_id) {
        this.enterprise_id = enterprise_id;
    }
}
