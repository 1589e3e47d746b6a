/*
 * Holds one photo link of an inspection result as the server sends it; it has the same fields as
 * RectificationBean.AttachmentInfo and CheckHistoryInfo.AttachmentInfo, so one JSON object fits
 * any of them.
 */
package com.drarovio.supervision.struct.check;

/**
 * A photo of an inspection result. The detail id and feedback id tell whether it belongs to a
 * check item (detail id only), to a feedback (both) or to the whole result (neither); both
 * arrive as text.
 */
public class CheckAttachmentInfo {

    private String file_url;
    /**
     * Text, so matching it to an int item id needs a conversion, for example "7" against
     * String.valueOf(7).
     */
    private String supervision_result_detail_id;
    private String supervision_result_detail_feedback_id;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getSupervision_result_detail_id() {
        return supervision_result_detail_id;
    }

    public void setSupervision_result_detail_id(String supervision_result_detail_id) {
        this.supervision_result_detail_id = supervision_result_detail_id;
    }

    public String getSupervision_result_detail_feedback_id() {
        return supervision_result_detail_feedback_id;
    }

    public void setSupervision_result_detail_feedback_id(String supervision_result_detail_feedback_id) {
        this.supervision_result_detail_feedback_id = supervision_result_detail_feedback_id;
    }
}
