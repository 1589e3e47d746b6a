/*
 * Groups warning detail rows into six lists of DetailBean, one for each field name. The outer
 * class only stores and returns these lists. Each list is null until it is set, and nothing here
 * merges, sorts or counts across them. DetailBean carries one row's module, rate text, counts,
 * related ids and a type flag as plain values.
 */
package com.drarovio.supervision.struct.warning;

import java.util.ArrayList;
import java.util.List;

public class WSBusinessBean {

    /**
     * Null until setCatering_beans is called, and the other five lists behave the same way, so
     * readers need a null check before iterating.
     */
    private List<DetailBean> catering_beans;

    private List<DetailBean> circulation_beans;

    private List<DetailBean> production_beans;

    private List<DetailBean> drug_beans;

    private List<DetailBean> instrument_beans;

    private List<DetailBean> cosmetics_beans;

    /**
     * Returns the stored list rather than a copy, and so do the other five getters.
     */
    public List<DetailBean> getCatering_beans() {
        return catering_beans;
    }

    public void setCatering_beans(List<DetailBean> catering_beans) {
        this.catering_beans = catering_beans;
    }

    public List<DetailBean> getCirculation_beans() {
        return circulation_beans;
    }

    public void setCirculation_beans(List<DetailBean> circulation_beans) {
        this.circulation_beans = circulation_beans;
    }

    public List<DetailBean> getProduction_beans() {
        return production_beans;
    }

    public void setProduction_beans(List<DetailBean> production_beans) {
        this.production_beans = production_beans;
    }

    public List<DetailBean> getDrug_beans() {
        return drug_beans;
    }

    public void setDrug_beans(List<DetailBean> drug_beans) {
        this.drug_beans = drug_beans;
    }

    public List<DetailBean> getInstrument_beans() {
        return instrument_beans;
    }

    public void setInstrument_beans(List<DetailBean> instrument_beans) {
        this.instrument_beans = instrument_beans;
    }

    public List<DetailBean> getCosmetics_beans() {
        return cosmetics_beans;
    }

    public void setCosmetics_beans(List<DetailBean> cosmetics_beans) {
        this.cosmetics_beans = cosmetics_beans;
    }

    /**
     * Static, so it can be built without an outer WSBusinessBean.
     */
    public static class DetailBean {
        //模块
        private String module;

        /**
         * Kept as text, with no parsing or range check here.
         */
        private String rate;

        /**
         * undone_count and today_count are independent ints that default to 0, and nothing ties
         * either one to the size of ids.
         */
        private int undone_count;

        private int today_count;

        /**
         * Null until setIds is called, and getIds hands out this same list.
         */
        private ArrayList<String> ids;

        private String rate_days;

        /**
         * A plain int that reads as 0 when unset. Its meaning depends on the code that reads it.
         */
        private int type_flag;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getUndone_count() {
            return undone_count;
        }

        public void setUndone_count(int undone_count) {
            this.undone_count = undone_count;
        }

        public int getToday_count() {
            return today_count;
        }

        public void setToday_count(int today_count) {
            this.today_count = today_count;
        }

        public ArrayList<String> getIds() {
            return ids;
        }

        public void setIds(ArrayList<String> ids) {
            this.ids = ids;
        }

        public String getRate_days() {
            return rate_days;
        }

        public void setRate_days(String rate_days) {
            this.rate_days = rate_days;
        }

        public int getType_flag() {
            return type_flag;
        }

        public void setType_flag(int type_flag) {
            this.type_flag = type_flag;
        }
    }
}
