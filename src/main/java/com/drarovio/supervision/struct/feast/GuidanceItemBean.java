/*
 * Wraps a list of guidance forms, each with an id, a title to show and a url pointing to its
 * template. Unlike GuidanceInfo, GuidanceItemInfo is not Serializable, so passing one through an
 * Intent means copying its fields out first.
 */
package com.drarovio.supervision.struct.feast;

import java.util.List;

/**
 * Reply listing the feast guidance forms; url points to a form's template.
 */
public class GuidanceItemBean {

    private boolean result;
    private String msg;
    private List<GuidanceItemInfo> data;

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

    public List<GuidanceItemInfo> getData() {
        return data;
    }

    public void setData(List<GuidanceItemInfo> data) {
        this.data = data;
    }

    public static class GuidanceItemInfo {

        /**
         * This int defaults to 0, so a missing id cannot be told apart from an id that really is
         * 0.
         */
        private int id;
        private String title;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
