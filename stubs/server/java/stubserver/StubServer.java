/*
 * Stand-in for the app's backend, which can't be had here: a small JDK HttpServer on 127.0.0.1 that
 * serves the endpoints of the app's *Api interfaces in the app's BaseResponse {code, msg, data}
 * envelope (code 200 = success), plus static files (files/<name>), a weather service (weather/...,
 * Open-Meteo shaped) and placeholder H5 pages (h5/...). State lives in memory, loaded from a seed
 * JSON file (stubs/server/seed.json); its public fields may be read and changed by test code.
 * A "{base}" inside any string of the state stands for this server's base URL when served.
 */
package stubserver;

import com.google.gson.*;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.math.BigDecimal;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.text.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Answers every request from the in-memory state. handle serves files/ from the files map and
 * answers the weather and h5 routes itself; it hands all other paths to api while holding the
 * server's lock, which issueToken and payOrder also take. api's result, or an ApiError's code and
 * message, goes out in the code/msg/data envelope with each "{base}" replaced by the base URL;
 * parse and null errors become code 400 with HTTP status 200. The constructor copies the seed's
 * non-null, non-static, non-transient fields and fills missing article URLs and times. It turns
 * agoMin into action times, makes bytes for each files/ name the state mentions that no seed text
 * file gave, and raises nextId past every seeded "id".
 */
public class StubServer {
    // ---------------- state (seeded; tests may inspect and change it) ----------------
    public List<User> users = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Tree> trees = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<RuleCategory> ruleCategories = new ArrayList<>();
    public List<Rule> rules = new ArrayList<>();
    public List<Hall> halls = new ArrayList<>();
    public List<Scene> scenes = new ArrayList<>();
    public List<Action> actions = new ArrayList<>();
    public List<ActionRecord> actionRecords = new ArrayList<>();
    public List<Visit> visits = new ArrayList<>();
    public List<Resource> resources = new ArrayList<>();
    public List<VipPlan> vipPlans = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<JsonObject> crashReports = new ArrayList<>();
    public AppVersion appVersion = new AppVersion();
    public boolean supportInvite = true;
    public String appPackageName = "cn.quatevo.yunnian";
    public String wechatAppId = "wx0000000000000000", wechatPartnerId = "1900000000";
    /** Seed-only: text files by name (e.g. the update "apk"). */
    public Map<String, String> textFiles = new LinkedHashMap<>();
    /** Served bytes of files/<name>: seed text files, uploads, and generated PNG/PDF/HTML/WAV files. */
    public transient Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Bearer token -> user id. Remove an entry to make a token expire. */
    public transient Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** Fusion-auth token -> expiry (ms). */
    public transient Map<String, Long> authTokens = new ConcurrentHashMap<>();
    /** The server's clock; tests may replace it to move time (action expiry, VIP expiry). */
    public transient LongSupplier clock = System::currentTimeMillis;
    public transient long nextId = 1000;

    public static class User { public long id; public String mobile, nickname, avatarUrl, inviteCode, vipName, realName, idCard;
        public Long invitedBy; public Integer vipType; public Date vipExpired, createTime; public boolean isRealname;
        public Set<Long> readMessageIds = new LinkedHashSet<>(); }
    public static class Banner { public long id; public String title, imageUrl, linkUrl; public int sortOrder, position, status = 1;
        public boolean loginFirst; public Date createTime, updateTime; }
    public static class Message { public long id; public String title, content; public Long toUserId; public Date createTime; }
    public static class Article { public long id; public String title, subTitle, coverImg, staticHtmlUrl, author, editHtml;
        public Date publishTime, createTime, updateTime; public Integer sort, status = 1, deleted = 0; public Long readCount = 0L, categoryId, createBy; }
    public static class Tree { public long id, userId; public String name, description, pdfUrl, attachmentUrl; public int isAudited;
        public Date createTime, updateTime; }
    public static class Member { public long id, treeId; public String name, biography, spouseName; public int gender, generation, sortOrder;
        public Long parentId, spouseId; public Integer spouseGender; public Date birthDate, deathDate, spouseBirthDate, spouseDeathDate,
        createTime, updateTime, spouseCreateTime, spouseUpdateTime; }
    public static class RuleCategory { public int id, sortNum, status = 1; public String catName; public Date createTime, updateTime; }
    public static class Rule { public int id, catId, sortNum, status = 1; public long userId; public String content; public Date createTime, updateTime; }
    /** A memorial hall; type 0 public, 1 friend, 2 family. Its scenes (mourning / tomb) are in {@link #scenes}. */
    public static class Hall { public long id, creatorId; public Long deceasedId; public String hallName, deceasedName, deceasedAvatar,
        selfTitle, creatorName; public int type, hallLevel = 1; public boolean deleted; }
    /** A mourning hall (sceneType 1) or tomb (sceneType 2) of a memorial hall. */
    public static class Scene { public long id, memorialHallId, creatorId, visitCount; public int sceneType = 1, auditStatus = 1, type = 1;
        public String backgroundImg, backgroundMusicUrl, backgroundMusicName, deceasedName, deceasedAvatarUrl;
        public Date createDate, birthDate, deathDate; }
    public static class Action { public String actionCode, actionName, iconUrl; public int durationMin, sort, status = 1, position; }
    /** Seed may give agoMin instead of times: the action was done that many minutes before start. */
    public static class ActionRecord { public long id, sceneId; public int sceneType; public String actionCode; public Long userId;
        public Date actionTime, expireTime; public Integer agoMin; }
    public static class Visit { public long sceneId; public int sceneType; public Long userId; public Date visitTime; }
    public static class Resource { public int id, sortOrder, status = 1; public String resourceType, name, url; public Date createdAt; }
    public static class VipPlan { public long id; public String name, code; public int durationDays, status = 1; public BigDecimal price; }
    /** status 0 unpaid, 1 paid, 2 cancelled. The server never pays an order; only test code does (see {@link #payOrder}). */
    public static class Order { public String orderNo, prepayId, description; public long userId, planId; public int status;
        public BigDecimal amount; public Date payTime, createdAt; }
    public static class AppVersion { public int versionCode = 1, minVersionCode = 1; public String versionName = "1.0.0", desc = "", url, md5;
        public long versionSize; }

