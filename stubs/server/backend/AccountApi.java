package backend;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backend.LocalServer.ApiError;
import backend.LocalServer.Request;

/**
 * 本地后端的接口组：账号、验证码、注册、找回密码、个人资料、地区和学校。
 * 没有短信网关：“发出”的验证码（6 位）记在这里，测试用 lastCode(phone) 取；
 * 一键登录没有运营商：运营商为号码发的取号凭证由测试用 oneClickCode(phone) 取得。
 * 地区、学校、年级和学科来自 stubs/server/account.json。
 */
public class AccountApi {

    private final LocalServer s;
    private final Places places;
    private final Random random = new Random();

    //手机号 -> 最近发出且未用过的验证码
    private final Map<String, String> codes = new LinkedHashMap<>();
    //一键登录的取号凭证 -> 手机号
    private final Map<String, String> accessCodes = new LinkedHashMap<>();
    //头像图片：用户 id -> 图片数据
    private final Map<Integer, byte[]> avatars = new LinkedHashMap<>();

    AccountApi(LocalServer s) {
        this.s = s;
        places = s.readSeed("account.json", Places.class);
        s.route("POST", "verify/code", this::sendCode);
        s.route("POST", "verify/forgetCode", this::sendForgetCode);
        s.route("POST", "sms/verify", this::checkCode);
        s.route("POST", "verify/changePassword", this::resetPassword);
        s.route("POST", "verify/sms", this::smsLogin);
        s.route("POST", "verify", this::oneClickLogin);
        s.route("POST", "auth/reg", this::register);
        s.route("POST", "auth/user_bind", this::bind);
        s.route("GET", "profile", this::profile);
        s.route("GET", "profile/detail", this::detail);
        s.route("POST", "profile/update", this::update);
        s.route("POST", "profile/avatar", this::avatar);
        s.route("POST", "profile/unbind", this::unbind);
        s.route("POST", "profile/change_pass", this::changePassword);
        s.route("POST", "auth/sms_code/change_new", this::sendNewPhoneCode);
        s.route("POST", "profile/phone", this::changePhone);
        s.route("GET", "profile/bind_phone", this::bindPhone);
        s.route("POST", "profile/email", this::changeEmail);
        s.route("POST", "profile/bind_email", this::bindEmail);
        s.route("GET", "district/province", this::provinces);
        s.route("GET", "district/area/{id}", this::cities);
        s.route("GET", "district/city/{id}", this::districts);
        s.route("GET", "school", this::schools);
    }

    // ---------------------------------------------------------------- 测试用

    /** 最近发给该手机号、还没用过的验证码；没有时 null */
    public String lastCode(String phone) {
        synchronized (s) {
            return codes.get(phone);
        }
    }

    /** 运营商为该号码发一个一键登录的取号凭证 */
    public String oneClickCode(String phone) {
        synchronized (s) {
            String code = LocalServer.newId();
            accessCodes.put(code, phone);
            return code;
        }
    }

    /** 用户上传的头像图片；没有时 null */
    public byte[] avatarOf(String phone) {
        synchronized (s) {
            return avatars.get(s.findUser(phone).id);
        }
    }

    // ---------------------------------------------------------------- 验证码

