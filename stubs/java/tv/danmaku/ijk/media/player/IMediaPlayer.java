// Stand-in for ijkplayer (not served): only the two buffering info codes the app switches on,
// the same values as android.media.MediaPlayer's.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    // 开始缓冲
    int MEDIA_INFO_BUFFERING_START = 701;

    // 缓冲结束
    int MEDIA_INFO_BUFFERING_END = 702;
}
