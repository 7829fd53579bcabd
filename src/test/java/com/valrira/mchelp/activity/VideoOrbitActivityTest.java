package com.valrira.mchelp.activity;

import android.widget.GridView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video learning statistics, computed from what the user watched. */
@RunWith(RobolectricTestRunner.class)
public class VideoOrbitActivityTest extends ServerTest {

    private static final long DAY = 86400;

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    private void watched(String vid, int position, int seconds, long agoSeconds) {
        User.Play play = new User.Play();
        play.cid = "101";
        play.vid = vid;
        play.position = position;
        play.length = seconds;
        play.time = System.currentTimeMillis() / 1000 - agoSeconds;
        server.user("13800000001").plays.add(play);
    }

    private static VideoOrbitActivity open() {
        VideoOrbitActivity orbit = Robolectric.buildActivity(VideoOrbitActivity.class).setup().get();
        waitUntil(() -> orbit.tvAllWatchedVideoNum.getText().length() > 0 && orbit.tvSubject.getText().length() > 0);
        return orbit;
    }

    @Test
    public void theWeekShowsTheVideosWatchedTheTimeAndTheModule() {
        // 看完第一集（10 分钟），第二集看了 5 分钟
        watched("1011", 0, 600, 60);
        watched("1012", 300, 300, 30);
        VideoOrbitActivity orbit = open();
        assertEquals("1", orbit.tvAllWatchedVideoNum.getText().toString());
        assertEquals("15mins", orbit.tvAllWatchedVideoTime.getText().toString());
        assertEquals("100.0%", orbit.tvBeatStudentPercent.getText().toString());
        assertEquals("现代文阅读", orbit.tvSubject.getText().toString());
        assertEquals("2", orbit.tvWatchedVideoNum.getText().toString());
        assertEquals("0", orbit.tvNotWatchedVideoNum.getText().toString());
        assertEquals("0.25", orbit.tvWatchedVideoTime.getText().toString());
        assertEquals("100%", orbit.tvPercent.getText().toString());
    }

    @Test
    public void aVideoWatchedTenDaysAgoCountsForTheMonthButNotTheWeek() {
        watched("1011", 0, 600, 10 * DAY);
        VideoOrbitActivity orbit = Robolectric.buildActivity(VideoOrbitActivity.class).setup().get();
        waitUntil(() -> orbit.tvAllWatchedVideoNum.getText().length() > 0);
        assertEquals("--", orbit.tvAllWatchedVideoNum.getText().toString());
        assertEquals("--", orbit.tvAllWatchedVideoTime.getText().toString());

        orbit.tvTimeChoose.performClick();
        GridView times = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_time);
        shadowOf(times).performItemClick(1);
        assertEquals("最近一月", orbit.tvTimeChoose.getText().toString());
        waitUntil(() -> "1".equals(orbit.tvAllWatchedVideoNum.getText().toString()));
        assertEquals("10mins", orbit.tvAllWatchedVideoTime.getText().toString());
    }
}
