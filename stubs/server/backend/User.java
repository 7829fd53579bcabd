package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

    //个人资料（AccountApi 读写）：邮箱、头像地址、性别 "0" 女 "1" 男、生日 "年,月,日"、
    //年级 1001-1012（1000 未设置）、班级（0 未设置）、区县 id、学校 id、关注学科 id "1,2"
    public String email;
    public String avatar;
    public String sex = "0";
    public String birthday;
    public String grade = "1000";
    public int classes;
    public String area;
    public Integer school;
    public String subjects = "";

    //超级币余额
    public int coins;
    //已购买的课程 id（含买过的套餐里的课程）和套餐 id
    public Set<String> courses = new LinkedHashSet<>();
    public Set<String> packages = new LinkedHashSet<>();
    //购物车里的课程 id 和套餐 id
    public Set<String> cartCourses = new LinkedHashSet<>();
    public Set<String> cartPackages = new LinkedHashSet<>();
    //已购买的点播视频：视频 id -> 到期时间（秒）
    public Map<String, Long> videos = new LinkedHashMap<>();
    //观看记录（VideoApi 写入），答题记录（ExerciseApi 写入），按时间先后
    public List<Play> plays = new ArrayList<>();
    public List<Answer> answers = new ArrayList<>();

    //最近一次签到的日期（epochDay）
    transient long lastDay = Long.MIN_VALUE;
    //今天签到获得的积分
    transient int todayCredits;

    /** 一次观看：视频、课程、停在的位置（秒，0 表示看完）、时间（秒） */
    public static class Play {
        public String vid;
        public String cid;
        public int position;
        public long time;
        //这次观看的时长（秒）
        public int length;
    }

    /** 一次答题 */
    public static class Answer {
        public int qid;
        public String vid;
        public String answer;
        public boolean right;
        public long time;
        //本次获得的积分，做题用时（秒）
        public int credits;
        public int timelen;
    }
}
