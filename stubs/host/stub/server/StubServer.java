/*
 * Answers the app's HTTP calls from in-memory maps. handle runs route under the instance lock, so
 * requests read and change users, tasks, orders and files one at a time. It then writes a JSON
 * envelope or raw image bytes, or HTTP 404 when route returns null. Nothing advances by itself: a
 * task finishes only when its results are polled, and an order is credited only after markPaid, so
 * tests set the pace with their own calls.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server (everything api.ApiClient's service and network.CostService call, and the
 * analytics country request), for tests and the start run. Plain HTTP on 127.0.0.1, state kept in memory.
 * Start standalone: java stub.server.StubServer [port] (default 8080; 0 = any free port).
 * <p>
 * Every JSON answer is {"code":6000,"msg":"success","records":...}. Errors (HTTP 200, no records): 4001 unknown user,
 * 4002 not enough score, 4003 no training times left, 4004 bad request / unknown task, model, image or order,
 * 4005 bad WeChat auth code. Unknown route: HTTP 404. userId is a query parameter ("" when the app has none).
 * <pre>
 * method path                 params / body                          records
 * POST /api/user/login        header deviceId                        UserInfo {deviceId,userId,score,availableTimes,
 *                                                                      freeTrialStatus,nickName,headImgUrl,wxLoginId}
 * GET  /api/user/info         ?userId                                UserInfo
 * POST /api/user/unregister   ?userId                                none; the user is removed
 * POST /api/train/upload      ?userId, multipart: part "data" (JSON {userId,sex,templateId}) and ten "images" file
 *                             parts                                  {taskId,deviceId,score,availableTimes}; uses 1 time
 * GET  /api/train/results     ?userId&taskIds=a,b                    [{modelResults:{id (model id),mainTaskId,templateId,
 *                                                                      status,defaultImages:[Record]},userPoints}]
 * POST /api/upscale           ?userId, JSON [{imageId,imageUrl}]     {taskId,deviceId,score,availableTimes}; 2 per image
 * GET  /api/upscale/results   ?userId&taskIds                        [{upscaleResults:[{taskId,status,imageId,
 *                                                                      upscaleImageUrl}],userPoints}]
 * POST /api/generate          ?userId, JSON {templateId,modelId,num} {taskId,deviceId,score,availableTimes};
 *                                                                      costs the style's charge per image
 * GET  /api/generate/results  ?userId&taskIds                        [{imageResults:[Record],userPoints,waitingTime (s)}]
 * GET  /api/styles            ?userId (any: a public catalogue)      [HomeStyle {id,categoryName,categorySort,charge,sort,
 *                                                                      styleName,modelNickname,modelImageUrl,templates:
 *                                                                      [{styleId,sort,templateId,templateImageUrl,
 *                                                                      templateCompressionUrl}]}]
 * POST /api/score/cost        ?userId, JSON {type,quantities}        {deviceId,score,availableTimes,costStatus,loginId,
 *                                                                      type,userId}; deducts quantities
 * POST /pay/login             header appId (+ deviceId: binds the WeChat account to that device's user), JSON {code}
 *                                                                    {deviceId,headImgUrl,nickName,userId,wxLoginId}
 * POST /pay/order             headers appId, token (= userId), JSON {skuId,quantity}
 *                                                                    {appid,nonceStr,merchantId,prepayId,package,
 *                                                                      outTradeNo (order id),sign,timestamp}
 * POST /pay/order/check       headers appId, token, JSON {appid,outTradeNo}
 *                                                                    {deviceId,outTradeNo,orderStatus ("NOTPAY" or
 *                                                                      "SUCCESS"),skuId,userId}
 * GET  /country               ?bundleId&distinctId                   {countryCode,timestamp}
 * GET  /files/{name}          image bytes (every image URL it returns is baseUrl + "/files/...")
 * </pre>
 * Record = AiModelRecordInfo {id,taskId,status,model,finishImageUrl,width,height}. Tasks answer "processing" until
 * polled POLLS times, then "success" ("fail" when a photo does not decode). New users: score START_SCORE, one training
 * time. WeChat auth codes are "wxcode-" + openid. Orders stay unpaid until a test calls markPaid(orderId); the first
 * check after that credits the pack (PACKS) once.
 */
