/*
 * Holds one law database entry: a long id, its content text, and the id, title, content and int
 * type of the catalogue it belongs to, with plain getters and setters for each.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

public class YZDICLawDatabaseInfo {

    /**
     * The id is a long while catalogue_id is an int, so the two ids cannot be swapped without a
     * cast.
     */
    private long id;
    private String content;
    private int catalogue_id;
    private String catalogue_title;
    private String catalogue_content;
    private int catalogue_type;

    /**
     * Sets all six fields at once. The no-arg constructor below leaves the Strings null and the
     * numbers 0 until each setter runs.
     */
    public YZDICLawDatabaseInfo(long id, String content, int catalogue_id, String catalogue_title, String catalogue_content, int catalogue_type) {
        this.id = id;
        this.content = content;
        this.catalogue_id = catalogue_id;
        this.catalogue_title = catalogue_title;
        this.catalogue_content = catalogue_content;
        this.catalogue_type = catalogue_type;
    }

    public YZDICLawDatabaseInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCatalogue_id() {
        return catalogue_id;
    }

    public void setCatalogue_id(int catalogue_id) {
        this.catalogue_id = catalogue_id;
    }

    public String getCatalogue_title() {
        return catalogue_title;
    }

    public void setCatalogue_title(String catalogue_title) {
        this.catalogue_title = catalogue_title;
    }

    public String getCatalogue_content() {
        return catalogue_content;
    }

    public void setCatalogue_content(String catalogue_content) {
        this.catalogue_content = catalogue_content;
    }

    public int getCatalogue_type() {
        return catalogue_type;
    }

    public void setCatalogue_type(int catalogue_type) {
        this.catalogue_type = catalogue_type;
    }
}
