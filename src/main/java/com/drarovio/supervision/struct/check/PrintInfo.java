/*
 * Pairs a printable document's title with its file URL; both are plain strings set from a reply
 * and are null if the key is absent.
 */
package com.drarovio.supervision.struct.check;

/**
 * A printable document: its title and the URL of the file.
 */
public class PrintInfo {

    private String title;
    private String file_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
