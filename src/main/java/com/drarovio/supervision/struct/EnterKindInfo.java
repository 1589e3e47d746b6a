/*
 * Carries one business kind, either filled by the JSON reader through the no-argument constructor
 * and setters or built directly for rows made on the device; nothing here checks that level and
 * category_flag agree.
 */
package com.drarovio.supervision.struct;

/**
 * A business kind (业态) in the menus. level 1 marks a top kind, whose category_flag groups the
 * level-2 kinds under it; statistic is the count the server adds, as text.
 */
public class EnterKindInfo {

    private int id;
    private String name;
    private String statistic;
    private int category_flag;
    private int level;

    /**
     * Used by JSON parsing; every field stays 0 or null until its setter runs.
     */
    public EnterKindInfo() {
    }

    /**
     * Builds an entry made on the device, such as the "all" row put on top of a list.
     */
    public EnterKindInfo(String name, String statistic, int category_flag, int level) {
        this.name = name;
        this.statistic = statistic;
        this.category_flag = category_flag;
        this.level = level;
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

    public String getStatistic() {
        return statistic;
    }

    public void setStatistic(String statistic) {
        this.statistic = statistic;
    }

    public int getCategory_flag() {
        return category_flag;
    }

    public void setCategory_flag(int category_flag) {
        this.category_flag = category_flag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
