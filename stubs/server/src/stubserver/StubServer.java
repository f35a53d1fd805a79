// Stand-in for the app's back end: serves the calls of ServiceApi under /app/v1/ from its own data, held in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's back end: users, tokens, contacts, purchase requests, steel listings,
 * banners, plans, orders, an area tree and the latest version, seeded from a JSON file
 * (setting {@code stub.seed}); SMS codes go to stdout and an outbox file (setting {@code stub.outbox}).
 */
public class StubServer implements HttpHandler {
    private static final String PREFIX = "/app/v1/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Contact> contacts = new ArrayList<>();
    private final List<Demand> demands = new ArrayList<>();
    private final List<Steel> steel = new ArrayList<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private int nextId = 1;

    static class User {
        String phone, pass, name, city_code, company, head_img = "", vip_type = "普通用户", expiry = "";
    }

    static class Contact {
        String id, name, phone, company, def;
        transient String owner;
    }

    static class Demand {
        String id, company, content, name, phone, create_time;
        transient String owner;
    }

    static class Steel {
        String id, classify, create_user, company, name, type, maker, price;
    }

    /** A refused request: its code and the reason. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        seed = gson.fromJson(Files.readString(Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"))), JsonObject.class);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = gson.fromJson(o, User.class);
            u.pass = md5(u.phone + o.get("password").getAsString());
            users.put(u.phone, u);
            List<Contact> own = new ArrayList<>();
            for (JsonElement c : o.getAsJsonArray("linkman")) {
                Contact contact = gson.fromJson(c, Contact.class);
                contact.id = String.valueOf(nextId++);
                contact.owner = u.phone;
                own.add(contact);
            }
            contacts.addAll(own);
            for (JsonElement d : o.getAsJsonArray("demand")) {
                JsonObject dj = d.getAsJsonObject();
                demands.add(demand(u.phone, own.get(dj.get("linkman").getAsInt()), dj.get("content").getAsString(), dj.get("create_time").getAsString()));
            }
        }
        // Listings: each seller has a count per classify; name, type, maker and price cycle through the products and makers.
        JsonObject st = seed.getAsJsonObject("steel");
        JsonArray products = st.getAsJsonArray("products"), makers = st.getAsJsonArray("makers");
        int n = 0;
        for (JsonElement e : st.getAsJsonArray("sellers")) {
            JsonObject s = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> count : s.getAsJsonObject("count").entrySet()) {
                for (int i = 0; i < count.getValue().getAsInt(); i++, n++) {
                    JsonObject p = products.get(n % products.size()).getAsJsonObject();
                    JsonArray types = p.getAsJsonArray("types");
                    Steel x = new Steel();
                    x.id = String.valueOf(nextId++);
                    x.classify = count.getKey();
                    x.create_user = s.get("id").getAsString();
                    x.company = s.get("company").getAsString();
                    x.name = p.get("name").getAsString();
                    x.type = types.get(n / products.size() % types.size()).getAsString();
                    x.maker = makers.get(n % makers.size()).getAsString();
                    x.price = String.valueOf(p.get("price").getAsInt() + n % 5 * 10 - ("1".equals(x.classify) ? 100 : 0));
                    steel.add(x);
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PREFIX, this);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server on 127.0.0.1:port (0: any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.base());
    }

    private String base() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        if (path.matches("img/\\d+\\.png")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            BufferedImage image = new BufferedImage(640, 280, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.getHSBColor(n * 0.17f, 0.5f, 0.9f));
            g.fillRect(0, 0, 640, 280);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        Map<String, Object> reply = new LinkedHashMap<>();
        String json;
        synchronized (this) {
            try {
                Object[] ok = call(path, p, ex.getRequestHeaders().getFirst("token"));
                reply.put("code", 200);
                reply.put("message", ok[0]);
                reply.put("body", ok[1]);
            } catch (Refused r) {
                reply.put("code", r.code);
                reply.put("message", r.getMessage());
                reply.put("body", null);
            } catch (RuntimeException e) {
                reply.put("code", 400);
                reply.put("message", "参数错误: " + e);
            }
            json = gson.toJson(reply);
        }
        send(ex, reply.get("code").equals(404) ? 404 : 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Does the call named by path; returns {message, body}. */
    private Object[] call(String path, Map<String, String> p, String token) throws IOException {
        switch (path) {
            case "code": {
                String phone = p.get("phone"), code = String.format("%06d", random.nextInt(1000000)), line = "SMS to " + phone + ": " + code;
                codes.put(phone, code);
                System.out.println(line);
                Path out = Paths.get(System.getProperty("stub.outbox", "target/sms-outbox.txt")).toAbsolutePath();
                Files.createDirectories(out.getParent());
                Files.writeString(out, line + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return ok(Map.of());
            }
            case "register": {
                String phone = p.get("phone");
                useCode(phone, p.get("code"));
                if (users.containsKey(phone)) throw new Refused(400, "该手机号已注册");
                codes.remove(phone);
                User u = new User();
                u.phone = phone;
                u.pass = p.get("pass");
                u.name = p.get("name");
                u.city_code = p.get("city_code");
                u.company = p.get("company");
                users.put(phone, u);
                return ok(Map.of("token", token(phone)));
            }
            case "login": {
                User u = users.get(p.get("phone"));
                if (u == null || !u.pass.equals(p.get("pass"))) throw new Refused(400, "手机号或密码错误");
                return ok(Map.of("token", token(u.phone)));
            }
            case "reset_pass": {
                String phone = p.get("phone");
                useCode(phone, p.get("code"));
                User u = users.get(phone);
                if (u == null) throw new Refused(400, "该手机号未注册");
                codes.remove(phone);
                u.pass = p.get("pass");
                return ok(Map.of("token", token(phone)));
            }
            case "modify_pass": {
                User u = user(token);
                if (!u.pass.equals(p.get("old_pass"))) throw new Refused(400, "原密码错误");
                u.pass = p.get("new_pass");
                return ok(Map.of());
            }
            case "user_info": {
                User u = user(token);
                boolean running = !u.expiry.isEmpty() && !LocalDate.parse(u.expiry).isBefore(LocalDate.now());
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("token", token);
                info.put("name", u.name);
                info.put("phone", u.phone);
                info.put("head_img", u.head_img);
                info.put("service", seed.get("service").getAsString());
                info.put("share", seed.get("share").getAsString());
                info.put("tips", running ? "会员有效期至 " + u.expiry : "");
                info.put("tips2", running ? "" : "开通会员，查看更多求购信息");
                info.put("show_tip", running);
                info.put("show_tips2", !running);
                info.put("expiry", u.expiry);
                info.put("vip_type", u.vip_type);
                return ok(info);
            }
            case "update_info": {
                User u = user(token);
                if (p.get("name") != null) u.name = p.get("name");
                if (p.get("head_img") != null) u.head_img = p.get("head_img");
                return ok(Map.of());
            }
            case "linkman": {
                String phone = user(token).phone;
                return ok(Map.of("list", page(contacts, c -> c.owner.equals(phone), num(p, "page") - 1, num(p, "page_size"))));
            }
            case "update_linkman": {
                String phone = user(token).phone;
                Contact c;
                if ("0".equals(p.get("id"))) {
                    c = new Contact();
                    c.id = String.valueOf(nextId++);
                    c.owner = phone;
                    contacts.add(c);
                } else {
                    c = find(contacts, x -> x.id.equals(p.get("id")) && x.owner.equals(phone), "联系人不存在");
                }
                c.name = p.get("name");
                c.phone = p.get("phone");
                c.company = p.get("company");
                c.def = "1".equals(p.get("default")) ? "1" : "0";
                if (c.def.equals("1")) {
                    for (Contact other : contacts) if (other != c && other.owner.equals(phone)) other.def = "0";
                }
                return ok(Map.of());
            }
            case "del_linkman": {
                String phone = user(token).phone;
                contacts.remove(find(contacts, x -> x.id.equals(p.get("id")) && x.owner.equals(phone), "联系人不存在"));
                return ok(Map.of());
            }
            case "update_demand": {
                String phone = user(token).phone;
                if ("0".equals(p.get("id"))) {
                    Contact c = find(contacts, x -> x.id.equals(p.get("linkman_id")) && x.owner.equals(phone), "请选择联系人");
                    demands.add(demand(phone, c, p.get("content"), LocalDateTime.now().format(TIME)));
                    return new Object[] {"发布成功", Map.of()};
                }
                find(demands, x -> x.id.equals(p.get("id")) && x.owner.equals(phone), "求购信息不存在").content = p.get("content");
                return new Object[] {"修改成功", Map.of()};
            }
            case "del_demand": {
                String phone = user(token).phone;
                demands.remove(find(demands, x -> x.id.equals(p.get("id")) && x.owner.equals(phone), "求购信息不存在"));
                return new Object[] {"删除成功", Map.of()};
            }
            case "my_demand": {
                String phone = user(token).phone;
                return ok(Map.of("list", page(newestFirst(), d -> d.owner.equals(phone), num(p, "page"), num(p, "page_size"))));
            }
            case "demand":
                return ok(Map.of("list", page(newestFirst(), d -> true, num(p, "page") - 1, num(p, "page_size"))));
            case "search":
                return ok(Map.of("steel", page(steel, s -> any(p, "classify", s.classify) && any(p, "name", s.name) && any(p, "type", s.type)
                        && any(p, "maker", s.maker) && any(p, "create_user", s.create_user), num(p, "page"), 30)));
            case "search2": {
                String key = p.getOrDefault("key", "");
                return ok(Map.of("steel", page(steel, s -> (s.name + "\n" + s.type + "\n" + s.maker + "\n" + s.company).contains(key)
                        && any(p, "name", s.name) && any(p, "type", s.type) && any(p, "maker", s.maker), num(p, "page"), num(p, "page_size"))));
            }
            case "filter": {
                Set<String> names = new LinkedHashSet<>(), types = new LinkedHashSet<>(), makers = new LinkedHashSet<>();
                for (Steel s : steel) {
                    names.add(s.name);
                    types.add(s.type);
                    makers.add(s.maker);
                }
                return ok(Map.of("name", names, "type", types, "maker", makers));
            }
            case "banner": {
                Map<String, Object> body = new LinkedHashMap<>();
                for (String key : new String[] {"banner1", "banner2"}) {
                    List<Map<String, String>> list = new ArrayList<>();
                    for (JsonElement e : seed.getAsJsonObject("banner").getAsJsonArray(key)) {
                        JsonObject b = e.getAsJsonObject();
                        list.add(Map.of("title", b.get("title").getAsString(), "url", base() + b.get("url").getAsString()));
                    }
                    body.put(key, list);
                }
                return ok(body);
            }
            case "buy_list":
                return ok(Map.of("buys", seed.getAsJsonArray("buys")));
            case "buy": {
                User u = user(token);
                JsonObject plan = null;
                for (JsonElement e : seed.getAsJsonArray("buys")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("vip_id"))) plan = e.getAsJsonObject();
                }
                if (plan == null) throw new Refused(400, "会员套餐不存在");
                String orderId = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId++;
                String price = plan.get("price").getAsString(), name = plan.get("name").getAsString();
                orders.add(Map.of("id", orderId, "user", u.phone, "vip_id", p.get("vip_id"), "price", price, "pay_type", p.getOrDefault("pay_type", ""), "status", "unpaid"));
                JsonObject pay = seed.getAsJsonObject("pay");
                Map<String, String> wx = new LinkedHashMap<>();
                wx.put("appid", pay.get("appid").getAsString());
                wx.put("partnerid", pay.get("partnerid").getAsString());
                // WeChat Pay issues a prepayid only from its own order call and checks a sign made
                // with the merchant key; here both are made locally, the sign being an MD5 of
                // these fields in this order with no key, so the WeChat Pay SDK cannot complete a
                // payment with them.
                wx.put("prepayid", "wx" + orderId);
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", md5(wx.entrySet().stream().map(Map.Entry::toString).collect(Collectors.joining("&"))).toUpperCase());
                // An Alipay order string also needs a sign made with the merchant's private key,
                // which this string lacks, so Alipay cannot take it either.
                String alipay = "app_id=" + pay.get("alipay_app_id").getAsString() + "&out_trade_no=" + orderId + "&total_amount=" + price + "&subject=" + name;
                return ok(Map.of("alipay", alipay, "wxpay", wx));
            }
            case "address": {
                JsonArray child = seed.getAsJsonObject("address").getAsJsonArray(p.get("code"));
                return ok(Map.of("child", child == null ? new JsonArray() : child));
            }
            case "update": {
                JsonObject v = seed.getAsJsonObject("version").deepCopy();
                v.addProperty("url", base() + v.get("url").getAsString());
                return ok(v);
            }
            default:
                throw new Refused(404, "没有这个接口: " + path);
        }
    }

    private static Object[] ok(Object body) {
        return new Object[] {"成功", body};
    }

    private User user(String token) {
        String phone = token == null ? null : tokens.get(token);
        if (phone == null) throw new Refused(401, "请先登录");
        return users.get(phone);
    }

    private String token(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        return token;
    }

    private void useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) throw new Refused(400, "验证码错误");
    }

    private Demand demand(String owner, Contact c, String content, String time) {
        Demand d = new Demand();
        d.id = String.valueOf(nextId++);
        d.owner = owner;
        d.name = c.name;
        d.phone = c.phone;
        d.company = c.company;
        d.content = content;
        d.create_time = time;
        return d;
    }

    private List<Demand> newestFirst() {
        List<Demand> list = new ArrayList<>(demands);
        list.sort(Comparator.comparing((Demand d) -> d.create_time).thenComparing(d -> Integer.parseInt(d.id)).reversed());
        return list;
    }

    private static <T> T find(List<T> list, Predicate<T> test, String missing) {
        return list.stream().filter(test).findFirst().orElseThrow(() -> new Refused(400, missing));
    }

    private static <T> List<T> page(List<T> list, Predicate<T> test, int page, int size) {
        return list.stream().filter(test).skip((long) Math.max(page, 0) * size).limit(size).collect(Collectors.toList());
    }

    /** True when the filter named key is empty or absent, or equals the value. */
    private static boolean any(Map<String, String> p, String key, String value) {
        String want = p.get(key);
        return want == null || want.isEmpty() || want.equals(value);
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
