/*
 * Holds one node of the area tree used in the feast menus, linked upward by parent_id. The class
 * keeps no list of children, so the tree can only be rebuilt by matching each parent_id to an id.
 */
package com.drarovio.supervision.struct.feast;

/**
 * A district, town or village in the feast menus, with how many chefs and assistants (协管员)
 * are registered there.
 */
public class AreaInfo {

    private int id;
    private String name;
    /**
     * The counts are ints that default to 0 when absent, so a missing count and a real zero look
     * the same.
     */
    private int chef_count;
    private int assistant_count;
    private int parent_id;          //上级区域id（区的上级是市，镇的上级是区，村的上级是镇）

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

    public int getChef_count() {
        return chef_count;
    }

    public void setChef_count(int chef_count) {
        this.chef_count = chef_count;
    }

    public int getAssistant_count() {
        return assistant_count;
    }

    public void setAssistant_count(int assistant_count) {
        this.assistant_count = assistant_count;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }
}
