// Stand-in for the supervision server that can't be had: the enterprise-picker lists of the shared picker
// (SelectEnterpriseByNetActivity, job G0a). Each searches the Enterprise table by enterprise_name (the full or the
// short name, by substring) and answers EnterpriseInfo rows: id, enterprise_name, short_name, enterprise_type_flag,
// license.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class PickerEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        // type 1: supervision_id (the check table; its enterprise_type names the sector) or enterprise_type_flag
        server.on("Supervision/enterprise_list", this::forSupervision);
        // type 2: the sub-bureau taking guidance, and the sector (-1 = every sector)
        server.on("SupervisionSteering/steering_enterprise_list", this::forSteering);
        // type 3: the enterprises of an important activity
        server.on("Supervision/import_enterprise_list", this::forActivity);
        // type 4 (check plans may name any enterprise): SupervisionPlanEndpoints, whose rows also carry the risk rating
    }

    private Reply forSupervision(Request request) {
        List<JSONObject> rows = byName(request, request.server.table("Enterprise"));
        String flag = request.param("enterprise_type_flag");
        String supervisionId = request.param("supervision_id");
        if (supervisionId != null && !supervisionId.equals("-1")) {
            // the check table's sector, when the check tables are in the data (table CheckTable, field enterprise_type
            // holding a sector name such as 餐饮)
            JSONObject checkTable = Generic.byField(request.server.table("CheckTable"), "id", supervisionId);
            flag = checkTable == null ? null : sectorFlag(request.server, checkTable.getString("enterprise_type"));
        }
        return reply(bySector(rows, flag));
    }

    private Reply forSteering(Request request) {
        List<JSONObject> rows = byName(request, request.server.table("Enterprise"));
        String bureau = request.param("subbureau_id");
        List<JSONObject> inBureau = new ArrayList<>();
        for (JSONObject row : rows) {
            if (bureau == null || bureau.isEmpty() || bureau.equals("0")
                    || Generic.bureauContains(request.server, bureau, row.getString("sub_bureau_id"))) {
                inBureau.add(row);
            }
        }
        return reply(bySector(inBureau, request.param("enterprise_type")));
    }

    private Reply forActivity(Request request) {
        List<JSONObject> rows = byName(request, request.server.table("Enterprise"));
        // an important activity lists its enterprises' ids in enterprise_ids (table ImportantActivity)
        JSONObject activity = Generic.byField(request.server.table("ImportantActivity"), "id", request.param("activity_id"));
        if (activity == null || activity.getJSONArray("enterprise_ids") == null) {
            return reply(rows);
        }
        List<JSONObject> ofActivity = new ArrayList<>();
        for (JSONObject row : rows) {
            if (activity.getJSONArray("enterprise_ids").contains(row.getInteger("id"))) {
                ofActivity.add(row);
            }
        }
        return reply(ofActivity);
    }

    /** Rows whose full or short name contains the request's enterprise_name (all rows for an empty one). */
    private static List<JSONObject> byName(Request request, List<JSONObject> rows) {
        String name = request.param("enterprise_name");
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject row : rows) {
            if (name == null || name.isEmpty() || contains(row.getString("enterprise_name"), name)
                    || contains(row.getString("short_name"), name)) {
                matching.add(row);
            }
        }
        return matching;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /** Rows of one sector (enterprise_type_flag); null, empty or -1 keeps all. */
    private static List<JSONObject> bySector(List<JSONObject> rows, String flag) {
        if (flag == null || flag.isEmpty() || flag.equals("-1")) {
            return rows;
        }
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject row : rows) {
            if (flag.equals(row.getString("enterprise_type_flag"))) {
                matching.add(row);
            }
        }
        return matching;
    }

    /** The category_flag of the level-1 business kind with that name (餐饮 → 1), or null. */
    private static String sectorFlag(StandInServer server, String sector) {
        for (JSONObject kind : server.table("BusinessKind")) {
            if (kind.getIntValue("level") == 1 && kind.getString("name").equals(sector)) {
                return kind.getString("category_flag");
            }
        }
        return null;
    }

    private static Reply reply(List<JSONObject> enterprises) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject enterprise : enterprises) {
            JSONObject row = new JSONObject(true);
            row.put("id", enterprise.get("id"));
            row.put("enterprise_name", enterprise.getString("enterprise_name"));
            row.put("short_name", enterprise.getString("short_name"));
            row.put("enterprise_type_flag", enterprise.get("enterprise_type_flag"));
            row.put("license", enterprise.getString("license"));
            rows.add(row);
        }
        return Reply.list(rows.size(), rows);
    }
}
