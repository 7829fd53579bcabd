package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.LocalServer.intParam;

/**
 * 本地后端的接口组：视频详情、观看记录、点赞、评分、评论、点播视频、观看统计。
 * 观看记录在 User.plays 上（位置 0 表示看完）；点赞、评分和评论是所有用户共有的，存在这里。
 * 只有买了课程的用户能评论、点赞和评分；没买的课程只给试看视频。
 */
public class VideoApi {

    //观看历史每页条数
    static final int HISTORY_PAGE_SIZE = 10;
    //用户等级：积分门槛和名称
    private static final int[] LEVEL_CREDITS = {0, 100, 500, 2000, 5000};
    private static final String[] LEVEL_NAMES = {"书童", "秀才", "举人", "进士", "状元"};

    private final LocalServer s;
    //视频 id -> 点赞的用户 id
    private final Map<String, Set<Integer>> likes = new LinkedHashMap<>();
    //课程 id -> (用户 id -> 星级)
    private final Map<String, Map<Integer, Integer>> stars = new LinkedHashMap<>();
    //评论，按发表先后
    private final List<Comment> comments = new ArrayList<>();
    //评论和回复共用的编号
    private int lastId;

    VideoApi(LocalServer s) {
        this.s = s;
        s.route("GET", "chapter/video", this::courseDetail);
        s.route("POST", "chapter/player_end", this::playEnd);
        s.route("POST", "video/like", this::likeVideo);
        s.route("GET", "video/info", this::videoInfo);
        s.route("GET", "chapter/star", this::star);
        s.route("GET", "video/get_comment", this::getComments);
        s.route("GET", "video/get_reply", this::getReplies);
        s.route("POST", "video/add_comment", this::addComment);
        s.route("POST", "video/add_comment_reply", this::addCommentReply);
        s.route("POST", "video/add_reply", this::addReply);
        s.route("GET", "video/comment_like", this::likeComment);
        s.route("GET", "myChapter/subjects_video_history", this::history);
        s.route("GET", "video/order", this::ondemandVideos);
        s.route("GET", "analyze/device_video/distribution", this::distribution);
        s.route("GET", "analyze/device_video/times", this::times);
    }

    // ---------------------------------------------------------------- 接口

