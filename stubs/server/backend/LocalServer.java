/*
 * 应用 HTTP 后端的替身。
 * 原后端（net/APIService 所调用的服务器）无法获得，这里是一个能工作的小型替代服务器：
 * JDK 的 com.sun.net.httpserver 加 Gson，状态保存在内存中，启动时由 stubs/server/seed.json 播种。
 * 每个请求都回 HTTP 200 和应用读取的信封 {"code","msg","data","time","csrf_token"}（code 0 为成功）；
 * 未知路径回 HTTP 404（应用报告连接失败）。
 * 测试里用 LocalServer.start()，单独运行用 main（端口为第一个参数，缺省取空闲端口）。
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LocalServer {

    //种子数据目录（相对工作目录，即项目根目录）
    static final String SEED_DIR = "stubs/server/";
    //每日首次登录（签到）获得的积分
    static final int DAILY_CREDITS = 5;
    //普通业务错误
    static final int ERROR = 1;
    //token 无效或未知：应用强制退出登录
    static final int INVALID_TOKEN = 40003;

    /** 接口处理：返回 data（可为 null），出错抛 ApiError */
    interface Handler {
        Object handle(Request req) throws ApiError;
    }

    /** 业务错误：信封里的 code 和 msg */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一次请求：方法、路径和合并后的参数（查询串、表单、路径参数，同名取第一个非空值） */
    static class Request {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        //成功时信封里的 msg
        String msg = "成功";
        //原始请求体和它的 Content-Type（multipart 上传由接口自己解析）
        byte[] body;
        String type;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String param(String name) {
            return params.get(name);
        }

        void put(String name, String value) {
            String old = params.get(name);
            if (old == null || old.isEmpty()) {
                params.put(name, value);
            }
        }
    }

    final Gson gson = new GsonBuilder().serializeNulls().create();
    //路由表："GET token/verify" -> 处理；路径段可写 {name}
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new LinkedHashMap<>();
    private final List<Map<String, String>> deviceReports = new ArrayList<>();

    private HttpServer server;

    //课程目录（catalog.json）
    final Catalog catalog;

    //各组接口，测试可直接查看它们的状态
    public final AccountApi account;
    public final HomeApi home;
    public final VideoApi video;
    public final ExerciseApi exercise;
    public final CommerceApi commerce;
    public final MessageApi message;

    private LocalServer() {
        catalog = readSeed("catalog.json", Catalog.class);
        route("POST", "auth/login", this::login);
        route("GET", "token/verify", this::verifyToken);
        route("GET", "token/csrf", this::csrfToken);
        route("GET", "token/refresh", this::refreshToken);
        route("POST", "index/device_report", this::deviceReport);
        account = new AccountApi(this);
        home = new HomeApi(this);
        video = new VideoApi(this);
        exercise = new ExerciseApi(this);
        commerce = new CommerceApi(this);
        message = new MessageApi(this);
    }

    /** 读 stubs/server 下的种子数据文件 */
    <T> T readSeed(String file, Class<T> type) {
        try {
            return gson.fromJson(new String(Files.readAllBytes(Paths.get(SEED_DIR + file)), StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException("读不到种子数据 " + file, e);
        }
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    public static LocalServer start() {
        return start(0);
    }

    static LocalServer start(int port) {
        LocalServer s = new LocalServer();
        try {
            Seed seed = s.readSeed("seed.json", Seed.class);
            long yesterday = LocalDate.now().toEpochDay() - 1;
            for (User u : seed.users) {
                if (u.days > 0) {
                    u.lastDay = yesterday;
                }
                s.users.add(u);
            }
            s.commerce.grantSeedVideos();
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("本地服务器启动失败", e);
        }
        s.server.createContext("/", s::serve);
        s.server.createContext("/" + MessageApi.UPLOADS, s.message::serveFile);
        s.server.createContext("/" + HomeApi.APK, s.home::serveApk);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        LocalServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    // ---------------------------------------------------------------- 测试用

    /** 像登录一样给种子用户发一个 token（不签到），返回 token */
    public synchronized String tokenFor(String phone) {
        return newToken(findUser(phone));
    }

    /** 按手机号取用户（可查看积分、连续天数等） */
    public synchronized User user(String phone) {
        return findUser(phone);
    }

    /** 收到的设备报告，按到达顺序 */
    public synchronized List<Map<String, String>> deviceReports() {
        return new ArrayList<>(deviceReports);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Request req = new Request(method, path);
            parse(ex.getRequestURI().getRawQuery(), req);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            req.body = body;
            req.type = type;
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), req);
            }
            String answer;
            synchronized (this) {
                Handler handler = find(req);
                if (handler == null) {
                    reply(ex, 404, "");
                    return;
                }
                answer = dispatch(handler, req);
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "");
        }
    }

    private String dispatch(Handler handler, Request req) {
        JsonObject envelope = new JsonObject();
        try {
            Object data = handler.handle(req);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", req.msg);
            envelope.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.add("data", null);
        }
        envelope.addProperty("time", System.currentTimeMillis() / 1000);
        if ("POST".equals(req.method)) {
            //每个 POST 的回答都换一个新的 CSRF token
            envelope.addProperty("csrf_token", newId());
        }
        return gson.toJson(envelope);
    }

    //精确匹配，或按段匹配带 {name} 的路径（路径参数并入 params）
    private Handler find(Request req) {
        Handler h = routes.get(req.method + " " + req.path);
        if (h != null) {
            return h;
        }
        String[] got = req.path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] want = key[1].split("/");
            if (!key[0].equals(req.method) || !key[1].contains("{") || want.length != got.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < want.length && match; i++) {
                if (want[i].startsWith("{") && want[i].endsWith("}")) {
                    vars.put(want[i].substring(1, want[i].length() - 1), got[i]);
                } else {
                    match = want[i].equals(got[i]);
                }
            }
            if (match) {
                vars.forEach(req::put);
                return e.getValue();
            }
        }
        return null;
    }

    private static void parse(String s, Request req) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    /** 整数参数；没有、为空或不是整数时取 orElse */
    static int intParam(Request req, String name, int orElse) {
        String value = req.param(name);
        try {
            return value == null || value.isEmpty() ? orElse : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** 回一个文件：内容为 null 时 404 */
    static void sendFile(HttpExchange ex, String type, byte[] content) throws IOException {
        if (content == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, content.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(content);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- 状态

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String newToken(User u) {
        String token = newId();
        tokens.put(token, u);
        return token;
    }

    User findUser(String phoneOrName) {
        for (User u : users) {
            if (phoneOrName != null && (phoneOrName.equals(u.phone) || phoneOrName.equals(u.username) || phoneOrName.equals(u.email))) {
                return u;
            }
        }
        return null;
    }

    /** 请求携带的 token 对应的用户；无效或未知时 40003 */
    User requireUser(Request req) throws ApiError {
        String token = req.param("token");
        User u = token == null ? null : tokens.get(token);
        if (u == null) {
            throw new ApiError(INVALID_TOKEN, "登录已失效，请重新登录");
        }
        return u;
    }

    //每日签到：当天第一次登录或验证时更新连续天数并发积分，返回本次获得的积分
    private static int checkIn(User u) {
        long today = LocalDate.now().toEpochDay();
        if (u.lastDay == today) {
            return 0;
        }
        u.days = u.lastDay == today - 1 ? u.days + 1 : 1;
        u.lastDay = today;
        u.todayCredits = DAILY_CREDITS;
        u.credits += DAILY_CREDITS;
        return DAILY_CREDITS;
    }

    // ---------------------------------------------------------------- 接口

    //POST auth/login：type=username 账号密码登录（可同时绑定第三方账号），type=token 用旧 token 换新 token
    private Object login(Request req) throws ApiError {
        User u;
        if ("username".equals(req.param("type"))) {
            u = findUser(req.param("username"));
            if (u == null || !u.password.equals(req.param("password"))) {
                throw new ApiError(ERROR, "账号或密码错误");
            }
            String driver = req.param("driver");
            if (driver != null && !driver.isEmpty()) {
                //qq_app / weixin_app / weibo_app
                u.openids.put(driver.replace("_app", ""), req.param("openid"));
            }
        } else if ("token".equals(req.param("type"))) {
            u = requireUser(req);
            tokens.remove(req.param("token"));
        } else {
            throw new ApiError(ERROR, "不支持的登录方式");
        }
        return loginAnswer(u, req);
    }

    /** 登录成功的回答（LoginResponseBean）：签到、发 token；短信登录、一键登录、注册也用 */
    Map<String, Object> loginAnswer(User u, Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("new", u.new_user);
        data.put("user_id", String.valueOf(u.id));
        data.put("cridits", checkIn(u));
        data.put("token", newToken(u));
        u.new_user = false;
        req.msg = "登录成功";
        return data;
    }

    //GET token/verify：{count 连续登录天数, credits 今天签到获得的积分}
    private Object verifyToken(Request req) throws ApiError {
        User u = requireUser(req);
        checkIn(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", u.days);
        data.put("credits", u.todayCredits);
        return data;
    }

    //GET token/csrf：新的 CSRF token
    private Object csrfToken(Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("csrf_name", "csrf_token");
        data.put("csrf_token", newId());
        return data;
    }

    //GET token/refresh：换发 token，并给新的 CSRF token
    private Object refreshToken(Request req) throws ApiError {
        User u = requireUser(req);
        tokens.remove(req.param("token"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", newToken(u));
        data.put("csrf_code_value", newId());
        return data;
    }

    //POST index/device_report：记录设备报告（已登录时附 uid）
    private Object deviceReport(Request req) {
        Map<String, String> report = new LinkedHashMap<>();
        for (String name : new String[]{"client_type", "device_id", "device_name", "app_market", "version", "packname", "idfa", "installed_time"}) {
            report.put(name, req.param(name));
        }
        User u = tokens.get(req.param("token"));
        if (u != null) {
            report.put("uid", String.valueOf(u.id));
        }
        deviceReports.add(report);
        return null;
    }

    /** seed.json 的结构 */
    static class Seed {
        List<User> users = new ArrayList<>();
    }
}
