// Stand-in for the app's backend (APIEndpoint): an in-memory JSON API on 127.0.0.1, its state loaded from /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

public class BackendServer {
    public static class Telco { public int id; public String telco, ussd_code, sms_code, sms_service; }
    public static class Pkg { public int id, telco, price_display, data; public String content; }
    public static class User { public int id, login_type, account; public String username, fullname, phone, email, address, avarta, psw; }
    public static class Code { public int id, user_row_id, product_row_id, status; public String serial, pin, gift_code; public long time; }
    public static class Msg { public int id, user_row_id, status; public String title, content; public long time; }
    public static class Log { public int id, user_row_id, log_type, account_before, account_change, account_after; public String account_log, additional_info; public long time; }
    public static class Contact { public int id, user_row_id, type; public String fullname, mobile, email, address, note; }
    public static class State {
        public List<Telco> telcos; public List<Pkg> packages; public List<User> users; public List<Code> codes;
        public List<Msg> messages; public List<Log> logs; public List<Contact> contacts = new ArrayList<>();
        public JsonObject config; public Map<String, String> policies; public Map<String, String> push_tokens = new HashMap<>();
    }

    static class Refusal extends RuntimeException { Refusal(String m) { super(m); } }

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private final HttpServer server;
    public final State state;
    private String ok;

