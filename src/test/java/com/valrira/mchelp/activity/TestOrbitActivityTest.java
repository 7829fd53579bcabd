package com.valrira.mchelp.activity;

import android.content.Intent;
import android.widget.GridView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The exercise statistics (Orbit tab › 做题统计), computed from the user's answers. */
@RunWith(RobolectricTestRunner.class)
public class TestOrbitActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void answersOfThisWeekAndOlder() {
        // this week: two reading questions, one right; ten days ago: a classical-Chinese one, right
        server.exercise.answered(PHONE, 4, "B", 10);
        server.exercise.answered(PHONE, 1, "C", 0);
        server.exercise.answered(PHONE, 2, "B", 0);
        logIn(PHONE);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheWeeksAnswersByModuleAndLeadsToTheQuestionBank() {
        TestOrbitActivity screen = Robolectric.buildActivity(TestOrbitActivity.class).setup().get();
        waitUntil(() -> text(screen.tvTotalCompleteQuestionNum).equals("2"));
        assertEquals("50%", text(screen.tvTotalTightRate));
        // the other user answered nothing
        assertEquals("100.0%", text(screen.tvBeatStudentPercent));
        assertEquals("现代文阅读", text(screen.tvSubject));
        assertEquals("2", text(screen.tvCompleteQuestionNum));
        assertEquals("50", text(screen.tvRightRate));
        assertEquals("100%", text(screen.tvPercent));
        // one bar a day of the week, today's last
        waitUntil(() -> screen.ccvTestNum.getData() != null);
        assertEquals(2f, screen.ccvTestNum.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0f);

        screen.llCheckLastStudyReport.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionBankSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("subject", 0));
    }

    @Test
    public void theMonthTakesInTheOlderAnswers() {
        TestOrbitActivity screen = Robolectric.buildActivity(TestOrbitActivity.class).setup().get();
        waitUntil(() -> text(screen.tvTotalCompleteQuestionNum).equals("2"));

        screen.tvTimeChoose.performClick();
        GridView times = ShadowDialog.getLatestDialog().findViewById(R.id.gv_time);
        times.performItemClick(times.getAdapter().getView(1, null, times), 1, 1);
        waitUntil(() -> text(screen.tvTotalCompleteQuestionNum).equals("3"));
        assertEquals("最近一月", text(screen.tvTimeChoose));
        assertEquals("66.67%", text(screen.tvTotalTightRate));
        assertEquals("67%", text(screen.tvPercent));
    }
}
