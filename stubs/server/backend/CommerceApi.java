package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import backend.LocalServer.ApiError;
import backend.LocalServer.Request;

import static backend.LocalServer.intParam;

/**
 * 本地后端的接口组：购物车、订单、优惠券、支付、退款、钱包、充值、返现。
 * 用超级币（和抵扣券、兑换券）买课程和套餐是应用自己的账：这里真实计算扣币、发放课程。
 * 真实的付款（支付宝、微信充值，电信话费支付）由外部的支付服务完成：这里的订单一直是未支付，
 * 只有测试自己调用 markPaid(订单号) 才记为已付（充值到账、会员开通）。
 * 退款申请由客服处理，这里一直是处理中（可撤回）。
 * 没有短信网关：返现和话费支付“发出”的验证码记在这里，测试用 rebateCode / telecomCode 取。
 * 优惠券、历史订单和返现记录由 stubs/server/commerce.json 播种。
 */
public class CommerceApi {

    //新用户礼包（mobile/ticket/convert 领取的套餐）
    static final String GIFT_PACKAGE = "321";
    //付款后可申请退款的期限（秒）
    static final long REFUND_SECONDS = 3 * 24 * 3600;
    //1 元充值得到的超级币
    static final int EXCHANGE = 1;
    //订单、返现记录每页条数
    static final int PAGE_SIZE = 10;

    private final LocalServer s;
    private final Random random = new Random();

    private final List<Ticket> tickets = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Recharge> recharges = new ArrayList<>();
    private final Map<Integer, Rebate> rebates = new LinkedHashMap<>();
    //领过新用户礼包的用户 id
    private final Set<Integer> gifted = new LinkedHashSet<>();
    //手机号 -> 返现验证码；订单 id -> 话费支付验证码
    private final Map<String, String> rebateCodes = new LinkedHashMap<>();
    private final Map<String, String> telecomCodes = new LinkedHashMap<>();
    private int lastOrder = 100000;
    private int lastRefund;
    private int lastRecharge;

    CommerceApi(LocalServer s) {
        this.s = s;
        Seed seed = s.readSeed("commerce.json", Seed.class);
        long now = now();
        for (Ticket t : seed.tickets) {
            t.expire = now + t.days * 24 * 3600L;
            tickets.add(t);
        }
        for (SeedOrder so : seed.orders) {
            Order o = new Order();
            o.id = so.id;
            o.uid = so.uid;
            o.chapters.addAll(so.chapters);
            o.packages.addAll(so.packages);
            o.videos.addAll(so.videos);
            o.videoExpire = now + so.expire_days * 24 * 3600L;
            o.price = price(o);
            o.status = so.status;
            o.paid = so.paid;
            o.createTime = now - so.days_ago * 24 * 3600L;
            o.payTime = "1".equals(so.status) || "4".equals(so.status) ? 0 : o.createTime;
            o.payport = "coin";
            orders.add(o);
            lastOrder = Math.max(lastOrder, o.id);
        }
        for (Rebate r : seed.rebates) {
            for (RebateRow row : r.rows) {
                row.time = now - row.days_ago * 24 * 3600L;
            }
            rebates.put(r.uid, r);
        }
        s.route("POST", "buy/cart_add", this::cartAdd);
        s.route("GET", "buy/cart_count", this::cartCount);
        s.route("GET", "buy/cart_show", this::cartShow);
        s.route("POST", "buy/cart_del", this::cartDel);
        s.route("POST", "buy/submit_order", this::submitOrder);
        s.route("GET", "buy/order_info", this::orderInfo);
        s.route("POST", "buy/affirm_pay", this::affirmPay);
        s.route("GET", "mobile/order", this::orderList);
        s.route("POST", "mobile/order/cancel", this::cancelOrder);
        s.route("POST", "mobile/order/delete", this::deleteOrder);
        s.route("POST", "mobile/order/re_submit", this::resubmitOrder);
        s.route("POST", "mobile/order/refund", this::refund);
        s.route("POST", "mobile/order/cancel_refund", this::cancelRefund);
        s.route("GET", "mobile/order/refund_detail", this::refundDetail);
        s.route("GET", "mobile/ticket/getUsable", this::usableTickets);
        s.route("GET", "mobile/ticket/getUseless", this::uselessTickets);
        s.route("POST", "mobile/ticket/clear", this::clearTickets);
        s.route("POST", "mobile/ticket/exchange", this::exchange);
        s.route("POST", "mobile/ticket/convert", this::convert);
        s.route("GET", "mobile/home/chapter", this::ticketCourses);
        s.route("GET", "mobile/package/list", this::ticketPackages);
        s.route("GET", "charge", this::wallet);
        s.route("POST", "charge/order_submit", this::submitRecharge);
        s.route("GET", "pay/majia", this::payInfo);
        s.route("GET", "charge/log", this::rechargeLog);
        s.route("GET", "pay/telecom", this::telecomSms);
        s.route("POST", "pay/telecomCode", this::telecomVerify);
        s.route("POST", "mobile/rebate/rebate_sms_code", this::rebateSms);
        s.route("POST", "mobile/rebate/joinRebate", this::joinRebate);
        s.route("GET", "mobile/rebate/getRebateBaseInfo", this::rebateInfo);
        s.route("GET", "mobile/rebate/getRebateDetails", this::rebateDetails);
        s.route("POST", "mobile/rebate/bindRebateInfo", this::bindRebateAccount);
        s.route("POST", "mobile/rebate/applyMoney", this::applyMoney);
    }

