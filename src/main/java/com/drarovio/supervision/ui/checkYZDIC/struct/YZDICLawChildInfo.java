/*
 * Holds a punishment clause as a long id and its text; YZDICLawGroupInfo lists these in
 * punishment_beans.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

/**
 * A punishment clause under a law article.
 */
public class YZDICLawChildInfo {

    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
