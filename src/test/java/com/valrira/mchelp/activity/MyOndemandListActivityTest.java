package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pay-per-view videos the user bought, reached from the order, played full screen. */
@RunWith(RobolectricTestRunner.class)
public class MyOndemandListActivityTest extends ServerTest {

    @Before
    public void logInOnWifi() {
        logIn("13800000001");
        onWifi();
    }

    @Test
    public void aBoughtVideoIsReachedFromItsOrderListedAndPlaysFullScreenToTheEnd() {
        // Mine → 我的订单: the order of the video 常见文言虚词 (course 102), paid twelve days ago
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.rl_my_order).performClick();
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, nextStartedActivity(0)).setup().get();
        RecyclerView all = OrderActivityTest.list(orders, 0);
        OrderActivityTest.first(all, "支付成功");
        RecyclerView products = (RecyclerView) ShoppingCartActivityTest.row(all, 1).findViewById(R.id.rv_product);
        ShoppingCartActivityTest.row(products, 0).performClick();
        Intent open = nextStartedActivity(0);
        assertEquals(MyOndemandListActivity.class.getName(), open.getComponent().getClassName());

        MyOndemandListActivity list = Robolectric.buildActivity(MyOndemandListActivity.class, open).setup().get();
        waitUntil(() -> list.lvOndemand.getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.llBlank.getVisibility());
        View item = list.lvOndemand.getChildAt(0);
        assertEquals("常见文言虚词", ((TextView) item.findViewById(R.id.tv_video_name)).getText().toString());

        shadowOf(list.lvOndemand).performItemClick(0);
        Intent next = nextStartedActivity(0);
        VideoFullActivity player = Robolectric.buildActivity(VideoFullActivity.class, next).setup().get();
        waitUntil(() -> player.videoview.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertEquals(View.VISIBLE, player.rlAfterPlay.getVisibility());
    }
}
