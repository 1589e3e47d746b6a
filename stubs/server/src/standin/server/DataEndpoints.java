// Stand-in for the supervision server that can't be had: the base data the app caches — dictionary, business kinds
// with their counts, feast areas with chef/assistant counts — and the enterprise QR-code lookup. Sub-bureaus
// (SubBureau/list), people (Manager/list, in AccountEndpoints) and laws (Legislation/list) are plain table lists.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class DataEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.onPublic("App/dictionary", this::dictionary);
        server.on("Home/business_format", this::businessKinds);
        server.onPublic("Village/statistic", this::areas);
        server.on("Village/statistic_by_token", this::areas);
        server.onPublic("QRCode/scan", this::scan);
    }

    /**
     * The dictionary's lists sit at the top level of the reply, beside result/code/msg: the app parses
     * DictionaryBean from the whole reply (EditBFDialog, SteeringMenuView, SearchForEnterpriseDialog,
     * ActManager.getDirectory).
     */
    private Reply dictionary(Request request) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", true);
        reply.put("code", 0);
        reply.put("msg", "success");
        reply.putAll(request.server.document("Dictionary"));
        return Reply.json(reply);
    }

    /** EnterKindInfo rows (id, name, level, category_flag, statistic); type_flag keeps one sector. */
    private Reply businessKinds(Request request) {
        List<JSONObject> kinds = new ArrayList<>();
        for (JSONObject kind : request.server.table("BusinessKind")) {
            if (request.has("type_flag") && !request.param("type_flag").equals(kind.getString("category_flag"))) {
                continue;
            }
            int count = 0;
            for (JSONObject enterprise : request.server.table("Enterprise")) {
                boolean sameSector = kind.getString("category_flag").equals(enterprise.getString("enterprise_type_flag"));
                if (sameSector && (kind.getIntValue("level") == 1 || kind.getString("name").equals(enterprise.getString("main_kind_remark")))) {
                    count++;
                }
            }
            JSONObject row = new JSONObject(true);
            row.putAll(kind);
            row.put("statistic", String.valueOf(count));
            kinds.add(row);
        }
        return Reply.list(kinds.size(), kinds);
    }

    /** AreaInfo rows (id, name, parent_id, level 1 city … 4 village) with the chefs and assistants of each area's villages. */
    private Reply areas(Request request) {
        List<JSONObject> villages = request.server.table("Village");
        List<JSONObject> areas = new ArrayList<>();
        for (JSONObject area : villages) {
            JSONObject row = new JSONObject(true);
            row.putAll(area);
            row.put("chef_count", countIn(villages, area, request.server.table("FeastChef")));
            row.put("assistant_count", countIn(villages, area, request.server.table("FeastAssistant")));
            areas.add(row);
        }
        return Reply.list(areas.size(), areas);
    }

    private static int countIn(List<JSONObject> villages, JSONObject area, List<JSONObject> people) {
        int count = 0;
        for (JSONObject person : people) {
            if (Generic.treeContains(villages, area.getString("id"), person.getString("village_id"))) {
                count++;
            }
        }
        return count;
    }

    /** QrcodeBean {enterprise_id}: the enterprise whose qrcode is the scanned text. */
    private Reply scan(Request request) {
        String content = request.param("content") == null ? "" : request.param("content").trim();
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "qrcode", content);
        if (enterprise == null) {
            return Reply.fail(1, "未找到该二维码对应的企业");
        }
        JSONObject data = new JSONObject(true);
        data.put("enterprise_id", enterprise.getString("id"));
        return Reply.ok(data);
    }
}
