// Stand-in for the supervision server that can't be had: the feast endpoints (农村集体聚餐) — the chefs and assistants
// of the villages (FeastChef/all, FeastAssistant/all, optionally of one area's villages), saving a feast
// pre-registration (FeastRecord/save, feast_record_json) and its records, the guidance forms (FeastGuidance/list,
// plain table, each row with the url of a form template under /Uploads/Template/), saving a guidance visit with its
// agreement and cookbook uploads (FeastGuidanceResult/save) and its records.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FeastEndpoints implements StandInServer.Area {

    /** A chef's health check is valid for a year. */
    static final int HEALTH_CHECK_VALID_DAYS = 365;

    @Override
    public void register(StandInServer server) {
        server.on("FeastChef/all", this::chefs);
        server.on("FeastAssistant/all", this::assistants);
        server.on("FeastRecord/save", this::saveRecord);
        server.on("FeastRecord/list", request -> records(request, 0));
        server.on("FeastGuidanceResult/save", this::saveGuidance);
        // GuidanceListActivity counts its pages from 1 (its first request asks for page 1), BackupListActivity from 0
        server.on("FeastGuidanceResult/list", request -> records(request, 1));
    }

    // ----- chefs and assistants -----

    /** ChefInfo rows (id, name, phone, village_id, village_name, health_certificate, is_invalid), of village_id's area when given. */
    private Reply chefs(Request request) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject chef : ofArea(request, request.table())) {
            JSONObject row = person(request.server, chef);
            row.put("health_certificate", chef.getString("health_certificate"));
            row.put("is_invalid", healthCheckRunOut(chef.getString("health_certificate")));
            rows.add(row);
        }
        return Reply.list(rows.size(), rows);
    }

    /** AssistantInfo rows (id, name, phone, village_id, village_name), of village_id's area when given. */
    private Reply assistants(Request request) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject assistant : ofArea(request, request.table())) {
            rows.add(person(request.server, assistant));
        }
        return Reply.list(rows.size(), rows);
    }

    /** The people whose village lies in the area village_id names (a district, town or village); all without it. */
    private static List<JSONObject> ofArea(Request request, List<JSONObject> people) {
        String area = request.param("village_id");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject person : people) {
            if (area == null || area.isEmpty() || area.equals("-1")
                    || Generic.treeContains(request.server.table("Village"), area, person.getString("village_id"))) {
                found.add(person);
            }
        }
        return found;
    }

    private static JSONObject person(StandInServer server, JSONObject person) {
        JSONObject row = new JSONObject(true);
        row.put("id", person.get("id"));
        row.put("name", person.getString("name"));
        row.put("phone", person.getString("phone"));
        row.put("village_id", person.get("village_id"));
        row.put("village_name", villageName(server, person.getString("village_id")));
        return row;
    }

    static boolean healthCheckRunOut(String date) {
        if (date == null || date.length() < 10) {
            return true;
        }
        try {
            return LocalDate.parse(date.substring(0, 10)).plusDays(HEALTH_CHECK_VALID_DAYS).isBefore(LocalDate.now());
        } catch (RuntimeException e) {
            return true;
        }
    }

    // ----- pre-registrations -----

    /**
     * Saves feast_record_json {village_id, feast_chef_id, hoster, hoster_phone, host_address, source, start_date,
     * end_date, duration, desk_count, people_count, extras (the dates, JSON text), content (the food sources, JSON
     * text)} as a row in the shape of BackupBean.BackupInfo: the reporter is the user.
     */
    private Reply saveRecord(Request request) {
        JSONObject json = request.json("feast_record_json");
        if (json == null) {
            return Reply.fail(1, "报备数据格式不正确，请检查填写的内容");
        }
        for (String[] field : new String[][]{{"hoster", "举办人"}, {"hoster_phone", "联系电话"}, {"host_address", "举办地址"}, {"source", "举办事由"}}) {
            if (isBlank(json.getString(field[0]))) {
                return Reply.fail(1, field[1] + "不能为空");
            }
        }
        JSONObject village = village(request.server, json.getString("village_id"));
        if (village == null) {
            return Reply.fail(1, "请选择举办村镇");
        }
        JSONObject chef = Generic.byField(request.server.table("FeastChef"), "id", json.getString("feast_chef_id"));
        if (chef == null) {
            return Reply.fail(1, "承办厨师不存在");
        }
        if (!village.getString("id").equals(chef.getString("village_id"))) {
            return Reply.fail(1, "承办厨师不属于举办村镇");
        }
        JSONArray dates = parseArray(json.getString("extras"));
        if (dates == null || dates.isEmpty()) {
            return Reply.fail(1, "请选择举办日期");
        }
        JSONArray sources = parseArray(json.getString("content"));
        if (sources == null || sources.isEmpty()) {
            return Reply.fail(1, "请选择食材来源");
        }

        JSONObject row = newRow(request, "FeastRecord");
        row.put("village_id", village.getIntValue("id"));
        row.put("village_name", villageName(request.server, village.getString("id")));
        putChef(row, chef);
        for (String field : List.of("hoster", "hoster_phone", "host_address", "source", "start_date", "end_date", "duration", "desk_count", "people_count")) {
            row.put(field, json.get(field));
        }
        row.put("extras", dates.toJSONString());
        row.put("content", sources.toJSONString());
        return Reply.ok("报备成功", row.get("id"));
    }

    // ----- guidance visits -----

    /**
     * Saves feast_guidance_result_json {feast_guidance_id, managers, result{village_id, feast_chef_id, start_time,
     * end_time, lng, lat, content, result, hoster, hoster_phone, address, details[], remark}, attachments[]} with the
     * agreement and cookbook paths as a row in the shape of GuidanceBean.GuidanceInfo: the guide is the user.
     */
    private Reply saveGuidance(Request request) {
        JSONObject json = request.json("feast_guidance_result_json");
        if (json == null || !(json.get("result") instanceof JSONObject)) {
            return Reply.fail(1, "指导数据格式不正确，请检查填写的内容");
        }
        JSONObject result = json.getJSONObject("result");
        JSONObject form = Generic.byField(request.server.table("FeastGuidance"), "id", json.getString("feast_guidance_id"));
        if (form == null) {
            return Reply.fail(1, "指导项目不存在");
        }
        JSONObject village = village(request.server, result.getString("village_id"));
        if (village == null) {
            return Reply.fail(1, "请选择举办村镇");
        }
        JSONObject chef = Generic.byField(request.server.table("FeastChef"), "id", result.getString("feast_chef_id"));
        if (chef == null) {
            return Reply.fail(1, "承办厨师不存在");
        }
        if (isBlank(request.param("agreements"))) {
            return Reply.fail(1, "请上传食品安全承诺书");
        }
        if (isBlank(request.param("cookbooks"))) {
            return Reply.fail(1, "请上传菜单");
        }

        JSONObject row = newRow(request, "FeastGuidanceResult");
        row.put("feast_guidance_id", form.getIntValue("id"));
        row.put("feast_guidance_title", form.getString("title"));
        row.put("village_id", village.getIntValue("id"));
        row.put("village_name", villageName(request.server, village.getString("id")));
        putChef(row, chef);
        row.put("hoster", result.getString("hoster"));
        row.put("hoster_phone", result.getString("hoster_phone"));
        row.put("address", result.getString("address"));
        row.put("content", result.getString("content"));
        row.put("result", result.getString("result"));
        // the visit's own times; log_time is when it was saved
        row.put("guidance_start", result.getString("start_time"));
        row.put("guidance_end", result.getString("end_time"));
        row.put("lng", result.getString("lng"));
        row.put("lat", result.getString("lat"));
        row.put("details", result.getJSONArray("details") == null ? new JSONArray() : result.getJSONArray("details"));
        row.put("attachments", json.getJSONArray("attachments") == null ? new JSONArray() : json.getJSONArray("attachments"));
        row.put("agreements", request.param("agreements"));
        row.put("cookbooks", request.param("cookbooks"));
        return Reply.ok("提交成功", row.get("id"));
    }

    // ----- records -----

    /**
     * The records of FeastRecord or FeastGuidanceResult, newest first: reporter matches the reporting manager or
     * assistant, chef the chef, by substring; start/end bound log_time; paged, the first page being firstPage.
     */
    private Reply records(Request request, int firstPage) {
        String reporter = request.param("reporter");
        String chef = request.param("chef");
        request.params.remove("reporter");
        request.params.remove("chef");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : request.table()) {
            boolean byReporter = contains(row.getString("manager_name"), reporter) || contains(row.getString("feast_assistant_name"), reporter);
            if (byReporter && contains(row.getString("feast_chef_name"), chef)) {
                rows.add(row);
            }
        }
        if (firstPage != 0 && request.has("page_index")) {
            int page = request.intParam("page_index", firstPage) - firstPage;
            request.params.put("page_index", List.of(String.valueOf(Math.max(0, page))));
        }
        return Generic.list(request, rows);
    }

    // ----- helpers -----

    /** A new row at the top of the table with id, log_time and the user as the manager. */
    private static JSONObject newRow(Request request, String table) {
        List<JSONObject> rows = request.server.table(table);
        int max = 0;
        for (JSONObject existing : rows) {
            max = Math.max(max, existing.getIntValue("id"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", max + 1);
        row.put("log_time", StandInServer.now());
        row.put("manager_id", request.user.get("id"));
        row.put("manager_name", request.user.getString("name"));
        row.put("feast_assistant_name", null);
        rows.add(0, row);
        return row;
    }

    private static void putChef(JSONObject row, JSONObject chef) {
        row.put("feast_chef_id", chef.getIntValue("id"));
        row.put("feast_chef_name", chef.getString("name"));
        row.put("feast_chef_phone", chef.getString("phone"));
    }

    /** The village (an area with no area below it) of that id, or null. */
    private static JSONObject village(StandInServer server, String id) {
        List<JSONObject> areas = server.table("Village");
        JSONObject area = Generic.byField(areas, "id", id);
        if (area == null || Generic.byField(areas, "parent_id", id) != null) {
            return null;
        }
        return area;
    }

    /** The names from the district down to the village, as the area picker joins them: 东区东关镇上庄村. */
    static String villageName(StandInServer server, String id) {
        List<JSONObject> areas = server.table("Village");
        List<String> names = new ArrayList<>();
        JSONObject area = Generic.byField(areas, "id", id);
        while (area != null) {
            JSONObject parent = Generic.byField(areas, "id", area.getString("parent_id"));
            if (parent != null) {
                names.add(area.getString("name")); // the root (the city) is left out
            }
            area = parent;
        }
        Collections.reverse(names);
        return String.join("", names);
    }

    private static JSONArray parseArray(String text) {
        if (text == null || !text.trim().startsWith("[")) {
            return null;
        }
        try {
            return JSON.parseArray(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True when keyword is empty or text contains it. */
    private static boolean contains(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || text != null && text.contains(keyword);
    }
}
