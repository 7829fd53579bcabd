/*
 * Holds a result record made of scalar values at the top level, with a VuBean record and a
 * VideoBean record nested inside. Each field is reached through a plain getter and setter with no
 * checks, so every value is exactly what was last stored. Top-level counts are ints that read 0
 * when never set. Nearly all nested values are Strings that read null, and a few are typed Object.
 * Callers reading a nested number must handle null and then parse it themselves.
 */
package com.valrira.mchelp.bean;

public class ExcersizeResultBean {
    /**
     * credits is a String here and in both nested classes, while correct_rate and the other counts
     * below are ints.
     */
    private String credits;
    /**
     * tip and tip_img are independent Strings with no link enforced between them, so either one
     * can be null while the other is set.
     */
    private String tip;
    private String tip_img;
    /**
     * Holds whole numbers only. An int cannot hold 85.5, so such a value has to be rounded before
     * setCorrect_rate is called, and a missing value reads as 0, the same as a real 0.
     */
    private int correct_rate;
    /**
     * defeat, ex, complete and notanswered are ints stored without any bounds check, so a negative
     * value reads back unchanged.
     */
    private int defeat;
    private int ex;
    private int complete;
    private int notanswered;
    /**
     * This is an int at this level, but VuBean declares islottery as a String. A check written for
     * one form, such as islottery == 1, does not carry over to the other, which needs
     * "1".equals(...).
     */
    private int islottery;
    /**
     * Both nested records stay null until set, so getVu() and getVideo() need a null check before
     * their fields are read.
     */
    private VuBean vu;
    private VideoBean video;

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTip_img() {
        return tip_img;
    }

