// Stand-in for the supervision server that can't be had: one parsed request (query, url-encoded form or multipart body).
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Request {

    /** A file part of a multipart body. */
    public record FilePart(String name, String filename, String contentType, byte[] bytes) {
    }

    public final StandInServer server;
    public final String method;
    public final String path;
    /** For /Api/{controller}/{action}; null on other paths. */
    public final String controller;
    public final String action;
    /** Every parameter with all its values, in arrival order (query first, then body). */
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final List<FilePart> files = new ArrayList<>();
    /** The manager row the token belongs to, or null. */
    public final JSONObject user;

    Request(StandInServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String[] parts = path.split("/");
        boolean api = parts.length >= 4 && parts[1].equals("Api");
        this.controller = api ? parts[2] : null;
        this.action = api ? parts[3] : null;
        parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        this.user = server.user(param("token"));
    }

    /** The first value of a parameter, or null. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /**
     * A parameter as the JSON object the app built, fields in order, or null when it is not one (the app builds some
     * of them by hand, unescaped; fastjson allows the trailing comma it leaves).
     */
    public JSONObject json(String name) {
        String text = param(name);
        if (text == null || !text.trim().startsWith("{")) {
            return null;
        }
        try {
            return JSON.parseObject(text, Feature.OrderedField);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public boolean has(String name) {
        String value = param(name);
        return value != null && !value.isEmpty();
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** All values of name, of name[] and of name[0], name[1], ... (how the app sends arrays). */
    public List<String> values(String name) {
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            if (entry.getKey().equals(name) || baseName(entry.getKey()).equals(name) && entry.getKey().contains("[")) {
                all.addAll(entry.getValue());
            }
        }
        return all;
    }

    /** "ids[3]" and "ids[]" name the array "ids". */
    public static String baseName(String key) {
        int bracket = key.indexOf('[');
        return bracket > 0 ? key.substring(0, bracket) : key;
    }

    /** The table of this request's controller. */
    public List<JSONObject> table() {
        return server.table(controller);
    }

    private void add(String name, String value) {
        params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            add(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Parts are separated by CRLF--boundary; each has headers, a blank line and its content. */
    private void parseMultipart(byte[] body, String contentType) {
        Matcher boundaryMatch = BOUNDARY.matcher(contentType);
        if (!boundaryMatch.find()) {
            return;
        }
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 2 > body.length || body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break; // closing delimiter
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            int contentEnd = next - 2; // the CRLF before the next delimiter
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, Math.max(0, contentEnd - headersEnd - 4));
            addPart(headers, content.toByteArray());
            start = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        String filename = null;
        String type = "application/octet-stream";
        for (String line : headers.split("\r\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                Matcher nameMatch = DISPOSITION_NAME.matcher(line);
                name = nameMatch.find() ? nameMatch.group(1) : null;
                Matcher fileMatch = DISPOSITION_FILENAME.matcher(line);
                filename = fileMatch.find() ? fileMatch.group(1) : null;
            } else if (lower.startsWith("content-type:")) {
                type = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        if (filename != null) {
            files.add(new FilePart(name, filename, type, content));
        } else {
            add(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
