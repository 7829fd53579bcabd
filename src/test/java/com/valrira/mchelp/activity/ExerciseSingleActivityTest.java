package com.valrira.mchelp.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.utils.JsStringEscaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import web.bridge.QuestionJsBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A single question, opened from a question-error report in the feedback list. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseSingleActivityTest extends ServerTest {

    @Test
    public void showsTheQuestionAndItsAnswerWithoutScoringIt() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseSingleActivity.class).putExtra("qid", 3);
        ExerciseSingleActivity screen = Robolectric.buildActivity(ExerciseSingleActivity.class, intent).setup().get();
        WebView page = screen.wvExercise;
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        String content = "javascript: setContent('" + JsStringEscaper.escape("《背影》一文的线索是什么？", true) + "'";
        waitUntil(() -> shadowOf(page).getLastLoadedUrl().startsWith(content));

        ((QuestionJsBridge) shadowOf(page).getJavascriptInterface("android")).confirmClick("B");
        waitUntil(() -> shadowOf(page).getLastLoadedUrl().equals("javascript: showResult('A')"));
        assertTrue(server.user("13800000001").answers.isEmpty());
        assertEquals(120, server.user("13800000001").credits);
    }
}
