/*
 * Mutable record of eleven fields for one entry, all text except the int id, with a getter and a
 * setter per field and no logic between them; unset Strings read as null and id as 0.
 */
package com.drarovio.supervision.struct.submission.circulation;

public class ExpiredCheckBean {

    private String enterprise_name;
    /**
     * As an int the id defaults to 0 when never set.
     */
    private int id;
    private String target_time;
    private String type_flag;
    private String operator_name;
    private String name;
    private String specification;
    /**
     * Quantity is stored as text here, unlike the int quantity of IncomingCheckBean, so values
     * from the two classes cannot be copied across without conversion.
     */
    private String quantity;
    /**
     * Self-check time is free text; no date format is parsed or enforced.
     */
    private String self_check_time;
    /**
     * Disposal method and checker are stored exactly as given, with no check against a fixed set
     * of values.
     */
    private String disposal_method;
    private String checker;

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

    public String getSelf_check_time() {
        return self_check_time;
    }

    public void setSelf_check_time(String self_check_time) {
        this.self_check_time = self_check_time;
    }

    public String getDisposal_method() {
        return disposal_method;
    }

    public void setDisposal_method(String disposal_method) {
        this.disposal_method = disposal_method;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }
}
