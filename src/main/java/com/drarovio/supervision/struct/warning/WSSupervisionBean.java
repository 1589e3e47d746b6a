/*
 * Carries one warning summary as many independent fields, each with a getter and a setter and no
 * logic. Counts are kept as text and the id lists as separate ArrayLists, so nothing keeps a count
 * equal to the size of its list; callers that need a number must parse the text and handle null.
 * The field names follow one scheme: an optional sector prefix, then the measure, then _count,
 * _ids or _info. Each accessor name repeats its field name, so every JavaBeans property name
 * matches its field.
 */
package com.drarovio.supervision.struct.warning;

import java.util.ArrayList;

/**
 * The supervision warnings of a sub-bureau: how many enterprises were not supervised, have
 * results not confirmed or not rectified, per sector (catering, production, circulation), with
 * the ids of those enterprises; and the enterprises whose planned checks are not done, per
 * risk level. Counts come as text; the *_info fields are summary lines shown as they are.
 */
public class WSSupervisionBean {

    /**
     * The three unprefixed counts sit beside the per-sector counts, but nothing here computes them
     * from those, so a total of "10" with sector counts "3", "4" and "2" is stored as given.
     */
    private String not_supervision_enterprise_count;
    private String daily_supervision_not_confirm_count;
    private String daily_supervision_not_rectification_count;
    /**
     * These are the per-sector not-supervised counts. Each is a String, so a reader must parse it
     * and must treat null separately from "0".
     */
    private String catering_not_supervision_enterprise_count;
    private String production_not_supervision_enterprise_count;
    private String circulation_not_supervision_enterprise_count;
    /**
     * These are the per-sector not-confirmed counts, and the same parsing and null rules apply.
     */
    private String catering_daily_supervision_not_confirm_count;
    private String production_daily_supervision_not_confirm_count;
    private String circulation_daily_supervision_not_confirm_count;
    /**
     * These are the per-sector not-rectified counts, likewise text that callers must parse.
     */
    private String catering_daily_supervision_not_rectification_count;
    private String production_daily_supervision_not_rectification_count;
    private String circulation_daily_supervision_not_rectification_count;
    /**
     * Each of these id lists pairs with one count field by name, but the two are set separately,
     * so a count of "2" alongside a list of three ids is accepted without complaint.
     */
    private ArrayList<String> catering_not_supervision_enterprise_ids;
    private ArrayList<String> production_not_supervision_enterprise_ids;
    private ArrayList<String> circulation_not_supervision_enterprise_ids;
    /**
     * The not-confirmed id lists are likewise independent of their counts, and each one is null
     * until set.
     */
    private ArrayList<String> catering_daily_supervision_not_confirm_ids;
    private ArrayList<String> production_daily_supervision_not_confirm_ids;
    private ArrayList<String> circulation_daily_supervision_not_confirm_ids;
    /**
     * The not-rectified id lists follow the same rule: they are stored by reference and have no
     * link to the matching count.
     */
    private ArrayList<String> catering_daily_supervision_not_rectification_ids;
    private ArrayList<String> production_daily_supervision_not_rectification_ids;
    private ArrayList<String> circulation_daily_supervision_not_rectification_ids;
    /**
     * The catering a, b, c and other lists have no count field in this class, so the size of each
     * list is the only figure available for it.
     */
    private ArrayList<String> catering_a_unfinished_enterprise_ids;
    private ArrayList<String> catering_b_unfinished_enterprise_ids;
    private ArrayList<String> catering_c_unfinished_enterprise_ids;
    private ArrayList<String> catering_other_unfinished_enterprise_ids;
    /**
     * The unsuffixed current-month plan list sits beside its r1 to r4 variants, and nothing here
     * derives it from them or checks whether they overlap.
     */
    private ArrayList<String> production_current_month_plan_enterprise_ids;
    private ArrayList<String> production_current_month_plan_r1_enterprise_ids;
    private ArrayList<String> production_current_month_plan_r2_enterprise_ids;
    private ArrayList<String> production_current_month_plan_r3_enterprise_ids;
    private ArrayList<String> production_current_month_plan_r4_enterprise_ids;
    /**
     * The unsuffixed production unfinished list and its r1 to r4 variants are likewise
     * independent; a union of the four is not computed or compared against the unsuffixed list.
     */
    private ArrayList<String> production_unfinished_enterprise_ids;
    private ArrayList<String> production_r1_unfinished_enterprise_ids;
    private ArrayList<String> production_r2_unfinished_enterprise_ids;
    private ArrayList<String> production_r3_unfinished_enterprise_ids;
    private ArrayList<String> production_r4_unfinished_enterprise_ids;
    /**
     * The seven info strings are stored as given. The drug, instrument and cosmetics ones have no
     * count or id fields in this class.
     */
    private String daily_supervision_info;
    private String catering_daily_supervision_info;
    private String production_daily_supervision_info;
    private String circulation_daily_supervision_info;
    private String drug_daily_supervision_info;
    private String instrument_daily_supervision_info;
    private String cosmetics_daily_supervision_info;

