/*
 * Holds one snapshot of warning figures for supervised enterprises: seven groups of count values,
 * each kept once as an overall figure and once for each of six sectors (catering, circulation,
 * production, drug, instrument, cosmetics), plus id lists for five of those groups, split by the
 * same six sectors. Data enters only through the setters and leaves only through the getters. No
 * method computes, checks or links one field to another, so whoever fills the bean decides whether
 * a sector count matches its id list and whether the six sector figures add up to the overall one.
 * Counts are stored as strings, and most String getters pass the stored value through
 * StringUtil.getString. The drug, instrument and cosmetics getters of the two certificate-expiry
 * count groups return the field as stored, and the id lists are held and handed out by reference.
 */
package com.drarovio.supervision.struct.warning;

import com.drarovio.supervision.common.utils.StringUtil;

import java.util.ArrayList;

/**
 * Has only the implicit no-argument constructor, and no field has an initialiser, so every field
 * starts as null until its setter runs. The class defines no equals, hashCode or toString of its
 * own, so two beans holding the same values compare by identity, not by content.
 */
public class WSInfoBean {

    /**
     * 企业负责人信息完善预警
     */
    private String responsible_for_enterprise;
    /**
     * First of the six sector slots for the enterprise-responsible warning. The unprefixed field
     * above holds the overall figure, and the same six prefixes follow in the same order
     * (catering, circulation, production, drug, instrument, cosmetics) in every String group
     * below.
     */
    private String catering_responsible_for_enterprise;
    private String circulation_responsible_for_enterprise;
    /**
     * Each sector slot is filled independently of the overall field. For example, setting catering
     * to "2" and production to "3" leaves responsible_for_enterprise untouched, so the overall
     * figure reads as whatever was last set for it, or as the helper's result for null if it was
     * never set.
     */
    private String production_responsible_for_enterprise;
    private String drug_responsible_for_enterprise;
    private String instrument_responsible_for_enterprise;
    /**
     * Last sector slot of this group. Neither this group nor the employee group below has matching
     * id lists further down the class, so for these two warnings only figures are kept, never the
     * ids behind them.
     */
    private String cosmetics_responsible_for_enterprise;

    /**
     * 企业从业人员信息完善预警
     */
    private String responsible_for_employee;
    /**
     * Values here are Strings, not numbers, so a figure travels as text. Nothing in the class
     * parses it or rejects text that is not numeric, such as "abc" or an empty string; the setter
     * stores it and the getter hands it to StringUtil.getString.
     */
    private String catering_responsible_for_employee;
    private String circulation_responsible_for_employee;
    private String production_responsible_for_employee;
    /**
     * Same sector order as the group above, so code that walks sectors in a fixed order can map
     * each prefix to one slot per group without special cases, as long as it uses the String
     * groups.
     */
    private String drug_responsible_for_employee;
    private String instrument_responsible_for_employee;
    private String cosmetics_responsible_for_employee;

    /**
     * 许可证过期企业数量预警
     */
    private String certificate_expires_count;
    /**
     * Pairs with catering_certificate_expires_ids further down, but the two are set by separate
     * calls. Nothing keeps this count equal to that list's size, so a count of "3" beside a list
     * holding two ids is stored and returned exactly as given.
     */
    private String catering_certificate_expires_count;
    private String circulation_certificate_expires_count;
    private String production_certificate_expires_count;
    /**
     * For this group the drug, instrument and cosmetics slots are read back by getters that skip
     * StringUtil.getString. An unset one therefore reads as null, while an unset catering,
     * circulation or production slot reads as the helper's result for null.
     */
    private String drug_certificate_expires_count;
    private String instrument_certificate_expires_count;
    private String cosmetics_certificate_expires_count;

    /**
     * 许可证即将过期企业数量预警
     */
    private String certificate_will_expire_count;
    /**
     * Second certificate group, built like the one above: an overall figure, then six sector
     * figures, each with a matching *_certificate_will_expire_ids list below, and the count and
     * list set by separate calls.
     */
    private String catering_certificate_will_expire_count;
    private String circulation_certificate_will_expire_count;
    private String production_certificate_will_expire_count;
    /**
     * As in the expired group, the drug slot here and the two after it are returned raw by their
     * getters, so callers reading them must allow for null when the bean was filled only partly.
     */
    private String drug_certificate_will_expire_count;
    private String instrument_certificate_will_expire_count;
    private String cosmetics_certificate_will_expire_count;

    /**
     * 健康证过期预警
     */
    private String health_certificate_overdue_count;
    /**
     * In the health group every getter, sector and overall alike, goes through
     * StringUtil.getString, so all seven figures are read the same way.
     */
    private String catering_health_certificate_overdue_count;
    private String circulation_health_certificate_overdue_count;
    private String production_health_certificate_overdue_count;
    private String drug_health_certificate_overdue_count;
    /**
     * The instrument slot is read the same way as the other health slots; only the two
     * certificate-expiry count groups have raw getters for drug, instrument and cosmetics.
     */
    private String instrument_health_certificate_overdue_count;
    private String cosmetics_health_certificate_overdue_count;

