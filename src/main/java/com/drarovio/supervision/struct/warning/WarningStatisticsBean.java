/*
 * Holds one snapshot of supervision figures in two parts: a WarningBean of counters and id lists
 * for seven warning categories, and a StatisticsBean of workload, submission and coverage figures.
 * The outer object attaches each part through its own getter and setter pair. Every value in both
 * parts is a String, so counts and rates reach callers as text and must be parsed by whoever reads
 * them. No method computes, validates or cross-checks a value: each setter stores the reference it
 * is given, each getter returns it, and a field never set reads as null. No call order is
 * required, and either part may be left unset.
 */
package com.drarovio.supervision.struct.warning;

/**
 * The outer object keeps only the two part references, and both start as null. A caller reading
 * either getter on a fresh instance must handle null before reaching into the part.
 */
public class WarningStatisticsBean {

    /**
     * Warning part, stored by reference. Two outer objects given the same WarningBean share it, so
     * a change made through one is seen through the other.
     */
    private WarningBean messageWarningBean;
    /**
     * Statistics part, under the same sharing rule as the warning part, because its setter assigns
     * the passed reference directly.
     */
    private StatisticsBean personalStatisticsBean;

    /**
     * Returns the held WarningBean itself rather than a snapshot. Calling setters on the returned
     * object changes what this outer object reports afterwards.
     */
    public WarningBean getMessageWarningBean() {
        return messageWarningBean;
    }

    /**
     * Replaces the whole warning part in one step. Passing null is accepted and leaves the part
     * unset again, so later readers see null from the getter.
     */
    public void setMessageWarningBean(WarningBean messageWarningBean) {
        this.messageWarningBean = messageWarningBean;
    }

    /**
     * Hands back the live StatisticsBean, so any edits made through it land in the figures this
     * object carries.
     */
    public StatisticsBean getPersonalStatisticsBean() {
        return personalStatisticsBean;
    }

    /**
     * Overwrites the statistics part; the last call wins. A null argument is stored as given.
     */
    public void setPersonalStatisticsBean(StatisticsBean personalStatisticsBean) {
        this.personalStatisticsBean = personalStatisticsBean;
    }

    /**
     * Static nested class, so it is created as new WarningStatisticsBean.WarningBean() without an
     * outer instance. It has 28 count fields, one all-sector total plus catering, circulation and
     * production values for each of seven categories. It also has 21 id-list fields, the three
     * sector values for each of the same seven categories. Every field is an independent String
     * with plain accessors.
     */
    public static class WarningBean {
        /**
         * The seven all-sector totals are declared first and are set separately from the sector
         * fields below. If catering is 2, circulation 3 and production 1, the total reads 6 only
         * if a caller sets it to "6"; nothing here sums them.
         */
        private String not_submit_count;
        private String certificate_expires_count;
        private String certificate_will_expire_count;
        private String health_certificate_overdue_count;
        private String daily_supervision_not_confirm_count;
        private String daily_supervision_not_rectification_count;
        private String not_supervision_enterprise_count;
        /**
         * Catering counters: one per category, in the same category order as the totals above,
         * stored as text.
         */
        private String catering_not_submit_count;
        private String catering_certificate_expires_count;
        private String catering_certificate_will_expire_count;
        private String catering_health_certificate_overdue_count;
        private String catering_daily_supervision_not_confirm_count;
        private String catering_daily_supervision_not_rectification_count;
        private String catering_not_supervision_enterprise_count;
        /**
         * Circulation counters, following the same category order. Their values are unrelated to
         * the catering and production counters unless the caller keeps them consistent.
         */
        private String circulation_not_submit_count;
        private String circulation_certificate_expires_count;
        private String circulation_certificate_will_expire_count;
        private String circulation_health_certificate_overdue_count;
        private String circulation_daily_supervision_not_confirm_count;
        private String circulation_daily_supervision_not_rectification_count;
        private String circulation_not_supervision_enterprise_count;
        /**
         * Production counters, the third sector group, again one per category.
         */
        private String production_not_submit_count;
        private String production_certificate_expires_count;
        private String production_certificate_will_expire_count;
        private String production_health_certificate_overdue_count;
        private String production_daily_supervision_not_confirm_count;
        private String production_daily_supervision_not_rectification_count;
        private String production_not_supervision_enterprise_count;
        /**
         * Id lists exist only per sector, not as totals. Each is a single String whose separator
         * and ordering this class does not fix. A list is not tied to its matching count: a count
         * of "3" with an empty id string is stored exactly as given.
         */
        private String catering_not_submit_ids;
        private String circulation_not_submit_ids;
        private String production_not_submit_ids;
        private String catering_daily_supervision_not_confirm_ids;
        private String circulation_daily_supervision_not_confirm_ids;
        private String production_daily_supervision_not_confirm_ids;
        private String catering_daily_supervision_not_rectification_ids;
        private String circulation_daily_supervision_not_rectification_ids;
        private String production_daily_supervision_not_rectification_ids;
        private String catering_health_certificate_overdue_ids;
        private String circulation_health_certificate_overdue_ids;
        private String production_health_certificate_overdue_ids;
        private String catering_not_supervision_enterprise_ids;
        private String circulation_not_supervision_enterprise_ids;
        private String production_not_supervision_enterprise_ids;
        private String catering_certificate_expires_ids;
        private String circulation_certificate_expires_ids;
        private String production_certificate_expires_ids;
        private String catering_certificate_will_expire_ids;
        private String circulation_certificate_will_expire_ids;
        private String production_certificate_will_expire_ids;

