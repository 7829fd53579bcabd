package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地后端的接口组：消息、广告、反馈、图片上传、分享。
 * 消息、广告、反馈、分享设置和邀请记录由 stubs/server/message.json 播种。
 */
public class MessageApi {

    //上传图片的访问路径前缀（LocalServer 把它交给 serveFile）
    static final String UPLOADS = "uploads/";
    //消息中心所列系统通知的学科（应用的 MessageActivity.SID）
    static final int APP_SID = 1;
    //消息列表每页条数
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final LocalServer s;
    private final Seed seed;
    private int lastMessageId;
    //已上传的图片：文件名 -> 内容
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    //分享记录，按到达顺序
    private final List<Share> shares = new ArrayList<>();

    MessageApi(LocalServer s) {
        this.s = s;
        seed = s.readSeed("message.json", Seed.class);
        for (Message m : seed.messages) {
            m.id = String.valueOf(++lastMessageId);
        }
        s.route("GET", "message/index_app", this::index);
        s.route("GET", "message/get_superman_remind_by_subject", this::reminds);
        s.route("GET", "message/get_order_messages", this::orderMessages);
        s.route("POST", "message/set_readed", this::setReaded);
        s.route("POST", "message/delete", this::delete);
        s.route("GET", "message/get_ads", this::ads);
        s.route("POST", "feedback", this::feedback);
        s.route("GET", "feedback/my", this::myFeedback);
        s.route("POST", "mobile/setting/image_upload", this::imageUpload);
        s.route("GET", "mobile/index/app_share", this::appShare);
        s.route("POST", "mobile/index/share_log", this::shareLog);
    }

    // ---------------------------------------------------------------- 其他组和测试用

    /** 用户的未读消息数：订单消息和消息中心所列学科（MessageActivity.SID）的系统通知 */
    public int unread(User u) {
        int count = 0;
        for (Message m : messages(u)) {
            if ("0".equals(m.status) && ("order".equals(m.type) || m.sid == APP_SID)) {
                count++;
            }
        }
        return count;
    }