    /**
     * 未上传信息从业人员预警
     */
    private String responsible_for_not_upload_employee_enterprise;
    /**
     * Each sector figure here pairs with the list of the same sector named
     * *_responsible_for_not_upload_employee_ids. The list names drop the trailing _enterprise, so
     * matching a figure to its list has to go by sector prefix and warning stem rather than by the
     * full field name.
     */
    private String catering_responsible_for_not_upload_employee_enterprise;
    private String circulation_responsible_for_not_upload_employee_enterprise;
    private String production_responsible_for_not_upload_employee_enterprise;
    /**
     * The drug figure of this group is read through StringUtil.getString, unlike the drug figures
     * of the two certificate groups, so the same sector can read differently depending on the
     * group.
     */
    private String drug_responsible_for_not_upload_employee_enterprise;
    private String instrument_responsible_for_not_upload_employee_enterprise;
    private String cosmetics_responsible_for_not_upload_employee_enterprise;

    /**
     * 未上传信息企业单位预警
     */
    private String responsible_for_not_upload_attachment_enterprise;
    /**
     * Last String group. Its sector figures pair with the
     * *_responsible_for_not_upload_attachment_ids lists, which, like the employee lists, drop the
     * trailing _enterprise from the figure's name.
     */
    private String catering_responsible_for_not_upload_attachment_enterprise;
    private String circulation_responsible_for_not_upload_attachment_enterprise;
    private String production_responsible_for_not_upload_attachment_enterprise;
    private String drug_responsible_for_not_upload_attachment_enterprise;
    private String instrument_responsible_for_not_upload_attachment_enterprise;
    private String cosmetics_responsible_for_not_upload_attachment_enterprise;

    /*********************************ids******************************/
    /**
     * 许可证已过期企业的ids
     */
    private ArrayList<String> drug_certificate_expires_ids;
    /**
     * In this group the lists are declared in the order drug, instrument, cosmetics, catering,
     * circulation, production, unlike every other group. Each accessor in this class reaches its
     * field by name, so the declaration order has no effect on what any getter or setter returns.
     */
    private ArrayList<String> instrument_certificate_expires_ids;
    private ArrayList<String> cosmetics_certificate_expires_ids;
    /**
     * No group has an overall id list, only the six sector lists. A caller that needs every id
     * behind a warning has to join the six lists itself and decide how to treat ids that appear in
     * more than one sector.
     */
    private ArrayList<String> catering_certificate_expires_ids;
    private ArrayList<String> circulation_certificate_expires_ids;
    /**
     * Lists may hold duplicate ids or nulls, since ArrayList accepts both and nothing here filters
     * them. A list of two equal ids is stored with size 2.
     */
    private ArrayList<String> production_certificate_expires_ids;

    /**
     * 许可证即将过期企业的ids
     */
    private ArrayList<String> catering_certificate_will_expire_ids;
    /**
     * Each will-expire list pairs with the will-expire count of the same sector. None of the six
     * is kept in step with its count, so a reader that needs a number should decide whether to use
     * the stored count or the list's size.
     */
    private ArrayList<String> circulation_certificate_will_expire_ids;
    private ArrayList<String> production_certificate_will_expire_ids;
    private ArrayList<String> drug_certificate_will_expire_ids;
    private ArrayList<String> instrument_certificate_will_expire_ids;
    /**
     * Unlike the expired group, this group's lists are declared in the same sector order as the
     * String groups. That order shows only in the source, never in how the fields are read.
     */
    private ArrayList<String> cosmetics_certificate_will_expire_ids;

    /**
     * 健康证过期人员ids
     */
    private ArrayList<String> catering_health_certificate_overdue_ids;
    /**
     * Health-group ids are split by the same six sectors as the health counts. There is no list
     * behind the overall health figure, only the per-sector ones.
     */
    private ArrayList<String> circulation_health_certificate_overdue_ids;
    private ArrayList<String> production_health_certificate_overdue_ids;
    private ArrayList<String> drug_health_certificate_overdue_ids;
    private ArrayList<String> instrument_health_certificate_overdue_ids;
    private ArrayList<String> cosmetics_health_certificate_overdue_ids;

    /**
     * 未上传信息从业人员单位ids
     */
    private ArrayList<String> catering_responsible_for_not_upload_employee_ids;
    /**
     * Employee-upload lists exist for all six sectors, matching the six sector figures of the
     * not_upload_employee group. The overall figure of that group has no list behind it.
     */
    private ArrayList<String> circulation_responsible_for_not_upload_employee_ids;
    private ArrayList<String> production_responsible_for_not_upload_employee_ids;
    private ArrayList<String> drug_responsible_for_not_upload_employee_ids;
    private ArrayList<String> instrument_responsible_for_not_upload_employee_ids;
    /**
     * The cosmetics list, like every list field, is null until its setter runs. Calling size() or
     * iterating on the getter's result before then throws NullPointerException.
     */
    private ArrayList<String> cosmetics_responsible_for_not_upload_employee_ids;

    /**
     * 未上传信息企业ids
     */
    private ArrayList<String> catering_responsible_for_not_upload_attachment_ids;
    /**
     * Attachment lists follow the same six-sector layout, each pairing with the sector figure of
     * the not_upload_attachment group that shares its prefix.
     */
    private ArrayList<String> circulation_responsible_for_not_upload_attachment_ids;
    private ArrayList<String> production_responsible_for_not_upload_attachment_ids;
    private ArrayList<String> drug_responsible_for_not_upload_attachment_ids;
    private ArrayList<String> instrument_responsible_for_not_upload_attachment_ids;
    private ArrayList<String> cosmetics_responsible_for_not_upload_attachment_ids;

