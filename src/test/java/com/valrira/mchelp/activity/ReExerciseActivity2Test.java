package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valrira.mchelp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Redoing a finished video's questions, as VideoDetailActivity's "去做题" starts it: checked on the phone, not scored. */
@RunWith(RobolectricTestRunner.class)
public class ReExerciseActivity2Test extends ServerTest {

    private static final String PHONE = "13800000001";

    /** What the page's buttons call on the "android" bridge. */
    private static void page(ReExerciseActivity2 screen, String method, String... args) throws Exception {
        Object bridge = shadowOf(screen.webviewContent).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getDeclaredMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    @Test
    public void goesThroughTheVideosQuestionsCheckingEachAnswer() throws Exception {
        server.exercise.answered(PHONE, 1, "C", 1);
        server.exercise.answered(PHONE, 2, "B", 1);
        logIn(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReExerciseActivity2.class).putExtra("vid", "1011");
        ReExerciseActivity2 screen = Robolectric.buildActivity(ReExerciseActivity2.class, intent).setup().get();
        WebView web = screen.webviewContent;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        waitUntil(() -> screen.tvMaxnum.getText().toString().equals("/2"));
        assertEquals("当前练习：记叙文的六要素", screen.tvTitlename.getText().toString());
        assertEquals("1", screen.tvProgress.getText().toString());
        assertEquals("容易", screen.tvGrade.getText().toString());

        page(screen, "confirmClick", "A");
        waitUntil(() -> screen.layoutAnswerResult.getVisibility() == View.VISIBLE);
        assertEquals("啊哦~回答错了哟", screen.tvAnswerResult.getText().toString());

        page(screen, "nextClick");
        waitUntil(() -> screen.tvProgress.getText().toString().equals("2"));
        assertEquals("较易", screen.tvGrade.getText().toString());
        page(screen, "confirmClick", "A");
        waitUntil(() -> screen.layoutAnswerResult.getVisibility() == View.VISIBLE);
        assertEquals("恭喜你~回答正确", screen.tvAnswerResult.getText().toString());
        // nothing is submitted in redo mode
        assertEquals(2, server.user(PHONE).answers.size());

        page(screen, "nextClick");
        waitUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
