package com.valrira.mchelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.utils.JsStringEscaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import web.bridge.QuestionJsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online exercise of a video (or of a whole course), as VideoDetailActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseOnlineActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    @Before
    public void logIn() {
        logIn(PHONE);
    }

    private static ExerciseOnlineActivity open(int vid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseOnlineActivity.class)
                .putExtra("vid", vid).putExtra("from", "视频");
        ExerciseOnlineActivity screen = Robolectric.buildActivity(ExerciseOnlineActivity.class, intent).setup().get();
        WebView page = screen.webviewExercise;
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        return screen;
    }

    /** The user picks an option on the page and confirms it, as the page's confirm button does. */
    private static void pick(ExerciseOnlineActivity screen, String option) {
        ((QuestionJsBridge) shadowOf(screen.webviewExercise).getJavascriptInterface("android")).confirmClick(option);
        assertEquals("确定", screen.btnNext.getText().toString());
        screen.btnNext.performClick();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static Dialog resultDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_rightrate) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void answeringAVideosQuestionsScoresThemAndEndsOnTheResult() {
        ExerciseOnlineActivity screen = open(1011);
        waitUntil(() -> text(screen.tvCount).equals("1/2"));
        assertEquals("容易", text(screen.tvHard));
        assertEquals("0/20", text(screen.tvCredits));
        waitUntil(() -> shadowOf(screen.webviewExercise).getLastLoadedUrl().startsWith(
                "javascript: setContent('" + JsStringEscaper.escape("记叙文的六要素不包括下列哪一项？", true) + "'"));

        pick(screen, "C");
        waitUntil(() -> screen.rlAnswerResult.getVisibility() == View.VISIBLE);
        assertEquals("恭喜你~回答正确", text(screen.tvAnswerResult));
        assertEquals("10/20", text(screen.tvCredits));
        assertEquals(130, server.user(PHONE).credits);

        screen.btnNext.performClick();
        waitUntil(() -> text(screen.tvCount).equals("2/2"));
        assertEquals("较易", text(screen.tvHard));
        pick(screen, "B");
        waitUntil(() -> resultDialog() != null);
        assertEquals("啊哦~回答错了哟", text(screen.tvAnswerResult));
        assertEquals(130, server.user(PHONE).credits);
        assertEquals(2, server.user(PHONE).answers.size());
        assertFalse(server.user(PHONE).answers.get(1).right);

        Dialog result = resultDialog();
        assertEquals("50%", text(result.findViewById(R.id.tv_rightrate)));
        assertEquals("10", text(result.findViewById(R.id.tv_cridits)));
        // the set is complete: no going on; half right earns no lottery
        assertFalse(result.findViewById(R.id.btn_go_on).isEnabled());
        assertFalse(result.findViewById(R.id.btn_lottery).isEnabled());
    }

    @Test
    public void aFinishedSetHasNoNextQuestionAndItsResultLeadsToTheLottery() {
        server.exercise.answered(PHONE, 3, "A", 0);
        ExerciseOnlineActivity screen = open(1012);
        waitUntil(() -> !screen.btnNext.isEnabled());
        assertEquals("本节题目已全部做完", ShadowToast.getTextOfLatestToast());

        screen.btnEnd.performClick();
        waitUntil(() -> resultDialog() != null);
        Button lottery = resultDialog().findViewById(R.id.btn_lottery);
        assertTrue(lottery.isEnabled());
        lottery.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("hasLotteryCount", 0));
        assertEquals("1012", next.getStringExtra("vid"));
    }

    @Test
    public void theCourseExerciseRunsOverItsVideosPastWhatWasAnswered() {
        server.exercise.answered(PHONE, 1, "C", 1);
        ExerciseOnlineActivity screen = open(101);
        waitUntil(() -> text(screen.tvCount).equals("2/3"));
        assertEquals("10/30", text(screen.tvCredits));

        pick(screen, "A");
        waitUntil(() -> text(screen.tvCredits).equals("20/30"));
        screen.btnNext.performClick();
        waitUntil(() -> text(screen.tvCount).equals("3/3"));
        assertEquals("中等", text(screen.tvHard));
        assertEquals(null, resultDialog());
    }

    @Test
    public void aCourseNotBoughtGivesNoQuestions() {
        ExerciseOnlineActivity screen = open(1021);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您尚未购买此课程，暂不能做题", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen.tvCount));
        assertTrue(server.user(PHONE).answers.isEmpty());
    }
}
