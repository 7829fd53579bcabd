package com.valrira.mchelp.bean;

import java.util.List;
import java.util.Map;

public class PersonalDetailBean {

    private UserBean user;
    private Map<String, GradeBean> grades;
    private List<SubjectsBean> subjects;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public Map<String, GradeBean> getGrades() {
        return grades;
    }

    public void setGrades(Map<String, GradeBean> grades) {
        this.grades = grades;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    public static class UserBean {

        private String avatar;
        private String username;
        private String nick;
        private String email;
        private String sex;
        private String birthday_year;
        private String birthday_month;
        private String birthday_day;
        private String grade;
        private String classes;
        private int openid_qq;
        private int openid_weixin;
        private int openid_weibo;
        private ProvinceBean province;
        private CityBean city;
        private AreaBean area;
        private SchoolBean school;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday_year() {
            return birthday_year;
        }

        public void setBirthday_year(String birthday_year) {
            this.birthday_year = birthday_year;
        }

        public String getBirthday_month() {
            return birthday_month;
        }

        public void setBirthday_month(String birthday_month) {
            this.birthday_month = birthday_month;
        }

        public String getBirthday_day() {
            return birthday_day;
        }

        public void setBirthday_day(String birthday_day) {
            this.birthday_day = birthday_day;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getClasses() {
            return classes;
        }

        public void setClasses(String classes) {
            this.classes = classes;
        }

        public int getOpenid_qq() {
            return openid_qq;
        }

        public void setOpenid_qq(int openid_qq) {
            this.openid_qq = openid_qq;
        }

        public int getOpenid_weixin() {
            return openid_weixin;
        }

        public void setOpenid_weixin(int openid_weixin) {
            this.openid_weixin = openid_weixin;
        }

        public int getOpenid_weibo() {
            return openid_weibo;
        }

        public void setOpenid_weibo(int openid_weibo) {
            this.openid_weibo = openid_weibo;
        }

        public ProvinceBean getProvince() {
            return province;
        }

        public void setProvince(ProvinceBean province) {
            this.province = province;
        }

        public CityBean getCity() {
            return city;
        }

        public void setCity(CityBean city) {
            this.city = city;
        }

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        public static class ProvinceBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class CityBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class AreaBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class SchoolBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    public static class GradeBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class SubjectsBean {

        private int chose;
        private String name;

        public int getChose() {
            return chose;
        }

        public void setChose(int chose) {
            this.chose = chose;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
