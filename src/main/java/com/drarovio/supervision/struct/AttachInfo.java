/*
 * Pairs a label with a file URL, both set in the constructor and changeable through setters;
 * neither value is checked, so null or empty strings pass through unchanged.
 */
package com.drarovio.supervision.struct;

/**
 * One attachment shown in an image strip: a label saying what the file is (for example
 * "健康证") and the URL of the file.
 */
public class AttachInfo {

    private String file_type;
    private String file_url;

    public AttachInfo(String file_type, String file_url) {
        this.file_type = file_type;
        this.file_url = file_url;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
