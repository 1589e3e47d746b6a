// Stand-in for the supervision server that can't be had: one HTTP reply (JSON in the CommonResp shape, HTML or a file).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** {"result":true,"code":0,"msg":msg,"data":data}. */
    public static Reply ok(String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", true);
        reply.put("code", 0);
        reply.put("msg", msg);
        reply.put("data", data);
        return json(reply);
    }

    public static Reply ok(Object data) {
        return ok("success", data);
    }

    /** A list page: the total count goes in msg as a string, the page's rows in data. */
    public static Reply list(int total, List<JSONObject> rows) {
        return ok(String.valueOf(total), rows);
    }

    /** {"result":false,"code":code,"msg":msg}. Codes 403 and 404 make the app retry, so they are not used here. */
    public static Reply fail(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("result", false);
        reply.put("code", code);
        reply.put("msg", msg);
        return json(reply);
    }

    /** Any JSON value; an object appearing twice is written out twice (no "$ref"). */
    public static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(int status, String html) {
        return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