        /**
         * Under the java.beans Introspector naming rule, an accessor such as
         * getCertificate_expires_count exposes the property certificate_expires_count, since the
         * character after "get" is lowercased when the next one is not uppercase. Renaming a
         * field's accessor therefore changes the property name that reflection-based tools see.
         * The four expired-certificate counters follow in total, catering, circulation, production
         * order.
         */
        public String getCertificate_expires_count() {
            return certificate_expires_count;
        }

        public void setCertificate_expires_count(String certificate_expires_count) {
            this.certificate_expires_count = certificate_expires_count;
        }

        public String getCatering_certificate_expires_count() {
            return catering_certificate_expires_count;
        }

        public void setCatering_certificate_expires_count(String catering_certificate_expires_count) {
            this.catering_certificate_expires_count = catering_certificate_expires_count;
        }

        public String getCirculation_certificate_expires_count() {
            return circulation_certificate_expires_count;
        }

        public void setCirculation_certificate_expires_count(String circulation_certificate_expires_count) {
            this.circulation_certificate_expires_count = circulation_certificate_expires_count;
        }

        public String getProduction_certificate_expires_count() {
            return production_certificate_expires_count;
        }

        public void setProduction_certificate_expires_count(String production_certificate_expires_count) {
            this.production_certificate_expires_count = production_certificate_expires_count;
        }

        /**
         * Will-expire counters are separate fields from the expired counters above. A certificate
         * reflected in one is not removed from the other by anything in this class, so callers
         * decide whether the two overlap.
         */
        public String getCertificate_will_expire_count() {
            return certificate_will_expire_count;
        }

        public void setCertificate_will_expire_count(String certificate_will_expire_count) {
            this.certificate_will_expire_count = certificate_will_expire_count;
        }

        public String getCatering_certificate_will_expire_count() {
            return catering_certificate_will_expire_count;
        }

        public void setCatering_certificate_will_expire_count(String catering_certificate_will_expire_count) {
            this.catering_certificate_will_expire_count = catering_certificate_will_expire_count;
        }

        public String getCirculation_certificate_will_expire_count() {
            return circulation_certificate_will_expire_count;
        }

        public void setCirculation_certificate_will_expire_count(String circulation_certificate_will_expire_count) {
            this.circulation_certificate_will_expire_count = circulation_certificate_will_expire_count;
        }

        public String getProduction_certificate_will_expire_count() {
            return production_certificate_will_expire_count;
        }

        public void setProduction_certificate_will_expire_count(String production_certificate_will_expire_count) {
            this.production_certificate_will_expire_count = production_certificate_will_expire_count;
        }

        /**
         * Not-submitted counters. Each setter simply overwrites, so if two sources report this
         * figure, whichever setter call comes last decides what the getter returns.
         */
        public String getNot_submit_count() {
            return not_submit_count;
        }

        public void setNot_submit_count(String not_submit_count) {
            this.not_submit_count = not_submit_count;
        }

