package com.valrira.mchelp.fragment;

import android.content.Intent;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The VIP tab: package/has_bought for the monthly VIP package 354 decides what its button offers. */
@RunWith(RobolectricTestRunner.class)
public class VipFragmentTest extends ServerTest {

    @Test
    public void theVipTabOffersTheSubscriptionUntilTheUserHasItThenLeadsToTheCourses() {
        logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_my_vip).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        VipFragment vip = (VipFragment) main.getSupportFragmentManager().findFragmentByTag(VipFragment.class.getName());
        waitUntil(() -> "￥20/月 立即订购".equals(vip.btnVip.getText().toString()));
        // the tab asks twice when it first shows: the later answer must not land after the next visit's
        Screen.settle();

        // bought meanwhile (carrier billing); back on the tab the button leads to the courses
        server.user("13800000001").packages.add("354");
        main.findViewById(R.id.ll_host).performClick();
        main.findViewById(R.id.ll_my_vip).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> "您已订购会员，去学习吧".equals(vip.btnVip.getText().toString()));
        vip.btnVip.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".activity.MyCourseActivity", next.getComponent().getShortClassName());
    }
}