    /**
     * Returns the stored text, or null if it was never set, and Integer.parseInt throws on either
     * null or non-numeric text.
     */
    public String getNot_supervision_enterprise_count() {
        return not_supervision_enterprise_count;
    }

    /**
     * Stores the string without trimming or parsing, so a non-numeric value is kept and only fails
     * once a reader parses it.
     */
    public void setNot_supervision_enterprise_count(String not_supervision_enterprise_count) {
        this.not_supervision_enterprise_count = not_supervision_enterprise_count;
    }

    public String getDaily_supervision_not_confirm_count() {
        return daily_supervision_not_confirm_count;
    }

    public void setDaily_supervision_not_confirm_count(String daily_supervision_not_confirm_count) {
        this.daily_supervision_not_confirm_count = daily_supervision_not_confirm_count;
    }

    public String getDaily_supervision_not_rectification_count() {
        return daily_supervision_not_rectification_count;
    }

    public void setDaily_supervision_not_rectification_count(String daily_supervision_not_rectification_count) {
        this.daily_supervision_not_rectification_count = daily_supervision_not_rectification_count;
    }

    /**
     * Returns the stored per-sector string; no per-sector figure is derived from the overall count
     * or checked against it.
     */
    public String getCatering_not_supervision_enterprise_count() {
        return catering_not_supervision_enterprise_count;
    }

    public void setCatering_not_supervision_enterprise_count(String catering_not_supervision_enterprise_count) {
        this.catering_not_supervision_enterprise_count = catering_not_supervision_enterprise_count;
    }

    public String getProduction_not_supervision_enterprise_count() {
        return production_not_supervision_enterprise_count;
    }

    public void setProduction_not_supervision_enterprise_count(String production_not_supervision_enterprise_count) {
        this.production_not_supervision_enterprise_count = production_not_supervision_enterprise_count;
    }

    public String getCirculation_not_supervision_enterprise_count() {
        return circulation_not_supervision_enterprise_count;
    }

    public void setCirculation_not_supervision_enterprise_count(String circulation_not_supervision_enterprise_count) {
        this.circulation_not_supervision_enterprise_count = circulation_not_supervision_enterprise_count;
    }

    public String getCatering_daily_supervision_not_confirm_count() {
        return catering_daily_supervision_not_confirm_count;
    }

    public void setCatering_daily_supervision_not_confirm_count(String catering_daily_supervision_not_confirm_count) {
        this.catering_daily_supervision_not_confirm_count = catering_daily_supervision_not_confirm_count;
    }

    public String getProduction_daily_supervision_not_confirm_count() {
        return production_daily_supervision_not_confirm_count;
    }

    public void setProduction_daily_supervision_not_confirm_count(String production_daily_supervision_not_confirm_count) {
        this.production_daily_supervision_not_confirm_count = production_daily_supervision_not_confirm_count;
    }

    public String getCirculation_daily_supervision_not_confirm_count() {
        return circulation_daily_supervision_not_confirm_count;
    }

    public void setCirculation_daily_supervision_not_confirm_count(String circulation_daily_supervision_not_confirm_count) {
        this.circulation_daily_supervision_not_confirm_count = circulation_daily_supervision_not_confirm_count;
    }

    public String getCatering_daily_supervision_not_rectification_count() {
        return catering_daily_supervision_not_rectification_count;
    }

