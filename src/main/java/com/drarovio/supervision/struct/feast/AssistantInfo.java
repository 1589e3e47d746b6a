/*
 * Holds an assistant's name and phone, with the village given only by name and not by id. The
 * record can therefore be shown, but it cannot be joined to an AreaInfo by id.
 */
package com.drarovio.supervision.struct.feast;

/**
 * A feast assistant (协管员) of a village.
 */
public class AssistantInfo {

    private String name;
    private String phone;
    private String village_name;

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

    public String getVillage_name() {
        return village_name;
    }

    public void setVillage_name(String village_name) {
        this.village_name = village_name;
    }
}
