package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.LocalServer.intParam;

/**
 * 本地后端的接口组：首页、资讯、课程中心、我的课程、套餐、搜索、更多应用、版本更新。
 * 首页的套餐专辑、广告、资讯、热搜词（带搜索次数）、更多应用和最新版本由 stubs/server/home.json 播种；课程和套餐取自课程目录，
 * 已购买、购物车、学习进度取自请求者的 User。
 */
public class HomeApi {

    //热搜词个数
    static final int HOT_KEYWORDS = 6;
    //没有搜到时推荐的课程个数
    static final int SUGGESTS = 3;
    //安装包的访问路径前缀（LocalServer 把它交给 serveApk）
    static final String APK = "apk/";

    private final LocalServer s;
    private final Home home;

    HomeApi(LocalServer s) {
        this.s = s;
        home = s.readSeed("home.json", Home.class);
        s.route("GET", "mobile/home", this::home);
        s.route("GET", "mobile/index/last_see", this::lastSee);
        s.route("GET", "mobile/home/studyCenter", this::news);
        s.route("GET", "chapter/index", this::courseCenter);
        s.route("GET", "myChapter/my_chapter", this::myChapter);
        s.route("GET", "main/chapter/init", this::customConditions);
        s.route("GET", "package/custom", this::customPackages);
        s.route("GET", "package", this::packages);
        s.route("GET", "package/new_detail", this::packageDetail);
        s.route("GET", "package/has_bought", this::hasBought);
        s.route("GET", "mobile/index/combine_search", this::search);
        s.route("GET", "mobile/index/subject_hot_search", this::hotSearch);
        s.route("GET", "mobile/rebate/getAppList", this::apps);
        s.route("GET", "mobile/index/subject_app_version", this::appVersion);
    }

    // ---------------------------------------------------------------- 接口

