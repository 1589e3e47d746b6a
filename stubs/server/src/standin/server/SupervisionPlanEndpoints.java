// Stand-in for the supervision server that can't be had: the supervision plans (SupervisionPlan/...) — one plan a year
// for an enterprise, naming the months it is to be checked in (table SupervisionPlan, rows in the shape of
// CheckPlanBean). Every plan, and the enterprise list of the plan screen, shows the enterprise's risk rating (its newest
// risk grading) and the checks a year that rating calls for.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class SupervisionPlanEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on("SupervisionPlan/list", this::plans);
        server.on("SupervisionPlan/list_by_enterprise", this::plansOfEnterprise);
        server.on("SupervisionPlan/save", this::save);
        server.on("SupervisionPlan/update", this::update);
        // also the enterprise picker's type 4 (SelectEnterpriseByNetActivity): the rows carry EnterpriseInfo's fields
        server.on("SupervisionPlan/enterprise_list", this::enterprises);
    }

    /** CheckPlanBean rows, newest first, filtered by the list's parameters and paged. */
    private Reply plans(Request request) {
        List<JSONObject> rows = new ArrayList<>(request.table());
        rows.forEach(row -> rate(request.server, row, row.getString("enterprise_id")));
        return Generic.list(request, rows);
    }

    /** The enterprise's plan of this year (none or one). */
    private Reply plansOfEnterprise(Request request) {
        JSONObject plan = planOfThisYear(request.server, request.param("enterprise_id"));
        List<JSONObject> rows = new ArrayList<>();
        if (plan != null) {
            rows.add(rate(request.server, plan, plan.getString("enterprise_id")));
        }
        return Reply.list(rows.size(), rows);
    }

    /** A new plan of this year: enterprise_id and months[i]. */
    private Reply save(Request request) {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "请选择企业");
        }
        List<Integer> months = months(request, "months");
        if (months == null) {
            return Reply.fail(1, "请选择计划检查的月份");
        }
        if (planOfThisYear(request.server, enterprise.getString("id")) != null) {
            return Reply.fail(1, "该企业本年度已有监管计划");
        }
        return add(request, enterprise, months);
    }

    private static Reply add(Request request, JSONObject enterprise, List<Integer> months) {
        JSONObject row = new JSONObject(true);
        int max = 0;
        for (JSONObject existing : request.table()) {
            max = Math.max(max, existing.getIntValue("id"));
        }
        row.put("id", max + 1);
        row.put("enterprise_id", enterprise.getIntValue("id"));
        row.put("year", LocalDate.now().getYear());
        row.put("months", months);
        row.put("create_time", StandInServer.now());
        row.put("create_manager", request.user.getString("name"));
        Generic.fillEnterprise(request.server, row);
        request.table().add(0, rate(request.server, row, enterprise.getString("id")));
        return Reply.ok("保存成功", row.get("id"));
    }

    /**
     * The months of the enterprise's plan of this year: old_months[i] as the app last showed them, new_months[i]. An
     * enterprise with no plan this year gets new_months as its first plan (the plan screen a grading opens updates).
     */
    private Reply update(Request request) {
        JSONObject plan = planOfThisYear(request.server, request.param("enterprise_id"));
        List<Integer> months = months(request, "new_months");
        if (months == null) {
            return Reply.fail(1, "请选择计划检查的月份");
        }
        if (plan == null) {
            JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("enterprise_id"));
            return enterprise == null ? Reply.fail(1, "请选择企业") : add(request, enterprise, months);
        }
        // the old months the app showed give way to the new ones; a month the app did not show stays
        TreeSet<Integer> kept = new TreeSet<>(plan.getJSONArray("months").toJavaList(Integer.class));
        List<Integer> old = months(request, "old_months");
        if (old != null) {
            kept.removeAll(old);
        }
        kept.addAll(months);
        plan.put("months", new ArrayList<>(kept));
        plan.put("update_time", StandInServer.now());
        return Reply.ok("修改成功", plan.get("id"));
    }

    /** CheckPlanEnterpriseInfo (and EnterpriseInfo) rows: by name (full or short), or the one enterprise_id names. */
    private Reply enterprises(Request request) {
        String name = request.param("enterprise_name");
        String id = request.param("enterprise_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject enterprise : request.server.table("Enterprise")) {
            boolean byId = id != null && !id.isEmpty();
            boolean keep = byId ? id.equals(enterprise.getString("id"))
                    : name == null || name.isEmpty() || contains(enterprise.getString("enterprise_name"), name)
                    || contains(enterprise.getString("short_name"), name);
            if (keep) {
                JSONObject row = new JSONObject(true);
                row.put("id", enterprise.get("id"));
                row.put("enterprise_name", enterprise.getString("enterprise_name"));
                row.put("short_name", enterprise.getString("short_name"));
                row.put("enterprise_type_flag", enterprise.get("enterprise_type_flag"));
                row.put("license", enterprise.getString("license"));
                row.put("mainkind_flag", enterprise.getString("main_kind_flag"));
                rows.add(rate(request.server, row, enterprise.getString("id")));
            }
        }
        return Reply.list(rows.size(), rows);
    }

    // ----- helpers -----

    private static JSONObject planOfThisYear(StandInServer server, String enterpriseId) {
        int year = LocalDate.now().getYear();
        for (JSONObject plan : server.table("SupervisionPlan")) {
            if (plan.getIntValue("year") == year && plan.getString("enterprise_id").equals(enterpriseId)) {
                return plan;
            }
        }
        return null;
    }

    /**
     * Puts the enterprise's risk rating and the checks a year it calls for into the row: A once, B twice, C three
     * times, D four times; an enterprise not graded yet is checked once.
     */
    private static JSONObject rate(StandInServer server, JSONObject row, String enterpriseId) {
        String rating = RiskRatingEndpoints.rating(server, enterpriseId);
        row.put("risk_rating", rating.isEmpty() ? "未评定" : rating);
        int level = "ABCD".indexOf(rating.isEmpty() ? "A" : rating.substring(0, 1));
        row.put("plan", Math.max(level, 0) + 1);
        return row;
    }

    /** The months of an array parameter, sorted and without repeats (the app sends them from a HashMap); null when none is valid. */
    private static List<Integer> months(Request request, String name) {
        TreeSet<Integer> months = new TreeSet<>();
        for (String value : request.values(name)) {
            try {
                int month = Integer.parseInt(value.trim());
                if (month >= 1 && month <= 12) {
                    months.add(month);
                }
            } catch (NumberFormatException e) {
                // not a month
            }
        }
        return months.isEmpty() ? null : new ArrayList<>(months);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }
}
