/*
 * Serves both as a local database row and as a result passed back in an Intent, which is why it is
 * Serializable and has only String, int and boolean fields. The full constructor fills every field
 * at once. The empty constructor leaves the ints at 0, the strings null and is_invalid false.
 */
package com.drarovio.supervision.struct.feast;

import java.io.Serializable;

/**
 * A feast chef (乡村厨师), kept in the local database (table CHEF_INFO) and looked up by village.
 * health_certificate holds the date of the chef's health check; is_invalid marks a chef whose
 * check has run out. Handed back to the guidance screen in an Intent.
 */
public class ChefInfo implements Serializable {

    private int id;
    private String name;
    private String phone;
    private int village_id;
    private String village_name;
    private String health_certificate;
    private boolean is_invalid;

    /**
     * The arguments follow the field order. id and village_id are both ints and four of the
     * arguments are Strings, so swapping two arguments of the same type still compiles and
     * silently stores the wrong data.
     */
    public ChefInfo(int id, String name, String phone, int village_id, String village_name, String health_certificate, boolean is_invalid) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.village_id = village_id;
        this.village_name = village_name;
        this.health_certificate = health_certificate;
        this.is_invalid = is_invalid;
    }

    /**
     * Leaves every field at its default so the object can be filled through its setters.
     */
    public ChefInfo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getVillage_id() {
        return village_id;
    }

    public void setVillage_id(int village_id) {
        this.village_id = village_id;
    }

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }

    public String getHealth_certificate() {
        return health_certificate;
    }

    public void setHealth_certificate(String health_certificate) {
        this.health_certificate = health_certificate;
    }

    public boolean isIs_invalid() {
        return is_invalid;
    }

    public void setIs_invalid(boolean is_invalid) {
        this.is_invalid = is_invalid;
    }
}
