/*
 * Pairs an Activity class with the int extra a home-grid entry starts it with; a caller reads
 * getCls and getType to build the launch.
 */
package com.drarovio.supervision.struct;

/**
 * Where a home-grid entry leads: the Activity to start and the "type" extra handed to it.
 * Routers built without a type hand on 0.
 */
public class MainRouter {

    private Class<?> cls;
    private int type;

    public MainRouter(Class<?> cls) {
        this.cls = cls;
    }

    /**
     * Use this constructor when the target needs a non-zero type.
     */
    public MainRouter(Class<?> cls, int type) {
        this.cls = cls;
        this.type = type;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
