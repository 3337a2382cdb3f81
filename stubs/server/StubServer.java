package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the resource and weather servers, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers from data.json beside it.
 * <ul>
 * <li>/api/tag/getChildTagList/ID and /api/tag/getTagResourceList/ID: the tags or resources of ID
 * in "tags" or "resources", paged by page (from 1) and pageSize;</li>
 * <li>/api/weather/query?city=NAME: the weather of NAME in "weather".</li>
 * </ul>
 * Answers are {"code":0,"msg":"success","data":...}; an unknown id or city gets a non-zero code
 * and a message. start() returns the base url that the system property stk.server takes.
 */
public class StubServer {
    private static String baseUrl;

    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            JsonObject data;
            try (InputStreamReader reader = new InputStreamReader(
                    StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
                data = new JsonParser().parse(reader).getAsJsonObject();
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> answer(exchange, data));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return baseUrl;
    }

    private static void answer(HttpExchange exchange, JsonObject data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String id = path.substring(path.lastIndexOf('/') + 1);
        JsonObject body;
        if (path.startsWith("/api/tag/getChildTagList/")) {
            body = page(data.getAsJsonObject("tags").get(id), query);
        } else if (path.startsWith("/api/tag/getTagResourceList/")) {
            body = page(data.getAsJsonObject("resources").get(id), query);
        } else if (path.equals("/api/weather/query")) {
            body = result(data.getAsJsonObject("weather").get(query.get("city")), "未找到该城市的天气");
        } else {
            body = result(null, "未知接口");
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject page(JsonElement list, Map<String, String> query) {
        if (list == null) {
            return result(null, "标签不存在");
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        JsonArray all = list.getAsJsonArray();
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            part.add(all.get(i));
        }
        return result(part, null);
    }

    private static JsonObject result(JsonElement data, String error) {
        JsonObject body = new JsonObject();
        body.addProperty("code", data == null ? 1 : 0);
        body.addProperty("msg", data == null ? error : "success");
        body.add("data", data);
        return body;
    }
}
