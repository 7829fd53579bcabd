package com.valrira.mchelp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.valrira.mchelp.R;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.utils.AppSetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import backend.MessageApi;
import backend.User;
import web.bridge.QuestionJsBridge;

import static com.valrira.mchelp.Screen.text;
import static com.valrira.mchelp.Screen.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback list from the settings, a new feedback with a camera photo, and an exercise's error report, for user 1001. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ServerTest {

    private User user;

    @Before
    public void logIn() {
        logIn("13800000001");
        user = server.user("13800000001");
    }

    /** The settings screen's 意见反馈 row. */
    private FeedbackActivity openFeedbackList(int rows) {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.pivFeedback.performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        waitUntil(() -> activity.rvFeedback.getAdapter().getItemCount() == rows && row(activity.rvFeedback, 0) != null);
        return activity;
    }

    @Test
    public void theFeedbackListShowsTheRepliesAndLeadsToANewFeedback() {
        FeedbackActivity activity = openFeedbackList(1);
        View first = row(activity.rvFeedback, 0);
        assertEquals("视频偶尔卡顿，希望能优化", text(first, R.id.tv_content));
        assertEquals("建议", text(first, R.id.tv_tag));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_reply).getVisibility());
        assertEquals("感谢反馈，我们已优化视频加载速度", text(first, R.id.tv_reply));
        assertEquals(View.GONE, first.findViewById(R.id.ll_ivs).getVisibility());
        assertEquals(View.GONE, activity.layoutBlank.getVisibility());

        activity.tvFeedback.performClick();
        assertEquals(SubmitFeedActivity.class.getName(), nextStartedActivity(0).getComponent().getClassName());
    }

    @Test
    public void aFeedbackWithACameraPhotoUploadsThePhotoAndSendsItsAddress() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        openFeedbackList(1).tvFeedback.performClick();
        SubmitFeedActivity activity = Robolectric.buildActivity(SubmitFeedActivity.class, nextStartedActivity(0)).setup().get();
        activity.editFeedback.setText("做题页面有时打不开");
        activity.ivAdd.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera app saves its photo where the app asked
        File photo = new File(AppSetup.getPictureDir(), AppSetup.CAMERA_IMAGE_NAME);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        waitUntil(() -> "1/3".equals(activity.tvPicNum.getText().toString()));

        activity.topbar.getTv_right().performClick();
        waitUntil(activity::isFinishing);
        MessageApi.Feedback sent = server.message.feedback(user).get(0);
        assertTrue(sent.content.startsWith("做题页面有时打不开\n 来源:android \n手机型号:"));
        assertEquals("1", sent.submit_type);
        assertEquals(1, sent.images.size());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.message.uploaded(sent.images.get(0)));
    }

    @Test
    public void anExercisesErrorReportIsListedAsAQuestionFeedbackThatOpensTheQuestion() {
        Intent intent = new Intent().putExtra("qid", 4);
        ExerciseSingleActivity exercise = Robolectric.buildActivity(ExerciseSingleActivity.class, intent).setup().get();
        // the question page's "纠错" button
        ((QuestionJsBridge) shadowOf(exercise.wvExercise).getJavascriptInterface("android")).showFeedbackWindow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = (RecyclerView) dialog.findViewById(R.id.rv_question_type);
        Screen.tapItem(types, 1);
        ((EditText) dialog.findViewById(R.id.edit_desc)).setText("答案应该是C，解析里也写的是C");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持".equals(ShadowToast.getTextOfLatestToast()));
        MessageApi.Feedback sent = server.message.feedback(user).get(0);
        assertEquals("2", sent.type);

        FeedbackActivity list = openFeedbackList(2);
        View first = row(list.rvFeedback, 0);
        assertEquals("题目反馈", text(first, R.id.tv_tag));
        assertEquals("查看题目", text(first, R.id.tv_go));
        first.findViewById(R.id.tv_go).performClick();
        Intent next = nextStartedActivity(0);
        assertEquals(ExerciseSingleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("qid", 0));
    }
}
