/*
 * Holds steering summary data as two parallel sets of fields: counts kept as Strings and id lists
 * kept as ArrayLists, with one of each for every category. The categories split into overall
 * totals and per-sector breakdowns. Every field starts null and has a plain getter and setter.
 * Nothing here derives a count from its list, checks that a count matches its list's size, or
 * checks that the sector figures add up to a total.
 */
package com.drarovio.supervision.struct.warning;

import java.util.ArrayList;

public class WSSteeringBean {

    //总数
    private String steering_count;
    //已确认总数
    private String steering_confirm_count;
    //未确认
    private String steering_not_confirm_count;
    //未整改
    private String steering_not_rectification_count;
    //已检查未整改
    private String steering_inspection_count;
    //餐饮已检查未整改
    private String catering_steering_inspection_count;
    //流通已检查未整改
    private String circulation_steering_inspection_count;
    //生产已检查未整改
    private String production_steering_inspection_count;
    //药品已检查未整改
    private String drug_steering_inspection_count;
    //械字号已检查未整改
    private String instrument_steering_inspection_count;
    //化妆品已检查未整改
    private String cosmetics_steering_inspection_count;
    //总数
    private ArrayList<String> steering_ids;
    //已确认总数
    private ArrayList<String> steering_confirm_ids;
    //未确认
    private ArrayList<String> steering_not_confirm_ids;
    //未整改
    private ArrayList<String> steering_not_rectification_ids;
    //已检查未整改
    private ArrayList<String> steering_inspection_ids;
    //餐饮已检查未整改
    private ArrayList<String> catering_steering_inspection_ids;
    //流通已检查未整改
    private ArrayList<String> circulation_steering_inspection_ids;
    //生产已检查未整改
    private ArrayList<String> production_steering_inspection_ids;
    //药品已检查未整改
    private ArrayList<String> drug_steering_inspection_ids;
    //械字号已检查未整改
    private ArrayList<String> instrument_steering_inspection_ids;
    //化妆品已检查未整改
    private ArrayList<String> cosmetics_steering_inspection_ids;

    /**
     * Returns the stored String. A caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    public String getSteering_count() {
        return steering_count;
    }

    public void setSteering_count(String steering_count) {
        this.steering_count = steering_count;
    }

    /**
     * The confirmed and not-confirmed counts are separate fields, and the class does not keep them
     * summing to steering_count.
     */
    public String getSteering_confirm_count() {
        return steering_confirm_count;
    }

    public void setSteering_confirm_count(String steering_confirm_count) {
        this.steering_confirm_count = steering_confirm_count;
    }

    public String getSteering_not_confirm_count() {
        return steering_not_confirm_count;
    }

    public void setSteering_not_confirm_count(String steering_not_confirm_count) {
        this.steering_not_confirm_count = steering_not_confirm_count;
    }

    public String getSteering_not_rectification_count() {
        return steering_not_rectification_count;
    }

    public void setSteering_not_rectification_count(String steering_not_rectification_count) {
        this.steering_not_rectification_count = steering_not_rectification_count;
    }

    /**
     * The six per-sector counts below sit beside this total, but no code here adds them up or
     * compares them with it.
     */
    public String getSteering_inspection_count() {
        return steering_inspection_count;
    }

    public void setSteering_inspection_count(String steering_inspection_count) {
        this.steering_inspection_count = steering_inspection_count;
    }

    /**
     * Each sector count pairs with the list that shares its prefix, such as
     * catering_steering_inspection_ids. Setting one leaves the other unchanged, so updating both
     * takes both setters.
     */
    public String getCatering_steering_inspection_count() {
        return catering_steering_inspection_count;
    }

    public void setCatering_steering_inspection_count(String catering_steering_inspection_count) {
        this.catering_steering_inspection_count = catering_steering_inspection_count;
    }

    public String getCirculation_steering_inspection_count() {
        return circulation_steering_inspection_count;
    }

    public void setCirculation_steering_inspection_count(String circulation_steering_inspection_count) {
        this.circulation_steering_inspection_count = circulation_steering_inspection_count;
    }

    public String getProduction_steering_inspection_count() {
        return production_steering_inspection_count;
    }

    public void setProduction_steering_inspection_count(String production_steering_inspection_count) {
        this.production_steering_inspection_count = production_steering_inspection_count;
    }

    public String getDrug_steering_inspection_count() {
        return drug_steering_inspection_count;
    }

