// Stand-in for the supervision server that can't be had: the generic handling of /Api/{Controller}/{action} on the
// controller's table. The action's name says what it does: delete, sign/confirm/return/feedback (a status change),
// list, save/add (insert), update/change/edit (merge), statistic (counts), detail/info (find); anything else lists.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Generic {

    /** Parameters that are never filters or fields. */
    static final Set<String> CONTROL = Set.of("token", "page_index", "page_size", "start_time", "end_time", "start", "end", "v", "version");
    /** Filters matched by substring, besides every parameter whose name contains "name". */
    static final Set<String> SUBSTRING = Set.of("license", "title", "produce_item", "content", "address", "batch", "provider", "director");
    /** A filter naming no field of the table is tried on these fields instead. */
    static final Map<String, String> ALIASES = Map.of(
            "business_format", "main_kind_remark",
            "director", "corporation",
            "subbureau_id", "sub_bureau_id",
            "enterprise_type", "enterprise_type_flag",
            "title", "self_inspection_title");
    /** The row's date for start_time/end_time: the first of these it has, else its first *_time or *_date field. */
    static final List<String> DATE_FIELDS = List.of("start_time", "record_time", "log_time", "date", "create_time");
    /** Status verbs in the order they are looked for in an action name, with the status text they set. */
    static final String[][] STATUS_VERBS = {
            {"abnormal_sign", "异常"}, {"sign", "已签收"}, {"rectify_confirm", "已整改"}, {"confirm", "已确认"},
            {"send_back", "已退回"}, {"return", "已退回"}, {"feedback", "已反馈"}};

    private Generic() {
    }

    public static Reply handle(Request request) {
        String action = request.action.toLowerCase();
        if (action.contains("delete") || action.contains("remove")) {
            return delete(request);
        }
        for (String[] verb : STATUS_VERBS) {
            if (action.contains(verb[0])) {
                return status(request, verb[0], verb[1]);
            }
        }
        if (action.contains("list")) {
            return list(request, request.table());
        }
        if (action.contains("save") || action.contains("add") || action.contains("create")) {
            JSONObject row = insert(request, request.controller);
            return Reply.ok("保存成功", row.get("id"));
        }
        if (action.contains("update") || action.contains("change") || action.contains("edit")) {
            return update(request);
        }
        if (action.contains("statistic")) {
            return statistics(request);
        }
        if (action.contains("detail") || action.contains("info")) {
            JSONObject row = find(request, request.table(), true);
            return row == null ? Reply.fail(1, "记录不存在") : Reply.ok(row);
        }
        return list(request, request.table());
    }

    // ----- list -----

    /** Filters rows by the request's parameters, then pages them (page_index counts from 0, page_size 20). */
    public static Reply list(Request request, List<JSONObject> rows) {
        List<JSONObject> matching = filter(request, rows);
        if (!request.has("page_index")) {
            return Reply.list(matching.size(), matching);
        }
        int size = Math.max(1, request.intParam("page_size", 20));
        int from = Math.max(0, request.intParam("page_index", 0)) * size;
        List<JSONObject> page = from >= matching.size() ? List.of() : matching.subList(from, Math.min(matching.size(), from + size));
        return Reply.list(matching.size(), new ArrayList<>(page));
    }

    /**
     * Rows matching every parameter that names a field of the table (or of its alias): names, licence, title
     * by substring, sub_bureau_id including the bureau's sub-bureaus, ids[] by row id, others exactly.
     * start_time/end_time (or start/end) bound the row's date. Empty values and unknown names are ignored.
     */
    public static List<JSONObject> filter(Request request, List<JSONObject> rows) {
        Set<String> fields = new HashSet<>();
        rows.forEach(row -> fields.addAll(row.keySet()));
        List<JSONObject> matching = new ArrayList<>();
        Set<String> names = new LinkedHashSet<>();
        request.params.keySet().forEach(key -> names.add(Request.baseName(key)));
        String from = first(request.param("start_time"), request.param("start"));
        String to = first(request.param("end_time"), request.param("end"));
        for (JSONObject row : rows) {
            boolean keep = inDateRange(row, from, to);
            for (String name : names) {
                if (!keep) {
                    break;
                }
                if (CONTROL.contains(name)) {
                    continue;
                }
                if (name.equals("ids")) {
                    List<String> ids = request.values("ids");
                    keep = ids.isEmpty() || ids.contains(row.getString("id"));
                    continue;
                }
                String value = request.param(name);
                String field = fields.contains(name) ? name : ALIASES.get(name);
                if (value == null || value.isEmpty() || field == null || !fields.contains(field)) {
                    continue;
                }
                keep = matches(request.server, name, field, value, row.get(field));
            }
            if (keep) {
                matching.add(row);
            }
        }
        return matching;
    }

    private static boolean matches(StandInServer server, String name, String field, String value, Object rowValue) {
        if (rowValue == null) {
            return false;
        }
        if (field.equals("sub_bureau_id")) {
            return bureauContains(server, value, String.valueOf(rowValue));
        }
        if (rowValue instanceof Collection<?> collection) {
            return collection.stream().anyMatch(item -> String.valueOf(item).equals(value));
        }
        if (name.contains("name") || SUBSTRING.contains(name)) {
            return String.valueOf(rowValue).contains(value);
        }
        return String.valueOf(rowValue).equals(value);
    }

    /** True when bureau id equals ancestorId or lies below it in the SubBureau table. */
    public static boolean bureauContains(StandInServer server, String ancestorId, String id) {
        return treeContains(server.table("SubBureau"), ancestorId, id);
    }

    /** True when id equals ancestorId or lies below it in a table whose rows name their parent_id. */
    public static boolean treeContains(List<JSONObject> tree, String ancestorId, String id) {
        Set<String> seen = new HashSet<>();
        String current = id;
        while (current != null && seen.add(current)) {
            if (current.equals(ancestorId)) {
                return true;
            }
            JSONObject node = byField(tree, "id", current);
            current = node == null ? null : node.getString("parent_id");
        }
        return false;
    }

    private static boolean inDateRange(JSONObject row, String from, String to) {
        if (from == null && to == null) {
            return true;
        }
        String date = dateOf(row);
        if (date == null || date.length() < 10) {
            return true;
        }
        String day = date.substring(0, 10);
        return (from == null || from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0)
                && (to == null || to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0);
    }

    static String dateOf(JSONObject row) {
        for (String field : DATE_FIELDS) {
            if (row.getString(field) != null) {
                return row.getString(field);
            }
        }
        for (String key : row.keySet()) {
            if ((key.endsWith("_time") || key.endsWith("_date")) && row.get(key) instanceof String text && !text.isEmpty()) {
                return text;
            }
        }
        return null;
    }

    // ----- find, insert, update, delete, status -----

    /**
     * The row a request names: by id, by <controller>_id (e.g. supervision_result_id, steering_id, operator_id), by
     * another *_id param holding a row id, or (when byEnterprise) by the row's enterprise_id.
     */
    public static JSONObject find(Request request, List<JSONObject> rows, boolean byEnterprise) {
        for (String param : idParams(request)) {
            JSONObject row = byField(rows, "id", request.param(param));
            if (row != null) {
                return row;
            }
        }
        return byEnterprise && request.has("enterprise_id") ? byField(rows, "enterprise_id", request.param("enterprise_id")) : null;
    }

    /** Candidate id parameters, most specific first. */
    static List<String> idParams(Request request) {
        List<String> candidates = new ArrayList<>();
        candidates.add("id");
        String[] words = snake(request.controller).split("_");
        for (int i = 0; i < words.length; i++) {
            candidates.add(String.join("_", List.of(words).subList(i, words.length)) + "_id");
        }
        for (String key : request.params.keySet()) {
            if (key.endsWith("_id") && !key.equals("enterprise_id") && !key.equals("sub_bureau_id")) {
                candidates.add(key);
            }
        }
        candidates.removeIf(name -> !request.has(name));
        return new ArrayList<>(new LinkedHashSet<>(candidates));
    }

    public static JSONObject byField(List<JSONObject> rows, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JSONObject row : rows) {
            if (value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row built from the request's fields, with a new id and create_time, at the top of the table. */
    public static JSONObject insert(Request request, String tableName) {
        List<JSONObject> rows = request.server.table(tableName);
        JSONObject row = new JSONObject(true);
        int max = 0;
        for (JSONObject existing : rows) {
            max = Math.max(max, existing.getIntValue("id"));
        }
        row.put("id", max + 1);
        merge(request, row, Set.of("id"));
        row.putIfAbsent("create_time", StandInServer.now());
        fillEnterprise(request.server, row);
        rows.add(0, row);
        return row;
    }

    public static Reply update(Request request) {
        JSONObject row = find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        merge(request, row, new HashSet<>(idParams(request)));
        row.put("update_time", StandInServer.now());
        return Reply.ok("修改成功", row.get("id"));
    }

    public static Reply delete(Request request) {
        JSONObject row = find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        request.table().remove(row);
        return Reply.ok("删除成功", row.get("id"));
    }

    /** Sets status (when the row has none or a text one) and <verb>_time, and keeps the request's other fields. */
    public static Reply status(Request request, String verb, String text) {
        JSONObject row = find(request, request.table(), false);
        if (row == null) {
            return Reply.fail(1, "记录不存在");
        }
        merge(request, row, new HashSet<>(idParams(request)));
        if (!(row.get("status") instanceof Number)) {
            row.put("status", text);
        }
        row.put(verb + "_time", StandInServer.now());
        return Reply.ok("操作成功", row.get("id"));
    }

    /**
     * Copies the request's parameters into the row (except control and skipped ones): arrays (x[i]) as lists,
     * *_json values kept parsed under their name, with their plain fields (and those of the objects they hold)
     * also copied to the top when the row lacks them; numbers kept numbers.
     * A *_flag whose dictionary list "<controller>_<flag>" exists also sets its text field (status_flag -> status).
     */
    static void merge(Request request, JSONObject row, Set<String> skip) {
        for (String key : request.params.keySet()) {
            String name = Request.baseName(key);
            if (CONTROL.contains(name) || skip.contains(key)) {
                continue;
            }
            if (key.contains("[")) {
                row.put(name, new JSONArray(new ArrayList<>(request.values(name))));
            } else if (name.endsWith("_json") && request.param(key).trim().startsWith("{")) {
                JSONObject json = JSON.parseObject(request.param(key), Feature.OrderedField);
                row.put(name, json);
                liftPlainFields(json, row);
                json.values().forEach(value -> {
                    if (value instanceof JSONObject nested) {
                        liftPlainFields(nested, row);
                    }
                });
            } else {
                row.put(name, typed(row.get(name), name, request.param(key)));
                JSONObject dictionary = request.server.document("Dictionary");
                String listName = snake(request.controller) + "_" + name;
                if (name.endsWith("_flag") && dictionary != null && dictionary.getJSONArray(listName) != null) {
                    JSONObject entry = byField(dictionary.getJSONArray(listName).toJavaList(JSONObject.class), "key", request.param(key));
                    if (entry != null) {
                        row.put(name.substring(0, name.length() - "_flag".length()), entry.getString("value"));
                    }
                }
            }
        }
    }

    private static void liftPlainFields(JSONObject from, JSONObject row) {
        from.forEach((field, value) -> {
            if (!(value instanceof JSONObject) && !(value instanceof JSONArray)) {
                row.putIfAbsent(field, value);
            }
        });
    }

    /** The value as a number when the field holds a number (or is a new id/flag), else as text. */
    static Object typed(Object current, String name, String value) {
        boolean numeric = current instanceof Number || current == null && (name.equals("id") || name.endsWith("_id") || name.endsWith("_flag"));
        if (numeric && value.matches("-?\\d{1,9}")) {
            return Integer.parseInt(value);
        }
        if (current instanceof Boolean) {
            return value.equals("1") || Boolean.parseBoolean(value);
        }
        return value;
    }

    /** A row naming an enterprise gets that enterprise's name, bureau, type and format when it lacks them. */
    static void fillEnterprise(StandInServer server, JSONObject row) {
        JSONObject enterprise = byField(server.table("Enterprise"), "id", row.getString("enterprise_id"));
        if (enterprise == null) {
            return;
        }
        for (String field : List.of("enterprise_name", "license", "sub_bureau_id", "sub_bureau_name", "enterprise_type", "enterprise_type_flag", "main_kind_remark")) {
            if (enterprise.get(field) != null) {
                row.putIfAbsent(field, enterprise.get(field));
            }
        }
        row.putIfAbsent("business_format", enterprise.get("main_kind_remark"));
    }

    /** Counts: this table's rows matching the filters, and every table's size. */
    public static Reply statistics(Request request) {
        JSONObject counts = new JSONObject(true);
        counts.put("count", filter(request, request.table()).size());
        JSONObject tables = new JSONObject(true);
        for (String name : request.server.tableNames()) {
            tables.put(name, request.server.table(name).size());
        }
        counts.put("tables", tables);
        return Reply.ok(counts);
    }

    /** "SupervisionResult" -> "supervision_result", "SupervisionYZDrug" -> "supervision_yz_drug". */
    public static String snake(String camel) {
        return camel.replaceAll("([A-Z]+)([A-Z][a-z])", "$1_$2").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b != null && !b.isEmpty() ? b : null;
    }
}