    // ---------------------------------------------------------------- 测试用

    /**
     * 支付服务通知付款成功：充值订单（charge/order_submit 的 orderid）到账，
     * 或课程订单（submit_order 的 id，如话费支付的会员）记为已付并开通课程
     */
    public void markPaid(String orderid) {
        synchronized (s) {
            for (Recharge r : recharges) {
                if (r.orderid.equals(orderid) && !r.paid) {
                    r.paid = true;
                    userById(r.uid).coins += r.coins;
                    return;
                }
            }
            for (Order o : orders) {
                if (String.valueOf(o.id).equals(orderid) && "1".equals(o.status)) {
                    pay(userById(o.uid), o, o.price, o.payport == null ? "external" : o.payport);
                    return;
                }
            }
            throw new IllegalArgumentException("没有待支付的订单 " + orderid);
        }
    }

    /** 该用户的课程订单，按下单先后 */
    public List<Order> orders(String phone) {
        synchronized (s) {
            List<Order> list = new ArrayList<>();
            int uid = s.findUser(phone).id;
            for (Order o : orders) {
                if (o.uid == uid) {
                    list.add(o);
                }
            }
            return list;
        }
    }

    /** 该用户的充值订单，按提交先后 */
    public List<Recharge> recharges(String phone) {
        synchronized (s) {
            List<Recharge> list = new ArrayList<>();
            int uid = s.findUser(phone).id;
            for (Recharge r : recharges) {
                if (r.uid == uid) {
                    list.add(r);
                }
            }
            return list;
        }
    }

    /** 该用户的优惠券（含已用、已过期，不含已清理的） */
    public List<Ticket> tickets(String phone) {
        synchronized (s) {
            return ticketsOf(s.findUser(phone));
        }
    }

    /** 最近发给该手机号、还没用过的返现验证码；没有时 null */
    public String rebateCode(String mobile) {
        synchronized (s) {
            return rebateCodes.get(mobile);
        }
    }

    /** 运营商为该订单发出、还没用过的话费支付验证码；没有时 null */
    public String telecomCode(String orderid) {
        synchronized (s) {
            return telecomCodes.get(orderid);
        }
    }

    // ---------------------------------------------------------------- 购物车

