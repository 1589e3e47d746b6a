// Stand-in for the supervision server that can't be had: the inspection endpoints — the check tables of every sector
// (Supervision/<sector>_list from table CheckTable, each row with the url of a form template served under
// /Uploads/Template/; PickerEndpoints finds the enterprises of a check table's sector), saving a supervision result
// (the whole supervision_json is kept, and the reply names the documents to print, written as HTML pages under
// /Uploads/Print/), its records with their filters, abnormal sign, send back, rectify-confirm and reprint; drug
// sampling save and records.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class InspectionEndpoints implements StandInServer.Area {

    /** Status of a supervision result: no problem found, problems to rectify, enterprise feedback, sent back or marked abnormal, rectified. */
    static final int STATUS_PASSED = 0;
    static final int STATUS_TO_RECTIFY = 10;
    static final int STATUS_FEEDBACK = 20;
    static final int STATUS_RETURNED_OR_ABNORMAL = 30;
    static final int STATUS_RECTIFIED = 40;

    @Override
    public void register(StandInServer server) {
        server.on("Supervision/*", InspectionEndpoints::checkTables);
        server.on("SupervisionResult/save", this::save);
        server.on("SupervisionResult/historic_recordsx", request -> records(request, false));
        server.on("SupervisionResult/quantization_historic_records", request -> records(request, true));
        server.on("SupervisionResult/abnormal_sign", this::abnormalSign);
        server.on("SupervisionResult/send_back", this::sendBack);
        server.on("SupervisionResult/rectify_confirm", this::rectifyConfirm);
        server.on("SupervisionResult/reprint", this::reprint);
        server.on("SamplingInspectionDrug/save", this::saveDrugSampling);
        server.on("SamplingInspectionDrug/list", this::drugSamplings);
    }

    // ----- check tables -----

    /**
     * CheckItemBean: the check tables (table "CheckTable") whose "list" names this action, a row with "flavor" only to
     * that build (the system property flavor, default haidong); other actions are generic. The risk grading tables are
     * listed the same way.
     */
    static Reply checkTables(Request request) {
        if (!request.action.endsWith("_list")) {
            return Generic.handle(request);
        }
        List<JSONObject> tables = new ArrayList<>();
        for (JSONObject table : request.server.table("CheckTable")) {
            String flavor = table.getString("flavor");
            if (request.action.equals(table.getString("list")) && (flavor == null || flavor.equals(System.getProperty("flavor", "haidong")))) {
                tables.add(table);
            }
        }
        return Reply.list(tables.size(), tables);
    }

    // ----- supervision results -----

    /**
     * Saves supervision_json {supervision_id, managers[{manager_id, position}], result{enterprise_id, start_time, end_time,
     * lng, lat, content, result, attendant, phone, is_rectification, details[], remark}, attachments[]} as a row in the shape
     * the records list shows (CheckHistoryInfo), and answers with the documents to print [{title, file_url}].
     */
    Reply save(Request request) throws IOException {
        JSONObject json = request.json("supervision_json");
        if (json == null || !(json.get("result") instanceof JSONObject)) {
            return Reply.fail(1, "检查数据格式不正确，请检查填写的内容");
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject table = Generic.byField(request.server.table("CheckTable"), "id", json.getString("supervision_id"));
        if (table == null) {
            return Reply.fail(1, "检查项目不存在");
        }
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", result.getString("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "被检单位不存在");
        }

        JSONObject row = Generic.insert(request, "SupervisionResult");
        row.put("supervision_title", table.getString("title"));
        row.put("supervision_type", table.getIntValue("type"));
        row.put("is_quantization", table.getString("list").contains("quantization"));
        row.put("main_kind", enterprise.get("main_kind_flag"));
        if (request.has("result")) {
            row.put("workshop_result", request.param("result")); // the legacy workshop form sends its verdict apart
        }
        row.put("result", result.getString("result"));

        putManagers(request, row, json);

        int nextDetailId = 1;
        for (JSONObject other : request.server.table("SupervisionResult")) {
            JSONArray details = other.getJSONArray("supervision_result_detail_beans");
            for (int i = 0; details != null && i < details.size(); i++) {
                nextDetailId = Math.max(nextDetailId, details.getJSONObject(i).getIntValue("id") + 1);
            }
        }
        List<JSONObject> details = new ArrayList<>();
        List<JSONObject> attachments = new ArrayList<>();
        JSONArray sent = result.getJSONArray("details");
        boolean problems = false;
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject item = sent.getJSONObject(i);
            JSONObject detail = new JSONObject(true);
            detail.put("id", nextDetailId++);
            detail.put("code", item.get("code"));
            boolean extra = item.getBooleanValue("is_extra");
            // The extra fields are kept as the JSON text of their list, which the records list reads back.
            detail.put("result", item.containsKey("extra") ? item.getJSONArray("extra").toJSONString() : item.getString("result"));
            detail.put("content_item", item.getString("content_item"));
            detail.put("remark", item.getString("remark"));
            detail.put("is_extra", extra);
            detail.put("supervision_result_detail_feedback_beans", new JSONArray());
            details.add(detail);
            problems |= !extra;
            JSONArray photos = item.getJSONArray("photos");
            for (int j = 0; photos != null && j < photos.size(); j++) {
                JSONObject photo = new JSONObject(true);
                photo.put("file_url", photos.getString(j));
                photo.put("supervision_result_detail_id", detail.getString("id"));
                attachments.add(photo);
            }
        }
        JSONArray files = json.getJSONArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject file = new JSONObject(true);
            file.put("file_url", files.getString(i));
            attachments.add(file);
        }
        row.put("supervision_result_detail_beans", details);
        row.put("supervision_result_attachment_beans", attachments);
        row.put("supervision_result_detail_feedback_beans", new JSONArray());
        boolean quantization = row.getBooleanValue("is_quantization");
        row.put("status_flag", problems && !quantization ? STATUS_TO_RECTIFY : STATUS_PASSED);
        row.put("status", problems && !quantization ? "待整改" : quantization ? result.getString("result") : "合格");
        return Reply.ok("保存成功", documents(request.server, row));
    }

    /** The records (CheckHistoryInfo): quantization gradings or the other checks; supervisors matches by name. */
    private Reply records(Request request, boolean quantization) {
        String supervisors = request.param("supervisors");
        request.params.remove("supervisors");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.table()) {
            // risk gradings (RiskRatingEndpoints) have their own records
            boolean kind = row.getBooleanValue("is_quantization") == quantization && !row.containsKey("risk_rating_type");
            if (kind && contains(row.getString("supervisors"), supervisors)) {
                rows.add(row);
            }
        }
        return Generic.list(request, rows);
    }

    /** Marks a result abnormal: the signer is the user, explain says why. */
    private Reply abnormalSign(Request request) {
        JSONObject row = Generic.find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (!request.has("explain")) {
            return Reply.fail(1, "请填写异常说明");
        }
        row.put("status_flag", STATUS_RETURNED_OR_ABNORMAL);
        row.put("status", "异常");
        row.put("sign", request.user.getString("name"));
        row.put("explain", request.param("explain"));
        row.put("abnormal_sign_time", StandInServer.now());
        return Reply.ok("标记成功", row.get("id"));
    }

    /** Sends the enterprise's rectification feedback back. */
    private Reply sendBack(Request request) {
        JSONObject row = Generic.find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        row.put("status_flag", STATUS_RETURNED_OR_ABNORMAL);
        row.put("status", "已退回");
        row.put("send_back_time", StandInServer.now());
        return Reply.ok("退回成功", row.get("id"));
    }

    /** Confirms the rectification of a result that found problems. */
    private Reply rectifyConfirm(Request request) {
        JSONObject row = Generic.find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (row.getIntValue("status_flag") == STATUS_PASSED) {
            return Reply.fail(1, "该检查未发现问题，无需整改复核");
        }
        if (row.getIntValue("status_flag") == STATUS_RECTIFIED) {
            return Reply.fail(1, "该检查已整改复核");
        }
        row.put("status_flag", STATUS_RECTIFIED);
        row.put("status", "已整改");
        row.put("rectify_confirm_time", StandInServer.now());
        row.put("rectify_confirm_manager", request.user.getString("name"));
        return Reply.ok("整改复核成功", row.get("id"));
    }

    /** PrintInfo[]: the documents of a saved result, written again from its current state. */
    private Reply reprint(Request request) throws IOException {
        JSONObject row = Generic.find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        return Reply.ok(documents(request.server, row));
    }

    /** The inspection record, and for a result with problems the rectification order, as HTML pages under /Uploads/Print/{id}/. */
    static JSONArray documents(StandInServer server, JSONObject row) throws IOException {
        String id = row.getString("id");
        Path folder = Files.createDirectories(server.uploadDir().resolve("Print").resolve(id));
        StringBuilder items = new StringBuilder();
        JSONArray details = row.getJSONArray("supervision_result_detail_beans");
        int problems = 0;
        for (int i = 0; details != null && i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            if (!detail.getBooleanValue("is_extra")) {
                problems++;
                String remark = detail.getString("remark");
                items.append("<li>").append(escape(detail.getString("content_item"))).append("：")
                        .append(escape(detail.getString("result")))
                        .append(remark == null || remark.isEmpty() ? "" : "（备注：" + escape(remark) + "）").append("</li>\n");
            }
        }
        String facts = "<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">\n"
                + line("被检单位", row.getString("enterprise_name")) + line("许可证号", row.getString("license"))
                + line("检查项目", row.getString("supervision_title")) + line("检查时间", row.getString("start_time") + " 至 " + row.getString("end_time"))
                + line("检查人员", row.getString("supervisors")) + line("陪同人员", row.getString("attendant") + "（" + row.getString("phone") + "）")
                + line("检查结果", row.getString("result")) + line("状态", row.getString("status")) + "</table>\n";
        JSONArray documents = new JSONArray();
        documents.add(document(server, folder, id, "record_" + id + ".html", "现场检查笔录",
                facts + "<h3>检查发现的问题</h3>\n" + (problems == 0 ? "<p>未发现问题。</p>\n" : "<ol>\n" + items + "</ol>\n")));
        if (problems > 0) {
            documents.add(document(server, folder, id, "notice_" + id + ".html", "责令改正通知书",
                    "<p>" + escape(row.getString("enterprise_name")) + "：</p>\n<p>经检查，你单位存在下列问题：</p>\n<ol>\n" + items
                            + "</ol>\n<p>" + escape(row.getString("result")) + "</p>\n"));
        }
        return documents;
    }

    private static JSONObject document(StandInServer server, Path folder, String id, String file, String title, String body) throws IOException {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h2>"
                + title + "</h2>\n" + body + "</body></html>\n";
        Files.writeString(folder.resolve(file), page, StandardCharsets.UTF_8);
        JSONObject info = new JSONObject(true);
        info.put("title", title);
        info.put("file_url", server.baseUrl() + "/Uploads/Print/" + id + "/" + file);
        return info;
    }

    // ----- drug sampling -----

    /**
     * Saves sampling_inspection_json as a row in the shape of SamInsDrugsBean: the enterprise's name, licence and type, the
     * sampling bureau's name, the samplers (the user first) and the attachments.
     */
    private Reply saveDrugSampling(Request request) {
        JSONObject json = request.json("sampling_inspection_json");
        if (json == null) {
            return Reply.fail(1, "抽样数据格式不正确，请检查填写的内容");
        }
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", json.getString("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "被抽样单位不存在");
        }
        JSONObject row = Generic.insert(request, "SamplingInspectionDrug");
        row.put("enterprise_license", enterprise.getString("license"));
        row.put("enterprise_type", enterprise.getIntValue("enterprise_type_flag"));
        row.put("sampling_packing", json.getString("sample_packing"));
        JSONObject bureau = Generic.byField(request.server.table("SubBureau"), "id", json.getString("subbureau_id"));
        row.put("subbureau_name", bureau == null ? "" : bureau.getString("name"));
        // the sampling unit is the sampler's bureau; the enterprise's own would shadow it (fastjson ignores underscores)
        row.remove("sub_bureau_name");
        row.put("log_time", StandInServer.now());
        SamplingEndpoints.putSamplers(request, row, json);
        List<JSONObject> attachments = new ArrayList<>();
        JSONArray files = json.getJSONArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject file = new JSONObject(true);
            file.put("file_type", "image");
            file.put("file_url", files.getString(i));
            attachments.add(file);
        }
        row.put("sampling_inspection_attachment_beans", attachments);
        return Reply.ok("提交成功", row.get("id"));
    }

    /** SamInsDrugsBean rows; sample_name matches the generic or the trade name. */
    private Reply drugSamplings(Request request) {
        String sample = request.param("sample_name");
        request.params.remove("sample_name");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.table()) {
            if (contains(row.getString("sample_generic_name"), sample) || contains(row.getString("sample_business_name"), sample)) {
                rows.add(row);
            }
        }
        return Generic.list(request, rows);
    }

    // ----- helpers -----

    /**
     * The row's supervision_result_manager_beans (the user first, at position 1, then the other managers the json
     * names) and supervisors, their names joined with commas.
     */
    static void putManagers(Request request, JSONObject row, JSONObject json) {
        List<JSONObject> managers = new ArrayList<>();
        managers.add(manager(request.user, 1));
        JSONArray listed = json.getJSONArray("managers");
        for (int i = 0; listed != null && i < listed.size(); i++) {
            JSONObject entry = listed.getJSONObject(i);
            JSONObject person = Generic.byField(request.server.table("Manager"), "id", entry.getString("manager_id"));
            if (person != null && !person.getString("id").equals(request.user.getString("id"))) {
                managers.add(manager(person, entry.getIntValue("position")));
            }
        }
        row.put("supervision_result_manager_beans", managers);
        List<String> names = new ArrayList<>();
        managers.forEach(manager -> names.add(manager.getString("manager_name")));
        row.put("supervisors", String.join(",", names));
    }

    private static JSONObject manager(JSONObject person, int position) {
        JSONObject manager = new JSONObject(true);
        manager.put("manager_id", person.get("id"));
        manager.put("manager_name", person.getString("name"));
        manager.put("position", position);
        return manager;
    }

    /** True when keyword is empty or text contains it. */
    private static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || text != null && text.contains(keyword);
    }

    private static String line(String name, String value) {
        return "<tr><th>" + name + "</th><td>" + escape(value) + "</td></tr>\n";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
