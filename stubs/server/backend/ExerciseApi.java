package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static backend.LocalServer.intParam;

/**
 * 本地后端的接口组：做题、判分、答题记录、做题统计、做题后的抽奖。
 * 一套练习由 video_id 指定：视频 id 是该视频的题目，课程 id（cid）是整个课程的综合练习（各视频题目依次排列）。
 * 每题以第一次作答判分，答对得 CREDITS 积分；答完一套且正确率不低于 LOTTERY_RATE 得一次抽奖机会。
 */
public class ExerciseApi {

    //没有下一题（应用据此禁用“下一题”）
    static final int NO_MORE_QUESTIONS = 40001;
    //每题答对的积分
    static final int CREDITS = 10;
    //得到抽奖机会的正确率
    static final int LOTTERY_RATE = 60;

    private final LocalServer s;
    //题目 id -> 题目所在的课程、视频
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    //各用户正在做的练习（get_video_questions 的 video_id），交卷时据此算正确率和是否做完
    private final Map<User, String> current = new LinkedHashMap<>();
    //抽奖奖池（exercise.json）和抽奖记录
    private final Seed seed;
    private final List<Draw> draws = new ArrayList<>();
    private final Random random = new Random();

    ExerciseApi(LocalServer s) {
        this.s = s;
        for (Catalog.Course c : s.catalog.courses) {
            for (Catalog.Video v : c.videos) {
                for (Catalog.Question q : v.questions) {
                    items.put(q.id, new Item(c, v, q));
                }
            }
        }
        seed = s.readSeed("exercise.json", Seed.class);
        s.route("GET", "questions/get_video_questions", this::videoQuestion);
        s.route("POST", "questions/submit_answer", this::submitAnswer);
        s.route("GET", "question/stats", this::stats);
        s.route("GET", "question/get", this::redoQuestions);
        s.route("GET", "questions/lst", this::subjects);
        s.route("GET", "question/history_count", this::historyCount);
        s.route("GET", "question/look", this::look);
        s.route("GET", "questions", this::question);
        s.route("GET", "analyze/device_question/distribution", this::distribution);
        s.route("GET", "analyze/device_question/times", this::times);
        s.route("GET", "question/lottery", this::lottery);
        s.route("GET", "question/getlottery", this::getLottery);
    }

    // ---------------------------------------------------------------- 接口

    //GET questions/get_video_questions：qid 之后的下一道未做的题，没有时 40001
    private Object videoQuestion(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String setId = req.param("video_id");
        Exercise set = exercise(setId);
        requireBought(u, set.course);
        current.put(u, setId);
        Map<Integer, User.Answer> done = firstAnswers(u);
        int qid = intParam(req, "qid", 0);
        int start = 0;
        for (int i = 0; i < set.items.size(); i++) {
            if (set.items.get(i).q.id == qid) {
                start = i + 1;
            }
        }
        for (int i = start; i < set.items.size(); i++) {
            Item it = set.items.get(i);
            if (!done.containsKey(it.q.id)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("question", question(it.q, true));
                data.put("answered_credits", credits(u, set));
                data.put("total_credits", CREDITS * set.items.size());
                data.put("correct_rate", String.valueOf(rate(u, set)));
                data.put("current", i + 1);
                data.put("total", set.items.size());
                return data;
            }
        }
        throw new LocalServer.ApiError(NO_MORE_QUESTIONS, "本节题目已全部做完");
    }