    //POST buy/cart_add：id，is_package 0 课程 1 套餐 → {exist 已在购物车里为 1}
    private Object cartAdd(Request req) throws ApiError {
        User u = s.requireUser(req);
        String id = req.param("id");
        boolean pack = "1".equals(req.param("is_package"));
        Set<String> cart;
        if (pack) {
            packOf(id);
            if (u.packages.contains(id)) {
                throw new ApiError(LocalServer.ERROR, "您已购买过该套餐");
            }
            cart = u.cartPackages;
        } else {
            courseOf(id);
            if (u.courses.contains(id)) {
                throw new ApiError(LocalServer.ERROR, "您已购买过该课程");
            }
            cart = u.cartCourses;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exist", cart.add(id) ? 0 : 1);
        return data;
    }

    //GET buy/cart_count：{count}
    private Object cartCount(Request req) throws ApiError {
        User u = s.requireUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", u.cartCourses.size() + u.cartPackages.size());
        return data;
    }

    //GET buy/cart_show：{uid, contents:{chapters, packages}}
    private Object cartShow(Request req) throws ApiError {
        return cart(s.requireUser(req));
    }

    //POST buy/cart_del：chapters、packages（逗号分隔，可缺）→ 删除后的购物车
    private Object cartDel(Request req) throws ApiError {
        User u = s.requireUser(req);
        u.cartCourses.removeAll(ids(req.param("chapters")));
        u.cartPackages.removeAll(ids(req.param("packages")));
        return cart(u);
    }

    private Map<String, Object> cart(User u) {
        List<Object> chapters = new ArrayList<>();
        for (String id : u.cartCourses) {
            Catalog.Course c = s.catalog.course(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.title);
            m.put("img", c.pic_url);
            m.put("price", c.price);
            m.put("yprice", c.yprice);
            m.put("is_package", 0);
            m.put("sname", subjectName(c.subject));
            m.put("total_videos", String.valueOf(c.videos.size()));
            m.put("videos", c.videos.size());
            m.put("q_num", c.questionCount());
            m.put("count", 1);
            m.put("cids", c.id);
            m.put("qty", 1);
            chapters.add(m);
        }
        List<Object> packages = new ArrayList<>();
        for (String id : u.cartPackages) {
            Catalog.Pack p = s.catalog.pack(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("name", p.title);
            m.put("img", p.img);
            m.put("price", p.price);
            m.put("yprice", p.yprice);
            m.put("is_package", 1);
            m.put("sname", subjectName(s.catalog.course(p.courses.get(0)).subject));
            m.put("total_videos", String.valueOf(videos(p)));
            m.put("videos", videos(p));
            m.put("q_num", questions(p));
            m.put("expire_day", days(p));
            m.put("count", p.courses.size());
            m.put("cids", String.join(",", p.courses));
            m.put("qty", 1);
            packages.add(m);
        }
        Map<String, Object> contents = new LinkedHashMap<>();
        contents.put("chapters", chapters);
        contents.put("packages", packages);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", String.valueOf(u.id));
        data.put("contents", contents);
        return data;
    }

    // ---------------------------------------------------------------- 订单

    //POST buy/submit_order：chapters、packages（逗号分隔）→ 待支付订单 {id}，这些商品移出购物车
    private Object submitOrder(Request req) throws ApiError {
        User u = s.requireUser(req);
        Order o = new Order();
        o.uid = u.id;
        o.chapters.addAll(ids(req.param("chapters")));
        o.packages.addAll(ids(req.param("packages")));
        if (o.chapters.isEmpty() && o.packages.isEmpty()) {
            throw new ApiError(LocalServer.ERROR, "请选择要购买的课程或套餐");
        }
        checkNotBought(u, o);
        o.id = ++lastOrder;
        o.price = price(o);
        o.createTime = now();
        orders.add(o);
        u.cartCourses.removeAll(o.chapters);
        u.cartPackages.removeAll(o.packages);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", o.id);
        return data;
    }

    //GET buy/order_info?order_id：{price 总价, coins 超级币余额, orders:[商品]}
    private Object orderInfo(Request req) throws ApiError {
        User u = s.requireUser(req);
        Order o = orderOf(u, req.param("order_id"));
        List<Object> items = new ArrayList<>();
        for (String id : o.chapters) {
            Catalog.Course c = s.catalog.course(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.title);
            m.put("img", c.pic_url);
            m.put("validity", "有效期：永久");
            m.put("price", c.price);
            m.put("yprice", String.valueOf(c.yprice));
            m.put("is_package", 0);
            m.put("count", 1);
            m.put("videos", c.videos.size());
            m.put("q_num", c.questionCount());
            m.put("chapters", new ArrayList<>());
            items.add(m);
        }
        for (String id : o.packages) {
            Catalog.Pack p = s.catalog.pack(id);
            List<String> titles = new ArrayList<>();
            for (String cid : p.courses) {
                titles.add(s.catalog.course(cid).title);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", p.title);
            m.put("img", p.img);
            m.put("validity", "有效期：" + p.expiry_date);
            m.put("price", p.price);
            m.put("yprice", String.valueOf(p.yprice));
            m.put("is_package", 1);
            m.put("count", p.courses.size());
            m.put("videos", videos(p));
            m.put("q_num", questions(p));
            m.put("chapters", titles);
            items.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("price", String.valueOf(o.price));
        data.put("coins", u.coins);
        data.put("orders", items);
        return data;
    }

    //POST buy/affirm_pay：order_id，is_coin，user_ticket_id（抵扣券，可空）→ 用超级币付（总价减抵扣券面值），开通课程
    private Object affirmPay(Request req) throws ApiError {
        User u = s.requireUser(req);
        Order o = orderOf(u, req.param("order_id"));
        checkUnpaid(o);
        int value = 0;
        Ticket t = null;
        String ticketId = req.param("user_ticket_id");
        if (ticketId != null && !ticketId.isEmpty()) {
            t = ticketOf(u, ticketId);
            if (!valid(t) || exchangeType(t) || !usable(t, o)) {
                throw new ApiError(LocalServer.ERROR, "该优惠券不能用于此订单");
            }
            value = t.value;
        }
        int pay = Math.max(o.price - value, 0);
        if (pay > u.coins) {
            throw new ApiError(LocalServer.ERROR, "超级币余额不足，请先充值");
        }
        u.coins -= pay;
        if (t != null) {
            t.used = true;
        }
        pay(u, o, pay, "coin");
        req.msg = "支付成功";
        return null;
    }

    //GET mobile/order?page&type：type 0 全部 1 待付款 2 已付款 3 已取消 4 退款；新的在前
    private Object orderList(Request req) throws ApiError {
        User u = s.requireUser(req);
        String type = req.param("type");
        String status = "1".equals(type) ? "1" : "2".equals(type) ? "2" : "3".equals(type) ? "4" : "4".equals(type) ? "3" : null;
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid == u.id && (status == null || status.equals(o.status))) {
                mine.add(o);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Order o : page(mine, intParam(req, "page", 1), PAGE_SIZE)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(o.id));
            m.put("orderid", orderNo(o));
            m.put("create_time", time(o.createTime));
            m.put("pay_time", o.payTime == 0 ? null : time(o.payTime));
            boolean paid = "2".equals(o.status) || "3".equals(o.status);
            m.put("amount", String.valueOf(paid ? o.paid : o.price));
            m.put("status", o.status);
            if (o.refund != null) {
                Map<String, Object> refund = new LinkedHashMap<>();
                refund.put("id", String.valueOf(o.refund.id));
                refund.put("status", o.refund.status);
                m.put("refund", refund);
            } else {
                m.put("refund", null);
            }
            m.put("product", products(o));
            list.add(m);
        }
        return list;
    }

    private List<Object> products(Order o) {
        List<Object> list = new ArrayList<>();
        for (String id : o.chapters) {
            Catalog.Course c = s.catalog.course(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("p_id", c.id);
            m.put("title", c.title);
            m.put("img", c.pic_url);
            m.put("is_package", "0");
            m.put("videos", String.valueOf(c.videos.size()));
            m.put("q_num", String.valueOf(c.questionCount()));
            m.put("subject", subjectName(c.subject));
            m.put("chapters_num", "1");
            list.add(m);
        }
        for (String id : o.packages) {
            Catalog.Pack p = s.catalog.pack(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("p_id", p.id);
            m.put("title", p.title);
            m.put("img", p.img);
            m.put("is_package", "1");
            m.put("videos", String.valueOf(videos(p)));
            m.put("q_num", String.valueOf(questions(p)));
            m.put("subject", subjectName(s.catalog.course(p.courses.get(0)).subject));
            m.put("chapters_num", String.valueOf(p.courses.size()));
            list.add(m);
        }
        for (String vid : o.videos) {
            Object[] found = s.catalog.video(vid);
            Catalog.Course c = (Catalog.Course) found[0];
            Catalog.Video v = (Catalog.Video) found[1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("p_id", v.vid);
            m.put("title", v.title);
            m.put("img", v.img);
            m.put("is_package", "2");
            m.put("videos", "1");
            m.put("q_num", String.valueOf(v.questions.size()));
            m.put("subject", subjectName(c.subject));
            m.put("chapters_num", "0");
            list.add(m);
        }
        return list;
    }

    /** 种子里已付的点播视频订单：视频记到买家名下，到期时间随订单 */
    void grantSeedVideos() {
        for (Order o : orders) {
            if ("2".equals(o.status)) {
                for (String vid : o.videos) {
                    userById(o.uid).videos.put(vid, o.videoExpire);
                }
            }
        }
    }

    //POST mobile/order/cancel：id，待支付的订单取消
    private Object cancelOrder(Request req) throws ApiError {
        Order o = orderOf(s.requireUser(req), req.param("id"));
        if (!"1".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "只有待支付的订单可以取消");
        }
        o.status = "4";
        return null;
    }

    //POST mobile/order/delete：id，已取消的订单删除
    private Object deleteOrder(Request req) throws ApiError {
        Order o = orderOf(s.requireUser(req), req.param("id"));
        if (!"4".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "该订单不能删除");
        }
        orders.remove(o);
        return null;
    }

    //POST mobile/order/re_submit：order_id，已取消的订单重新变为待支付（订单号不变）
    private Object resubmitOrder(Request req) throws ApiError {
        User u = s.requireUser(req);
        Order o = orderOf(u, req.param("order_id"));
        if (!"4".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "只有已取消的订单可以重新购买");
        }
        checkNotBought(u, o);
        o.status = "1";
        o.createTime = now();
        return null;
    }

    //POST mobile/order/refund：reason，id（订单）→ 付款三天内、付过超级币的订单申请退款，等待处理
    private Object refund(Request req) throws ApiError {
        Order o = orderOf(s.requireUser(req), req.param("id"));
        String reason = req.param("reason");
        if (!"2".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "该订单不能申请退款");
        }
        if (o.paid == 0) {
            throw new ApiError(LocalServer.ERROR, "免费课程无法申请退款");
        }
        if (now() - o.payTime > REFUND_SECONDS) {
            throw new ApiError(LocalServer.ERROR, "该订单已过退款期限：三个工作日，无法退款");
        }
        if (reason == null || reason.trim().isEmpty()) {
            throw new ApiError(LocalServer.ERROR, "请填写退款原因");
        }
        Refund r = new Refund();
        r.id = ++lastRefund;
        r.reason = reason.trim();
        r.createTime = now();
        o.refund = r;
        o.status = "3";
        req.msg = "申请退款成功";
        return null;
    }

    //POST mobile/order/cancel_refund：id（退款 id），处理中的退款撤回，订单恢复为已支付
    private Object cancelRefund(Request req) throws ApiError {
        Order o = refundOrder(s.requireUser(req), req.param("id"));
        o.refund = null;
        o.status = "2";
        return null;
    }

    //GET mobile/order/refund_detail?id（退款 id）：{amount, way, reason, status, create_time, refund_time}
    private Object refundDetail(Request req) throws ApiError {
        Order o = refundOrder(s.requireUser(req), req.param("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("amount", String.valueOf(o.paid));
        data.put("way", "退回超级币账户");
        data.put("reason", o.refund.reason);
        data.put("status", o.refund.status);
        data.put("create_time", time(o.refund.createTime));
        data.put("refund_time", null);
        return data;
    }

    // ---------------------------------------------------------------- 优惠券

    //GET mobile/ticket/getUsable[?order_id]：{convert 兑换券, reduction 抵扣券}；有订单时 usable 表示能否用于该订单
    private Object usableTickets(Request req) throws ApiError {
        User u = s.requireUser(req);
        String orderId = req.param("order_id");
        Order o = orderId == null ? null : orderOf(u, orderId);
        List<Object> convert = new ArrayList<>();
        List<Object> reduction = new ArrayList<>();
        for (Ticket t : ticketsOf(u)) {
            if (!valid(t)) {
                continue;
            }
            Map<String, Object> m = ticket(t);
            m.put("usable", o == null || usable(t, o) ? 1 : 0);
            if (exchangeType(t)) {
                convert.add(m);
            } else {
                m.put("value", String.valueOf(t.value));
                reduction.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("convert", convert);
        data.put("reduction", reduction);
        return data;
    }

    //GET mobile/ticket/getUseless：{expired:[已用或已过期的券]}
    private Object uselessTickets(Request req) throws ApiError {
        User u = s.requireUser(req);
        List<Object> expired = new ArrayList<>();
        for (Ticket t : ticketsOf(u)) {
            if (!valid(t)) {
                Map<String, Object> m = ticket(t);
                m.put("usable", 0);
                m.put("status", t.used ? "已使用" : "已过期");
                expired.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("expired", expired);
        return data;
    }

    //POST mobile/ticket/clear：id（逗号分隔）清理已用或已过期的券
    private Object clearTickets(Request req) throws ApiError {
        User u = s.requireUser(req);
        List<String> ids = ids(req.param("id"));
        for (Ticket t : ticketsOf(u)) {
            if (!valid(t) && ids.contains(String.valueOf(t.id))) {
                tickets.remove(t);
            }
        }
        return null;
    }

    //POST mobile/ticket/exchange：ticket_id，order_id → 用兑换券付清订单，开通课程
    private Object exchange(Request req) throws ApiError {
        User u = s.requireUser(req);
        Ticket t = ticketOf(u, req.param("ticket_id"));
        Order o = orderOf(u, req.param("order_id"));
        checkUnpaid(o);
        if (!valid(t) || !exchangeType(t) || !usable(t, o)) {
            throw new ApiError(LocalServer.ERROR, "该兑换券不能用于此订单");
        }
        t.used = true;
        pay(u, o, 0, "ticket");
        req.msg = "兑换成功";
        return null;
    }

    //POST mobile/ticket/convert：pid=321 新用户礼包，每人一次，开通礼包里的课程 → {days 有效天数}
    private Object convert(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (!GIFT_PACKAGE.equals(req.param("pid"))) {
            throw new ApiError(LocalServer.ERROR, "该套餐不能免费领取");
        }
        if (!gifted.add(u.id)) {
            throw new ApiError(LocalServer.ERROR, "您已领取过新用户礼包");
        }
        Catalog.Pack p = s.catalog.pack(GIFT_PACKAGE);
        u.packages.add(p.id);
        u.courses.addAll(p.courses);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("days", String.valueOf(days(p)));
        return data;
    }

    //GET mobile/home/chapter?ticket_id：该券可用的课程
    private Object ticketCourses(Request req) throws ApiError {
        User u = s.requireUser(req);
        Ticket t = ticketOf(u, req.param("ticket_id"));
        List<Object> list = new ArrayList<>();
        for (Catalog.Course c : s.catalog.courses) {
            if (inScope(t, false, c.id)) {
                Map<String, Object> m = s.home.course(c, u);
                m.put("sid", c.subject);
                m.put("desc", c.desc);
                list.add(m);
            }
        }
        return list;
    }

    //GET mobile/package/list?ticket_id：该券可用的套餐
    private Object ticketPackages(Request req) throws ApiError {
        User u = s.requireUser(req);
        Ticket t = ticketOf(u, req.param("ticket_id"));
        List<Object> list = new ArrayList<>();
        for (Catalog.Pack p : s.catalog.packages) {
            if (inScope(t, true, p.id)) {
                Map<String, Object> m = s.home.pack(p);
                m.put("desc", p.desc);
                list.add(m);
            }
        }
        return list;
    }

    private Map<String, Object> ticket(Ticket t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(t.id));
        m.put("name", t.name);
        m.put("type", t.type);
        m.put("type_name", t.type_name);
        m.put("expire_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(t.expire * 1000)));
        return m;
    }

    // ---------------------------------------------------------------- 钱包、充值

    //GET charge：{coins, avatar, phone, exchange}
    private Object wallet(Request req) throws ApiError {
        User u = s.requireUser(req);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coins", u.coins);
        data.put("avatar", u.avatar);
        data.put("phone", u.phone);
        data.put("exchange", (float) EXCHANGE);
        return data;
    }

    //POST charge/order_submit：amount（元），payport alipay/wxpay → 未支付的充值订单 {orderid}
    private Object submitRecharge(Request req) throws ApiError {
        User u = s.requireUser(req);
        int amount = intParam(req, "amount", 0);
        String payport = req.param("payport");
        if (amount <= 0) {
            throw new ApiError(LocalServer.ERROR, "请选择充值金额");
        }
        if (!"alipay".equals(payport) && !"wxpay".equals(payport)) {
            throw new ApiError(LocalServer.ERROR, "不支持的支付方式");
        }
        Recharge r = new Recharge();
        r.orderid = String.format("CZ%tY%<tm%<td%06d", new Date(), ++lastRecharge);
        r.uid = u.id;
        r.amount = amount;
        r.coins = amount * EXCHANGE;
        r.payport = payport;
        r.createTime = now();
        recharges.add(r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderid", r.orderid);
        return data;
    }

    //GET pay/majia?orderid&type=charge&payport：向支付服务下单所需的参数（支付宝或微信）；付款结果由支付服务通知
    private Object payInfo(Request req) throws ApiError {
        User u = s.requireUser(req);
        if (!"charge".equals(req.param("type"))) {
            throw new ApiError(LocalServer.ERROR, "不支持的订单类型");
        }
        Recharge r = null;
        for (Recharge each : recharges) {
            if (each.uid == u.id && each.orderid.equals(req.param("orderid"))) {
                r = each;
            }
        }
        if (r == null) {
            throw new ApiError(LocalServer.ERROR, "订单不存在");
        }
        if (r.paid) {
            throw new ApiError(LocalServer.ERROR, "订单已支付");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if ("wxpay".equals(req.param("payport"))) {
            data.put("appid", "YOUR_WX_APP_ID");
            data.put("partnerid", "1900000109");
            data.put("prepayid", "wx" + r.orderid);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", LocalServer.newId());
            data.put("timestamp", String.valueOf(now()));
            data.put("sign", LocalServer.newId());
        } else {
            data.put("partner", "2088000000000000");
            data.put("seller_id", "pay@service.example");
            data.put("out_trade_no", r.orderid);
            data.put("subject", "超级币充值");
            data.put("body", "充值" + r.coins + "超级币");
            data.put("total_fee", r.amount + ".00");
            data.put("notify_url", "http://api.service.example/pay/notify");
            data.put("sign", LocalServer.newId());
        }
        return data;
    }

    //GET charge/log?page&page_size&date_type：已到账的充值 {list:[{amount, coins, payport, create_time}]}，新的在前
    private Object rechargeLog(Request req) throws ApiError {
        User u = s.requireUser(req);
        List<Recharge> mine = new ArrayList<>();
        for (int i = recharges.size() - 1; i >= 0; i--) {
            Recharge r = recharges.get(i);
            if (r.uid == u.id && r.paid) {
                mine.add(r);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Recharge r : page(mine, intParam(req, "page", 1), intParam(req, "page_size", PAGE_SIZE))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", String.valueOf(r.amount));
            m.put("coins", r.coins);
            m.put("payport", r.payport);
            m.put("create_time", time(r.createTime));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    // ---------------------------------------------------------------- 话费支付（会员）

    //GET pay/telecom?orderid：运营商给用户手机发支付验证码
    private Object telecomSms(Request req) throws ApiError {
        Order o = orderOf(s.requireUser(req), req.param("orderid"));
        checkUnpaid(o);
        telecomCodes.put(String.valueOf(o.id), String.format("%06d", random.nextInt(1000000)));
        req.msg = "验证码已发送";
        return null;
    }

    //POST pay/telecomCode：orderid，code → 验证码正确时向运营商提交扣费，订单等运营商通知付款结果
    private Object telecomVerify(Request req) throws ApiError {
        Order o = orderOf(s.requireUser(req), req.param("orderid"));
        String key = String.valueOf(o.id);
        String code = req.param("code");
        if (code == null || !code.equals(telecomCodes.get(key))) {
            throw new ApiError(LocalServer.ERROR, "验证码错误");
        }
        telecomCodes.remove(key);
        o.payport = "telecom";
        req.msg = "订单正在处理";
        return null;
    }

    // ---------------------------------------------------------------- 返现

    //POST mobile/rebate/rebate_sms_code：mobile
    private Object rebateSms(Request req) throws ApiError {
        s.requireUser(req);
        String mobile = req.param("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new ApiError(LocalServer.ERROR, "请输入正确的手机号");
        }
        rebateCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
        req.msg = "验证码已发送";
        return null;
    }

    //POST mobile/rebate/joinRebate：mobile，verify_code → 邀请过好友的用户获得提现资格（手机号用于提现验证）；否则 41000
    private Object joinRebate(Request req) throws ApiError {
        User u = s.requireUser(req);
        String mobile = req.param("mobile");
        checkRebateCode(mobile, req.param("verify_code"));
        Rebate r = rebates.get(u.id);
        if (r == null || invites(r) == 0) {
            throw new ApiError(41000, "您还没有返现资格，快去邀请好友吧");
        }
        r.phone = mobile;
        return null;
    }

    //GET mobile/rebate/getRebateBaseInfo：{phone, balance 可提现, total_money 累计返现, invite_num, already_money 已提现, alipay_account}
    private Object rebateInfo(Request req) throws ApiError {
        Rebate r = rebate(s.requireUser(req));
        BigDecimal total = BigDecimal.ZERO;
        for (RebateRow row : r.rows) {
            if (!withdrawal(row) && (row.status == 1 || row.status == 2)) {
                total = total.add(new BigDecimal(row.money));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phone", r.phone);
        data.put("balance", balance(r).toPlainString());
        data.put("total_money", total.setScale(2).toPlainString());
        data.put("invite_num", String.valueOf(invites(r)));
        data.put("already_money", withdrawn(r).toPlainString());
        data.put("alipay_account", r.account);
        return data;
    }

    //GET mobile/rebate/getRebateDetails?page：{list:[{type, desc, create_time, money, status}]}，新的在前
    private Object rebateDetails(Request req) throws ApiError {
        Rebate r = rebate(s.requireUser(req));
        List<RebateRow> rows = new ArrayList<>(r.rows);
        rows.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> list = new ArrayList<>();
        for (RebateRow row : page(rows, intParam(req, "page", 1), PAGE_SIZE)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", row.type);
            m.put("desc", row.desc);
            m.put("create_time", time(row.time));
            m.put("money", row.money);
            m.put("status", row.status);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return data;
    }

    //POST mobile/rebate/bindRebateInfo：alipay_account，alipay_name 绑定提现的支付宝账号
    private Object bindRebateAccount(Request req) throws ApiError {
        Rebate r = rebate(s.requireUser(req));
        String account = req.param("alipay_account");
        String name = req.param("alipay_name");
        if (account == null || account.trim().isEmpty() || name == null || name.trim().isEmpty()) {
            throw new ApiError(LocalServer.ERROR, "请填写支付宝账号和真实姓名");
        }
        r.account = account.trim();
        r.accountName = name.trim();
        return null;
    }

    //POST mobile/rebate/applyMoney：mobile，verify_code，type=1 支付宝，account，money → 从可提现余额中扣除，记一条提现申请（由支付服务转账）
    private Object applyMoney(Request req) throws ApiError {
        Rebate r = rebate(s.requireUser(req));
        String mobile = req.param("mobile");
        if (r.phone == null) {
            throw new ApiError(LocalServer.ERROR, "请先获取提现资格");
        }
        if (!r.phone.equals(mobile)) {
            throw new ApiError(LocalServer.ERROR, "手机号与返现账号不符");
        }
        if (r.account == null || !r.account.equals(req.param("account"))) {
            throw new ApiError(LocalServer.ERROR, "请先绑定支付宝账号");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.param("money")).setScale(2);
        } catch (RuntimeException e) {
            throw new ApiError(LocalServer.ERROR, "请输入正确的提现金额");
        }
        if (money.signum() <= 0 || money.compareTo(balance(r)) > 0) {
            throw new ApiError(LocalServer.ERROR, "可提现金额不足");
        }
        //金额和账号都对了才用掉验证码
        checkRebateCode(mobile, req.param("verify_code"));
        RebateRow row = new RebateRow();
        row.type = "2";
        row.desc = "提现到支付宝 " + r.account;
        row.money = money.negate().toPlainString();
        row.time = now();
        r.rows.add(row);
        req.msg = "提现申请已提交";
        return null;
    }

    private void checkRebateCode(String mobile, String code) throws ApiError {
        if (mobile == null || code == null || !code.equals(rebateCodes.get(mobile))) {
            throw new ApiError(LocalServer.ERROR, "验证码错误");
        }
        rebateCodes.remove(mobile);
    }

    //用户的返现账户（没有时新建一个空的）
    private Rebate rebate(User u) {
        Rebate r = rebates.get(u.id);
        if (r == null) {
            r = new Rebate();
            r.uid = u.id;
            rebates.put(u.id, r);
        }
        return r;
    }

    //可提现：已入账的返现减去已提现的
    private static BigDecimal balance(Rebate r) {
        BigDecimal credited = BigDecimal.ZERO;
        for (RebateRow row : r.rows) {
            if (!withdrawal(row) && row.status == 1) {
                credited = credited.add(new BigDecimal(row.money));
            }
        }
        return credited.subtract(withdrawn(r)).setScale(2);
    }

    private static BigDecimal withdrawn(Rebate r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (RebateRow row : r.rows) {
            if (withdrawal(row)) {
                sum = sum.subtract(new BigDecimal(row.money));
            }
        }
        return sum.setScale(2);
    }

    private static int invites(Rebate r) {
        int n = 0;
        for (RebateRow row : r.rows) {
            if ("0".equals(row.type)) {
                n++;
            }
        }
        return n;
    }

    //提现记录：1 提现成功，2 提现申请
    private static boolean withdrawal(RebateRow row) {
        return "1".equals(row.type) || "2".equals(row.type);
    }

    // ---------------------------------------------------------------- 公共

    private Order orderOf(User u, String id) throws ApiError {
        for (Order o : orders) {
            if (o.uid == u.id && String.valueOf(o.id).equals(id)) {
                return o;
            }
        }
        throw new ApiError(LocalServer.ERROR, "订单不存在");
    }

    private Order refundOrder(User u, String refundId) throws ApiError {
        for (Order o : orders) {
            if (o.uid == u.id && o.refund != null && String.valueOf(o.refund.id).equals(refundId)) {
                return o;
            }
        }
        throw new ApiError(LocalServer.ERROR, "退款记录不存在");
    }

    private static void checkUnpaid(Order o) throws ApiError {
        if ("4".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "订单已取消");
        }
        if (!"1".equals(o.status)) {
            throw new ApiError(LocalServer.ERROR, "订单已支付");
        }
    }

    //商品都存在且都没买过
    private void checkNotBought(User u, Order o) throws ApiError {
        for (String id : o.chapters) {
            Catalog.Course c = courseOf(id);
            if (u.courses.contains(id)) {
                throw new ApiError(LocalServer.ERROR, "您已购买过《" + c.title + "》，无需重复购买");
            }
        }
        for (String id : o.packages) {
            Catalog.Pack p = packOf(id);
            if (u.packages.contains(id)) {
                throw new ApiError(LocalServer.ERROR, "您已购买过《" + p.title + "》，无需重复购买");
            }
        }
    }

    //订单付清：记付款，开通课程和套餐（套餐开通其中的课程）
    private void pay(User u, Order o, int paid, String payport) {
        o.status = "2";
        o.paid = paid;
        o.payTime = now();
        o.payport = payport;
        u.courses.addAll(o.chapters);
        for (String id : o.packages) {
            u.packages.add(id);
            u.courses.addAll(s.catalog.pack(id).courses);
        }
    }

    private Ticket ticketOf(User u, String id) throws ApiError {
        for (Ticket t : tickets) {
            if (t.uid == u.id && String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        throw new ApiError(LocalServer.ERROR, "优惠券不存在");
    }

    private List<Ticket> ticketsOf(User u) {
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets) {
            if (t.uid == u.id) {
                list.add(t);
            }
        }
        return list;
    }

    //未用且未过期
    private static boolean valid(Ticket t) {
        return !t.used && t.expire >= now();
    }

    //兑换券（类型 4、5），其余为抵扣券
    private static boolean exchangeType(Ticket t) {
        return "4".equals(t.type) || "5".equals(t.type);
    }

    //券的适用范围：没有指定课程和套餐时适用于全部
    private static boolean inScope(Ticket t, boolean pack, String id) {
        if (t.courses.isEmpty() && t.packages.isEmpty()) {
            return true;
        }
        return pack ? t.packages.contains(id) : t.courses.contains(id);
    }

    //抵扣券：订单里有适用的商品；兑换券：订单里的商品都适用
    private static boolean usable(Ticket t, Order o) {
        boolean any = false;
        boolean all = true;
        for (String id : o.chapters) {
            boolean in = inScope(t, false, id);
            any |= in;
            all &= in;
        }
        for (String id : o.packages) {
            boolean in = inScope(t, true, id);
            any |= in;
            all &= in;
        }
        return exchangeType(t) ? all : any;
    }

    private Catalog.Course courseOf(String id) throws ApiError {
        Catalog.Course c = s.catalog.course(id);
        if (c == null) {
            throw new ApiError(LocalServer.ERROR, "课程不存在");
        }
        return c;
    }

    private Catalog.Pack packOf(String id) throws ApiError {
        Catalog.Pack p = s.catalog.pack(id);
        if (p == null) {
            throw new ApiError(LocalServer.ERROR, "套餐不存在");
        }
        return p;
    }

    private int price(Order o) {
        int price = 0;
        for (String id : o.chapters) {
            price += Integer.parseInt(s.catalog.course(id).price);
        }
        for (String id : o.packages) {
            price += Integer.parseInt(s.catalog.pack(id).price);
        }
        return price;
    }

    private String subjectName(String id) {
        for (Catalog.Subject subject : s.catalog.subjects) {
            if (subject.id.equals(id)) {
                return subject.name;
            }
        }
        return "";
    }

    private int questions(Catalog.Pack p) {
        int n = 0;
        for (String id : p.courses) {
            n += s.catalog.course(id).questionCount();
        }
        return n;
    }

    private int videos(Catalog.Pack p) {
        int n = 0;
        for (String id : p.courses) {
            n += s.catalog.course(id).videos.size();
        }
        return n;
    }

    //套餐有效天数（expiry_date 如 "365天"）
    private static int days(Catalog.Pack p) {
        return Integer.parseInt(p.expiry_date.replaceAll("\\D", ""));
    }

    private User userById(int id) {
        for (User u : s.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    //逗号分隔的 id，去掉空项和重复
    private static List<String> ids(String csv) {
        Set<String> ids = new LinkedHashSet<>();
        if (csv != null) {
            for (String id : csv.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return new ArrayList<>(ids);
    }

    //第 page 页（从 1 起）；超出时为空
    private static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + size, list.size()));
    }

    //显示用的订单号：下单日期加订单 id
    private static String orderNo(Order o) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(o.createTime * 1000)) + o.id;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---------------------------------------------------------------- 状态

    /** 课程订单：status 1 待支付 2 已支付 3 退款 4 已取消；时间为秒 */
    public static class Order {
        public int id;
        public int uid;
        public List<String> chapters = new ArrayList<>();
        public List<String> packages = new ArrayList<>();
        //点播视频 id（种子订单）和它们的到期时间（秒）
        public List<String> videos = new ArrayList<>();
        public long videoExpire;
        public String status = "1";
        //总价和实付的超级币
        public int price;
        public int paid;
        public long createTime;
        //付款时间，0 为未付
        public long payTime;
        //付款方式：coin 超级币，ticket 兑换券，telecom 话费
        public String payport;
        public Refund refund;
    }

    /** 退款申请：status 1 处理中（由客服处理，这里不处理） */
    public static class Refund {
        public int id;
        public String reason;
        public String status = "1";
        public long createTime;
    }

    /** 优惠券：type 4、5 为兑换券，其余为抵扣券（value 为抵扣的超级币）；courses、packages 为适用范围（都空为全部） */
    public static class Ticket {
        public int id;
        public int uid;
        public String name;
        public String type;
        public String type_name;
        public int value;
        public List<String> courses = new ArrayList<>();
        public List<String> packages = new ArrayList<>();
        public boolean used;
        //到期时间（秒）
        public long expire;
        //种子：距今几天到期（负数为已过期）
        int days;
    }

    /** 充值订单：paid 由支付服务通知（测试的 markPaid） */
    public static class Recharge {
        public String orderid;
        public int uid;
        public int amount;
        public int coins;
        public String payport;
        public boolean paid;
        public long createTime;
    }

    /** 返现账户：提现验证手机号、绑定的支付宝账号和收支记录 */
    static class Rebate {
        int uid;
        String phone;
        String account;
        String accountName;
        List<RebateRow> rows = new ArrayList<>();
    }

    /** 返现记录：type 0 邀请 1 提现成功 2 提现申请 其他为好友订单返现；status 0 无 1 已入账 2 冻结中 3 已退款 */
    static class RebateRow {
        String type;
        String desc;
        String money;
        int status;
        long time;
        //种子：几天前
        int days_ago;
    }

    /** commerce.json 的结构 */
    static class Seed {
        List<Ticket> tickets = new ArrayList<>();
        List<SeedOrder> orders = new ArrayList<>();
        List<Rebate> rebates = new ArrayList<>();
    }

    static class SeedOrder {
        int id;
        int uid;
        List<String> chapters = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        List<String> videos = new ArrayList<>();
        String status;
        int paid;
        int days_ago;
        //点播视频：距今几天到期
        int expire_days;
    }
}
