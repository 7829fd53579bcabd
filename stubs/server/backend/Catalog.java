package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地后端的课程目录（由 stubs/server/catalog.json 读入）：学科、模块、教材版本、年级、课程（含视频和题目）、套餐。
 * 各组接口只读它；用户的购买、购物车、观看和答题记录在 User 上。
 */
public class Catalog {

    public List<Subject> subjects = new ArrayList<>();
    public List<Module> modules = new ArrayList<>();
    public List<Version> versions = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Pack> packages = new ArrayList<>();

    public static class Subject {
        public String id;
        public String name;
    }

    public static class Module {
        public int id;
        public String name;
        public String subject;
    }

    /** 教材版本，带它的年级 */
    public static class Version {
        public int id;
        public String name;
        public List<Grade> grades = new ArrayList<>();
    }

    public static class Grade {
        public int id;
        public String name;
    }

    /** 课程（章节）：id 即 cid */
    public static class Course {
        public String id;
        public String subject;
        public int module;
        public int version;
        public int grade;
        public String title;
        public String desc;
        public String author;
        public String pic_url;
        public String price;
        public int yprice;
        public int buyers;
        public List<Video> videos = new ArrayList<>();

        /** 各视频的题目总数 */
        public int questionCount() {
            int n = 0;
            for (Video v : videos) {
                n += v.questions.size();
            }
            return n;
        }
    }

    public static class Video {
        public String vid;
        public String pl_id;
        public String title;
        public String img;
        public String desc;
        public String isfree;
        //时长（秒）
        public int duration;
        public List<Question> questions = new ArrayList<>();
    }

    public static class Question {
        public int id;
        public String question;
        public String A;
        public String B;
        public String C;
        public String D;
        public String answer;
        public String description;
        public String hard;
    }

    /** 套餐：包含若干课程 */
    public static class Pack {
        public String id;
        public String title;
        public String img;
        public String desc;
        public String price;
        public int yprice;
        public String expiry_date;
        public int buyer_num;
        public List<String> courses = new ArrayList<>();
    }

    public Course course(String id) {
        for (Course c : courses) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public Pack pack(String id) {
        for (Pack p : packages) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** 视频及其所在课程：[0] 课程，[1] 视频；没有时 null */
    public Object[] video(String vid) {
        for (Course c : courses) {
            for (Video v : c.videos) {
                if (v.vid.equals(vid)) {
                    return new Object[]{c, v};
                }
            }
        }
        return null;
    }
}
