package com.valrira.mchelp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.MessageApi;
import backend.User;

import static com.valrira.mchelp.Screen.text;
import static com.valrira.mchelp.Screen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, opened from the Mine tab's entry, a message's detail, the order messages and the
 * ads, with user 1001's seeded messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends ServerTest {

    private User user;
    private MainActivity main;
    private Intent centreIntent;

    @Before
    public void logIn() {
        logIn("13800000001");
        user = server.user("13800000001");
    }

    private MessageApi.Message message(String text) {
        for (MessageApi.Message m : server.message.messages(user)) {
            if (m.message.equals(text)) {
                return m;
            }
        }
        return null;
    }

    /** Main screen, Mine tab, its message entry. */
    private MessageActivity openMessageCentre() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> main.findViewById(R.id.view_read).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_message).performClick();
        centreIntent = nextStartedActivity(0);
        assertEquals(MessageActivity.class.getName(), centreIntent.getComponent().getClassName());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, centreIntent).setup().get();
        waitUntil(() -> activity.rvMessage.getAdapter().getItemCount() == 5 && "暑期课程限时八折".equals(text(row(activity.rvMessage, 0), R.id.tv_desc)));
        return activity;
    }

    @Test
    public void theMessageCentreShowsTheAdsTheUnreadOrdersAndTheSubjectsNoticesAndReadsOneWhenOpened() {
        MessageActivity activity = openMessageCentre();
        RecyclerView rv = activity.rvMessage;
        assertEquals("您的订单已支付成功，课程《现代文阅读》已开通", text(row(rv, 1), R.id.tv_desc));
        // subject 1's three notices, newest first; subject 2's notice is not among them
        assertEquals("您已连续学习三天，继续加油！", text(row(rv, 2), R.id.tv_desc));
        assertEquals("2024-05-05 20:00", text(row(rv, 2), R.id.tv_time));
        assertEquals("新课《古诗词鉴赏》已上线，快去看看吧", text(row(rv, 3), R.id.tv_desc));
        assertEquals("您的退款申请已处理完成，款项已原路退回", text(row(rv, 4), R.id.tv_desc));

        row(rv, 2).findViewById(R.id.content_view).performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("您已连续学习三天，继续加油！", next.getStringExtra("message"));
        waitUntil(() -> "1".equals(message("您已连续学习三天，继续加油！").status));
        assertEquals(3, server.message.unread(user));
    }

    @Test
    public void aRefundNoticesDetailLeadsToTheRefundOrders() {
        MessageActivity centre = openMessageCentre();
        row(centre.rvMessage, 4).findViewById(R.id.content_view).performClick();
        Intent next = nextStartedActivity(0);

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("订单消息", detail.tvTitle.getText().toString());
        assertEquals("2024-04-22 10:00:00", detail.tvDate.getText().toString());
        assertEquals("您的退款申请已处理完成，款项已原路退回", detail.tvMessage.getText().toString());
        assertEquals(View.VISIBLE, detail.btnCheckOrder.getVisibility());
        detail.btnCheckOrder.performClick();
        Intent orders = nextStartedActivity(0);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("4", orders.getStringExtra("type"));
    }

    @Test
    public void allOrderMessagesAreMarkedReadThenDeletedTogether() {
        OrderMessageActivity activity = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        waitUntil(() -> activity.menuRecyclerViewMessage.getAdapter().getItemCount() == 3);
        activity.topbar.getTv_right().performClick();
        activity.cbAll.performClick();
        activity.btnReaded.performClick();
        waitUntil(() -> !activity.cbAll.isChecked());
        for (MessageApi.Message m : server.message.messages(user)) {
            if ("order".equals(m.type)) {
                assertEquals("1", m.status);
            }
        }

        activity.cbAll.performClick();
        activity.btnDelete.performClick();
        waitUntil(() -> activity.rlNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.menuRecyclerViewMessage.getAdapter().getItemCount());
        for (MessageApi.Message m : server.message.messages(user)) {
            assertEquals("remind", m.type);
        }
    }

    @Test
    public void theAdsListShowsTheRunningAdsAndOpensOne() {
        AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
        waitUntil(() -> activity.rvAds.getAdapter().getItemCount() > 0);
        // the winter camp has ended
        assertEquals(2, activity.rvAds.getAdapter().getItemCount());
        View first = row(activity.rvAds, 0);
        assertEquals("暑期课程限时八折", text(first, R.id.tv_title));
        assertEquals("2099-07-31 23:59", text(first, R.id.tv_date));
        assertEquals(View.GONE, row(activity.rvAds, 1).findViewById(R.id.tv_desc).getVisibility());

        Screen.tapItem(activity.rvAds, 0);
        Intent next = nextStartedActivity(0);
        assertEquals(WebDisActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://activity.example/summer/", next.getStringExtra("jump_url"));
    }

    @Test
    public void onlyTheCheckedNoticesAreMarkedReadOrDeleted() {
        MessageActivity activity = openMessageCentre();
        RecyclerView rv = activity.rvMessage;
        activity.topbar.getTv_right().performClick();
        ((android.widget.CheckBox) row(rv, 2).findViewById(R.id.cb_item)).setChecked(true);
        activity.btnReaded.performClick();
        waitUntil(() -> row(rv, 2).findViewById(R.id.tv_badge).getVisibility() == View.GONE);
        assertEquals("1", message("您已连续学习三天，继续加油！").status);
        assertEquals("0", message("新课《古诗词鉴赏》已上线，快去看看吧").status);

        ((android.widget.CheckBox) row(rv, 3).findViewById(R.id.cb_item)).setChecked(true);
        ((android.widget.CheckBox) row(rv, 4).findViewById(R.id.cb_item)).setChecked(true);
        activity.btnDelete.performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("您已连续学习三天，继续加油！", text(row(rv, 2), R.id.tv_desc));
        assertNull(message("新课《古诗词鉴赏》已上线，快去看看吧"));
        assertNull(message("您的退款申请已处理完成，款项已原路退回"));
        assertEquals("数学新课即将上线", message("数学新课即将上线").message);
    }

    @Test
    public void readingEverythingTheCentreListsClearsItsOrderRowAndTheMineTabsDot() {
        MessageActivity centre = openMessageCentre();
        row(centre.rvMessage, 1).findViewById(R.id.content_view).performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(OrderMessageActivity.class.getName(), next.getComponent().getClassName());

        OrderMessageActivity orders = Robolectric.buildActivity(OrderMessageActivity.class, next).setup().get();
        waitUntil(() -> orders.menuRecyclerViewMessage.getAdapter().getItemCount() == 3);
        // swipe menu "标为已读" on each unread message
        row(orders.menuRecyclerViewMessage, 0).findViewById(R.id.positive).performClick();
        waitUntil(() -> "1".equals(message("您的订单已支付成功，课程《现代文阅读》已开通").status));
        row(orders.menuRecyclerViewMessage, 1).findViewById(R.id.positive).performClick();
        waitUntil(() -> "1".equals(message("您购物车里的课程即将涨价，请尽快下单").status));
        // subject 1's two unread notices are left; subject 2's notice is not the centre's
        assertEquals(2, server.message.unread(user));

        shadowOf(centre).receiveResult(next, android.app.Activity.RESULT_CANCELED, null);
        waitUntil(() -> "暂无订单消息".equals(text(row(centre.rvMessage, 1), R.id.tv_desc)));
        assertEquals(View.GONE, row(centre.rvMessage, 1).findViewById(R.id.tv_badge).getVisibility());

        centre.topbar.getTv_right().performClick();
        centre.cbAll.performClick();
        centre.btnReaded.performClick();
        waitUntil(() -> server.message.unread(user) == 0);
        shadowOf(main).receiveResult(centreIntent, android.app.Activity.RESULT_CANCELED, null);
        waitUntil(() -> main.findViewById(R.id.view_read).getVisibility() == View.GONE);
    }

    @Test
    public void aMessageDeletedElsewhereStopsTheWholeBatchWithTheServersMessage() {
        OrderMessageActivity here = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        waitUntil(() -> here.menuRecyclerViewMessage.getAdapter().getItemCount() == 3);
        OrderMessageActivity elsewhere = Robolectric.buildActivity(OrderMessageActivity.class).setup().get();
        waitUntil(() -> elsewhere.menuRecyclerViewMessage.getAdapter().getItemCount() == 3);
        row(elsewhere.menuRecyclerViewMessage, 0).findViewById(R.id.negative).performClick();
        waitUntil(() -> message("您的订单已支付成功，课程《现代文阅读》已开通") == null);

        here.topbar.getTv_right().performClick();
        here.cbAll.performClick();
        here.btnReaded.performClick();
        waitUntil(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", message("您购物车里的课程即将涨价，请尽快下单").status);
    }
}