    /** 用户的全部消息（订单消息和系统通知），新的在前 */
    public List<Message> messages(User u) {
        List<Message> list = new ArrayList<>();
        synchronized (s) {
            for (Message m : seed.messages) {
                if (m.uid == u.id) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    /** 用户提交的反馈，新的在前 */
    public List<Feedback> feedback(User u) {
        List<Feedback> list = new ArrayList<>();
        synchronized (s) {
            for (Feedback f : seed.feedback) {
                if (f.uid == u.id) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** 上传的图片内容，按地址取；没有时为 null */
    public byte[] uploaded(String url) {
        synchronized (s) {
            return files.get(url.substring(url.lastIndexOf('/') + 1));
        }
    }

    /** 收到的分享记录，按到达顺序 */
    public List<Share> shares() {
        synchronized (s) {
            return new ArrayList<>(shares);
        }
    }

    // ---------------------------------------------------------------- 接口

    //GET message/index_app?sid：{ads 进行中的活动, order_message 未读的订单消息}
    private Object index(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Message> unreadOrders = new ArrayList<>();
        for (Message m : messages(u)) {
            if ("order".equals(m.type) && "0".equals(m.status)) {
                unreadOrders.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ads", currentAds());
        data.put("order_message", unreadOrders);
        return data;
    }

    //GET message/get_superman_remind_by_subject?sid&page：该学科的系统通知，分页
    private Object reminds(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Message> list = new ArrayList<>();
        for (Message m : messages(u)) {
            if ("remind".equals(m.type) && String.valueOf(m.sid).equals(req.param("sid"))) {
                list.add(m);
            }
        }
        return page(list, req.param("page"), PAGE_SIZE);
    }

    //GET message/get_order_messages?page：订单消息，分页
    private Object orderMessages(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Message> list = new ArrayList<>();
        for (Message m : messages(u)) {
            if ("order".equals(m.type)) {
                list.add(m);
            }
        }
        return page(list, req.param("page"), PAGE_SIZE);
    }

    //POST message/set_readed：id 可为逗号分隔的多个，都标为已读
    private Object setReaded(LocalServer.Request req) throws LocalServer.ApiError {
        for (Message m : ownMessages(req)) {
            m.status = "1";
        }
        return null;
    }

    //POST message/delete：id 可为逗号分隔的多个，都删除
    private Object delete(LocalServer.Request req) throws LocalServer.ApiError {
        seed.messages.removeAll(ownMessages(req));
        req.msg = "删除成功";
        return null;
    }

    //参数 id 列出的本人消息；有一条不是本人的（或不存在）就整个拒绝
    private List<Message> ownMessages(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Message> mine = messages(u);
        List<Message> chosen = new ArrayList<>();
        String ids = req.param("id");
        for (String id : (ids == null ? "" : ids).split(",")) {
            Message found = null;
            for (Message m : mine) {
                if (m.id.equals(id.trim())) {
                    found = m;
                }
            }
            if (found == null) {
                throw new LocalServer.ApiError(LocalServer.ERROR, "消息不存在");
            }
            chosen.add(found);
        }
        return chosen;
    }

    //GET message/get_ads：进行中的活动；没有时 data 为 null（应用据此显示“暂无活动公告”）
    private Object ads(LocalServer.Request req) {
        List<Ad> ads = currentAds();
        return ads.isEmpty() ? null : ads;
    }

    //结束时间未到的活动
    private List<Ad> currentAds() {
        String now = LocalDateTime.now().format(TIME);
        List<Ad> list = new ArrayList<>();
        for (Ad ad : seed.ads) {
            if (ad.end_time.compareTo(now) >= 0) {
                list.add(ad);
            }
        }
        return list;
    }

    //POST feedback：意见反馈（content, submit_type, images 逗号分隔的图片地址）
    //或题目纠错（object_id 题目 id, type 错误类型, submit_type, content）
    private Object feedback(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "请输入您的问题描述");
        }
        Feedback f = new Feedback();
        f.uid = u.id;
        f.content = content;
        f.create_time = LocalDateTime.now().format(TIME);
        f.reply = "";
        String images = req.param("images");
        if (images != null && !images.isEmpty()) {
            f.images.addAll(Arrays.asList(images.split(",")));
        }
        f.submit_type = req.param("submit_type");
        f.question_id = req.param("object_id") == null ? "" : req.param("object_id");
        f.type = req.param("type");
        seed.feedback.add(0, f);
        req.msg = "提交成功";
        return null;
    }

    //GET feedback/my?page&page_size：{count 反馈总数, suggest 本页反馈}
    private Object myFeedback(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Feedback> list = feedback(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", list.size());
        String size = req.param("page_size");
        data.put("suggest", page(list, req.param("page"), size == null || size.isEmpty() ? PAGE_SIZE : Integer.parseInt(size)));
        return data;
    }

    //POST mobile/setting/image_upload（multipart：type, file）：保存图片，回 {image 图片地址}
    private Object imageUpload(LocalServer.Request req) throws LocalServer.ApiError {
        s.requireUser(req);
        byte[] image = filePart(req);
        if (image == null || image.length == 0) {
            throw new LocalServer.ApiError(LocalServer.ERROR, "请选择要上传的图片");
        }
        String name = LocalServer.newId() + ".jpg";
        files.put(name, image);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("image", s.url() + UPLOADS + name);
        return data;
    }

    //multipart 请求体里名为 file 的部分的内容
    private static byte[] filePart(LocalServer.Request req) {
        if (req.type == null || !req.type.startsWith("multipart/form-data") || !req.type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + req.type.substring(req.type.indexOf("boundary=") + 9).replace("\"", "");
        //ISO-8859-1 一字节对一字符，按字符切分后原样还原字节
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(end + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    //GET uploads/<文件名>：上传的图片
    void serveFile(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(("/" + UPLOADS).length());
        byte[] image;
        synchronized (s) {
            image = files.get(name);
        }
        LocalServer.sendFile(ex, "image/jpeg", image);
    }

    //GET mobile/index/app_share：邀请码、分享内容、背景色、已邀请的好友
    private Object appShare(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        List<Map<String, Object>> invited = new ArrayList<>();
        for (Invite invite : seed.invites) {
            for (User friend : s.users) {
                if (invite.inviter == u.id && invite.user == friend.id) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("nick", friend.nick != null ? friend.nick : "超级学员" + friend.id);
                    item.put("create_time", invite.create_time);
                    invited.add(item);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        //邀请码即用户 id
        data.put("inviteid", String.valueOf(u.id));
        data.put("link", seed.share.link);
        data.put("img", seed.share.img);
        data.put("share_title", seed.share.share_title);
        data.put("share_desc", seed.share.share_desc);
        data.put("r", seed.share.r);
        data.put("g", seed.share.g);
        data.put("b", seed.share.b);
        data.put("list", invited);
        return data;
    }

    //POST mobile/index/share_log：记录一次分享（action 平台 weibo/qq/weixin，share_type 1 应用 3 视频 4 做题结果）
    private Object shareLog(LocalServer.Request req) throws LocalServer.ApiError {
        User u = s.requireUser(req);
        Share share = new Share();
        share.uid = u.id;
        share.action = req.param("action");
        share.share_type = req.param("share_type");
        share.time = System.currentTimeMillis() / 1000;
        shares.add(share);
        return null;
    }

    //第 page 页（从 1 起）
    private static <T> List<T> page(List<T> list, String page, int size) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page) - 1) * size;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** 一条消息：订单消息（type=order）或某学科的系统通知（type=remind） */
    public static class Message {
        public String id;
        public int uid;
        public String type;
        public int sid;
        public String message;
        public String dateline;
        //"0" 未读，"1" 已读
        public String status;
    }

    /** 一条活动公告 */
    public static class Ad {
        public String title;
        public String content;
        public String img;
        public String end_time;
        public String linkurl;
    }

    /** 一条反馈：submit_type "1" 建议 "2" 投诉 "3" 题目反馈 "5" 视频反馈；question_id 为题目（视频）id */
    public static class Feedback {
        public int uid;
        public String content;
        public String create_time;
        public String reply;
        public List<String> images = new ArrayList<>();
        public String submit_type;
        public String question_id;
        //题目纠错的错误类型
        public String type;
    }

    /** 一次分享 */
    public static class Share {
        public int uid;
        public String action;
        public String share_type;
        public long time;
    }

    /** 分享页的内容和背景色 */
    static class ShareSetting {
        String link;
        String img;
        String share_title;
        String share_desc;
        int r;
        int g;
        int b;
    }

    /** 邀请记录：inviter 邀请了 user */
    static class Invite {
        int inviter;
        int user;
        String create_time;
    }

    /** message.json 的结构 */
    static class Seed {
        List<Ad> ads = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Feedback> feedback = new ArrayList<>();
        ShareSetting share;
        List<Invite> invites = new ArrayList<>();
    }
}
