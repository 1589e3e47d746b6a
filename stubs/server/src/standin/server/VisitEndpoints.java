// Stand-in for the supervision server that can't be had: follow-up visits (跟踪回访, jobs G26 and G27). A save keeps
// visit_json {enterprise_id, supervisor_ids, supervisors, attendant, phone, log_time, start_time, end_time, result,
// problem, is_complete, is_fact} as a row in the shape of FollowupBean, the user first among the supervisors; the
// rectification deadline may not precede its start. The records match supervisors by substring; delete is generic.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class VisitEndpoints implements StandInServer.Area {

    static final String TABLE = "SupervisionVisit";

    @Override
    public void register(StandInServer server) {
        server.on(TABLE + "/save", this::save);
        server.on(TABLE + "/list", this::records);
    }

    private Reply save(Request request) {
        JSONObject json = request.json("visit_json");
        if (json == null) {
            return Reply.fail(1, "回访数据格式不正确，请检查填写的内容");
        }
        if (Generic.byField(request.server.table("Enterprise"), "id", json.getString("enterprise_id")) == null) {
            return Reply.fail(1, "回访企业不存在");
        }
        if (blank(json.getString("attendant")) || blank(json.getString("phone")) || blank(json.getString("result"))) {
            return Reply.fail(1, "请填写陪同人员、联系方式和整改落实情况");
        }
        String start = json.getString("start_time");
        String end = json.getString("end_time");
        if (blank(start) || blank(end) || end.compareTo(start) < 0) {
            return Reply.fail(1, "整改截止日期不能早于整改开始日期");
        }
        JSONObject row = Generic.insert(request, TABLE);
        row.remove("visit_json");
        List<String> names = new ArrayList<>();
        names.add(request.user.getString("name"));
        for (String name : String.valueOf(json.getString("supervisors")).split(",")) {
            if (!name.isEmpty() && !name.equals("null") && !names.contains(name)) {
                names.add(name);
            }
        }
        row.put("supervisors", String.join(",", names));
        return Reply.ok("保存成功", row.get("id"));
    }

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

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
