package com.valrira.mchelp.bean;

/**
 * 视频下载记录（本地数据库）
 */
public class VideoDownloadInfo {

    private String vid;
    private String title;
    private String duration;
    private long filesize;
    private int bitrate;
    private int q_num;
    // 保存目录
    private String savedir;
    // 视频练习题
    private String exerciseJson;
    // 视频有效期
    private String deadline;
    // 下载进度
    private int percent;
    // 列表项类型：0 下载中标题，1 下载中，2 已完成标题，3 已完成
    private int flag;

    public VideoDownloadInfo() {
    }

    public VideoDownloadInfo(String vid, String duration, long filesize, int q_num, int bitrate,
                             String savedir, String exerciseJson, String deadline) {
        this.vid = vid;
        this.duration = duration;
        this.filesize = filesize;
        this.q_num = q_num;
        this.bitrate = bitrate;
        this.savedir = savedir;
        this.exerciseJson = exerciseJson;
        this.deadline = deadline;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getQ_num() {
        return q_num;
    }

    public String getSavedir() {
        return savedir;
    }

    public String getExerciseJson() {
        return exerciseJson;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
