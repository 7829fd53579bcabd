package com.valrira.mchelp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.view.CustomExpandableLayout;
import com.easefun.polyvsdk.PolyvSDKClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course's video screen: watching, liking, rating, comments and downloads. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest extends ServerTest {

    private static final String BUYER = "13800000001";

    @Before
    public void wifi() {
        onWifi();
    }

    /** Opens the course as its callers do (cid, and the video for a resume). */
    private static VideoDetailActivity open(String cid, String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("cid", cid).putExtra("vid", vid);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.courseIntroHolder.tvTitle.getText().length() > 0);
        // 一帧：列表排版，选中的一集加载评论；等评论到了（显示评论数），再发的评论才不会被它盖掉
        idle(1);
        waitUntil(() -> text(detail, R.id.tv_comments_num).length() > 0);
        return detail;
    }

    /** Lets the app's time pass (the stand-in player plays on the main looper's clock). */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The row of the video list, as the user taps it. */
    private static View videoRow(VideoDetailActivity detail, int index) {
        View row = detail.videoListHolder.lvVideo.getChildAt(index);
        return ((CustomExpandableLayout) row.findViewById(R.id.customExpandableLayout)).getItemLayoutView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private User me() {
        return server.user(BUYER);
    }

    @Test
    public void aBuyerWatchesAVideoToTheEndLikesItAndRatesTheCourse() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        assertEquals("记叙文阅读方法", detail.courseIntroHolder.tvTitle.getText().toString());
        assertEquals("即将播放 : 记叙文的六要素", detail.tvVideoName.getText().toString());

        detail.tvPlay.performClick();
        idle(601);
        waitUntil(() -> !me().plays.isEmpty());
        assertEquals("1011", me().plays.get(0).vid);
        assertEquals(0, me().plays.get(0).position);

        detail.findViewById(R.id.ll_liked_container).performClick();
        waitUntil(() -> "1".equals(text(detail, R.id.tv_liked_num)));

        detail.courseIntroHolder.llEvaluateContainer.performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((ViewGroup) rating.findViewById(R.id.ll_evaluate_container)).getChildAt(3).performClick();
        rating.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "评价成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        VideoDetailActivity again = open("101", null);
        assertEquals("1", again.courseIntroHolder.tvVideoLearned.getText().toString());
        assertEquals("4.0", again.courseIntroHolder.tvEvaluateNum.getText().toString());
        assertEquals("4.0", again.courseIntroHolder.tvUserEvaluateNum.getText().toString());
    }

    @Test
    public void aBuyerCommentsOnAVideoAndRepliesInTheDiscussion() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        ListView comments = (ListView) detail.findViewById(R.id.can_content_view);
        ((EditText) detail.findViewById(R.id.et_discuss)).setText("讲得很清楚");
        detail.findViewById(R.id.tv_send_comment).performClick();
        waitUntil(() -> comments.getCount() == 2);
        idle(0);
        assertEquals("1", text(detail, R.id.tv_comments_num));
        View comment = comments.getChildAt(1);
        assertEquals("讲得很清楚", text(comment, R.id.tv_content));

        comment.findViewById(R.id.ll_container).performClick();
        DiscussDetailActivity discuss = Robolectric.buildActivity(DiscussDetailActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> discuss.headerViewHolder.tvContent.getText().length() > 0);
        assertEquals("小明", discuss.headerViewHolder.tvUserName.getText().toString());
        discuss.etDiscuss.setText("谢谢老师");
        discuss.tvSendComment.performClick();
        waitUntil(() -> discuss.lvNormalDiscuss.getCount() == 2);
        idle(0);

        // 回复这条回复
        discuss.lvNormalDiscuss.getChildAt(1).findViewById(R.id.tv_content).performClick();
        assertEquals("@小明 ", discuss.etDiscuss.getHint().toString());
        discuss.etDiscuss.setText("不客气");
        discuss.tvSendComment.performClick();
        waitUntil(() -> discuss.lvNormalDiscuss.getCount() == 3);
        idle(0);
        assertEquals("回复 小明：不客气", text(discuss.lvNormalDiscuss.getChildAt(2), R.id.tv_content));
    }

    /** Sends a comment on the episode shown and waits until the list holds it. */
    private static void comment(VideoDetailActivity detail, String content) {
        ListView comments = (ListView) detail.findViewById(R.id.can_content_view);
        int rows = comments.getCount() + 1;
        ((EditText) detail.findViewById(R.id.et_discuss)).setText(content);
        detail.findViewById(R.id.tv_send_comment).performClick();
        waitUntil(() -> comments.getCount() == rows);
        idle(0);
    }

    @Test
    public void theSecondEpisodesCommentsFollowASwitchToItAndACourseOpenedAtIt() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        ListView comments = (ListView) detail.findViewById(R.id.can_content_view);
        comment(detail, "第一集的评论");
        videoRow(detail, 1).performClick();
        waitUntil(() -> comments.getCount() == 1 && "0".equals(text(detail, R.id.tv_comments_num)));
        comment(detail, "第二集的评论");

        VideoDetailActivity again = open("101", "1012");
        ListView shown = (ListView) again.findViewById(R.id.can_content_view);
        waitUntil(() -> shown.getCount() == 2);
        idle(0);
        assertEquals("第二集的评论", text(shown.getChildAt(1), R.id.tv_content));
    }

    @Test
    public void aLikedCommentIsShownAmongTheHotComments() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        ListView comments = (ListView) detail.findViewById(R.id.can_content_view);
        for (String content : new String[]{"第一条", "第二条"}) {
            ((EditText) detail.findViewById(R.id.et_discuss)).setText(content);
            detail.findViewById(R.id.tv_send_comment).performClick();
            int rows = comments.getCount() + 1;
            waitUntil(() -> comments.getCount() == rows);
        }
        idle(0);
        assertEquals(0, ((ListView) detail.findViewById(R.id.lv_hot_discuss)).getCount());
        // 新的在前：给“第二条”点赞
        View second = comments.getChildAt(1);
        assertEquals("第二条", text(second, R.id.tv_content));
        second.findViewById(R.id.itv_like).performClick();
        waitUntil(() -> "1".equals(text(second, R.id.tv_comment_like_num)));

        VideoDetailActivity again = open("101", null);
        ListView hot = (ListView) again.findViewById(R.id.lv_hot_discuss);
        waitUntil(() -> hot.getCount() == 1);
        idle(0);
        assertEquals("第二条", text(hot.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void aBuyerDownloadsAVideoAndFindsItInTheDownloads() {
        logIn(BUYER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // settings → 下载路径: the phone's storage
        SetDownloadPathActivity path = Robolectric.buildActivity(SetDownloadPathActivity.class).setup().get();
        shadowOf(path.listViewStorage).performItemClick(0);
        File folder = PolyvSDKClient.getInstance().getDownloadDir();
        assertEquals(new File(Environment.getExternalStorageDirectory(), "mchelp/VideoDownload"), folder);
        VideoDetailActivity detail = open("101", null);
        detail.videoListHolder.lvVideo.getChildAt(0).findViewById(R.id.fl_download).performClick();
        idle(0);
        ListView definitions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_bitrate);
        assertEquals(3, definitions.getCount());
        shadowOf(definitions).performItemClick(0);
        assertEquals("下载任务已经增加到队列", ShadowToast.getTextOfLatestToast());
        idle(4);

        DownloadListActivity downloads = Robolectric.buildActivity(DownloadListActivity.class).setup().get();
        idle(0);
        RecyclerView list = downloads.rvDownload;
        // 两个分组标题和下载完的一集
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("记叙文的六要素", text(list.getChildAt(2), R.id.tv_title));
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertEquals("大小：" + Formatter.formatFileSize(downloads, files[0].length()), text(list.getChildAt(2), R.id.tv_size));

        list.getChildAt(2).findViewById(R.id.icon_delete).performClick();
        assertEquals(0, folder.listFiles().length);
    }

    @Test
    public void anUnboughtCourseOnlyPlaysItsTrialVideoAndTakesNoComments() {
        logIn(BUYER);
        VideoDetailActivity detail = open("102", null);
        assertEquals(View.VISIBLE, detail.layoutBtn.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_input).getVisibility());
        assertEquals("即将播放 : 预览视频", detail.tvVideoName.getText().toString());

        // 第二集不免费：点了不换
        videoRow(detail, 1).performClick();
        assertEquals("即将播放 : 预览视频", detail.tvVideoName.getText().toString());

        detail.tvPlay.performClick();
        idle(1);
        assertTrue(detail.videoview.isPlaying());
        idle(600);
        // 没买的课程不记观看
        assertTrue(me().plays.isEmpty());
    }

    @Test
    public void switchingVideosKeepsWhereTheFirstOneStoppedAndTheNextVisitResumesThere() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        detail.tvPlay.performClick();
        idle(100);
        videoRow(detail, 1).performClick();
        waitUntil(() -> !me().plays.isEmpty());
        assertEquals(100, me().plays.get(0).position);

        VideoDetailActivity again = open("101", "1011");
        again.tvPlay.performClick();
        idle(0);
        assertTrue(again.videoview.getCurrentPosition() >= 100 * 1000);
    }

    @Test
    public void aNonBuyerReadsTheCommentsButCannotLikeOrAnswerThem() {
        logIn(BUYER);
        VideoDetailActivity detail = open("101", null);
        ((EditText) detail.findViewById(R.id.et_discuss)).setText("有问题可以问我");
        detail.findViewById(R.id.tv_send_comment).performClick();
        waitUntil(() -> ((ListView) detail.findViewById(R.id.can_content_view)).getCount() == 2);

        logIn("13800000002");
        VideoDetailActivity other = open("101", null);
        ListView comments = (ListView) other.findViewById(R.id.can_content_view);
        waitUntil(() -> comments.getCount() == 2);
        idle(0);
        assertEquals(View.GONE, other.findViewById(R.id.layout_input).getVisibility());
        comments.getChildAt(1).findViewById(R.id.itv_like).performClick();
        assertEquals("您尚未购买此课程，不能进行点赞", ShadowToast.getTextOfLatestToast());

        comments.getChildAt(1).findViewById(R.id.ll_container).performClick();
        DiscussDetailActivity discuss = Robolectric.buildActivity(DiscussDetailActivity.class, nextStartedActivity(0)).setup().get();
        waitUntil(() -> discuss.headerViewHolder.tvContent.getText().length() > 0);
        assertEquals(View.GONE, discuss.layoutInput.getVisibility());
        discuss.headerViewHolder.itvLike.performClick();
        assertEquals("您尚未购买此课程，不能进行点赞", ShadowToast.getTextOfLatestToast());
        assertEquals("0", discuss.headerViewHolder.tvCommentLikeNum.getText().toString());
    }
}