        public String getCatering_not_submit_count() {
            return catering_not_submit_count;
        }

        public void setCatering_not_submit_count(String catering_not_submit_count) {
            this.catering_not_submit_count = catering_not_submit_count;
        }

        public String getCirculation_not_submit_count() {
            return circulation_not_submit_count;
        }

        public void setCirculation_not_submit_count(String circulation_not_submit_count) {
            this.circulation_not_submit_count = circulation_not_submit_count;
        }

        public String getProduction_not_submit_count() {
            return production_not_submit_count;
        }

        public void setProduction_not_submit_count(String production_not_submit_count) {
            this.production_not_submit_count = production_not_submit_count;
        }

        /**
         * Because these counts are Strings, values such as "007" and "7" are both kept verbatim.
         * Comparing them as text gives wrong orderings, for example "10" sorts before "9", so
         * numeric comparisons need parsing first.
         */
        public String getDaily_supervision_not_confirm_count() {
            return daily_supervision_not_confirm_count;
        }

        public void setDaily_supervision_not_confirm_count(String daily_supervision_not_confirm_count) {
            this.daily_supervision_not_confirm_count = daily_supervision_not_confirm_count;
        }

        public String getCatering_daily_supervision_not_confirm_count() {
            return catering_daily_supervision_not_confirm_count;
        }

        public void setCatering_daily_supervision_not_confirm_count(String catering_daily_supervision_not_confirm_count) {
            this.catering_daily_supervision_not_confirm_count = catering_daily_supervision_not_confirm_count;
        }

        public String getCirculation_daily_supervision_not_confirm_count() {
            return circulation_daily_supervision_not_confirm_count;
        }

        public void setCirculation_daily_supervision_not_confirm_count(String circulation_daily_supervision_not_confirm_count) {
            this.circulation_daily_supervision_not_confirm_count = circulation_daily_supervision_not_confirm_count;
        }

        public String getProduction_daily_supervision_not_confirm_count() {
            return production_daily_supervision_not_confirm_count;
        }

        public void setProduction_daily_supervision_not_confirm_count(String production_daily_supervision_not_confirm_count) {
            this.production_daily_supervision_not_confirm_count = production_daily_supervision_not_confirm_count;
        }

        /**
         * Not-rectified counters are kept apart from the not-confirmed ones above, even though
         * both describe daily supervision. Changing one never adjusts the other.
         */
        public String getDaily_supervision_not_rectification_count() {
            return daily_supervision_not_rectification_count;
        }

        public void setDaily_supervision_not_rectification_count(String daily_supervision_not_rectification_count) {
            this.daily_supervision_not_rectification_count = daily_supervision_not_rectification_count;
        }

        public String getCatering_daily_supervision_not_rectification_count() {
            return catering_daily_supervision_not_rectification_count;
        }

        public void setCatering_daily_supervision_not_rectification_count(String catering_daily_supervision_not_rectification_count) {
            this.catering_daily_supervision_not_rectification_count = catering_daily_supervision_not_rectification_count;
        }

        public String getCirculation_daily_supervision_not_rectification_count() {
            return circulation_daily_supervision_not_rectification_count;
        }

        public void setCirculation_daily_supervision_not_rectification_count(String circulation_daily_supervision_not_rectification_count) {
            this.circulation_daily_supervision_not_rectification_count = circulation_daily_supervision_not_rectification_count;
        }

        public String getProduction_daily_supervision_not_rectification_count() {
            return production_daily_supervision_not_rectification_count;
        }

        public void setProduction_daily_supervision_not_rectification_count(String production_daily_supervision_not_rectification_count) {
            this.production_daily_supervision_not_rectification_count = production_daily_supervision_not_rectification_count;
        }

        /**
         * Health-certificate-overdue counters. Any of the four can be null while the others are
         * set, so totals and sector values must each be null-checked on their own.
         */
        public String getHealth_certificate_overdue_count() {
            return health_certificate_overdue_count;
        }

        public void setHealth_certificate_overdue_count(String health_certificate_overdue_count) {
            this.health_certificate_overdue_count = health_certificate_overdue_count;
        }

        public String getCatering_health_certificate_overdue_count() {
            return catering_health_certificate_overdue_count;
        }

