package com.valrira.mchelp.fragment;

import android.view.View;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.MessageApi;
import backend.User;

import static org.junit.Assert.assertEquals;

/** The Mine tab of the main screen shows the profile from GET profile. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends ServerTest {

    private MainActivity main;

    private MineFragment openMine(String phone) {
        logIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
    }

    @Test
    public void theMineTabShowsTheNickTheAccountAndTheUnreadDot() {
        MineFragment mine = openMine("13800000001");
        waitUntil(() -> "账号：13800000001".equals(mine.tvAccount.getText().toString()));
        assertEquals("小明", mine.tvUserNick.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_read).getVisibility());
    }

    @Test
    public void withoutANickTheUserNumberIsShownAndNoUnreadHidesTheDot() {
        User user = server.user("13800000002");
        user.nick = null;
        for (MessageApi.Message m : server.message.messages(user)) {
            m.status = "1";
        }
        MineFragment mine = openMine("13800000002");
        waitUntil(() -> "账号：13800000002".equals(mine.tvAccount.getText().toString()));
        assertEquals("超级学员1002", mine.tvUserNick.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.view_read).getVisibility());
    }
}