    //GET chapter/video?cid[&vid]：课程详情、视频列表和该用户的购买、学习进度
    private Object courseDetail(LocalServer.Request req) throws LocalServer.ApiError {
        User u = optionalUser(req);
        Catalog.Course c = course(req.param("cid"));
        boolean bought = bought(u, c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", c.title);
        data.put("desc", c.desc);
        data.put("pic_url", c.pic_url);
        data.put("author", c.author);
        data.put("buyer_num", String.valueOf(c.buyers));
        data.put("star", averageStar(c.id));
        Integer userStar = u == null ? null : starsOf(c.id).get(u.id);
        data.put("user_star", userStar == null ? 0 : userStar);
        data.put("is_buy", bought ? 1 : 0);
        data.put("in_cart", u != null && u.cartCourses.contains(c.id) ? 1 : 0);
        data.put("price", c.price);
        data.put("yprice", String.valueOf(c.yprice));
        data.put("total_video_num", String.valueOf(c.videos.size()));
        data.put("video_num", String.valueOf(c.videos.size()));
        int questions = 0;
        int completeVideos = 0;
        int completeQuestions = 0;
        Map<String, Object> tryVideo = null;
        List<Object> videos = new ArrayList<>();
        Map<Integer, User.Answer> answers = firstAnswers(u);
        for (Catalog.Video v : c.videos) {
            int answered = 0;
            int rights = 0;
            int credits = 0;
            for (Catalog.Question q : v.questions) {
                User.Answer a = answers.get(q.id);
                if (a != null) {
                    answered++;
                    rights += a.right ? 1 : 0;
                    credits += a.credits;
                }
            }
            boolean complete = finished(u, v.vid);
            questions += v.questions.size();
            completeQuestions += answered;
            completeVideos += complete ? 1 : 0;
            if (tryVideo == null && "1".equals(v.isfree)) {
                tryVideo = new LinkedHashMap<>();
                tryVideo.put("pl_id", v.pl_id);
            }
            User.Play last = lastPlay(u, v.vid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vid", v.vid);
            m.put("pl_id", v.pl_id);
            m.put("title", v.title);
            m.put("img", v.img);
            m.put("desc", v.desc);
            m.put("isfree", v.isfree);
            m.put("is_complete", complete ? "1" : "0");
            m.put("last_position", String.valueOf(last == null ? 0 : last.position));
            m.put("rate_rate", String.valueOf(answered == 0 ? 0 : rights * 100 / answered));
            m.put("question_num", String.valueOf(v.questions.size()));
            m.put("complete_question", answered);
            m.put("user_credits", String.valueOf(credits));
            m.put("total_cridits", String.valueOf(ExerciseApi.CREDITS * v.questions.size()));
            m.put("like", String.valueOf(likesOf(v.vid).size()));
            m.put("liked", u != null && likesOf(v.vid).contains(u.id) ? 1 : 0);
            m.put("dateline", "");
            videos.add(m);
        }
        data.put("question_num", String.valueOf(questions));
        data.put("complete_video", completeVideos);
        data.put("complete_question", completeQuestions);
        data.put("last_study", lastStudy(u, c));
        data.put("try_video", tryVideo);
        Map<String, Object> exercise = null;
        if (questions > 0) {
            //综合练习：以课程 id 作为练习的视频 id（见 ExerciseApi）
            exercise = new LinkedHashMap<>();
            exercise.put("id", c.id);
            exercise.put("q_num", String.valueOf(questions));
            exercise.put("do", String.valueOf(completeQuestions));
        }
        data.put("exercise", exercise);
        data.put("videos", videos);
        return data;
    }

    //POST chapter/player_end：记一次观看（position 播到的秒数，play_length 看了多久）；没播放过（位置 0）不记
    private Object playEnd(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Object[] found = video(req.param("video_id"));
        Catalog.Video v = (Catalog.Video) found[1];
        int position = intParam(req, "position", 0);
        if (position > 0) {
            User.Play p = new User.Play();
            p.vid = v.vid;
            p.cid = ((Catalog.Course) found[0]).id;
            p.position = position >= v.duration ? 0 : position;
            p.time = System.currentTimeMillis() / 1000;
            p.length = Math.max(0, intParam(req, "play_length", 0));
            u.plays.add(p);
        }
        return null;
    }

    //POST video/like：给视频点赞，每人一次
    private Object likeVideo(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Object[] found = video(req.param("video_id"));
        requireBought(u, (Catalog.Course) found[0], "点赞");
        if (!likesOf(((Catalog.Video) found[1]).vid).add(u.id)) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "您已经为本视频点过赞了");
        }
        req.msg = "点赞成功";
        return null;
    }

