package com.valrira.mchelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lottery after an exercise, as the exercise's result dialog starts it. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";
    // the prizes of the wheel for a set answered all right
    private static final List<String> BEST_WHEEL = Arrays.asList("200积分", "20积分", "50积分", "30积分", "100积分", "谢谢参与");

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private static LotteryActivity open(String vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryActivity.class)
                .putExtra("hasLotteryCount", 1).putExtra("vid", vid);
        return Robolectric.buildActivity(LotteryActivity.class, intent).setup().get();
    }

    private static Dialog prizeDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_prize) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aPassedSetsChanceDrawsAPrizeOfItsWheel() {
        server.exercise.answered(PHONE, 3, "A", 0);
        int credits = server.user(PHONE).credits;
        LotteryActivity screen = open("1012");
        waitUntil(() -> screen.imagePan.getDrawable() != null);

        screen.imageStart.performClick();
        // the wheel turns, stops on the prize, and the prize is shown; the server's prize must come in
        // while it turns: one frame at a time, as one idle would run the whole turn at once
        for (int i = 0; i < 1000 && prizeDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Dialog dialog = prizeDialog();
        String result = ((TextView) dialog.findViewById(R.id.tv_result)).getText().toString();
        String prize = ((TextView) dialog.findViewById(R.id.tv_prize)).getText().toString();
        String won = result.equals("差一点点哦~下次继续") ? "谢谢参与" : prize;
        assertTrue(won, BEST_WHEEL.contains(won));
        int prizeCredits = won.endsWith("积分") ? Integer.parseInt(won.replace("积分", "")) : 0;
        assertEquals(credits + prizeCredits, server.user(PHONE).credits);

        // the one chance is used up
        screen.imageStart.performClick();
        assertEquals("您的抽奖资格已用完", ShadowToast.getTextOfLatestToast());
        assertEquals(credits + prizeCredits, server.user(PHONE).credits);
    }

    @Test
    public void aSetBelowThePassMarkGivesNoChance() {
        server.exercise.answered(PHONE, 3, "B", 0);
        int credits = server.user(PHONE).credits;
        LotteryActivity screen = open("1012");
        waitUntil(() -> screen.imagePan.getDrawable() != null);

        screen.imageStart.performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有抽奖机会了", ShadowToast.getTextOfLatestToast());
        assertNull(prizeDialog());
        assertEquals(credits, server.user(PHONE).credits);
    }
}