    /**
     *******************************get set*************************************************************
     */
    public String getResponsible_for_enterprise() {
        // Reading goes through StringUtil.getString while the setter below assigns directly.
        // Whatever that helper does to a value is therefore applied on every read and never on
        // write, so the field can hold null while callers of the getter see the helper's result
        // for it.
        return StringUtil.getString(responsible_for_enterprise);
    }

    /**
     * Plain assignment with no check, trim or conversion: null is accepted and stored, and each
     * call replaces the earlier value. Setters can run in any order because no field depends on
     * another.
     */
    public void setResponsible_for_enterprise(String responsible_for_enterprise) {
        this.responsible_for_enterprise = responsible_for_enterprise;
    }

    /**
     * Under JavaBeans naming this getter and the setter below form a property named
     * catering_responsible_for_enterprise, the same as the field. Only the first letter after get
     * or set is lowered, and the underscores pass through unchanged.
     */
    public String getCatering_responsible_for_enterprise() {
        return StringUtil.getString(catering_responsible_for_enterprise);
    }

    public void setCatering_responsible_for_enterprise(String catering_responsible_for_enterprise) {
        this.catering_responsible_for_enterprise = catering_responsible_for_enterprise;
    }

    public String getCirculation_responsible_for_enterprise() {
        return StringUtil.getString(circulation_responsible_for_enterprise);
    }

    public void setCirculation_responsible_for_enterprise(String circulation_responsible_for_enterprise) {
        // As with every setter here, the new value is visible to the next getter call on this
        // object. There is no synchronisation, so sharing one bean across threads while it is
        // being filled needs outside coordination.
        this.circulation_responsible_for_enterprise = circulation_responsible_for_enterprise;
    }

    public String getProduction_responsible_for_enterprise() {
        return StringUtil.getString(production_responsible_for_enterprise);
    }

    public void setProduction_responsible_for_enterprise(String production_responsible_for_enterprise) {
        this.production_responsible_for_enterprise = production_responsible_for_enterprise;
    }

    public String getDrug_responsible_for_enterprise() {
        return StringUtil.getString(drug_responsible_for_enterprise);
    }

    public void setDrug_responsible_for_enterprise(String drug_responsible_for_enterprise) {
        this.drug_responsible_for_enterprise = drug_responsible_for_enterprise;
    }

    public String getInstrument_responsible_for_enterprise() {
        return StringUtil.getString(instrument_responsible_for_enterprise);
    }

    public void setInstrument_responsible_for_enterprise(String instrument_responsible_for_enterprise) {
        this.instrument_responsible_for_enterprise = instrument_responsible_for_enterprise;
    }

    public String getCosmetics_responsible_for_enterprise() {
        return StringUtil.getString(cosmetics_responsible_for_enterprise);
    }

    public void setCosmetics_responsible_for_enterprise(String cosmetics_responsible_for_enterprise) {
        this.cosmetics_responsible_for_enterprise = cosmetics_responsible_for_enterprise;
    }

    /**
     * Overall employee figure, read through the helper like every figure of the employee group.
     * Nothing derives it from the six sector figures below it.
     */
    public String getResponsible_for_employee() {
        return StringUtil.getString(responsible_for_employee);
    }

    public void setResponsible_for_employee(String responsible_for_employee) {
        this.responsible_for_employee = responsible_for_employee;
    }

    public String getCatering_responsible_for_employee() {
        return StringUtil.getString(catering_responsible_for_employee);
    }

    public void setCatering_responsible_for_employee(String catering_responsible_for_employee) {
        this.catering_responsible_for_employee = catering_responsible_for_employee;
    }

    public String getCirculation_responsible_for_employee() {
        return StringUtil.getString(circulation_responsible_for_employee);
    }

    public void setCirculation_responsible_for_employee(String circulation_responsible_for_employee) {
        this.circulation_responsible_for_employee = circulation_responsible_for_employee;
    }

    public String getProduction_responsible_for_employee() {
        return StringUtil.getString(production_responsible_for_employee);
    }

    public void setProduction_responsible_for_employee(String production_responsible_for_employee) {
        this.production_responsible_for_employee = production_responsible_for_employee;
    }

    public String getDrug_responsible_for_employee() {
        // Drug-sector employee figure, read through the helper. Within the two responsible_for
        // groups every getter, drug included, behaves the same way.
        return StringUtil.getString(drug_responsible_for_employee);
    }

    public void setDrug_responsible_for_employee(String drug_responsible_for_employee) {
        this.drug_responsible_for_employee = drug_responsible_for_employee;
    }

    public String getInstrument_responsible_for_employee() {
        return StringUtil.getString(instrument_responsible_for_employee);
    }

    public void setInstrument_responsible_for_employee(String instrument_responsible_for_employee) {
        this.instrument_responsible_for_employee = instrument_responsible_for_employee;
    }

    public String getCosmetics_responsible_for_employee() {
        return StringUtil.getString(cosmetics_responsible_for_employee);
    }

    public void setCosmetics_responsible_for_employee(String cosmetics_responsible_for_employee) {
        this.cosmetics_responsible_for_employee = cosmetics_responsible_for_employee;
    }

