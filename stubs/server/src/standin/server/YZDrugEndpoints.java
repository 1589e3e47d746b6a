// Stand-in for the supervision server that can't be had: the YangZhou drug and instrument checks (SupervisionYZDrug/*) —
// saving a check (supervision_yz_json) as a record in the shape of YZDICCheckHistoryInfo (table SupervisionYZDrug), the
// records with their filters, a record by id, the punishment result, the review of an enterprise's rectification feedback;
// and the credit ratings: the rating levels (table YZDrugCreditLevel), the rating forms (CheckTable rows whose list is
// yz_drug_credit_rating_list), saving a rating (table YZDrugCreditRating) and its records. The check forms themselves
// are the Supervision/<sector>_list tables of InspectionEndpoints; the law list is the generic Legislation table.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class YZDrugEndpoints implements StandInServer.Area {

    static final String RECORDS = "SupervisionYZDrug";
    static final String CREDIT_LEVELS = "YZDrugCreditLevel";
    static final String CREDIT_RATINGS = "YZDrugCreditRating";
    static final String CREDIT_FORMS = "yz_drug_credit_rating_list";

    /** Status of a check: passed, rectification ordered, failed, the enterprise has sent its rectification feedback. */
    static final int STATUS_PASSED = 0;
    static final int STATUS_TO_RECTIFY = 10;
    static final int STATUS_FAILED = 20;
    static final int STATUS_FEEDBACK = 30;

    /** Review of the feedback (dictionary review_status_flag): waiting, checked again, not passed, passed. */
    static final int REVIEW_WAITING = 1;
    static final int REVIEW_CHECKED_AGAIN = 2;
    static final int REVIEW_REJECTED = 3;
    static final int REVIEW_PASSED = 4;

    @Override
    public void register(StandInServer server) {
        server.on("SupervisionYZDrug/yz_drug_save", this::save);
        server.on("SupervisionYZDrug/yz_drug_historic_records", request -> records(request, request.server.table(RECORDS)));
        server.on("SupervisionYZDrug/yz_drug_historic", this::record);
        server.on("SupervisionYZDrug/yz_drug_save_punishment_result", this::punishment);
        server.on("SupervisionYZDrug/yz_drug_audit_feedback", this::auditFeedback);
        server.on("SupervisionYZDrug/yz_drug_credit_rating", this::creditLevels);
        server.on("SupervisionYZDrug/yz_drug_credit_rating_list", this::creditForms);
        server.on("SupervisionYZDrug/yz_drug_credit_rating_save", this::saveCreditRating);
        server.on("SupervisionYZDrug/yz_drug_credit_rating_historic", request -> records(request, request.server.table(CREDIT_RATINGS)));
    }

    // ----- checks -----

    /**
     * Saves supervision_yz_json {supervision_id, parent_id, managers[{manager_id, position}], attachments[], sign_url,
     * result{enterprise_id, start_time, end_time, lng, lat, content, result, attendant, phone, is_rectification,
     * is_punishment, date_limit, dealing, exam_type, basis, comments, key_items, common_items, missing_items, bad_items,
     * percent, key_percent, bad_percent, details[{content_item, code, result, remark, is_bad, is_key, photos[],
     * punishment_id, punishment_content}]}}. A re-check (parent_id) marks its parent as checked again.
     */
    private Reply save(Request request) {
        JSONObject json = request.json("supervision_yz_json");
        if (json == null || !(json.get("result") instanceof JSONObject)) {
            return Reply.fail(1, "检查数据格式不正确，请检查填写的内容");
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject row = newRecord(request, json, result);
        if (row == null) {
            return Reply.fail(1, "检查表或被检单位不存在");
        }
        if (isEmpty(json.getString("sign_url"))) {
            return Reply.fail(1, "缺少被检单位签名");
        }
        JSONObject parent = null;
        if (!isEmpty(json.getString("parent_id"))) {
            parent = Generic.byField(request.server.table(RECORDS), "id", json.getString("parent_id"));
            if (parent == null) {
                return Reply.fail(1, "原检查记录不存在");
            }
        }
        for (String field : List.of("attendant", "phone", "content", "result", "date_limit", "dealing", "exam_type", "basis",
                "comments", "percent", "key_percent", "bad_percent", "lng", "lat", "end_time")) {
            row.put(field, result.getString(field));
        }
        for (String field : List.of("key_items", "common_items", "missing_items", "bad_items")) {
            row.put(field, result.getIntValue(field));
        }
        boolean rectification = result.getBooleanValue("is_rectification");
        row.put("is_rectification", rectification);
        row.put("is_punishment", result.getBooleanValue("is_punishment"));
        row.put("sign_url", json.getString("sign_url"));
        boolean failed = result.getString("result") != null && result.getString("result").contains("未通过");
        setStatus(row, rectification ? STATUS_TO_RECTIFY : failed ? STATUS_FAILED : STATUS_PASSED,
                rectification ? "待整改" : failed ? "未通过" : "合格");
        row.put("review_status_flag", 0);
        row.put("review_status", "");

        int nextDetailId = nextDetailId(request.server.table(RECORDS));
        JSONArray details = new JSONArray();
        JSONArray attachments = new JSONArray();
        JSONArray sent = result.getJSONArray("details");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject item = sent.getJSONObject(i);
            JSONObject detail = new JSONObject(true);
            detail.put("id", nextDetailId++);
            detail.put("content_item", item.getString("content_item"));
            detail.put("code", item.getIntValue("code"));
            detail.put("result", item.getString("result"));
            detail.put("remark", item.getString("remark"));
            detail.put("is_extra", false);
            detail.put("is_bad", item.getBooleanValue("is_bad"));
            detail.put("is_key", item.getBooleanValue("is_key"));
            detail.put("status", rectification ? "待整改" : "");
            detail.put("punishment_id", item.getString("punishment_id"));
            detail.put("punishment_content", item.getString("punishment_content"));
            JSONArray photos = item.getJSONArray("photos");
            for (int j = 0; photos != null && j < photos.size(); j++) {
                detail.putIfAbsent("photo", photos.getString(j));
                attachments.add(attachment(photos.getString(j), detail.getString("id"), null));
            }
            details.add(detail);
        }
        JSONArray files = json.getJSONArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            attachments.add(attachment(files.getString(i), null, null));
        }
        row.put("supervision_result_detail_beans", details);
        row.put("supervision_result_attachment_beans", attachments);
        row.put("supervision_result_detail_feedback_beans", new JSONArray());
        row.put("supervision_result_review_beans", new JSONArray());
        if (parent != null) {
            row.put("parent_id", parent.getIntValue("id"));
            parent.put("review_status_flag", REVIEW_CHECKED_AGAIN);
            parent.put("review_status", "已再次检查");
        }
        request.server.table(RECORDS).add(0, row);
        return Reply.ok("提交成功", row.get("id"));
    }

    /** The records (YZDICCheckHistoryInfo), newest first: an enterprise's, or filtered by sector, names, bureau, format, rectification and review. */
    private Reply records(Request request, List<JSONObject> table) {
        String supervisors = request.param("supervisors");
        request.params.remove("supervisors");
        for (String all : List.of("enterprise_type", "review_status_flag")) {
            if ("-1".equals(request.param(all))) {
                request.params.remove(all);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table) {
            if (supervisors == null || supervisors.isEmpty() || String.valueOf(row.getString("supervisors")).contains(supervisors)) {
                rows.add(row);
            }
        }
        return Generic.list(request, rows);
    }

    /** One record by result_id, as it is now. */
    private Reply record(Request request) {
        JSONObject row = Generic.byField(request.server.table(RECORDS), "id", request.param("result_id"));
        return row == null ? Reply.fail(1, "记录不存在") : Reply.ok(row);
    }

    /** The punishment a record came to: punishment_result, by the user, now. */
    private Reply punishment(Request request) {
        JSONObject row = Generic.byField(request.server.table(RECORDS), "id", request.param("supervision_result_id"));
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (!request.has("punishment_result")) {
            return Reply.fail(1, "请填写处罚结果");
        }
        row.put("punishment_result", request.param("punishment_result"));
        row.put("punishment_manager", request.user.getString("name"));
        row.put("punishment_time", StandInServer.now());
        return Reply.ok("保存成功", row.get("id"));
    }

    /**
     * Reviews the enterprise's rectification feedback of a record waiting for it: is_pass with review_json
     * {supervision_result_id, reviews[{result_detail_id, content, attachments[]}]} passes it and keeps the reviews;
     * otherwise it is not passed, and the record waits for a re-check.
     */
    private Reply auditFeedback(Request request) {
        JSONObject row = Generic.byField(request.server.table(RECORDS), "id", request.param("supervision_result_id"));
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (row.getIntValue("status_flag") != STATUS_FEEDBACK || row.getIntValue("review_status_flag") != REVIEW_WAITING) {
            return Reply.fail(1, "该记录没有待复核的整改反馈");
        }
        boolean pass = "true".equals(request.param("is_pass")) || "1".equals(request.param("is_pass"));
        if (pass) {
            JSONObject review = request.json("review_json");
            if (review == null || review.getJSONArray("reviews") == null) {
                return Reply.fail(1, "复核意见格式不正确");
            }
            JSONArray beans = row.getJSONArray("supervision_result_review_beans");
            JSONArray reviews = review.getJSONArray("reviews");
            for (int i = 0; i < reviews.size(); i++) {
                JSONObject entry = reviews.getJSONObject(i);
                JSONObject bean = new JSONObject(true);
                bean.put("id", beans.size() + 1);
                bean.put("content", entry.getString("content"));
                bean.put("supervision_Result_id", row.getIntValue("id"));
                bean.put("supervision_result_detail_id", entry.getIntValue("result_detail_id"));
                bean.put("reviewer", request.user.getString("name"));
                bean.put("log_time", StandInServer.now());
                beans.add(bean);
            }
        }
        row.put("review_status_flag", pass ? REVIEW_PASSED : REVIEW_REJECTED);
        row.put("review_status", pass ? "复核通过" : "复核未通过");
        row.put("review_time", StandInServer.now());
        return Reply.ok(pass ? "复核通过" : "复核未通过，请再次检查", row.get("id"));
    }

    // ----- credit ratings -----

    /** YZDICCheckCreditRatingInfo[]: the rating levels of a sector (enterprise_type), ordered by sort. */
    private Reply creditLevels(Request request) {
        List<JSONObject> levels = new ArrayList<>();
        for (JSONObject level : request.server.table(CREDIT_LEVELS)) {
            if (!request.has("enterprise_type") || request.param("enterprise_type").equals(level.getString("enterprise_type_flag"))) {
                levels.add(level);
            }
        }
        levels.sort((a, b) -> Integer.compare(a.getIntValue("sort"), b.getIntValue("sort")));
        return Reply.ok(levels);
    }

    /** CheckItemBean: the rating forms of a sector. */
    private Reply creditForms(Request request) {
        List<JSONObject> forms = new ArrayList<>();
        for (JSONObject table : request.server.table("CheckTable")) {
            if (CREDIT_FORMS.equals(table.getString("list")) && (!request.has("enterprise_type")
                    || request.param("enterprise_type").equals(table.getString("enterprise_type_flag")))) {
                forms.add(table);
            }
        }
        return Reply.list(forms.size(), forms);
    }

    /**
     * Saves supervision_json {supervision_id, managers[], attachments[], result{enterprise_id, start_time, end_time, lng,
     * lat, content, result (the level's name), details[{code, result, content_item, remark}], remark (the level's id)}}.
     * The level must be one of the enterprise's sector.
     */
    private Reply saveCreditRating(Request request) {
        JSONObject json = request.json("supervision_json");
        if (json == null || !(json.get("result") instanceof JSONObject)) {
            return Reply.fail(1, "评定数据格式不正确");
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject row = newRecord(request, json, result);
        if (row == null) {
            return Reply.fail(1, "评定表或被评单位不存在");
        }
        JSONObject level = Generic.byField(request.server.table(CREDIT_LEVELS), "id", result.getString("remark"));
        if (level == null || level.getIntValue("enterprise_type_flag") != row.getIntValue("enterprise_type")) {
            return Reply.fail(1, "未评定出信用等级");
        }
        row.put("content", result.getString("content"));
        row.put("result", level.getString("name"));
        row.put("credit_level_id", level.getIntValue("id"));
        row.put("is_rectification", false);
        setStatus(row, STATUS_PASSED, level.getString("name"));
        int nextDetailId = nextDetailId(request.server.table(CREDIT_RATINGS));
        JSONArray details = new JSONArray();
        JSONArray sent = result.getJSONArray("details");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject item = sent.getJSONObject(i);
            JSONObject detail = new JSONObject(true);
            detail.put("id", nextDetailId++);
            detail.put("content_item", item.getString("content_item"));
            detail.put("code", item.getIntValue("code"));
            detail.put("result", item.getString("result"));
            detail.put("remark", item.getString("remark"));
            detail.put("is_extra", false);
            details.add(detail);
        }
        row.put("supervision_result_detail_beans", details);
        row.put("supervision_result_attachment_beans", new JSONArray());
        row.put("supervision_result_detail_feedback_beans", new JSONArray());
        row.put("supervision_result_review_beans", new JSONArray());
        request.server.table(CREDIT_RATINGS).add(0, row);
        return Reply.ok("评定成功", row.get("id"));
    }

    // ----- helpers -----

    /**
     * A new record of the check table supervision_id for result.enterprise_id, with its inspectors (the user first),
     * or null when the table or the enterprise does not exist. Its id is new in the table the record goes to.
     */
    private static JSONObject newRecord(Request request, JSONObject json, JSONObject result) {
        JSONObject table = Generic.byField(request.server.table("CheckTable"), "id", json.getString("supervision_id"));
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", result.getString("enterprise_id"));
        if (table == null || enterprise == null) {
            return null;
        }
        boolean credit = CREDIT_FORMS.equals(table.getString("list"));
        int id = 0;
        for (JSONObject existing : request.server.table(credit ? CREDIT_RATINGS : RECORDS)) {
            id = Math.max(id, existing.getIntValue("id"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", id + 1);
        row.put("supervision_id", table.getIntValue("id"));
        row.put("supervision_type", table.getIntValue("type"));
        row.put("supervision_title", table.getString("title"));
        row.put("enterprise_id", enterprise.getIntValue("id"));
        row.put("enterprise_name", enterprise.getString("enterprise_name"));
        row.put("enterprise_type", enterprise.getIntValue("enterprise_type_flag"));
        row.put("license", enterprise.getString("license"));
        row.put("sub_bureau_id", enterprise.get("sub_bureau_id"));
        row.put("business_format", enterprise.getString("main_kind_remark"));
        row.put("start_time", result.getString("start_time"));
        row.put("attendant", result.getString("attendant"));
        row.put("phone", result.getString("phone"));

        InspectionEndpoints.putManagers(request, row, json);
        row.put("create_time", StandInServer.now());
        return row;
    }

    private static void setStatus(JSONObject row, int flag, String text) {
        row.put("status_flag", flag);
        row.put("status", text);
    }

    private static int nextDetailId(List<JSONObject> table) {
        int next = 1;
        for (JSONObject other : table) {
            JSONArray details = other.getJSONArray("supervision_result_detail_beans");
            for (int i = 0; details != null && i < details.size(); i++) {
                next = Math.max(next, details.getJSONObject(i).getIntValue("id") + 1);
            }
        }
        return next;
    }

    private static JSONObject attachment(String url, String detailId, String feedbackId) {
        JSONObject file = new JSONObject(true);
        file.put("file_url", url);
        file.put("supervision_result_detail_id", detailId);
        file.put("supervision_result_detail_feedback_id", feedbackId);
        return file;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
