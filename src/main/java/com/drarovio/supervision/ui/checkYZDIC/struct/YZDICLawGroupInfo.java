/*
 * Holds one law article with an int id, its title and text, a catalogue_type number and the
 * punishment clauses that fall under it. The clause list is null until set and is not copied.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

import java.util.List;

/**
 * A law article (catalogue entry) with the punishment clauses under it.
 */
public class YZDICLawGroupInfo {

    private int id;
    private String title;
    private String content;
    /**
     * catalogue_type is kept as the raw int and is not interpreted in this class.
     */
    private int catalogue_type;
    /**
     * Clause ids are long while the article id is an int, so the two are not interchangeable.
     */
    private List<YZDICLawChildInfo> punishment_beans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCatalogue_type() {
        return catalogue_type;
    }

    public void setCatalogue_type(int catalogue_type) {
        this.catalogue_type = catalogue_type;
    }

    public List<YZDICLawChildInfo> getPunishment_beans() {
        return punishment_beans;
    }

    public void setPunishment_beans(List<YZDICLawChildInfo> punishment_beans) {
        this.punishment_beans = punishment_beans;
    }
}
