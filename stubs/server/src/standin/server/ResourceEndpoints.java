// Stand-in for the supervision server that can't be had: the resource address — uploads (/Api/Upload/Supervision,
// stored in a temp folder), files under /Uploads/... (uploads, then stubs/server/seed/uploads: config, version file,
// privacy page, templates, pictures) and the ranking page /Rank/Index?token=... computed from the tables.
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ResourceEndpoints implements StandInServer.Area {

    /** Tables of inspections that count for the ranking: every Supervision* table except plans, and sampling. */
    static boolean isInspectionTable(String name) {
        return name.startsWith("Supervision") && !name.equals("SupervisionPlan") || name.startsWith("SamplingInspection");
    }

    private static final Map<String, String> TYPES = Map.of(
            "json", "application/json; charset=utf-8", "html", "text/html; charset=utf-8", "txt", "text/plain; charset=utf-8",
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif", "pdf", "application/pdf",
            "apk", "application/vnd.android.package-archive", "doc", "application/msword");

    @Override
    public void register(StandInServer server) {
        server.on("Upload/Supervision", this::upload);
        server.on("/Uploads/", this::file);
        server.on("/Rank/Index", this::ranking);
    }

    /** ResourceBean {result, code, msg, paths}: the full URL of every stored file part; also recorded in table "Upload". */
    private Reply upload(Request request) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        Path folder = Files.createDirectories(request.server.uploadDir().resolve("Supervision").resolve(day));
        List<String> paths = new ArrayList<>();
        for (Request.FilePart part : request.files) {
            List<JSONObject> uploads = request.server.table("Upload");
            String stored = (uploads.size() + 1) + "_" + part.filename().replaceAll("[^A-Za-z0-9._-]", "_");
            Files.write(folder.resolve(stored), part.bytes());
            String url = request.server.baseUrl() + "/Uploads/Supervision/" + day + "/" + stored;
            paths.add(url);
            JSONObject row = new JSONObject(true);
            row.put("id", uploads.size() + 1);
            row.put("name", part.name());
            row.put("filename", part.filename());
            row.put("size", part.bytes().length);
            row.put("url", url);
            row.put("create_time", StandInServer.now());
            uploads.add(row);
        }
        JSONObject reply = new JSONObject(true);
        reply.put("result", true);
        reply.put("code", 0);
        reply.put("msg", "上传成功");
        reply.put("paths", paths);
        reply.put("data", paths);
        return Reply.json(reply);
    }

    /** An uploaded file, else a seed file (text files get {{base_url}} replaced, JSON files lose leading // lines). */
    private Reply file(Request request) throws IOException {
        String relative = request.path.substring("/Uploads/".length());
        Path file = null;
        for (Path root : List.of(request.server.uploadDir(), request.server.seedDir().resolve("uploads"))) {
            Path candidate = root.resolve(relative).normalize();
            if (candidate.startsWith(root) && Files.isRegularFile(candidate)) {
                file = candidate;
                break;
            }
        }
        if (file == null) {
            return Reply.html(404, "<h1>404</h1>" + request.path);
        }
        String name = file.getFileName().toString();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = TYPES.getOrDefault(extension, "application/octet-stream");
        byte[] bytes = Files.readAllBytes(file);
        if (type.startsWith("text/") || type.startsWith("application/json")) {
            String text = new String(bytes, StandardCharsets.UTF_8).replace(StandInServer.BASE_URL_MARK, request.server.baseUrl());
            if (type.startsWith("application/json")) {
                text = text.replaceAll("\\A(\\s*//[^\\n]*\\n)+", ""); // the seed's leading comment lines
            }
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
        return new Reply(200, type, bytes);
    }

    /** Enterprises ranked by their number of inspections (rows naming them in the inspection tables). */
    private Reply ranking(Request request) {
        if (request.user == null) {
            return Reply.html(401, page("统计排名", "<p>登录已失效，请重新登录</p>"));
        }
        Map<String, Integer> counts = new HashMap<>();
        for (String name : request.server.tableNames()) {
            if (isInspectionTable(name)) {
                for (JSONObject row : request.server.table(name)) {
                    String enterpriseId = enterpriseId(row);
                    if (enterpriseId != null) {
                        counts.merge(enterpriseId, 1, Integer::sum);
                    }
                }
            }
        }
        List<JSONObject> enterprises = new ArrayList<>(request.server.table("Enterprise"));
        enterprises.sort(Comparator.<JSONObject>comparingInt(row -> -counts.getOrDefault(row.getString("id"), 0))
                .thenComparing(row -> row.getString("enterprise_name")));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < enterprises.size(); i++) {
            JSONObject enterprise = enterprises.get(i);
            rows.append("<tr><td>").append(i + 1).append("</td><td>").append(escape(enterprise.getString("enterprise_name")))
                    .append("</td><td>").append(escape(enterprise.getString("sub_bureau_name")))
                    .append("</td><td>").append(counts.getOrDefault(enterprise.getString("id"), 0)).append("</td></tr>\n");
        }
        return Reply.html(200, page("统计排名", "<table border=\"1\" cellspacing=\"0\" cellpadding=\"4\">\n"
                + "<tr><th>名次</th><th>企业名称</th><th>所属分局</th><th>检查次数</th></tr>\n" + rows + "</table>"));
    }

    /** A row's enterprise: enterprise_id, or that of its nested result (as in supervision_json). */
    static String enterpriseId(JSONObject row) {
        if (row.getString("enterprise_id") != null) {
            return row.getString("enterprise_id");
        }
        JSONObject result = row.get("result") instanceof JSONObject nested ? nested : null;
        return result == null ? null : result.getString("enterprise_id");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body><h2>"
                + title + "</h2>\n" + body + "\n</body></html>\n";
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
