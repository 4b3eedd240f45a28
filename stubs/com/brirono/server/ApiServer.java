package com.brirono.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the care service's backend API server, so the app and its tests run without the
 * real one. Serves the app's request paths under /api/ on the loopback address, working on
 * in-memory data seeded from seed.json beside this class, and answers in the HttpData envelope
 * {"code":200,"msg":"成功","data":...}; a refusal is {"code":404 or 400,"msg":reason,"data":null}.
 */
public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final JsonPrimitive TRUE = new JsonPrimitive(true);
    private static final Pattern NAME = Pattern.compile("; name=\"([^\"]*)\"");

    /** The seeded data as the requests change it: orders, contracts, tasks, employees, articles, address, contacts */
    public final JsonObject data;
    /** What arrived, in order */
    public final List<JsonObject> afterSales = new CopyOnWriteArrayList<>(), feedbacks = new CopyOnWriteArrayList<>(),
            addresses = new CopyOnWriteArrayList<>(), orderLogs = new CopyOnWriteArrayList<>();
    /** Uploaded files by their id */
    public final Map<Integer, File> uploads = new ConcurrentHashMap<>();
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final HttpServer server;
    private final File dir;

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/com/brirono/server/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        dir = Files.createTempDirectory("api-uploads").toFile();
        JsonArray orders = data.getAsJsonArray("orders"), tasks = data.getAsJsonArray("tasks"),
                contacts = data.getAsJsonArray("contacts");
        routes.put("order/orderList", p -> {
            int size = p.get("size").getAsInt(), from = (p.get("current").getAsInt() - 1) * size, i = 0;
            String key = p.has("searchKey") ? p.get("searchKey").getAsString() : "";
            JsonArray records = new JsonArray();
            for (JsonElement e : orders) {
                if (e.getAsJsonObject().get("orderNo").getAsString().contains(key) && i++ >= from && records.size() < size) {
                    records.add(e);
                }
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            return ok(page);
        });
        routes.put("order/cancleOrder", p -> {
            JsonObject order = find(orders, p.get("id"), "订单不存在");
            order.addProperty("orderStatus", order.get("orderStatus").getAsInt() == 1 ? 13 : 17);
            return ok(TRUE);
        });
        routes.put("order/afterSaleOrder", p -> store(afterSales, p));
        routes.put("order/orderLog", p -> store(orderLogs, p));
        routes.put("feedback/addFeedback", p -> store(feedbacks, p));
        routes.put("address/updateAddress", p -> {
            p.entrySet().forEach(e -> data.getAsJsonObject("address").add(e.getKey(), e.getValue()));
            return store(addresses, p);
        });
        routes.put("order/getOrderHetong", p -> {
            JsonElement urls = data.getAsJsonObject("contracts").get(find(orders, p.get("id"), "订单不存在").get("id").getAsString());
            JsonObject contract = new JsonObject();
            contract.addProperty("exist", urls != null);
            contract.add("resultList", urls != null ? urls : new JsonArray());
            return ok(contract);
        });
        routes.put("order/orderDetailDayTask", p -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : tasks) {
                if (same(e, "orderId", p.get("orderId")) && same(e, "date", p.get("date"))) {
                    list.add(e);
                }
            }
            return ok(list);
        });
        routes.put("order/orderDetailDayTaskConfirmAll", p -> {
            if (p.get("idTask").getAsInt() != 0) {
                find(tasks, p.get("idTask"), "任务不存在").addProperty("confirmed", true);
            } else {
                for (JsonElement e : tasks) {
                    if (same(e, "orderId", p.get("orderId")) && same(e, "date", p.get("orderDate"))) {
                        e.getAsJsonObject().addProperty("confirmed", true);
                    }
                }
            }
            return answer(200, "确认成功", TRUE);
        });
        routes.put("upload/uploadImage", p -> {
            int id = uploads.size() + 1;
            uploads.put(id, new File(dir, p.get("image").getAsString()));
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            return ok(result);
        });
        routes.put("employee/employeeDetail", p -> ok(find(data.getAsJsonArray("employees"), p.get("id"), "护工不存在")));
        routes.put("article/articleDetail", p -> ok(find(data.getAsJsonArray("articles"), p.get("id"), "文章不存在")));
        routes.put("contact/contactList", p -> ok(contacts));
        routes.put("contact/deleteContact", p -> {
            contacts.remove(find(contacts, p.get("id"), "联系人不存在"));
            return ok(TRUE);
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
    }

    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer();
        api.server.start();
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Function<JsonObject, JsonObject> route = routes.get(ex.getRequestURI().getPath().substring(5));
        if (route == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        JsonObject answer;
        try {
            answer = route.apply(params(ex));
        } catch (Exception e) {
            answer = e instanceof NoSuchElementException ? answer(404, e.getMessage(), null) : answer(400, "请求参数有误", null);
        }
        byte[] out = GSON.toJson(answer).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The query of a GET, or the fields of a JSON or multipart body (a file part as its stored file name) */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        String query = ex.getRequestURI().getRawQuery(), type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                p.addProperty(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part);
                if (head < 0 || !name.find()) {
                    continue;
                }
                byte[] value = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, head).contains("filename=")) {
                    File file = File.createTempFile("upload", null, dir);
                    Files.write(file.toPath(), value);
                    p.addProperty(name.group(1), file.getName());
                } else {
                    p.addProperty(name.group(1), new String(value, UTF_8));
                }
            }
        } else if (body.length > 0) {
            p = JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject();
        }
        return p;
    }

    private static JsonObject find(JsonArray records, JsonElement id, String reason) {
        for (JsonElement e : records) {
            if (same(e, "id", id)) {
                return e.getAsJsonObject();
            }
        }
        throw new NoSuchElementException(reason);
    }

    private static boolean same(JsonElement record, String field, JsonElement value) {
        return value != null && record.getAsJsonObject().get(field).getAsString().equals(value.getAsString());
    }

    private static JsonObject store(List<JsonObject> list, JsonObject p) {
        list.add(p);
        return ok(TRUE);
    }

    private static JsonObject ok(JsonElement data) {
        return answer(200, "成功", data);
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }
}
