package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.User;

import static com.valrira.mchelp.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The videos the user watched, newest first, each leading back to its course. */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryActivityTest extends ServerTest {

    @Before
    public void logIn() {
        logIn("13800000001");
    }

    private void watched(String cid, String vid, long time) {
        User.Play play = new User.Play();
        play.cid = cid;
        play.vid = vid;
        play.position = 0;
        play.time = time;
        play.length = 600;
        server.user("13800000001").plays.add(play);
    }

    @Test
    public void eachWatchedVideoIsListedOnceNewestFirstAndOpensItsCourse() {
        long now = System.currentTimeMillis() / 1000;
        watched("101", "1011", now - 3600);
        watched("101", "1012", now - 1800);
        watched("101", "1011", now - 60);
        VideoHistoryActivity history = Robolectric.buildActivity(VideoHistoryActivity.class).setup().get();
        RecyclerView list = history.rvVideoHistory;
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, history.flNoRecord.getVisibility());
        assertEquals("记叙文的六要素", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("记叙文阅读方法", text(list.getChildAt(0), R.id.tv_course));
        assertEquals("记叙文的线索", text(list.getChildAt(1), R.id.tv_title));

        // 手指点第一条
        View first = list.getChildAt(0);
        float x = first.getX() + first.getWidth() / 2f;
        float y = first.getY() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent next = nextStartedActivity(0);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("cid"));
        assertEquals("1011", next.getStringExtra("vid"));
    }
}