        public void setCatering_health_certificate_overdue_count(String catering_health_certificate_overdue_count) {
            this.catering_health_certificate_overdue_count = catering_health_certificate_overdue_count;
        }

        public String getCirculation_health_certificate_overdue_count() {
            return circulation_health_certificate_overdue_count;
        }

        public void setCirculation_health_certificate_overdue_count(String circulation_health_certificate_overdue_count) {
            this.circulation_health_certificate_overdue_count = circulation_health_certificate_overdue_count;
        }

        public String getProduction_health_certificate_overdue_count() {
            return production_health_certificate_overdue_count;
        }

        public void setProduction_health_certificate_overdue_count(String production_health_certificate_overdue_count) {
            this.production_health_certificate_overdue_count = production_health_certificate_overdue_count;
        }

        /**
         * Counters for enterprises not supervised, the last of the seven count categories. As with
         * the rest, parsing a null or non-numeric value is left to the reader.
         */
        public String getNot_supervision_enterprise_count() {
            return not_supervision_enterprise_count;
        }

        public void setNot_supervision_enterprise_count(String not_supervision_enterprise_count) {
            this.not_supervision_enterprise_count = not_supervision_enterprise_count;
        }

        public String getCatering_not_supervision_enterprise_count() {
            return catering_not_supervision_enterprise_count;
        }

        public void setCatering_not_supervision_enterprise_count(String catering_not_supervision_enterprise_count) {
            this.catering_not_supervision_enterprise_count = catering_not_supervision_enterprise_count;
        }

        public String getCirculation_not_supervision_enterprise_count() {
            return circulation_not_supervision_enterprise_count;
        }

        public void setCirculation_not_supervision_enterprise_count(String circulation_not_supervision_enterprise_count) {
            this.circulation_not_supervision_enterprise_count = circulation_not_supervision_enterprise_count;
        }

        public String getProduction_not_supervision_enterprise_count() {
            return production_not_supervision_enterprise_count;
        }

        public void setProduction_not_supervision_enterprise_count(String production_not_supervision_enterprise_count) {
            this.production_not_supervision_enterprise_count = production_not_supervision_enterprise_count;
        }

        /**
         * Expired-certificate id lists come as one String per sector. A caller wanting every
         * expired id must read all three and combine them itself, since no combined list is kept.
         */
        public String getCatering_certificate_expires_ids() {
            return catering_certificate_expires_ids;
        }

        public void setCatering_certificate_expires_ids(String catering_certificate_expires_ids) {
            this.catering_certificate_expires_ids = catering_certificate_expires_ids;
        }

        public String getCirculation_certificate_expires_ids() {
            return circulation_certificate_expires_ids;
        }

        public void setCirculation_certificate_expires_ids(String circulation_certificate_expires_ids) {
            this.circulation_certificate_expires_ids = circulation_certificate_expires_ids;
        }

        public String getProduction_certificate_expires_ids() {
            return production_certificate_expires_ids;
        }

        public void setProduction_certificate_expires_ids(String production_certificate_expires_ids) {
            this.production_certificate_expires_ids = production_certificate_expires_ids;
        }

        /**
         * Will-expire id lists pair with the will-expire counters by name only. Setting a list
         * here does not update the matching count, and vice versa.
         */
        public String getCatering_certificate_will_expire_ids() {
            return catering_certificate_will_expire_ids;
        }

        public void setCatering_certificate_will_expire_ids(String catering_certificate_will_expire_ids) {
            this.catering_certificate_will_expire_ids = catering_certificate_will_expire_ids;
        }

        public String getCirculation_certificate_will_expire_ids() {
            return circulation_certificate_will_expire_ids;
        }

        public void setCirculation_certificate_will_expire_ids(String circulation_certificate_will_expire_ids) {
            this.circulation_certificate_will_expire_ids = circulation_certificate_will_expire_ids;
        }

        public String getProduction_certificate_will_expire_ids() {
            return production_certificate_will_expire_ids;
        }

        public void setProduction_certificate_will_expire_ids(String production_certificate_will_expire_ids) {
            this.production_certificate_will_expire_ids = production_certificate_will_expire_ids;
        }

