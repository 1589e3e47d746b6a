/*
 * Both title and value are Strings, so numbers and dates arrive as text and must be parsed by
 * whatever code needs them in another form.
 */
package com.drarovio.supervision.struct.submission.circulation;

/**
 * One module-specific field of a CirculationCommonBean: its label and value.
 */
public class ExtListBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
