package backend;

/**
 * 本地后端的接口组：视频详情、观看记录、点赞、评论、观看统计。
 */
public class VideoApi {

    private final LocalServer s;

    VideoApi(LocalServer s) {
        this.s = s;
    }
}
