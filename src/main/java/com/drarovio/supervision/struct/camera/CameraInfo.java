/*
 * Holds one camera from the server; a player reads line to choose between camera_id and url, and
 * only one of the two is used for a given camera.
 */
package com.drarovio.supervision.struct.camera;

/**
 * A camera of an enterprise. line tells which network carries it, and so how it is played:
 * its camera_id on the 移动 platform, or its stream url on the 联通 and 电信 ones.
 */
public class CameraInfo {

    private int id;
    private String name;
    private String line;
    /**
     * Text, and not the same value as the int id above; only cameras on the 移动 line are played
     * through it.
     */
    private String camera_id;
    private String url;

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

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getCamera_id() {
        return camera_id;
    }

    public void setCamera_id(String camera_id) {
        this.camera_id = camera_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
