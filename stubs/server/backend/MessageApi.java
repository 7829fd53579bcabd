package backend;

/**
 * 本地后端的接口组：消息、广告、反馈、图片上传、抽奖、分享。
 */
public class MessageApi {

    private final LocalServer s;

    MessageApi(LocalServer s) {
        this.s = s;
    }
}