        /**
         * Not-submitted id lists. The text is stored unchanged, so any splitting into individual
         * ids happens in the code that reads it.
         */
        public String getCatering_not_submit_ids() {
            return catering_not_submit_ids;
        }

        public void setCatering_not_submit_ids(String catering_not_submit_ids) {
            this.catering_not_submit_ids = catering_not_submit_ids;
        }

        public String getCirculation_not_submit_ids() {
            return circulation_not_submit_ids;
        }

        public void setCirculation_not_submit_ids(String circulation_not_submit_ids) {
            this.circulation_not_submit_ids = circulation_not_submit_ids;
        }

        public String getProduction_not_submit_ids() {
            return production_not_submit_ids;
        }

        public void setProduction_not_submit_ids(String production_not_submit_ids) {
            this.production_not_submit_ids = production_not_submit_ids;
        }

        /**
         * Id lists for daily supervision not confirmed, one per sector. An empty string and null
         * are distinct stored values and may need different handling by readers.
         */
        public String getCatering_daily_supervision_not_confirm_ids() {
            return catering_daily_supervision_not_confirm_ids;
        }

        public void setCatering_daily_supervision_not_confirm_ids(String catering_daily_supervision_not_confirm_ids) {
            this.catering_daily_supervision_not_confirm_ids = catering_daily_supervision_not_confirm_ids;
        }

        public String getCirculation_daily_supervision_not_confirm_ids() {
            return circulation_daily_supervision_not_confirm_ids;
        }

        public void setCirculation_daily_supervision_not_confirm_ids(String circulation_daily_supervision_not_confirm_ids) {
            this.circulation_daily_supervision_not_confirm_ids = circulation_daily_supervision_not_confirm_ids;
        }

        public String getProduction_daily_supervision_not_confirm_ids() {
            return production_daily_supervision_not_confirm_ids;
        }

        public void setProduction_daily_supervision_not_confirm_ids(String production_daily_supervision_not_confirm_ids) {
            this.production_daily_supervision_not_confirm_ids = production_daily_supervision_not_confirm_ids;
        }

        /**
         * Id lists for daily supervision not rectified. They are kept separately from the
         * not-confirmed lists, so an id may appear in both or neither.
         */
        public String getCatering_daily_supervision_not_rectification_ids() {
            return catering_daily_supervision_not_rectification_ids;
        }

        public void setCatering_daily_supervision_not_rectification_ids(String catering_daily_supervision_not_rectification_ids) {
            this.catering_daily_supervision_not_rectification_ids = catering_daily_supervision_not_rectification_ids;
        }

        public String getCirculation_daily_supervision_not_rectification_ids() {
            return circulation_daily_supervision_not_rectification_ids;
        }

        public void setCirculation_daily_supervision_not_rectification_ids(String circulation_daily_supervision_not_rectification_ids) {
            this.circulation_daily_supervision_not_rectification_ids = circulation_daily_supervision_not_rectification_ids;
        }

        public String getProduction_daily_supervision_not_rectification_ids() {
            return production_daily_supervision_not_rectification_ids;
        }

        public void setProduction_daily_supervision_not_rectification_ids(String production_daily_supervision_not_rectification_ids) {
            this.production_daily_supervision_not_rectification_ids = production_daily_supervision_not_rectification_ids;
        }

        /**
         * Health-certificate-overdue id lists, each replaced wholesale by its setter. No method
         * appends to or merges with a previous value.
         */
        public String getCatering_health_certificate_overdue_ids() {
            return catering_health_certificate_overdue_ids;
        }

        public void setCatering_health_certificate_overdue_ids(String catering_health_certificate_overdue_ids) {
            this.catering_health_certificate_overdue_ids = catering_health_certificate_overdue_ids;
        }

        public String getCirculation_health_certificate_overdue_ids() {
            return circulation_health_certificate_overdue_ids;
        }

        public void setCirculation_health_certificate_overdue_ids(String circulation_health_certificate_overdue_ids) {
            this.circulation_health_certificate_overdue_ids = circulation_health_certificate_overdue_ids;
        }

        public String getProduction_health_certificate_overdue_ids() {
            return production_health_certificate_overdue_ids;
        }

        public void setProduction_health_certificate_overdue_ids(String production_health_certificate_overdue_ids) {
            this.production_health_certificate_overdue_ids = production_health_certificate_overdue_ids;
        }

