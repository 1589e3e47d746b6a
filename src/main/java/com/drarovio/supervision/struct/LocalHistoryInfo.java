/*
 * Row object for the local history table: the full constructor builds a row with all four values,
 * while the empty one leaves id and enterprise_id at 0 and both strings null until the setters
 * run.
 */
package com.drarovio.supervision.struct;

/**
 * The attendant and phone last entered for an enterprise, kept in the local database (table
 * LOCAL_HISTORY_INFO) so the next inspection of that enterprise starts with them filled in.
 * The callers use the enterprise id as the row id too.
 */
public class LocalHistoryInfo {

    /**
     * Row id; the callers give the enterprise id here.
     */
    private long id;
    /**
     * An int while the row id is a long; an enterprise id of 42 stored in both gives id 42L and
     * enterprise_id 42.
     */
    private int enterprise_id;
    /**
     * The attendant name put back into the form on the next inspection of the same enterprise;
     * null until set.
     */
    private String contacts;
    private String tel;

    public LocalHistoryInfo(long id, int enterprise_id, String contacts, String tel) {
        this.id = id;
        this.enterprise_id = enterprise_id;
        this.contacts = contacts;
        this.tel = tel;
    }

    public LocalHistoryInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
