/*
 * Joins a form's item groups with its extra-field definitions. It only holds the two references,
 * each null until set, and copies or checks nothing.
 */
package com.drarovio.supervision.struct.supervise;

import java.util.List;

/**
 * A supervision form template (the JSON behind a check item's url): groups of items and the
 * extra fields asked for with them.
 */
public class SuperviseFormBean {

    private List<SuperviseItemBean> fields;
    /**
     * extras is null until set, so callers that reach into getExtras().getList() need a null check
     * first.
     */
    private SuperviseExtraBean extras;

    public List<SuperviseItemBean> getFields() {
        return fields;
    }

    public void setFields(List<SuperviseItemBean> fields) {
        this.fields = fields;
    }

    public SuperviseExtraBean getExtras() {
        return extras;
    }

    public void setExtras(SuperviseExtraBean extras) {
        this.extras = extras;
    }
}
