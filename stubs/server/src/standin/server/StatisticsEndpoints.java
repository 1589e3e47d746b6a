// Stand-in for the supervision server that can't be had: the warning statistics (数据统计) computed from the tables it
// holds — overview of enterprises and employees (WSInfoBean), duty-record submissions (WSBusinessBean), supervision
// performance (WSSupervisionBean), steering (WSSteeringBean) — and the enterprise, employee and steering lists by ids.
// Rectification send-back and confirm are InspectionEndpoints', the steering sign SteeringEndpoints'.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class StatisticsEndpoints implements StandInServer.Area {

    /** The six sectors by enterprise_type_flag 1..6: the key prefix of the beans and the rule naming them. */
    static final String[] PREFIXES = {"catering", "circulation", "production", "drug", "instrument", "cosmetics"};
    static final String[] RULES = {"餐饮", "流通", "生产", "药品", "医疗器械", "化妆品"};
    /** Inspections a year that a catering enterprise needs by its quantization level (A, B, C, none). */
    static final Map<String, Integer> INSPECTIONS_BY_LEVEL = Map.of("a", 1, "b", 2, "c", 3, "other", 2);
    /** Days ahead in which a licence counts as about to expire. */
    static final int WILL_EXPIRE_DAYS = 30;
    /** SupervisionSteering.status_flag (SteeringEndpoints): 10 not signed, 20 signed, 30 fed back (rectified). */
    static final int NOT_SIGNED = SteeringEndpoints.STATUS_UNSIGNED;
    static final int STEERING_FED_BACK = SteeringEndpoints.STATUS_FEEDBACK;

    @Override
    public void register(StandInServer server) {
        server.on("Home/warning_statistic_info", this::info);
        server.on("Home/warning_statistic_business", this::business);
        server.on("Home/warning_statistic_supervision", this::supervision);
        server.on("Home/warning_statistic_steering", this::steering);
        server.on("Home/warning_statistic_steering_not_relation", this::steering);
        server.on("Home/steering_subbureau", this::steeringBureaus);
        server.on("Home/steering_subbureau_not_relation", this::steeringBureaus);
        server.on("Home/enterprise_list", request -> byIds(request, "Enterprise"));
        server.on("Home/employee_list", request -> byIds(request, "Employee"));
        server.on("Home/steering_list", request -> byIds(request, "SupervisionSteering"));
    }

    // ----- scope -----

    /** The sector flags (1..6) the user's rules allow, narrowed to enterprise_type when sent. */
    static Set<Integer> sectors(Request request) {
        String rules = request.user.getString("rules") == null ? "" : request.user.getString("rules");
        Set<Integer> sectors = new LinkedHashSet<>();
        for (int i = 0; i < RULES.length; i++) {
            boolean allowed = rules.contains("信息管理员") || rules.contains(RULES[i]);
            boolean chosen = !request.has("enterprise_type") || request.param("enterprise_type").equals(String.valueOf(i + 1));
            if (allowed && chosen) {
                sectors.add(i + 1);
            }
        }
        return sectors;
    }

    /**
     * The enterprises the statistics count: of an allowed sector; the user's own (is_own=true) or those of the user's
     * bureau and below plus the user's own; within sub_bureau_id when sent; of the business format when it names a
     * business kind below the sectors.
     */
    static List<JSONObject> enterprises(Request request) {
        Set<Integer> sectors = sectors(request);
        boolean own = "true".equals(request.param("is_own"));
        List<JSONObject> managed = AccountEndpoints.managedEnterprises(request.server, request.user);
        String userBureau = request.user.getString("sub_bureau_id");
        String format = businessFormat(request);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject enterprise : request.server.table("Enterprise")) {
            String bureau = enterprise.getString("sub_bureau_id");
            boolean inScope = managed.contains(enterprise)
                    || !own && userBureau != null && bureau != null && Generic.bureauContains(request.server, userBureau, bureau);
            if (inScope && sectors.contains(enterprise.getIntValue("enterprise_type_flag"))
                    && (!request.has("sub_bureau_id") || bureau != null && Generic.bureauContains(request.server, request.param("sub_bureau_id"), bureau))
                    && (format == null || format.equals(enterprise.getString("main_kind_remark")))) {
                result.add(enterprise);
            }
        }
        return result;
    }

    /** business_format when it names a business kind of level 2 (a sector's name or "全部" narrows by enterprise_type only). */
    static String businessFormat(Request request) {
        String format = request.param("business_format");
        if (format == null || format.isEmpty()) {
            return null;
        }
        for (JSONObject kind : request.server.table("BusinessKind")) {
            if (format.equals(kind.getString("name")) && kind.getIntValue("level") > 1) {
                return format;
            }
        }
        return null;
    }

    static List<JSONObject> ofSector(List<JSONObject> enterprises, int sector) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject enterprise : enterprises) {
            if (enterprise.getIntValue("enterprise_type_flag") == sector) {
                result.add(enterprise);
            }
        }
        return result;
    }

    static List<JSONObject> employeesOf(Request request, Collection<JSONObject> enterprises) {
        Set<String> ids = idsOf(enterprises);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject employee : request.server.table("Employee")) {
            if (ids.contains(employee.getString("enterprise_id"))) {
                result.add(employee);
            }
        }
        return result;
    }

    static Set<String> idsOf(Collection<JSONObject> rows) {
        Set<String> ids = new LinkedHashSet<>();
        rows.forEach(row -> ids.add(row.getString("id")));
        return ids;
    }

    static List<String> idList(Collection<JSONObject> rows, Predicate<JSONObject> keep) {
        List<String> ids = new ArrayList<>();
        for (JSONObject row : rows) {
            if (keep.test(row)) {
                ids.add(row.getString("id"));
            }
        }
        return ids;
    }

    /** The day (yyyy-MM-dd) a date text starts with, or null. */
    static LocalDate day(String text) {
        try {
            return text == null || text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** key_count (text) and key_ids. */
    static void putCount(JSONObject bean, String key, List<String> ids) {
        bean.put(key + "_count", String.valueOf(ids.size()));
        bean.put(key + "_ids", new JSONArray(new ArrayList<>(ids)));
    }

    // ----- E1: enterprises and employees -----

    private Reply info(Request request) {
        List<JSONObject> enterprises = enterprises(request);
        LocalDate today = LocalDate.now();
        JSONObject bean = new JSONObject(true);
        int[] totals = new int[7];
        for (int sector = 1; sector <= PREFIXES.length; sector++) {
            String p = PREFIXES[sector - 1];
            List<JSONObject> own = ofSector(enterprises, sector);
            List<JSONObject> employees = employeesOf(request, own);
            Set<String> withEmployees = new LinkedHashSet<>();
            employees.forEach(employee -> withEmployees.add(employee.getString("enterprise_id")));

            List<String> noEmployee = idList(own, enterprise -> !withEmployees.contains(enterprise.getString("id")));
            List<String> noAttachment = idList(own, enterprise -> {
                JSONArray attachments = enterprise.getJSONArray("enterprise_attachment_beans");
                return attachments == null || attachments.isEmpty();
            });
            List<String> expired = idList(own, enterprise -> {
                LocalDate expire = day(enterprise.getString("expire_date"));
                return expire != null && expire.isBefore(today);
            });
            List<String> willExpire = idList(own, enterprise -> {
                LocalDate expire = day(enterprise.getString("expire_date"));
                return expire != null && !expire.isBefore(today) && !expire.isAfter(today.plusDays(WILL_EXPIRE_DAYS));
            });
            List<String> healthOverdue = idList(employees, employee -> {
                LocalDate end = day(employee.getString("health_certificate_end_time"));
                return end == null || end.isBefore(today);
            });

            bean.put(p + "_responsible_for_enterprise", String.valueOf(own.size()));
            bean.put(p + "_responsible_for_employee", String.valueOf(employees.size()));
            bean.put(p + "_responsible_for_not_upload_employee_enterprise", String.valueOf(noEmployee.size()));
            bean.put(p + "_responsible_for_not_upload_employee_ids", noEmployee);
            bean.put(p + "_responsible_for_not_upload_attachment_enterprise", String.valueOf(noAttachment.size()));
            bean.put(p + "_responsible_for_not_upload_attachment_ids", noAttachment);
            putCount(bean, p + "_certificate_expires", expired);
            putCount(bean, p + "_certificate_will_expire", willExpire);
            putCount(bean, p + "_health_certificate_overdue", healthOverdue);

            int[] counts = {own.size(), employees.size(), noEmployee.size(), noAttachment.size(), expired.size(), willExpire.size(), healthOverdue.size()};
            for (int i = 0; i < counts.length; i++) {
                totals[i] += counts[i];
            }
        }
        bean.put("responsible_for_enterprise", String.valueOf(totals[0]));
        bean.put("responsible_for_employee", String.valueOf(totals[1]));
        bean.put("responsible_for_not_upload_employee_enterprise", String.valueOf(totals[2]));
        bean.put("responsible_for_not_upload_attachment_enterprise", String.valueOf(totals[3]));
        bean.put("certificate_expires_count", String.valueOf(totals[4]));
        bean.put("certificate_will_expire_count", String.valueOf(totals[5]));
        bean.put("health_certificate_overdue_count", String.valueOf(totals[6]));
        return Reply.ok(bean);
    }

    // ----- E3: duty-record submissions -----

    /**
     * Per sector, one DetailBean a watched ledger (table LedgerRate: module, controller, type_flag, rate_days): the
     * enterprises with no record of that ledger for more than rate_days days (undone_count, ids) and those that
     * recorded one today (today_count).
     */
    private Reply business(Request request) {
        List<JSONObject> enterprises = enterprises(request);
        LocalDate today = LocalDate.now();
        JSONObject bean = new JSONObject(true);
        for (int sector = 1; sector <= PREFIXES.length; sector++) {
            List<JSONObject> own = ofSector(enterprises, sector);
            List<JSONObject> details = new ArrayList<>();
            for (JSONObject rate : request.server.table("LedgerRate")) {
                if (rate.getIntValue("type_flag") != sector) {
                    continue;
                }
                int days = rate.getIntValue("rate_days");
                Map<String, LocalDate> latest = new HashMap<>();
                for (JSONObject record : request.server.table(rate.getString("controller"))) {
                    LocalDate date = day(Generic.dateOf(record));
                    String enterpriseId = record.getString("enterprise_id");
                    if (date != null && enterpriseId != null && (latest.get(enterpriseId) == null || date.isAfter(latest.get(enterpriseId)))) {
                        latest.put(enterpriseId, date);
                    }
                }
                List<String> undone = idList(own, enterprise -> {
                    LocalDate last = latest.get(enterprise.getString("id"));
                    return last == null || last.isBefore(today.minusDays(days));
                });
                List<String> done = idList(own, enterprise -> today.equals(latest.get(enterprise.getString("id"))));
                JSONObject detail = new JSONObject(true);
                detail.put("module", rate.getString("module"));
                detail.put("rate", "每" + days + "天");
                detail.put("rate_days", String.valueOf(days));
                detail.put("undone_count", undone.size());
                detail.put("today_count", done.size());
                detail.put("ids", undone);
                detail.put("type_flag", sector);
                details.add(detail);
            }
            bean.put(PREFIXES[sector - 1] + "_beans", details);
        }
        return Reply.ok(bean);
    }

    // ----- E4: supervision performance -----

    /**
     * From SupervisionResult (enterprise_id, start_time, status_flag as InspectionEndpoints keeps it) and SupervisionPlan
     * (enterprise_id, risk_rating, plan a year, year, months): enterprises not inspected this year, with a rectification
     * fed back but not confirmed, with results still to rectify (or sent back); catering enterprises short of the inspections their A/B/C level needs; production
     * enterprises planned this month and not inspected this month, or short of their yearly plan, by risk R1..R4.
     */
    private Reply supervision(Request request) {
        List<JSONObject> enterprises = enterprises(request);
        LocalDate today = LocalDate.now();
        Map<String, List<JSONObject>> resultsThisYear = new HashMap<>();
        Map<String, Integer> resultsThisMonth = new HashMap<>();
        Map<String, List<Integer>> statusByEnterprise = new HashMap<>();
        for (JSONObject result : request.server.table("SupervisionResult")) {
            String enterpriseId = result.getString("enterprise_id");
            LocalDate date = day(Generic.dateOf(result));
            statusByEnterprise.computeIfAbsent(enterpriseId, key -> new ArrayList<>()).add(result.getIntValue("status_flag"));
            if (date != null && date.getYear() == today.getYear()) {
                resultsThisYear.computeIfAbsent(enterpriseId, key -> new ArrayList<>()).add(result);
                if (date.getMonthValue() == today.getMonthValue()) {
                    resultsThisMonth.merge(enterpriseId, 1, Integer::sum);
                }
            }
        }
        JSONObject bean = new JSONObject(true);
        int[] totals = new int[3];
        int[] totalInfo = new int[2];
        for (int sector = 1; sector <= PREFIXES.length; sector++) {
            String p = PREFIXES[sector - 1];
            List<JSONObject> own = ofSector(enterprises, sector);
            List<String> notSupervised = idList(own, enterprise -> !resultsThisYear.containsKey(enterprise.getString("id")));
            List<Integer> none = List.of();
            List<String> notConfirmed = idList(own, enterprise -> statusByEnterprise.getOrDefault(enterprise.getString("id"), none)
                    .contains(InspectionEndpoints.STATUS_FEEDBACK));
            List<String> notRectified = idList(own, enterprise -> statusByEnterprise.getOrDefault(enterprise.getString("id"), none).stream()
                    .anyMatch(flag -> flag == InspectionEndpoints.STATUS_TO_RECTIFY || flag == InspectionEndpoints.STATUS_RETURNED_OR_ABNORMAL));
            if (sector <= 3) {
                bean.put(p + "_not_supervision_enterprise_count", String.valueOf(notSupervised.size()));
                bean.put(p + "_not_supervision_enterprise_ids", notSupervised);
                putCount(bean, p + "_daily_supervision_not_confirm", notConfirmed);
                putCount(bean, p + "_daily_supervision_not_rectification", notRectified);
                totals[0] += notSupervised.size();
                totals[1] += notConfirmed.size();
                totals[2] += notRectified.size();
            }
            int inspections = 0;
            int inspected = 0;
            for (JSONObject enterprise : own) {
                int count = resultsThisYear.getOrDefault(enterprise.getString("id"), List.of()).size();
                inspections += count;
                inspected += count > 0 ? 1 : 0;
            }
            bean.put(p + "_daily_supervision_info", info(inspections, inspected, own.size()));
            totalInfo[0] += inspections;
            totalInfo[1] += inspected;
        }
        bean.put("not_supervision_enterprise_count", String.valueOf(totals[0]));
        bean.put("daily_supervision_not_confirm_count", String.valueOf(totals[1]));
        bean.put("daily_supervision_not_rectification_count", String.valueOf(totals[2]));
        bean.put("daily_supervision_info", info(totalInfo[0], totalInfo[1], enterprises.size()));

        Map<String, List<String>> levels = new HashMap<>();
        for (JSONObject enterprise : ofSector(enterprises, 1)) {
            String level = quantizationLevel(enterprise.getString("quantization_level"));
            int done = resultsThisYear.getOrDefault(enterprise.getString("id"), List.of()).size();
            levels.computeIfAbsent(level, key -> new ArrayList<>());
            if (done < INSPECTIONS_BY_LEVEL.get(level)) {
                levels.get(level).add(enterprise.getString("id"));
            }
        }
        for (String level : List.of("a", "b", "c", "other")) {
            bean.put("catering_" + level + "_unfinished_enterprise_ids", levels.getOrDefault(level, List.of()));
        }

        Set<String> production = idsOf(ofSector(enterprises, 3));
        List<List<String>> monthPlan = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        List<List<String>> unfinished = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (JSONObject plan : request.server.table("SupervisionPlan")) {
            String enterpriseId = plan.getString("enterprise_id");
            if (!production.contains(enterpriseId) || plan.getIntValue("year") != today.getYear()) {
                continue;
            }
            int risk = riskIndex(plan.getString("risk_rating"));
            JSONArray months = plan.getJSONArray("months");
            boolean plannedNow = months != null && months.stream().anyMatch(month -> String.valueOf(month).equals(String.valueOf(today.getMonthValue())));
            if (plannedNow && !resultsThisMonth.containsKey(enterpriseId)) {
                addOnce(monthPlan.get(0), enterpriseId);
                addOnce(monthPlan.get(risk), enterpriseId);
            }
            if (resultsThisYear.getOrDefault(enterpriseId, List.of()).size() < plan.getIntValue("plan")) {
                addOnce(unfinished.get(0), enterpriseId);
                addOnce(unfinished.get(risk), enterpriseId);
            }
        }
        bean.put("production_current_month_plan_enterprise_ids", monthPlan.get(0));
        bean.put("production_unfinished_enterprise_ids", unfinished.get(0));
        for (int risk = 1; risk <= 4; risk++) {
            bean.put("production_current_month_plan_r" + risk + "_enterprise_ids", monthPlan.get(risk));
            bean.put("production_r" + risk + "_unfinished_enterprise_ids", unfinished.get(risk));
        }
        return Reply.ok(bean);
    }

    private static String info(int inspections, int inspected, int enterprises) {
        return "今年共开展监督检查<font color='#1B82D2'><b> " + inspections + " </b></font>次，已检查企业<font color='#1B82D2'><b> "
                + inspected + " </b></font>家，共<font color='#1B82D2'><b> " + enterprises + " </b></font>家";
    }

    /** "A级" -> a, "B级" -> b, "C级" -> c, anything else -> other. */
    static String quantizationLevel(String level) {
        String text = level == null ? "" : level.trim().toLowerCase();
        return text.startsWith("a") ? "a" : text.startsWith("b") ? "b" : text.startsWith("c") ? "c" : "other";
    }

    /** Risk rating A/1 -> 1 ... D/4 -> 4 (R1 lowest risk); anything else counts as 1. */
    static int riskIndex(String rating) {
        String text = rating == null ? "" : rating.toUpperCase();
        for (int i = 4; i >= 1; i--) {
            if (text.contains(String.valueOf((char) ('A' + i - 1))) || text.contains(String.valueOf(i))) {
                return i;
            }
        }
        return 1;
    }

    private static void addOnce(List<String> ids, String id) {
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }

    // ----- E5, E6: steering -----

    /**
     * This year's steering records (log_date) of the user's bureau and below, within sub_bureau_id, of the
     * steering_relation when it is 1 or 2, and, with enterprise_type or a business format, those whose on-site
     * inspections include such an enterprise.
     */
    static List<JSONObject> steerings(Request request) {
        String userBureau = request.user.getString("sub_bureau_id");
        String relation = request.param("steering_relation");
        Set<Integer> sectors = sectors(request);
        boolean bySector = request.has("enterprise_type") || businessFormat(request) != null;
        String format = businessFormat(request);
        int year = LocalDate.now().getYear();
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject steering : request.server.table("SupervisionSteering")) {
            String bureau = steering.getString("sub_bureau_id");
            LocalDate date = day(steering.getString("log_date"));
            boolean keep = date != null && date.getYear() == year
                    && bureau != null && userBureau != null && Generic.bureauContains(request.server, userBureau, bureau)
                    && (!request.has("sub_bureau_id") || Generic.bureauContains(request.server, request.param("sub_bureau_id"), bureau))
                    && (relation == null || !(relation.equals("1") || relation.equals("2")) || relation.equals(steering.getString("steering_relation")));
            if (keep && bySector) {
                keep = inspected(request, steering).stream().anyMatch(enterprise -> sectors.contains(enterprise.getIntValue("enterprise_type_flag"))
                        && (format == null || format.equals(enterprise.getString("main_kind_remark"))));
            }
            if (keep) {
                result.add(steering);
            }
        }
        return result;
    }

    /** The enterprises of a steering record's on-site inspections (supervision_result_beans[].enterprise_id). */
    static List<JSONObject> inspected(Request request, JSONObject steering) {
        List<JSONObject> enterprises = new ArrayList<>();
        JSONArray inspections = steering.getJSONArray("supervision_result_beans");
        for (int i = 0; inspections != null && i < inspections.size(); i++) {
            JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", inspections.getJSONObject(i).getString("enterprise_id"));
            if (enterprise != null) {
                enterprises.add(enterprise);
            }
        }
        return enterprises;
    }

    private Reply steering(Request request) {
        List<JSONObject> steerings = steerings(request);
        Set<Integer> sectors = sectors(request);
        JSONObject bean = new JSONObject(true);
        putCount(bean, "steering", idList(steerings, steering -> true));
        putCount(bean, "steering_confirm", idList(steerings, steering -> steering.getIntValue("status_flag") == STEERING_FED_BACK));
        putCount(bean, "steering_not_confirm", idList(steerings, steering -> steering.getIntValue("status_flag") == NOT_SIGNED));
        putCount(bean, "steering_not_rectification", idList(steerings, steering -> steering.getIntValue("status_flag") != STEERING_FED_BACK));
        putCount(bean, "steering_inspection", idList(steerings, steering -> !inspected(request, steering).isEmpty()));
        for (int sector = 1; sector <= PREFIXES.length; sector++) {
            int flag = sector;
            putCount(bean, PREFIXES[sector - 1] + "_steering_inspection", idList(steerings, steering -> sectors.contains(flag)
                    && inspected(request, steering).stream().anyMatch(enterprise -> enterprise.getIntValue("enterprise_type_flag") == flag)));
        }
        return Reply.ok(bean);
    }

    /** BureauInfo rows of the user's bureau and those below it. */
    private Reply steeringBureaus(Request request) {
        String userBureau = request.user.getString("sub_bureau_id");
        List<JSONObject> bureaus = new ArrayList<>();
        for (JSONObject bureau : request.server.table("SubBureau")) {
            if (userBureau != null && Generic.bureauContains(request.server, userBureau, bureau.getString("id"))) {
                bureaus.add(bureau);
            }
        }
        return Reply.list(bureaus.size(), bureaus);
    }

    // ----- lists by ids (E2, E6) -----

    /** The rows whose id is in ids[] (the page's slice the app sends), in that order; the total in msg. */
    private Reply byIds(Request request, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : request.values("ids")) {
            JSONObject row = Generic.byField(request.server.table(table), "id", id);
            if (row != null) {
                rows.add(row);
            }
        }
        return Reply.list(rows.size(), rows);
    }
}
