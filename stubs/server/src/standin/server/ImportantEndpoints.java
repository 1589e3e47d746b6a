// Stand-in for the supervision server that can't be had: the major-event endpoints (重大活动保障) — the events
// (Activity/list, from table ImportantActivity, which also names each event's enterprises), saving an event's
// basic info at an enterprise (ImportantInfo/save, important_info_json; ImportantInfo/detail is the generic detail)
// and the event's history (SupervisionResult/import_historic_records): its basic-info records and its supervision
// checks (types 2 to 6, saved through SupervisionResult/save with activity_id, check tables Supervision/import_list).
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ImportantEndpoints implements StandInServer.Area {

    /** The fields the basic-info form must fill, with their names as the form shows them. */
    static final String[][] REQUIRED = {
            {"activity_content", "活动内容"}, {"activity_time", "用餐时间"}, {"arrangement", "用餐安排"}, {"activity_number", "用餐人数"},
            {"host_contact", "承办方联系人"}, {"host_contact_phone", "联系人电话"}, {"purchasement_manager", "采购负责人"},
            {"acceptance_manager", "验收负责人"}, {"cold_manager", "冷库负责人"}, {"sample_manager", "留样负责人"},
            {"disinfect_manager", "消毒负责人"}, {"catering_manager", "餐饮负责人"}, {"safe_manager", "食品安全负责人"},
            {"inspector_department", "监督部门"}, {"inspector_equipment", "快检设备"}};

    @Override
    public void register(StandInServer server) {
        server.on("Activity/list", request -> Generic.list(request, request.server.table("ImportantActivity")));
        server.on("ImportantInfo/save", this::saveBasicInfo);
        server.on("SupervisionResult/import_historic_records", this::history);
    }

    /**
     * Saves important_info_json {activity_id, enterprise_id, activity_content, activity_number, activity_time,
     * arrangement, host_contact, host_contact_phone, the seven people in charge, inspector_department,
     * inspector_equipment, extras, remark} as a row in the shape of ImportantBasicBean.ImportantBasicInfo: the
     * enterprise is the host organisation.
     */
    private Reply saveBasicInfo(Request request) {
        JSONObject json = request.json("important_info_json");
        if (json == null) {
            return Reply.fail(1, "基本信息格式不正确，请检查填写的内容");
        }
        JSONObject activity = Generic.byField(request.server.table("ImportantActivity"), "id", json.getString("activity_id"));
        if (activity == null) {
            return Reply.fail(1, "活动不存在");
        }
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", json.getString("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "承办单位不存在");
        }
        for (String[] field : REQUIRED) {
            String value = json.getString(field[0]);
            if (value == null || value.trim().isEmpty()) {
                return Reply.fail(1, field[1] + "不能为空");
            }
        }
        List<JSONObject> rows = request.server.table("ImportantInfo");
        int max = 0;
        for (JSONObject existing : rows) {
            max = Math.max(max, existing.getIntValue("id"));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", max + 1);
        row.putAll(json);
        row.put("id", max + 1);
        row.put("activity_id", activity.getIntValue("id"));
        row.put("activity_title", activity.getString("title"));
        row.put("enterprise_id", enterprise.getIntValue("id"));
        row.put("enterprise_name", enterprise.getString("enterprise_name"));
        row.put("host_organization", enterprise.getString("enterprise_name"));
        row.put("host_organization_address", enterprise.getString("bussiness_address"));
        row.put("manager_name", request.user.getString("name"));
        row.put("create_time", StandInServer.now());
        rows.add(0, row);
        return Reply.ok("保存成功", row.get("id"));
    }

    /**
     * CheckHistoryInfo rows of an event (activity_id, optionally one enterprise_id), newest first: a basic-info
     * record carries its ImportantInfo id and opens its detail; a supervision check carries id 0 and is shown
     * whole in the list.
     */
    private Reply history(Request request) {
        String activityId = request.param("activity_id");
        String enterpriseId = request.param("enterprise_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject info : request.server.table("ImportantInfo")) {
            if (matches(info, activityId, enterpriseId)) {
                JSONObject row = new JSONObject(true);
                row.put("id", info.get("id"));
                row.put("supervision_title", "基本信息");
                row.put("enterprise_name", info.getString("enterprise_name"));
                row.put("start_time", info.getString("create_time"));
                row.put("create_time", info.getString("create_time"));
                rows.add(row);
            }
        }
        for (JSONObject result : request.server.table("SupervisionResult")) {
            if (matches(result, activityId, enterpriseId)) {
                JSONObject row = new JSONObject(true);
                row.putAll(result);
                row.put("id", 0);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> String.valueOf(row.getString("create_time"))).reversed());
        return Reply.list(rows.size(), rows);
    }

    private static boolean matches(JSONObject row, String activityId, String enterpriseId) {
        boolean ofActivity = activityId != null && activityId.equals(row.getString("activity_id"));
        boolean ofEnterprise = enterpriseId == null || enterpriseId.isEmpty() || enterpriseId.equals(row.getString("enterprise_id"));
        return ofActivity && ofEnterprise;
    }
}
