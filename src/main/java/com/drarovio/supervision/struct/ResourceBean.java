/*
 * Envelope of an upload reply: a result flag, a message and the stored paths, where index i of
 * paths matches the i-th file sent.
 */
package com.drarovio.supervision.struct;

import java.util.List;

/**
 * Reply to an upload: the stored paths of the files, in the order they were sent.
 */
public class ResourceBean {

    /**
     * Check this flag before relying on paths.
     */
    private boolean result;
    private String msg;
    private List<String> paths;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }
}
