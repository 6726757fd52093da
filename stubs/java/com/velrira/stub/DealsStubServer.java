/*
 * Stand-in for the deals site's API, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers the app's calls from /stub-data.json. Point the app at it with -Dvelrira.api.url=<url>.
 */
package com.velrira.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Loads deals, categories, stores, banners and comments from the bundled JSON once, keeping deals
 * in descending order of their DATE strings, and serves every request through handle. Query and
 * form-body parameters merge into one map, with body values replacing query values of the same
 * name. answer then picks a result by path and, for the root path, by mode. Deal lists come back
 * as 1-based pages of limit items (default 20), and a path or mode with no result gets a 404 JSON
 * error. Posted comments and saved tokens change only the in-memory data, and answer runs while
 * holding this object's lock. start must run before getPort, getUrl or stop.
 */
public class DealsStubServer {
    private final int port;
    private final JsonObject data;
    private final List<JsonObject> deals = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer server;

    public DealsStubServer() {
        this(0);
    }

    public DealsStubServer(int port) {
        this.port = port;
        data = JsonParser.parseReader(new InputStreamReader(
                DealsStubServer.class.getResourceAsStream("/stub-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("deals")) deals.add(e.getAsJsonObject());
        deals.sort((a, b) -> str(b, "DATE").compareTo(str(a, "DATE")));
    }

    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        DealsStubServer stub = new DealsStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        stub.start();
        System.out.println(stub.getUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        JsonElement answer;
        synchronized (this) {
            answer = answer(ex.getRequestURI().getPath(), q);
        }
        byte[] body = (answer == null ? "{\"error\":\"not found\"}" : new Gson().toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonElement answer(String path, Map<String, String> q) {
        String mode = q.getOrDefault("mode", "");
        if (path.endsWith("/feed/")) return feed(path.substring(0, path.length() - 6), q);
        switch (path) {
            case "/apis/filters":
                if (mode.equals("similarproducts")) return page(where(d -> str(d, "STOREID").equals(q.get("store_id"))), q);
                return page(filter(q), q);
            case "/apis/comment":
                return comment(q);
            case "/apis/fcmtokenapi":
                tokens.put(q.get("device_id"), q.get("fcmtokan"));
                return fc(200, "success", "Token saved");
            case "/":
                break;
            default:
                return null;
        }
        switch (mode) {
            case "dailydeals": return page(deals, q);
            case "superdeals": return page(where(d -> num(d, "SUPERDEALS") == 1), q);
            case "featured": return page(where(d -> str(d, "Feature").equals("1")), q);
            case "freebies": return page(where(d -> str(d, "DISCOUNT_PRICE").equals("0")), q);
            case "dealofday": return page(where(d -> str(d, "LD_LABEL").equals("Deal of the Day")), q);
            case "pindeals": return page(where(d -> num(d, "PINNED") == 1), q);
            case "search": return page(search(q.getOrDefault("keyword", "")), q);
            case "category": return page(where(d -> str(d, "CATEGORYID").equals(q.get("id"))), q);
            case "store": return page(where(d -> str(d, "STOREID").equals(q.get("id"))), q);
            case "shopcat": return data.get("categories");
            case "stores": return data.get("stores");
            case "banner": return banners("banner");
            case "offerifs": return banners(q.get("type"));
            case "deal": return detail(q);
            default: return null;
        }
    }

    private List<JsonObject> where(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : deals) if (test.test(d)) list.add(d);
        return list;
    }

    private JsonArray page(List<JsonObject> list, Map<String, String> q) {
        int limit = (int) num(q.get("limit"), 20), page = (int) num(q.get("page"), 1);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < Math.min(list.size(), page * limit); i++) out.add(list.get(i));
        return out;
    }

    private List<JsonObject> search(String keyword) {
        List<String> words = Arrays.asList(keyword.toLowerCase().trim().split("\\s+"));
        return where(d -> words.stream().allMatch(w -> str(d, "TITLE").toLowerCase().contains(w)));
    }

    private List<JsonObject> filter(Map<String, String> q) {
        Set<String> cats = set(q.get("categories")), stores = set(q.get("stores"));
        double minA = num(q.get("minamount"), 0), maxA = num(q.get("maxamount"), 0);
        double minP = num(q.get("minprice"), 0), maxP = num(q.get("maxprice"), 0);
        return where(d -> (cats.isEmpty() || cats.contains(str(d, "CATEGORYID")))
                && (stores.isEmpty() || stores.contains(str(d, "STOREID")))
                && num(d, "DISCOUNT_PERCENTAGE") >= minA && (maxA == 0 || num(d, "DISCOUNT_PERCENTAGE") <= maxA)
                && num(d, "DISCOUNT_PRICE") >= minP && (maxP == 0 || num(d, "DISCOUNT_PRICE") <= maxP));
    }

    private JsonObject detail(Map<String, String> q) {
        for (JsonObject d : deals) {
            if (str(d, "ID").equals(q.get("dealID")) || str(d, "SLUG").equals(q.get("slug"))) return d;
        }
        return new JsonObject();
    }

    private JsonArray comments(String dealId) {
        JsonObject all = data.getAsJsonObject("comments");
        if (!all.has(dealId)) all.add(dealId, new JsonArray());
        return all.getAsJsonArray(dealId);
    }

    private JsonObject feed(String dealPath, Map<String, String> q) {
        JsonArray out = new JsonArray();
        for (JsonObject d : deals) {
            if (URI.create(str(d, "URL")).getPath().equals(dealPath)) {
                JsonArray list = comments(str(d, "ID"));
                int start = (int) num(q.get("start"), 0), limit = (int) num(q.get("limit"), 25);
                for (int i = start; i < Math.min(list.size(), start + limit); i++) out.add(list.get(i));
            }
        }
        JsonObject comr = new JsonObject();
        comr.add("data", out);
        return comr;
    }

    private JsonObject comment(Map<String, String> q) {
        String id = q.getOrDefault("comment_post_ID", "");
        if (where(d -> str(d, "ID").equals(id)).isEmpty()) return fc(404, "error", "Deal not found");
        JsonObject c = new JsonObject();
        c.addProperty("name", q.get("author"));
        c.addProperty("content", q.get("comment"));
        c.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments(id).add(c);
        return fc(200, "success", "Comment posted successfully");
    }

    private JsonArray banners(String type) {
        JsonArray out = new JsonArray();
        for (JsonElement b : data.getAsJsonArray("banners")) {
            if (str(b.getAsJsonObject(), "TYPE").equals(type)) out.add(b);
        }
        return out;
    }

    private static JsonObject fc(int code, String status, String message) {
        JsonObject fc = new JsonObject(), fcd = new JsonObject();
        fcd.addProperty("message", message);
        fc.addProperty("statusCode", code);
        fc.addProperty("status", status);
        fc.add("responseData", fcd);
        return fc;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return num(str(o, key), 0);
    }

    private static double num(String s, double orElse) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return orElse;
        }
    }

    private static Set<String> set(String list) {
        Set<String> out = new HashSet<>();
        for (String s : (list == null ? "" : list).split(",")) if (!s.isBlank()) out.add(s.trim());
        return out;
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }
}
