// Stand-in for the supervision server that can't be had: the enterprises' duty-record ledgers (Record* tables, one per
// controller: RecordFoodPurchase, RecordSelfInspection, RecordClosureReport, ...). Their list actions (listx, list,
// list_by_enterprise) are the generic ones; a seed row names only its enterprise_id, and at start every ledger row
// gets that enterprise's name, licence, bureau, type and format, so the lists can filter by them. Two detail lists read
// their own tables (a recall's destinations, a commissioning contract's foods), and the production Q&A page
// (/Question/QuestionSurvey/Index) is computed from the QuestionSurvey table. The drug, medical-device and cosmetics
// ledgers that the app shows as web pages (/Drug/RecordPurchase/list, /Instrument/RecordSale/list, ...) are HTML tables
// of their Record* tables (RecordDrugPurchase, RecordInstrumentSale, ...), filtered by the query the app sends.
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
        for (LedgerPage ledger : LEDGER_PAGES) {
            server.on(ledger.path(), request -> ledgerPage(request, ledger));
        }
    }

    /** A ledger the app loads as a web page: its path, its title and its columns (field, heading). */
    private record LedgerPage(String path, String title, String[][] columns) {
        /** "/Drug/RecordPurchase/list" is the table RecordDrugPurchase. */
        String table() {
            String[] parts = path.split("/");
            return "Record" + parts[1] + parts[2].substring("Record".length());
        }
    }

    private static final String[] ENTERPRISE = {"enterprise_name", "企业"};

    /** DrugListActivity (types 2, 6), InstrumentListActivity (2, 3, 4, 5, 6, 9), CosmeticsListActivity (2 to 8). */
    private static final List<LedgerPage> LEDGER_PAGES = List.of(
            new LedgerPage("/Drug/RecordPurchase/list", "药品采购验收记录", new String[][]{ENTERPRISE, {"target_time", "验收日期"},
                    {"name", "药品名称"}, {"specification", "规格"}, {"dosage_form", "剂型"}, {"manufacturer", "生产企业"}, {"batch", "批号"},
                    {"expiry_date", "有效期至"}, {"amount", "数量"}, {"provider", "供货单位"}, {"acceptor", "验收人"}, {"conclusion", "验收结论"}}),
            new LedgerPage("/Drug/RecordSale/list", "药品销售记录", new String[][]{ENTERPRISE, {"target_time", "销售日期"},
                    {"name", "药品名称"}, {"specification", "规格"}, {"manufacturer", "生产企业"}, {"batch", "批号"}, {"amount", "数量"},
                    {"buyer", "购买者"}, {"prescription", "处方"}, {"salesman", "销售人员"}}),
            new LedgerPage("/Instrument/RecordPurchase/list", "医疗器械采购验收记录", new String[][]{ENTERPRISE, {"target_time", "验收日期"},
                    {"name", "产品名称"}, {"model", "规格型号"}, {"registration", "注册证号"}, {"manufacturer", "生产企业"}, {"batch", "批号"},
                    {"amount", "数量"}, {"provider", "供货者"}, {"acceptor", "验收人"}, {"conclusion", "验收结论"}}),
            new LedgerPage("/Instrument/RecordMaintenance/list", "医疗器械陈列储存养护记录", new String[][]{ENTERPRISE, {"target_time", "检查日期"},
                    {"name", "产品名称"}, {"model", "规格型号"}, {"batch", "批号"}, {"location", "存放位置"}, {"condition", "储存条件"},
                    {"result", "养护结论"}, {"maintainer", "养护人"}}),
            new LedgerPage("/Instrument/RecordSale/list", "医疗器械出库销售记录", new String[][]{ENTERPRISE, {"target_time", "销售日期"},
                    {"name", "产品名称"}, {"model", "规格型号"}, {"manufacturer", "生产企业"}, {"batch", "批号"}, {"amount", "数量"},
                    {"buyer", "购货者"}, {"provider", "供货者"}, {"salesman", "销售人员"}}),
            new LedgerPage("/Instrument/RecordComplain/list", "医疗器械客户投诉记录", new String[][]{ENTERPRISE, {"target_time", "投诉日期"},
                    {"complainant", "投诉人"}, {"name", "产品名称"}, {"content", "投诉内容"}, {"handle", "处理措施"}, {"result", "处理结果"}}),
            new LedgerPage("/Instrument/RecordReaction/list", "医疗器械不良事件记录", new String[][]{ENTERPRISE, {"target_time", "发现日期"},
                    {"name", "产品名称"}, {"model", "规格型号"}, {"batch", "批号"}, {"event", "事件情况"}, {"report", "上报情况"}}),
            new LedgerPage("/Instrument/RecordCall/list", "医疗器械召回记录", new String[][]{ENTERPRISE, {"target_time", "召回日期"},
                    {"name", "产品名称"}, {"model", "规格型号"}, {"batch", "批号"}, {"amount", "数量"}, {"reason", "召回原因"}, {"handle", "处置措施"}}),
            new LedgerPage("/Cosmetics/RecordSale/list", "化妆品购货台账", new String[][]{ENTERPRISE, {"target_time", "购货日期"},
                    {"name", "产品名称"}, {"specification", "规格"}, {"manufacturer", "生产企业"}, {"batch", "批号"}, {"amount", "数量"},
                    {"provider", "供货者"}, {"acceptor", "验收人"}}),
            new LedgerPage("/Cosmetics/RecordMaintenance/list", "化妆品养护记录", new String[][]{ENTERPRISE, {"target_time", "养护日期"},
                    {"name", "产品名称"}, {"batch", "批号"}, {"location", "存放位置"}, {"quality", "质量状况"}, {"result", "养护结论"},
                    {"maintainer", "养护人"}}),
            new LedgerPage("/Cosmetics/RecordAd/list", "化妆品广告自查记录", new String[][]{ENTERPRISE, {"target_time", "自查日期"},
                    {"name", "产品名称"}, {"medium", "发布媒介"}, {"content", "广告内容"}, {"result", "审核结论"}, {"reviewer", "审核人"}}),
            new LedgerPage("/Cosmetics/RecordComplain/list", "化妆品客户投诉记录", new String[][]{ENTERPRISE, {"target_time", "投诉日期"},
                    {"complainant", "投诉人"}, {"name", "产品名称"}, {"content", "投诉内容"}, {"handle", "处理措施"}, {"result", "处理结果"}}),
            new LedgerPage("/Cosmetics/RecordHandle/list", "不合格化妆品处理记录", new String[][]{ENTERPRISE, {"target_time", "处理日期"},
                    {"name", "产品名称"}, {"batch", "批号"}, {"amount", "数量"}, {"reason", "原因"}, {"handle", "处理方式"}, {"handler", "处理人"}}),
            new LedgerPage("/Cosmetics/RecordReaction/list", "化妆品不良反应记录", new String[][]{ENTERPRISE, {"target_time", "发现日期"},
                    {"name", "产品名称"}, {"batch", "批号"}, {"consumer", "消费者"}, {"symptom", "不良反应表现"}, {"handle", "处理情况"}}),
            new LedgerPage("/Cosmetics/RecordCall/list", "化妆品召回记录", new String[][]{ENTERPRISE, {"target_time", "召回日期"},
                    {"name", "产品名称"}, {"batch", "批号"}, {"amount", "数量"}, {"reason", "召回原因"}, {"handle", "处置措施"}}));

    /**
     * A ledger's page: the rows of its table that match the query (enterprise_id, enterprise_name, license, name, batch,
     * provider, start_time/end_time, sub_bureau_id, business_format), newest first. It needs a valid token in the query.
     */
    private Reply ledgerPage(Request request, LedgerPage ledger) {
        if (request.user == null) {
            return Reply.html(200, page(ledger.title(), "<p class=\"empty\">登录已失效，请重新登录</p>"));
        }
        List<JSONObject> rows = new ArrayList<>(Generic.filter(request, request.server.table(ledger.table())));
        rows.sort((a, b) -> b.getString("log_time").compareTo(a.getString("log_time")));
        StringBuilder body = new StringBuilder("<p class=\"count\">共" + rows.size() + "条</p>");
        if (rows.isEmpty()) {
            body.append("<p class=\"empty\">暂无记录</p>");
        } else {
            body.append("<table><tr>");
            for (String[] column : ledger.columns()) {
                body.append("<th>").append(column[1]).append("</th>");
            }
            body.append("</tr>");
            for (JSONObject row : rows) {
                body.append("<tr>");
                for (String[] column : ledger.columns()) {
                    body.append("<td>").append(escape(row.getString(column[0]))).append("</td>");
                }
                body.append("</tr>");
            }
            body.append("</table>");
        }
        return Reply.html(200, page(ledger.title(), body.toString()));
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
