/*
 * Each request is handled in one pass: the body is parsed as JSON or as form fields depending on
 * its Content-Type, and the Authorization header is looked up in the token-to-user session map
 * that login fills. The request is then sent to the file store, the upload parser or answer.
 * answer and upload run while holding this server's lock. The session map holds the very user
 * objects of the loaded data, so a password, menu or friend change edits that data in place; the
 * changes live only in memory and are never written back to the file. Field reads go through text,
 * which turns a missing or null field into "", so an absent field compares as empty rather than
 * failing. Every JSON reply is built by ok or fail.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Stands in for the cloud REST server behind app.network (https://server.example): a loopback HTTP
 * server that answers each api name (the last path segment) from a JSON data file of users (the
 * contacts too), tenants, org parts (depts) and menus, held in memory while it runs. Replies are
 * {"code","message","data"}, code "401" for a missing or unknown token. URL_UPLOAD_FILE stores a
 * multipart file part and answers its address; GET or POST /files/NAME sends a stored file back. start() sets the system
 * property cloud.server, which the NativeLib stand-in puts in place of the base URL.
 * Run alone: java -cp CLASSPATH server.CloudServer [port] [data file].
 */
public final class CloudServer {
    private static final String DATA_FILE = "stubs/server/cloud-data.json";
    private static final Gson gson = new Gson();

    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** Uploaded files by stored name, served under /files/. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private CloudServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("cloud.server", url());
    }

    /** Starts on a free loopback port with the data file read afresh. */
    public static CloudServer start() throws IOException {
        return start(0, DATA_FILE);
    }

    public static CloudServer start(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            return new CloudServer(gson.fromJson(reader, JsonObject.class), port);
        }
    }

    public static void main(String[] args) throws IOException {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DATA_FILE);
        System.out.println("cloud server at " + server.url() + " (run the app with -Dcloud.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        System.clearProperty("cloud.server");
    }

    public JsonObject user(String userLogin) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (!userLogin.isEmpty() && userLogin.equals(text(user.getAsJsonObject(), "userLogin"))) return user.getAsJsonObject();
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String api = path.substring(path.lastIndexOf('/') + 1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject params = contentType.startsWith("application/json") ? parseJson(body) : parseForm(body);
        JsonObject session = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        byte[] bytes = files.get(api);
        if (path.startsWith("/files/")) {
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        } else {
            JsonObject reply;
            synchronized (this) {
                reply = api.equals("URL_UPLOAD_FILE") && session != null ? upload(contentType, raw) : answer(api, params, session);
            }
            bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) out.write(bytes);
        }
    }

    private JsonObject answer(String api, JsonObject params, JsonObject user) {
        switch (api) {
            case "URL_CC_LOGIN": return login(params);
            case "URL_UPDATE_PWD_CODE": {
                JsonObject found = user(text(params, "username"));
                return found == null ? fail("500", "用户不存在") : ok("验证码已发送", JsonNull.INSTANCE);
            }
            case "URL_UPDATE": return ok("", data.get("version"));
            case "URL_CONTACT_INFO": return contactInfo(params);
            default: break;
        }
        if (user == null) return fail("401", "登录已过期，请重新登录");
        switch (api) {
            case "URL_getUser": {
                JsonObject found = params.has("id") ? userById(text(params, "id")) : user;
                return found == null ? fail("500", "用户不存在") : ok("", userInfo(found));
            }
            case "URL_UPDATE_PWD": {
                if (!text(user, "userId").equals(text(params, "id")) || !text(user, "userPwd").equals(text(params, "oldPwd"))) {
                    return fail("500", "原密码错误");
                }
                user.addProperty("userPwd", text(params, "userPwd"));
                return ok("修改成功", new JsonPrimitive("密码修改成功"));
            }
            case "URL_MENUINLIST": return ok("", menuGroups(text(user, "tenantId")));
            case "URL_MENU_MY_LIST": return ok("", myMenus(user));
            case "URL_MENU_MY_ADD": {
                JsonPrimitive menuId = new JsonPrimitive(Integer.parseInt(text(params, "menuId")));
                if (!user.getAsJsonArray("myMenus").contains(menuId)) user.getAsJsonArray("myMenus").add(menuId);
                return ok("添加成功", JsonNull.INSTANCE);
            }
            case "URL_MENU_MY_DEL": {
                user.getAsJsonArray("myMenus").remove(new JsonPrimitive(Integer.parseInt(text(params, "id"))));
                return ok("删除成功", JsonNull.INSTANCE);
            }
            case "URL_DEPT_TREE": {
                JsonArray parts = new JsonArray();
                for (JsonElement dept : data.getAsJsonArray("depts")) {
                    JsonObject d = dept.getAsJsonObject();
                    if (text(d, "tenantId").equals(text(user, "tenantId")) && text(d, "deptPid").equals(text(params, "pid"))) {
                        JsonObject tree = new JsonObject();
                        tree.add("id", d.get("id"));
                        tree.add("text", d.get("deptName"));
                        parts.add(tree);
                    }
                }
                return ok("", parts);
            }
            case "URL_DEPT_USERS": return ok("", deptUsers(user, params));
            case "URL_USUAL_CONTACT": {
                JsonArray list = new JsonArray();
                for (JsonObject friend : sorted(u -> user.getAsJsonArray("friends").contains(u.get("userId")))) {
                    JsonObject contact = contact(friend);
                    contact.add("firstLetter", friend.get("userNameChar"));
                    list.add(contact);
                }
                JsonObject reply = new JsonObject();
                reply.add("list", list);
                return ok("", reply);
            }
            case "URL_DEPT_CONTACTS": {
                JsonArray list = new JsonArray();
                for (JsonObject other : sorted(u -> u != user && shareDept(u, user))) list.add(contact(other));
                JsonObject reply = new JsonObject();
                reply.add("list", list);
                return ok("", reply);
            }
            case "URL_ADD_FRIEND_SHIP":
            case "URL_DELETE_FRIEND_SHIP": {
                JsonArray friends = user.getAsJsonArray("friends");
                for (JsonElement friend : params.getAsJsonArray("friendList")) {
                    JsonElement id = friend.getAsJsonObject().get("userId");
                    if (userById(id.getAsString()) == null) return fail("500", "用户不存在");
                    friends.remove(id);
                    if (api.equals("URL_ADD_FRIEND_SHIP")) friends.add(id);
                }
                String message = api.equals("URL_ADD_FRIEND_SHIP") ? "添加成功" : "删除成功";
                return ok(message, new JsonPrimitive(message));
            }
            default: return fail("404", "未知接口 " + api);
        }
    }

    /** Stores the multipart body's file part under a new name and answers its address (path) and name. */
    private JsonObject upload(String contentType, byte[] raw) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (head < 0 || nameAt < 0 || nameAt > head) continue;
            String name = files.size() + "-" + new String(part.substring(nameAt + 10, part.indexOf('"', nameAt + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            files.put(name, part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            JsonObject info = new JsonObject();
            info.addProperty("path", url() + "/files/" + name);
            info.addProperty("fileName", name);
            return ok("上传成功", info);
        }
        return fail("500", "没有文件");
    }

    private JsonObject login(JsonObject params) {
        JsonObject user = user(text(params, "username"));
        if (user == null || text(user, "userPwd").isEmpty() || !text(user, "userPwd").equals(text(params, "password"))) return fail("500", "用户名或密码错误");
        String token = "token-" + text(user, "userId") + "-" + System.nanoTime();
        sessions.put(token, user);
        JsonObject tenant = tenant(text(user, "tenantId"));
        JsonObject active = new JsonObject();
        active.addProperty("id", text(user, "userId"));
        active.addProperty("userId", text(user, "userId"));
        active.addProperty("userLogin", text(user, "userLogin"));
        active.addProperty("username", text(user, "userName"));
        active.addProperty("tenantId", text(user, "tenantId"));
        active.addProperty("tenantName", text(tenant, "tenantName"));
        active.addProperty("loginTime", String.valueOf(System.currentTimeMillis()));
        active.addProperty("expiryTime", String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        active.addProperty("token", token);
        JsonArray tenants = new JsonArray();
        tenants.add(tenant);
        JsonObject reply = new JsonObject();
        reply.add("activeUser", active);
        reply.add("tenantList", tenants);
        reply.addProperty("isCysb", false);
        return ok("登录成功", reply);
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("id", text(user, "userId"));
        for (String key : new String[]{"userLogin", "userName", "userAvatar", "userMobile", "userEmail", "tenantId"}) {
            if (user.has(key)) info.add(key, user.get(key));
        }
        info.addProperty("tenantName", text(tenant(text(user, "tenantId")), "tenantName"));
        JsonArray depts = new JsonArray();
        for (JsonElement deptId : user.getAsJsonArray("deptIds")) {
            for (JsonElement dept : data.getAsJsonArray("depts")) {
                if (deptId.getAsString().equals(text(dept.getAsJsonObject(), "id"))) depts.add(dept);
            }
        }
        info.add("deptList", depts);
        return info;
    }

    private JsonObject userById(String userId) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (userId.equals(text(user.getAsJsonObject(), "userId"))) return user.getAsJsonObject();
        }
        return null;
    }

    /** The users that pass the filter, in the data file's order. */
    private List<JsonObject> users(Predicate<JsonObject> filter) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (filter.test(user.getAsJsonObject())) users.add(user.getAsJsonObject());
        }
        return users;
    }

    /** The users that pass the filter, by the first letter of their names. */
    private List<JsonObject> sorted(Predicate<JsonObject> filter) {
        List<JsonObject> users = users(filter);
        users.sort(Comparator.comparing(u -> text(u, "userNameChar")));
        return users;
    }

    private static boolean inDept(JsonObject user, String deptId) {
        for (JsonElement id : user.getAsJsonArray("deptIds")) {
            if (id.getAsString().equals(deptId)) return true;
        }
        return false;
    }

    private static boolean shareDept(JsonObject user, JsonObject other) {
        for (JsonElement id : other.getAsJsonArray("deptIds")) {
            if (inDept(user, id.getAsString())) return true;
        }
        return false;
    }

    private String deptName(JsonObject user) {
        JsonArray ids = user.getAsJsonArray("deptIds");
        for (JsonElement dept : data.getAsJsonArray("depts")) {
            if (ids.size() > 0 && ids.get(0).getAsString().equals(text(dept.getAsJsonObject(), "id"))) return text(dept.getAsJsonObject(), "deptName");
        }
        return "";
    }

    /** A page of a part's users ("0": the whole unit) whose names hold userName, a row for each new first letter. */
    private JsonObject deptUsers(JsonObject user, JsonObject params) {
        String deptId = text(params, "deptId");
        List<JsonObject> users = sorted(u -> text(u, "tenantId").equals(text(user, "tenantId"))
                && (deptId.equals("0") || inDept(u, deptId)) && text(u, "userName").contains(text(params, "userName")));
        int size = Integer.parseInt(text(params, "pageSize"));
        int from = (Integer.parseInt(text(params, "pageNum")) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + size, users.size()); i++) {
            String letter = text(users.get(i), "userNameChar");
            if (i == 0 || !letter.equals(text(users.get(i - 1), "userNameChar"))) {
                JsonObject header = new JsonObject();
                header.addProperty("userName", letter);
                list.add(header);
            }
            JsonObject row = new JsonObject();
            row.add("id", users.get(i).get("userId"));
            row.add("userName", users.get(i).get("userName"));
            row.addProperty("userAvatar", text(users.get(i), "userAvatar"));
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("isLastPage", from + size >= users.size());
        return page;
    }

    private JsonObject contact(JsonObject user) {
        JsonObject contact = new JsonObject();
        contact.add("userId", user.get("userId"));
        contact.add("realName", user.get("userName"));
        contact.addProperty("headImg", text(user, "userAvatar"));
        contact.add("mobile", user.get("userMobile"));
        contact.add("email", user.get("userEmail"));
        contact.addProperty("orgName", deptName(user));
        return contact;
    }

    /** The contact service (form fields, answered as {success, result_data}): users of the asking user's unit by type and value. */
    private JsonObject contactInfo(JsonObject params) {
        JsonObject reply = new JsonObject();
        String type = text(params, "search_type");
        String value = text(params, "search_value");
        String orgId = text(params, "org_id");
        JsonObject asking = userById(text(params, "current_user_id"));
        if (asking == null || !Arrays.asList("ORGID", "NAME", "MOBILE", "USERIDS").contains(type)) {
            reply.addProperty("success", false);
            reply.addProperty("err_msg", "查询参数错误");
            return reply;
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : users(u -> text(u, "tenantId").equals(text(asking, "tenantId")) && (orgId.isEmpty() || inDept(u, orgId)))) {
            boolean match = type.equals("ORGID") ? inDept(u, value)
                    : type.equals("NAME") ? text(u, "userName").contains(value)
                    : type.equals("MOBILE") ? text(u, "userMobile").contains(value)
                    : Arrays.asList(value.split(",")).contains(text(u, "userId"));
            if (!match) continue;
            JsonObject row = new JsonObject();
            row.add("user_id", u.get("userId"));
            row.add("user_name", u.get("userName"));
            row.add("mobile_phone", u.get("userMobile"));
            row.add("email", u.get("userEmail"));
            row.addProperty("org_name", deptName(u));
            row.addProperty("photoUrl", text(u, "userAvatar"));
            row.addProperty("position_name", text(u, "userPosition"));
            list.add(row);
        }
        JsonObject found = new JsonObject();
        found.addProperty("count", list.size());
        found.add("list", list);
        reply.addProperty("success", true);
        reply.add("result_data", found);
        return reply;
    }

    private JsonArray menuGroups(String tenantId) {
        JsonArray groups = new JsonArray();
        for (JsonElement group : data.getAsJsonArray("menus")) {
            if (tenantId.equals(text(group.getAsJsonObject(), "tenantId"))) groups.add(group);
        }
        return groups;
    }

    private JsonArray myMenus(JsonObject user) {
        JsonArray mine = new JsonArray();
        for (JsonElement group : menuGroups(text(user, "tenantId"))) {
            for (JsonElement menu : group.getAsJsonObject().getAsJsonArray("cbMenuInfoList")) {
                if (user.getAsJsonArray("myMenus").contains(menu.getAsJsonObject().get("menuId"))) mine.add(menu);
            }
        }
        return mine;
    }

    private JsonObject tenant(String tenantId) {
        for (JsonElement tenant : data.getAsJsonArray("tenants")) {
            if (tenantId.equals(text(tenant.getAsJsonObject(), "tenantId"))) return tenant.getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject ok(String message, JsonElement value) {
        JsonObject reply = fail("200", message);
        reply.add("data", value);
        return reply;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject parseJson(String body) {
        JsonElement parsed = body.isEmpty() ? null : gson.fromJson(body, JsonElement.class);
        return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject parseForm(String body) {
        JsonObject params = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.addProperty(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