    public void setDrug_steering_inspection_count(String drug_steering_inspection_count) {
        this.drug_steering_inspection_count = drug_steering_inspection_count;
    }

    public String getInstrument_steering_inspection_count() {
        return instrument_steering_inspection_count;
    }

    public void setInstrument_steering_inspection_count(String instrument_steering_inspection_count) {
        this.instrument_steering_inspection_count = instrument_steering_inspection_count;
    }

    public String getCosmetics_steering_inspection_count() {
        return cosmetics_steering_inspection_count;
    }

    public void setCosmetics_steering_inspection_count(String cosmetics_steering_inspection_count) {
        this.cosmetics_steering_inspection_count = cosmetics_steering_inspection_count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean. The same holds for every list getter after this one.
     */
    public ArrayList<String> getSteering_ids() {
        return steering_ids;
    }

    /**
     * Keeps the caller's list by reference with no copy and no null check. After passing null, the
     * getter returns null.
     */
    public void setSteering_ids(ArrayList<String> steering_ids) {
        this.steering_ids = steering_ids;
    }

    /**
     * The confirmed and not-confirmed lists are stored independently, so an id can appear in both
     * because nothing checks for overlap.
     */
    public ArrayList<String> getSteering_confirm_ids() {
        return steering_confirm_ids;
    }

    public void setSteering_confirm_ids(ArrayList<String> steering_confirm_ids) {
        this.steering_confirm_ids = steering_confirm_ids;
    }

    public ArrayList<String> getSteering_not_confirm_ids() {
        return steering_not_confirm_ids;
    }

    public void setSteering_not_confirm_ids(ArrayList<String> steering_not_confirm_ids) {
        this.steering_not_confirm_ids = steering_not_confirm_ids;
    }

    public ArrayList<String> getSteering_not_rectification_ids() {
        return steering_not_rectification_ids;
    }

    public void setSteering_not_rectification_ids(ArrayList<String> steering_not_rectification_ids) {
        this.steering_not_rectification_ids = steering_not_rectification_ids;
    }

    /**
     * This overall list is independent of the six sector lists; the bean never rebuilds it from
     * them.
     */
    public ArrayList<String> getSteering_inspection_ids() {
        return steering_inspection_ids;
    }

    public void setSteering_inspection_ids(ArrayList<String> steering_inspection_ids) {
        this.steering_inspection_ids = steering_inspection_ids;
    }

    /**
     * For example, if this list holds three ids while the catering count is "5", both are returned
     * exactly as stored, and any reconciling falls to the caller.
     */
    public ArrayList<String> getCatering_steering_inspection_ids() {
        return catering_steering_inspection_ids;
    }

    public void setCatering_steering_inspection_ids(ArrayList<String> catering_steering_inspection_ids) {
        this.catering_steering_inspection_ids = catering_steering_inspection_ids;
    }

    public ArrayList<String> getCirculation_steering_inspection_ids() {
        return circulation_steering_inspection_ids;
    }

    public void setCirculation_steering_inspection_ids(ArrayList<String> circulation_steering_inspection_ids) {
        this.circulation_steering_inspection_ids = circulation_steering_inspection_ids;
    }

    public ArrayList<String> getProduction_steering_inspection_ids() {
        return production_steering_inspection_ids;
    }

    public void setProduction_steering_inspection_ids(ArrayList<String> production_steering_inspection_ids) {
        this.production_steering_inspection_ids = production_steering_inspection_ids;
    }

    public ArrayList<String> getDrug_steering_inspection_ids() {
        return drug_steering_inspection_ids;
    }

    public void setDrug_steering_inspection_ids(ArrayList<String> drug_steering_inspection_ids) {
        this.drug_steering_inspection_ids = drug_steering_inspection_ids;
    }

    public ArrayList<String> getInstrument_steering_inspection_ids() {
        return instrument_steering_inspection_ids;
    }

    public void setInstrument_steering_inspection_ids(ArrayList<String> instrument_steering_inspection_ids) {
        this.instrument_steering_inspection_ids = instrument_steering_inspection_ids;
    }

    public ArrayList<String> getCosmetics_steering_inspection_ids() {
        return cosmetics_steering_inspection_ids;
    }

    /**
     * Like the other list setters, this replaces the whole list rather than adding to it.
     */
    public void setCosmetics_steering_inspection_ids(ArrayList<String> cosmetics_steering_inspection_ids) {
        this.cosmetics_steering_inspection_ids = cosmetics_steering_inspection_ids;
    }
}
