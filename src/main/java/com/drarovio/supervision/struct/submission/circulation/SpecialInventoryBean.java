/*
 * Mutable record of thirteen fields for one inventory entry, all Strings except the int id and the
 * boolean default_flag, with one getter and one setter per field. Setters store values unchanged
 * and no method reads another field, so fields can be set in any order, and any may be left at
 * null, 0 or false.
 */
package com.drarovio.supervision.struct.submission.circulation;

public class SpecialInventoryBean {

    private String enterprise_name;
    private int id;
    private String target_time;
    private String type_flag;
    private String operator_name;
    private String supplier;
    private String name;
    private String specification;
    /**
     * Quantity is text here, while IncomingCheckBean holds it as an int.
     */
    private String quantity;
    /**
     * Production date and expiration are separate Strings; nothing checks that expiration comes
     * after production or that either is a valid date.
     */
    private String production_date;
    private String expiration;
    /**
     * Document number is kept as text, so leading zeros in a value such as 00123 are preserved.
     */
    private String document_number;
    /**
     * Defaults to false when never set; read it through isDefault_flag().
     */
    private boolean default_flag;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget_time() {
        return target_time;
    }

    public void setTarget_time(String target_time) {
        this.target_time = target_time;
    }

    public String getType_flag() {
        return type_flag;
    }

    public void setType_flag(String type_flag) {
        this.type_flag = type_flag;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getDocument_number() {
        return document_number;
    }

    public void setDocument_number(String document_number) {
        this.document_number = document_number;
    }

    public boolean isDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(boolean default_flag) {
        this.default_flag = default_flag;
    }
}