    public void setTip_img(String tip_img) {
        this.tip_img = tip_img;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

    public int getDefeat() {
        return defeat;
    }

    public void setDefeat(int defeat) {
        this.defeat = defeat;
    }

    public int getEx() {
        return ex;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getNotanswered() {
        return notanswered;
    }

    public void setNotanswered(int notanswered) {
        this.notanswered = notanswered;
    }

    public VuBean getVu() {
        return vu;
    }

    public void setVu(VuBean vu) {
        this.vu = vu;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * These accessors sit after the nested-record accessors, out of field order, which has no
     * effect on behaviour.
     */
    public int getIslottery() {
        return islottery;
    }

    public void setIslottery(int islottery) {
        this.islottery = islottery;
    }

    /**
     * Static nested class, so it can be built without an ExcersizeResultBean. Every field is a
     * String except examid, so numeric-looking values such as rights or skips need parsing. For
     * example, Integer.parseInt("12") gives 12, while Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public static class VuBean {

        /**
         * id, uid, sid, mid and cid are Strings, so they are compared with equals, not ==.
         */
        private String id;
        private String uid;
        private String sid;
        private String mid;
        private String cid;
        private String video_id;
        private String credits;
        private String wrong;
        private String rights;
        private String skips;
        private String iscomplete;
        private String series;
        /**
         * lotterygid, islottery, lotid, islastlottery and lastlotid are separate Strings with no
         * link checked between them, so setting islottery does not change lotid.
         */
        private String lotterygid;
        private String islottery;
        private String lotid;
        private String islastlottery;
        private String lastlotid;
        /**
         * create_time and update_time are kept as raw Strings with no parsing or format check, so
         * their layout is whatever the setter received.
         */
        private String create_time;
        private String update_time;
        /**
         * Typed Object, so it can hold a value of any type, including null. Callers must test its
         * runtime type with instanceof before casting.
         */
        private Object examid;
        /**
         * learn_timelen and question_timelen are also Strings. This class fixes no unit for them,
         * and summing them needs parsing first.
         */
        private String learn_timelen;
        private String question_timelen;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getWrong() {
            return wrong;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getSkips() {
            return skips;
        }

        public void setSkips(String skips) {
            this.skips = skips;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getLotterygid() {
            return lotterygid;
        }

        public void setLotterygid(String lotterygid) {
            this.lotterygid = lotterygid;
        }

        public String getIslottery() {
            return islottery;
        }

        public void setIslottery(String islottery) {
            this.islottery = islottery;
        }

        public String getLotid() {
            return lotid;
        }

        public void setLotid(String lotid) {
            this.lotid = lotid;
        }

        public String getIslastlottery() {
            return islastlottery;
        }

        public void setIslastlottery(String islastlottery) {
            this.islastlottery = islastlottery;
        }

        public String getLastlotid() {
            return lastlotid;
        }

        public void setLastlotid(String lastlotid) {
            this.lastlotid = lastlotid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getExamid() {
            return examid;
        }

        public void setExamid(Object examid) {
            this.examid = examid;
        }

        public String getLearn_timelen() {
            return learn_timelen;
        }

        public void setLearn_timelen(String learn_timelen) {
            this.learn_timelen = learn_timelen;
        }

        public String getQuestion_timelen() {
            return question_timelen;
        }

        public void setQuestion_timelen(String question_timelen) {
            this.question_timelen = question_timelen;
        }
    }

    public static class VideoBean {

        private String id;
        private String sid;
        private String mid;
        private String cid;
        private String cc_id;
        private String title;
        private String cc_category;
        /**
         * videourl, pic_url and file are stored as given, with no URL or path validation.
         */
        private String videourl;
        private String timelen;
        private Object copyright;
        private String description;
        private String keywords;
        /**
         * credits, lock_credits and ques_credits are three separate Strings. No getter derives one
         * from the others, so any total must be computed by the caller after parsing.
         */
        private String credits;
        private String lock_credits;
        private String ques_credits;
        private String pic_url;
        private String plays;
        private String disorder;
        /**
         * q_num and questions are separate Strings, and nothing in this class ties the count to
         * the content of questions.
         */
        private String q_num;
        private String questions;
        /**
         * isdel, istry, isexercise and status are Strings rather than booleans or ints, so a flag
         * test compares text. For example, "1".equals(getIsdel()) returns false for null instead
         * of throwing.
         */
        private String isdel;
        private String istry;
        private String isexercise;
        private String status;
        private Object last_playtime;
        private String create_time;
        private String update_time;
        /**
         * pl_id is a String, as in CJKTVideo, so the two can be compared with equals without any
         * conversion.
         */
        private String pl_id;
        /**
         * isfree is a String here, while CJKTVideo declares isfree as an int, so values moved
         * between them need conversion.
         */
        private String isfree;
        private Object img;
        private String file;
        private Object freeorder;
        /**
         * Stored as a String, so adding to it needs Integer.parseInt first. "4" parses to 4, while
         * null or "" throws NumberFormatException.
         */
        private String like;
        private Object difficulty;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCc_id() {
            return cc_id;
        }

        public void setCc_id(String cc_id) {
            this.cc_id = cc_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCc_category() {
            return cc_category;
        }

        public void setCc_category(String cc_category) {
            this.cc_category = cc_category;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getTimelen() {
            return timelen;
        }

        public void setTimelen(String timelen) {
            this.timelen = timelen;
        }

        public Object getCopyright() {
            return copyright;
        }

        public void setCopyright(Object copyright) {
            this.copyright = copyright;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getLock_credits() {
            return lock_credits;
        }

        public void setLock_credits(String lock_credits) {
            this.lock_credits = lock_credits;
        }

        public String getQues_credits() {
            return ques_credits;
        }

        public void setQues_credits(String ques_credits) {
            this.ques_credits = ques_credits;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getPlays() {
            return plays;
        }

        public void setPlays(String plays) {
            this.plays = plays;
        }

        public String getDisorder() {
            return disorder;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public String getQ_num() {
            return q_num;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public String getQuestions() {
            return questions;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getIstry() {
            return istry;
        }

        public void setIstry(String istry) {
            this.istry = istry;
        }

        public String getIsexercise() {
            return isexercise;
        }

        public void setIsexercise(String isexercise) {
            this.isexercise = isexercise;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getLast_playtime() {
            return last_playtime;
        }

        public void setLast_playtime(Object last_playtime) {
            this.last_playtime = last_playtime;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getPl_id() {
            return pl_id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public String getIsfree() {
            return isfree;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public Object getFreeorder() {
            return freeorder;
        }

        public void setFreeorder(Object freeorder) {
            this.freeorder = freeorder;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public Object getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(Object difficulty) {
            this.difficulty = difficulty;
        }
    }
}
