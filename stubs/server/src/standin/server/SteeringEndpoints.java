// Stand-in for the supervision server that can't be had: guided inspection (督导检查) of sub-bureaus, jobs G23-G25
// and E6. The sub-bureaus a user's bureau guides; saving a guidance (steering_json, and for drugs, instruments and
// cosmetics the rectification demand: working days, receiving department, contact) as a row in the shape of
// GuideInsHistoryBean, unsigned; its records (steering_listx) with their filters; signing for it (the guided bureau),
// its feedback with photos, and its printable record as an HTML page under /Uploads/Print/Steering/. Delete is
// generic (steering_id). The enterprise picker's list (steering_enterprise_list) is in PickerEndpoints.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class SteeringEndpoints implements StandInServer.Area {

    /** GuideInsHistoryAdapter.GuideInsStatus: unsigned, signed (feedback may follow), fed back. */
    static final int STATUS_UNSIGNED = 10;
    static final int STATUS_SIGNED = 20;
    static final int STATUS_FEEDBACK = 30;

    static final String TABLE = "SupervisionSteering";

    @Override
    public void register(StandInServer server) {
        server.on(TABLE + "/steering_subbureau_list", this::guidedBureaus);
        server.on(TABLE + "/steering_save", request -> save(request, false));
        server.on(TABLE + "/steering_drug_save", request -> save(request, true));
        server.on(TABLE + "/steering_listx", this::records);
        server.on(TABLE + "/steering_sign", this::sign);
        server.on(TABLE + "/steering_save_feedback", this::feedback);
        server.on(TABLE + "/steering_reprint", request -> print(request, false));
        server.on(TABLE + "/steering_drug_reprint", request -> print(request, true));
    }

    /** BureauInfo rows: the bureaus below sub_bureau_id (else the user's bureau), not that bureau itself. */
    private Reply guidedBureaus(Request request) {
        String bureau = request.has("sub_bureau_id") ? request.param("sub_bureau_id") : request.user.getString("sub_bureau_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.server.table("SubBureau")) {
            if (!row.getString("id").equals(bureau) && Generic.bureauContains(request.server, bureau, row.getString("id"))) {
                rows.add(row);
            }
        }
        return Reply.list(rows.size(), rows);
    }

    /**
     * steering_json {subbureau_id, log_date, steering_mode, is_inspection, reporting, information, supervisor_ids,
     * supervisors, attendee, remark, managers[], details[{enterprise_id, enterprise_name, inspection_place, content,
     * result, attendant, phone}], enterprise_type, date_limit, manager, contacts, contact_phone, attachments[]}.
     */
    private Reply save(Request request, boolean drug) {
        JSONObject json = request.json("steering_json");
        if (json == null) {
            return Reply.fail(1, "督导数据格式不正确，请检查填写的内容");
        }
        JSONObject bureau = Generic.byField(request.server.table("SubBureau"), "id", json.getString("subbureau_id"));
        if (bureau == null) {
            return Reply.fail(1, "被督导单位不存在");
        }
        if (blank(json.getString("steering_mode"))) {
            return Reply.fail(1, "请至少选择一种督导方式");
        }
        JSONArray details = json.getJSONArray("details");
        if (json.getBooleanValue("is_inspection") && (details == null || details.isEmpty())) {
            return Reply.fail(1, "现场检查至少需要一家被检企业");
        }
        if (drug) {
            if (!String.valueOf(json.get("date_limit")).matches("[1-9]\\d{0,2}")) {
                return Reply.fail(1, "整改期限应为1到999个工作日");
            }
            if (blank(json.getString("manager")) || blank(json.getString("contacts")) || blank(json.getString("contact_phone"))) {
                return Reply.fail(1, "请填写报告部门、联系人和联系方式");
            }
        }

        JSONObject row = Generic.insert(request, TABLE);
        row.remove("steering_json");
        row.put("sub_bureau_id", bureau.getIntValue("id"));
        row.put("sub_bureau", bureau.getString("name"));
        row.put("is_drug", drug);
        List<String> names = new ArrayList<>();
        names.add(request.user.getString("name"));
        for (String name : String.valueOf(json.getString("supervisors")).split(",")) {
            if (!name.isEmpty() && !name.equals("null") && !names.contains(name)) {
                names.add(name);
            }
        }
        row.put("supervisors", String.join(",", names));
        row.put("status_flag", STATUS_UNSIGNED);
        row.put("status", "未签收");
        row.put("receiver", null);
        row.put("feedback", null);
        row.put("feedback_person", null);
        row.put("attachment", json.getJSONArray("attachments") == null ? new JSONArray() : json.getJSONArray("attachments"));
        row.put("feedback_attachment", new JSONArray());
        List<JSONObject> results = new ArrayList<>();
        for (int i = 0; details != null && i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            JSONObject result = new JSONObject(true);
            result.put("enterprise_id", detail.get("enterprise_id"));
            result.put("enterprise_name", detail.getString("enterprise_name"));
            result.put("content", detail.getString("content"));
            result.put("result", detail.getString("result"));
            result.put("attendant", detail.getString("attendant"));
            result.put("phone", detail.getString("phone"));
            JSONObject place = new JSONObject(true);
            place.put("remark", detail.getString("inspection_place"));
            result.put("supervision_result_detail_beans", List.of(place));
            results.add(result);
        }
        row.put("supervision_result_beans", results);
        return Reply.ok("提交成功", row.get("id"));
    }

    /** GuideInsHistoryBean rows; supervisors matches by substring, the bureau filter is the guided bureau. */
    private Reply records(Request request) {
        String supervisors = request.param("supervisors");
        request.params.remove("supervisors");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.table()) {
            if (blank(supervisors) || String.valueOf(row.getString("supervisors")).contains(supervisors)) {
                rows.add(row);
            }
        }
        return Generic.list(request, rows);
    }

    /** The guided bureau signs for the guidance: the signer becomes its receiver. */
    private Reply sign(Request request) {
        JSONObject row = Generic.find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (row.getIntValue("status_flag") != STATUS_UNSIGNED) {
            return Reply.fail(1, "该督导检查已签收");
        }
        row.put("status_flag", STATUS_SIGNED);
        row.put("status", "已签收");
        row.put("receiver", request.user.getString("name"));
        row.put("sign_time", StandInServer.now());
        return Reply.ok("签收成功", row.get("id"));
    }

    /** steering_id, feedback, attachments[i]: the rectification feedback of a signed guidance. */
    private Reply feedback(Request request) {
        JSONObject row = Generic.byField(request.table(), "id", request.param("steering_id"));
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        if (row.getIntValue("status_flag") == STATUS_UNSIGNED) {
            return Reply.fail(1, "请先签收该督导检查");
        }
        if (!request.has("feedback")) {
            return Reply.fail(1, "反馈内容不能为空");
        }
        row.put("feedback", request.param("feedback"));
        row.put("feedback_person", request.user.getString("name"));
        row.put("feedback_attachment", new JSONArray(new ArrayList<>(request.values("attachments"))));
        row.put("feedback_time", StandInServer.now());
        row.put("status_flag", STATUS_FEEDBACK);
        row.put("status", "已反馈");
        return Reply.ok("反馈成功", row.get("id"));
    }

    /** The guidance record (督导结果记录表) as an HTML page; data is its url. */
    private Reply print(Request request, boolean drug) throws IOException {
        JSONObject row = Generic.byField(request.table(), "id", request.param("steering_id"));
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        String title = drug ? "药品医疗器械化妆品督导检查结果记录表" : "督导结果记录表";
        StringBuilder body = new StringBuilder("<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">\n");
        body.append(line("被督导单位", row.getString("sub_bureau"))).append(line("督导日期", row.getString("log_date")))
                .append(line("督导方式", row.getString("steering_mode"))).append(line("督导人员", row.getString("supervisors")))
                .append(line("在场人员", row.getString("attendee"))).append(line("听取汇报", row.getString("reporting")))
                .append(line("查阅资料", row.getString("information"))).append(line("督导意见", row.getString("remark")))
                .append(line("状态", row.getString("status")));
        if (drug) {
            body.append(line("整改期限", row.getString("date_limit") + "个工作日")).append(line("报告部门", row.getString("manager")))
                    .append(line("联系人", row.getString("contacts") + "（" + row.getString("contact_phone") + "）"));
        }
        body.append("</table>\n");
        JSONArray results = row.getJSONArray("supervision_result_beans");
        if (results != null && !results.isEmpty()) {
            body.append("<h3>现场检查</h3>\n<ol>\n");
            for (int i = 0; i < results.size(); i++) {
                JSONObject result = results.getJSONObject(i);
                body.append("<li>").append(escape(result.getString("enterprise_name"))).append("：")
                        .append(escape(result.getString("content"))).append("；处理意见：").append(escape(result.getString("result")))
                        .append("</li>\n");
            }
            body.append("</ol>\n");
        }
        Path folder = Files.createDirectories(request.server.uploadDir().resolve("Print").resolve("Steering"));
        String file = (drug ? "steering_drug_" : "steering_") + row.getString("id") + ".html";
        Files.writeString(folder.resolve(file), "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head>\n<body><h2>" + title + "</h2>\n" + body + "</body></html>\n", StandardCharsets.UTF_8);
        return Reply.ok("success", request.server.baseUrl() + "/Uploads/Print/Steering/" + file);
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String line(String name, String value) {
        return "<tr><th>" + name + "</th><td>" + escape(value) + "</td></tr>\n";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