    //GET video/info?vid：单个视频的信息；免费的、买了课程的或买了点播（未到期）的才给播放 id
    private Object videoInfo(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Object[] found = video(req.param("vid"));
        Catalog.Course c = (Catalog.Course) found[0];
        Catalog.Video v = (Catalog.Video) found[1];
        Long expire = u.videos.get(v.vid);
        boolean ondemand = expire != null && expire > System.currentTimeMillis() / 1000;
        if (!"1".equals(v.isfree) && !bought(u, c) && !ondemand) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "您尚未购买该视频");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", v.vid);
        data.put("sid", c.subject);
        data.put("mid", String.valueOf(c.module));
        data.put("cid", c.id);
        data.put("title", v.title);
        data.put("timelen", String.valueOf(v.duration));
        data.put("description", v.desc);
        data.put("pic_url", v.img);
        data.put("q_num", String.valueOf(v.questions.size()));
        data.put("pl_id", v.pl_id);
        data.put("isfree", v.isfree);
        data.put("like", String.valueOf(likesOf(v.vid).size()));
        return data;
    }

    //GET chapter/star?cid&star：给买过的课程评星（再评时改为新的星级）
    private Object star(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Catalog.Course c = course(req.param("cid"));
        requireBought(u, c, "评价");
        starsOf(c.id).put(u.id, intParam(req, "star", 0));
        req.msg = "评价成功";
        return null;
    }

    //GET video/get_comment?vid&ishot&page&page_size：ishot=1 为有赞的评论（赞多的在前），否则全部（新的在前）；本页没有时 data 为 null
    private Object getComments(LocalServer.Request req) throws LocalServer.ApiError {
        User u = optionalUser(req);
        String vid = ((Catalog.Video) video(req.param("vid"))[1]).vid;
        boolean hot = intParam(req, "ishot", 0) == 1;
        List<Comment> all = new ArrayList<>();
        List<Comment> shown = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.vid.equals(vid)) {
                all.add(c);
                if (!hot || !c.likes.isEmpty()) {
                    shown.add(c);
                }
            }
        }
        if (hot) {
            shown.sort((a, b) -> b.likes.size() - a.likes.size());
        }
        List<Object> data = new ArrayList<>();
        for (Comment c : page(shown, req)) {
            Map<String, Object> m = comment(c, u);
            List<Object> replys = new ArrayList<>();
            for (Reply r : c.replies.subList(0, Math.min(2, c.replies.size()))) {
                replys.add(reply(r, u));
            }
            m.put("isdel", "0");
            m.put("replys", replys);
            data.add(m);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("total", all.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("page", pageInfo);
        answer.put("data", data.isEmpty() ? null : data);
        return answer;
    }

    //GET video/get_reply?id&page&page_size：一条评论和它的回复（早的在前）
    private Object getReplies(LocalServer.Request req) throws LocalServer.ApiError {
        User u = optionalUser(req);
        Comment c = comment(intParam(req, "id", 0));
        List<Object> data = new ArrayList<>();
        for (Reply r : page(c.replies, req)) {
            data.add(reply(r, u));
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("total", c.replies.size());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("page", pageInfo);
        answer.put("comment", comment(c, u));
        answer.put("data", data);
        return answer;
    }

    //POST video/add_comment：发表评论
    private Object addComment(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Object[] found = video(req.param("vid"));
        requireBought(u, (Catalog.Course) found[0], "评论");
        Comment c = new Comment();
        c.id = ++lastId;
        c.vid = ((Catalog.Video) found[1]).vid;
        c.uid = u.id;
        c.content = req.param("content");
        c.time = System.currentTimeMillis() / 1000;
        comments.add(c);
        req.msg = "评论成功";
        return null;
    }

    //POST video/add_comment_reply：回复评论，回答新的回复
    private Object addCommentReply(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Comment c = comment(intParam(req, "id", 0));
        return addReply(u, c, null, req);
    }

    //POST video/add_reply：回复某条回复（to_info 为被回复者），回答新的回复
    private Object addReply(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        int id = intParam(req, "id", 0);
        for (Comment c : comments) {
            for (Reply r : c.replies) {
                if (r.id == id) {
                    return addReply(u, c, r, req);
                }
            }
        }
        throw new LocalServer.ApiError(LocalServer.ERROR, "回复不存在");
    }

    //GET video/comment_like?id&isreply：给评论（isreply=0）或回复（1）点赞，每人一次
    private Object likeComment(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        int id = intParam(req, "id", 0);
        boolean isReply = intParam(req, "isreply", 0) == 1;
        for (Comment c : comments) {
            Set<Integer> target = null;
            if (!isReply && c.id == id) {
                target = c.likes;
            }
            for (Reply r : c.replies) {
                if (isReply && r.id == id) {
                    target = r.likes;
                }
            }
            if (target != null) {
                requireBought(u, (Catalog.Course) video(c.vid)[0], "点赞");
                if (!target.add(u.id)) {
                    throw new LocalServer.ApiError(LocalServer.ERROR, "您已经点赞此评论");
                }
                req.msg = "点赞成功";
                return null;
            }
        }
        throw new LocalServer.ApiError(LocalServer.ERROR, "评论不存在");
    }

    //GET myChapter/subjects_video_history?page：看过的视频（每个视频取最近一次，最近的在前），每页 HISTORY_PAGE_SIZE 条
    private Object history(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Map<String, User.Play> latest = new LinkedHashMap<>();
        for (int i = u.plays.size() - 1; i >= 0; i--) {
            latest.putIfAbsent(u.plays.get(i).vid, u.plays.get(i));
        }
        int page = Math.max(1, intParam(req, "page", 1));
        List<User.Play> plays = new ArrayList<>(latest.values());
        int from = Math.min(plays.size(), (page - 1) * HISTORY_PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (User.Play p : plays.subList(from, Math.min(plays.size(), from + HISTORY_PAGE_SIZE))) {
            Object[] found = video(p.vid);
            Catalog.Video v = (Catalog.Video) found[1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.vid);
            m.put("cid", p.cid);
            m.put("title", v.title);
            m.put("chapter_title", ((Catalog.Course) found[0]).title);
            m.put("img", v.img);
            m.put("create_time", format.format(new Date(p.time * 1000)));
            list.add(m);
        }
        return list;
    }

    //GET video/order：买过的点播视频 [{vid, title, img, expire_time}]
    private Object ondemandVideos(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : u.videos.entrySet()) {
            Catalog.Video v = (Catalog.Video) video(e.getKey())[1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vid", v.vid);
            m.put("title", v.title);
            m.put("img", v.img);
            m.put("expire_time", e.getValue());
            list.add(m);
        }
        return list;
    }

    //GET analyze/device_video/distribution?pattern：时间段（week/month/year）内的观看时长、看完的视频数、击败比例和各模块分布
    private Object distribution(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        long since = LocalDate.now().minusDays(days(req.param("pattern")) - 1)
                .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int seconds = seconds(u, since);
        int complete = 0;
        int bought = 0;
        Map<String, Object> modules = new LinkedHashMap<>();
        for (Catalog.Module module : s.catalog.modules) {
            int buy = 0;
            int videos = 0;
            int looked = 0;
            int moduleSeconds = 0;
            for (Catalog.Course c : s.catalog.courses) {
                if (c.module != module.id) {
                    continue;
                }
                if (u.courses.contains(c.id)) {
                    buy++;
                    videos += c.videos.size();
                }
                for (Catalog.Video v : c.videos) {
                    boolean seen = false;
                    boolean finished = false;
                    for (User.Play p : u.plays) {
                        if (p.vid.equals(v.vid) && p.time >= since) {
                            moduleSeconds += p.length;
                            seen = true;
                            finished |= p.position == 0;
                        }
                    }
                    looked += seen ? 1 : 0;
                    complete += finished ? 1 : 0;
                }
            }
            bought += videos;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(module.id));
            m.put("name", module.name);
            m.put("buy", buy);
            m.put("videos", videos);
            m.put("looked", looked);
            //小时
            m.put("times", moduleSeconds / 3600f);
            //占这段时间观看时长的百分比
            m.put("percent", String.format(Locale.ENGLISH, "%.2f", seconds == 0 ? 0f : moduleSeconds * 100f / seconds));
            modules.put(String.valueOf(module.id), m);
        }
        int others = 0;
        int beaten = 0;
        for (User other : s.users) {
            if (other != u) {
                others++;
                beaten += seconds(other, since) < seconds ? 1 : 0;
            }
        }
        Map<String, Object> amount = new LinkedHashMap<>();
        //分钟
        amount.put("total", String.valueOf(seconds / 60));
        amount.put("beat", others == 0 ? 0.0 : Math.round(beaten * 1000.0 / others) / 10.0);
        amount.put("complete", complete);
        amount.put("un", Math.max(0, bought - complete));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", amount);
        data.put("modules", modules);
        return data;
    }

    //GET analyze/device_video/times：近 7 天每天的观看分钟数，最早的在前，一天一根柱
    private Object times(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Object> chart = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (int i = 6; i >= 0; i--) {
            long start = today.minusDays(i).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            long end = today.minusDays(i - 1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            int total = 0;
            for (User.Play p : u.plays) {
                total += p.time >= start && p.time < end ? p.length : 0;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.format(Locale.ENGLISH, "%.1f", total / 60f));
            chart.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("chart", chart);
        return data;
    }

    // ---------------------------------------------------------------- 计算

    //带了 token 时是该用户（无效时 40003），没带时为 null
    private User optionalUser(LocalServer.Request req) throws LocalServer.ApiError {
        String token = req.param("token");
        return token == null || token.isEmpty() ? null : s.requireUser(req);
    }

    private Catalog.Course course(String cid) throws LocalServer.ApiError {
        Catalog.Course c = cid == null ? null : s.catalog.course(cid);
        if (c == null) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "课程不存在");
        }
        return c;
    }

    //[0] 课程，[1] 视频
    private Object[] video(String vid) throws LocalServer.ApiError {
        Object[] found = vid == null ? null : s.catalog.video(vid);
        if (found == null) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "视频不存在");
        }
        return found;
    }

    private Comment comment(int id) throws LocalServer.ApiError {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new LocalServer.ApiError(LocalServer.ERROR, "评论不存在");
    }

    private static boolean bought(User u, Catalog.Course c) {
        return u != null && u.courses.contains(c.id);
    }

    private static void requireBought(User u, Catalog.Course c, String what) throws LocalServer.ApiError {
        if (!bought(u, c)) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "您尚未购买此课程，不能" + what);
        }
    }

    private Set<Integer> likesOf(String vid) {
        return likes.computeIfAbsent(vid, k -> new LinkedHashSet<>());
    }

    private Map<Integer, Integer> starsOf(String cid) {
        return stars.computeIfAbsent(cid, k -> new LinkedHashMap<>());
    }

    //平均星级，一位小数；没人评过为 "0.0"
    private String averageStar(String cid) {
        Map<Integer, Integer> all = starsOf(cid);
        double sum = 0;
        for (int star : all.values()) {
            sum += star;
        }
        return String.format(Locale.ENGLISH, "%.1f", all.isEmpty() ? 0 : sum / all.size());
    }

    //每题第一次作答（ExerciseApi 以它判分）
    private static Map<Integer, User.Answer> firstAnswers(User u) {
        Map<Integer, User.Answer> first = new LinkedHashMap<>();
        if (u != null) {
            for (User.Answer a : u.answers) {
                first.putIfAbsent(a.qid, a);
            }
        }
        return first;
    }

    private static User.Play lastPlay(User u, String vid) {
        if (u != null) {
            for (int i = u.plays.size() - 1; i >= 0; i--) {
                if (u.plays.get(i).vid.equals(vid)) {
                    return u.plays.get(i);
                }
            }
        }
        return null;
    }

    private static boolean finished(User u, String vid) {
        if (u != null) {
            for (User.Play p : u.plays) {
                if (p.vid.equals(vid) && p.position == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    //最近看的视频在课程里的序号，没看过为 0
    private static int lastStudy(User u, Catalog.Course c) {
        if (u != null) {
            for (int i = u.plays.size() - 1; i >= 0; i--) {
                for (int j = 0; j < c.videos.size(); j++) {
                    if (c.videos.get(j).vid.equals(u.plays.get(i).vid)) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    //since 以来的观看秒数
    private static int seconds(User u, long since) {
        int total = 0;
        for (User.Play p : u.plays) {
            total += p.time >= since ? p.length : 0;
        }
        return total;
    }

    //统计时间段的天数：week 7，month 30，year 365
    private static int days(String pattern) {
        return "year".equals(pattern) ? 365 : "month".equals(pattern) ? 30 : 7;
    }

    private static <T> List<T> page(List<T> all, LocalServer.Request req) {
        int page = Math.max(1, intParam(req, "page", 1));
        int size = intParam(req, "page_size", 20);
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private Object addReply(User u, Comment c, Reply to, LocalServer.Request req) throws LocalServer.ApiError {
        requireBought(u, (Catalog.Course) video(c.vid)[0], "评论");
        Reply r = new Reply();
        r.id = ++lastId;
        r.uid = u.id;
        r.content = req.param("content");
        r.time = System.currentTimeMillis() / 1000;
        r.toUid = to == null ? null : to.uid;
        c.replies.add(r);
        req.msg = "回复成功";
        return reply(r, u);
    }

    //评论的公共字段（应用的 VideoCommentBeanNew.DataBean / DiscussReplyBean.CommentBean）
    private Map<String, Object> comment(Comment c, User viewer) {
        Map<String, Object> m = author(c.id, c.uid, c.content, c.time, c.likes, viewer);
        m.put("reply", String.valueOf(c.replies.size()));
        return m;
    }

    //回复（DiscussReplyBean.DataBean）
    private Map<String, Object> reply(Reply r, User viewer) {
        Map<String, Object> m = author(r.id, r.uid, r.content, r.time, r.likes, viewer);
        m.put("isdel", "0");
        Map<String, Object> toInfo = null;
        if (r.toUid != null) {
            toInfo = new LinkedHashMap<>();
            toInfo.put("nick", userById(r.toUid).nick);
        }
        m.put("to_info", toInfo);
        return m;
    }

    private Map<String, Object> author(int id, int uid, String content, long time, Set<Integer> likes, User viewer) {
        User author = userById(uid);
        int level = 0;
        for (int i = 0; i < LEVEL_CREDITS.length; i++) {
            if (author.credits >= LEVEL_CREDITS[i]) {
                level = i;
            }
        }
        Map<String, Object> levelInfo = new LinkedHashMap<>();
        levelInfo.put("id", String.valueOf(level + 1));
        levelInfo.put("name", LEVEL_NAMES[level]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(id));
        m.put("nick", author.nick);
        m.put("avatar", author.avatar);
        m.put("level", levelInfo);
        m.put("create_time", String.valueOf(time));
        m.put("content", content);
        m.put("like", String.valueOf(likes.size()));
        m.put("is_like", viewer != null && likes.contains(viewer.id) ? "1" : "0");
        return m;
    }

    private User userById(int id) {
        for (User u : s.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** 一条评论 */
    private static class Comment {
        int id;
        String vid;
        int uid;
        String content;
        long time;
        final Set<Integer> likes = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    /** 一条回复；toUid 为被回复的回复者，直接回复评论时为 null */
    private static class Reply {
        int id;
        int uid;
        String content;
        long time;
        Integer toUid;
        final Set<Integer> likes = new LinkedHashSet<>();
    }
}
