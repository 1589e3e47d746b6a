/*
 * Describes one entry of a main list: a group header, an empty placeholder, or an item with a
 * title, an icon, an optional flag and a MainRouter. Each constructor sets is_group and is_empty
 * to mark which kind it builds, and the setters can change them afterwards.
 */
package com.drarovio.supervision.struct;

import com.drarovio.supervision.common.utils.StringUtil;

public class MainBean {

    private String title;
    private int icon;
    /**
     * -1 means no flag; only the four-argument constructor or setFlag replaces it.
     */
    private int flag = -1;

    private boolean is_group;             //是否显示分组
    private boolean is_empty;             //是否空数据

    private MainRouter cls;

    /**
     * The no-arg constructor builds the empty placeholder: not a group, is_empty true, title null.
     */
    public MainBean() {
        this.is_group = false;
        this.is_empty = true;
    }

    /**
     * The title-only constructor builds a group header.
     */
    public MainBean(String title) {
        this.title = title;
        this.is_group = true;
        this.is_empty = false;
    }

    public MainBean(String title, int icon, int flag, MainRouter cls) {
        this.title = title;
        this.icon  = icon;
        this.flag  = flag;
        this.cls   = cls;
        this.is_group = false;
        this.is_empty = false;
    }

    /**
     * Same as the four-argument item constructor, but flag stays at -1.
     */
    public MainBean(String title, int icon, MainRouter cls) {
        this.title = title;
        this.icon  = icon;
        this.cls   = cls;
        this.is_group = false;
        this.is_empty = false;
    }

    public String getTitle() {
        return StringUtil.getString(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean is_empty() {
        return is_empty;
    }

    public void setIs_empty(boolean is_empty) {
        this.is_empty = is_empty;
    }

    public boolean is_group() {
        return is_group;
    }

    public void setIs_group(boolean is_group) {
        this.is_group = is_group;
    }

    public MainRouter getCls() {
        return cls;
    }

    public void setCls(MainRouter cls) {
        this.cls = cls;
    }
}