    public static class ApiError extends RuntimeException {
        public final int code, http;
        public ApiError(int code, String msg) { this(code, msg, 200); }
        public ApiError(int code, String msg, int http) { super(msg); this.code = code; this.http = http; }
    }

    static final String NO_LOGIN = "未登录或校验信息过期，请重新登录";
    public static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new DateAdapter()).disableHtmlEscaping().create();
    private transient HttpServer http;
    private transient ExecutorService executor;
    private transient final SecureRandom random = new SecureRandom();

    private StubServer() { }

    public StubServer(Reader seedJson) {
        String text;
        try (Reader r = seedJson) { StringWriter w = new StringWriter(); r.transferTo(w); text = w.toString(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        StubServer seed = GSON.fromJson(text, StubServer.class);
        try {
            for (java.lang.reflect.Field f : StubServer.class.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!java.lang.reflect.Modifier.isStatic(mod) && !java.lang.reflect.Modifier.isTransient(mod) && f.get(seed) != null) f.set(this, f.get(seed));
            }
        } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        long now = now();
        for (Article a : articles) {
            if (a.staticHtmlUrl == null) a.staticHtmlUrl = "{base}files/article-" + a.id + ".html";
            if (a.coverImg == null) a.coverImg = "{base}files/article-" + a.id + ".png";
            if (a.createTime == null) a.createTime = a.publishTime;
        }
        for (ActionRecord r : actionRecords) if (r.actionTime == null && r.agoMin != null) {
            r.actionTime = new Date(now - r.agoMin * 60_000L);
            r.expireTime = new Date(r.actionTime.getTime() + action(r.actionCode).durationMin * 60_000L);
        }
        textFiles.forEach((k, v) -> files.put(k, v.getBytes(StandardCharsets.UTF_8)));
        String state = GSON.toJson(this);
        Matcher m = Pattern.compile("files/([\\w.-]+)").matcher(state);
        while (m.find()) files.computeIfAbsent(m.group(1), this::makeFile);
        Matcher ids = Pattern.compile("\"id\":(\\d+)").matcher(state);
        while (ids.find()) nextId = Math.max(nextId, Long.parseLong(ids.group(1)) + 1);
    }

    public static StubServer fromSeedFile(String path) {
        try { return new StubServer(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)); }
        catch (FileNotFoundException e) { throw new UncheckedIOException(e); }
    }

    public StubServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { if (http != null) http.stop(0); if (executor != null) executor.shutdownNow(); }

    public static void main(String[] args) {
        StubServer s = fromSeedFile(args[0]).start(Integer.parseInt(args[1]));
        System.out.println(s.baseUrl());
    }

    /** Loads the default seed (stubs/server/seed.json or -Dyunnian.seed), starts on a free port and points the app at it. */
    public static StubServer startForApp() {
        StubServer s = fromSeedFile(System.getProperty("yunnian.seed", "stubs/server/seed.json")).start(0);
        System.setProperty("yunnian.api.base", s.baseUrl());
        System.setProperty("yunnian.h5.base", s.baseUrl() + "h5/");
        System.setProperty("yunnian.image.base", s.baseUrl());
        System.setProperty("yunnian.weather.base", s.baseUrl() + "weather/");
        return s;
    }

    // ---------------- test helpers ----------------
    public long now() { return clock.getAsLong(); }
    public User user(Long id) { return users.stream().filter(u -> id != null && u.id == id).findFirst().orElse(null); }
    public User userByMobile(String mobile) { return users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null); }
    public Order order(String orderNo) { return orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().orElse(null); }
    /** Issues a bearer token for a user, as a login would. */
    public synchronized String issueToken(long userId) {
        byte[] b = new byte[16]; random.nextBytes(b);
        String t = "tk" + new java.math.BigInteger(1, b).toString(16);
        tokens.put(t, userId);
        return t;
    }
    /** Marks an order paid and extends the buyer's VIP (test code only: the server never does this itself). */
    public synchronized void payOrder(String orderNo) {
        Order o = order(orderNo); VipPlan p = plan(o.planId); User u = user(o.userId);
        o.status = 1; o.payTime = new Date(now());
        long from = Math.max(now(), u.vipExpired == null ? 0 : u.vipExpired.getTime());
        u.vipExpired = new Date(from + p.durationDays * 86_400_000L); u.vipName = p.name; u.vipType = (int) p.id;
    }

    // ---------------- HTTP ----------------
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("files/")) {
                byte[] b = files.get(URLDecoder.decode(path.substring(6), StandardCharsets.UTF_8));
                if (b == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, contentType(path), b);
                return;
            }
            if (path.startsWith("weather/")) { weather(ex, q); return; }
            if (path.startsWith("h5/") || path.equals("h5")) {
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>云念</title></head><body><h3>"
                        + "H5 stand-in</h3><p>" + ex.getRequestURI() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            r.m = ex.getRequestMethod(); r.path = path; r.s = path.split("/"); r.q = q;
            r.body = ex.getRequestBody().readAllBytes();
            r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) r.uid = tokens.get(auth.substring(7).trim());
            JsonObject env = new JsonObject();
            int status = 200;
            try {
                Object data;
                synchronized (this) { data = api(r); }
                env.addProperty("code", 200); env.addProperty("msg", "success");
                if (data != null) env.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                env.addProperty("code", e.code); env.addProperty("msg", e.getMessage()); status = e.http;
            } catch (JsonParseException | NumberFormatException | NullPointerException | IllegalStateException | UnsupportedOperationException e) {
                env.addProperty("code", 400); env.addProperty("msg", "参数错误: " + e.getMessage());
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(env).replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", ("{\"code\":500,\"msg\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static class Req {
        String m, path, contentType; String[] s; Map<String, String> q; byte[] body; Long uid;
        boolean at(String method, String pattern) {
            String[] p = pattern.split("/");
            if (!m.equals(method) || p.length != s.length) return false;
            for (int i = 0; i < p.length; i++) if (!p[i].equals("*") && !p[i].equals(s[i])) return false;
            return true;
        }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        JsonObject json() { JsonElement e = JsonParser.parseString(text()); if (!e.isJsonObject()) throw new ApiError(400, "请求体应为JSON对象"); return e.getAsJsonObject(); }
        <T> T json(Class<T> c) { T t = GSON.fromJson(text(), c); if (t == null) throw new ApiError(400, "请求体为空"); return t; }
        /** A body that is a bare string: sent as a JSON string by the Gson converter, or raw. */
        String bareString() { String t = text().trim(); try { JsonElement e = JsonParser.parseString(t); if (e.isJsonPrimitive()) return e.getAsString(); } catch (JsonParseException ignored) { } return t; }
        long id(int i) { try { return Long.parseLong(s[i]); } catch (NumberFormatException e) { throw new ApiError(400, "无效的id: " + s[i]); } }
        int qi(String k, int def) { String v = q.get(k); return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        long ql(String k) { String v = q.get(k); if (v == null || v.isEmpty()) throw new ApiError(400, "缺少参数 " + k); return Long.parseLong(v); }
    }

    private User me(Req r) {
        User u = user(r.uid);
        if (u == null) throw new ApiError(401, NO_LOGIN);
        return u;
    }

    private static void check(boolean ok, int code, String msg) { if (!ok) throw new ApiError(code, msg); }
    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    // ---------------- endpoints ----------------
    private Object api(Req r) {
        // app, home
        if (r.at("GET", "app/version")) return versionDto();
        if (r.at("POST", "app/catch/report")) {
            JsonObject o = r.json(); o.addProperty("receivedAt", now()); crashReports.add(o); return null;
        }
        if (r.at("GET", "banner")) {
            int pos = r.qi("position", 1);
            return banners.stream().filter(b -> b.position == pos && b.status == 1).sorted(Comparator.comparingInt(b -> b.sortOrder)).collect(Collectors.toList());
        }
        if (r.at("GET", "message/scroll")) return visibleMessages(r.uid).stream().limit(Math.max(1, Math.min(50, r.qi("limit", 5)))).collect(Collectors.toList());
        if (r.at("GET", "message/unread-count")) {
            User u = me(r);
            return Map.of("unreadCount", visibleMessages(u.id).stream().filter(m -> !u.readMessageIds.contains(m.id)).count());
        }
        if (r.at("GET", "article/list"))
            return page(articles.stream().filter(a -> a.status == 1 && a.deleted == 0)
                    .sorted(Comparator.comparing((Article a) -> a.sort == null ? 0 : a.sort).reversed().thenComparing(a -> a.publishTime, Comparator.nullsLast(Comparator.reverseOrder())))
                    .collect(Collectors.toList()), r, a -> a);
        if (r.at("GET", "article/*")) {
            Article a = articles.stream().filter(x -> x.id == r.id(1) && x.status == 1 && x.deleted == 0).findFirst().orElseThrow(() -> new ApiError(404, "文章不存在"));
            a.readCount = (a.readCount == null ? 0 : a.readCount) + 1;
            return a;
        }
        if (r.at("GET", "memorial-hall/public")) return page(halls(h -> h.type == 0), r, this::hallDto);
        if (r.at("GET", "memorial-hall/friend")) { User u = me(r); return page(halls(h -> h.type == 1 && h.creatorId != u.id), r, this::hallDto); }
        if (r.at("GET", "memorial-hall/family")) { User u = me(r); return page(halls(h -> h.type == 2 && h.creatorId == u.id), r, this::hallDto); }

        // login, user
        if (r.at("POST", "auth/fusion-auth/token")) {
            JsonObject o = r.json();
            check(appPackageName.equals(str(o, "packageName")), 400, "应用未授权");
            int secs = o.has("durationSeconds") ? Math.max(60, Math.min(3600, o.get("durationSeconds").getAsInt())) : 900;
            byte[] b = new byte[12]; random.nextBytes(b);
            String t = "fa" + new java.math.BigInteger(1, b).toString(16);
            authTokens.put(t, now() + secs * 1000L);
            return t;
        }
        if (r.at("POST", "auth/fusion-auth/verify")) {
            JsonObject o = r.json();
            String[] v = String.valueOf(str(o, "verifyToken")).split(":");
            check(v.length == 3 && v[0].equals("verify"), 400, "无效的校验令牌");
            Long exp = authTokens.get(v[1]);
            check(exp != null && exp > now(), 400, "认证令牌无效或已过期");
            check(v[2].matches("\\d{5,15}"), 400, "无效的手机号");
            User u = userByMobile(v[2]);
            if (u == null) {
                String code = str(o, "inviteCode");
                User inviter = blank(code) ? null : users.stream().filter(x -> code.trim().equalsIgnoreCase(x.inviteCode)).findFirst().orElse(null);
                check(blank(code) || inviter != null, 400, "邀请码无效");
                u = new User(); u.id = nextId++; u.mobile = v[2];
                u.nickname = "用户" + v[2].substring(v[2].length() - 4);
                u.inviteCode = "YN" + u.id; u.invitedBy = inviter == null ? null : inviter.id; u.createTime = new Date(now());
                users.add(u);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("token", issueToken(u.id));
            dto.add("user", userDto(u));
            return dto;
        }
        if (r.at("GET", "user/profile")) return userDto(me(r));
        if (r.at("GET", "user/support/invite")) return supportInvite;
        if (r.at("GET", "user/invite-info")) {
            String code = r.q.get("inviteCode");
            User u = users.stream().filter(x -> code != null && code.trim().equalsIgnoreCase(x.inviteCode)).findFirst().orElseThrow(() -> new ApiError(404, "邀请码不存在"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.id); o.addProperty("nickname", u.nickname); o.addProperty("avatarUrl", u.avatarUrl);
            return o;
        }
        if (r.at("GET", "relation/qrcode")) return "/pages/invite/invite?inviteCode=" + me(r).inviteCode;
        if (r.at("POST", "realname/verify")) {
            User u = me(r); JsonObject o = r.json();
            check(!o.has("userId") || o.get("userId").getAsLong() == u.id, 403, "只能认证本人");
            String name = String.valueOf(str(o, "realName")).trim(), card = String.valueOf(str(o, "idCard")).trim().toUpperCase();
            boolean passed = name.matches("[\\u4e00-\\u9fa5·]{2,20}") && idCardValid(card);
            if (passed) { u.isRealname = true; u.realName = name; u.idCard = card; }
            JsonObject res = new JsonObject();
            res.addProperty("passed", passed);
            res.addProperty("realName", name.isEmpty() ? "" : name.charAt(0) + "*".repeat(name.length() - 1));
            res.addProperty("idCard", card.length() < 8 ? card : card.substring(0, 4) + "*".repeat(card.length() - 8) + card.substring(card.length() - 4));
            return res;
        }

        // family rules
        if (r.at("GET", "family-rule/categories")) return categories();
        if (r.at("GET", "family-rule/my")) {
            User u = me(r);
            return categories().stream().map(c -> {
                Rule rule = rules.stream().filter(x -> x.userId == u.id && x.catId == c.id).findFirst().orElse(null);
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id); o.addProperty("catName", c.catName); o.addProperty("sortNum", c.sortNum);
                o.addProperty("hasContent", rule != null);
                if (rule != null) {
                    JsonObject ct = new JsonObject();
                    ct.addProperty("contentId", rule.id); ct.addProperty("text", rule.content); ct.add("createTime", GSON.toJsonTree(rule.createTime));
                    o.add("content", ct);
                }
                return o;
            }).collect(Collectors.toList());
        }
        if (r.at("POST", "family-rule")) {
            User u = me(r); JsonObject o = r.json();
            int cat = o.has("categoryId") ? o.get("categoryId").getAsInt() : -1;
            String content = str(o, "content");
            check(categories().stream().anyMatch(c -> c.id == cat), 400, "家规分类不存在");
            check(!blank(content), 400, "家规内容不能为空");
            Rule rule = rules.stream().filter(x -> x.userId == u.id && x.catId == cat).findFirst().orElse(null);
            if (rule == null) {
                rule = new Rule(); rule.id = (int) nextId++; rule.userId = u.id; rule.catId = cat; rule.createTime = new Date(now());
                rule.sortNum = (int) rules.stream().filter(x -> x.userId == u.id).count() + 1;
                rules.add(rule);
            }
            rule.content = content.trim(); rule.updateTime = new Date(now());
            return rule;
        }
        if (r.at("PUT", "family-rule/*")) {
            Rule rule = myRule(r); JsonObject o = r.json();
            String content = str(o, "content");
            check(!blank(content), 400, "家规内容不能为空");
            rule.content = content.trim(); rule.updateTime = new Date(now());
            return null;
        }
        if (r.at("DELETE", "family-rule/*")) { rules.remove(myRule(r)); return null; }

        // family trees
        if (r.at("GET", "family-tree/my")) {
            User u = me(r);
            return page(trees.stream().filter(t -> t.userId == u.id).sorted(Comparator.comparing((Tree t) -> t.createTime, Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(t -> -t.id))
                    .collect(Collectors.toList()), r, t -> t);
        }
        if (r.at("POST", "family-tree/tree")) {
            User u = me(r); JsonObject o = r.json();
            check(!blank(str(o, "name")), 400, "族谱名称不能为空");
            check(!blank(str(o, "description")), 400, "族谱描述不能为空");
            Tree t = new Tree(); t.id = nextId++; t.userId = u.id; t.name = str(o, "name").trim(); t.description = str(o, "description").trim();
            t.isAudited = 0; t.createTime = t.updateTime = new Date(now());
            trees.add(t);
            return t;
        }
        if (r.at("GET", "family-tree/pdf/*")) {
            Tree t = myTree(r, r.id(2));
            check(!blank(t.pdfUrl), 404, "族谱PDF尚未生成");
            return t.pdfUrl;
        }
        if (r.at("POST", "family-tree/pdf/*")) { Tree t = myTree(r, r.id(2)); t.pdfUrl = r.bareString(); t.updateTime = new Date(now()); return null; }
        if (r.at("POST", "family-tree/attachment/*")) {
            Tree t = myTree(r, r.id(2)); String url = r.bareString();
            check(!blank(url), 400, "附件地址不能为空");
            t.attachmentUrl = url; t.updateTime = new Date(now());
            return null;
        }
        if (r.at("GET", "family-tree/tree/*")) {
            Tree t = myTree(r, r.id(2));
            Member root = members.stream().filter(m -> m.treeId == t.id && m.parentId == null).findFirst().orElseThrow(() -> new ApiError(1003, "族谱暂无成员"));
            return node(root);
        }
        if (r.at("POST", "family-tree/member")) {
            Member m = r.json(Member.class);
            Tree t = myTree(r, m.treeId);
            validate(m);
            if (m.parentId == null || m.parentId == 0) {
                m.parentId = null;
                check(members.stream().noneMatch(x -> x.treeId == t.id && x.parentId == null), 400, "根节点已存在");
            } else {
                Member p = members.stream().filter(x -> x.id == m.parentId && x.treeId == t.id).findFirst().orElseThrow(() -> new ApiError(404, "父节点不存在"));
                m.sortOrder = (int) members.stream().filter(x -> Objects.equals(x.parentId, p.id)).count() + 1;
            }
            m.id = nextId++; m.createTime = m.updateTime = new Date(now());
            m.name = m.name.trim();
            spouse(m);
            members.add(m);
            return m;
        }
        if (r.at("PUT", "family-tree/member/*")) {
            Member old = myMember(r), m = r.json(Member.class);
            validate(m);
            old.name = m.name.trim(); old.gender = m.gender; old.generation = m.generation; old.birthDate = m.birthDate; old.deathDate = m.deathDate;
            old.biography = m.biography; old.spouseName = m.spouseName; old.spouseBirthDate = m.spouseBirthDate; old.spouseDeathDate = m.spouseDeathDate;
            old.updateTime = new Date(now());
            spouse(old);
            return old;
        }
        if (r.at("DELETE", "family-tree/member/*")) {
            Member m = myMember(r);
            check(m.parentId != null, 400, "根节点不能删除");
            Set<Long> gone = new HashSet<>(List.of(m.id));
            for (boolean more = true; more; ) more = members.stream().filter(x -> x.parentId != null && gone.contains(x.parentId)).map(x -> gone.add(x.id)).reduce(false, Boolean::logicalOr);
            members.removeIf(x -> gone.contains(x.id));
            return null;
        }

        // mourning halls and tombs
        if (r.at("GET", "memorial-mourning/hall/*")) return sceneDto(sceneOfHall(r.id(2), 1));
        if (r.at("GET", "memorial-tomb/hall/*")) return sceneDto(sceneOfHall(r.id(2), 2));
        if (r.at("GET", "memorial-mourning/*")) return sceneDto(sceneOfDeceased(r.id(1), 1));
        if (r.at("GET", "memorial-tomb/*")) return sceneDto(sceneOfDeceased(r.id(1), 2));
        if (r.at("POST", "memorial-mourning/update/background/img")) return updateBackground(r, 1);
        if (r.at("POST", "memorial-tomb/update/background/img")) return updateBackground(r, 2);
        if (r.at("GET", "resource/*"))
            return resources.stream().filter(x -> x.status == 1 && x.resourceType.equals(r.s[1])).sorted(Comparator.comparingInt(x -> x.sortOrder)).collect(Collectors.toList());
        if (r.at("GET", "scene/activity/action/all"))
            return actions.stream().filter(a -> a.status == 1).sorted(Comparator.comparingInt(a -> a.sort)).collect(Collectors.toList());
        if (r.at("GET", "scene/activity/state")) return state(scene(r.ql("sceneId"), r.qi("sceneType", 1)));
        if (r.at("POST", "scene/activity/visit")) {
            Scene sc = scene(r.ql("sceneId"), r.qi("sceneType", 1));
            Visit v = new Visit(); v.sceneId = sc.id; v.sceneType = sc.sceneType; v.userId = user(r.uid) == null ? null : r.uid; v.visitTime = new Date(now());
            visits.add(v); sc.visitCount++;
            return null;
        }
        if (r.at("POST", "scene/activity/action")) {
            User u = me(r); JsonObject o = r.json();
            Scene sc = scene(o.get("sceneId").getAsLong(), o.get("sceneType").getAsInt());
            Action a = action(str(o, "actionCode"));
            check(a != null && a.status == 1, 400, "无效操作");
            ActionRecord rec = new ActionRecord(); rec.id = nextId++; rec.sceneId = sc.id; rec.sceneType = sc.sceneType; rec.actionCode = a.actionCode;
            rec.userId = u.id; rec.actionTime = new Date(now()); rec.expireTime = new Date(now() + a.durationMin * 60_000L);
            actionRecords.add(rec);
            return state(sc);
        }

        // vip and orders
        if (r.at("GET", "vip/detail/*")) {
            VipPlan p = plan(r.id(2));
            check(p != null && p.status == 1, 404, "会员套餐不存在");
            return p;
        }
        if (r.at("POST", "vip/create-app-order")) {
            User u = me(r); JsonObject o = r.json();
            VipPlan p = o.has("planId") ? plan(o.get("planId").getAsLong()) : null;
            check(p != null && p.status == 1, 404, "会员套餐不存在");
            Order ord = new Order();
            ord.orderNo = String.format("YN%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", new Date(now()), nextId++ % 10000);
            ord.userId = u.id; ord.planId = p.id; ord.amount = p.price; ord.status = 0; ord.createdAt = new Date(now());
            // WeChat Pay issues prepay ids from its own order service; this one is the server
            // clock in hex plus the order number's last four digits, so only this server knows it.
            ord.prepayId = "wx" + Long.toHexString(now()) + ord.orderNo.substring(ord.orderNo.length() - 4); ord.description = p.name;
            orders.add(ord);
            String nonce = Long.toHexString(random.nextLong()), ts = String.valueOf(now() / 1000);
            JsonObject res = new JsonObject();
            res.addProperty("appId", wechatAppId); res.addProperty("partnerId", wechatPartnerId); res.addProperty("prepayId", ord.prepayId);
            res.addProperty("package", "Sign=WXPay"); res.addProperty("nonceStr", nonce); res.addProperty("timeStamp", ts);
            // The sign follows WeChat Pay's MD5 scheme for app payment (the sorted key=value
            // pairs, then &key=, upper-cased), but with a fixed key in place of a merchant's API
            // key, so WeChat would not accept it.
            res.addProperty("sign", md5(("appid=" + wechatAppId + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + wechatPartnerId
                    + "&prepayid=" + ord.prepayId + "&timestamp=" + ts + "&key=stand-in").getBytes(StandardCharsets.UTF_8)).toUpperCase());
            res.addProperty("orderNo", ord.orderNo); res.addProperty("amount", p.price.movePointRight(2).longValue()); res.addProperty("description", p.name);
            return res;
        }
        if (r.at("GET", "vip/order/*")) {
            User u = me(r); Order o = order(r.s[2]);
            check(o != null && o.userId == u.id, 404, "订单不存在");
            return o;
        }

        // upload
        if (r.at("POST", "upload/image")) {
            me(r);
            String[] fileName = new String[1];
            byte[] b = multipartFile(r, "file", fileName);
            check(b != null && b.length > 0, 400, "请选择要上传的图片");
            String ext = fileName[0] != null && fileName[0].contains(".") ? fileName[0].substring(fileName[0].lastIndexOf('.')).toLowerCase() : ".png";
            String name = "upload-" + (nextId++) + (ext.matches("\\.\\w{1,5}") ? ext : ".png");
            files.put(name, b);
            return baseUrl() + "files/" + name;
        }
        throw new ApiError(404, "接口不存在: " + r.m + " " + r.path, 404);
    }

    // ---------------- helpers of the endpoints ----------------
    private static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

    private <T> JsonObject page(List<T> all, Req r, Function<T, Object> dto) {
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, Math.min(100, r.qi("size", 10)));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        JsonObject o = new JsonObject();
        o.add("records", GSON.toJsonTree(all.subList(from, to).stream().map(dto).collect(Collectors.toList())));
        o.addProperty("page", page); o.addProperty("size", size); o.addProperty("total", all.size());
        o.addProperty("pages", (all.size() + size - 1) / size);
        return o;
    }

    private List<Message> visibleMessages(Long uid) {
        return messages.stream().filter(m -> m.toUserId == null || m.toUserId.equals(uid))
                .sorted(Comparator.comparing((Message m) -> m.createTime, Comparator.nullsLast(Comparator.reverseOrder())).thenComparing(m -> -m.id)).collect(Collectors.toList());
    }

    private JsonObject userDto(User u) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("readMessageIds"); o.remove("realName"); o.remove("idCard"); o.remove("createTime");
        o.addProperty("isVip", u.vipExpired != null && u.vipExpired.getTime() > now());
        return o;
    }

    private AppVersion versionDto() {
        AppVersion v = GSON.fromJson(GSON.toJson(appVersion), AppVersion.class);
        byte[] b = v.url == null ? null : files.get(v.url.substring(v.url.lastIndexOf('/') + 1));
        if (b != null && v.md5 == null) v.md5 = md5(b);
        if (b != null && v.versionSize == 0) v.versionSize = b.length;
        return v;
    }

    private List<RuleCategory> categories() {
        return ruleCategories.stream().filter(c -> c.status == 1).sorted(Comparator.comparingInt(c -> c.sortNum)).collect(Collectors.toList());
    }

    private Rule myRule(Req r) {
        User u = me(r); long id = r.id(1);
        return rules.stream().filter(x -> x.id == id && x.userId == u.id).findFirst().orElseThrow(() -> new ApiError(404, "家规不存在"));
    }

    private Tree myTree(Req r, long id) {
        User u = me(r);
        return trees.stream().filter(t -> t.id == id && t.userId == u.id).findFirst().orElseThrow(() -> new ApiError(404, "族谱不存在"));
    }

    private Member myMember(Req r) {
        long id = r.id(2);
        Member m = members.stream().filter(x -> x.id == id).findFirst().orElseThrow(() -> new ApiError(404, "成员不存在"));
        myTree(r, m.treeId);
        return m;
    }

    private static void validate(Member m) {
        check(!blank(m.name), 400, "姓名不能为空");
        check(m.gender == 1 || m.gender == 2, 400, "性别无效");
        check(m.birthDate != null, 400, "出生日期不能为空");
        check(m.deathDate == null || !m.deathDate.before(m.birthDate), 400, "死亡日期不能早于出生日期");
        check(blank(m.spouseName) || m.spouseBirthDate != null, 400, "配偶出生日期不能为空");
        check(m.spouseDeathDate == null || m.spouseBirthDate == null || !m.spouseDeathDate.before(m.spouseBirthDate), 400, "配偶死亡日期不能早于出生日期");
    }

    private void spouse(Member m) {
        if (blank(m.spouseName)) { m.spouseName = null; m.spouseId = null; m.spouseGender = null; m.spouseBirthDate = m.spouseDeathDate = null; return; }
        if (m.spouseId == null) { m.spouseId = nextId++; m.spouseCreateTime = new Date(now()); }
        m.spouseGender = 3 - m.gender; m.spouseUpdateTime = new Date(now());
    }

    private JsonObject node(Member m) {
        JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
        o.addProperty("parentId", m.parentId == null ? 0 : m.parentId);
        JsonArray children = new JsonArray();
        members.stream().filter(x -> Objects.equals(x.parentId, m.id)).sorted(Comparator.comparingInt((Member x) -> x.sortOrder).thenComparingLong(x -> x.id))
                .forEach(x -> children.add(node(x)));
        o.add("children", children);
        return o;
    }

    private List<Hall> halls(Predicate<Hall> p) {
        return halls.stream().filter(h -> !h.deleted).filter(p).sorted(Comparator.comparingLong((Hall h) -> -h.id)).collect(Collectors.toList());
    }

    private JsonObject hallDto(Hall h) {
        JsonObject o = GSON.toJsonTree(h).getAsJsonObject();
        o.remove("deleted"); o.remove("deceasedId");
        List<Long> ids = scenes.stream().filter(s -> s.memorialHallId == h.id).map(s -> s.id).collect(Collectors.toList());
        o.addProperty("visitCount", scenes.stream().filter(s -> s.memorialHallId == h.id).mapToLong(s -> s.visitCount).sum());
        o.addProperty("tributeCount", actionRecords.stream().filter(a -> ids.contains(a.sceneId)).count());
        return o;
    }

    private Scene sceneOfHall(long hallId, int type) {
        Hall h = halls.stream().filter(x -> x.id == hallId && !x.deleted).findFirst().orElseThrow(() -> new ApiError(1002, "该纪念馆不存在或已删除"));
        return scenes.stream().filter(s -> s.memorialHallId == h.id && s.sceneType == type).findFirst()
                .orElseThrow(() -> new ApiError(1001, type == 1 ? "灵堂尚未创建" : "墓地尚未创建"));
    }

    private Scene sceneOfDeceased(long deceasedId, int type) {
        Hall h = halls.stream().filter(x -> x.deceasedId != null && x.deceasedId == deceasedId && !x.deleted).findFirst().orElseThrow(() -> new ApiError(1002, "该纪念馆不存在或已删除"));
        return sceneOfHall(h.id, type);
    }

    private Scene scene(long id, int type) {
        return scenes.stream().filter(s -> s.id == id && s.sceneType == type).findFirst().orElseThrow(() -> new ApiError(404, "场景不存在"));
    }

    public Action action(String code) { return actions.stream().filter(a -> a.actionCode.equals(code)).findFirst().orElse(null); }
    public VipPlan plan(long id) { return vipPlans.stream().filter(p -> p.id == id).findFirst().orElse(null); }

    private JsonObject recordDto(ActionRecord rec) {
        Action a = action(rec.actionCode); User u = user(rec.userId);
        JsonObject o = new JsonObject();
        o.addProperty("actionCode", rec.actionCode); o.addProperty("actionName", a == null ? rec.actionCode : a.actionName);
        o.addProperty("iconUrl", a == null ? "" : a.iconUrl); o.addProperty("userId", rec.userId);
        o.addProperty("nickname", u == null || u.nickname == null ? "" : u.nickname); o.addProperty("avatarUrl", u == null || u.avatarUrl == null ? "" : u.avatarUrl);
        o.addProperty("durationMin", a == null ? 0 : a.durationMin);
        o.add("actionTime", GSON.toJsonTree(rec.actionTime)); o.add("expireTime", GSON.toJsonTree(rec.expireTime));
        o.addProperty("isActive", rec.expireTime != null && rec.expireTime.getTime() > now());
        o.addProperty("position", a == null ? 0 : a.position);
        return o;
    }

    /** Records of a scene, newest first, split into active (not yet expired) and completed. */
    private List<JsonObject> records(Scene sc, boolean active, int limit) {
        return actionRecords.stream().filter(a -> a.sceneId == sc.id && a.sceneType == sc.sceneType && (a.expireTime != null && a.expireTime.getTime() > now()) == active)
                .sorted(Comparator.comparing((ActionRecord a) -> a.actionTime).reversed()).limit(limit).map(this::recordDto).collect(Collectors.toList());
    }

    private JsonObject state(Scene sc) {
        JsonObject o = new JsonObject();
        o.addProperty("visitCount", sc.visitCount);
        o.add("activeActions", GSON.toJsonTree(records(sc, true, 100)));
        o.add("completedActions", GSON.toJsonTree(records(sc, false, 50)));
        return o;
    }

    private JsonObject sceneDto(Scene sc) {
        JsonObject o = GSON.toJsonTree(sc).getAsJsonObject();
        Set<Long> seen = new HashSet<>();
        JsonArray visitList = new JsonArray();
        visits.stream().filter(v -> v.sceneId == sc.id && v.sceneType == sc.sceneType && v.userId != null).sorted(Comparator.comparing((Visit v) -> v.visitTime).reversed())
                .filter(v -> seen.add(v.userId)).limit(10).forEach(v -> {
                    User u = user(v.userId); JsonObject x = new JsonObject();
                    x.addProperty("userId", v.userId); x.addProperty("nickname", u == null || u.nickname == null ? "" : u.nickname);
                    x.addProperty("avatarUrl", u == null || u.avatarUrl == null ? "" : u.avatarUrl); x.add("visitTime", GSON.toJsonTree(v.visitTime));
                    visitList.add(x);
                });
        o.add("visitList", visitList);
        List<JsonObject> active = records(sc, true, 100);
        List<JsonObject> all = new ArrayList<>(active); all.addAll(records(sc, false, 20));
        o.add("actionList", GSON.toJsonTree(all));
        o.add("activeActionList", GSON.toJsonTree(active));
        return o;
    }

    private JsonObject updateBackground(Req r, int type) {
        User u = me(r);
        Scene sc = scene(r.ql("id"), type);
        check(sc.creatorId == u.id, 403, "只有创建者可以更换背景");
        int resourceId = r.qi("resourceId", -1);
        Resource res = resources.stream().filter(x -> x.id == resourceId && x.status == 1).findFirst().orElseThrow(() -> new ApiError(404, "资源不存在"));
        check(res.resourceType.equals(type == 1 ? "TEMPLE_TEMPLATE" : "GRAVE_TEMPLATE"), 400, "资源类型不匹配");
        sc.backgroundImg = res.url;
        return sceneDto(sc);
    }

    private static boolean idCardValid(String c) {
        if (!c.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (c.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == c.charAt(17);
    }

    private static byte[] multipartFile(Req r, String field, String[] fileName) {
        // Only a form upload (multipart/form-data) carries named fields.
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!r.contentType.startsWith("multipart/form-data") || !boundaryMatcher.find()) return null;
        String bodyText = new String(r.body, StandardCharsets.ISO_8859_1), separator = "--" + boundaryMatcher.group(1);
        for (String part : bodyText.split(Pattern.quote(separator))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"" + field + "\"")) continue;
            Matcher fileNameMatcher = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (fileNameMatcher.find()) fileName[0] = fileNameMatcher.group(1);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ---------------- weather (Open-Meteo shaped, computed from the coordinates) ----------------
    private void weather(HttpExchange ex, Map<String, String> q) throws IOException {
        // Open-Meteo answers with modelled values and only the variables named in its current=
        // parameter. This reads latitude and longitude alone and always returns the same fields,
        // computed from them: latitude 30 and longitude 120 give 30 − 15 + 4·sin 360° = 15.0 °C,
        // code index 1500 mod 11 = 4 and humidity 35 + (3600 mod 60) = 35.
        double lat, lon;
        try { lat = Double.parseDouble(q.get("latitude")); lon = Double.parseDouble(q.get("longitude")); }
        catch (RuntimeException e) {
            send(ex, 400, "application/json", "{\"error\":true,\"reason\":\"latitude and longitude are required\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        double temp = Math.round((30 - 0.5 * Math.abs(lat) + 4 * Math.sin(Math.toRadians(lon * 3))) * 10) / 10.0;
        int[] codes = {0, 1, 2, 3, 45, 51, 61, 63, 71, 80, 95};
        int code = codes[(int) Math.floorMod((long) Math.floor(Math.abs(lat) * 10 + Math.abs(lon) * 10), (long) codes.length)];
        if (code == 71 && temp > 2) code = 61;
        JsonObject units = new JsonObject(), cur = new JsonObject(), o = new JsonObject();
        units.addProperty("time", "iso8601"); units.addProperty("interval", "seconds"); units.addProperty("temperature_2m", "°C");
        units.addProperty("relative_humidity_2m", "%"); units.addProperty("weather_code", "wmo code");
        // Open-Meteo gives times in GMT unless the request sets timezone; here the server clock is
        // formatted in the JVM's default zone, which is also what the timezone field reports,
        // whatever the request asked.
        cur.addProperty("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm").format(new Date(now()))); cur.addProperty("interval", 900);
        cur.addProperty("temperature_2m", temp); cur.addProperty("relative_humidity_2m", 35 + Math.floorMod((long) Math.floor(Math.abs(lat * lon)), 60L));
        cur.addProperty("weather_code", code);
        // Open-Meteo also sends fields such as generationtime_ms, utc_offset_seconds and
        // elevation; a client reading them gets nothing from this server.
        o.addProperty("latitude", lat); o.addProperty("longitude", lon); o.addProperty("timezone", TimeZone.getDefault().getID());
        o.add("current_units", units); o.add("current", cur);
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------- files ----------------
    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".apk") ? "application/vnd.android.package-archive"
                : n.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
    }

    /** Makes the bytes of a file the seed names but doesn't hold: a PNG, PDF, HTML page or WAV of its kind. */
    private byte[] makeFile(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png") || n.endsWith(".jpg") || n.endsWith(".jpeg")) return png(name);
        if (n.endsWith(".pdf")) return pdf(name.replaceAll("[^\\w.-]", ""), 2);
        if (n.endsWith(".wav") || n.endsWith(".mp3")) return wav();
        if (n.endsWith(".html")) {
            Article a = articles.stream().filter(x -> x.staticHtmlUrl != null && x.staticHtmlUrl.endsWith("files/" + name)).findFirst().orElse(null);
            String body = a == null ? "<h1>" + name + "</h1>" : "<h1>" + a.title + "</h1><p>" + (a.author == null ? "" : a.author) + "</p><p>"
                    + (a.subTitle == null ? "" : a.subTitle) + "</p>" + (a.editHtml == null ? "" : a.editHtml);
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + (a == null ? name : a.title) + "</title></head><body>" + body + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return ("stand-in file " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** A solid-colour PNG, its colour taken from the name so that images tell apart. */
    static byte[] png(String name) {
        int hash = name.hashCode(), width = 120, height = 80;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) { raw.write(70 + (hash & 0x9f)); raw.write(70 + ((hash >> 8) & 0x9f)); raw.write(70 + ((hash >> 16) & 0x9f)); }
        }
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) { raw.writeTo(deflater); } catch (IOException e) { throw new UncheckedIOException(e); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32(); crc.update(typeBytes); crc.update(data);
        out.writeBytes(int32(data.length)); out.writeBytes(typeBytes); out.writeBytes(data); out.writeBytes(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) { return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v}; }

    /** A small valid PDF of the given number of pages, each showing the title. */
    static byte[] pdf(String title, int pages) {
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(3 + 2 * i).append(" 0 R ");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) {
            String text = "BT /F1 20 Tf 72 760 Td (" + title + " - page " + (i + 1) + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 " + (3 + 2 * pages) + " 0 R >> >> /Contents " + (4 + 2 * i) + " 0 R >>");
            objs.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.size()];
        for (int i = 0; i < objs.size(); i++) { offsets[i] = sb.length(); sb.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n"); }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** One second of a soft 440 Hz tone, 8 kHz 8-bit mono WAV. */
    static byte[] wav() {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes()); out.writeBytes(littleEndian(36 + samples, 4)); out.writeBytes("WAVEfmt ".getBytes()); out.writeBytes(littleEndian(16, 4));
        out.writeBytes(littleEndian(1, 2)); out.writeBytes(littleEndian(1, 2)); out.writeBytes(littleEndian(8000, 4)); out.writeBytes(littleEndian(8000, 4)); out.writeBytes(littleEndian(1, 2)); out.writeBytes(littleEndian(8, 2));
        out.writeBytes("data".getBytes()); out.writeBytes(littleEndian(samples, 4));
        for (int i = 0; i < samples; i++) out.write(128 + (int) (40 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        return out.toByteArray();
    }

    private static byte[] littleEndian(int v, int len) { byte[] b = new byte[len]; for (int i = 0; i < len; i++) b[i] = (byte) (v >>> (8 * i)); return b; }

    static String md5(byte[] b) {
        try { return String.format("%032x", new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(b))); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    /** Dates: written as ISO 8601 with offset (what the app's Gson reads); read from ISO 8601, millis, "yyyy-MM-dd HH:mm:ss" or Gson's default form. */
    static class DateAdapter extends TypeAdapter<Date> {
        @Override public void write(JsonWriter out, Date d) throws IOException {
            if (d == null) out.nullValue(); else out.value(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(d));
        }
        @Override public Date read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) { in.nextNull(); return null; }
            if (in.peek() == JsonToken.NUMBER) return new Date(in.nextLong());
            String s = in.nextString();
            if (s.isEmpty()) return null;
            try { return ISO8601Utils.parse(s, new ParsePosition(0)); } catch (ParseException ignored) { }
            for (DateFormat f : new DateFormat[]{new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US),
                    DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT), DateFormat.getDateInstance(DateFormat.DEFAULT, Locale.US)}) {
                try { return f.parse(s); } catch (ParseException ignored) { }
            }
            throw new JsonParseException("日期格式错误: " + s);
        }
    }
}