        /**
         * Id lists for enterprises not supervised, the last of the 21 list fields. Their getters
         * return whatever the setters last stored, including null.
         */
        public String getCatering_not_supervision_enterprise_ids() {
            return catering_not_supervision_enterprise_ids;
        }

        public void setCatering_not_supervision_enterprise_ids(String catering_not_supervision_enterprise_ids) {
            this.catering_not_supervision_enterprise_ids = catering_not_supervision_enterprise_ids;
        }

        public String getCirculation_not_supervision_enterprise_ids() {
            return circulation_not_supervision_enterprise_ids;
        }

        public void setCirculation_not_supervision_enterprise_ids(String circulation_not_supervision_enterprise_ids) {
            this.circulation_not_supervision_enterprise_ids = circulation_not_supervision_enterprise_ids;
        }

        public String getProduction_not_supervision_enterprise_ids() {
            return production_not_supervision_enterprise_ids;
        }

        public void setProduction_not_supervision_enterprise_ids(String production_not_supervision_enterprise_ids) {
            this.production_not_supervision_enterprise_ids = production_not_supervision_enterprise_ids;
        }
    }

    /**
     * Static nested class holding 20 String fields: five figures, each as a total plus catering,
     * circulation and production values. Like WarningBean, it performs no arithmetic between
     * fields; each value is set and read on its own.
     */
    public static class StatisticsBean {
        /**
         * Today's submitted counts: one total and three sector values, each stored independently
         * as text.
         */
        private String today_submitted_counts;
        private String today_catering_submitted_counts;
        private String today_circulation_submitted_counts;
        private String today_production_submitted_counts;

        /**
         * The total submitted count is not derived from the three sector counts. With sector
         * values "4", "1" and "0", the total still reads null until its own setter is called.
         */
        public String getToday_submitted_counts() {
            return today_submitted_counts;
        }

        public void setToday_submitted_counts(String today_submitted_counts) {
            this.today_submitted_counts = today_submitted_counts;
        }

        public String getToday_catering_submitted_counts() {
            return today_catering_submitted_counts;
        }

        public void setToday_catering_submitted_counts(String today_catering_submitted_counts) {
            this.today_catering_submitted_counts = today_catering_submitted_counts;
        }

        public String getToday_circulation_submitted_counts() {
            return today_circulation_submitted_counts;
        }

        public void setToday_circulation_submitted_counts(String today_circulation_submitted_counts) {
            this.today_circulation_submitted_counts = today_circulation_submitted_counts;
        }

        public String getToday_production_submitted_counts() {
            return today_production_submitted_counts;
        }

        public void setToday_production_submitted_counts(String today_production_submitted_counts) {
            this.today_production_submitted_counts = today_production_submitted_counts;
        }

        /**
         * These fields are declared after the accessors above, which Java permits. Field position
         * inside a class does not affect which methods can use them.
         */
        private String responsible_for_enterprise;
        private String catering_responsible_for_enterprise;
        private String circulation_responsible_for_enterprise;
        private String production_responsible_for_enterprise;
        /**
         * Employee figures follow the same total-plus-three-sectors layout as the enterprise
         * figures just above.
         */
        private String responsible_for_employee;
        private String catering_responsible_for_employee;
        private String circulation_responsible_for_employee;
        private String production_responsible_for_employee;
        /**
         * Completed daily supervision figures, kept apart from the warning part's not-confirmed
         * and not-rectified counters. No method ties the two parts together.
         */
        private String done_daily_supervision;
        private String catering_done_daily_supervision;
        private String circulation_done_daily_supervision;
        private String production_done_daily_supervision;
        /**
         * Coverage rates are Strings with no fixed form, so both "0.25" and "25%" would be stored
         * as given. The class does not relate them to any other field.
         */
        private String coverage_rate;
        private String catering_coverage_rate;
        private String circulation_coverage_rate;
        private String production_coverage_rate;

        /**
         * Enterprise figure accessors. Each getter returns the stored text, or null if nothing was
         * set.
         */
        public String getResponsible_for_enterprise() {
            return responsible_for_enterprise;
        }

        public void setResponsible_for_enterprise(String responsible_for_enterprise) {
            this.responsible_for_enterprise = responsible_for_enterprise;
        }

