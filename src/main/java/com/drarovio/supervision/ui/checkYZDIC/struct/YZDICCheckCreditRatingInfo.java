/*
 * Holds one credit rating entry as plain mutable values: an id, an enterprise type flag, a name,
 * an upper and a lower int bound, a sort value and a colour int, each set and read through its own
 * getter and setter with no checks.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

public class YZDICCheckCreditRatingInfo {

    private int id;
    private int enterprise_type_flag;
    private String name;
    /**
     * No setter compares top_limit with lower_limit, so a lower bound above the upper one is
     * stored as given; both stay 0 until set.
     */
    private int top_limit;
    private int lower_limit;
    private int sort;
    private int colour;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEnterprise_type_flag() {
        return enterprise_type_flag;
    }

    public void setEnterprise_type_flag(int enterprise_type_flag) {
        this.enterprise_type_flag = enterprise_type_flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTop_limit() {
        return top_limit;
    }

    public void setTop_limit(int top_limit) {
        this.top_limit = top_limit;
    }

    public int getLower_limit() {
        return lower_limit;
    }

    public void setLower_limit(int lower_limit) {
        this.lower_limit = lower_limit;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getColour() {
        return colour;
    }

    public void setColour(int colour) {
        this.colour = colour;
    }
}