    public void setCatering_daily_supervision_not_rectification_count(String catering_daily_supervision_not_rectification_count) {
        this.catering_daily_supervision_not_rectification_count = catering_daily_supervision_not_rectification_count;
    }

    public String getProduction_daily_supervision_not_rectification_count() {
        return production_daily_supervision_not_rectification_count;
    }

    public void setProduction_daily_supervision_not_rectification_count(String production_daily_supervision_not_rectification_count) {
        this.production_daily_supervision_not_rectification_count = production_daily_supervision_not_rectification_count;
    }

    public String getCirculation_daily_supervision_not_rectification_count() {
        return circulation_daily_supervision_not_rectification_count;
    }

    public void setCirculation_daily_supervision_not_rectification_count(String circulation_daily_supervision_not_rectification_count) {
        this.circulation_daily_supervision_not_rectification_count = circulation_daily_supervision_not_rectification_count;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing ids through it
     * changes what this bean holds.
     */
    public ArrayList<String> getCatering_not_supervision_enterprise_ids() {
        return catering_not_supervision_enterprise_ids;
    }

    /**
     * Keeps the caller's list reference, so any later change the caller makes to that list also
     * shows here.
     */
    public void setCatering_not_supervision_enterprise_ids(ArrayList<String> catering_not_supervision_enterprise_ids) {
        this.catering_not_supervision_enterprise_ids = catering_not_supervision_enterprise_ids;
    }

    public ArrayList<String> getProduction_not_supervision_enterprise_ids() {
        return production_not_supervision_enterprise_ids;
    }

    public void setProduction_not_supervision_enterprise_ids(ArrayList<String> production_not_supervision_enterprise_ids) {
        this.production_not_supervision_enterprise_ids = production_not_supervision_enterprise_ids;
    }

    public ArrayList<String> getCirculation_not_supervision_enterprise_ids() {
        return circulation_not_supervision_enterprise_ids;
    }

    public void setCirculation_not_supervision_enterprise_ids(ArrayList<String> circulation_not_supervision_enterprise_ids) {
        this.circulation_not_supervision_enterprise_ids = circulation_not_supervision_enterprise_ids;
    }

    /**
     * Returns the list as stored, which is null when never set, so iterating it needs a null
     * check.
     */
    public ArrayList<String> getCatering_daily_supervision_not_confirm_ids() {
        return catering_daily_supervision_not_confirm_ids;
    }

    public void setCatering_daily_supervision_not_confirm_ids(ArrayList<String> catering_daily_supervision_not_confirm_ids) {
        this.catering_daily_supervision_not_confirm_ids = catering_daily_supervision_not_confirm_ids;
    }

    public ArrayList<String> getProduction_daily_supervision_not_confirm_ids() {
        return production_daily_supervision_not_confirm_ids;
    }

    public void setProduction_daily_supervision_not_confirm_ids(ArrayList<String> production_daily_supervision_not_confirm_ids) {
        this.production_daily_supervision_not_confirm_ids = production_daily_supervision_not_confirm_ids;
    }

    public ArrayList<String> getCirculation_daily_supervision_not_confirm_ids() {
        return circulation_daily_supervision_not_confirm_ids;
    }

    public void setCirculation_daily_supervision_not_confirm_ids(ArrayList<String> circulation_daily_supervision_not_confirm_ids) {
        this.circulation_daily_supervision_not_confirm_ids = circulation_daily_supervision_not_confirm_ids;
    }

    public ArrayList<String> getCatering_daily_supervision_not_rectification_ids() {
        return catering_daily_supervision_not_rectification_ids;
    }

    public void setCatering_daily_supervision_not_rectification_ids(ArrayList<String> catering_daily_supervision_not_rectification_ids) {
        this.catering_daily_supervision_not_rectification_ids = catering_daily_supervision_not_rectification_ids;
    }

    public ArrayList<String> getProduction_daily_supervision_not_rectification_ids() {
        return production_daily_supervision_not_rectification_ids;
    }

    public void setProduction_daily_supervision_not_rectification_ids(ArrayList<String> production_daily_supervision_not_rectification_ids) {
        this.production_daily_supervision_not_rectification_ids = production_daily_supervision_not_rectification_ids;
    }

    public ArrayList<String> getCirculation_daily_supervision_not_rectification_ids() {
        return circulation_daily_supervision_not_rectification_ids;
    }

    public void setCirculation_daily_supervision_not_rectification_ids(ArrayList<String> circulation_daily_supervision_not_rectification_ids) {
        this.circulation_daily_supervision_not_rectification_ids = circulation_daily_supervision_not_rectification_ids;
    }

    /**
     * The a suffix is kept exactly as named, and the returned list is the stored reference.
     */
    public ArrayList<String> getCatering_a_unfinished_enterprise_ids() {
        return catering_a_unfinished_enterprise_ids;
    }

    public void setCatering_a_unfinished_enterprise_ids(ArrayList<String> catering_a_unfinished_enterprise_ids) {
        this.catering_a_unfinished_enterprise_ids = catering_a_unfinished_enterprise_ids;
    }

    public ArrayList<String> getCatering_b_unfinished_enterprise_ids() {
        return catering_b_unfinished_enterprise_ids;
    }

    public void setCatering_b_unfinished_enterprise_ids(ArrayList<String> catering_b_unfinished_enterprise_ids) {
        this.catering_b_unfinished_enterprise_ids = catering_b_unfinished_enterprise_ids;
    }

    public ArrayList<String> getCatering_c_unfinished_enterprise_ids() {
        return catering_c_unfinished_enterprise_ids;
    }

    public void setCatering_c_unfinished_enterprise_ids(ArrayList<String> catering_c_unfinished_enterprise_ids) {
        this.catering_c_unfinished_enterprise_ids = catering_c_unfinished_enterprise_ids;
    }

    /**
     * The other list is not built from the a, b and c lists, and an id may appear in more than one
     * of them.
     */
    public ArrayList<String> getCatering_other_unfinished_enterprise_ids() {
        return catering_other_unfinished_enterprise_ids;
    }

    public void setCatering_other_unfinished_enterprise_ids(ArrayList<String> catering_other_unfinished_enterprise_ids) {
        this.catering_other_unfinished_enterprise_ids = catering_other_unfinished_enterprise_ids;
    }

    /**
     * Returns the stored list; its size is not checked against the r1 to r4 lists.
     */
    public ArrayList<String> getProduction_current_month_plan_enterprise_ids() {
        return production_current_month_plan_enterprise_ids;
    }

    public void setProduction_current_month_plan_enterprise_ids(ArrayList<String> production_current_month_plan_enterprise_ids) {
        this.production_current_month_plan_enterprise_ids = production_current_month_plan_enterprise_ids;
    }

    public ArrayList<String> getProduction_current_month_plan_r1_enterprise_ids() {
        return production_current_month_plan_r1_enterprise_ids;
    }

    public void setProduction_current_month_plan_r1_enterprise_ids(ArrayList<String> production_current_month_plan_r1_enterprise_ids) {
        this.production_current_month_plan_r1_enterprise_ids = production_current_month_plan_r1_enterprise_ids;
    }

    public ArrayList<String> getProduction_current_month_plan_r2_enterprise_ids() {
        return production_current_month_plan_r2_enterprise_ids;
    }

    public void setProduction_current_month_plan_r2_enterprise_ids(ArrayList<String> production_current_month_plan_r2_enterprise_ids) {
        this.production_current_month_plan_r2_enterprise_ids = production_current_month_plan_r2_enterprise_ids;
    }

    public ArrayList<String> getProduction_current_month_plan_r3_enterprise_ids() {
        return production_current_month_plan_r3_enterprise_ids;
    }

    public void setProduction_current_month_plan_r3_enterprise_ids(ArrayList<String> production_current_month_plan_r3_enterprise_ids) {
        this.production_current_month_plan_r3_enterprise_ids = production_current_month_plan_r3_enterprise_ids;
    }

    public ArrayList<String> getProduction_current_month_plan_r4_enterprise_ids() {
        return production_current_month_plan_r4_enterprise_ids;
    }

    public void setProduction_current_month_plan_r4_enterprise_ids(ArrayList<String> production_current_month_plan_r4_enterprise_ids) {
        this.production_current_month_plan_r4_enterprise_ids = production_current_month_plan_r4_enterprise_ids;
    }

    /**
     * Returns the stored unfinished list, which may be null even when its r1 to r4 variants are
     * set.
     */
    public ArrayList<String> getProduction_unfinished_enterprise_ids() {
        return production_unfinished_enterprise_ids;
    }

    public void setProduction_unfinished_enterprise_ids(ArrayList<String> production_unfinished_enterprise_ids) {
        this.production_unfinished_enterprise_ids = production_unfinished_enterprise_ids;
    }

    public ArrayList<String> getProduction_r1_unfinished_enterprise_ids() {
        return production_r1_unfinished_enterprise_ids;
    }

    public void setProduction_r1_unfinished_enterprise_ids(ArrayList<String> production_r1_unfinished_enterprise_ids) {
        this.production_r1_unfinished_enterprise_ids = production_r1_unfinished_enterprise_ids;
    }

    public ArrayList<String> getProduction_r2_unfinished_enterprise_ids() {
        return production_r2_unfinished_enterprise_ids;
    }

    public void setProduction_r2_unfinished_enterprise_ids(ArrayList<String> production_r2_unfinished_enterprise_ids) {
        this.production_r2_unfinished_enterprise_ids = production_r2_unfinished_enterprise_ids;
    }

    public ArrayList<String> getProduction_r3_unfinished_enterprise_ids() {
        return production_r3_unfinished_enterprise_ids;
    }

    public void setProduction_r3_unfinished_enterprise_ids(ArrayList<String> production_r3_unfinished_enterprise_ids) {
        this.production_r3_unfinished_enterprise_ids = production_r3_unfinished_enterprise_ids;
    }

    public ArrayList<String> getProduction_r4_unfinished_enterprise_ids() {
        return production_r4_unfinished_enterprise_ids;
    }

    public void setProduction_r4_unfinished_enterprise_ids(ArrayList<String> production_r4_unfinished_enterprise_ids) {
        this.production_r4_unfinished_enterprise_ids = production_r4_unfinished_enterprise_ids;
    }

    /**
     * Returns the summary line exactly as it was set, with no formatting applied here.
     */
    public String getDaily_supervision_info() {
        return daily_supervision_info;
    }

    public void setDaily_supervision_info(String daily_supervision_info) {
        this.daily_supervision_info = daily_supervision_info;
    }

    public String getCatering_daily_supervision_info() {
        return catering_daily_supervision_info;
    }

    public void setCatering_daily_supervision_info(String catering_daily_supervision_info) {
        this.catering_daily_supervision_info = catering_daily_supervision_info;
    }

    public String getProduction_daily_supervision_info() {
        return production_daily_supervision_info;
    }

    public void setProduction_daily_supervision_info(String production_daily_supervision_info) {
        this.production_daily_supervision_info = production_daily_supervision_info;
    }

    public String getCirculation_daily_supervision_info() {
        return circulation_daily_supervision_info;
    }

    public void setCirculation_daily_supervision_info(String circulation_daily_supervision_info) {
        this.circulation_daily_supervision_info = circulation_daily_supervision_info;
    }

    /**
     * The drug, instrument and cosmetics info getters return their strings unchanged, or null when
     * they were never set.
     */
    public String getDrug_daily_supervision_info() {
        return drug_daily_supervision_info;
    }

    public void setDrug_daily_supervision_info(String drug_daily_supervision_info) {
        this.drug_daily_supervision_info = drug_daily_supervision_info;
    }

    public String getInstrument_daily_supervision_info() {
        return instrument_daily_supervision_info;
    }

    public void setInstrument_daily_supervision_info(String instrument_daily_supervision_info) {
        this.instrument_daily_supervision_info = instrument_daily_supervision_info;
    }

    public String getCosmetics_daily_supervision_info() {
        return cosmetics_daily_supervision_info;
    }

    /**
     * Like every setter in this class, it stores the argument as given with no checks.
     */
    public void setCosmetics_daily_supervision_info(String cosmetics_daily_supervision_info) {
        this.cosmetics_daily_supervision_info = cosmetics_daily_supervision_info;
    }
}
