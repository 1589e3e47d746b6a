/*
 * Holds a format code, a count kept as text, a list of strings and a clickable flag. The holder is
 * built through one of three constructors or filled through its setters.
 */
package com.drarovio.supervision.struct.warning;

import java.util.ArrayList;

public class WSCommonInfo {

    private int format;

    private String count;

    private ArrayList<String> list;

    private boolean clickable;

    /**
     * Leaves format at 0, count and list null, and clickable false, for callers that fill the
     * object through setters.
     */
    public WSCommonInfo() {

    }

    /**
     * This form leaves clickable at its default value of false.
     */
    public WSCommonInfo(int format, String count, ArrayList<String> list) {
        this.format = format;
        this.count = count;
        this.list = list;
    }

    /**
     * The only constructor that sets clickable. The list is stored by reference.
     */
    public WSCommonInfo(int format, String count, ArrayList<String> list, boolean clickable) {
        this.format = format;
        this.count = count;
        this.list = list;
        this.clickable = clickable;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