public class StubServer {
    static final int OK = 6000, NO_USER = 4001, NO_SCORE = 4002, NO_TIMES = 4003, BAD = 4004, BAD_CODE = 4005;
    static final int START_SCORE = 20, HD_COST = 2, DEFAULT_IMAGES = 4;
    /** How many polls a task takes: the last of them gets its result. */
    public static final int POLLS = 2;
    static final String MERCHANT = "stub-merchant";
    /** skuId -> {score, training times}: the packs of PayCoinSheetFragment and TrainPaySheetFragment. */
    static final Map<String, int[]> PACKS = Map.of("123456", new int[]{40, 0}, "123457", new int[]{180, 0},
            "123458", new int[]{300, 0}, "123459", new int[]{630, 0}, "123460", new int[]{1500, 0},
            "123461", new int[]{3600, 0}, "123462", new int[]{0, 1});
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    static class User {
        String deviceId, userId, nickName, headImgUrl, wxLoginId;
        int score = START_SCORE, availableTimes = 1, freeTrialStatus;
    }

    static class Task {
        String id, kind, deviceId, modelId, status = "processing";
        int templateId, polls;
        final List<String> photos = new ArrayList<>();
        final List<Map<String, Object>> images = new ArrayList<>();
    }

    static class Order {
        String id, skuId, userId;
        int quantity;
        boolean paid, credited;
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String payKey = UUID.randomUUID().toString();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> wxAccounts = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> styles = new ArrayList<>();
    private final Map<Integer, Integer> charges = new HashMap<>();
    private int seq;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        addStyle(1, "写真", 1, 1, "校园", "小雅", 2, 101, 102);
        addStyle(2, "写真", 1, 2, "古风", "青衣", 3, 201, 202);
        addStyle(3, "职业", 2, 1, "商务", "阿哲", 2, 301, 302);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Stand-in backend at " + server.baseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A test's own call: the WeChat payment of this order went through. */
    public synchronized void markPaid(String orderId) {
        orders.get(orderId).paid = true;
    }

    /** The id (outTradeNo) of the newest order, for a test that pays it. */
    public synchronized String lastOrderId() {
        String last = null;
        for (String id : orders.keySet()) last = id;
        return last;
    }

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            synchronized (this) {
                out = route(ex);
            }
        } catch (Exception e) {
            out = fail(BAD, "bad request: " + e);
        }
        boolean image = out instanceof byte[];
        byte[] bytes = image ? (byte[]) out : gson.toJson(out == null ? fail(BAD, "not found") : out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", !image ? "application/json; charset=utf-8"
                : bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String appId = Objects.toString(ex.getRequestHeaders().getFirst("appId"), "");
        // Files need no userId: any stored image, photo or avatar is served to any caller, and an
        // unknown name gives null and so HTTP 404.
        if (path.startsWith("/files/")) return files.get(path.substring(7));
        User u = null;
        if (path.startsWith("/api/") && !path.equals("/api/user/login") && !path.equals("/api/styles")) {
            u = byUserId(q.get("userId"));
            if (u == null) return fail(NO_USER, "unknown user");
        } else if (path.startsWith("/pay/order")) {
            u = byUserId(ex.getRequestHeaders().getFirst("token"));
            if (u == null) return fail(NO_USER, "unknown user");
        }
        switch (ex.getRequestMethod() + " " + path) {
            case "POST /api/user/login": return login(ex.getRequestHeaders().getFirst("deviceId"));
            case "GET /api/user/info": return ok(u);
            case "POST /api/user/unregister":
                users.remove(u.deviceId);
                wxAccounts.values().remove(u.deviceId);
                return ok(null);
            case "POST /api/train/upload": return upload(u, ex.getRequestHeaders().getFirst("Content-Type"), body);
            case "GET /api/train/results": return results(u, q.get("taskIds"), "train");
            case "POST /api/upscale": return upscale(u, body);
            case "GET /api/upscale/results": return results(u, q.get("taskIds"), "hd");
            case "POST /api/generate": return generate(u, json(body));
            case "GET /api/generate/results": return results(u, q.get("taskIds"), "gen");
            case "GET /api/styles": return ok(styles);
            case "POST /api/score/cost": return cost(u, json(body));
            // The appId header is not read for WeChat sign-in; the auth code alone picks the
            // account.
            case "POST /pay/login": return payLogin(json(body), ex.getRequestHeaders().getFirst("deviceId"));
            case "POST /pay/order": return createOrder(u, appId, json(body));
            case "POST /pay/order/check": return checkOrder(u, json(body));
            // The bundleId and distinctId query parameters are ignored; only the first
            // Accept-Language tag decides the country.
            case "GET /country": return country(ex.getRequestHeaders().getFirst("Accept-Language"));
            default: return null;
        }
    }