        public String getCatering_responsible_for_enterprise() {
            return catering_responsible_for_enterprise;
        }

        public void setCatering_responsible_for_enterprise(String catering_responsible_for_enterprise) {
            this.catering_responsible_for_enterprise = catering_responsible_for_enterprise;
        }

        public String getCirculation_responsible_for_enterprise() {
            return circulation_responsible_for_enterprise;
        }

        public void setCirculation_responsible_for_enterprise(String circulation_responsible_for_enterprise) {
            this.circulation_responsible_for_enterprise = circulation_responsible_for_enterprise;
        }

        public String getProduction_responsible_for_enterprise() {
            return production_responsible_for_enterprise;
        }

        public void setProduction_responsible_for_enterprise(String production_responsible_for_enterprise) {
            this.production_responsible_for_enterprise = production_responsible_for_enterprise;
        }

        /**
         * Employee figure accessors, in total, catering, circulation, production order, matching
         * the other groups.
         */
        public String getResponsible_for_employee() {
            return responsible_for_employee;
        }

        public void setResponsible_for_employee(String responsible_for_employee) {
            this.responsible_for_employee = responsible_for_employee;
        }

        public String getCatering_responsible_for_employee() {
            return catering_responsible_for_employee;
        }

        public void setCatering_responsible_for_employee(String catering_responsible_for_employee) {
            this.catering_responsible_for_employee = catering_responsible_for_employee;
        }

        public String getCirculation_responsible_for_employee() {
            return circulation_responsible_for_employee;
        }

        public void setCirculation_responsible_for_employee(String circulation_responsible_for_employee) {
            this.circulation_responsible_for_employee = circulation_responsible_for_employee;
        }

        public String getProduction_responsible_for_employee() {
            return production_responsible_for_employee;
        }

        public void setProduction_responsible_for_employee(String production_responsible_for_employee) {
            this.production_responsible_for_employee = production_responsible_for_employee;
        }

        /**
         * Completed daily supervision accessors. Values pass through untouched, so their format is
         * whatever the caller provided.
         */
        public String getDone_daily_supervision() {
            return done_daily_supervision;
        }

        public void setDone_daily_supervision(String done_daily_supervision) {
            this.done_daily_supervision = done_daily_supervision;
        }

        public String getCatering_done_daily_supervision() {
            return catering_done_daily_supervision;
        }

        public void setCatering_done_daily_supervision(String catering_done_daily_supervision) {
            this.catering_done_daily_supervision = catering_done_daily_supervision;
        }

        public String getCirculation_done_daily_supervision() {
            return circulation_done_daily_supervision;
        }

        public void setCirculation_done_daily_supervision(String circulation_done_daily_supervision) {
            this.circulation_done_daily_supervision = circulation_done_daily_supervision;
        }

        public String getProduction_done_daily_supervision() {
            return production_done_daily_supervision;
        }

        public void setProduction_done_daily_supervision(String production_done_daily_supervision) {
            this.production_done_daily_supervision = production_done_daily_supervision;
        }

        /**
         * A reader turning the rate into a number must handle null and whatever form was stored,
         * for example stripping a trailing "%" before parsing.
         */
        public String getCoverage_rate() {
            return coverage_rate;
        }

        public void setCoverage_rate(String coverage_rate) {
            this.coverage_rate = coverage_rate;
        }

        public String getCatering_coverage_rate() {
            return catering_coverage_rate;
        }

        public void setCatering_coverage_rate(String catering_coverage_rate) {
            this.catering_coverage_rate = catering_coverage_rate;
        }

        public String getCirculation_coverage_rate() {
            return circulation_coverage_rate;
        }

        public void setCirculation_coverage_rate(String circulation_coverage_rate) {
            this.circulation_coverage_rate = circulation_coverage_rate;
        }

        /**
         * Production coverage getter, the last sector value of the last figure.
         */
        public String getProduction_coverage_rate() {
            return production_coverage_rate;
        }

        /**
         * Setting the production rate changes only this field. The total coverage_rate keeps its
         * earlier value until it is set separately.
         */
        public void setProduction_coverage_rate(String production_coverage_rate) {
            this.production_coverage_rate = production_coverage_rate;
        }
    }
}
