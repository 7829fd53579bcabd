package com.valrira.mchelp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.ServerTest;
import com.valrira.mchelp.Screen;
import com.valrira.mchelp.view.NumberPickerView;
import com.valrira.mchelp.view.PersonalItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import backend.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's own profile screen and the screens it opens for each item. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest extends ServerTest {

    private static final String PHONE = "13800000001";

    private User user;

    @Before
    public void logIn() {
        user = server.user(PHONE);
        logIn(PHONE);
    }

    /** Opens the profile screen and waits until profile/detail is shown. */
    private UserSettingActivity open() {
        UserSettingActivity screen = Robolectric.buildActivity(UserSettingActivity.class).setup().get();
        waitUntil(() -> shown(screen.pivSchool).length() > 0);
        return screen;
    }

    private static String shown(PersonalItemView item) {
        return ((TextView) item.getChildAt(1)).getText().toString();
    }

    private static Intent next(String screen) {
        Intent next = nextStartedActivity(0);
        assertEquals(".activity." + screen, next.getComponent().getShortClassName());
        return next;
    }

    private static void pick(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    @Test
    public void theDetailIsShownAndSexAndBirthdayAreSaved() {
        UserSettingActivity screen = open();
        assertEquals(Arrays.asList("未设置", "未设置", "小明", "女", "未设置", "未设置", "未设置", "未设置"),
                Arrays.asList(shown(screen.pivEmail), shown(screen.pivName), shown(screen.pivNick), shown(screen.pivSex),
                        shown(screen.pivBirthday), shown(screen.pivGrades), shown(screen.pivPlace), shown(screen.pivSchool)));

        screen.pivSex.performClick();
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.layout_man).performClick();
        sex.findViewById(R.id.btn_comfirm).performClick();
        waitUntil(() -> shown(screen.pivSex).equals("男"));
        assertEquals("1", user.sex);
        // confirming the choice as the dialog opens it changes nothing
        open().pivSex.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm).performClick();
        Screen.settle();
        assertEquals("1", user.sex);

        screen.pivBirthday.performClick();
        Dialog birthday = ShadowDialog.getLatestDialog();
        ((NumberPickerView) birthday.findViewById(R.id.npv_year)).setValue(2010 - 1946);
        ((NumberPickerView) birthday.findViewById(R.id.npv_month)).setValue(4);
        ((NumberPickerView) birthday.findViewById(R.id.npv_day)).setValue(19);
        birthday.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> shown(screen.pivBirthday).equals("2010-5-20"));
        assertEquals("2010,5,20", user.birthday);
        assertEquals("2010-5-20", shown(open().pivBirthday));
    }

    @Test
    public void theGradeThenTheClassAreChosen() {
        open().pivGrades.performClick();
        Intent intent = next("GradeSettingActivity");
        assertEquals(12, intent.getStringArrayExtra("gradeArray").length);
        GradeSettingActivity grades = Robolectric.buildActivity(GradeSettingActivity.class, intent).setup().get();
        pick(grades.listview, 7);
        waitUntil(() -> grades.topBar.getTv_title().getText().toString().equals("选择班级"));
        assertEquals("1008", user.grade);
        pick(grades.listview, 2);
        waitUntil(grades::isFinishing);

        assertEquals(3, user.classes);
        assertEquals("八年级3班", shown(open().pivGrades));
    }

    @Test
    public void thePlaceIsChosenByProvinceCityAndDistrict() {
        open().pivPlace.performClick();
        PlaceSettingActivity place = Robolectric.buildActivity(PlaceSettingActivity.class, next("PlaceSettingActivity")).setup().get();
        waitUntil(() -> place.listview.getAdapter().getCount() == 2);
        pick(place.listview, 1);
        waitUntil(() -> place.topbar.getTv_title().getText().toString().equals("选择城市"));
        assertEquals(2, place.listview.getAdapter().getCount());
        pick(place.listview, 0);
        waitUntil(() -> place.topbar.getTv_title().getText().toString().equals("选择地区"));
        pick(place.listview, 1);
        waitUntil(place::isFinishing);

        assertEquals("440106", user.area);
        assertEquals("广东省广州市天河区", shown(open().pivPlace));
    }

    @Test
    public void theSchoolIsChosenAmongThoseOfTheAreaForTheGrade() {
        open().pivSchool.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choose_area_and_grade_then_school),
                ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedActivity(0));

        user.area = "440106";
        user.grade = "1008";
        user.classes = 3;
        open().pivSchool.performClick();
        SchoolSettingActivity school = Robolectric.buildActivity(SchoolSettingActivity.class, next("SchoolSettingActivity")).setup().get();
        waitUntil(() -> school.listview.getAdapter().getCount() > 0);
        assertEquals(Collections.singletonList("天河区第一中学"), Screen.texts(school.listview));
        pick(school.listview, 0);
        waitUntil(school::isFinishing);

        assertEquals(Integer.valueOf(7), user.school);
        assertEquals("天河区第一中学", shown(open().pivSchool));
    }

    @Test
    public void theSubjectsAreToggledAndSaved() {
        user.subjects = "1";
        UserSettingActivity screen = open();
        assertEquals("语文", shown(screen.pivSubject));
        screen.pivSubject.performClick();
        Intent intent = next("SubjectSettingActivity");
        assertEquals("语文 ", intent.getStringExtra("subject"));
        SubjectSettingActivity subjects = Robolectric.buildActivity(SubjectSettingActivity.class, intent).setup().get();
        subjects.tvChinese.performClick();
        subjects.tvMath.performClick();
        subjects.btnComplete.performClick();
        waitUntil(subjects::isFinishing);

        assertEquals("2", user.subjects);
        assertEquals("数学", shown(open().pivSubject));
    }

    @Test
    public void theNickGoesBackToTheMineTabAndTheRealNameIsSaved() {
        UserSettingActivity screen = open();
        screen.pivNick.performClick();
        ShadowActivity.IntentForResult nickIntent = shadowOf(screen).getNextStartedActivityForResult();
        NickSettingActivity nick = Robolectric.buildActivity(NickSettingActivity.class, nickIntent.intent).setup().get();
        nick.etNick.setText("明明");
        nick.btnSure.performClick();
        waitUntil(nick::isFinishing);
        assertEquals("明明", user.nick);
        ShadowActivity nickShadow = shadowOf(nick);
        assertEquals(5021, nickShadow.getResultCode());
        shadowOf(screen).receiveResult(nickIntent.intent, nickShadow.getResultCode(), nickShadow.getResultIntent());
        assertEquals(5021, shadowOf(screen).getResultCode());
        assertEquals("明明", shadowOf(screen).getResultIntent().getStringExtra("nick"));

        screen.pivName.performClick();
        NamesettingActivity name = Robolectric.buildActivity(NamesettingActivity.class, next("NamesettingActivity")).setup().get();
        name.etName.setText("王小明");
        name.btnSure.performClick();
        waitUntil(name::isFinishing);
        assertEquals("王小明", shown(open().pivName));
    }

    @Test
    public void aPickedAndCroppedPictureBecomesTheAvatar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent gallery = new Intent(Intent.ACTION_OPEN_DOCUMENT).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo galleryApp = new ResolveInfo();
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "com.example.gallery";
        galleryApp.activityInfo.name = "com.example.gallery.PickActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(gallery, galleryApp);

        UserSettingActivity screen = open();
        screen.layoutAvatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_choose).performClick();
        ShadowActivity shadow = shadowOf(screen);
        Intent picked = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picked, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)));

        waitUntil(() -> shadow.getResultCode() == 5020);
        assertTrue(server.account.avatarOf(PHONE).length > 0);
        assertEquals(user.avatar, shadow.getResultIntent().getStringExtra("avatar"));
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWeiboAccountIsBoundAndUnbound() {
        install("com.sina.weibo");
        UserSettingActivity screen = open();
        assertEquals("绑定", screen.btnBindWeibo.getText().toString());

        screen.btnBindWeibo.performClick();
        waitUntil(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> screen.btnBindWeibo.getText().toString().equals("解绑"));
        assertEquals(32, user.openids.get("weibo").length());
        assertEquals("绑定", screen.btnBindQq.getText().toString());

        screen.btnBindWeibo.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认解除账号绑定？", ((TextView) confirm.findViewById(R.id.tv_info)).getText().toString());
        confirm.findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> "解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> screen.btnBindWeibo.getText().toString().equals("绑定"));
        assertFalse(user.openids.containsKey("weibo"));
    }
}