    /**
     * Overall expired-certificate figure, read through the helper. Its six sector slots are not
     * all read that way: catering, circulation and production are, while drug, instrument and
     * cosmetics below are not.
     */
    public String getCertificate_expires_count() {
        return StringUtil.getString(certificate_expires_count);
    }

    public void setCertificate_expires_count(String certificate_expires_count) {
        this.certificate_expires_count = certificate_expires_count;
    }

    public String getCatering_certificate_expires_count() {
        return StringUtil.getString(catering_certificate_expires_count);
    }

    public void setCatering_certificate_expires_count(String catering_certificate_expires_count) {
        this.catering_certificate_expires_count = catering_certificate_expires_count;
    }

    public String getCirculation_certificate_expires_count() {
        return StringUtil.getString(circulation_certificate_expires_count);
    }

    public void setCirculation_certificate_expires_count(String circulation_certificate_expires_count) {
        this.circulation_certificate_expires_count = circulation_certificate_expires_count;
    }

    public String getProduction_certificate_expires_count() {
        return StringUtil.getString(production_certificate_expires_count);
    }

    public void setProduction_certificate_expires_count(String production_certificate_expires_count) {
        this.production_certificate_expires_count = production_certificate_expires_count;
    }

    public String getDrug_certificate_expires_count() {
        // Returns the field as stored, bypassing StringUtil.getString. Before
        // setDrug_certificate_expires_count runs it yields null, so a caller formatting it
        // directly, for example with trim(), has to check for null first.
        return drug_certificate_expires_count;
    }

    public void setDrug_certificate_expires_count(String drug_certificate_expires_count) {
        this.drug_certificate_expires_count = drug_certificate_expires_count;
    }

    public String getInstrument_certificate_expires_count() {
        // Same raw read as the drug getter above. If a caller sets "" here, it gets "" back
        // unchanged, because no helper sits between the field and the result.
        return instrument_certificate_expires_count;
    }

    public void setInstrument_certificate_expires_count(String instrument_certificate_expires_count) {
        this.instrument_certificate_expires_count = instrument_certificate_expires_count;
    }

    public String getCosmetics_certificate_expires_count() {
        // Raw read of the cosmetics slot, completing the three sectors of this group that skip the
        // helper.
        return cosmetics_certificate_expires_count;
    }

    public void setCosmetics_certificate_expires_count(String cosmetics_certificate_expires_count) {
        this.cosmetics_certificate_expires_count = cosmetics_certificate_expires_count;
    }

    public ArrayList<String> getDrug_certificate_expires_ids() {
        // Returns the held list, not a copy, so adding or removing ids through the result changes
        // this bean. It is null until the setter runs, because no field initialiser creates a
        // list.
        return drug_certificate_expires_ids;
    }

