package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.activity.QuestionBankSActivity;
import com.valrira.mchelp.utils.JsStringEscaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank (看题 / 做题) over the user's answered questions, as the exercise statistics open it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private QuestionBankSActivity screen;

    @Before
    public void answeredQuestions() {
        server.exercise.answered(PHONE, 1, "C", 5);
        server.exercise.answered(PHONE, 2, "B", 4);
        server.exercise.answered(PHONE, 3, "A", 2);
        server.exercise.answered(PHONE, 2, "A", 1);
        logIn(PHONE);
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionBankSActivity.class).putExtra("subject", 1);
        screen = Robolectric.buildActivity(QuestionBankSActivity.class, intent).setup().get();
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        screen.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void pageLoaded(WebView page) {
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** Picks an entry of the filter's drop-down list. */
    private static void choose(View filter, String label) {
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recyclerView_courseversion);
        View[] item = new View[1];
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.textView_myCourse_version);
                if (title.getText().toString().startsWith(label)) {
                    item[0] = list.getChildAt(i);
                }
            }
            return item[0] != null;
        });
        item[0].performClick();
        // the picked questions load behind a loading dialog: a user picks the next filter once it is gone
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void looksThroughTheAnsweredQuestionsAndRedoesThem() throws Exception {
        open();
        LookExerciseFragment look = fragment(LookExerciseFragment.class);
        pageLoaded(look.webviewContent);
        // the latest answered first: question 2, wrong once then right
        waitUntil(() -> text(look.tvExerciseProgress).equals("1/3"));
        assertEquals("记叙文的六要素", text(look.tvVideoTitle));
        assertTrue(text(look.tvExerciseInfo), text(look.tvExerciseInfo).startsWith("做对1次  做错1次  习题完成时间:" + daysAgo(1)));
        waitUntil(() -> shadowOf(look.webviewContent).getLastLoadedUrl().startsWith("javascript: setContent('"
                + JsStringEscaper.escape("“那年夏天，我在外婆家……”交代了哪两个要素？", true)));
        assertTrue(shadowOf(look.webviewContent).getLastLoadedUrl().endsWith("','A','A')"));
        look.btnNext.performClick();
        assertEquals("2/3", text(look.tvExerciseProgress));
        assertEquals("记叙文的线索", text(look.tvVideoTitle));

        screen.findViewById(R.id.radioButton_questionbank_DoQuestion).performClick();
        DoExerciseFragment redo = fragment(DoExerciseFragment.class);
        pageLoaded(redo.webviewContent);
        waitUntil(() -> text(redo.tvExerciseProgress).equals("1/3"));
        Object bridge = shadowOf(redo.webviewContent).getJavascriptInterface("android");
        Method confirm = bridge.getClass().getDeclaredMethod("confirmClick", String.class);
        confirm.setAccessible(true);
        confirm.invoke(bridge, "D");
        waitUntil(() -> shadowOf(redo.webviewContent).getLastLoadedUrl().equals("javascript: showResult('A')"));
        assertEquals(4, server.user(PHONE).answers.size());
    }

    @Test
    public void theFiltersNarrowTheQuestionsByResultTimeAndCourse() {
        server.user(PHONE).courses.add("102");
        server.exercise.answered(PHONE, 5, "A", 6);
        server.exercise.answered(PHONE, 4, "B", 4);
        open();
        LookExerciseFragment look = fragment(LookExerciseFragment.class);
        pageLoaded(look.webviewContent);
        waitUntil(() -> text(look.tvExerciseProgress).equals("1/5"));

        // the latest answer wrong: only question 5
        choose(look.layoutExerciseResult, "错误");
        waitUntil(() -> text(look.tvExerciseProgress).equals("1/1"));
        assertEquals("常见文言虚词", text(look.tvVideoTitle));

        // within three days, right or wrong: questions 2 and 3
        choose(look.layoutExerciseResult, "全部");
        choose(look.layoutExerciseTime, "三天内");
        waitUntil(() -> text(look.tvExerciseProgress).equals("1/2"));
        assertEquals("记叙文的六要素", text(look.tvVideoTitle));

        // the classical-Chinese course, any time: questions 4 and 5
        choose(look.layoutExerciseTime, "全部");
        choose(look.layoutExerciseRange, "文言实词与虚词");
        waitUntil(() -> text(look.tvExerciseProgress).equals("1/2") && text(look.tvVideoTitle).equals("常见文言实词"));
        look.btnNext.performClick();
        assertEquals("常见文言虚词", text(look.tvVideoTitle));
    }
}