    //POST questions/submit_answer：判分，记入答题记录，第一次答对时给积分
    private Object submitAnswer(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Item it = items.get(intParam(req, "id", 0));
        if (it == null) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "题目不存在");
        }
        requireBought(u, it.course);
        String answer = req.param("answer") == null ? "" : req.param("answer");
        User.Answer a = record(u, it, answer, intParam(req, "timelen", 0), System.currentTimeMillis() / 1000);

        //交卷所在的练习：正在做的那一套（含这道题时），否则这道题的视频
        String setId = current.get(u);
        Exercise set = setId == null ? null : exercise(setId);
        if (set == null || !set.items.contains(it)) {
            setId = it.video.vid;
            set = exercise(setId);
        }
        int rate = rate(u, set);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("istrue", a.right ? 1 : 0);
        data.put("credits", a.credits);
        data.put("multiple", 1);
        data.put("correct_rate", String.valueOf(rate));
        data.put("complete", answered(u, set) == set.items.size() ? 1 : 0);
        data.put("level_up", 0);
        data.put("msg", a.right ? "回答正确" : "回答错误");
        data.put("answer", it.q.answer);
        data.put("tip", "");
        data.put("tip_img", "");
        data.put("groups", groups(rate));
        return data;
    }

    //GET question/stats：一套练习的成绩
    private Object stats(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String setId = req.param("video_id");
        Exercise set = exercise(setId);
        int rate = rate(u, set);
        int answered = answered(u, set);
        int complete = answered == set.items.size() ? 1 : 0;
        int chances = chances(u, setId, set);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credits", String.valueOf(credits(u, set)));
        data.put("correct_rate", rate);
        data.put("defeat", defeat(u, set));
        data.put("ex", Math.min(4, rate / 20));
        data.put("complete", complete);
        data.put("notanswered", set.items.size() - answered);
        data.put("islottery", chances);
        data.put("tip", complete == 1 ? "本节练习已完成" : "还有题目没有做完，继续加油");
        data.put("tip_img", "");
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("id", setId);
        video.put("cid", set.course.id);
        video.put("title", set.title);
        video.put("q_num", String.valueOf(set.items.size()));
        data.put("video", video);
        Map<String, Object> vu = new LinkedHashMap<>();
        vu.put("uid", String.valueOf(u.id));
        vu.put("cid", set.course.id);
        vu.put("video_id", setId);
        vu.put("credits", String.valueOf(credits(u, set)));
        vu.put("rights", String.valueOf(rights(u, set)));
        vu.put("wrong", String.valueOf(answered - rights(u, set)));
        vu.put("iscomplete", String.valueOf(complete));
        vu.put("islottery", String.valueOf(chances));
        data.put("vu", vu);
        return data;
    }

    //GET question/get：复习用的整套题目（含答案，应用自己判对错，不提交）
    private Object redoQuestions(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Exercise set = exercise(req.param("video_id"));
        requireBought(u, set.course);
        List<Object> questions = new ArrayList<>();
        for (Item it : set.items) {
            questions.add(question(it.q, true));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", set.title);
        data.put("questions", questions);
        return data;
    }

    //GET questions/lst：做过题的学科及做过的题数
    private Object subjects(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Map<Integer, User.Answer> done = firstAnswers(u);
        List<Object> list = new ArrayList<>();
        for (Catalog.Subject subject : s.catalog.subjects) {
            int count = 0;
            for (int qid : done.keySet()) {
                if (subject.id.equals(items.get(qid).course.subject)) {
                    count++;
                }
            }
            if (count > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(subject.id));
                m.put("name", subject.name);
                m.put("q_num", count);
                list.add(m);
            }
        }
        return list;
    }

    //GET question/history_count：学科下做过题的课程（批次）及做过的题数；subject_id=-1 为全部
    private Object historyCount(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String subject = req.param("subject_id");
        Map<Integer, User.Answer> done = firstAnswers(u);
        List<Object> list = new ArrayList<>();
        for (Catalog.Course c : s.catalog.courses) {
            if (!"-1".equals(subject) && !c.subject.equals(subject)) {
                continue;
            }
            int count = 0;
            for (int qid : done.keySet()) {
                if (items.get(qid).course == c) {
                    count++;
                }
            }
            if (count > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Integer.parseInt(c.id));
                m.put("title", c.title);
                m.put("count", String.valueOf(count));
                list.add(m);
            }
        }
        return list;
    }

    //GET question/look：做过的题（最近作答在前），按学科、时间、对错（最近一次）、课程筛选，分页
    private Object look(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String subject = req.param("subject_id");
        String cid = req.param("cid");
        int istrue = intParam(req, "istrue", -1);
        long since = since(req.param("time_pattern"));
        //每题最近一次作答，最近的在前
        Map<Integer, User.Answer> latest = new LinkedHashMap<>();
        for (User.Answer a : u.answers) {
            User.Answer old = latest.get(a.qid);
            if (old == null || a.time >= old.time) {
                latest.put(a.qid, a);
            }
        }
        List<User.Answer> ordered = new ArrayList<>(latest.values());
        ordered.sort((x, y) -> Long.compare(y.time, x.time));
        List<Object> matches = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (User.Answer a : ordered) {
            Item it = items.get(a.qid);
            if ((subject != null && !"-1".equals(subject) && !it.course.subject.equals(subject))
                    || (cid != null && !"-1".equals(cid) && !it.course.id.equals(cid))
                    || (istrue != -1 && a.right != (istrue == 1))
                    || a.time < since) {
                continue;
            }
            int rights = 0;
            int wrongs = 0;
            for (User.Answer b : u.answers) {
                if (b.qid == a.qid) {
                    if (b.right) {
                        rights++;
                    } else {
                        wrongs++;
                    }
                }
            }
            Map<String, Object> m = question(it.q, false);
            m.put("title", it.video.title);
            m.put("answer", a.answer);
            m.put("true_answer", it.q.answer);
            m.put("cid", it.course.id);
            m.put("vid", it.video.vid);
            m.put("rights", String.valueOf(rights));
            m.put("wrongs", String.valueOf(wrongs));
            m.put("time", format.format(new Date(a.time * 1000)));
            matches.add(m);
        }
        int page = Math.max(1, intParam(req, "page", 1));
        int size = intParam(req, "page_size", 10);
        int from = Math.min(matches.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", matches.size());
        data.put("questions", new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + size))));
        return data;
    }

    //GET questions?qid：一道题
    private Object question(LocalServer.Request req) throws LocalServer.ApiError {
        s.requireUser(req);
        Item it = items.get(intParam(req, "qid", 0));
        if (it == null) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "题目不存在");
        }
        return question(it.q, true);
    }

    //GET analyze/device_question/distribution：时间段（week/month/year）内的做题量、正确数、击败比例和各模块分布
    private Object distribution(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        long since = LocalDate.now().minusDays(days(req.param("pattern")) - 1)
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<User.Answer> mine = answersSince(u, since);
        int right = 0;
        for (User.Answer a : mine) {
            right += a.right ? 1 : 0;
        }
        int others = 0;
        int beaten = 0;
        for (User other : s.users) {
            if (other != u) {
                others++;
                beaten += answersSince(other, since).size() < mine.size() ? 1 : 0;
            }
        }
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("count", mine.size());
        amount.put("right", right);
        amount.put("beat", others == 0 ? 0.0 : Math.round(beaten * 1000.0 / others) / 10.0);
        Map<String, Object> modules = new LinkedHashMap<>();
        for (Catalog.Module module : s.catalog.modules) {
            int count = 0;
            int rights = 0;
            int seconds = 0;
            for (User.Answer a : mine) {
                if (items.get(a.qid).course.module == module.id) {
                    count++;
                    rights += a.right ? 1 : 0;
                    seconds += a.timelen;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", module.name);
            m.put("percent", String.format(Locale.ENGLISH, "%.2f", mine.isEmpty() ? 0f : count * 100f / mine.size()));
            m.put("count", count);
            m.put("right_percent", String.valueOf(count == 0 ? 0 : rights * 100 / count));
            //小时
            m.put("timelen", String.format(Locale.ENGLISH, "%.2f", seconds / 3600f));
            modules.put(String.valueOf(module.id), m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", amount);
        data.put("modules", modules);
        return data;
    }

    //GET analyze/device_question/times：近 7 天每天的做题量，最早的在前，一天一根柱
    private Object times(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Object> chart = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            long start = today.minusDays(i).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            long end = today.minusDays(i - 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int total = 0;
            for (User.Answer a : u.answers) {
                total += a.time >= start && a.time < end ? 1 : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(total));
            chart.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chart", chart);
        return data;
    }

    //GET question/lottery：转盘（按这套练习的正确率）和最近的中奖名单
    private Object lottery(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Exercise set = exercise(req.param("video_id"));
        List<Object> lotlist = new ArrayList<>();
        for (int i = draws.size() - 1; i >= 0; i--) {
            Draw d = draws.get(i);
            if (d.prize.credits > 0) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nick", d.user.nick);
                m.put("name", d.prize.name);
                lotlist.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("groups", groups(rate(u, set)));
        data.put("lotlist", lotlist);
        return data;
    }

    //GET question/getlottery：用掉一次抽奖机会，从转盘的奖品中抽一个，奖品积分记给用户
    private Object getLottery(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String setId = req.param("video_id");
        Exercise set = exercise(setId);
        if (chances(u, setId, set) <= 0) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "没有抽奖机会了");
        }
        int groups = groups(rate(u, set));
        Prize prize = null;
        for (Pool pool : seed.pools) {
            if (pool.groups == groups) {
                prize = pool.prizes.get(random.nextInt(pool.prizes.size()));
            }
        }
        draws.add(new Draw(u, setId, prize));
        u.credits += prize.credits;
        Map<String, Object> lots = new LinkedHashMap<>();
        lots.put("id", prize.id);
        lots.put("name", prize.name);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("lots", lots);
        return data;
    }

    // ---------------------------------------------------------------- 测试用

    /** 像交卷一样给用户记一次作答，作答时间为 daysAgo 天前（用来准备做题记录） */
    public void answered(String phone, int qid, String answer, int daysAgo) {
        synchronized (s) {
            record(s.findUser(phone), items.get(qid), answer, 30, System.currentTimeMillis() / 1000 - daysAgo * 86400L);
        }
    }

    // ---------------------------------------------------------------- 计算

    //判分并记入答题记录；第一次作答且答对时给积分
    private User.Answer record(User u, Item it, String answer, int timelen, long time) {
        User.Answer a = new User.Answer();
        a.qid = it.q.id;
        a.vid = it.video.vid;
        a.answer = answer;
        a.right = it.q.answer.equalsIgnoreCase(answer);
        a.time = time;
        a.timelen = timelen;
        a.credits = !firstAnswers(u).containsKey(it.q.id) && a.right ? CREDITS : 0;
        u.answers.add(a);
        u.credits += a.credits;
        return a;
    }

    //一套练习：视频 id 为该视频的题，课程 id 为整个课程的题
    private Exercise exercise(String id) throws LocalServer.ApiError {
        Exercise set = new Exercise();
        for (Item it : items.values()) {
            if (it.video.vid.equals(id) || it.course.id.equals(id)) {
                set.course = it.course;
                set.title = it.video.vid.equals(id) ? it.video.title : it.course.title;
                set.items.add(it);
            }
        }
        if (set.items.isEmpty()) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "本节暂无练习");
        }
        return set;
    }

    private static void requireBought(User u, Catalog.Course c) throws LocalServer.ApiError {
        if (!u.courses.contains(c.id)) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "您尚未购买此课程，暂不能做题");
        }
    }

    //每题第一次作答（判分以它为准）
    private static Map<Integer, User.Answer> firstAnswers(User u) {
        Map<Integer, User.Answer> first = new LinkedHashMap<>();
        for (User.Answer a : u.answers) {
            first.putIfAbsent(a.qid, a);
        }
        return first;
    }

    private static int answered(User u, Exercise set) {
        Map<Integer, User.Answer> first = firstAnswers(u);
        int n = 0;
        for (Item it : set.items) {
            n += first.containsKey(it.q.id) ? 1 : 0;
        }
        return n;
    }

    private static int rights(User u, Exercise set) {
        Map<Integer, User.Answer> first = firstAnswers(u);
        int n = 0;
        for (Item it : set.items) {
            User.Answer a = first.get(it.q.id);
            n += a != null && a.right ? 1 : 0;
        }
        return n;
    }

    private static int credits(User u, Exercise set) {
        Map<Integer, User.Answer> first = firstAnswers(u);
        int n = 0;
        for (Item it : set.items) {
            User.Answer a = first.get(it.q.id);
            n += a == null ? 0 : a.credits;
        }
        return n;
    }

    //正确率（%），没做过为 0
    private static int rate(User u, Exercise set) {
        int answered = answered(u, set);
        return answered == 0 ? 0 : rights(u, set) * 100 / answered;
    }

    //击败的其他用户比例（%）：这套练习答对题数比自己少的
    private int defeat(User u, Exercise set) {
        int others = 0;
        int beaten = 0;
        for (User other : s.users) {
            if (other != u) {
                others++;
                beaten += rights(other, set) < rights(u, set) ? 1 : 0;
            }
        }
        return others == 0 ? 0 : beaten * 100 / others;
    }

    //剩余抽奖机会：做完且正确率达标得一次，减去已抽的
    private int chances(User u, String setId, Exercise set) {
        int earned = answered(u, set) == set.items.size() && rate(u, set) >= LOTTERY_RATE ? 1 : 0;
        for (Draw d : draws) {
            earned -= d.user == u && d.set.equals(setId) ? 1 : 0;
        }
        return earned;
    }

    //转盘：全对 3，80% 以上 2，其余 1
    private static int groups(int rate) {
        return rate == 100 ? 3 : rate >= 80 ? 2 : 1;
    }

    //题目：{id, question, options{A..D}, description, hard[, answer]}
    private static Map<String, Object> question(Catalog.Question q, boolean withAnswer) {
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("A", q.A);
        options.put("B", q.B);
        options.put("C", q.C);
        options.put("D", q.D);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", q.id);
        m.put("question", q.question);
        m.put("options", options);
        m.put("description", q.description);
        m.put("hard", q.hard);
        if (withAnswer) {
            m.put("answer", q.answer);
        }
        return m;
    }

    private static List<User.Answer> answersSince(User u, long since) {
        List<User.Answer> list = new ArrayList<>();
        for (User.Answer a : u.answers) {
            if (a.time >= since) {
                list.add(a);
            }
        }
        return list;
    }

    //统计时间段的天数：week 7，month 30，year 365
    private static int days(String pattern) {
        return "year".equals(pattern) ? 365 : "month".equals(pattern) ? 30 : 7;
    }

    //看题的时间筛选："" 全部，"N day" / "N month" 最近 N 天 / N 个月（30 天）
    private static long since(String pattern) {
        if (pattern == null || pattern.trim().isEmpty()) {
            return Long.MIN_VALUE;
        }
        String[] parts = pattern.trim().split(" ");
        int days = Integer.parseInt(parts[0]) * (parts[1].startsWith("month") ? 30 : 1);
        return System.currentTimeMillis() / 1000 - days * 86400L;
    }

    /** 题目及其所在课程、视频 */
    private static class Item {
        final Catalog.Course course;
        final Catalog.Video video;
        final Catalog.Question q;

        Item(Catalog.Course course, Catalog.Video video, Catalog.Question q) {
            this.course = course;
            this.video = video;
            this.q = q;
        }
    }

    /** 一套练习 */
    private static class Exercise {
        String title;
        Catalog.Course course;
        final List<Item> items = new ArrayList<>();
    }

    /** 一次抽奖 */
    private static class Draw {
        final User user;
        final String set;
        final Prize prize;

        Draw(User user, String set, Prize prize) {
            this.user = user;
            this.set = set;
            this.prize = prize;
        }
    }

    /** exercise.json 的结构：各转盘（groups）的奖品 */
    static class Seed {
        List<Pool> pools = new ArrayList<>();
    }

    static class Pool {
        int groups;
        List<Prize> prizes = new ArrayList<>();
    }

    static class Prize {
        int id;
        String name;
        int credits;
    }
}
