// Stand-in for the supervision server that can't be had: the camera endpoints (视频接入) — the enterprises that have
// cameras (EnterpriseCamera/listx, filtered by sub-bureau, category, line and name), the counts behind the three filter
// menus (sub-bureaus, categories, lines), an enterprise's cameras (Enterprise/camera_by_enterprise_id) and a camera's
// stream url (Camera/getCameraUrl). Cameras are the rows of table EnterpriseCamera {id, enterprise_id, name, line_type,
// camera_id, url}; line_type names a row of table CameraLine (1 移动, 2 联通, 3 电信). A camera's category is its
// enterprise's business format (main_kind, a level-2 row of BusinessKind).
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CameraEndpoints implements StandInServer.Area {

    /** The id of a menu's "all" entry (StringUtil.isEmptyOrAll). */
    static final String ALL_ID = "-1";
    static final String ALL_NAME = "全部";

    @Override
    public void register(StandInServer server) {
        server.on("EnterpriseCamera/listx", this::enterprises);
        server.on("EnterpriseCamera/subbureau_statistics", this::bureauCounts);
        server.on("EnterpriseCamera/category_statistics", this::categoryCounts);
        server.on("EnterpriseCamera/line_statistics", this::lineCounts);
        server.on("Enterprise/camera_by_enterprise_id", this::camerasOfEnterprise);
        server.on("Camera/getCameraUrl", this::cameraUrl);
    }

    // ----- the list -----

    /**
     * EnterpriseBean rows of the enterprises with a camera, each with its cameras in enterprise_camera_beans (only those
     * of line_type when it is given): camera_category is the business format, name a part of the enterprise's name;
     * subbureau_id (the bureau and those below it) and the paging are the generic list's.
     */
    private Reply enterprises(Request request) {
        String lineType = request.param("line_type");
        String category = request.param("camera_category");
        String name = request.param("name");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject enterprise : request.server.table("Enterprise")) {
            List<JSONObject> cameras = cameras(request.server, enterprise, lineType);
            if (cameras.isEmpty()
                    || !isAll(category) && !category.equals(enterprise.getString("main_kind"))
                    || name != null && !name.isEmpty() && !enterprise.getString("enterprise_name").contains(name)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.putAll(enterprise);
            row.put("enterprise_camera_beans", new JSONArray(new ArrayList<>(cameras)));
            rows.add(row);
        }
        return Generic.list(request, rows);
    }

    /** CameraInfo rows of Enterprise/camera_by_enterprise_id {id}. */
    private Reply camerasOfEnterprise(Request request) {
        JSONObject enterprise = Generic.byField(request.server.table("Enterprise"), "id", request.param("id"));
        if (enterprise == null) {
            return Reply.fail(1, "企业不存在");
        }
        List<JSONObject> cameras = cameras(request.server, enterprise, null);
        return Reply.list(cameras.size(), cameras);
    }

    /** The stream url of camera {id} (联通 and 电信 lines; a 移动 camera is played through the VMS platform). */
    private Reply cameraUrl(Request request) {
        JSONObject camera = Generic.byField(request.server.table("EnterpriseCamera"), "id", request.param("id"));
        if (camera == null) {
            return Reply.fail(1, "摄像头不存在");
        }
        String url = camera.getString("url");
        if (url == null || url.isEmpty()) {
            return Reply.fail(1, "该摄像头没有视频地址");
        }
        return Reply.ok("success", url);
    }

    // ----- the menus' counts -----

    /** BureauInfo rows of subbureau_id and the bureaus below it, statistic = how many of their enterprises have cameras. */
    private Reply bureauCounts(Request request) {
        String top = request.has("subbureau_id") ? request.param("subbureau_id") : "1";
        List<JSONObject> withCameras = enterprisesWithCameras(request.server, top, null, null);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject bureau : request.server.table("SubBureau")) {
            if (!Generic.bureauContains(request.server, top, bureau.getString("id"))) {
                continue;
            }
            int count = 0;
            for (JSONObject enterprise : withCameras) {
                if (Generic.bureauContains(request.server, bureau.getString("id"), enterprise.getString("sub_bureau_id"))) {
                    count++;
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("id", bureau.get("id"));
            row.put("name", bureau.getString("name"));
            row.put("parent_id", bureau.getString("parent_id"));
            row.put("extend", bureau.get("extend"));
            row.put("statistic", String.valueOf(count));
            rows.add(row);
        }
        return Reply.list(rows.size(), rows);
    }

    /** EnterKindInfo rows: "all", then each business format of the enterprises with cameras under subbureau_id. */
    private Reply categoryCounts(Request request) {
        List<JSONObject> withCameras = enterprisesWithCameras(request.server, request.param("subbureau_id"), null, null);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject kind : request.server.table("BusinessKind")) {
            if (kind.getIntValue("level") == 2) {
                counts.put(kind.getString("id"), 0);
            }
        }
        for (JSONObject enterprise : withCameras) {
            counts.computeIfPresent(enterprise.getString("main_kind"), (id, count) -> count + 1);
        }
        List<JSONObject> rows = new ArrayList<>();
        rows.add(kind(ALL_ID, ALL_NAME, withCameras.size()));
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > 0) {
                JSONObject kind = Generic.byField(request.server.table("BusinessKind"), "id", entry.getKey());
                rows.add(kind(entry.getKey(), kind.getString("name"), entry.getValue()));
            }
        }
        return Reply.list(rows.size(), rows);
    }

    /** EnterKindInfo rows: "all", then each line, counting the enterprises under subbureau_id of category_id with a camera on it. */
    private Reply lineCounts(Request request) {
        String bureau = request.param("subbureau_id");
        String category = request.param("category_id");
        List<JSONObject> rows = new ArrayList<>();
        rows.add(kind(ALL_ID, ALL_NAME, enterprisesWithCameras(request.server, bureau, category, null).size()));
        for (JSONObject line : request.server.table("CameraLine")) {
            rows.add(kind(line.getString("id"), line.getString("name"),
                    enterprisesWithCameras(request.server, bureau, category, line.getString("id")).size()));
        }
        return Reply.list(rows.size(), rows);
    }

    // ----- helpers -----

    /** The enterprises in bureau (all when empty) of business format category (all when empty or -1) with a camera on lineType (any when null). */
    private static List<JSONObject> enterprisesWithCameras(StandInServer server, String bureau, String category, String lineType) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject enterprise : server.table("Enterprise")) {
            if ((bureau == null || bureau.isEmpty() || Generic.bureauContains(server, bureau, enterprise.getString("sub_bureau_id")))
                    && (isAll(category) || category.equals(enterprise.getString("main_kind")))
                    && !cameras(server, enterprise, lineType).isEmpty()) {
                found.add(enterprise);
            }
        }
        return found;
    }

    /** The enterprise's cameras as CameraInfo (id, name, line, camera_id, url), of lineType only unless it is empty or -1. */
    private static List<JSONObject> cameras(StandInServer server, JSONObject enterprise, String lineType) {
        List<JSONObject> cameras = new ArrayList<>();
        for (JSONObject camera : server.table("EnterpriseCamera")) {
            if (!camera.getString("enterprise_id").equals(enterprise.getString("id"))
                    || !isAll(lineType) && !lineType.equals(camera.getString("line_type"))) {
                continue;
            }
            JSONObject line = Generic.byField(server.table("CameraLine"), "id", camera.getString("line_type"));
            JSONObject info = new JSONObject(true);
            info.put("id", camera.get("id"));
            info.put("name", camera.getString("name"));
            info.put("line", line == null ? null : line.getString("name"));
            info.put("camera_id", camera.getString("camera_id"));
            info.put("url", camera.getString("url"));
            cameras.add(info);
        }
        return cameras;
    }

    private static JSONObject kind(String id, String name, int count) {
        JSONObject row = new JSONObject(true);
        row.put("id", Integer.parseInt(id));
        row.put("name", name);
        row.put("statistic", String.valueOf(count));
        return row;
    }

    private static boolean isAll(String id) {
        return id == null || id.isEmpty() || id.equals(ALL_ID);
    }
}
