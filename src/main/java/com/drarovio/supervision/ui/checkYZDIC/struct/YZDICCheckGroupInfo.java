/*
 * Pairs a group name with its items; list stays null until set, so code that loops over getList()
 * must allow for that.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

import java.util.List;

/**
 * A group of items of a 扬州 check form.
 */
public class YZDICCheckGroupInfo {

    private String name;
    private List<YZDICCheckChildInfo> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<YZDICCheckChildInfo> getList() {
        return list;
    }

    public void setList(List<YZDICCheckChildInfo> list) {
        this.list = list;
    }
}
