/*
 * Mutable record of eleven fields for one entry, all Strings except the int id, each reached only
 * through its own getter and setter, with no validation or derived values.
 */
package com.drarovio.supervision.struct.submission.circulation;

public class MakeAdditiveBean {

    private String enterprise_name;
    /**
     * An unset id reads as 0 because the field is a primitive int.
     */
    private int id;
    private String target_time;
    private String type_flag;
    private String operator_name;
    private String additive_name;
    private String food_name;
    /**
     * Quantity is text, so an amount such as 5g is stored as entered and never parsed.
     */
    private String quantity;
    /**
     * Use time is a String; no date or time format is enforced.
     */
    private String use_time;
    /**
     * User and checker are two separate names; nothing here prevents both from holding the same
     * value.
     */
    private String user;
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

    public String getAdditive_name() {
        return additive_name;
    }

    public void setAdditive_name(String additive_name) {
        this.additive_name = additive_name;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }
}
