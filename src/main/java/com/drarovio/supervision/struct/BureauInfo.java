/*
 * Holds one bureau row from the server for the menus as a plain holder with no checks, so rows
 * form a tree only where a parent_id matches another row's id, and statistic is only carried,
 * never computed here.
 */
package com.drarovio.supervision.struct;

/**
 * A sub-bureau (or camera area) in the menus. parent_id links a bureau to the one above it;
 * statistic is the count the server adds for the statistics menus, as text.
 */
public class BureauInfo {

    private int id;
    private String name;
    /**
     * Text while id is an int, so matching a child to its parent needs a conversion: a parent with
     * id 3 matches a child whose parent_id equals String.valueOf(3), that is "3".
     */
    private String parent_id;
    private int extend;
    private String statistic;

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

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public int getExtend() {
        return extend;
    }

    public void setExtend(int extend) {
        this.extend = extend;
    }

    public String getStatistic() {
        return statistic;
    }

    public void setStatistic(String statistic) {
        this.statistic = statistic;
    }
}