    private BackendServer(int port) throws IOException {
        state = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8), State.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); }

    public static void main(String[] args) { System.out.println(start(Integer.parseInt(args[0])).url()); }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        Scanner form = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        if (form.hasNext()) raw = raw == null ? form.next() : raw + "&" + form.next();
        if (raw != null) for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
        }
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
        JsonObject r = new JsonObject();
        int http = 200;
        try {
            synchronized (this) {
                ok = "Thành công";
                Object data = reply(path, q);
                if (data == null) http = 404;
                r.addProperty("code", data == null ? 0 : 1);
                r.addProperty("message", data == null ? "Không tìm thấy" : ok);
                r.add("data", gson.toJsonTree(data));
            }
        } catch (Refusal e) {
            r.addProperty("code", 0);
            r.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            r.addProperty("code", 0);
            r.addProperty("message", "Yêu cầu không hợp lệ");
        }
        byte[] b = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    private Object reply(String path, Map<String, String> q) {
        switch (path) {
            case "home/listtelco": return state.telcos;
            case "home/listproduct": {
                JsonArray a = new JsonArray();
                int t = num(q, "telco");
                for (Pkg p : state.packages) if (p.telco == t) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", p.id);
                    o.addProperty("telco", telco(p.telco));
                    o.addProperty("content", p.content);
                    o.addProperty("price_display", p.price_display);
                    a.add(o);
                }
                return a;
            }
            case "user/signin": return userJson(signIn(q));
            case "user/get": return userJson(user(num(q, "user_id")));
            case "user/edit": {
                User u = user(num(q, "id"));
                set(u, q, "fullname", "avarta", "email", "address", "phone");
                return userJson(u);
            }
            case "user/getconfiguration": return state.config;
            case "home/policy": {
                String html = state.policies.get(String.valueOf(num(q, "id")));
                if (html == null) throw new Refusal("Không tìm thấy bài viết");
                return html;
            }
            case "user/getusedcode": {
                int uid = num(q, "user_id");
                JsonArray a = new JsonArray();
                for (Code c : page(state.codes, c -> c.user_row_id == uid && c.status == 1, c -> c.time, q)) a.add(item(c));
                return a;
            }
            case "user/getmessages": {
                int uid = num(q, "user_id");
                JsonArray a = new JsonArray();
                for (Msg m : page(state.messages, m -> m.user_row_id == uid, m -> m.time, q)) a.add(dated(m, "publish_datetime"));
                return a;
            }
            case "user/getaccountlogs": {
                int uid = num(q, "user_id");
                JsonArray a = new JsonArray();
                for (Log l : page(state.logs, l -> l.user_row_id == uid, l -> l.time, q)) a.add(dated(l, "register_datetime"));
                return a;
            }
            case "code/active": {
                Code c = find(state.codes, x -> x.id == num(q, "code_id"));
                if (c == null || c.user_row_id != num(q, "user_id") || c.status != 5 || !c.serial.equals(q.get("serial")))
                    throw new Refusal("Thẻ không hợp lệ hoặc đã được sử dụng");
                c.status = 1;
                c.time = System.currentTimeMillis();
                ok = "Kích hoạt thẻ thành công";
                return c.pin;
            }
            case "code/creategift": {
                User u = user(num(q, "user_id"));
                String phone = q.get("phone");
                if (phone == null || phone.trim().isEmpty()) throw new Refusal("Vui lòng nhập số điện thoại người nhận");
                int pid = num(q, "product_id");
                Code c = find(state.codes, x -> x.user_row_id == u.id && x.product_row_id == pid && x.status == 5);
                if (c == null) throw new Refusal("Bạn không còn thẻ của gói này");
                do c.gift_code = String.format("%08d", rnd.nextInt(100000000));
                while (find(state.codes, x -> x != c && c.gift_code.equals(x.gift_code)) != null);
                c.status = 2;
                Pkg p = pkg(pid);
                String sms = "Ban duoc tang goi data " + telco(p.telco) + " " + p.content + ". Ma nhan qua: " + c.gift_code;
                User to = find(state.users, x -> phone.equals(x.phone));
                if (to != null) {
                    Msg m = new Msg();
                    m.id = state.messages.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                    m.user_row_id = to.id;
                    m.title = "Bạn được tặng data";
                    m.content = sms;
                    m.time = System.currentTimeMillis();
                    state.messages.add(m);
                }
                ok = "Tặng thẻ thành công";
                return sms;
            }
            case "code/cancelgift": {
                Code c = find(state.codes, x -> x.id == num(q, "code_id"));
                if (c == null || c.user_row_id != num(q, "user_id") || c.status != 2) throw new Refusal("Không thể huỷ tặng thẻ này");
                c.status = 5;
                c.gift_code = null;
                ok = "Đã huỷ tặng thẻ";
                return item(c);
            }
            case "code/activegift": {
                User u = user(num(q, "user_id"));
                Code c = find(state.codes, x -> x.status == 2 && x.gift_code != null && x.gift_code.equals(q.get("code")));
                if (c == null) throw new Refusal("Mã quà tặng không hợp lệ hoặc đã được nhận");
                c.user_row_id = u.id;
                c.status = 5;
                c.gift_code = null;
                ok = "Nhận quà thành công: " + telco(pkg(c.product_row_id).telco) + " " + pkg(c.product_row_id).content;
                return item(c);
            }
            case "user/bonus": {
                User u = user(num(q, "user_id"));
                Log l = new Log();
                l.id = state.logs.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                l.user_row_id = u.id;
                l.log_type = 1;
                l.account_before = u.account;
                l.account_change = state.config.get("bonus").getAsInt();
                l.account_after = u.account += l.account_change;
                l.account_log = "Thưởng xem quảng cáo";
                l.additional_info = q.get("device_id");
                l.time = System.currentTimeMillis();
                state.logs.add(l);
                ok = "Bạn được cộng " + l.account_change + " VND";
                return dated(l, "register_datetime");
            }
            case "user/contact": {
                Contact c = new Contact();
                c.type = num(q, "type");
                if (c.type != 1 && c.type != 2) throw new Refusal("Loại liên hệ không hợp lệ");
                c.user_row_id = num(q, "user_row_id");
                set(c, q, "fullname", "mobile", "email", "address", "note");
                c.id = state.contacts.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
                state.contacts.add(c);
                return c;
            }
            case "user/setpsw":
            case "user/changepsw": {
                User u = find(state.users, x -> x.phone != null && x.phone.equals(q.get("phone")));
                if (u == null) throw new Refusal("Số điện thoại chưa đăng ký");
                if (path.equals("user/changepsw") && !Objects.equals(u.psw, q.get("old_psw"))) throw new Refusal("Mật khẩu cũ không đúng");
                if (q.get("psw") == null || q.get("psw").isEmpty()) throw new Refusal("Vui lòng nhập mật khẩu");
                u.psw = q.get("psw");
                return true;
            }
            case "user/setmessageread": {
                Msg m = find(state.messages, x -> x.id == num(q, "message_id") && x.user_row_id == num(q, "user_id"));
                if (m == null) throw new Refusal("Không tìm thấy thông báo");
                m.status = 1;
                return dated(m, "publish_datetime");
            }
            case "user/registerpushnotification": {
                if (q.get("device_id") == null || q.get("push_token") == null) throw new Refusal("Thiếu thông tin thiết bị");
                state.push_tokens.put(q.get("device_id"), q.get("push_token"));
                return true;
            }
        }
        return null;
    }

    private User signIn(Map<String, String> q) {
        int type = num(q, "login_type");
        String name = q.get("username");
        if (type == 3) {
            String phone = q.containsKey("phone") ? q.get("phone") : name, psw = q.get("psw");
            if (phone == null || phone.isEmpty() || psw == null || psw.isEmpty()) throw new Refusal("Vui lòng nhập số điện thoại và mật khẩu");
            User u = find(state.users, x -> phone.equals(x.phone));
            if (u != null && !psw.equals(u.psw)) throw new Refusal("Mật khẩu không đúng");
            if (u != null) return u;
            u = newUser(phone, 3);
            u.phone = phone;
            u.psw = psw;
            return u;
        }
        if (type != 1 && type != 2 || name == null || name.isEmpty()) throw new Refusal("Đăng nhập không hợp lệ");
        User u = find(state.users, x -> x.login_type == type && name.equals(x.username));
        if (u == null) u = newUser(name, type);
        set(u, q, "fullname", "email", "avarta");
        return u;
    }

    private User newUser(String username, int type) {
        User u = new User();
        u.id = state.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.username = username;
        u.login_type = type;
        state.users.add(u);
        return u;
    }

    private JsonObject userJson(User u) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("psw");
        JsonArray data = new JsonArray();
        Map<Integer, Map<Integer, Integer>> count = new TreeMap<>();
        for (Code c : state.codes) if (c.user_row_id == u.id && (c.status == 5 || c.status == 2)) {
            data.add(item(c));
            count.computeIfAbsent(pkg(c.product_row_id).telco, k -> new TreeMap<>()).merge(c.product_row_id, 1, Integer::sum);
        }
        JsonArray calcs = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, Integer>> t : count.entrySet()) {
            int mb = 0;
            JsonArray cards = new JsonArray();
            for (Map.Entry<Integer, Integer> e : t.getValue().entrySet()) {
                Pkg p = pkg(e.getKey());
                JsonObject c = new JsonObject();
                c.addProperty("id", p.id);
                c.addProperty("name", p.content);
                c.addProperty("short_info", telco(p.telco) + " " + p.content);
                c.addProperty("number", e.getValue());
                c.addProperty("total", e.getValue() * p.data);
                cards.add(c);
                mb += e.getValue() * p.data;
            }
            JsonObject calc = new JsonObject();
            calc.addProperty("telco", t.getKey());
            calc.addProperty("data", mb);
            calc.addProperty("dataText", mb + " MB");
            calc.add("cards", cards);
            calcs.add(calc);
        }
        o.add("data", data);
        o.add("card_calculate", calcs);
        return o;
    }

    private JsonObject item(Code c) {
        Pkg p = pkg(c.product_row_id);
        JsonObject o = dated(c, "active_datetime");
        o.remove("pin");
        o.remove("gift_code");
        o.addProperty("product_name", p.content);
        o.addProperty("telco", p.telco);
        o.addProperty("data", p.data);
        return o;
    }

    private static JsonObject dated(Object x, String name) {
        JsonObject o = gson.toJsonTree(x).getAsJsonObject();
        long t = o.remove("time").getAsLong();
        if (t > 0) o.addProperty(name, "/Date(" + t + ")/");
        return o;
    }

    private static <T> List<T> page(List<T> rows, Predicate<T> keep, java.util.function.ToLongFunction<T> time, Map<String, String> q) {
        List<T> l = new ArrayList<>();
        for (T t : rows) if (keep.test(t)) l.add(t);
        l.sort(Comparator.comparingLong(time).reversed());
        int skip = q.containsKey("skip") ? Math.max(0, num(q, "skip")) : 0;
        return l.subList(Math.min(skip, l.size()), Math.min(skip + 10, l.size()));
    }

    private static void set(Object o, Map<String, String> q, String... fields) {
        try {
            for (String f : fields) if (q.containsKey(f)) o.getClass().getField(f).set(o, q.get(f));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T find(List<T> rows, Predicate<T> p) {
        for (T t : rows) if (p.test(t)) return t;
        return null;
    }

    private static int num(Map<String, String> q, String k) { return Integer.parseInt(q.get(k)); }

    private User user(int id) {
        User u = find(state.users, x -> x.id == id);
        if (u == null) throw new Refusal("Không tìm thấy người dùng");
        return u;
    }

    private Pkg pkg(int id) { return find(state.packages, x -> x.id == id); }

    private String telco(int id) {
        Telco t = find(state.telcos, x -> x.id == id);
        return t == null ? "" : t.telco;
    }
}
