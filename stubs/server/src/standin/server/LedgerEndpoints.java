// Stand-in for the supervision server that can't be had: the enterprises' duty-record ledgers (Record* tables, one per
// controller: RecordFoodPurchase, RecordSelfInspection, RecordClosureReport, ...). Their list actions (listx, list,
// list_by_enterprise) are the generic ones; a seed row names only its enterprise_id, and at start every ledger row
// gets that enterprise's name, licence, bureau, type and format, so the lists can filter by them. Two detail lists read
// their own tables (a recall's destinations, a commissioning contract's foods), and the production Q&A page
// (/Question/QuestionSurvey/Index) is computed from the QuestionSurvey table.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class LedgerEndpoints implements StandInServer.Area {

    /** Tables whose rows are an enterprise's ledger records. */
    static boolean isLedgerTable(String name) {
        return name.startsWith("Record");
    }

    @Override
    public void register(StandInServer server) {
        for (String name : server.tableNames()) {
            if (isLedgerTable(name)) {
                for (JSONObject row : server.table(name)) {
                    Generic.fillEnterprise(server, row);
                }
            }
        }
        for (JSONObject row : server.table("QuestionSurvey")) {
            Generic.fillEnterprise(server, row);
        }
        // where a recalled product went (record_recall_id), the foods of a commissioning contract (record_id)
        server.on("RecordRecall/detail", request -> Generic.list(request, request.server.table("RecordRecallDetail")));
        server.on("RecordCommissionedProcessing/detail_list",
                request -> Generic.list(request, request.server.table("RecordCommissionedProcessingDetail")));
        server.on("/Question/QuestionSurvey/Index", this::questionSurvey);
    }

    /**
     * The production Q&A / satisfaction survey page that ProductQAActivity shows: the answers of the enterprises under
     * sub_bureau_id (all without it), newest first. It needs a valid token in the query.
     */
    private Reply questionSurvey(Request request) {
        if (request.user == null) {
            return Reply.html(200, page("产品问答", "<p class=\"empty\">登录已失效，请重新登录</p>"));
        }
        List<JSONObject> answers = new ArrayList<>();
        for (JSONObject row : request.server.table("QuestionSurvey")) {
            if (!request.has("sub_bureau_id")
                    || Generic.bureauContains(request.server, request.param("sub_bureau_id"), row.getString("sub_bureau_id"))) {
                answers.add(row);
            }
        }
        answers.sort((a, b) -> b.getString("log_time").compareTo(a.getString("log_time")));
        StringBuilder body = new StringBuilder("<p class=\"count\">共" + answers.size() + "条</p>");
        if (answers.isEmpty()) {
            body.append("<p class=\"empty\">暂无问答记录</p>");
        } else {
            body.append("<table><tr><th>企业</th><th>产品</th><th>问题</th><th>回答</th><th>满意度</th><th>时间</th></tr>");
            for (JSONObject row : answers) {
                body.append("<tr>");
                for (String field : List.of("enterprise_name", "product", "question", "answer", "satisfaction", "log_time")) {
                    body.append("<td>").append(escape(row.getString(field))).append("</td>");
                }
                body.append("</tr>");
            }
            body.append("</table>");
        }
        return Reply.html(200, page("产品问答", body.toString()));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;color:#222;background:#fff;margin:8px}"
                + "table{border-collapse:collapse;width:100%}th,td{border:1px solid #ccc;padding:4px;font-size:14px}"
                + "th{background:#1565c0;color:#fff}.count,.empty{color:#555}</style></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
