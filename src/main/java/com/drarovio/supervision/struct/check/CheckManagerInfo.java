/*
 * Carries one inspector's name, filled by property name from a reply; name stays null if the key
 * is absent.
 */
package com.drarovio.supervision.struct.check;

/**
 * An inspector named on a sampling record.
 */
public class CheckManagerInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
