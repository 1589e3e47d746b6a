// Stand-in for the supervision server that can't be had: the enterprise endpoints whose reply or filters have their own
// shape — an enterprise's duty-record modules, its basic-data update, a new operator account (the username must be
// free) and the employee list over all enterprises (licence, own enterprises, health certificate ending by a month).
// The enterprise list, detail, status/format/dealing changes, operator list/update and an enterprise's employees are
// the generic table handling; the managed list is in AccountEndpoints, the QR code in DataEndpoints.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class EnterpriseEndpoints implements StandInServer.Area {

    /** update_info parameters that name another field of the enterprise row. */
    private static final Map<String, String> INFO_FIELDS = Map.of("address", "bussiness_address");

    @Override
    public void register(StandInServer server) {
        server.on("Enterprise/record_by_enterprise_type", this::recordModules);
        server.on("Enterprise/update_info", this::updateInfo);
        server.on("Operator/save", this::saveOperator);
        server.on("Employee/listx", this::employees);
    }

    /** SubmissionInfo rows (name, cname): the modules of table RecordModule for the enterprise's type. */
    private Reply recordModules(Request request) {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("id"));
        if (enterprise == null) {
            return Reply.fail(1, "企业不存在");
        }
        List<JSONObject> modules = new ArrayList<>();
        for (JSONObject module : request.server.table("RecordModule")) {
            if (module.getString("enterprise_type_flag").equals(enterprise.getString("enterprise_type_flag"))) {
                JSONObject row = new JSONObject(true);
                row.put("name", module.get("name"));
                row.put("cname", module.get("cname"));
                modules.add(row);
            }
        }
        return Reply.list(modules.size(), modules);
    }

    /** Writes the form's fields into the enterprise; its new name and licence also reach the rows that copy them. */
    private Reply updateInfo(Request request) {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "企业不存在");
        }
        for (String key : request.params.keySet()) {
            if (Generic.CONTROL.contains(key) || key.equals("enterprise_id")) {
                continue;
            }
            enterprise.put(INFO_FIELDS.getOrDefault(key, key), request.param(key));
        }
        enterprise.put("update_time", StandInServer.now());
        for (String table : request.server.tableNames()) {
            if (table.equals("Enterprise")) {
                continue;
            }
            for (JSONObject row : request.server.table(table)) {
                if (enterprise.getString("id").equals(row.getString("enterprise_id"))) {
                    for (String field : List.of("enterprise_name", "license")) {
                        if (row.containsKey(field)) {
                            row.put(field, enterprise.get(field));
                        }
                    }
                }
            }
        }
        return Reply.ok("修改成功", enterprise.get("id"));
    }

    /** A new operator account of an enterprise; usernames are unique. */
    private Reply saveOperator(Request request) {
        String username = request.param("username");
        if (Generic.byField(request.server.table("Operator"), "username", username) != null) {
            return Reply.fail(1, "账号" + username + "已存在");
        }
        JSONObject row = Generic.insert(request, "Operator");
        return Reply.ok("保存成功", row.get("id"));
    }

    /**
     * EmployeeBean rows of every enterprise: is_own=true keeps the employees of the user's enterprises, license those
     * of the enterprises whose licence holds it, year/month those whose health certificate ends by the end of that
     * month; the generic filters (name, enterprise_name, gender, sub_bureau_id, business_format, enterprise_type) and
     * paging do the rest.
     */
    private Reply employees(Request request) {
        List<JSONObject> enterprises = request.server.table("Enterprise");
        List<JSONObject> own = "true".equals(request.param("is_own"))
                ? AccountEndpoints.managedEnterprises(request.server, request.user) : enterprises;
        String license = request.param("license");
        String endBy = request.has("year") && request.has("month")
                ? String.format("%04d-%02d-31", request.intParam("year", 0), request.intParam("month", 0)) : null;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject employee : request.server.table("Employee")) {
            JSONObject enterprise = Generic.byField(enterprises, "id", employee.getString("enterprise_id"));
            if (enterprise == null || !own.contains(enterprise)) {
                continue;
            }
            if (license != null && !license.isEmpty() && !String.valueOf(enterprise.get("license")).contains(license)) {
                continue;
            }
            String end = employee.getString("health_certificate_end_time");
            if (endBy != null && (end == null || end.isEmpty() || end.compareTo(endBy) > 0)) {
                continue;
            }
            rows.add(employee);
        }
        return Generic.list(request, rows);
    }
}
