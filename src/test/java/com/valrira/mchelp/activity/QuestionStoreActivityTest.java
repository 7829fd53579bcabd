package com.valrira.mchelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The question store: the subjects with answered questions, each leading to its question bank. */
@RunWith(RobolectricTestRunner.class)
public class QuestionStoreActivityTest extends ServerTest {

    @Test
    public void listsTheSubjectsAnsweredInAndOpensTheirQuestionBank() {
        server.exercise.answered("13800000001", 1, "C", 1);
        server.exercise.answered("13800000001", 2, "B", 0);
        server.exercise.answered("13800000001", 2, "A", 0);
        logIn("13800000001");
        QuestionStoreActivity screen = Robolectric.buildActivity(QuestionStoreActivity.class).setup().get();
        waitUntil(() -> screen.gvCourseType.getAdapter().getCount() == 1);

        View item = screen.gvCourseType.getAdapter().getView(0, null, screen.gvCourseType);
        assertEquals("语文", ((TextView) item.findViewById(R.id.tv_subject)).getText().toString());
        assertEquals("2题", ((TextView) item.findViewById(R.id.tv_ques_num)).getText().toString());
        screen.gvCourseType.performItemClick(item, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionBankSActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("subject", 0));
    }
}
