package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本地后端的用户记录（由 stubs/server/seed.json 的 users 读入）。
 * days 是截至昨天的连续登录天数：days > 0 的种子用户视为昨天已签到。
 */
public class User {

    public int id;
    public String phone;
    public String username;
    public String password;
    public String nick;
    //积分
    public int credits;
    //连续登录天数
    public int days;
    //从未登录过的新用户（第一次登录时 LoginResponseBean.new 为 true）
    public boolean new_user;
    //第三方绑定：平台(qq/weixin/weibo) -> openid
    public Map<String, String> openids = new LinkedHashMap<>();

    //最近一次签到的日期（epochDay）
    transient long lastDay = Long.MIN_VALUE;
    //今天签到获得的积分
    transient int todayCredits;
}