    private Object login(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) return fail(BAD, "deviceId header missing");
        return ok(users.computeIfAbsent(deviceId, this::newUser));
    }

    private User newUser(String deviceId) {
        User u = new User();
        u.deviceId = deviceId;
        u.userId = "u" + (++seq);
        return u;
    }

    private User byUserId(String userId) {
        for (User u : users.values()) if (u.userId.equals(userId)) return u;
        return null;
    }

    private Object upload(User u, String contentType, byte[] body) {
        Map<String, List<byte[]>> parts = multipart(contentType, body);
        List<byte[]> photos = parts.getOrDefault("images", List.of());
        if (photos.size() != 10 || !parts.containsKey("data")) return fail(BAD, "ten images and data expected");
        if (u.availableTimes <= 0) return fail(NO_TIMES, "no training times left");
        JsonObject data = json(parts.get("data").get(0));
        Task t = task("train", u);
        t.templateId = data.get("templateId").getAsInt();
        t.modelId = "model-" + (++seq);
        for (byte[] p : photos) t.photos.add(store("photo", p));
        u.availableTimes--;
        u.freeTrialStatus = 1;
        return ok(points(u, "taskId", t.id));
    }

    private Object upscale(User u, byte[] body) {
        List<String> names = new ArrayList<>();
        List<String> imageIds = new ArrayList<>();
        for (JsonElement e : gson.fromJson(new String(body, UTF_8), JsonElement.class).getAsJsonArray()) {
            String name = e.getAsJsonObject().get("imageUrl").getAsString().replaceFirst(".*/files/", "");
            if (!files.containsKey(name)) return fail(BAD, "image not served here: " + name);
            names.add(name);
            imageIds.add(e.getAsJsonObject().get("imageId").getAsString());
        }
        if (names.isEmpty()) return fail(BAD, "no image");
        if (u.score < HD_COST * names.size()) return fail(NO_SCORE, "not enough score");
        u.score -= HD_COST * names.size();
        Task t = task("hd", u);
        t.photos.addAll(names);
        for (String id : imageIds) t.images.add(m("taskId", t.id, "imageId", id, "status", "processing"));
        return ok(points(u, "taskId", t.id));
    }

    private Object generate(User u, JsonObject b) {
        Task model = model(b.get("modelId").getAsString());
        if (model == null || !model.deviceId.equals(u.deviceId) || !"success".equals(model.status)) {
            return fail(BAD, "unknown model");
        }
        int templateId = b.get("templateId").getAsInt(), num = b.get("num").getAsInt();
        Integer charge = charges.get(templateId);
        if (charge == null || num <= 0) return fail(BAD, "unknown template or count");
        if (u.score < charge * num) return fail(NO_SCORE, "not enough score");
        u.score -= charge * num;
        Task t = task("gen", u);
        t.modelId = model.modelId;
        t.templateId = templateId;
        for (int k = 0; k < num; k++) t.images.add(record(t));
        return ok(points(u, "taskId", t.id));
    }

    private Object results(User u, String taskIds, String kind) throws IOException {
        List<Object> records = new ArrayList<>();
        for (String id : String.valueOf(taskIds).split(",")) {
            Task t = tasks.get(id);
            if (t == null || !t.kind.equals(kind) || !t.deviceId.equals(u.deviceId)) {
                return fail(BAD, "unknown task " + id);
            }
            advance(t);
            if (kind.equals("train")) {
                records.add(m("modelResults", m("id", t.modelId, "mainTaskId", t.id, "templateId", t.templateId,
                        "status", t.status, "defaultImages", t.images), "userPoints", points(u)));
            } else if (kind.equals("hd")) {
                records.add(m("upscaleResults", t.images, "userPoints", points(u)));
            } else {
                records.add(m("imageResults", t.images, "userPoints", points(u),
                        "waitingTime", t.status.equals("processing") ? (POLLS - t.polls) * 3L : 0L));
            }
        }
        return ok(records);
    }

    /** One poll: after POLLS polls the task's images are made from the photos (styled, or doubled for HD). */
    private void advance(Task t) throws IOException {
        // Tasks finish by poll count alone, not by elapsed time. With POLLS = 2, the second
        // results call makes the images and reports success.
        if (!t.status.equals("processing") || ++t.polls < POLLS) return;
        if (t.kind.equals("train")) for (int k = 0; k < DEFAULT_IMAGES; k++) t.images.add(record(t));
        List<String> sources = t.kind.equals("gen") ? model(t.modelId).photos : t.photos;
        t.status = "success";
        for (int k = 0; k < t.images.size(); k++) {
            byte[] src = files.get(sources.get(k % sources.size()));
            BufferedImage in = src == null ? null : ImageIO.read(new ByteArrayInputStream(src));
            if (in == null) {
                t.status = "fail";
                t.images.forEach(image -> image.put("status", "fail"));
                return;
            }
            Map<String, Object> image = t.images.get(k);
            if (t.kind.equals("hd")) {
                image.put("upscaleImageUrl", url(store("hd", png(doubled(in)))));
            } else {
                image.put("finishImageUrl", url(store("result", png(stylize(in, t.templateId, k)))));
                image.put("width", in.getWidth());
                image.put("height", in.getHeight());
            }
            image.put("status", "success");
        }
    }

    private Object cost(User u, JsonObject b) {
        int quantities = b.get("quantities").getAsInt();
        if (u.score < quantities) return fail(NO_SCORE, "not enough score");
        u.score -= quantities;
        return ok(points(u, "costStatus", "success", "loginId", u.wxLoginId, "type", b.get("type").getAsString(),
                "userId", u.userId));
    }

    private Object payLogin(JsonObject b, String deviceId) throws IOException {
        String code = b.has("code") ? b.get("code").getAsString() : "";
        // Any code with this prefix is accepted; nothing checks that a sign-in issued it.
        if (!code.startsWith("wxcode-")) return fail(BAD_CODE, "invalid auth code");
        String openid = code.substring(7);
        String device = wxAccounts.get(openid);
        if (device == null || !users.containsKey(device)) {
            device = deviceId != null ? deviceId : "wx-" + openid;
            wxAccounts.put(openid, device);
        }
        User u = users.computeIfAbsent(device, this::newUser);
        u.wxLoginId = openid;
        u.nickName = "微信用户" + openid;
        if (u.headImgUrl == null) u.headImgUrl = url(store("avatar", png(swatch(tint(openid.hashCode() & 0xffff, 0), 96))));
        return ok(u);
    }

    private Object createOrder(User u, String appId, JsonObject b) throws Exception {
        String skuId = b.get("skuId").getAsString();
        if (!PACKS.containsKey(skuId)) return fail(BAD, "unknown sku " + skuId);
        Order o = new Order();
        o.id = "order-" + (++seq);
        o.skuId = skuId;
        o.userId = u.userId;
        o.quantity = b.has("quantity") ? b.get("quantity").getAsInt() : 1;
        orders.put(o.id, o);
        String nonce = UUID.randomUUID().toString().replace("-", ""), prepay = "prepay-" + o.id;
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> signed = new TreeMap<>(Map.of("appid", appId, "noncestr", nonce, "package", "Sign=WXPay",
                "partnerid", MERCHANT, "prepayid", prepay, "timestamp", timestamp));
        StringBuilder s = new StringBuilder();
        signed.forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        // The key is random for each server run, so nothing outside this process can check the
        // sign.
        byte[] digest = MessageDigest.getInstance("MD5").digest((s + "key=" + payKey).getBytes(UTF_8));
        return ok(m("appid", appId, "nonceStr", nonce, "merchantId", MERCHANT, "prepayId", prepay, "package",
                "Sign=WXPay", "outTradeNo", o.id, "sign", String.format("%032X", new BigInteger(1, digest)),
                "timestamp", timestamp));
    }

    private Object checkOrder(User u, JsonObject b) {
        Order o = orders.get(b.get("outTradeNo").getAsString());
        if (o == null || !o.userId.equals(u.userId)) return fail(BAD, "unknown order");
        if (o.paid && !o.credited) {
            u.score += PACKS.get(o.skuId)[0] * o.quantity;
            u.availableTimes += PACKS.get(o.skuId)[1] * o.quantity;
            o.credited = true;
        }
        return ok(m("deviceId", u.deviceId, "outTradeNo", o.id, "orderStatus", o.paid ? "SUCCESS" : "NOTPAY",
                "skuId", o.skuId, "userId", u.userId));
    }

    /** The region of the caller's Accept-Language, else this machine's locale. */
    private Object country(String language) {
        String country = language == null ? "" : Locale.forLanguageTag(language.split(",")[0].trim()).getCountry();
        return ok(m("countryCode", country.isEmpty() ? Locale.getDefault().getCountry() : country,
                "timestamp", System.currentTimeMillis()));
    }

    private void addStyle(int id, String category, int categorySort, int sort, String name, String nickname,
                          int charge, int... templateIds) throws IOException {
        List<Map<String, Object>> templates = new ArrayList<>();
        for (int t : templateIds) {
            files.put("template-" + t + ".png", png(swatch(tint(t, 0), 512)));
            files.put("template-" + t + "-small.png", png(swatch(tint(t, 0), 128)));
            templates.add(m("styleId", id, "sort", templates.size() + 1, "templateId", t,
                    "templateImageUrl", url("template-" + t + ".png"),
                    "templateCompressionUrl", url("template-" + t + "-small.png")));
            charges.put(t, charge);
        }
        styles.add(m("id", id, "categoryName", category, "categorySort", categorySort, "sort", sort, "styleName", name,
                "modelNickname", nickname, "charge", charge, "modelImageUrl", templates.get(0).get("templateImageUrl"),
                "templates", templates));
    }

    private Task task(String kind, User u) {
        Task t = new Task();
        t.id = kind + "-" + (++seq);
        t.kind = kind;
        t.deviceId = u.deviceId;
        tasks.put(t.id, t);
        return t;
    }

    private Task model(String modelId) {
        for (Task t : tasks.values()) if (t.kind.equals("train") && t.modelId.equals(modelId)) return t;
        return null;
    }

    private Map<String, Object> record(Task t) {
        return m("id", "img-" + (++seq), "taskId", t.id, "status", "processing", "model", t.modelId);
    }

    private Map<String, Object> points(User u, Object... more) {
        Map<String, Object> p = m("deviceId", u.deviceId, "score", u.score, "availableTimes", u.availableTimes);
        p.putAll(m(more));
        return p;
    }

    private String store(String prefix, byte[] bytes) {
        String name = prefix + "-" + (++seq) + (bytes.length > 0 && bytes[0] == (byte) 0x89 ? ".png" : ".jpg");
        files.put(name, bytes);
        return name;
    }

    private String url(String name) {
        return baseUrl() + "/files/" + name;
    }

    private JsonObject json(byte[] body) {
        return gson.fromJson(new String(body, UTF_8), JsonObject.class);
    }

    private static Map<String, Object> ok(Object records) {
        return m("code", OK, "msg", "success", "records", records);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return m("code", code, "msg", msg);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    /** multipart/form-data parts by name, in arrival order. */
    private static Map<String, List<byte[]>> multipart(String contentType, byte[] body) {
        Map<String, List<byte[]>> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, ISO_8859_1);
        for (int i = s.indexOf(boundary), next; i >= 0 && (next = s.indexOf(boundary, i + 1)) > 0; i = next) {
            String part = s.substring(i + boundary.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (name.find()) {
                parts.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(part.substring(split + 4).getBytes(ISO_8859_1));
            }
        }
        return parts;
    }

    private static Color tint(int seed, int variant) {
        return Color.getHSBColor(((seed * 37 + variant * 53) % 360) / 360f, 0.55f, 0.95f);
    }

    private static BufferedImage swatch(Color color, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, color, size, size, Color.WHITE));
        g.fillRect(0, 0, size, size);
        g.dispose();
        return image;
    }

    /** The photo tinted with the template's colour (a quarter of the colour over the photo). */
    private static BufferedImage stylize(BufferedImage in, int templateId, int variant) {
        Color c = tint(templateId, variant);
        BufferedImage out = new BufferedImage(in.getWidth(), in.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < in.getHeight(); y++) {
            for (int x = 0; x < in.getWidth(); x++) {
                int p = in.getRGB(x, y);
                out.setRGB(x, y, mix(p >> 16, c.getRed()) << 16 | mix(p >> 8, c.getGreen()) << 8 | mix(p, c.getBlue()));
            }
        }
        return out;
    }

    private static int mix(int channel, int tint) {
        return ((channel & 255) * 3 + tint) / 4;
    }

    private static BufferedImage doubled(BufferedImage in) {
        BufferedImage out = new BufferedImage(in.getWidth() * 2, in.getHeight() * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(in, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
