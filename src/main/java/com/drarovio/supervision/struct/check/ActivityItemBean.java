/*
 * Envelope of the activity list reply: result says whether the call succeeded, msg carries the
 * server's text, and data holds the activities, each an id and a title.
 */
package com.drarovio.supervision.struct.check;

import java.util.List;

/**
 * Reply listing the major-event activities (重大活动) an inspection can be filed under.
 */
public class ActivityItemBean {

    private boolean result;
    private String msg;
    /**
     * Null when the reply has no data key; an empty list means there are no activities.
     */
    private List<ActivityItemInfo> data;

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

    public List<ActivityItemInfo> getData() {
        return data;
    }

    public void setData(List<ActivityItemInfo> data) {
        this.data = data;
    }

    public static class ActivityItemInfo {

        /**
         * The id an inspection records when it is filed under this activity; the title is only
         * shown.
         */
        private int id;
        private String title;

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
    }
}
