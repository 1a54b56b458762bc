/*
 * Part of the backend replacement (see BackendServer): the endpoints of network/api/*.java, the
 * Tencent IM relay (im/*), the Qiniu-style upload host, H5 pages and test hooks, over state kept in
 * memory (JSON trees) and seeded from seed.json.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Resp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Api {

    // order states (network/model/OrderState), pay, call, message, comment and advice states
    static final String NEW = "00", PENDING_ADVISOR_CONFIRM = "20", CONFIRM = "30", PENDING_CONSULT = "40",
            CONSULTING = "50", COMPLETE = "90", ADVISOR_REJECT = "92", ADVISEE_CANCEL = "93";
    static final String PAY_NORMAL = "10", PAY_PAYED = "20";
    static final String CALL_DISABLE = "00", CALL_NORMAL = "10", CALL_CALLING = "20";
    static final String OFF = "00", ON = "10", DONE = "20";
    // coupon states: 10 usable, 20 used, 30 expired; message states: 00 unread, 10 read
    static final String COUPON_VALID = "10", COUPON_USED = "20", COUPON_EXPIRED = "30";
    static final String UNREAD = "00", READ = "10";
    // journal types (wallet): 00 withdraw, 10 donation, 20 income, 30 payment, 40 recharge, 50 refund
    static final String J_INCOME = "20", J_PAYMENT = "30", J_REFUND = "50";

    private final BackendServer server;
    private final Random random = new Random();
    private JsonObject seed;
    private int counter;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<String, JsonObject> couponCodes = new LinkedHashMap<>();
    private final List<JsonObject> journals = new ArrayList<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final Map<String, JsonObject> questionnaires = new LinkedHashMap<>();
    private final Map<String, JsonObject> advices = new LinkedHashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final List<JsonObject> requirements = new ArrayList<>();
    private final Map<String, JsonObject> applications = new LinkedHashMap<>();
    private final Map<String, JsonObject> calls = new LinkedHashMap<>();
    private final Map<String, JsonObject> packages = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, Integer> invites = new HashMap<>();
    private final List<JsonObject> im = new ArrayList<>();
    private long imSeq;

    Api(BackendServer server, JsonObject seed) {
        this.server = server;
        reset(seed);
    }

    // ================================================================ state

    void reset(JsonObject seed) {
        this.seed = seed;
        counter = 1000;
        for (Map<?, ?> m : new Map<?, ?>[]{users, tokens, captchas, topics, orders, coupons, couponCodes, accounts, templates,
                questionnaires, advices, follows, devices, applications, calls, packages, files, fileTypes, invites}) {
            m.clear();
        }
        for (List<?> l : new List<?>[]{journals, comments, messages, feedbacks, requirements, im}) {
            l.clear();
        }
        imSeq = 0;
        for (JsonObject u : objs(seed, "users")) {
            u = copy(u);
            users.put(s(u, "userId"), u);
            if (s(u, "token") != null) {
                tokens.put(s(u, "token"), s(u, "userId"));
            }
            u.remove("token");
        }
        for (JsonObject t : objs(seed, "topics")) {
            topics.put(s(t, "id"), copy(t));
        }
        for (JsonObject c : objs(seed, "comments")) {
            comments.add(copy(c));
        }
        for (JsonObject o : objs(seed, "orders")) {
            o = copy(o);
            if (!o.has("topicSnap")) {
                o.add("topicSnap", topicView(topics.get(s(o, "topicId"))));
            }
            orders.put(s(o, "id"), o);
        }
        for (JsonObject c : objs(seed, "coupons")) {
            coupons.put(s(c, "id"), copy(c));
        }
        for (JsonObject c : objs(seed, "couponCodes")) {
            couponCodes.put(s(c, "code"), copy(c));
        }
        for (JsonObject j : objs(seed, "journals")) {
            journals.add(copy(j));
        }
        for (JsonObject m : objs(seed, "messages")) {
            // "*" is a broadcast: each user gets an own copy (read marks are per user)
            for (String to : "*".equals(s(m, "userId")) ? new ArrayList<>(users.keySet()) : java.util.Collections.singletonList(s(m, "userId"))) {
                JsonObject c = copy(m);
                c.addProperty("userId", to);
                c.addProperty("id", s(m, "id") + "-" + to);
                messages.add(c);
            }
        }
        for (JsonObject t : objs(seed, "questionnaireTemplates")) {
            templates.put(s(t, "id"), copy(t));
        }
        for (JsonObject p : objs(seed, "servicePackages")) {
            packages.put(s(p, "id"), copy(p));
        }
        for (JsonObject a : objs(seed, "withdrawAccounts")) {
            accounts.put(s(a, "id"), copy(a));
        }
        for (JsonObject f : objs(seed, "files")) {
            files.put(s(f, "key"), s(f, "text").getBytes(StandardCharsets.UTF_8));
            fileTypes.put(s(f, "key"), s(f, "type"));
        }
    }

    String lastCaptcha(String mobile) {
        synchronized (this) {
            String[] c = captchas.get(mobile);
            return c == null ? null : c[0];
        }
    }

    // ================================================================ helpers

    private String id(String prefix) {
        return prefix + (++counter);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static long parseTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"}) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return f.parse(text).getTime();
            } catch (ParseException | RuntimeException ignored) {
            }
        }
        throw new ApiError(400, 0, "bad date: " + text, "ERROR");
    }

    static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of several names the field may have on the wire. */
    static String any(JsonObject o, String... keys) {
        for (String k : keys) {
            if (s(o, k) != null) {
                return s(o, k);
            }
        }
        return null;
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    list.add(x.getAsJsonObject());
                }
            }
        }
        return list;
    }

    static List<String> strs(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (!x.isJsonNull()) {
                    list.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                }
            }
        }
        return list;
    }

    /** The first array-valued field of a body (field names of list-only requests vary). */
    static JsonArray firstArray(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray()) {
                return e.getValue().getAsJsonArray();
            }
        }
        return new JsonArray();
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strArr(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(new JsonPrimitive(s));
        }
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static ApiError fail(String message) {
        return new ApiError(499, 1, message, "ERROR");
    }

    static ApiError bad(String message) {
        return new ApiError(400, 0, message, "ERROR");
    }

    static ApiError notFound(String message) {
        return new ApiError(404, 404, message, "ERROR");
    }

    static String nonEmpty(String value, String name) {
        if (value == null || value.trim().isEmpty()) {
            throw bad(name + " is required");
        }
        return value;
    }

    static <T> List<T> page(List<T> list, int from, int size) {
        from = Math.max(0, from);
        if (from >= list.size() || size <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Sets a (possibly dotted) property, e.g. "location.location1" or "snsAccounts.weibo.uid". */
    static void setPath(JsonObject target, String path, JsonElement value) {
        String[] parts = path.split("\\.");
        JsonObject o = target;
        for (int i = 0; i < parts.length - 1; i++) {
            JsonElement next = o.get(parts[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                o.add(parts[i], next);
            }
            o = next.getAsJsonObject();
        }
        o.add(parts[parts.length - 1], value == null ? JsonNull.INSTANCE : value);
    }

    // ---------------------------------------------------------------- users and auth

    private JsonObject user(String id) {
        JsonObject u = users.get(id);
        if (u == null && tokens.containsKey(id)) {
            u = users.get(tokens.get(id));
        }
        if (u == null) {
            throw notFound("用户不存在");
        }
        return u;
    }

    /** The user of the X-Auth-Token header; 401 without a known token. */
    private JsonObject me(Req r) {
        String token = r.header("X-Auth-Token");
        String id = token == null ? null : tokens.get(token);
        if (id == null || !users.containsKey(id)) {
            throw new ApiError(401, 401, "请先登录", "ERROR");
        }
        return users.get(id);
    }

    /** The signed-in user, who must be the user of the path. */
    private JsonObject self(Req r) {
        JsonObject me = me(r);
        JsonObject target = user(r.p("userId"));
        if (target != me) {
            throw new ApiError(499, 403, "无权操作其他用户的数据", "ERROR");
        }
        return me;
    }

    static String uid(JsonObject u) {
        return s(u, "userId");
    }

    static String displayName(JsonObject u) {
        String name = any(u, "name", "userName");
        return name != null ? name : s(u, "mobile");
    }

    private JsonObject userView(JsonObject u) {
        JsonObject v = copy(u);
        v.remove("imPassword");
        v.addProperty("id", uid(u));
        if (s(v, "name") == null) {
            v.addProperty("name", displayName(u));
        }
        return v;
    }

    private JsonObject brief(JsonObject u) {
        return obj("id", uid(u), "userId", uid(u), "name", displayName(u), "userName", s(u, "userName"), "avatar", s(u, "avatar"),
                "title", s(u, "title"), "type", s(u, "type"));
    }

    private boolean isAdvisor(JsonObject u) {
        return "advisor".equalsIgnoreCase(s(u, "type"));
    }

    private JsonObject advisor(String id) {
        JsonObject u = user(id);
        if (!isAdvisor(u)) {
            throw notFound("导师不存在");
        }
        return u;
    }

    private int followers(String advisorId) {
        int n = 0;
        for (Set<String> set : follows.values()) {
            if (set.contains(advisorId)) {
                n++;
            }
        }
        return n;
    }

    private JsonObject advisorCounts(String advisorId) {
        int topicCount = 0, orderCount = 0, commentCount = 0;
        for (JsonObject t : topics.values()) {
            if (advisorId.equals(s(t, "advisorId")) && "00".equals(s(t, "status"))) {
                topicCount++;
            }
        }
        for (JsonObject o : orders.values()) {
            if (advisorId.equals(s(o, "advisorId")) && COMPLETE.equals(s(o, "status"))) {
                orderCount++;
            }
        }
        for (JsonObject c : comments) {
            if (advisorId.equals(s(c, "toId"))) {
                commentCount++;
            }
        }
        return obj("followedBy", followers(advisorId), "topics", topicCount, "consulted", orderCount, "commentedBy", commentCount);
    }

    private JsonObject advisorView(JsonObject u) {
        JsonObject v = userView(u);
        v.add("counts", advisorCounts(uid(u)));
        return v;
    }

    private void applyProperty(JsonObject target, JsonObject change, boolean advisorSide) {
        String key = nonEmpty(any(change, "key", "name", "property", "field"), "key");
        JsonElement value = change.has("value") ? change.get("value") : JsonNull.INSTANCE;
        if (key.equals("userId") || key.equals("mobile") || key.equals("type") || key.equals("imPassword")) {
            throw fail("该属性不能修改");
        }
        if (advisorSide && key.equals("location") && value.isJsonPrimitive()) {
            // the advisor screens send "province_city"
            String[] parts = value.getAsString().split("_", 2);
            value = obj("location1", parts[0], "location2", parts.length > 1 ? parts[1] : parts[0]);
        }
        setPath(target, key, value);
        if (key.equals("managementYears")) {
            setPath(target, "managementYear", value);
        }
    }

    // ---------------------------------------------------------------- topics

    private JsonObject topic(String id) {
        JsonObject t = topics.get(id);
        if (t == null || "99".equals(s(t, "status"))) {
            throw notFound("课程不存在");
        }
        return t;
    }

    static double payPrice(JsonObject t) {
        return b(t, "promoteFlag") && t.has("promotePrice") ? d(t, "promotePrice") : d(t, "price");
    }

    private JsonObject topicView(JsonObject t) {
        JsonObject v = copy(t);
        String id = s(t, "id");
        v.addProperty("payPrice", payPrice(t));
        int commented = 0;
        double score = 0;
        for (JsonObject c : comments) {
            if (id.equals(s(c, "topicId"))) {
                commented++;
                List<String> scores = strs(c.get("score"));
                double sum = 0;
                for (String x : scores) {
                    sum += Double.parseDouble(x);
                }
                score += scores.isEmpty() ? 0 : sum / scores.size();
            }
        }
        int ordered = 0;
        for (JsonObject o : orders.values()) {
            if (id.equals(s(o, "topicId")) && COMPLETE.equals(s(o, "status"))) {
                ordered++;
            }
        }
        v.add("counts", obj("commentedBy", commented, "orderedBy", ordered, "followedBy", followers(s(t, "advisorId"))));
        if (commented > 0) {
            v.addProperty("score", Math.round(score / commented * 10) / 10.0);
        }
        JsonObject a = users.get(s(t, "advisorId"));
        if (a != null) {
            v.addProperty("advisorName", displayName(a));
            if (a.has("location")) {
                v.add("location", a.get("location"));
            }
        }
        v.addProperty("url", server.base + "h5/topic/" + id + "?");
        return v;
    }

    private Set<String> tags(JsonObject t) {
        Set<String> tags = new LinkedHashSet<>();
        for (String k : new String[]{"industries", "jobFunctions", "audiences", "tags"}) {
            tags.addAll(strs(t.get(k)));
        }
        return tags;
    }

    private static boolean anyOf(List<String> have, List<String> wanted) {
        for (String w : wanted) {
            if (have.contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> real(JsonElement e) {
        List<String> list = strs(e);
        list.removeIf(x -> x.isEmpty() || x.equals("不限") || x.equals("不限_不限"));
        return list;
    }

    private JsonObject queryTopics(JsonObject q) {
        String keyword = s(q, "keyword");
        List<String> mustMatch = real(q.get("mustMatch")), mustHave = real(q.get("mustHave")), mustNot = real(q.get("mustNot"));
        List<JsonObject> base = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            if (!"00".equals(s(t, "status"))) {
                continue;
            }
            Set<String> tags = tags(t);
            if (!tags.containsAll(mustMatch) || (!mustHave.isEmpty() && !anyOf(new ArrayList<>(tags), mustHave)) || anyOf(new ArrayList<>(tags), mustNot)) {
                continue;
            }
            if (keyword != null && !keyword.trim().isEmpty()) {
                String k = keyword.trim().toLowerCase(Locale.ROOT);
                JsonObject a = users.get(s(t, "advisorId"));
                String hay = (s(t, "title") + " " + s(t, "desc") + " " + tags + " " + (a == null ? "" : displayName(a) + " " + s(a, "company")))
                        .toLowerCase(Locale.ROOT);
                if (!hay.contains(k)) {
                    continue;
                }
            }
            base.add(topicView(t));
        }
        // aggregations over the keyword/package matches, before the facet filters
        Map<String, Set<String>> locations = new LinkedHashMap<>();
        Set<String> industry = new LinkedHashSet<>(), jobFunction = new LinkedHashSet<>(), audience = new LinkedHashSet<>();
        for (JsonObject t : base) {
            industry.addAll(strs(t.get("industries")));
            jobFunction.addAll(strs(t.get("jobFunctions")));
            audience.addAll(strs(t.get("audiences")));
            JsonObject loc = t.has("location") && t.get("location").isJsonObject() ? t.getAsJsonObject("location") : null;
            if (s(loc, "location1") != null) {
                Set<String> cities = locations.computeIfAbsent(s(loc, "location1"), x -> new LinkedHashSet<>());
                if (s(loc, "location2") != null) {
                    cities.add(s(loc, "location2"));
                }
            }
        }
        List<String> industries = real(q.get("industries")), jobFunctions = real(q.get("jobFunctions")), audiences = real(q.get("audiences"));
        List<String> places = strs(q.get("locations"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : base) {
            if (!industries.isEmpty() && !anyOf(strs(t.get("industries")), industries)) {
                continue;
            }
            if (!jobFunctions.isEmpty() && !anyOf(strs(t.get("jobFunctions")), jobFunctions)) {
                continue;
            }
            if (!audiences.isEmpty() && !anyOf(strs(t.get("audiences")), audiences)) {
                continue;
            }
            if (!places.isEmpty() && !matchesPlace(t, places)) {
                continue;
            }
            hits.add(t);
        }
        List<String> sortBy = strs(q.get("sortBy"));
        Comparator<JsonObject> order = Comparator.comparing((JsonObject t) -> String.valueOf(s(t, "createTime"))).reversed();
        if (sortBy.contains("price")) {
            order = Comparator.comparingDouble(t -> d(t, "payPrice"));
        } else if (sortBy.contains("-price")) {
            order = Comparator.comparingDouble((JsonObject t) -> d(t, "payPrice")).reversed();
        }
        hits.sort(order);
        int from = q.has("from") ? q.get("from").getAsInt() : 0;
        int size = q.has("size") ? q.get("size").getAsInt() : 10;
        JsonArray locs = new JsonArray();
        for (Map.Entry<String, Set<String>> e : locations.entrySet()) {
            locs.add(obj("location1", e.getKey(), "location2", strArr(e.getValue())));
        }
        JsonObject aggs = obj("location", locs, "industry", strArr(industry), "jobFunction", strArr(jobFunction), "audience", strArr(audience));
        return obj("topics", arr(page(hits, from, size)), "topicsAggs", aggs, "total", hits.size());
    }

    private static boolean matchesPlace(JsonObject t, List<String> places) {
        JsonObject loc = t.has("location") && t.get("location").isJsonObject() ? t.getAsJsonObject("location") : new JsonObject();
        for (String place : places) {
            String[] pc = place.split("_", 2);
            boolean provinceOk = pc[0].isEmpty() || pc[0].equals("不限") || pc[0].equals(s(loc, "location1"));
            boolean cityOk = pc.length < 2 || pc[1].isEmpty() || pc[1].equals("不限") || pc[1].equals(s(loc, "location2"));
            if (provinceOk && cityOk) {
                return true;
            }
        }
        return false;
    }

    private JsonObject topicList(List<JsonObject> list) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject t : list) {
            views.add(topicView(t));
        }
        return obj("topics", arr(views), "total", views.size());
    }

    private List<JsonObject> onSale(Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : topics.values()) {
            if ("00".equals(s(t, "status")) && filter.test(t)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((JsonObject t) -> String.valueOf(s(t, "createTime"))).reversed());
        return list;
    }

    private JsonObject selection(String id) {
        for (JsonObject sel : objs(seed, "selections")) {
            if (id.equals(s(sel, "id"))) {
                return sel;
            }
        }
        throw notFound("专题不存在");
    }

    // ---------------------------------------------------------------- orders

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) {
            throw notFound("订单不存在");
        }
        return o;
    }

    /** The order's party that the signed-in user must be ("advisee" or "advisor"), else refused. */
    private JsonObject party(Req r, JsonObject o, String role) {
        JsonObject me = me(r);
        if (!uid(me).equals(s(o, role + "Id"))) {
            throw new ApiError(499, 403, "advisor".equals(role) ? "只有导师可以进行此操作" : "只有学员可以进行此操作", "ERROR");
        }
        return me;
    }

    private static void inState(JsonObject o, String... states) {
        String status = s(o, "status");
        for (String st : states) {
            if (st.equals(status)) {
                return;
            }
        }
        throw new ApiError(499, 4099, "订单当前状态(" + status + ")不允许此操作", "ERROR");
    }

    private void notify(String userId, String type, String content, JsonObject parameter) {
        messages.add(obj("id", id("m"), "userId", userId, "type", type, "content", content, "parameter", parameter,
                "senderId", "system", "sendTime", now(), "status", UNREAD));
    }

    private void orderMessage(JsonObject o, String toRole, String text) {
        notify(s(o, toRole + "Id"), "VIEW_ORDER", text + "(" + s(o.getAsJsonObject("topicSnap"), "title") + ")", obj("content", s(o, "id")));
    }

    private void journal(String userId, String type, double amount, String orderId) {
        journals.add(obj("id", id("j"), "userId", userId, "type", type, "amount", amount, "orderId", orderId, "status", "20",
                "createTime", now()));
    }

    private void markPaid(JsonObject o, String couponId, double paid) {
        o.addProperty("status", PENDING_ADVISOR_CONFIRM);
        o.addProperty("paymentStatus", PAY_PAYED);
        o.addProperty("paymentTime", now());
        if (couponId != null) {
            coupons.get(couponId).addProperty("status", COUPON_USED);
            o.addProperty("couponId", couponId);
        }
        o.addProperty("paidAmount", paid);
        if (paid > 0) {
            journal(s(o, "adviseeId"), J_PAYMENT, paid, s(o, "id"));
        }
        orderMessage(o, "advisor", "您有一个新的预约,请确认时间");
    }

    /** Gives back what was paid when an order ends before the service. */
    private void refund(JsonObject o) {
        if (!PAY_PAYED.equals(s(o, "paymentStatus"))) {
            o.addProperty("paymentStatus", "00");
            return;
        }
        String couponId = s(o, "couponId");
        if (couponId != null && coupons.containsKey(couponId)) {
            coupons.get(couponId).addProperty("status", COUPON_VALID);
        }
        if (d(o, "paidAmount") > 0) {
            journal(s(o, "adviseeId"), J_REFUND, d(o, "paidAmount"), s(o, "id"));
        }
    }

    private void closeChannels(JsonObject o) {
        o.addProperty("callStatus", CALL_DISABLE);
        o.addProperty("messageStatus", OFF);
    }

    private JsonObject coupon(JsonObject me, String couponId) {
        JsonObject c = coupons.get(couponId);
        if (c == null || !uid(me).equals(s(c, "userId"))) {
            throw fail("优惠券不存在");
        }
        expire(c);
        if (!COUPON_VALID.equals(s(c, "status"))) {
            throw fail("优惠券不可用");
        }
        return c;
    }

    private void expire(JsonObject c) {
        if (COUPON_VALID.equals(s(c, "status")) && s(c, "expiryDate") != null && parseTime(s(c, "expiryDate")) < System.currentTimeMillis()) {
            c.addProperty("status", COUPON_EXPIRED);
        }
    }

    private double couponAmount(JsonObject o, JsonObject c) {
        double price = payPrice(o.getAsJsonObject("topicSnap"));
        JsonObject cond = c.has("deductCondition") && c.get("deductCondition").isJsonObject() ? c.getAsJsonObject("deductCondition") : null;
        if (cond != null && "MANJIAN".equals(s(cond, "type")) && price < d(cond, "numberValue")) {
            throw fail(String.format(Locale.ROOT, "该优惠券满%d元才能使用", (int) d(cond, "numberValue")));
        }
        if (cond != null && "SPECIFIED_ADVISOR".equals(s(cond, "type")) && !s(o, "advisorId").equals(s(cond, "value"))) {
            throw fail("该优惠券不能用于此导师");
        }
        return d(c, "amount");
    }

    private JsonObject couponList(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : coupons.values()) {
            if (userId.equals(s(c, "userId"))) {
                expire(c);
                list.add(c);
            }
        }
        list.sort(Comparator.comparing((JsonObject c) -> String.valueOf(s(c, "status"))).thenComparing(c -> String.valueOf(s(c, "expiryDate"))));
        return obj("coupons", arr(list));
    }

    private JsonObject comment(JsonObject c) {
        JsonObject v = copy(c);
        JsonObject from = users.get(s(c, "fromId")), to = users.get(s(c, "toId"));
        v.add("from", from == null ? JsonNull.INSTANCE : brief(from));
        v.add("to", to == null ? JsonNull.INSTANCE : brief(to));
        JsonObject o = orders.get(s(c, "orderId"));
        v.add("order", o == null ? obj("id", s(c, "orderId"), "topicId", s(c, "topicId"))
                : obj("id", s(o, "id"), "orderNo", s(o, "orderNo"), "topicId", s(o, "topicId"), "topicSnap", o.get("topicSnap")));
        return v;
    }

    private JsonObject template(String id) {
        JsonObject t = templates.get(id);
        if (t == null) {
            throw notFound("问卷模板不存在");
        }
        return t;
    }

    private JsonObject ownTemplate(Req r, String id) {
        JsonObject t = template(id);
        if (!uid(me(r)).equals(s(t, "userId"))) {
            throw new ApiError(499, 403, "只能修改自己的问卷模板", "ERROR");
        }
        return t;
    }

    private JsonObject item(JsonObject in) {
        nonEmpty(s(in, "question"), "question");
        JsonObject item = obj("id", id("qi"), "question", s(in, "question"), "type", s(in, "type") == null ? "2" : s(in, "type"));
        item.add("options", in.has("options") && in.get("options").isJsonArray() ? in.get("options") : new JsonArray());
        return item;
    }

    private JsonObject advice(String id) {
        JsonObject a = advices.get(id);
        if (a == null) {
            throw notFound("赠言不存在");
        }
        return a;
    }

    private List<JsonObject> sortedDesc(List<JsonObject> list, String key) {
        list.sort(Comparator.comparing((JsonObject o) -> String.valueOf(s(o, key))).reversed());
        return list;
    }

    // ================================================================ endpoints

    void register() {
        BackendServer srv = server;

        // ---------------------------------------------------------------- test hooks
        srv.on("GET", "test/ping", r -> "backend");
        srv.on("GET", "test/captcha", r -> {
            String c = lastCaptcha(r.q("mobile"));
            return c == null ? "" : c;
        });
        srv.on("POST", "test/stop", r -> {
            server.stopLocal();
            return null;
        });
        srv.on("POST", "test/reset", r -> {
            reset(BackendServer.Seed.load(server.base));
            return null;
        });

        // ---------------------------------------------------------------- AuthApi, captcha
        srv.on("POST", "misc/captcha/send", r -> {
            JsonObject b = r.json();
            String mobile = nonEmpty(any(b, "mobile", "phone"), "mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw fail("手机号码格式不正确");
            }
            String type = s(b, "captchaType") == null ? "SMS" : s(b, "captchaType").toUpperCase(Locale.ROOT);
            if (!type.equals("SMS") && !type.equals("VOICE")) {
                throw bad("captchaType must be SMS or VOICE");
            }
            String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            captchas.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + 10 * 60_000L)});
            BackendServer.log("captcha for " + mobile + " (" + type + "): " + code);
            return null;
        });
        srv.on("HEAD", "user/mobile/{mobile}", r -> {
            for (JsonObject u : users.values()) {
                if (r.p("mobile").equals(s(u, "mobile"))) {
                    return Resp.status(200);
                }
            }
            return Resp.status(404);
        });
        srv.on("POST", "users/signin", r -> {
            String mobile = checkCaptcha(r.json());
            for (JsonObject u : users.values()) {
                if (mobile.equals(s(u, "mobile"))) {
                    return session(u);
                }
            }
            throw fail("该手机号尚未注册");
        });
        srv.on("POST", "users/signup", r -> {
            String mobile = checkCaptcha(r.json());
            for (JsonObject u : users.values()) {
                if (mobile.equals(s(u, "mobile"))) {
                    throw fail("该手机号已注册");
                }
            }
            String id = id("u");
            JsonObject u = obj("userId", id, "mobile", mobile, "userName", "用户" + mobile.substring(7), "type", "advisee",
                    "imPassword", "im" + Integer.toHexString(random.nextInt()), "createTime", now());
            users.put(id, u);
            return session(u);
        });

        // ---------------------------------------------------------------- UserApi
        srv.on("GET", "user/{userId}/profile", r -> userView(user(r.p("userId"))));
        srv.on("GET", "user/{userId}", r -> userView(user(r.p("userId"))));
        srv.on("GET", "user/{userId}/brief", r -> brief(user(r.p("userId"))));
        srv.on("PUT", "user/{userId}/update_property", r -> {
            JsonObject me = self(r);
            applyProperty(me, r.json(), false);
            return userView(me);
        });
        srv.on("PUT", "user/{userId}/update_properties", r -> {
            JsonObject me = self(r);
            for (JsonObject change : objs(r.json(), "values")) {
                applyProperty(me, change, false);
            }
            return userView(me);
        });
        srv.on("GET", "user/{userId}/followed", r -> {
            JsonObject me = self(r);
            // the app reads the advisor ids and loads each advisor's brief itself
            Set<String> ids = follows.getOrDefault(uid(me), new LinkedHashSet<>());
            return obj("advisors", strArr(ids));
        });
        srv.on("PUT", "user/{userId}/followed", r -> {
            JsonObject me = self(r);
            JsonObject b = r.json();
            String advisorId = advisor(nonEmpty(s(b, "advisorId"), "advisorId")).get("userId").getAsString();
            if (advisorId.equals(uid(me))) {
                throw fail("不能收藏自己");
            }
            Set<String> set = follows.computeIfAbsent(uid(me), x -> new LinkedHashSet<>());
            if (b(b, "isFollowed") || b(b, "followed")) {
                set.add(advisorId);
            } else {
                set.remove(advisorId);
            }
            return obj("advisorId", advisorId, "isFollowed", set.contains(advisorId));
        });
        srv.on("GET", "user/{userId}/isFollowing", r -> {
            JsonObject me = self(r);
            String advisorId = nonEmpty(r.q("advisorId"), "advisorId");
            if (!follows.getOrDefault(uid(me), new LinkedHashSet<>()).contains(advisorId)) {
                throw notFound("未收藏");
            }
            return obj("advisorId", advisorId, "isFollowing", true, "isFollowed", true);
        });
        srv.on("POST", "user/{userId}/invite", r -> {
            JsonObject me = self(r);
            invites.merge(uid(me), 1, Integer::sum);
            return obj("invites", invites.get(uid(me)));
        });

        // ---------------------------------------------------------------- AdvisorApi
        srv.on("GET", "advisor/{userId}", r -> advisorView(advisor(r.p("userId"))));
        srv.on("GET", "advisor/{userId}/brief", r -> {
            JsonObject a = advisor(r.p("userId"));
            JsonObject v = brief(a);
            v.add("counts", advisorCounts(uid(a)));
            v.addProperty("company", s(a, "company"));
            return v;
        });
        srv.on("PUT", "advisor/{userId}/update_property", r -> {
            JsonObject me = self(r);
            advisor(uid(me));
            applyProperty(me, r.json(), true);
            return advisorView(me);
        });
        srv.on("PUT", "advisor/{userId}/update_properties", r -> {
            JsonObject me = self(r);
            advisor(uid(me));
            for (JsonObject change : objs(r.json(), "values")) {
                applyProperty(me, change, true);
            }
            return advisorView(me);
        });
        srv.on("GET", "user/{userId}/application", r -> {
            JsonObject me = self(r);
            JsonObject a = applications.get(uid(me));
            if (a == null) {
                throw notFound("尚未申请");
            }
            return a;
        });
        srv.on("POST", "user/{userId}/applicate_advisor", r -> {
            JsonObject me = self(r);
            if (isAdvisor(me)) {
                throw fail("您已经是导师");
            }
            JsonObject old = applications.get(uid(me));
            if (old != null && "10".equals(s(old, "status"))) {
                throw fail("申请正在审核中");
            }
            JsonObject a = copy(r.json());
            nonEmpty(s(a, "name"), "name");
            a.addProperty("userId", uid(me));
            a.addProperty("status", "10");
            a.addProperty("createTime", now());
            applications.put(uid(me), a);
            return a;
        });

        // ---------------------------------------------------------------- TopicApi, EntryApi, selections, packages
        srv.on("GET", "topic/{topicId}", r -> topicView(topic(r.p("topicId"))));
        srv.on("GET", "misc/industries", r -> wrap("industries", seed.get("industries")));
        srv.on("GET", "misc/jobFunctions", r -> wrap("jobFunctions", seed.get("jobFunctions")));
        srv.on("GET", "misc/audiences", r -> wrap("audiences", seed.get("audiences")));
        srv.on("POST", "topics/query", r -> queryTopics(r.json()));
        srv.on("GET", "user/{userId}/topics", r -> {
            JsonObject owner = user(r.p("userId"));
            String token = r.header("X-Auth-Token");
            boolean mine = token != null && uid(owner).equals(tokens.get(token));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : topics.values()) {
                if (uid(owner).equals(s(t, "advisorId")) && !"99".equals(s(t, "status")) && (mine || "00".equals(s(t, "status")))) {
                    list.add(t);
                }
            }
            return topicList(sortedDesc(list, "createTime"));
        });
        srv.on("GET", "topics/findByCollectionId", r -> {
            String id = r.q("id");
            List<JsonObject> list;
            if (id == null || id.equals("home")) {
                list = onSale(t -> true);
            } else {
                Set<String> ids = new LinkedHashSet<>(strs(selection(id).get("topicIds")));
                list = onSale(t -> ids.contains(s(t, "id")));
            }
            return topicList(page(list, r.qi("from", 0), r.qi("size", 10)));
        });
        srv.on("GET", "topics/promotes", r -> topicList(onSale(t -> b(t, "promoteFlag"))));
        srv.on("POST", "user/{userId}/topic", r -> {
            JsonObject me = self(r);
            if (!isAdvisor(me)) {
                throw fail("只有导师可以发布课程");
            }
            JsonObject in = r.json();
            nonEmpty(s(in, "title"), "title");
            String id = id("t");
            JsonObject t = obj("id", id, "advisorId", uid(me), "title", s(in, "title"), "desc", s(in, "desc"),
                    "price", d(in, "price"), "duration", (int) d(in, "duration"), "promoteFlag", false, "status", "10", "createTime", now());
            for (String k : new String[]{"industries", "jobFunctions", "audiences", "tags"}) {
                t.add(k, in.has(k) && in.get(k).isJsonArray() ? in.get(k) : new JsonArray());
            }
            topics.put(id, t);
            return topicView(t);
        });
        srv.on("GET", "user/{userId}/topic/{topicId}", r -> {
            JsonObject t = topic(r.p("topicId"));
            if (!s(t, "advisorId").equals(uid(user(r.p("userId"))))) {
                throw notFound("课程不存在");
            }
            return topicView(t);
        });
        srv.on("PUT", "user/{userId}/topic/{topicId}/update_property", r -> {
            JsonObject me = self(r);
            JsonObject t = topic(r.p("topicId"));
            if (!uid(me).equals(s(t, "advisorId"))) {
                throw new ApiError(499, 403, "只能修改自己的课程", "ERROR");
            }
            String key = nonEmpty(any(r.json(), "key", "name", "property"), "key");
            if (key.equals("id") || key.equals("advisorId") || key.equals("status")) {
                throw fail("该属性不能修改");
            }
            applyProperty(t, r.json(), false);
            return topicView(t);
        });
        srv.on("PUT", "user/{userId}/topic/{topicId}/update_status", r -> {
            JsonObject me = self(r);
            JsonObject t = topic(r.p("topicId"));
            if (!uid(me).equals(s(t, "advisorId"))) {
                throw new ApiError(499, 403, "只能修改自己的课程", "ERROR");
            }
            String status = r.q("status") == null ? "" : r.q("status");
            String current = s(t, "status");
            if (status.equals("40")) {
                if (!current.equals("00") && !current.equals("90")) {
                    throw fail("只有上架的课程可以下架");
                }
            } else if (status.equals("00")) {
                // put back on sale after being taken off
                if (!current.equals("40")) {
                    throw fail("只有下架的课程可以重新上架");
                }
            } else if (status.isEmpty() || status.equals("10")) {
                // resubmit: back to review after being taken off or rejected
                if (!current.equals("40") && !current.equals("30")) {
                    throw fail("该课程不需要重新提交");
                }
                status = "10";
            } else if (status.equals("99")) {
                if (current.equals("00")) {
                    throw fail("请先下架课程");
                }
            } else {
                throw bad("unknown status " + status);
            }
            t.addProperty("status", status);
            return topicView(t);
        });
        srv.on("GET", "misc/entries", r -> wrap("entries", seed.get("entries")));
        srv.on("GET", "misc/slides", r -> {
            String position = r.q("position");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sl : objs(seed, "slides")) {
                if (position == null || position.equals(s(sl, "position"))) {
                    list.add(sl);
                }
            }
            return wrap("slides", arr(list));
        });
        srv.on("GET", "misc/topic_selections", r -> wrap("selections", seed.get("selections")));
        srv.on("GET", "misc/topic_selection/{selectionId}", r -> {
            JsonObject sel = selection(r.p("selectionId"));
            Set<String> ids = new LinkedHashSet<>(strs(sel.get("topicIds")));
            return obj("selection", sel, "topics", topicList(onSale(t -> ids.contains(s(t, "id")))).get("topics"));
        });
        srv.on("GET", "misc/service_packages", r -> wrap("servicePackages", arr(new ArrayList<>(packages.values()))));
        srv.on("GET", "misc/service_package/{packageId}", r -> {
            JsonObject p = packages.get(r.p("packageId"));
            if (p == null) {
                throw notFound("服务包不存在");
            }
            return p;
        });
        srv.on("PUT", "misc/service_package/{packageId}/page_view_counts", r -> {
            JsonObject p = packages.get(r.p("packageId"));
            if (p == null) {
                throw notFound("服务包不存在");
            }
            JsonObject counts = p.has("counts") ? p.getAsJsonObject("counts") : new JsonObject();
            counts.addProperty("pageView", (long) d(counts, "pageView") + 1);
            p.add("counts", counts);
            return p;
        });

        // ---------------------------------------------------------------- misc lists
        srv.on("GET", "misc/degrees", r -> wrap("degrees", seed.get("degrees")));
        srv.on("GET", "misc/locations", r -> wrap("locations", seed.get("locations")));
        srv.on("GET", "misc/hotKeywords", r -> wrap("keywords", seed.get("hotKeywords")));
        srv.on("GET", "misc/h5Urls", r -> wrap("urls", seed.get("h5Urls")));
        srv.on("GET", "misc/phone_numbers", r -> wrap("phoneNumbers", seed.get("phoneNumbers")));
        srv.on("GET", "misc/order_cancel_reasons", r -> wrap("reasons", seed.get("cancelReasons")));
        srv.on("GET", "misc/order_reject_reasons", r -> wrap("reasons", seed.get("rejectReasons")));
        srv.on("POST", "misc/version/check", r -> {
            JsonObject b = r.json();
            JsonObject v = seed.getAsJsonObject("version");
            String mine = s(b, "versionNo");
            boolean need = mine != null && !mine.isEmpty() && compareVersions(mine, s(v, "current")) < 0;
            boolean ignorable = !need || compareVersions(mine, s(v, "minimum")) >= 0;
            return obj("needUpdate", need, "canBeIgnored", ignorable, "downloadUrl", need ? s(v, "downloadUrl") : null,
                    "releaseNotes", need ? s(v, "releaseNotes") : null);
        });
        srv.on("POST", "misc/getShareInfo", r -> {
            JsonObject b = r.json();
            String type = nonEmpty(s(b, "type"), "type");
            JsonObject params = b.has("params") && b.get("params").isJsonObject() ? b.getAsJsonObject("params") : new JsonObject();
            String title, url, icon = server.base + "h5/logo.png";
            if (any(params, "topicId", "id") != null) {
                JsonObject t = topic(any(params, "topicId", "id"));
                title = s(t, "title");
                url = server.base + "h5/topic/" + s(t, "id");
            } else {
                url = nonEmpty(any(params, "URL", "url"), "params.URL");
                title = type.equals("H5") ? "领路 - 职场导师一对一" : type;
            }
            String text = title + ",来领路听听导师怎么说";
            return wrap("shareInfo", obj("wechat", obj("title", title, "content", text, "url", url, "icon", icon),
                    "qq", obj("title", title, "content", text, "url", url, "icon", icon),
                    "weibo", obj("content", text + " " + url, "url", url, "pictures", strArr(java.util.Collections.singletonList(icon)))));
        });
        srv.on("POST", "misc/device", r -> {
            JsonObject d = copy(r.json());
            nonEmpty(any(d, "pushToken", "token", "deviceToken"), "pushToken");
            String id = id("d");
            d.addProperty("id", id);
            d.addProperty("createTime", now());
            devices.put(id, d);
            return wrap("device", d);
        });
        srv.on("PUT", "misc/device/{deviceId}", r -> {
            // a device the server no longer knows (e.g. after a restart) is registered again under its id
            JsonObject d = devices.computeIfAbsent(r.p("deviceId"), x -> obj("createTime", now()));
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
            d.addProperty("id", r.p("deviceId"));
            return wrap("device", d);
        });
        srv.on("DELETE", "misc/device/{deviceId}", r -> {
            devices.remove(r.p("deviceId"));
            return null;
        });
        srv.on("POST", "misc/feedback", r -> {
            JsonObject f = copy(r.json());
            nonEmpty(any(f, "audio", "content"), "audio");
            f.addProperty("id", id("f"));
            f.addProperty("createTime", now());
            feedbacks.add(f);
            return f;
        });
        srv.on("POST", "misc/user_requirement", r -> {
            JsonObject q = copy(r.json());
            nonEmpty(s(q, "mobile"), "mobile");
            nonEmpty(s(q, "requirement"), "requirement");
            q.addProperty("id", id("rq"));
            q.addProperty("createTime", now());
            requirements.add(q);
            return q;
        });

        // ---------------------------------------------------------------- uploads (Qiniu-style)
        srv.on("GET", "misc/upload_token", r -> {
            String bucket = r.q("bucket") == null ? "image" : r.q("bucket");
            String key = bucket + "-" + id("f") + (bucket.equals("audio") ? ".mp3" : ".jpg");
            String policy = obj("scope", bucket + ":" + key, "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
            String encoded = b64(policy.getBytes(StandardCharsets.UTF_8));
            // The token here is signed with an unkeyed SHA-1 over a fixed secret followed by the
            // encoded policy, which upload checks the same way. Qiniu's real upload tokens carry
            // an HMAC-SHA1 of the encoded policy keyed with the secret key.
            String sign = b64(MessageDigest.getInstance("SHA-1").digest(("backend-secret" + encoded).getBytes(StandardCharsets.UTF_8)));
            return obj("uploadToken", "backend-ak:" + sign + ":" + encoded, "key", key, "url", server.base + "files/" + key, "bucket", bucket);
        });
        BackendServer.Handler upload = this::upload;
        srv.on("POST", "upload", upload);
        srv.on("POST", "upload/", upload);
        srv.on("POST", "", upload);
        srv.on("GET", "files/{key*}", r -> {
            byte[] data = files.get(r.p("key"));
            if (data == null) {
                throw notFound("文件不存在");
            }
            return Resp.bytes(fileTypes.getOrDefault(r.p("key"), "application/octet-stream"), data);
        });
        srv.on("GET", "h5/{page*}", this::page);

        // ---------------------------------------------------------------- OrderApi
        srv.on("POST", "orders", r -> {
            JsonObject me = me(r);
            JsonObject in = r.json();
            JsonObject t = topic(nonEmpty(s(in, "topicId"), "topicId"));
            if (!"00".equals(s(t, "status")) && !"90".equals(s(t, "status"))) {
                throw fail("课程状态异常,不允许预约");
            }
            if (uid(me).equals(s(t, "advisorId"))) {
                throw fail("不能给自己下单");
            }
            if (s(in, "adviseeId") != null && !uid(me).equals(s(in, "adviseeId"))) {
                throw new ApiError(499, 403, "只能为自己下单", "ERROR");
            }
            if (s(in, "advisorId") != null && !s(t, "advisorId").equals(s(in, "advisorId"))) {
                throw bad("advisorId does not match the topic");
            }
            if (!in.has("requirement") || !in.get("requirement").isJsonObject()) {
                throw bad("requirement is required");
            }
            String id = id("o");
            JsonObject advisor = users.get(s(t, "advisorId"));
            JsonObject snap = topicView(t);
            JsonObject o = obj("id", id, "orderNo", "GZ" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + counter,
                    "status", NEW, "topicId", s(t, "id"), "topicSnap", snap, "requirement", in.get("requirement"),
                    "price", payPrice(t), "advisorId", s(t, "advisorId"), "adviseeId", uid(me),
                    "adviseeName", s(in, "adviseeName") != null ? s(in, "adviseeName") : displayName(me),
                    "advisorName", advisor == null ? null : displayName(advisor), "suggestTimes", new JsonArray(),
                    "paymentStatus", PAY_NORMAL, "callStatus", CALL_DISABLE, "messageStatus", OFF, "commentStatus", OFF,
                    "adviceStatus", OFF, "donateStatus", OFF, "createTime", now());
            orders.put(id, o);
            return o;
        });
        srv.on("GET", "user/{userId}/orders", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orders.values()) {
                if (uid(me).equals(s(o, "adviseeId")) || uid(me).equals(s(o, "advisorId"))) {
                    list.add(o);
                }
            }
            List<String> sortBy = r.qs("sortBy");
            String key = sortBy.isEmpty() ? "-createTime" : sortBy.get(0);
            String field = key.replaceFirst("^[-+]", "");
            Comparator<JsonObject> cmp = Comparator.comparing((JsonObject o) -> String.valueOf(s(o, field)));
            list.sort(key.startsWith("-") || sortBy.isEmpty() ? cmp.reversed() : cmp);
            return wrap("orders", arr(page(list, r.qi("from", 0), r.qi("size", 10))));
        });
        srv.on("GET", "order/{orderId}", r -> {
            JsonObject me = me(r);
            JsonObject o = order(r.p("orderId"));
            if (!uid(me).equals(s(o, "adviseeId")) && !uid(me).equals(s(o, "advisorId"))) {
                throw new ApiError(499, 403, "无权查看此订单", "ERROR");
            }
            return o;
        });
        srv.on("GET", "order/{orderId}/couponPay", r -> {
            JsonObject o = order(r.p("orderId"));
            JsonObject me = party(r, o, "advisee");
            inState(o, NEW);
            double price = payPrice(o.getAsJsonObject("topicSnap"));
            String couponId = r.q("couponId");
            double amount = 0;
            if (couponId != null) {
                amount = couponAmount(o, coupon(me, couponId));
            }
            if (amount < price) {
                throw fail("优惠券金额不足,请使用支付宝支付");
            }
            markPaid(o, couponId, 0);
            return o;
        });
        srv.on("GET", "order/{orderId}/alipayInfo", r -> {
            JsonObject o = order(r.p("orderId"));
            JsonObject me = party(r, o, "advisee");
            inState(o, NEW);
            String couponId = r.q("couponId");
            double amount = payPrice(o.getAsJsonObject("topicSnap"));
            if (couponId != null) {
                amount -= couponAmount(o, coupon(me, couponId));
            }
            amount = Math.max(0.01, Math.round(amount * 100) / 100.0);
            o.addProperty("pendingCouponId", couponId);
            o.addProperty("pendingAmount", amount);
            String info = "partner=\"backend\"&seller_id=\"pay@backend\"&out_trade_no=\"" + s(o, "id") + "\"&subject=\""
                    + s(o.getAsJsonObject("topicSnap"), "title") + "\"&total_fee=\"" + String.format(Locale.ROOT, "%.2f", amount)
                    + "\"&notify_url=\"" + server.base + "alipay/notify\"";
            // The sign is an unkeyed SHA-1 digest in URL-safe Base64, although sign_type says RSA.
            // Alipay's real order strings carry an RSA signature made with the merchant's private
            // key.
            return obj("orderId", s(o, "id"), "amount", amount, "orderInfo", info + "&sign=\"" + b64(MessageDigest.getInstance("SHA-1")
                    .digest(info.getBytes(StandardCharsets.UTF_8))) + "\"&sign_type=\"RSA\"");
        });
        // what Alipay's server would call after a real payment (only tests call it here)
        srv.on("POST", "alipay/notify", r -> {
            Map<String, List<String>> form = new LinkedHashMap<>();
            BackendServer.parseQuery(new String(r.body, StandardCharsets.UTF_8), form);
            String id = r.q("orderId") != null ? r.q("orderId") : form.containsKey("out_trade_no") ? form.get("out_trade_no").get(0) : null;
            if (id == null && r.body.length > 0 && r.body[0] == '{') {
                id = any(r.json(), "orderId", "out_trade_no");
            }
            JsonObject o = order(nonEmpty(id, "out_trade_no"));
            inState(o, NEW);
            if (s(o, "pendingAmount") == null) {
                throw fail("尚未发起支付");
            }
            String couponId = s(o, "pendingCouponId");
            markPaid(o, couponId != null && coupons.containsKey(couponId) && COUPON_VALID.equals(s(coupons.get(couponId), "status")) ? couponId : null,
                    d(o, "pendingAmount"));
            return "success";
        });
        srv.on("PUT", "order/{orderId}/advisor_confirm", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisor");
            inState(o, PENDING_ADVISOR_CONFIRM);
            List<String> times = strs(r.json().get("suggestTimes"));
            if (times.isEmpty()) {
                throw bad("suggestTimes is required");
            }
            JsonArray normalized = new JsonArray();
            for (String t : new LinkedHashSet<>(times)) {
                normalized.add(new JsonPrimitive(format(parseTime(t))));
            }
            o.add("suggestTimes", normalized);
            o.addProperty("status", CONFIRM);
            o.addProperty("advisorConfirmTime", now());
            orderMessage(o, "advisee", "导师已确认预约,请选择通话时间");
            return o;
        });
        srv.on("PUT", "order/{orderId}/advisee_confirm", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisee");
            inState(o, CONFIRM, PENDING_CONSULT);
            long chosen = parseTime(nonEmpty(s(r.json(), "serviceTime"), "serviceTime"));
            boolean offered = false;
            for (String t : strs(o.get("suggestTimes"))) {
                offered |= parseTime(t) == chosen;
            }
            if (!offered) {
                throw fail("请从导师提供的时间中选择");
            }
            o.addProperty("serviceTime", format(chosen));
            o.addProperty("status", PENDING_CONSULT);
            o.addProperty("adviseeConfirmTime", now());
            o.addProperty("callStatus", CALL_NORMAL);
            o.addProperty("messageStatus", ON);
            o.addProperty("adviceStatus", ON);
            orderMessage(o, "advisor", "学员已选择通话时间");
            return o;
        });
        srv.on("PUT", "order/{orderId}/reject", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisor");
            inState(o, PENDING_ADVISOR_CONFIRM);
            JsonArray reasons = firstArray(r.json());
            if (reasons.size() == 0) {
                throw bad("reasons are required");
            }
            o.add("rejectReasons", reasons);
            o.addProperty("rejectTime", now());
            o.addProperty("status", ADVISOR_REJECT);
            refund(o);
            closeChannels(o);
            orderMessage(o, "advisee", "导师未能接受您的预约");
            return o;
        });
        srv.on("PUT", "order/{orderId}/cancel", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisee");
            inState(o, NEW, "10", PENDING_ADVISOR_CONFIRM, CONFIRM, PENDING_CONSULT);
            JsonArray reasons = firstArray(r.json());
            if (reasons.size() == 0) {
                throw bad("reasons are required");
            }
            o.add("cancleReasons", reasons);
            o.addProperty("cancleTime", now());
            boolean paid = PAY_PAYED.equals(s(o, "paymentStatus"));
            o.addProperty("status", ADVISEE_CANCEL);
            refund(o);
            closeChannels(o);
            o.addProperty("adviceStatus", OFF);
            if (paid) {
                orderMessage(o, "advisor", "学员取消了预约");
            }
            return o;
        });

        // ---------------------------------------------------------------- CallApi
        srv.on("POST", "order/{orderId}/call/create", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisor");
            inState(o, PENDING_CONSULT, CONSULTING);
            if (!CALL_NORMAL.equals(s(o, "callStatus")) && !CALL_CALLING.equals(s(o, "callStatus"))) {
                throw fail("当前不能发起通话");
            }
            for (JsonObject c : calls.values()) {
                if (s(o, "id").equals(s(c, "orderId")) && "10".equals(s(c, "status"))) {
                    c.addProperty("status", "20");
                    c.addProperty("endTime", now());
                }
            }
            JsonObject call = obj("id", id("c"), "orderId", s(o, "id"), "startTime", now(), "status", "10");
            calls.put(s(call, "id"), call);
            o.addProperty("status", CONSULTING);
            o.addProperty("callStatus", CALL_CALLING);
            if (s(o, "executeTime") == null) {
                o.addProperty("executeTime", now());
            }
            return call;
        });
        srv.on("PUT", "order/{orderId}/service/end", r -> {
            JsonObject o = order(r.p("orderId"));
            party(r, o, "advisor");
            inState(o, CONSULTING);
            JsonObject last = null;
            for (JsonObject c : calls.values()) {
                if (s(o, "id").equals(s(c, "orderId"))) {
                    if ("10".equals(s(c, "status"))) {
                        c.addProperty("status", "20");
                        c.addProperty("endTime", now());
                    }
                    last = c;
                }
            }
            o.addProperty("status", COMPLETE);
            o.addProperty("callStatus", CALL_DISABLE);
            o.addProperty("commentStatus", ON);
            journal(s(o, "advisorId"), J_INCOME, d(o, "price"), s(o, "id"));
            orderMessage(o, "advisee", "咨询已完成,请评价导师");
            return last;
        });
        srv.on("GET", "order/{orderId}/calls", r -> {
            JsonObject o = order(r.p("orderId"));
            JsonObject me = me(r);
            if (!uid(me).equals(s(o, "adviseeId")) && !uid(me).equals(s(o, "advisorId"))) {
                throw new ApiError(499, 403, "无权查看此订单", "ERROR");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : calls.values()) {
                if (s(o, "id").equals(s(c, "orderId"))) {
                    list.add(c);
                }
            }
            return wrap("calls", arr(list));
        });

        // ---------------------------------------------------------------- CouponApi
        srv.on("GET", "user/{userId}/coupons", r -> couponList(uid(self(r))));
        srv.on("POST", "user/{userId}/coupons/exchange", r -> {
            JsonObject me = self(r);
            String code = nonEmpty(s(r.json(), "code"), "code").trim().toUpperCase(Locale.ROOT);
            JsonObject template = couponCodes.get(code);
            if (template == null) {
                throw fail("兑换码无效");
            }
            if (b(template, "redeemed")) {
                throw fail("兑换码已被使用");
            }
            template.addProperty("redeemed", true);
            JsonObject c = copy(template);
            c.remove("code");
            c.remove("redeemed");
            c.remove("validDays");
            c.addProperty("id", id("cp"));
            c.addProperty("userId", uid(me));
            c.addProperty("status", COUPON_VALID);
            c.addProperty("expiryDate", format(System.currentTimeMillis() + (long) (d(template, "validDays") > 0 ? d(template, "validDays") : 30) * 86_400_000L));
            coupons.put(s(c, "id"), c);
            notify(uid(me), "VIEW_COUPON", "您已成功兑换优惠券" + s(c, "title"), obj("content", s(c, "id")));
            return couponList(uid(me));
        });

        // ---------------------------------------------------------------- AccountApi (wallet)
        srv.on("GET", "user/{userId}/account/balance", r -> {
            JsonObject me = self(r);
            double total = 0, frozen = 0;
            long weekAgo = System.currentTimeMillis() - 7 * 86_400_000L;
            for (JsonObject j : journals) {
                if (!uid(me).equals(s(j, "userId")) || "10".equals(s(j, "status")) || "60".equals(s(j, "status"))) {
                    continue;
                }
                String type = s(j, "type");
                double amount = d(j, "amount");
                if (type.equals(J_INCOME) || type.equals(J_REFUND) || type.equals("40")) {
                    total += amount;
                    if (type.equals(J_INCOME) && parseTime(s(j, "createTime")) > weekAgo) {
                        frozen += amount;
                    }
                } else if (type.equals("00") || type.equals("10")) {
                    total -= amount;
                }
            }
            return wrap("balance", obj("total", round(total), "withdrawable", round(Math.max(0, total - frozen))));
        });
        srv.on("GET", "user/{userId}/account/withdraw_accounts", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : accounts.values()) {
                if (uid(me).equals(s(a, "userId"))) {
                    list.add(a);
                }
            }
            return wrap("accounts", arr(list));
        });
        srv.on("POST", "user/{userId}/account/withdraw_account", r -> {
            JsonObject me = self(r);
            JsonObject in = r.json();
            JsonObject a = obj("id", id("acc"), "userId", uid(me), "type", nonEmpty(s(in, "type"), "type"),
                    "accountName", nonEmpty(s(in, "accountName"), "accountName"), "accountNo", nonEmpty(s(in, "accountNo"), "accountNo"));
            for (JsonObject other : accounts.values()) {
                if (uid(me).equals(s(other, "userId")) && s(a, "type").equals(s(other, "type"))) {
                    throw fail("已绑定该类型的提现账号");
                }
            }
            accounts.put(s(a, "id"), a);
            return wrap("account", a);
        });
        srv.on("PUT", "user/{userId}/account/withdraw_account/{accountId}", r -> {
            JsonObject me = self(r);
            JsonObject a = accounts.get(r.p("accountId"));
            if (a == null || !uid(me).equals(s(a, "userId"))) {
                throw notFound("提现账号不存在");
            }
            JsonObject in = r.json();
            for (String k : new String[]{"type", "accountName", "accountNo"}) {
                if (s(in, k) != null) {
                    a.addProperty(k, nonEmpty(s(in, k), k));
                }
            }
            return wrap("account", a);
        });
        srv.on("GET", "user/{userId}/account/journal", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject j : journals) {
                if (uid(me).equals(s(j, "userId"))) {
                    list.add(j);
                }
            }
            return wrap("journals", arr(sortedDesc(list, "createTime")));
        });

        // ---------------------------------------------------------------- CommentApi
        srv.on("GET", "comment/default_tags", r -> wrap("tags", seed.get("defaultTags")));
        srv.on("GET", "comment/options", r -> wrap("options", seed.get("commentOptions")));
        srv.on("GET", "advisor/{advisorId}/comment_tags", r -> {
            String advisorId = uid(advisor(r.p("advisorId")));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject c : comments) {
                if (advisorId.equals(s(c, "toId"))) {
                    for (String tag : strs(c.get("tags"))) {
                        counts.merge(tag, 1, Integer::sum);
                    }
                }
            }
            List<JsonObject> tags = new ArrayList<>();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                tags.add(obj("tag", e.getKey(), "counts", e.getValue()));
            }
            tags.sort(Comparator.comparingInt((JsonObject t) -> t.get("counts").getAsInt()).reversed());
            return wrap("tags", arr(tags));
        });
        srv.on("POST", "order/{orderId}/comment", r -> {
            JsonObject o = order(r.p("orderId"));
            JsonObject me = party(r, o, "advisee");
            inState(o, COMPLETE);
            if (!ON.equals(s(o, "commentStatus"))) {
                throw fail("该订单已评价");
            }
            JsonObject in = r.json();
            List<String> scores = strs(in.get("score"));
            for (String x : scores) {
                double v = Double.parseDouble(x);
                if (v < 0 || v > 5) {
                    throw bad("score must be 0..5");
                }
            }
            JsonObject c = obj("id", id("cm"), "orderId", s(o, "id"), "topicId", s(o, "topicId"), "fromId", uid(me),
                    "toId", s(o, "advisorId"), "content", s(in, "content"), "commentTime", now());
            c.add("options", in.has("options") && in.get("options").isJsonArray() ? in.get("options") : seed.get("commentOptions"));
            c.add("score", in.has("score") && in.get("score").isJsonArray() ? in.get("score") : new JsonArray());
            c.add("tags", in.has("tags") && in.get("tags").isJsonArray() ? in.get("tags") : new JsonArray());
            comments.add(c);
            o.addProperty("commentStatus", DONE);
            notify(s(o, "advisorId"), "VIEW_ORDER", "学员评价了您的咨询", obj("content", s(o, "id")));
            return comment(c);
        });
        srv.on("GET", "topic/{topicId}/comments", r -> {
            String topicId = s(topic(r.p("topicId")), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments) {
                if (topicId.equals(s(c, "topicId"))) {
                    list.add(comment(c));
                }
            }
            return wrap("comments", arr(sortedDesc(list, "commentTime")));
        });
        srv.on("GET", "user/{userId}/comments", r -> {
            String userId = uid(user(r.p("userId")));
            String type = r.q("type") == null ? "" : r.q("type").toUpperCase(Locale.ROOT);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : comments) {
                boolean sent = userId.equals(s(c, "fromId")), received = userId.equals(s(c, "toId"));
                if (type.equals("SENT") ? sent : type.startsWith("REC") ? received : sent || received) {
                    list.add(comment(c));
                }
            }
            return wrap("comments", arr(sortedDesc(list, "commentTime")));
        });

        // ---------------------------------------------------------------- MessageApi, TodoApi
        srv.on("GET", "user/{userId}/messages", r -> wrap("messages", arr(userMessages(uid(self(r)), false))));
        srv.on("GET", "user/{userId}/messages/unread", r -> wrap("messages", arr(userMessages(uid(self(r)), true))));
        srv.on("PUT", "user/{userId}/messages/read_all", r -> {
            int n = 0;
            for (JsonObject m : userMessages(uid(self(r)), true)) {
                m.addProperty("status", READ);
                n++;
            }
            return obj("count", n);
        });
        srv.on("GET", "user/{userId}/todos", r -> {
            JsonObject me = self(r);
            JsonArray around = new JsonArray(), ongoing = new JsonArray(), comment = new JsonArray();
            long nowMs = System.currentTimeMillis();
            for (JsonObject o : orders.values()) {
                boolean mine = uid(me).equals(s(o, "adviseeId")) || uid(me).equals(s(o, "advisorId"));
                String st = s(o, "status");
                if (!mine) {
                    continue;
                }
                if (st.compareTo(PENDING_ADVISOR_CONFIRM) >= 0 && st.compareTo(CONSULTING) <= 0) {
                    ongoing.add(new JsonPrimitive(s(o, "id")));
                }
                if (PENDING_CONSULT.equals(st) && s(o, "serviceTime") != null && Math.abs(parseTime(s(o, "serviceTime")) - nowMs) < 86_400_000L) {
                    around.add(new JsonPrimitive(s(o, "id")));
                }
                if (uid(me).equals(s(o, "adviseeId")) && ON.equals(s(o, "commentStatus"))) {
                    comment.add(new JsonPrimitive(s(o, "id")));
                }
            }
            return obj("around_orders", around, "ongoing_orders", ongoing, "pending_for_comments_orders", comment);
        });

        // ---------------------------------------------------------------- QuestionnaireApi
        srv.on("GET", "user/{userId}/questionnaire_templates", r -> {
            JsonObject me = self(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : templates.values()) {
                if (uid(me).equals(s(t, "userId"))) {
                    list.add(t);
                }
            }
            return wrap("templates", arr(list));
        });
        srv.on("POST", "questionnaire_template", r -> {
            JsonObject me = me(r);
            JsonObject in = r.json();
            JsonObject t = obj("id", id("qt"), "userId", uid(me), "title", nonEmpty(s(in, "title"), "title"), "createTime", now());
            JsonArray items = new JsonArray();
            for (JsonObject i : objs(in, "items")) {
                items.add(item(i));
            }
            t.add("items", items);
            templates.put(s(t, "id"), t);
            return t;
        });
        srv.on("POST", "questionnaire_template/{templateId}/item", r -> {
            JsonObject t = ownTemplate(r, r.p("templateId"));
            t.getAsJsonArray("items").add(item(r.json()));
            return t;
        });
        srv.on("DELETE", "questionnaire_template/{templateId}", r -> {
            JsonObject t = ownTemplate(r, r.p("templateId"));
            templates.remove(s(t, "id"));
            return t;
        });
        srv.on("DELETE", "questionnaire_template/{templateId}/item/{itemId}", r -> {
            JsonObject t = ownTemplate(r, r.p("templateId"));
            JsonArray items = t.getAsJsonArray("items");
            for (int i = 0; i < items.size(); i++) {
                if (r.p("itemId").equals(s(items.get(i).getAsJsonObject(), "id"))) {
                    items.remove(i);
                    return t;
                }
            }
            throw notFound("题目不存在");
        });
        srv.on("POST", "questionnaire", r -> {
            JsonObject me = me(r);
            JsonObject in = r.json();
            JsonObject t = template(nonEmpty(s(in, "templateId"), "templateId"));
            JsonObject o = order(nonEmpty(s(in, "orderId"), "orderId"));
            if (!uid(me).equals(s(o, "advisorId"))) {
                throw new ApiError(499, 403, "只有导师可以发送问卷", "ERROR");
            }
            if (COMPLETE.compareTo(s(o, "status")) < 0 || NEW.equals(s(o, "status"))) {
                throw new ApiError(499, 4099, "订单当前状态(" + s(o, "status") + ")不允许此操作", "ERROR");
            }
            String peer = any(in, "receiverId", "peerId") != null ? any(in, "receiverId", "peerId") : s(o, "adviseeId");
            if (!peer.equals(s(o, "adviseeId"))) {
                throw bad("peerId is not the advisee of the order");
            }
            JsonObject copy = copy(t);
            copy.remove("userId");
            JsonObject q = obj("id", id("q"), "orderId", s(o, "id"), "senderId", uid(me), "receiverId", peer, "status", "00",
                    "questionnaireTemplate", copy, "reply", new JsonArray(), "createTime", now());
            questionnaires.put(s(q, "id"), q);
            return obj("id", s(q, "id"), "name", displayName(me), "avatar", s(me, "avatar"), "title", s(t, "title"));
        });
        srv.on("GET", "questionnaire/{questionnaireId}", r -> {
            JsonObject q = questionnaires.get(r.p("questionnaireId"));
            if (q == null) {
                throw notFound("问卷不存在");
            }
            return q;
        });
        srv.on("POST", "questionnaire/{questionnaireId}/reply", r -> {
            JsonObject me = me(r);
            JsonObject q = questionnaires.get(r.p("questionnaireId"));
            if (q == null) {
                throw notFound("问卷不存在");
            }
            if (!uid(me).equals(s(q, "receiverId"))) {
                throw new ApiError(499, 403, "只有收到问卷的学员可以回答", "ERROR");
            }
            if ("10".equals(s(q, "status"))) {
                throw fail("问卷已回复");
            }
            Set<String> itemIds = new LinkedHashSet<>();
            for (JsonObject i : objs(q.getAsJsonObject("questionnaireTemplate"), "items")) {
                itemIds.add(s(i, "id"));
            }
            JsonArray replies = new JsonArray();
            for (JsonElement e : firstArray(r.json())) {
                JsonObject a = e.getAsJsonObject();
                String itemId = nonEmpty(s(a, "itemId"), "itemId");
                if (!itemIds.contains(itemId)) {
                    throw bad("unknown itemId " + itemId);
                }
                replies.add(obj("itemId", itemId, "content", any(a, "answer", "content")));
            }
            q.add("reply", replies);
            q.addProperty("status", "10");
            q.addProperty("replyTime", now());
            return q;
        });

        // ---------------------------------------------------------------- AdviceApi
        srv.on("POST", "order/{orderId}/advice", r -> {
            JsonObject o = order(r.p("orderId"));
            JsonObject me = party(r, o, "advisor");
            if (!ON.equals(s(o, "adviceStatus"))) {
                throw new ApiError(499, 4099, "当前订单不能发送赠言", "ERROR");
            }
            String content = nonEmpty(s(r.json(), "content"), "content");
            JsonObject a = obj("id", id("ad"), "orderId", s(o, "id"), "from", uid(me), "to", s(o, "adviseeId"), "content", content,
                    "status", "10", "read", false, "createTime", now());
            advices.put(s(a, "id"), a);
            o.addProperty("adviceStatus", "20");
            return a;
        });
        srv.on("GET", "advice/{adviceId}", r -> advice(r.p("adviceId")));
        srv.on("PUT", "advice/{adviceId}/read", r -> {
            JsonObject a = advice(r.p("adviceId"));
            if (!uid(me(r)).equals(s(a, "to"))) {
                throw new ApiError(499, 403, "无权操作", "ERROR");
            }
            a.addProperty("read", true);
            a.addProperty("readTime", now());
            return a;
        });
        srv.on("GET", "advisor/{advisorId}/advices", r -> {
            String advisorId = uid(user(r.p("advisorId")));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : advices.values()) {
                if (advisorId.equals(s(a, "from"))) {
                    list.add(a);
                }
            }
            return wrap("advices", arr(sortedDesc(list, "createTime")));
        });
        srv.on("GET", "user/{userId}/advices", r -> {
            String userId = uid(self(r));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : advices.values()) {
                if (userId.equals(s(a, "from")) || userId.equals(s(a, "to"))) {
                    list.add(a);
                }
            }
            return wrap("advices", arr(page(sortedDesc(list, "createTime"), r.qi("from", 0), r.qi("size", 10))));
        });

        // ---------------------------------------------------------------- Tencent IM relay
        srv.on("POST", "im/send", r -> {
            JsonObject m = copy(r.json());
            nonEmpty(s(m, "from"), "from");
            nonEmpty(s(m, "to"), "to");
            if (!m.has("elems") || !m.get("elems").isJsonArray()) {
                throw bad("elems is required");
            }
            m.addProperty("seq", ++imSeq);
            m.addProperty("time", System.currentTimeMillis() / 1000);
            im.add(m);
            return m;
        });
        srv.on("GET", "im/history", r -> {
            String user = nonEmpty(r.q("user"), "user"), peer = nonEmpty(r.q("peer"), "peer");
            long before = r.q("before") == null ? Long.MAX_VALUE : Long.parseLong(r.q("before"));
            int count = r.qi("count", 20);
            JsonArray out = new JsonArray();
            for (int i = im.size() - 1; i >= 0 && out.size() < count; i--) {
                JsonObject m = im.get(i);
                boolean between = (user.equals(s(m, "from")) && peer.equals(s(m, "to"))) || (peer.equals(s(m, "from")) && user.equals(s(m, "to")));
                if (between && m.get("seq").getAsLong() < before) {
                    out.add(m);
                }
            }
            return out;
        });
        srv.on("GET", "im/poll", r -> {
            String user = nonEmpty(r.q("user"), "user");
            long after = r.q("after") == null ? 0 : Long.parseLong(r.q("after"));
            JsonArray out = new JsonArray();
            for (JsonObject m : im) {
                if (user.equals(s(m, "to")) && m.get("seq").getAsLong() > after) {
                    out.add(m);
                }
            }
            return out;
        });
    }

    // ================================================================ endpoint helpers

    private String checkCaptcha(JsonObject b) {
        String mobile = nonEmpty(any(b, "mobile", "phone"), "mobile");
        String code = nonEmpty(any(b, "captcha", "code", "captche"), "captcha");
        String[] sent = captchas.get(mobile);
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new ApiError(499, 1001, "验证码已过期,请重新获取", "WARNING");
        }
        if (!sent[0].equals(code.trim())) {
            throw new ApiError(499, 1002, "验证码错误", "WARNING");
        }
        captchas.remove(mobile);
        return mobile;
    }

    private JsonObject session(JsonObject u) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, uid(u));
        if (s(u, "imPassword") == null) {
            u.addProperty("imPassword", "im" + Integer.toHexString(random.nextInt()));
        }
        return obj("token", token, "userId", uid(u), "imPassword", s(u, "imPassword"));
    }

    private List<JsonObject> userMessages(String userId, boolean unreadOnly) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            String to = s(m, "userId");
            if (userId.equals(to) && (!unreadOnly || UNREAD.equals(s(m, "status")))) {
                list.add(m);
            }
        }
        return sortedDesc(list, "sendTime");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Qiniu form upload: multipart fields token, key, file; answers {key, hash}. */
    private Object upload(Req r) throws Exception {
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw bad("multipart/form-data expected");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> partTypes = new HashMap<>();
        byte[] body = r.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                int end = next - 2; // the CRLF before the delimiter
                byte[] value = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                parts.put(name.group(1), value);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
                if (ct.find()) {
                    partTypes.put(name.group(1), ct.group(1));
                }
            }
            pos = next;
        }
        if (!parts.containsKey("token") || !parts.containsKey("file")) {
            throw new ApiError(400, 400, "token and file are required", "ERROR");
        }
        String token = new String(parts.get("token"), StandardCharsets.UTF_8).trim();
        String[] t = token.split(":");
        String scope;
        try {
            JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            String expected = b64(MessageDigest.getInstance("SHA-1").digest(("backend-secret" + t[2]).getBytes(StandardCharsets.UTF_8)));
            if (!expected.equals(t[1]) || policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new IllegalArgumentException();
            }
            scope = s(policy, "scope");
        } catch (RuntimeException e) {
            Resp resp = Resp.status(401);
            resp.body = "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8);
            resp.headers.put("X-Reqid", id("req"));
            return resp;
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : scope.substring(scope.indexOf(':') + 1);
        String allowed = scope.substring(scope.indexOf(':') + 1);
        if (scope.contains(":") && !allowed.equals(key)) {
            Resp resp = Resp.status(403);
            resp.body = "{\"error\":\"key doesn't match with scope\"}".getBytes(StandardCharsets.UTF_8);
            resp.headers.put("X-Reqid", id("req"));
            return resp;
        }
        byte[] data = parts.get("file");
        files.put(key, data);
        String mime = partTypes.get("file");
        fileTypes.put(key, mime == null || mime.equals("application/octet-stream")
                ? key.endsWith(".mp3") ? "audio/mpeg" : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream" : mime);
        String hash = b64(MessageDigest.getInstance("SHA-1").digest(data));
        BackendServer.log("stored upload " + key + " (" + data.length + " bytes)");
        Resp resp = Resp.bytes("application/json", obj("key", key, "hash", hash).toString().getBytes(StandardCharsets.UTF_8));
        resp.headers.put("X-Reqid", id("req"));
        resp.headers.put("X-Log", "backend");
        return resp;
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

    /** The H5 pages the app opens in its web views (about, help, topic detail, advice ...). */
    private Object page(Req r) {
        String path = r.p("page");
        String title = path, body;
        String[] parts = path.split("/");
        if (parts[0].equals("topic") && parts.length > 1) {
            JsonObject t = topicView(topic(parts[1]));
            JsonObject a = users.get(s(t, "advisorId"));
            title = s(t, "title");
            body = "<p>" + esc(a == null ? "" : displayName(a) + " · " + s(a, "title")) + "</p><p>" + esc(s(t, "desc")) + "</p><p>¥"
                    + d(t, "payPrice") + " / " + (int) d(t, "duration") + "分钟</p><p>收藏 <span id=\"f\">" + t.getAsJsonObject("counts").get("followedBy")
                    + "</span></p><script>function updateFollowCounts(n){var e=document.getElementById('f');e.innerHTML=parseInt(e.innerHTML)+n;}</script>";
        } else if (parts[0].equals("advice") && parts.length > 1) {
            JsonObject a = advice(parts[1]);
            title = "赠言";
            body = "<p>" + esc(s(a, "content")) + "</p>";
        } else if (parts[0].equals("help")) {
            // the question list calls the app's "helpcenter" bridge; help/<id> is that question's answer
            StringBuilder sb = new StringBuilder();
            for (JsonObject q : objs(seed, "helpItems")) {
                if (parts.length == 1) {
                    sb.append("<li onclick=\"helpcenter.onItemClicked('").append(s(q, "id")).append("')\">").append(esc(s(q, "question"))).append("</li>");
                } else if (parts[1].equals(s(q, "id"))) {
                    title = s(q, "question");
                    sb.append("<p>").append(esc(s(q, "answer"))).append("</p>");
                }
            }
            if (sb.length() == 0) {
                throw notFound("问题不存在");
            }
            title = parts.length == 1 ? "帮助中心" : title;
            body = parts.length == 1 ? "<ul>" + sb + "</ul>" : sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, List<String>> e : r.query.entrySet()) {
                sb.append("<li>").append(esc(e.getKey())).append(": ").append(esc(String.join(",", e.getValue()))).append("</li>");
            }
            body = "<ul>" + sb + "</ul>";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
        return Resp.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