    public void setDrug_certificate_expires_ids(ArrayList<String> drug_certificate_expires_ids) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show through the getter. The parameter type is ArrayList, so a List of another kind has
        // to be wrapped first, for example as new ArrayList<>(ids).
        this.drug_certificate_expires_ids = drug_certificate_expires_ids;
    }

    public ArrayList<String> getInstrument_certificate_expires_ids() {
        return instrument_certificate_expires_ids;
    }

    public void setInstrument_certificate_expires_ids(ArrayList<String> instrument_certificate_expires_ids) {
        this.instrument_certificate_expires_ids = instrument_certificate_expires_ids;
    }

    public ArrayList<String> getCosmetics_certificate_expires_ids() {
        return cosmetics_certificate_expires_ids;
    }

    public void setCosmetics_certificate_expires_ids(ArrayList<String> cosmetics_certificate_expires_ids) {
        this.cosmetics_certificate_expires_ids = cosmetics_certificate_expires_ids;
    }

    public ArrayList<String> getCatering_certificate_expires_ids() {
        // Catering ids for expired certificates. The count read by
        // getCatering_certificate_expires_count is independent of this list's size and may
        // disagree with it.
        return catering_certificate_expires_ids;
    }

    public void setCatering_certificate_expires_ids(ArrayList<String> catering_certificate_expires_ids) {
        this.catering_certificate_expires_ids = catering_certificate_expires_ids;
    }

    public ArrayList<String> getCirculation_certificate_expires_ids() {
        return circulation_certificate_expires_ids;
    }

    public void setCirculation_certificate_expires_ids(ArrayList<String> circulation_certificate_expires_ids) {
        this.circulation_certificate_expires_ids = circulation_certificate_expires_ids;
    }

    public ArrayList<String> getProduction_certificate_expires_ids() {
        return production_certificate_expires_ids;
    }

    public void setProduction_certificate_expires_ids(ArrayList<String> production_certificate_expires_ids) {
        // Passing null clears the list reference, and the getter then returns null rather than an
        // empty list.
        this.production_certificate_expires_ids = production_certificate_expires_ids;
    }

    public String getCertificate_will_expire_count() {
        // Overall will-expire figure, read through the helper. As with the expired group, only the
        // catering, circulation and production sector getters of this group use the helper too.
        return StringUtil.getString(certificate_will_expire_count);
    }

    public void setCertificate_will_expire_count(String certificate_will_expire_count) {
        this.certificate_will_expire_count = certificate_will_expire_count;
    }

    public String getCatering_certificate_will_expire_count() {
        return StringUtil.getString(catering_certificate_will_expire_count);
    }

    public void setCatering_certificate_will_expire_count(String catering_certificate_will_expire_count) {
        this.catering_certificate_will_expire_count = catering_certificate_will_expire_count;
    }

    public String getCirculation_certificate_will_expire_count() {
        return StringUtil.getString(circulation_certificate_will_expire_count);
    }

    public void setCirculation_certificate_will_expire_count(String circulation_certificate_will_expire_count) {
        this.circulation_certificate_will_expire_count = circulation_certificate_will_expire_count;
    }

    public String getProduction_certificate_will_expire_count() {
        return StringUtil.getString(production_certificate_will_expire_count);
    }

    public void setProduction_certificate_will_expire_count(String production_certificate_will_expire_count) {
        this.production_certificate_will_expire_count = production_certificate_will_expire_count;
    }

    public ArrayList<String> getCatering_certificate_will_expire_ids() {
        // Same by-reference rule as every list getter: the caller receives this bean's own list
        // and can change it.
        return catering_certificate_will_expire_ids;
    }

    public void setCatering_certificate_will_expire_ids(ArrayList<String> catering_certificate_will_expire_ids) {
        this.catering_certificate_will_expire_ids = catering_certificate_will_expire_ids;
    }

    public ArrayList<String> getCirculation_certificate_will_expire_ids() {
        return circulation_certificate_will_expire_ids;
    }

    public void setCirculation_certificate_will_expire_ids(ArrayList<String> circulation_certificate_will_expire_ids) {
        this.circulation_certificate_will_expire_ids = circulation_certificate_will_expire_ids;
    }

    public ArrayList<String> getProduction_certificate_will_expire_ids() {
        return production_certificate_will_expire_ids;
    }

    public void setProduction_certificate_will_expire_ids(ArrayList<String> production_certificate_will_expire_ids) {
        this.production_certificate_will_expire_ids = production_certificate_will_expire_ids;
    }

    public String getDrug_certificate_will_expire_count() {
        // Raw read of the drug will-expire count; an unset field reads as null, whereas the
        // catering, circulation and production counts of this group pass through
        // StringUtil.getString.
        return drug_certificate_will_expire_count;
    }

    public void setDrug_certificate_will_expire_count(String drug_certificate_will_expire_count) {
        this.drug_certificate_will_expire_count = drug_certificate_will_expire_count;
    }

    public String getInstrument_certificate_will_expire_count() {
        // Raw read, like the drug getter above. A value such as "5" set here comes back as the
        // same String reference.
        return instrument_certificate_will_expire_count;
    }

    public void setInstrument_certificate_will_expire_count(String instrument_certificate_will_expire_count) {
        this.instrument_certificate_will_expire_count = instrument_certificate_will_expire_count;
    }

    public String getCosmetics_certificate_will_expire_count() {
        return cosmetics_certificate_will_expire_count;
    }

    public void setCosmetics_certificate_will_expire_count(String cosmetics_certificate_will_expire_count) {
        this.cosmetics_certificate_will_expire_count = cosmetics_certificate_will_expire_count;
    }

    public ArrayList<String> getDrug_certificate_will_expire_ids() {
        // Drug will-expire ids, returned by reference. Its pairing with the raw drug will-expire
        // count is kept only by the caller that sets both.
        return drug_certificate_will_expire_ids;
    }

    public void setDrug_certificate_will_expire_ids(ArrayList<String> drug_certificate_will_expire_ids) {
        this.drug_certificate_will_expire_ids = drug_certificate_will_expire_ids;
    }

    public ArrayList<String> getInstrument_certificate_will_expire_ids() {
        return instrument_certificate_will_expire_ids;
    }

    public void setInstrument_certificate_will_expire_ids(ArrayList<String> instrument_certificate_will_expire_ids) {
        this.instrument_certificate_will_expire_ids = instrument_certificate_will_expire_ids;
    }

    public ArrayList<String> getCosmetics_certificate_will_expire_ids() {
        return cosmetics_certificate_will_expire_ids;
    }

    public void setCosmetics_certificate_will_expire_ids(ArrayList<String> cosmetics_certificate_will_expire_ids) {
        // Stores the argument without copying. Handing the same ArrayList to two setters, for
        // example cosmetics and drug, makes both getters return one shared list.
        this.cosmetics_certificate_will_expire_ids = cosmetics_certificate_will_expire_ids;
    }

    public String getHealth_certificate_overdue_count() {
        // Overall overdue-health figure, read through the helper. The six sector figures below are
        // read the same way, so the whole health group behaves the same on read.
        return StringUtil.getString(health_certificate_overdue_count);
    }

    public void setHealth_certificate_overdue_count(String health_certificate_overdue_count) {
        this.health_certificate_overdue_count = health_certificate_overdue_count;
    }

    public String getCatering_health_certificate_overdue_count() {
        return StringUtil.getString(catering_health_certificate_overdue_count);
    }

    public void setCatering_health_certificate_overdue_count(String catering_health_certificate_overdue_count) {
        this.catering_health_certificate_overdue_count = catering_health_certificate_overdue_count;
    }

    public String getCirculation_health_certificate_overdue_count() {
        return StringUtil.getString(circulation_health_certificate_overdue_count);
    }

    public void setCirculation_health_certificate_overdue_count(String circulation_health_certificate_overdue_count) {
        this.circulation_health_certificate_overdue_count = circulation_health_certificate_overdue_count;
    }

    public String getProduction_health_certificate_overdue_count() {
        return StringUtil.getString(production_health_certificate_overdue_count);
    }

    public void setProduction_health_certificate_overdue_count(String production_health_certificate_overdue_count) {
        this.production_health_certificate_overdue_count = production_health_certificate_overdue_count;
    }

    public String getDrug_health_certificate_overdue_count() {
        // The drug slot here goes through StringUtil.getString, unlike the drug count getters of
        // the two certificate groups, so the same sector reads differently across groups.
        return StringUtil.getString(drug_health_certificate_overdue_count);
    }

    public void setDrug_health_certificate_overdue_count(String drug_health_certificate_overdue_count) {
        this.drug_health_certificate_overdue_count = drug_health_certificate_overdue_count;
    }

    public String getInstrument_health_certificate_overdue_count() {
        return StringUtil.getString(instrument_health_certificate_overdue_count);
    }

    public void setInstrument_health_certificate_overdue_count(String instrument_health_certificate_overdue_count) {
        this.instrument_health_certificate_overdue_count = instrument_health_certificate_overdue_count;
    }

    public String getCosmetics_health_certificate_overdue_count() {
        return StringUtil.getString(cosmetics_health_certificate_overdue_count);
    }

    public void setCosmetics_health_certificate_overdue_count(String cosmetics_health_certificate_overdue_count) {
        this.cosmetics_health_certificate_overdue_count = cosmetics_health_certificate_overdue_count;
    }

    public ArrayList<String> getCatering_health_certificate_overdue_ids() {
        // Catering overdue-health ids, returned by reference and null until set; nothing links the
        // list to the health count of the same sector.
        return catering_health_certificate_overdue_ids;
    }

    public void setCatering_health_certificate_overdue_ids(ArrayList<String> catering_health_certificate_overdue_ids) {
        this.catering_health_certificate_overdue_ids = catering_health_certificate_overdue_ids;
    }

    public ArrayList<String> getCirculation_health_certificate_overdue_ids() {
        return circulation_health_certificate_overdue_ids;
    }

    public void setCirculation_health_certificate_overdue_ids(ArrayList<String> circulation_health_certificate_overdue_ids) {
        this.circulation_health_certificate_overdue_ids = circulation_health_certificate_overdue_ids;
    }

    public ArrayList<String> getProduction_health_certificate_overdue_ids() {
        return production_health_certificate_overdue_ids;
    }

    public void setProduction_health_certificate_overdue_ids(ArrayList<String> production_health_certificate_overdue_ids) {
        this.production_health_certificate_overdue_ids = production_health_certificate_overdue_ids;
    }

    public ArrayList<String> getDrug_health_certificate_overdue_ids() {
        // The caller may mutate the returned list; the drug overdue-health count stays as it was,
        // since the two are separate fields.
        return drug_health_certificate_overdue_ids;
    }

    public void setDrug_health_certificate_overdue_ids(ArrayList<String> drug_health_certificate_overdue_ids) {
        this.drug_health_certificate_overdue_ids = drug_health_certificate_overdue_ids;
    }

    public ArrayList<String> getInstrument_health_certificate_overdue_ids() {
        return instrument_health_certificate_overdue_ids;
    }

    public void setInstrument_health_certificate_overdue_ids(ArrayList<String> instrument_health_certificate_overdue_ids) {
        this.instrument_health_certificate_overdue_ids = instrument_health_certificate_overdue_ids;
    }

    public ArrayList<String> getCosmetics_health_certificate_overdue_ids() {
        return cosmetics_health_certificate_overdue_ids;
    }

    public void setCosmetics_health_certificate_overdue_ids(ArrayList<String> cosmetics_health_certificate_overdue_ids) {
        // Replaces the held reference; any list set earlier is no longer reachable through this
        // bean.
        this.cosmetics_health_certificate_overdue_ids = cosmetics_health_certificate_overdue_ids;
    }

    public String getResponsible_for_not_upload_employee_enterprise() {
        // Overall not-upload-employee figure, read through the helper. No list stands behind it,
        // only behind the six sector figures.
        return StringUtil.getString(responsible_for_not_upload_employee_enterprise);
    }

    public void setResponsible_for_not_upload_employee_enterprise(String responsible_for_not_upload_employee_enterprise) {
        this.responsible_for_not_upload_employee_enterprise = responsible_for_not_upload_employee_enterprise;
    }

    public String getCatering_responsible_for_not_upload_employee_enterprise() {
        return StringUtil.getString(catering_responsible_for_not_upload_employee_enterprise);
    }

    public void setCatering_responsible_for_not_upload_employee_enterprise(String catering_responsible_for_not_upload_employee_enterprise) {
        this.catering_responsible_for_not_upload_employee_enterprise = catering_responsible_for_not_upload_employee_enterprise;
    }

    public String getCirculation_responsible_for_not_upload_employee_enterprise() {
        return StringUtil.getString(circulation_responsible_for_not_upload_employee_enterprise);
    }

    public void setCirculation_responsible_for_not_upload_employee_enterprise(String circulation_responsible_for_not_upload_employee_enterprise) {
        this.circulation_responsible_for_not_upload_employee_enterprise = circulation_responsible_for_not_upload_employee_enterprise;
    }

    public String getProduction_responsible_for_not_upload_employee_enterprise() {
        return StringUtil.getString(production_responsible_for_not_upload_employee_enterprise);
    }

    public void setProduction_responsible_for_not_upload_employee_enterprise(String production_responsible_for_not_upload_employee_enterprise) {
        this.production_responsible_for_not_upload_employee_enterprise = production_responsible_for_not_upload_employee_enterprise;
    }

    public String getDrug_responsible_for_not_upload_employee_enterprise() {
        // Drug figure of the employee-upload group, read through the helper like all figures of
        // this group.
        return StringUtil.getString(drug_responsible_for_not_upload_employee_enterprise);
    }

    public void setDrug_responsible_for_not_upload_employee_enterprise(String drug_responsible_for_not_upload_employee_enterprise) {
        this.drug_responsible_for_not_upload_employee_enterprise = drug_responsible_for_not_upload_employee_enterprise;
    }

    public String getInstrument_responsible_for_not_upload_employee_enterprise() {
        return StringUtil.getString(instrument_responsible_for_not_upload_employee_enterprise);
    }

    public void setInstrument_responsible_for_not_upload_employee_enterprise(String instrument_responsible_for_not_upload_employee_enterprise) {
        this.instrument_responsible_for_not_upload_employee_enterprise = instrument_responsible_for_not_upload_employee_enterprise;
    }

    public String getCosmetics_responsible_for_not_upload_employee_enterprise() {
        return StringUtil.getString(cosmetics_responsible_for_not_upload_employee_enterprise);
    }

    public void setCosmetics_responsible_for_not_upload_employee_enterprise(String cosmetics_responsible_for_not_upload_employee_enterprise) {
        this.cosmetics_responsible_for_not_upload_employee_enterprise = cosmetics_responsible_for_not_upload_employee_enterprise;
    }

    public ArrayList<String> getCatering_responsible_for_not_upload_employee_ids() {
        // Pairs with getCatering_responsible_for_not_upload_employee_enterprise by sector and
        // warning, although the names differ in their last part.
        return catering_responsible_for_not_upload_employee_ids;
    }

    public void setCatering_responsible_for_not_upload_employee_ids(ArrayList<String> catering_responsible_for_not_upload_employee_ids) {
        this.catering_responsible_for_not_upload_employee_ids = catering_responsible_for_not_upload_employee_ids;
    }

    public ArrayList<String> getCirculation_responsible_for_not_upload_employee_ids() {
        return circulation_responsible_for_not_upload_employee_ids;
    }

    public void setCirculation_responsible_for_not_upload_employee_ids(ArrayList<String> circulation_responsible_for_not_upload_employee_ids) {
        this.circulation_responsible_for_not_upload_employee_ids = circulation_responsible_for_not_upload_employee_ids;
    }

    public ArrayList<String> getProduction_responsible_for_not_upload_employee_ids() {
        return production_responsible_for_not_upload_employee_ids;
    }

    public void setProduction_responsible_for_not_upload_employee_ids(ArrayList<String> production_responsible_for_not_upload_employee_ids) {
        this.production_responsible_for_not_upload_employee_ids = production_responsible_for_not_upload_employee_ids;
    }

    public ArrayList<String> getDrug_responsible_for_not_upload_employee_ids() {
        // Returned by reference like every list here; a caller that wants a snapshot has to copy
        // it, for example new ArrayList<>(list).
        return drug_responsible_for_not_upload_employee_ids;
    }

    public void setDrug_responsible_for_not_upload_employee_ids(ArrayList<String> drug_responsible_for_not_upload_employee_ids) {
        this.drug_responsible_for_not_upload_employee_ids = drug_responsible_for_not_upload_employee_ids;
    }

    public ArrayList<String> getInstrument_responsible_for_not_upload_employee_ids() {
        return instrument_responsible_for_not_upload_employee_ids;
    }

    public void setInstrument_responsible_for_not_upload_employee_ids(ArrayList<String> instrument_responsible_for_not_upload_employee_ids) {
        this.instrument_responsible_for_not_upload_employee_ids = instrument_responsible_for_not_upload_employee_ids;
    }

    public ArrayList<String> getCosmetics_responsible_for_not_upload_employee_ids() {
        return cosmetics_responsible_for_not_upload_employee_ids;
    }

    public void setCosmetics_responsible_for_not_upload_employee_ids(ArrayList<String> cosmetics_responsible_for_not_upload_employee_ids) {
        this.cosmetics_responsible_for_not_upload_employee_ids = cosmetics_responsible_for_not_upload_employee_ids;
    }

    public String getResponsible_for_not_upload_attachment_enterprise() {
        // Overall not-upload-attachment figure, read through the helper; like every overall figure
        // it is set by its own call and not summed from the sectors.
        return StringUtil.getString(responsible_for_not_upload_attachment_enterprise);
    }

    public void setResponsible_for_not_upload_attachment_enterprise(String responsible_for_not_upload_attachment_enterprise) {
        this.responsible_for_not_upload_attachment_enterprise = responsible_for_not_upload_attachment_enterprise;
    }

    public String getCatering_responsible_for_not_upload_attachment_enterprise() {
        return StringUtil.getString(catering_responsible_for_not_upload_attachment_enterprise);
    }

    public void setCatering_responsible_for_not_upload_attachment_enterprise(String catering_responsible_for_not_upload_attachment_enterprise) {
        this.catering_responsible_for_not_upload_attachment_enterprise = catering_responsible_for_not_upload_attachment_enterprise;
    }

    public String getCirculation_responsible_for_not_upload_attachment_enterprise() {
        return StringUtil.getString(circulation_responsible_for_not_upload_attachment_enterprise);
    }

    public void setCirculation_responsible_for_not_upload_attachment_enterprise(String circulation_responsible_for_not_upload_attachment_enterprise) {
        this.circulation_responsible_for_not_upload_attachment_enterprise = circulation_responsible_for_not_upload_attachment_enterprise;
    }

    public String getProduction_responsible_for_not_upload_attachment_enterprise() {
        return StringUtil.getString(production_responsible_for_not_upload_attachment_enterprise);
    }

    public void setProduction_responsible_for_not_upload_attachment_enterprise(String production_responsible_for_not_upload_attachment_enterprise) {
        this.production_responsible_for_not_upload_attachment_enterprise = production_responsible_for_not_upload_attachment_enterprise;
    }

    public String getDrug_responsible_for_not_upload_attachment_enterprise() {
        // Drug attachment figure, read through the helper; the attachment group has no raw
        // getters.
        return StringUtil.getString(drug_responsible_for_not_upload_attachment_enterprise);
    }

    public void setDrug_responsible_for_not_upload_attachment_enterprise(String drug_responsible_for_not_upload_attachment_enterprise) {
        this.drug_responsible_for_not_upload_attachment_enterprise = drug_responsible_for_not_upload_attachment_enterprise;
    }

    public String getInstrument_responsible_for_not_upload_attachment_enterprise() {
        return StringUtil.getString(instrument_responsible_for_not_upload_attachment_enterprise);
    }

    public void setInstrument_responsible_for_not_upload_attachment_enterprise(String instrument_responsible_for_not_upload_attachment_enterprise) {
        this.instrument_responsible_for_not_upload_attachment_enterprise = instrument_responsible_for_not_upload_attachment_enterprise;
    }

    public String getCosmetics_responsible_for_not_upload_attachment_enterprise() {
        return StringUtil.getString(cosmetics_responsible_for_not_upload_attachment_enterprise);
    }

    public void setCosmetics_responsible_for_not_upload_attachment_enterprise(String cosmetics_responsible_for_not_upload_attachment_enterprise) {
        this.cosmetics_responsible_for_not_upload_attachment_enterprise = cosmetics_responsible_for_not_upload_attachment_enterprise;
    }

    public ArrayList<String> getCatering_responsible_for_not_upload_attachment_ids() {
        // Catering attachment ids, paired by sector prefix with the catering figure of the
        // attachment group; returned by reference and null until set.
        return catering_responsible_for_not_upload_attachment_ids;
    }

    public void setCatering_responsible_for_not_upload_attachment_ids(ArrayList<String> catering_responsible_for_not_upload_attachment_ids) {
        this.catering_responsible_for_not_upload_attachment_ids = catering_responsible_for_not_upload_attachment_ids;
    }

    public ArrayList<String> getCirculation_responsible_for_not_upload_attachment_ids() {
        return circulation_responsible_for_not_upload_attachment_ids;
    }

    public void setCirculation_responsible_for_not_upload_attachment_ids(ArrayList<String> circulation_responsible_for_not_upload_attachment_ids) {
        this.circulation_responsible_for_not_upload_attachment_ids = circulation_responsible_for_not_upload_attachment_ids;
    }

    public ArrayList<String> getProduction_responsible_for_not_upload_attachment_ids() {
        return production_responsible_for_not_upload_attachment_ids;
    }

    public void setProduction_responsible_for_not_upload_attachment_ids(ArrayList<String> production_responsible_for_not_upload_attachment_ids) {
        this.production_responsible_for_not_upload_attachment_ids = production_responsible_for_not_upload_attachment_ids;
    }

    public ArrayList<String> getDrug_responsible_for_not_upload_attachment_ids() {
        return drug_responsible_for_not_upload_attachment_ids;
    }

    public void setDrug_responsible_for_not_upload_attachment_ids(ArrayList<String> drug_responsible_for_not_upload_attachment_ids) {
        this.drug_responsible_for_not_upload_attachment_ids = drug_responsible_for_not_upload_attachment_ids;
    }

    public ArrayList<String> getInstrument_responsible_for_not_upload_attachment_ids() {
        return instrument_responsible_for_not_upload_attachment_ids;
    }

    public void setInstrument_responsible_for_not_upload_attachment_ids(ArrayList<String> instrument_responsible_for_not_upload_attachment_ids) {
        this.instrument_responsible_for_not_upload_attachment_ids = instrument_responsible_for_not_upload_attachment_ids;
    }

    public ArrayList<String> getCosmetics_responsible_for_not_upload_attachment_ids() {
        // Last list getter of the class; it shares the null-until-set and by-reference rules of
        // every list accessor here.
        return cosmetics_responsible_for_not_upload_attachment_ids;
    }

    public void setCosmetics_responsible_for_not_upload_attachment_ids(ArrayList<String> cosmetics_responsible_for_not_upload_attachment_ids) {
        // Final setter; it stores the caller's list as is, so any ArrayList, including an empty
        // one or null, is accepted.
        this.cosmetics_responsible_for_not_upload_attachment_ids = cosmetics_responsible_for_not_upload_attachment_ids;
    }
}
