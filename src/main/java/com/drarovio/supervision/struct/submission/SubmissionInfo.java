/*
 * Holds two plain Strings and no logic. equals is not overridden, so two instances compare by
 * reference; compare modules by their name value instead.
 */
package com.drarovio.supervision.struct.submission;

/**
 * A ledger module (报送类型) an enterprise fills in: name is its key, cname the label shown.
 */
public class SubmissionInfo {

    private String name;
    private String cname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
