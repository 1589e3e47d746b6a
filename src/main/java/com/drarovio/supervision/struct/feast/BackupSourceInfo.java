/*
 * Pairs two String values, Material and Sources, behind plain getters and setters; both stay null
 * until set and are stored exactly as passed.
 */
package com.drarovio.supervision.struct.feast;

public class BackupSourceInfo {

    private String Material;
    private String Sources;

    public String getMaterial() {
        return Material;
    }

    public void setMaterial(String Material) {
        this.Material = Material;
    }

    public String getSources() {
        return Sources;
    }

    public void setSources(String Sources) {
        this.Sources = Sources;
    }
}