    //发一个 6 位验证码给手机号
    private void send(String phone, Request req) throws ApiError {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw new ApiError(LocalServer.ERROR, "请输入正确的手机号");
        }
        codes.put(phone, String.format("%06d", random.nextInt(1000000)));
        req.msg = "验证码已发送";
    }

    //验证码是否为发给该手机号的那个；use 为 true 时用掉它
    private void check(String phone, String code, boolean use) throws ApiError {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new ApiError(LocalServer.ERROR, "验证码错误");
        }
        if (use) {
            codes.remove(phone);
        }
    }

    //POST verify/code：登录、注册用的验证码
    private Object sendCode(Request req) throws ApiError {
        send(req.param("phone"), req);
        return null;
    }

    //POST verify/forgetCode：找回密码的验证码，只发给已注册的手机号
    private Object sendForgetCode(Request req) throws ApiError {
        if (s.findUser(req.param("phone")) == null) {
            throw new ApiError(LocalServer.ERROR, "该手机号未注册");
        }
        send(req.param("phone"), req);
        return null;
    }

    //POST sms/verify：只校验验证码（找回密码的第一步），不用掉
    private Object checkCode(Request req) throws ApiError {
        check(req.param("phone"), req.param("code"), false);
        return null;
    }

    //POST verify/changePassword：凭手机号和验证码设新密码
    private Object resetPassword(Request req) throws ApiError {
        User u = s.findUser(req.param("phone"));
        if (u == null) {
            throw new ApiError(LocalServer.ERROR, "该手机号未注册");
        }
        String pass = req.param("newpass");
        if (pass == null || pass.isEmpty() || !pass.equals(req.param("newpass2"))) {
            throw new ApiError(LocalServer.ERROR, "两次输入的密码不一致");
        }
        check(u.phone, req.param("code"), true);
        u.password = pass;
        req.msg = "密码重置成功";
        return null;
    }

    // ---------------------------------------------------------------- 登录、注册

    //新用户：还没有密码时给一个谁也不知道的随机密码（之后可找回密码来设）
    private User newUser(String phone, String password) {
        User u = new User();
        int id = 1000;
        for (User other : s.users) {
            id = Math.max(id, other.id);
        }
        u.id = id + 1;
        u.phone = phone;
        u.password = password != null ? password : LocalServer.newId();
        u.new_user = true;
        s.users.add(u);
        return u;
    }

    //POST verify/sms：短信验证码登录，未注册的手机号先注册
    private Object smsLogin(Request req) throws ApiError {
        String phone = req.param("phone");
        check(phone, req.param("code"), true);
        User u = s.findUser(phone);
        if (u == null) {
            u = newUser(phone, null);
        }
        return s.loginAnswer(u, req);
    }

    //POST verify：一键登录，取号凭证换成手机号后同短信登录
    private Object oneClickLogin(Request req) throws ApiError {
        String phone = accessCodes.remove(req.param("access_code"));
        if (phone == null) {
            throw new ApiError(LocalServer.ERROR, "本机号码认证失败");
        }
        User u = s.findUser(phone);
        if (u == null) {
            u = newUser(phone, null);
        }
        return s.loginAnswer(u, req);
    }

    //POST auth/reg：第三方登录后注册新账号并绑定 → {token}
    private Object register(Request req) throws ApiError {
        String phone = req.param("phone");
        if (s.findUser(phone) != null) {
            throw new ApiError(LocalServer.ERROR, "该手机号已注册，请用已有账号绑定");
        }
        check(phone, req.param("code"), true);
        User u = newUser(phone, req.param("password"));
        bindOpenid(u, req.param("driver"), req.param("openid"));
        Map<String, Object> data = s.loginAnswer(u, req);
        req.msg = "注册成功";
        return data;
    }

    //driver：qq_app / weixin_app / weibo_app
    private static void bindOpenid(User u, String driver, String openid) throws ApiError {
        if (driver == null || driver.isEmpty() || openid == null || openid.isEmpty()) {
            throw new ApiError(LocalServer.ERROR, "第三方账号信息缺失");
        }
        u.openids.put(driver.replace("_app", ""), openid);
    }

    //POST auth/user_bind：已登录用户绑定第三方账号
    private Object bind(Request req) throws ApiError {
        User u = s.requireUser(req);
        bindOpenid(u, req.param("driver"), req.param("openid"));
        req.msg = "绑定成功";
        return null;
    }

    // ---------------------------------------------------------------- 个人资料

    //GET profile → PersonalBean
    private Object profile(Request req) throws ApiError {
        User u = s.requireUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", String.valueOf(u.id));
        data.put("nick", u.nick);
        data.put("phone", u.phone);
        data.put("avatar", u.avatar);
        data.put("unread", s.message.unread(u));
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("count", String.valueOf(u.days));
        task.put("credits", String.valueOf(u.todayCredits));
        data.put("task", task);
        return data;
    }

    //GET profile/detail → PersonalDetailBean
    private Object detail(Request req) throws ApiError {
        User u = s.requireUser(req);
        Map<String, Object> grades = new LinkedHashMap<>();
        for (Item g : places.grades) {
            grades.put(g.id, named(g.name));
        }
        List<Object> subjects = new ArrayList<>();
        List<String> chosen = Arrays.asList(u.subjects.split(","));
        for (Item sub : places.subjects) {
            Map<String, Object> m = named(sub.name);
            m.put("chose", chosen.contains(sub.id) ? 1 : 0);
            subjects.add(m);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("avatar", u.avatar);
        user.put("email", u.email);
        user.put("username", u.username);
        user.put("nick", u.nick);
        user.put("sex", u.sex);
        String[] birthday = u.birthday == null ? new String[3] : u.birthday.split(",");
        user.put("birthday_year", birthday[0]);
        user.put("birthday_month", birthday[1]);
        user.put("birthday_day", birthday[2]);
        user.put("grade", u.grade);
        user.put("classes", String.valueOf(u.classes));
        Object[] place = u.area == null ? null : district(u.area);
        Map<String, Object> area = new LinkedHashMap<>();
        if (place == null) {
            area.put("id", "0");
            area.put("name", "");
            user.put("province", null);
            user.put("city", null);
        } else {
            area.put("id", u.area);
            area.put("name", ((Item) place[2]).name);
            user.put("province", named(((Item) place[0]).name));
            user.put("city", named(((Item) place[1]).name));
        }
        user.put("area", area);
        School school = u.school == null ? null : school(u.school);
        user.put("school", school == null ? null : named(school.name));
        user.put("openid_qq", u.openids.containsKey("qq") ? 1 : 0);
        user.put("openid_weixin", u.openids.containsKey("weixin") ? 1 : 0);
        user.put("openid_weibo", u.openids.containsKey("weibo") ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("grades", grades);
        data.put("subjects", subjects);
        data.put("user", user);
        return data;
    }

    private static Map<String, Object> named(String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        return m;
    }

    //POST profile/update：把 value 存为 type 那一项
    private Object update(Request req) throws ApiError {
        User u = s.requireUser(req);
        String value = req.param("value");
        String type = req.param("type");
        if (value == null || type == null) {
            throw new ApiError(LocalServer.ERROR, "参数错误");
        }
        try {
            switch (type) {
                case "nick":
                case "username":
                    if (value.trim().isEmpty()) {
                        throw new ApiError(LocalServer.ERROR, "不能为空");
                    }
                    if ("nick".equals(type)) {
                        u.nick = value.trim();
                    } else {
                        u.username = value.trim();
                    }
                    break;
                case "sex":
                    if (!value.equals("0") && !value.equals("1")) {
                        throw new ApiError(LocalServer.ERROR, "性别错误");
                    }
                    u.sex = value;
                    break;
                case "birthday":
                    String[] ymd = value.split(",");
                    LocalDate day = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                    if (day.isAfter(LocalDate.now())) {
                        throw new ApiError(LocalServer.ERROR, "生日不能晚于今天");
                    }
                    u.birthday = day.getYear() + "," + day.getMonthValue() + "," + day.getDayOfMonth();
                    break;
                case "grade":
                    if (item(places.grades, value) == null) {
                        throw new ApiError(LocalServer.ERROR, "没有这个年级");
                    }
                    u.grade = value;
                    break;
                case "classes":
                    int classes = Integer.parseInt(value);
                    if (classes < 1) {
                        throw new ApiError(LocalServer.ERROR, "没有这个班级");
                    }
                    u.classes = classes;
                    break;
                case "area_id":
                    if (district(value) == null) {
                        throw new ApiError(LocalServer.ERROR, "没有这个地区");
                    }
                    u.area = value;
                    break;
                case "school":
                    School school = school(Integer.parseInt(value));
                    if (school == null) {
                        throw new ApiError(LocalServer.ERROR, "没有这个学校");
                    }
                    u.school = school.id;
                    break;
                case "subjects":
                    for (String id : value.split(",")) {
                        if (!id.isEmpty() && item(places.subjects, id) == null) {
                            throw new ApiError(LocalServer.ERROR, "没有这个学科");
                        }
                    }
                    u.subjects = value;
                    break;
                default:
                    throw new ApiError(LocalServer.ERROR, "不支持修改该项");
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException | DateTimeException e) {
            throw new ApiError(LocalServer.ERROR, "格式错误");
        }
        req.msg = "修改成功";
        return null;
    }

    //POST profile/avatar：data 是 base64 的 JPEG；存下图片，换一个新的头像地址
    private Object avatar(Request req) throws ApiError {
        User u = s.requireUser(req);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(req.param("data") == null ? "" : req.param("data"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            throw new ApiError(LocalServer.ERROR, "图片数据错误");
        }
        avatars.put(u.id, image);
        u.avatar = "http://img.local/avatar/" + u.id + "_" + LocalServer.newId() + ".jpg";
        req.msg = "头像上传成功";
        return null;
    }

    //POST profile/unbind：解除第三方绑定 qq / weixin / weibo
    private Object unbind(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (u.openids.remove(req.param("type")) == null) {
            throw new ApiError(LocalServer.ERROR, "未绑定该账号");
        }
        req.msg = "解除绑定成功";
        return null;
    }

    //POST profile/change_pass：凭原密码改密码
    private Object changePassword(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (!u.password.equals(req.param("old_password"))) {
            throw new ApiError(LocalServer.ERROR, "原密码错误");
        }
        String pass = req.param("new_password");
        if (pass == null || pass.isEmpty() || !pass.equals(req.param("new_password2"))) {
            throw new ApiError(LocalServer.ERROR, "两次输入的密码不一致");
        }
        u.password = pass;
        req.msg = "密码修改成功";
        return null;
    }

    //POST auth/sms_code/change_new：给要换成（或绑定）的新手机号发验证码
    private Object sendNewPhoneCode(Request req) throws ApiError {
        s.requireUser(req);
        String phone = req.param("phone");
        if (s.findUser(phone) != null) {
            throw new ApiError(LocalServer.ERROR, "该手机号已被注册");
        }
        send(phone, req);
        return null;
    }

    //POST profile/phone：核对原手机号和发给新手机号的验证码，换手机号
    private Object changePhone(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (u.phone == null || !u.phone.equals(req.param("old_phone"))) {
            throw new ApiError(LocalServer.ERROR, "原手机号不正确");
        }
        String phone = req.param("new_phone");
        if (s.findUser(phone) != null) {
            throw new ApiError(LocalServer.ERROR, "该手机号已被注册");
        }
        check(phone, req.param("new_code"), true);
        u.phone = phone;
        req.msg = "修改成功";
        return null;
    }

    //GET profile/bind_phone?phone&code：核对发给该手机号的验证码，绑定它
    private Object bindPhone(Request req) throws ApiError {
        User u = s.requireUser(req);
        String phone = req.param("phone");
        if (s.findUser(phone) != null) {
            throw new ApiError(LocalServer.ERROR, "该手机号已被注册");
        }
        check(phone, req.param("code"), true);
        u.phone = phone;
        req.msg = "绑定成功";
        return null;
    }

    //POST profile/email：凭密码换邮箱
    private Object changeEmail(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (!u.password.equals(req.param("password"))) {
            throw new ApiError(LocalServer.ERROR, "密码错误");
        }
        return setEmail(u, req.param("new_email"), req);
    }

    //POST profile/bind_email：绑定邮箱
    private Object bindEmail(Request req) throws ApiError {
        return setEmail(s.requireUser(req), req.param("email"), req);
    }

    private static Object setEmail(User u, String email, Request req) throws ApiError {
        if (email == null || !email.contains("@")) {
            throw new ApiError(LocalServer.ERROR, "请输入正确的邮箱");
        }
        u.email = email;
        req.msg = "验证邮件已发送";
        return null;
    }

    // ---------------------------------------------------------------- 地区、学校

    //{"<id>":{"id","name"}}，按种子数据的顺序
    private static Map<String, Object> idNameMap(List<? extends Item> items) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (Item it : items) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", it.id);
            m.put("name", it.name);
            data.put(it.id, m);
        }
        return data;
    }

    //GET district/province
    private Object provinces(Request req) {
        return idNameMap(places.provinces);
    }

    //GET district/area/{id}：省的城市
    private Object cities(Request req) {
        Province p = item(places.provinces, req.param("id"));
        return idNameMap(p == null ? new ArrayList<City>() : p.cities);
    }

    //GET district/city/{id}：城市的区县
    private Object districts(Request req) {
        for (Province p : places.provinces) {
            City c = item(p.cities, req.param("id"));
            if (c != null) {
                return idNameMap(c.districts);
            }
        }
        return new LinkedHashMap<>();
    }

    //GET school?region=区县 id&grade=年级：该区县招收该年级的学校
    private Object schools(Request req) {
        List<Object> data = new ArrayList<>();
        String grade = req.param("grade");
        for (School sc : places.schools) {
            if (sc.area.equals(req.param("region")) && grade != null && grade.matches("\\d+")
                    && sc.from <= Integer.parseInt(grade) && Integer.parseInt(grade) <= sc.to) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", sc.id);
                m.put("name", sc.name);
                data.add(m);
            }
        }
        return data;
    }

    private static <T extends Item> T item(List<T> items, String id) {
        for (T it : items) {
            if (it.id.equals(id)) {
                return it;
            }
        }
        return null;
    }

    //区县 id → [省, 市, 区县]；没有时 null
    private Object[] district(String id) {
        for (Province p : places.provinces) {
            for (City c : p.cities) {
                Item d = item(c.districts, id);
                if (d != null) {
                    return new Object[]{p, c, d};
                }
            }
        }
        return null;
    }

    private School school(int id) {
        for (School sc : places.schools) {
            if (sc.id == id) {
                return sc;
            }
        }
        return null;
    }

    /** account.json 的结构 */
    static class Places {
        List<Item> grades = new ArrayList<>();
        List<Item> subjects = new ArrayList<>();
        List<Province> provinces = new ArrayList<>();
        List<School> schools = new ArrayList<>();
    }

    static class Item {
        String id;
        String name;
    }

    static class Province extends Item {
        List<City> cities = new ArrayList<>();
    }

    static class City extends Item {
        List<Item> districts = new ArrayList<>();
    }

    static class School {
        int id;
        String name;
        //区县 id，招收的年级 from..to
        String area;
        int from;
        int to;
    }
}
