// Stand-in for the supervision server that can't be had: the risk gradings (SupervisionRiskRating/...) of catering,
// circulation and production — the static and dynamic tables of each sector (table CheckTable, whose "list" names the
// action that lists them; a row with "flavor" is listed only to that build, the system property flavor as the app
// reads it, default haidong), the enterprise facts a grading starts from, the four saves, and the three record lists. A
// saved grading is a row of table SupervisionResult (so the shared delete and reprint of SupervisionResult/... reach it)
// marked with risk_rating_type, and keeps the score and level the app computed; the newest one of an enterprise is its
// rating.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class RiskRatingEndpoints implements StandInServer.Area {

    static final String CATERING = "catering";
    static final String CIRCULATION = "circulation";
    static final String PRODUCTION = "production";

    @Override
    public void register(StandInServer server) {
        server.on("SupervisionRiskRating/*", InspectionEndpoints::checkTables);
        server.on("SupervisionRiskRating/enterprise_info", this::enterpriseInfo);
        server.on("SupervisionRiskRating/production_enterprise_info", this::productionEnterpriseInfo);
        server.on("SupervisionRiskRating/catering_save_hd", request -> save(request, CATERING));
        server.on("SupervisionRiskRating/catering_save_yz", request -> save(request, CATERING));
        server.on("SupervisionRiskRating/circulation_save", request -> save(request, CIRCULATION));
        server.on("SupervisionRiskRating/production_save", request -> save(request, PRODUCTION));
        server.on("SupervisionRiskRating/historic_records", request -> records(request, CATERING));
        server.on("SupervisionRiskRating/circulation_historic_records", request -> records(request, CIRCULATION));
        server.on("SupervisionRiskRating/production_historic_records", request -> records(request, PRODUCTION));
    }

    /** RiskEnterpriseBean: the enterprise's name and its newest rating ("" before its first grading). */
    private Reply enterpriseInfo(Request request) {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "被检单位不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("enterprise_name", enterprise.getString("enterprise_name"));
        info.put("last_year_risk_rating", rating(request.server, enterprise.getString("id")));
        return Reply.ok(info);
    }

    /** PRiskStaticBean: the enterprise's name and newest rating with the fields of the static table's form. */
    private Reply productionEnterpriseInfo(Request request) throws IOException {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "被检单位不存在");
        }
        JSONObject table = table(request.server, request.param("static_id"), "production_static_risk_rating_list");
        if (table == null) {
            return Reply.fail(1, "静态风险评定表不存在");
        }
        JSONObject info = new JSONObject(true);
        info.put("enterprise_name", enterprise.getString("enterprise_name"));
        info.put("last_year_risk_rating", rating(request.server, enterprise.getString("id")));
        info.put("fields", form(request.server, table).getJSONArray("fields"));
        return Reply.ok(info);
    }

    // ----- saves -----

    /**
     * Saves supervision_json {static_id, dynamic_id, managers[], result{enterprise_id, start_time, end_time, lng, lat, the
     * contact, the scores and level, content, result, details[], remark}, attachments[]} as a record in the shape the
     * records list shows (CheckHistoryInfo).
     */
    private Reply save(Request request, String sector) {
        JSONObject json = request.json("supervision_json");
        if (json == null || json.getJSONObject("result") == null) {
            return Reply.fail(1, "评定数据格式不正确，请检查填写的内容");
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject staticTable = table(request.server, json.getString("static_id"), listPrefix(sector) + "static_risk_rating_list");
        JSONObject dynamicTable = table(request.server, json.getString("dynamic_id"), listPrefix(sector) + "dynamic_risk_rating_list");
        if (staticTable == null || dynamicTable == null) {
            return Reply.fail(1, "风险评定表不存在");
        }
        if (Generic.byField(request.server.table("Enterprise"), "id", result.getString("enterprise_id")) == null) {
            return Reply.fail(1, "被检单位不存在");
        }
        Grading grading = sector.equals(PRODUCTION) ? Grading.ofProduction(result) : Grading.of(result);
        if (grading.level == null || grading.level.isEmpty() || grading.score == null) {
            return Reply.fail(1, "评定结果不完整");
        }

        JSONObject row = Generic.insert(request, "SupervisionResult");
        row.put("risk_rating_type", sector);
        row.put("supervision_title", staticTable.getString("record_title"));
        row.put("supervision_type", staticTable.getIntValue("type"));
        row.put("risk_score", grading.score);
        row.put("risk_level", grading.level);
        row.put("graded_risk_level", grading.graded);
        row.put("result", result.getString("result"));
        if (result.containsKey("contact")) {
            row.put("attendant", result.getString("contact"));
            row.put("phone", result.getString("contact_phone"));
        }

        InspectionEndpoints.putManagers(request, row, json);

        int nextDetailId = 1;
        for (JSONObject other : request.server.table("SupervisionResult")) {
            JSONArray details = other.getJSONArray("supervision_result_detail_beans");
            for (int i = 0; details != null && i < details.size(); i++) {
                nextDetailId = Math.max(nextDetailId, details.getJSONObject(i).getIntValue("id") + 1);
            }
        }
        List<JSONObject> details = new ArrayList<>();
        JSONArray sent = result.getJSONArray("details");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject item = sent.getJSONObject(i);
            JSONObject detail = new JSONObject(true);
            detail.put("id", nextDetailId++);
            detail.put("code", item.get("code"));
            detail.put("result", item.getString("result"));
            detail.put("content_item", item.getString("content_item"));
            detail.put("remark", item.getString("remark"));
            detail.put("is_extra", item.getBooleanValue("is_extra"));
            detail.put("supervision_result_detail_feedback_beans", new JSONArray());
            details.add(detail);
        }
        row.put("supervision_result_detail_beans", details);
        row.put("supervision_result_attachment_beans", new JSONArray());
        row.put("supervision_result_detail_feedback_beans", new JSONArray());
        row.put("status_flag", InspectionEndpoints.STATUS_PASSED);
        row.put("status", "已评定");
        return Reply.ok("保存成功", row.get("id"));
    }

    /** The score and level the app computed, and the level the grading settled on after the inspector's suggestion. */
    private record Grading(Double score, String level, String graded) {

        /** Catering and circulation name them: risk_score, risk_level, next_year_risk_level or graded_risk_level. */
        static Grading of(JSONObject result) {
            String graded = result.getString("graded_risk_level") != null ? result.getString("graded_risk_level")
                    : result.getString("next_year_risk_level");
            return new Grading(result.getDouble("risk_score"), result.getString("risk_level"),
                    graded == null ? result.getString("risk_level") : graded);
        }

        /**
         * Production sends them inside its result text, ";"-separated in a fixed order: last rating; static score; six
         * dynamic scores; dynamic score; risk score; risk level; credit; checks a year; adjusted level; situations; suggestion.
         */
        static Grading ofProduction(JSONObject result) {
            String[] parts = String.valueOf(result.getString("result")).split(";", -1);
            if (parts.length < 14) {
                return new Grading(null, null, null);
            }
            try {
                return new Grading(Double.parseDouble(parts[9]), parts[10], parts[13]);
            } catch (NumberFormatException e) {
                return new Grading(null, null, null);
            }
        }
    }

    // ----- records -----

    /** CheckHistoryInfo rows: the gradings of one sector, filtered by the list's parameters and paged. */
    private Reply records(Request request, String sector) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.server.table("SupervisionResult")) {
            if (sector.equals(row.getString("risk_rating_type"))) {
                rows.add(row);
            }
        }
        return Generic.list(request, rows);
    }

    // ----- helpers -----

    /** The grading an enterprise settled on last (its newest record), or "" before its first grading. */
    static String rating(StandInServer server, String enterpriseId) {
        JSONObject newest = null;
        for (JSONObject row : server.table("SupervisionResult")) {
            if (row.getString("risk_rating_type") != null && String.valueOf(enterpriseId).equals(row.getString("enterprise_id"))
                    && (newest == null || String.valueOf(row.getString("start_time")).compareTo(String.valueOf(newest.getString("start_time"))) > 0)) {
                newest = row;
            }
        }
        return newest == null ? "" : newest.getString("graded_risk_level");
    }

    /** The CheckTable row with that id that the given list action lists, or null. */
    private static JSONObject table(StandInServer server, String id, String list) {
        JSONObject table = Generic.byField(server.table("CheckTable"), "id", id);
        return table != null && list.equals(table.getString("list")) ? table : null;
    }

    /** The form template of a check table, read from the seed file its url names (under /Uploads/). */
    private static JSONObject form(StandInServer server, JSONObject table) throws IOException {
        String url = table.getString("url");
        Path file = server.seedDir().resolve("uploads").resolve(url.substring(url.indexOf("/Uploads/") + "/Uploads/".length()));
        String text = Files.readString(file, StandardCharsets.UTF_8).replace(StandInServer.BASE_URL_MARK, server.baseUrl());
        return JSON.parseObject(text, Feature.OrderedField, Feature.AllowComment);
    }

    /** The table lists of catering carry no prefix: static_risk_rating_list, dynamic_risk_rating_list. */
    private static String listPrefix(String sector) {
        return sector.equals(CATERING) ? "" : sector + "_";
    }
}
