// Stand-in for the supervision server that can't be had: food, instrument and cosmetics sampling (jobs G15, G16,
// G19-G22). A save keeps every field of sampling_inspection_json in its table's row (the shape of SamInsHistoryBean,
// SamInsInstrumentBean and SamInsCosmeticsBean), with the sampled enterprise's name, address, licence, legal
// representative and type, the sampling bureau's name, the samplers (the user first) and the attachments; the records
// (list/listx) are the generic list of the table, so sample_name matches by substring.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class SamplingEndpoints implements StandInServer.Area {

    /** The food sampling's sampling_inspection_type: the app sends 1 or 2, the records show the task type. */
    static final String[] TASK_TYPES = {"", "监督抽检", "风险监测"};

    @Override
    public void register(StandInServer server) {
        server.on("SamplingInspection/save", request -> {
            JSONObject json = request.json("sampling_inspection_json");
            if (json == null) {
                return Reply.fail(1, "抽样数据格式不正确，请检查填写的内容");
            }
            int type = json.getIntValue("sampling_inspection_type");
            if (type != 1 && type != 2) {
                return Reply.fail(1, "任务类别不正确");
            }
            return save(request, json, "SamplingInspection", row -> row.put("sampling_inspection_type", TASK_TYPES[type]));
        });
        server.on("SamplingInspectionInstrument/save", request -> save(request, request.json("sampling_inspection_json"), "SamplingInspectionInstrument", row -> {
        }));
        server.on("SamplingInspectionCosmetics/save", request -> save(request, request.json("sampling_inspection_json"), "SamplingInspectionCosmetics", row -> {
        }));
    }

    private interface Finish {
        void apply(JSONObject row);
    }

    private static Reply save(Request request, JSONObject json, String table, Finish finish) {
        if (json == null) {
            return Reply.fail(1, "抽样数据格式不正确，请检查填写的内容");
        }
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", json.getString("enterprise_id"));
        if (enterprise == null) {
            return Reply.fail(1, "被抽样单位不存在");
        }
        if (json.getString("code") == null || json.getString("code").trim().isEmpty()) {
            return Reply.fail(1, "抽样单编号不能为空");
        }
        for (JSONObject other : request.server.table(table)) {
            if (json.getString("code").equals(other.getString("code"))) {
                return Reply.fail(1, "抽样单编号" + json.getString("code") + "已存在");
            }
        }
        JSONObject row = Generic.insert(request, table);
        row.put("enterprise_address", enterprise.getString("bussiness_address"));
        row.put("enterprise_license", enterprise.getString("license"));
        row.put("enterprise_corporation", enterprise.getString("corporation"));
        row.put("enterprise_type", enterprise.getIntValue("enterprise_type_flag"));
        row.put("main_kind", enterprise.get("main_kind"));
        JSONObject bureau = Generic.byField(request.server.table("SubBureau"), "id", json.getString("subbureau_id"));
        row.put("subbureau_name", bureau == null ? "" : bureau.getString("full_name"));
        // the sampling unit is the sampler's bureau; the enterprise's own would shadow it (fastjson ignores underscores)
        row.remove("sub_bureau_name");
        row.put("log_time", StandInServer.now());

        putSamplers(request, row, json);
        List<JSONObject> attachments = new ArrayList<>();
        JSONArray files = json.getJSONArray("attachments");
        for (int i = 0; files != null && i < files.size(); i++) {
            JSONObject file = new JSONObject(true);
            file.put("file_type", "image");
            file.put("file_url", files.getString(i));
            attachments.add(file);
        }
        row.put("sampling_inspection_attachment_beans", attachments);
        finish.apply(row);
        return Reply.ok("提交成功", row.get("id"));
    }

    /** The row's sampling_inspection_manager_beans: the user first, then the other managers the json names. */
    static void putSamplers(Request request, JSONObject row, JSONObject json) {
        List<JSONObject> samplers = new ArrayList<>();
        samplers.add(sampler(request.user));
        JSONArray listed = json.getJSONArray("managers");
        for (int i = 0; listed != null && i < listed.size(); i++) {
            JSONObject person = Generic.byField(request.server.table("Manager"), "id", listed.getJSONObject(i).getString("manager_id"));
            if (person != null && !person.getString("id").equals(request.user.getString("id"))) {
                samplers.add(sampler(person));
            }
        }
        row.put("sampling_inspection_manager_beans", samplers);
    }

    private static JSONObject sampler(JSONObject person) {
        JSONObject sampler = new JSONObject(true);
        sampler.put("id", person.get("id"));
        sampler.put("name", person.getString("name"));
        return sampler;
    }
}