    //GET mobile/home：{ads, subject, frees, temais, module2}；已登录时 have_buy / in_cart 按本人的购买和购物车
    private Object home(LocalServer.Request req) {
        User u = optionalUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ads", home.ads);
        List<Object> subjects = new ArrayList<>();
        for (Catalog.Subject subject : s.catalog.subjects) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", subject.id);
            m.put("subject", subject.name);
            m.put("icon2x", "http://img.local/subject" + subject.id + "@2x.png");
            m.put("icon3x", "http://img.local/subject" + subject.id + "@3x.png");
            subjects.add(m);
        }
        //课程专辑里学科之后的套餐专辑（课程中心按 id 8 显示套餐列表）
        subjects.addAll(home.albums);
        data.put("subject", subjects);
        //免费试听：各课程的免费视频，islearning 为看过它的人数
        List<Object> frees = new ArrayList<>();
        for (Catalog.Course c : s.catalog.courses) {
            for (Catalog.Video v : c.videos) {
                if ("1".equals(v.isfree)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", v.vid);
                    m.put("pl_id", v.pl_id);
                    m.put("title", v.title);
                    m.put("img", v.img);
                    m.put("islearning", viewers(v.vid));
                    m.put("favourable", 0);
                    frees.add(m);
                }
            }
        }
        data.put("frees", frees);
        //特卖：现价低于原价的课程
        List<Object> temais = new ArrayList<>();
        for (Catalog.Course c : s.catalog.courses) {
            if (Integer.parseInt(c.price) < c.yprice) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.title);
                m.put("pic_url", c.pic_url);
                m.put("price", c.price);
                m.put("yprice", String.valueOf(c.yprice));
                temais.add(m);
            }
        }
        data.put("temais", temais);
        //课程专辑：每个模块及其课程
        List<Object> module2 = new ArrayList<>();
        for (Catalog.Module module : s.catalog.modules) {
            List<Object> chapters = new ArrayList<>();
            for (Catalog.Course c : s.catalog.courses) {
                if (c.module == module.id) {
                    Map<String, Object> m = course(c, u);
                    m.put("sid", c.subject);
                    m.put("desc", c.desc);
                    m.put("img2", c.pic_url);
                    m.put("posts", 0);
                    m.put("version", String.valueOf(c.version));
                    chapters.add(m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(module.id));
            m.put("name", module.name);
            m.put("chapters", chapters);
            module2.add(m);
        }
        data.put("module2", module2);
        return data;
    }

    //GET mobile/index/last_see：最近一次观看（VideoApi 记在 user.plays）
    private Object lastSee(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        if (u.plays.isEmpty()) {
            data.put("have", 0);
            data.put("position", 0);
            data.put("video_title", "");
            data.put("chapter_id", 0);
            data.put("video_id", 0);
        } else {
            User.Play play = u.plays.get(u.plays.size() - 1);
            Object[] found = s.catalog.video(play.vid);
            data.put("have", 1);
            data.put("position", play.position);
            data.put("video_title", found == null ? "" : ((Catalog.Video) found[1]).title);
            data.put("chapter_id", Integer.parseInt(play.cid));
            data.put("video_id", Integer.parseInt(play.vid));
        }
        data.put("ad", null);
        return data;
    }

    //GET mobile/home/studyCenter：资讯，按 page_size 分页，page_num 从 1 起
    private Object news(LocalServer.Request req) {
        int size = intParam(req, "page_size", 10);
        int page = intParam(req, "page_num", 1);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < page * size && i < home.news.size(); i++) {
            list.add(home.news.get(i));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("current_page", page);
        data.put("data", list);
        return data;
    }

    //GET chapter/index：课程中心。version / grade 不为 -1 时按教材版本、年级筛选；
    //modules 第一项“全部”（-1）显示套餐和全部课程
    private Object courseCenter(LocalServer.Request req) {
        User u = optionalUser(req);
        String subject = req.param("subject");
        int version = intParam(req, "version", -1);
        int grade = intParam(req, "grade", -1);
        int moduleId = intParam(req, "module", -1);
        List<Object> versions = new ArrayList<>();
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("id", -1);
        all.put("name", "全部");
        all.put("grades", new ArrayList<>());
        versions.add(all);
        //该学科的课程用到的教材版本
        for (Catalog.Version v : s.catalog.versions) {
            for (Catalog.Course c : s.catalog.courses) {
                if (c.subject.equals(subject) && c.version == v.id) {
                    versions.add(v);
                    break;
                }
            }
        }
        List<Object> modules = new ArrayList<>();
        Map<String, Object> allModules = new LinkedHashMap<>();
        allModules.put("id", -1);
        allModules.put("name", "全部");
        modules.add(allModules);
        for (Catalog.Module module : s.catalog.modules) {
            if (module.subject.equals(subject)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", module.id);
                m.put("name", module.name);
                modules.add(m);
            }
        }
        List<Object> courses = new ArrayList<>();
        Set<String> ids = new LinkedHashSet<>();
        for (Catalog.Course c : s.catalog.courses) {
            if (c.subject.equals(subject) && (version == -1 || c.version == version) && (grade == -1 || c.grade == grade)
                    && (moduleId == -1 || c.module == moduleId)) {
                Map<String, Object> m = course(c, u);
                m.put("description", c.desc);
                courses.add(m);
                ids.add(c.id);
            }
        }
        //含有所列课程的套餐
        List<Object> packages = new ArrayList<>();
        for (Catalog.Pack p : s.catalog.packages) {
            for (String cid : p.courses) {
                if (ids.contains(cid)) {
                    packages.add(pack(p));
                    break;
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versions", versions);
        data.put("modules", modules);
        data.put("course", courses);
        data.put("packages", packages);
        return data;
    }

    //GET myChapter/my_chapter：已购课程。module=-1 给模块列表（第一项“全部”为 0），否则给该模块（0 为全部）的课程及学习进度
    private Object myChapter(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        int moduleId = intParam(req, "module", -1);
        List<Object> modules = new ArrayList<>();
        List<Object> courses = new ArrayList<>();
        if (moduleId == -1) {
            Set<Integer> bought = new LinkedHashSet<>();
            for (String cid : u.courses) {
                Catalog.Course c = s.catalog.course(cid);
                if (c != null) {
                    bought.add(c.module);
                }
            }
            if (!bought.isEmpty()) {
                Map<String, Object> all = new LinkedHashMap<>();
                all.put("id", 0);
                all.put("name", "全部");
                modules.add(all);
            }
            for (Catalog.Module module : s.catalog.modules) {
                if (bought.contains(module.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", module.id);
                    m.put("name", module.name);
                    modules.add(m);
                }
            }
        } else {
            for (String cid : u.courses) {
                Catalog.Course c = s.catalog.course(cid);
                if (c != null && (moduleId == 0 || c.module == moduleId)) {
                    courses.add(progress(c, u));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("modules", modules);
        data.put("course", courses);
        return data;
    }

    //GET main/chapter/init：定制套餐的条件。versions."0" 为教材版本名（package/custom 的 version 是它的下标），grade 为 年级id -> 名称
    private Object customConditions(LocalServer.Request req) {
        List<String> names = new ArrayList<>();
        Map<String, String> grades = new LinkedHashMap<>();
        for (Catalog.Version v : s.catalog.versions) {
            names.add(v.name);
            for (Catalog.Grade g : v.grades) {
                grades.put(String.valueOf(g.id), g.name);
            }
        }
        Map<String, Object> versions = new LinkedHashMap<>();
        versions.put("0", names);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("versions", versions);
        data.put("grade", grades);
        return data;
    }

    //GET package/custom：含有该年级、该教材版本课程的套餐
    private Object customPackages(LocalServer.Request req) {
        int grade = intParam(req, "grade", -1);
        int index = intParam(req, "version", -1);
        List<Object> list = new ArrayList<>();
        if (index < 0 || index >= s.catalog.versions.size()) {
            return list;
        }
        int version = s.catalog.versions.get(index).id;
        for (Catalog.Pack p : s.catalog.packages) {
            for (String cid : p.courses) {
                Catalog.Course c = s.catalog.course(cid);
                if (c != null && c.version == version && c.grade == grade) {
                    list.add(pack(p));
                    break;
                }
            }
        }
        return list;
    }

    //GET package：全部套餐
    private Object packages(LocalServer.Request req) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Pack p : s.catalog.packages) {
            list.add(pack(p));
        }
        return list;
    }

    //GET package/new_detail：套餐详情；已登录时 is_buy / in_cart 按本人
    private Object packageDetail(LocalServer.Request req) throws LocalServer.ApiError {
        User u = optionalUser(req);
        Catalog.Pack p = s.catalog.pack(req.param("id"));
        if (p == null) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "套餐不存在");
        }
        Map<String, Object> data = pack(p);
        data.put("desc", p.desc);
        data.put("yprice", String.valueOf(p.yprice));
        data.put("is_buy", u != null && u.packages.contains(p.id) ? 1 : 0);
        data.put("in_cart", u != null && u.cartPackages.contains(p.id) ? 1 : 0);
        List<Object> courses = new ArrayList<>();
        for (String cid : p.courses) {
            Catalog.Course c = s.catalog.course(cid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", c.title);
            m.put("img", c.pic_url);
            m.put("videos", String.valueOf(c.videos.size()));
            m.put("q_num", String.valueOf(c.questionCount()));
            courses.add(m);
        }
        data.put("courses", courses);
        return data;
    }

    //GET package/has_bought：{has_bought 0/1}
    private Object hasBought(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("has_bought", u.packages.contains(req.param("pid")) ? 1 : 0);
        return data;
    }

    //GET mobile/index/combine_search：标题含关键词的课程和视频；都没有时推荐购买人数最多的课程。记一次搜索
    private Object search(LocalServer.Request req) {
        String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
        if (!keyword.isEmpty()) {
            home.hot_keywords.merge(keyword, 1, Integer::sum);
        }
        List<Object> chapters = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        for (Catalog.Course c : s.catalog.courses) {
            if (!keyword.isEmpty() && c.title.contains(keyword)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.title);
                chapters.add(m);
            }
            for (Catalog.Video v : c.videos) {
                if (!keyword.isEmpty() && v.title.contains(keyword)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", v.vid);
                    m.put("cid", c.id);
                    m.put("title", v.title);
                    videos.add(m);
                }
            }
        }
        List<Object> suggest = new ArrayList<>();
        if (chapters.isEmpty() && videos.isEmpty()) {
            List<Catalog.Course> byBuyers = new ArrayList<>(s.catalog.courses);
            byBuyers.sort((a, b) -> b.buyers - a.buyers);
            for (Catalog.Course c : byBuyers.subList(0, Math.min(SUGGESTS, byBuyers.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("title", c.title);
                suggest.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chapters", chapters);
        data.put("videos", videos);
        data.put("suggest", suggest);
        return data;
    }

    //GET mobile/index/subject_hot_search：搜索次数最多的词
    private Object hotSearch(LocalServer.Request req) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(home.hot_keywords.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<String> keywords = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries.subList(0, Math.min(HOT_KEYWORDS, entries.size()))) {
            keywords.add(e.getKey());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hot_keywords", keywords);
        return data;
    }

    //GET mobile/rebate/getAppList：更多应用
    private Object apps(LocalServer.Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", home.apps);
        return data;
    }

    /** 最新版本（测试可改它的版本名） */
    public AppVersion appVersion() {
        return home.app_version;
    }

    //GET mobile/index/subject_app_version?sid&from&user_device：{version 最新版本名, url 它的安装包地址}
    private Object appVersion(LocalServer.Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", home.app_version.version);
        data.put("url", s.url() + APK + "mchelp_" + home.app_version.version + ".apk");
        return data;
    }

    //GET apk/<文件名>：最新版本的安装包（内容为 size 字节的空白占位）
    void serveApk(HttpExchange ex) throws IOException {
        byte[] apk;
        synchronized (s) {
            String name = "mchelp_" + home.app_version.version + ".apk";
            apk = ex.getRequestURI().getPath().equals("/" + APK + name) ? new byte[home.app_version.size] : null;
        }
        LocalServer.sendFile(ex, "application/vnd.android.package-archive", apk);
    }

    // ---------------------------------------------------------------- 计算

    //请求带有效 token 时的用户，否则 null（不要求登录的接口）
    private User optionalUser(LocalServer.Request req) {
        String token = req.param("token");
        return token == null ? null : s.tokens.get(token);
    }

    //课程列表项的公共字段（id 即 cid）；have_buy / in_cart 按用户 u（可为 null）
    Map<String, Object> course(Catalog.Course c, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("cid", c.id);
        m.put("mid", String.valueOf(c.module));
        m.put("title", c.title);
        m.put("pic_url", c.pic_url);
        m.put("price", c.price);
        m.put("yprice", String.valueOf(c.yprice));
        m.put("videos", String.valueOf(c.videos.size()));
        m.put("total_videos", String.valueOf(c.videos.size()));
        m.put("q_num", String.valueOf(c.questionCount()));
        m.put("buyers", c.buyers);
        m.put("have_buy", u != null && u.courses.contains(c.id) ? 1 : 0);
        m.put("in_cart", u != null && u.cartCourses.contains(c.id) ? 1 : 0);
        return m;
    }

    //我的课程项：看完的视频数（有一次看到结尾）和做过的题数
    private Map<String, Object> progress(Catalog.Course c, User u) {
        Set<String> watched = new LinkedHashSet<>();
        for (User.Play play : u.plays) {
            if (c.id.equals(play.cid) && play.position == 0) {
                watched.add(play.vid);
            }
        }
        Set<Integer> qids = new LinkedHashSet<>();
        for (Catalog.Video v : c.videos) {
            for (Catalog.Question q : v.questions) {
                qids.add(q.id);
            }
        }
        Set<Integer> done = new LinkedHashSet<>();
        for (User.Answer a : u.answers) {
            if (qids.contains(a.qid)) {
                done.add(a.qid);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cid", c.id);
        m.put("sid", c.subject);
        m.put("mid", String.valueOf(c.module));
        m.put("title", c.title);
        m.put("img", c.pic_url);
        m.put("videos", String.valueOf(c.videos.size()));
        m.put("total_videos", String.valueOf(c.videos.size()));
        m.put("total_questions", String.valueOf(qids.size()));
        m.put("complete_videos", watched.size());
        m.put("complete_questions", done.size());
        m.put("expire_day", 0);
        return m;
    }

    //套餐列表项
    Map<String, Object> pack(Catalog.Pack p) {
        int videos = 0;
        int questions = 0;
        for (String cid : p.courses) {
            Catalog.Course c = s.catalog.course(cid);
            videos += c.videos.size();
            questions += c.questionCount();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("title", p.title);
        m.put("img", p.img);
        m.put("course_num", p.courses.size());
        m.put("video_num", videos);
        m.put("question_num", questions);
        m.put("expiry_date", p.expiry_date);
        m.put("price", p.price);
        m.put("yprice", p.yprice);
        m.put("buyer_num", String.valueOf(p.buyer_num));
        return m;
    }

    //看过该视频的人数
    private int viewers(String vid) {
        int n = 0;
        for (User u : s.users) {
            for (User.Play play : u.plays) {
                if (vid.equals(play.vid)) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** home.json 的结构 */
    static class Home {
        List<Map<String, String>> albums = new ArrayList<>();
        List<Map<String, String>> ads = new ArrayList<>();
        List<Map<String, String>> news = new ArrayList<>();
        //热搜词 -> 搜索次数
        LinkedHashMap<String, Integer> hot_keywords = new LinkedHashMap<>();
        List<Map<String, String>> apps = new ArrayList<>();
        AppVersion app_version;
    }

    /** 最新版本：版本名和安装包大小 */
    public static class AppVersion {
        public String version;
        int size;
    }
}
