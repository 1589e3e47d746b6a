/*
 * Top level of a check form template: fields lists the item groups in order and missing lists the
 * missing-item choices. Both stay null until set, and neither list is copied on get or set.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

import java.util.List;

/**
 * A 扬州 check form template: groups of items and the missing-item choices.
 */
public class YZDICCheckResp {

    private List<YZDICCheckGroupInfo> fields;
    private List<YZDICCheckMissingInfo> missing;

    public List<YZDICCheckGroupInfo> getFields() {
        return fields;
    }

    public void setFields(List<YZDICCheckGroupInfo> fields) {
        this.fields = fields;
    }

    public List<YZDICCheckMissingInfo> getMissing() {
        return missing;
    }

    public void setMissing(List<YZDICCheckMissingInfo> missing) {
        this.missing = missing;
    }
}
