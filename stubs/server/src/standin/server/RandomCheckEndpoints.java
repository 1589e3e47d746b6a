// Stand-in for the supervision server that can't be had: the random "flying" inspection (飞检, job G28). Its check
// tables are rows of table CheckTable whose list names the action (catering_random_list, ...), each with the ids of
// the enterprises drawn for it (enterprise_ids) and of the inspectors who may go (manager_ids); the enterprise and
// manager lists resolve those ids (RandomEnterpriseBean, RandomManagerBean); two inspectors besides the user are
// needed, else code 500. The save is the supervision save (InspectionEndpoints), so the result shows in the records.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class RandomCheckEndpoints implements StandInServer.Area {

    static final String CONTROLLER = "SupervisionRandom";

    @Override
    public void register(StandInServer server) {
        for (String sector : List.of("catering", "circulation", "production")) {
            server.on(CONTROLLER + "/" + sector + "_random_list", InspectionEndpoints::checkTables);
        }
        server.on(CONTROLLER + "/random_enterprise_list", this::enterprises);
        server.on(CONTROLLER + "/random_manager_list", this::managers);
        server.on(CONTROLLER + "/save", new InspectionEndpoints()::save);
    }

    /** RandomEnterpriseInfo {enterpriseID, name} of the ids "1,2,..." in their order. */
    private Reply enterprises(Request request) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids(request)) {
            JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", id);
            if (enterprise != null) {
                JSONObject row = new JSONObject(true);
                row.put("enterpriseID", enterprise.getIntValue("id"));
                row.put("name", enterprise.getString("enterprise_name"));
                rows.add(row);
            }
        }
        return rows.isEmpty() ? Reply.fail(1, "没有抽取到被检单位") : Reply.list(rows.size(), rows);
    }

    /** RandomManagerInfo {managerID, name} of the ids; code 500 when fewer than two besides the user. */
    private Reply managers(Request request) {
        List<JSONObject> rows = new ArrayList<>();
        int others = 0;
        for (String id : ids(request)) {
            JSONObject manager = Generic.byField(request.server.table("Manager"), "id", id);
            if (manager != null) {
                JSONObject row = new JSONObject(true);
                row.put("managerID", manager.getIntValue("id"));
                row.put("name", manager.getString("name"));
                rows.add(row);
                others += manager.getString("id").equals(request.user.getString("id")) ? 0 : 1;
            }
        }
        if (others < 2) {
            return Reply.fail(500, "可抽取的检查人员不足两人，无法开展飞行检查");
        }
        return Reply.list(rows.size(), rows);
    }

    private static List<String> ids(Request request) {
        List<String> ids = new ArrayList<>();
        for (String value : request.values("ids")) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
