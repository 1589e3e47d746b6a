/*
 * Record for one delisting entry with sixteen fields, all text except the numeric id, each exposed
 * through a getter and a setter that stores the argument unchanged. No method reads another field,
 * so there is no required order of calls and no cross-field rule. A caller can leave any field
 * unset, in which case the String fields read back as null and id as 0.
 */
package com.drarovio.supervision.struct.submission.circulation;

public class DelistingBean {

    private String enterprise_name;
    /**
     * Primitive int, so an unset id reads back as 0 rather than null, and an unset id cannot be
     * told apart from an id set to 0 by looking at this object alone.
     */
    private int id;
    private String target_time;
    /**
     * Kept as text although named a flag; the setter accepts any String, including null or empty.
     */
    private String type_flag;
    private String operator_name;
    private String supplier;
    private String name;
    private String specification;
    /**
     * quantity and amount are Strings, so no numeric range or format is enforced here; a value
     * such as "3.5" or "abc" is stored alike.
     */
    private String quantity;
    private String amount;
    /**
     * The four date fields are plain Strings with no parsing, so their format and their order
     * relative to each other are not checked by this class.
     */
    private String removed_date;
    private String delisting_date;
    private String destruction_date;
    private String destruction_method;
    private String destruction_handler;
    private String reason;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemoved_date() {
        return removed_date;
    }

    public void setRemoved_date(String removed_date) {
        this.removed_date = removed_date;
    }

    public String getDelisting_date() {
        return delisting_date;
    }

    public void setDelisting_date(String delisting_date) {
        this.delisting_date = delisting_date;
    }

    public String getDestruction_date() {
        return destruction_date;
    }

    public void setDestruction_date(String destruction_date) {
        this.destruction_date = destruction_date;
    }

    public String getDestruction_method() {
        return destruction_method;
    }

    public void setDestruction_method(String destruction_method) {
        this.destruction_method = destruction_method;
    }

    public String getDestruction_handler() {
        return destruction_handler;
    }

    public void setDestruction_handler(String destruction_handler) {
        this.destruction_handler = destruction_handler;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
