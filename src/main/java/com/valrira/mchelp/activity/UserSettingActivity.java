/*
 * Shows and edits the signed-in user's profile: avatar, email, name, nickname, sex, birthday,
 * grade and class, region, school, followed subjects, and links to QQ, WeChat and Weibo accounts.
 * loadPersonalDetail runs from initListener, again on every onRestart, and after each successful
 * bind or unbind. It fills the row labels and the fields that the click handler and dialogs later
 * read. Sex and birthday are edited in dialogs and posted through postUpdateProfile, while other
 * rows open their own activities. An avatar change goes from a permission request to the camera or
 * the picker, then to the system crop, an upload, and a profile refetch that writes the new avatar
 * URL into the result intent.
 */
package com.valrira.mchelp.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PersonalDetailBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.ToastUtils;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.utils.AppSetup;
import com.valrira.mchelp.utils.RomUtil;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.NumberPickerView;
import com.valrira.mchelp.view.PersonalItemView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;

public class UserSettingActivity extends BaseActivity {

    /**
     * Request code for the crop step. It differs from 1 (camera, passed to AppSetup.startCamera in
     * takePhoto) and 2 (picker, in pickImage), so onActivityResult can tell the three avatar steps
     * apart.
     */
    private static final int CROP_SMALL_PICTURE = 3;

    /**
     * Rebuilt on every profile load from the grades map, leaving out the key "1000", in the map's
     * iteration order. The whole array goes to GradeSettingActivity, and gradeId is a position in
     * it.
     */
    private String gradeNames[];  //年级数组
    /**
     * Position of the user's grade name in the list behind gradeNames, found by indexOf. It stays
     * -1 until a load finds a set grade with a nonzero class, and later loads that find none leave
     * the old value.
     */
    private int gradeId = -1;
    /**
     * Class number parsed from the profile, where 0 means unset. GradeSettingActivity receives it
     * shifted down by one (class 3 is sent as 2), while 0 is sent as 0.
     */
    private int classId = -1;
    /**
     * Grade key string from the profile, which is also the key into the grades map. The school row
     * requires it to be non-empty and parses it as an int.
     */
    private String grade;           //意向年级
    /**
     * Area id from the profile, or "0" when the profile has no area object. The school row will
     * not open while it is "0".
     */
    private String areaId;         //地区id
    private int selectedIndex = 0;
    /**
     * Choice in the open sex dialog. It is reset to the saved sex each time the dialog opens and
     * is compared with that value on confirm.
     */
    private String selectedSex = "0";  //当前选中的性别 ，初始默认值为0

    /**
     * Saved sex, taken from the profile or set after a successful update. On load, "0" shows as 女
     * and every other value as 男.
     */
    private String sex = "0";
    /**
     * Birth date parts as strings. An empty year means no birthday is set, and the birthday dialog
     * then starts at today's date.
     */
    private String birthYear;
    private String birthMonth;
    private String birthDay;

    @BindView(R.id.piv_birthday)
    PersonalItemView pivBirthday;
    @BindView(R.id.image_avatar)
    ImageView imageAvatar;
    @BindView(R.id.piv_email)
    PersonalItemView pivEmail;
    @BindView(R.id.piv_name)
    PersonalItemView pivName;
    @BindView(R.id.piv_nick)
    PersonalItemView pivNick;
    @BindView(R.id.piv_sex)
    PersonalItemView pivSex;
    @BindView(R.id.piv_grades)
    PersonalItemView pivGrades;
    @BindView(R.id.piv_place)
    PersonalItemView pivPlace;
    @BindView(R.id.piv_school)
    PersonalItemView pivSchool;
    @BindView(R.id.piv_subject)
    PersonalItemView pivSubject;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.layout_all)
    LinearLayout layoutAll;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    /**
     * Forwarded to EmailSettingActivity under the key "type".
     */
    private int emailType;     //0未设置邮箱，1已设置
    /**
     * For each platform, 1 means linked. The value picks the button's label and style, and whether
     * a tap unbinds the account or starts a platform login.
     */
    private int qqBound;
    private int wechatBound;
    private int weiboBound;
    /**
     * Holds the latest unbind confirmation dialog. unbindAccount dismisses it on success, so it
     * has to exist before unbindAccount runs.
     */
    private AlertDialog unbindDialog; //解绑弹出窗口

    @BindView(R.id.icon_qq)
    IconTextView iconQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.layout_qq)
    RelativeLayout layoutQq;
    @BindView(R.id.btn_bind_qq)
    Button btnBindQq;
    @BindView(R.id.icon_weibo)
    IconTextView iconWeibo;
    @BindView(R.id.tv_weibo)
    TextView tvWeibo;
    @BindView(R.id.layout_weibo)
    RelativeLayout layoutWeibo;
    @BindView(R.id.btn_bind_weibo)
    Button btnBindWeibo;
    @BindView(R.id.icon_wechat)
    IconTextView iconWechat;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.layout_wechat)
    RelativeLayout layoutWechat;
    @BindView(R.id.btn_bind_wechat)
    Button btnBindWechat;
    @BindView(R.id.icon_avatar_set)
    IconTextView iconAvatarSet;
    private AlertDialog sexDialog;
    private AlertDialog birthdayDialog;
    /**
     * Obtained in initView. The bind buttons use it for install and support checks and to start
     * platform login.
     */
    private UMShareAPI shareApi;
    private AlertDialog avatarDialog;
    /**
     * Built from appDir in initListener. startCrop creates the folder if it is missing.
     */
    private String cropDir;//裁剪完图片放到这个文件里
    /**
     * Absolute path of the camera output file. takePhoto sets it, and it is read back when request
     * code 1 returns.
     */
    private String photoPath;
    /**
     * Absolute path of the crop output file, set in startCrop. handleCropResult decodes this file
     * when the crop result carries no bitmap.
     */
    private String cropPath;
    private String appDir;
    /**
     * Set to true for camera results and false for picked images, so only camera photos get the
     * EXIF rotation after cropping.
     */
    private boolean fromCamera = false;
    /**
     * EXIF rotation read from the camera file. handleCropResult applies it only when it is
     * nonzero.
     */
    private int rotateDegree = 0; //图片旋转角度
    /**
     * When non-empty, refreshAvatarAndSetResult adds it to the result under "nick" and uses result
     * code 5022 instead of 5020.
     */
    private String nickName = "";
    /**
     * Set after a successful avatar upload and refetch. In onActivityResult, an empty value
     * forwards a 5021 result unchanged, and a non-empty one adds the avatar and switches the code
     * to 5022.
     */
    private String avatarUrl = "";
    /**
     * For example, chosen subjects A and B give "A B ". The label shows the trimmed "A B", but
     * SubjectSettingActivity receives the raw string.
     */
    private String subjects = "";  //已选科目名，各带一个空格

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    public void initView() {
        // Kept in a field so the three bind buttons share one instance.
        shareApi = UMShareAPI.get(this);
    }

    @Override
    public void initListener() {
        // appDir has to be set before cropDir is built and before takePhoto runs. The first
        // profile load also starts here.
        appDir = AppSetup.getAppDir();
        //剪裁后图片的路径缓存为原图片目录下的crops
        cropDir = appDir + "crops" + File.separator;
        //填充个人信息
        loadPersonalDetail();
    }

    @Override
    public void initData() {

    }

    private void loadPersonalDetail() {
        // The request is asynchronous. onSuccess runs later on the callback and overwrites every
        // profile field and label from the fresh response.
        apiService.getPersonalDetail().enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                PersonalDetailBean beanResp = response.getData();
                Map<String, PersonalDetailBean.GradeBean> gradeMap = beanResp.getGrades();
                Set<Map.Entry<String, PersonalDetailBean.GradeBean>> entrySet = gradeMap.entrySet();
                List<String> gradeNameList = new ArrayList<>();
                // Names are collected in the map's iteration order. gradeId is later looked up in
                // this same list, which is why it matches positions in gradeNames.
                for (Map.Entry<String, PersonalDetailBean.GradeBean> entry : entrySet) {
                    // The entry keyed "1000" is left out of the names, and the same key also
                    // counts as "no grade" below.
                    if (!entry.getKey().equals("1000")) {
                        gradeNameList.add(entry.getValue().getName());
                    }
                }
                // toArray copies into an array sized exactly to the list, so gradeNames has one
                // slot per kept grade.
                gradeNames = new String[gradeNameList.size()];
                gradeNameList.toArray(gradeNames);
                //用户信息
                PersonalDetailBean.UserBean userBean = beanResp.getUser();
                //学科
                List<PersonalDetailBean.SubjectsBean> subjectsBeans = beanResp.getSubjects();

                imageLoader.loadImage(userBean.getAvatar(), imageAvatar);
                // Only null counts as unset. An empty email string gives emailType 1 and an empty
                // label.
                emailType = (userBean.getEmail() == null) ? 0 : 1;
                pivEmail.setTvDescribe((userBean.getEmail() == null) ? "未设置" : userBean.getEmail());
                //姓名
                pivName.setTvDescribe(userBean.getUsername() == null ? "未设置" : userBean.getUsername());
                //昵称
                pivNick.setTvDescribe(userBean.getNick() == null ? "未设置" : userBean.getNick());
                sex = userBean.getSex();//0女，1男
                // The profile must supply a non-null sex for this equals call. Any value other
                // than "0" is displayed as 男.
                pivSex.setTvDescribe(sex.equals("0") ? "女" : "男");
                birthYear = userBean.getBirthday_year();
                birthMonth = userBean.getBirthday_month();
                birthDay = userBean.getBirthday_day();
                // Only the year decides whether a birthday is set. For example, year 1990, month
                // 5, day 7 shows as 1990-5-7.
                pivBirthday.setTvDescribe(TextUtils.isEmpty(birthYear) ? "未设置" : birthYear + "-"
                        + birthMonth + "-" + birthDay);
                // Reset before appending, so reloads such as the one in onRestart do not add the
                // subject names a second time.
                subjects = "";
                for (PersonalDetailBean.SubjectsBean subject : subjectsBeans) {
                    if (subject.getChose() == 1) {//已选科目
                        subjects += subject.getName() + " ";
                    }
                }
                pivSubject.setTvDescribe(subjects.isEmpty() ? "未设置" : subjects.trim());
                //我的年级
                grade = userBean.getGrade();
                // classes must be a numeric string, because parseInt throws on null or non-digit
                // text.
                classId = Integer.parseInt(userBean.getClasses());
                // A grade counts as set only when the key is non-null, is not "1000", and the
                // class is nonzero. For example, a key mapped to name G with class 3 shows "G3班".
                // If the key is missing from the map, the label keeps its previous text.
                if (grade != null && !"1000".equals(grade) && classId != 0) {
                    PersonalDetailBean.GradeBean gradeBean = gradeMap.get(grade);
                    if (gradeBean != null) {
                        String gradeName = gradeBean.getName();
                        // Gives -1 if the name is not in the list built above.
                        gradeId = gradeNameList.indexOf(gradeName);
                        pivGrades.setTvDescribe(gradeName + classId + "班");
                    }
                } else {
                    pivGrades.setTvDescribe("未设置");
                }

                //地区
                PersonalDetailBean.UserBean.ProvinceBean provinceBean = userBean.getProvince();
                PersonalDetailBean.UserBean.CityBean cityBean = userBean.getCity();
                PersonalDetailBean.UserBean.AreaBean areaBean = userBean.getArea();
                // Without an area object, areaId falls back to "0". Province and city are read
                // only when an area with a nonzero id exists, and the three names are joined with
                // no separator.
                areaId = areaBean == null ? "0" : areaBean.getId();
                pivPlace.setTvDescribe((areaBean == null || areaBean.getId().equals("0"))
                        ? "未设置" : provinceBean.getName()
                        + cityBean.getName() + areaBean.getName());
                //学校
                pivSchool.setTvDescribe(userBean.getSchool() != null ? userBean.getSchool().getName() : "未设置");
                //第三方绑定
                qqBound = userBean.getOpenid_qq();
                // A bound account gets the grey button with 解绑, an unbound one the blue button
                // with 绑定. WeChat and Weibo follow the same pattern below.
                btnBindQq.setBackgroundResource(qqBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector :
                        R.drawable.btn_roundrect_blue_angle50_selector);

                btnBindQq.setText(qqBound == 1 ? "解绑" : "绑定");
                wechatBound = userBean.getOpenid_weixin();
                btnBindWechat.setBackgroundResource(wechatBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector :
                        R.drawable.btn_roundrect_blue_angle50_selector);
                btnBindWechat.setText(wechatBound == 1 ? "解绑" : "绑定");

                weiboBound = userBean.getOpenid_weibo();
                btnBindWeibo.setBackgroundResource(weiboBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector :
                        R.drawable.btn_roundrect_blue_angle50_selector);
                btnBindWeibo.setText(weiboBound == 1 ? "解绑" : "绑定");

            }

            @Override
            public void onError(int errorCode, String message) {
                // On failure only the server message is shown, and all fields and labels keep
                // their previous values.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 刷新用户头像信息
     **/
    private void refreshAvatarAndSetResult() {

        // Refetches the whole profile instead of reading the upload response, and uses only the
        // avatar URL from it.
        apiService.getPersonalDetail().enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                PersonalDetailBean beanResp = response.getData();
                //用户信息
                PersonalDetailBean.UserBean userBean = beanResp.getUser();
                avatarUrl = userBean.getAvatar();
                imageLoader.loadImage(avatarUrl, imageAvatar);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("avatar", avatarUrl);


                // With a nickname, the result carries avatar and nick under code 5022; without
                // one, only avatar under 5020. The activity is not finished here, so the caller
                // receives the result when the user leaves.
                if (!TextUtils.isEmpty(nickName)) {
                    bundle.putString("nick", nickName);
                    intent.putExtras(bundle);
                    setResult(5022, intent);

                } else {
                    intent.putExtras(bundle);
                    setResult(5020, intent);

                }


            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * 处理头像设置点击事件弹出对话框
     */
    private void showAvatarDialog() {
        //dialog
        avatarDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
        // setContentView comes after show() because the dialog installs its own layout while
        // showing, which would replace a layout set earlier. The window then gets the full display
        // width and bottom gravity, so it appears as a sheet at the bottom of the screen.
        Window window = avatarDialog.getWindow();
        avatarDialog.show();
        window.setContentView(R.layout.alertdialog_avatar_set);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = display.getWidth();

        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        RelativeLayout takePhotoBt = (RelativeLayout) window.findViewById(R.id.layout_photo);
        RelativeLayout chooseBt = (RelativeLayout) window.findViewById(R.id.layout_choose);

        RelativeLayout closeLayout = (RelativeLayout) window.findViewById(R.id.layout_cancel);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarDialog.dismiss();
            }
        });
        // The camera choice asks for camera and storage permission first, and a photo is taken
        // only through onCameraAndStorageGranted. The dialog stays open until the picker or crop
        // result comes back.
        takePhotoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
        // The album choice asks for storage permission, and picking starts only through
        // onStorageGranted.
        chooseBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
    }

    /**
     * 将图片放入到剪裁文件夹中进行裁剪
     *
     * @param uri
     */
    private void startCrop(Uri uri, int tag) {
        // Uses the system crop action. Its result returns to onActivityResult under the request
        // code given by the caller, which is CROP_SMALL_PICTURE in both calls.
        Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        File file = new File(cropDir);
        // Creates the crop folder on first use, so the output file can be written.
        if (!file.exists()) file.mkdirs();
        // The file name is fixed, so each crop overwrites the previous one at the same cropPath.
        File cropFile = new File(cropDir, AppSetup.cropFileName);
        cropPath = cropFile.getAbsolutePath();
        intent.setDataAndType(uri, "image/*");
        // The camera path gets its URI from AppSetup.getFileUri, and the crop app needs this read
        // grant to open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 180);
        intent.putExtra("outputY", 180);
        intent.putExtra("scale", true);
        // The crop is written to cropFile, and return-data false asks for no bitmap in the result
        // intent. handleCropResult therefore falls back to decoding cropPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, tag);
    }

    /**
     * 处理剪裁结果
     *
     * @param data
     */
    private void handleCropResult(Intent data) {
        // Prefers a bitmap carried in the result extras under "data"; otherwise it decodes the
        // file at cropPath.
        Bundle extras = data != null ? data.getExtras() : null;
        Log.e("TAG", "getCropBitmap" + extras);
        Bitmap bitmap = null;
        if (extras != null) {
            bitmap = (Bitmap) extras.getParcelable("data");
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(cropPath);
            // Rotation applies only to the file decoded from a camera capture with a nonzero EXIF
            // angle. A bitmap taken from the extras is used as it is.
            if (fromCamera && rotateDegree != 0) {
                //相机拍照
                bitmap = imageLoader.rotateBitmap(rotateDegree, bitmap);
            }
        }
        uploadAvatar(bitmap);
    }

    /**
     * 上传头像后刷新用户头像信息
     **/
    private void uploadAvatar(final Bitmap bitmap) {
        // The bitmap is encoded to Base64 before the request is queued, and "1" is passed as the
        // first argument unchanged.
        apiService.postProfileAvatar("1", imageLoader.bitmapToBase64(bitmap)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The refetch fills avatarUrl and sets the activity result for the caller.
                refreshAvatarAndSetResult();
                Toast.makeText(UserSettingActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                // The Base64 text was already built, so the bitmap can be recycled on both success
                // and failure. The check keeps a null or already recycled bitmap from being
                // recycled again.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(UserSettingActivity.this, "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        });

    }

    //解除第三方绑定
    private void unbindAccount(String key) {
        // The key is "qq", "weibo" or "weixin", as passed from onViewClicked through
        // showUnbindDialog.
        apiService.postUnbind(key).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // On success the dialog closes and the profile reloads, so the button flips back
                // to 绑定. On error the dialog stays open and the user can retry.
                unbindDialog.dismiss();
                Toast.makeText(UserSettingActivity.this, "解除绑定成功", Toast.LENGTH_SHORT).show();

                loadPersonalDetail();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(UserSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //第三方绑定
    private void bindAccount(String plateform, String accessToken, String uid) {
        // The platform values are "qq_app", "weixin_app" and "weibo_app", chosen in authListener.
        // A reload after success refreshes the bound flags and buttons.
        apiService.postUserBind("android", accessToken, uid, plateform).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(UserSettingActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                loadPersonalDetail();

            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(UserSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One listener is shared by the three bind buttons. Platform login results from
     * getPlatformInfo arrive here.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The values under "accessToken" and "uid" are passed on as they are, null included.
            String accessToken = map.get("accessToken");
            String uid = map.get("uid");
            // Each supported platform maps to its bind key, and a completion from any other
            // platform is ignored.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                bindAccount("qq_app", accessToken, uid);
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                bindAccount("weixin_app", accessToken, uid);
            } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                bindAccount("weibo_app", accessToken, uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the failure message from the platform login, and no bind request is sent.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(context, "取消绑定", Toast.LENGTH_LONG).show();
        }
    };

    @OnClick({R.id.piv_birthday, R.id.layout_weibo, R.id.layout_avatar, R.id.piv_email, R.id.piv_name, R.id.piv_nick, R.id.piv_sex, R.id.btn_bind_weibo, R.id.btn_bind_wechat,
            R.id.piv_grades, R.id.piv_place, R.id.piv_school, R.id.piv_subject, R.id.layout_qq, R.id.btn_bind_qq, R.id.layout_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.piv_email://设置邮箱
                Intent emailIntent = new Intent(context, EmailSettingActivity.class);
                Bundle emailBundle = new Bundle();
                // The 0 or 1 from the last profile load tells the email screen whether an email
                // exists.
                emailBundle.putInt("type", emailType);
                emailIntent.putExtras(emailBundle);
                startActivity(emailIntent);
                break;
            case R.id.layout_avatar://设置头像
                showAvatarDialog();
                break;
            case R.id.piv_name:
                Intent nameIntent = new Intent(context, NamesettingActivity.class);
                startActivity(nameIntent);
                break;
            case R.id.piv_nick://设置昵称
                Intent nickIntent = new Intent(context, NickSettingActivity.class);
                // The result is seen by onActivityResult, which handles result code 5021 whatever
                // the request code was.
                startActivityForResult(nickIntent, 5012);//5012为 设置页面NickSetting的请求码
                break;
            case R.id.piv_sex:
                showSexDialog(sex);
                break;
            case R.id.piv_birthday:
                showBirthdayDialog(birthYear, birthMonth, birthDay);
                break;
            case R.id.piv_grades:
                Intent gradeIntent = new Intent(context, GradeSettingActivity.class);
                Bundle gradeBundle = new Bundle();
                // Holds the values from the most recent profile load.
                gradeBundle.putStringArray("gradeArray", gradeNames);
                gradeBundle.putInt("gradeid", gradeId);
                // Example: class 3 is sent as classid 2, and an unset class 0 stays 0.
                gradeBundle.putInt("classid", classId == 0 ? 0 : classId - 1);
                gradeIntent.putExtras(gradeBundle);
                startActivity(gradeIntent);
                break;
            case R.id.piv_place:
                Intent placeIntent = new Intent(context, PlaceSettingActivity.class);
                startActivity(placeIntent);
                break;

            case R.id.piv_school:
                Intent schoolIntent = new Intent(context, SchoolSettingActivity.class);
                Bundle schoolBundle = new Bundle();
                // A school can be chosen only after both grade and area are set. The local gradeId
                // shadows the field and holds the grade key parsed as an int, not the list
                // position.
                if (TextUtils.isEmpty(grade) || areaId.equals("0")) {
                    Toast.makeText(this, R.string.choose_area_and_grade_then_school, Toast.LENGTH_SHORT).show();
                } else {
                    int gradeId = Integer.parseInt(grade);
                    schoolBundle.putString("areaid", areaId);
                    schoolBundle.putInt("gradeid", gradeId);
                    schoolIntent.putExtras(schoolBundle);
                    startActivity(schoolIntent);
                }
                break;
            case R.id.piv_subject://关注学科
                Intent subjectIntent = new Intent(context, SubjectSettingActivity.class);
                // The trailing space is kept, for example "A B ".
                subjectIntent.putExtra("subject", subjects);
                startActivity(subjectIntent);
                break;
            case R.id.layout_qq:
                if (qqBound == 1) {
                    showUnbindDialog("qq");
                }
                break;
            case R.id.btn_bind_qq:
                if (qqBound == 1) {//解除QQ绑定
                    showUnbindDialog("qq");
                } else {
                    // Checks that the app is installed, then that it is supported, and only then
                    // starts platform login. The outcome arrives in authListener.
                    if (!shareApi.isInstall(UserSettingActivity.this, SHARE_MEDIA.QQ)) {
                        Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!shareApi.isSupport(UserSettingActivity.this, SHARE_MEDIA.QQ)) {
                            Toast.makeText(context, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
                        } else {
                            shareApi.getPlatformInfo(UserSettingActivity.this, SHARE_MEDIA.QQ, authListener);
                        }
                    }
                }
                break;
            case R.id.layout_weibo:
                if (weiboBound == 1) {
                    showUnbindDialog("weibo");
                }
                break;
            case R.id.btn_bind_weibo:
                if (weiboBound == 1) {//解除微博绑定
                    showUnbindDialog("weibo");
                } else {
                    // Same sequence as QQ, using SHARE_MEDIA.SINA.
                    if (!shareApi.isInstall(UserSettingActivity.this, SHARE_MEDIA.SINA)) {
                        Toast.makeText(context, "请先安装新浪微博应用", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!shareApi.isSupport(UserSettingActivity.this, SHARE_MEDIA.SINA)) {
                            Toast.makeText(context, "请先更新新浪微博应用", Toast.LENGTH_SHORT).show();
                        } else {
                            shareApi.getPlatformInfo(UserSettingActivity.this, SHARE_MEDIA.SINA, authListener);
                        }
                    }
                }
                break;
            case R.id.layout_wechat:
                if (wechatBound == 1) {
                    showUnbindDialog("weixin");
                }
                break;
            case R.id.btn_bind_wechat:
                if (wechatBound == 1) {//解除微信绑定
                    showUnbindDialog("weixin");
                } else {
                    // Same sequence as QQ, using SHARE_MEDIA.WEIXIN, with messages shown through
                    // ToastUtils.
                    if (!shareApi.isInstall(UserSettingActivity.this, SHARE_MEDIA.WEIXIN)) {
                        ToastUtils.showToast(context, "请先安装微信应用", 0);
                    } else {
                        if (!shareApi.isSupport(UserSettingActivity.this, SHARE_MEDIA.WEIXIN)) {
                            ToastUtils.showToast(context, "请先更新微信应用", 0);
                        } else {
                            shareApi.getPlatformInfo(UserSettingActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 显示解绑对话框
     */
    private void showUnbindDialog(final String plateform) {
        //dialog
        unbindDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        // As with the avatar dialog, the layout is set after show(). The width is 84% of the
        // display, for example 1080 px gives 907 px.
        Window window = unbindDialog.getWindow();
        unbindDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (display.getWidth() * 0.84);

        window.setAttributes(p);
        TextView tvHint = (TextView) window.findViewById(R.id.tv_info);
        tvHint.setText("确认解除账号绑定？");
        Button btnSure = (Button) window.findViewById(R.id.btn_sure);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm leaves the dialog open, and unbindAccount closes it only when the
                // request succeeds.
                unbindAccount(plateform);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unbindDialog.dismiss();
            }
        });

    }

    /**
     * Pickers use 0-based positions: year index = year − 1946, month index = month − 1, day index
     * = day − 1. Example: a birthday of 1990-5-7 sits at indices 44, 4, 6.
     */
    private void showBirthdayDialog(String yearStr, String monthStr, String dayStr) {
        Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based months used with
        // TimeUtils.getDaysInMonth.
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        //dialog
        birthdayDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
        Window window = birthdayDialog.getWindow();
        birthdayDialog.show();
        window.setContentView(R.layout.alertdialog_birthday_set);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = display.getWidth();
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);

        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        final TextView sure = (TextView) window.findViewById(R.id.tv_sure);
        final NumberPickerView yearPicker = (NumberPickerView) window.findViewById(R.id.npv_year);
        final NumberPickerView monthPicker = (NumberPickerView) window.findViewById(R.id.npv_month);
        final NumberPickerView dayPicker = (NumberPickerView) window.findViewById(R.id.npv_day);
        int minYear = 1946;
        int maxYear = year;
        // One entry per year from 1946 up to the current year inclusive, so index 0 is 1946.
        String[] displayedValues = new String[maxYear - minYear + 1];
        for (int i = 0; i < displayedValues.length; i++) {
            displayedValues[i] = "" + (minYear + i);
        }
        yearPicker.updateDisplayedValues(displayedValues);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // With no saved birthday the pickers start at today. Otherwise they start at the saved
        // date, and the day list length comes from that year and month.
        if (TextUtils.isEmpty(yearStr)) {
            int daysInMonth = TimeUtils.getDaysInMonth(year, month);
            String[] days = new String[daysInMonth];
            for (int i = 0; i < days.length; i++) {
                days[i] = "" + (i + 1);
            }
            dayPicker.updateDisplayedValues(days);
            yearPicker.setValue(year - 1946);
            monthPicker.setValue(month - 1);
            dayPicker.setValue(day - 1);
        } else {
            int daysInMonth = TimeUtils.getDaysInMonth(Integer.parseInt(yearStr), Integer.parseInt(monthStr));
            String[] days = new String[daysInMonth];
            for (int i = 0; i < days.length; i++) {
                days[i] = "" + (i + 1);
            }
            dayPicker.updateDisplayedValues(days);
            yearPicker.setValue(Integer.parseInt(yearStr) - 1946);
            monthPicker.setValue(Integer.parseInt(monthStr) - 1);
            dayPicker.setValue(Integer.parseInt(dayStr) - 1);
        }

        // 年份变化时只有二月的天数可能改变
        yearPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Month index 1 is February, so only then is the day list rebuilt. Example: moving
                // from 2000 to 2001 shrinks it from 29 to 28 entries.
                if (monthPicker.getValue() == 1) {
                    int daysInMonth = TimeUtils.getDaysInMonth(newVal + 1946, 2);
                    String[] days = new String[daysInMonth];
                    for (int i = 0; i < days.length; i++) {
                        days[i] = "" + (i + 1);
                    }
                    dayPicker.updateDisplayedValues(days);
                }
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Rebuilds the day list for the newly chosen month of the current year. Example:
                // index 3 is April, which gives 30 entries.
                int daysInMonth = TimeUtils.getDaysInMonth(yearPicker.getValue() + 1946, newVal + 1);
                String[] days = new String[daysInMonth];
                for (int i = 0; i < days.length; i++) {
                    days[i] = "" + (i + 1);
                }
                dayPicker.updateDisplayedValues(days);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                birthdayDialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns picker positions back into a date. Example: indices 44, 4, 6 give 1990, 5,
                // 7. The dialog closes only after the update succeeds.
                int month = monthPicker.getPickedIndexRelativeToRaw() + 1;
                int year = yearPicker.getPickedIndexRelativeToRaw() + 1946;
                int day = dayPicker.getPickedIndexRelativeToRaw() + 1;
                updateBirthday(year, month, day);
            }
        });

    }

    /**
     * 性别选择初始dialog
     *
     * @param sex
     */
    private void showSexDialog(final String sex) {
        //dialog
        sexDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        // As with the other dialogs, the layout is set after show().
        Window window = sexDialog.getWindow();
        sexDialog.show();
        window.setContentView(R.layout.alertdialog_sex_set);
        LinearLayout manLayout = (LinearLayout) window.findViewById(R.id.layout_man);
        LinearLayout womanLayout = (LinearLayout) window.findViewById(R.id.layout_woman);
        final ImageView iconWoman = (ImageView) window.findViewById(R.id.icon_woman);
        final ImageView iconMan = (ImageView) window.findViewById(R.id.icon_man);

        // Any value other than "0" highlights the male icon.
        if (sex.equals("0")) {
            iconMan.setImageResource(R.drawable.icon_sexset_man_uncheck);
            iconWoman.setImageResource(R.drawable.icon_sexset_woman_checked);
        } else {
            iconMan.setImageResource(R.drawable.icon_sexset_man_checked);
            iconWoman.setImageResource(R.drawable.icon_sexset_woman_uncheck);
        }
        // Resets the pending choice to the saved value, so a choice from an earlier, unconfirmed
        // dialog does not carry over.
        selectedSex = sex;
        Button btnComfirm = (Button) window.findViewById(R.id.btn_comfirm);
        manLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconMan.setImageResource(R.drawable.icon_sexset_man_checked);
                iconWoman.setImageResource(R.drawable.icon_sexset_woman_uncheck);
                selectedSex = "1";

            }
        });

        womanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconMan.setImageResource(R.drawable.icon_sexset_man_uncheck);
                iconWoman.setImageResource(R.drawable.icon_sexset_woman_checked);
                selectedSex = "0";

            }
        });
        btnComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A request is sent only when the choice differs from the sex the dialog opened
                // with. The dialog closes in either case, before any reply arrives.
                if (!selectedSex.equals(sex)) {
                    updateSex(selectedSex);
                }
                sexDialog.dismiss();
            }
        });
    }

    private void updateSex(final String selectedSext) {
        // Sends the value first and the field name "sex" second.
        apiService.postUpdateProfile(String.valueOf(selectedSext), "sex").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse  response) {
                // The stored sex changes only after the server accepts it. The label is updated
                // only for "0" or "1".
                sex = selectedSext;
                Toast.makeText(UserSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                if (sex.equals("0")) {
                    pivSex.setTvDescribe("女");
                } else if (sex.equals("1")) {
                    pivSex.setTvDescribe("男");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(UserSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateBirthday(final int year, final int month, final int day) {
        // The date is sent as "year,month,day", for example "1990,5,7", with field name
        // "birthday".
        apiService.postUpdateProfile(year + "," + month + "," + day, "birthday").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(UserSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Stores the new parts so the dialog reopens at this date. On error the dialog
                // stays open.
                birthYear = String.valueOf(year);
                birthMonth = String.valueOf(month);
                birthDay = String.valueOf(day);
                pivBirthday.setTvDescribe(year + "-" + month + "-" + day);
                birthdayDialog.dismiss();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(UserSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the whole profile when returning from another screen, picking up changes made
        // there to email, name, grade, region, school or subjects.
        loadPersonalDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, so the platform login started by the bind
        // buttons can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        // A 5021 result from any request is forwarded. With no uploaded avatar it goes unchanged;
        // otherwise the avatar is added and the code becomes 5022, and that happens only when the
        // result has extras.
        if (data != null && resultCode == 5021) {
            if (TextUtils.isEmpty(avatarUrl))
                setResult(5021, data);
            else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    bundle.putString("avatar", avatarUrl);
                    data.putExtras(bundle);
                    setResult(5022, data);
                }
            }
        }

        // Request codes: 1 is the camera, 2 is the picker, and CROP_SMALL_PICTURE is the crop.
        // Each of the first two leads on to startCrop.
        switch (requestCode) {
            case 1:
                Log.e("TAG", "拍照完成回调");
                if (resultCode == Activity.RESULT_OK) {
                    // 判断用户手机有没有安装sd卡
                    if (!Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this, "SD卡不可用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fromCamera = true;
                    File file = new File(photoPath);
                    //获取旋转角度
                    rotateDegree = imageLoader.readExifRotation(file.getAbsolutePath());
                    Uri uri = AppSetup.getFileUri(context, file);
                    startCrop(uri, CROP_SMALL_PICTURE);
                }
                break;

            case 2:
                Log.e("TAG", "选择完成回调");

                // The avatar sheet closes when the picker returns, whether or not an image was
                // chosen.
                if (avatarDialog != null) {
                    avatarDialog.dismiss();
                }
                // A picked image needs a result intent whose data URI is passed to the crop.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        Toast.makeText(this.context, "SD卡不可用", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    fromCamera = false;
                    Uri uri = data.getData();
                    Log.e("TAG", "uri" + uri);
                    startCrop(uri, CROP_SMALL_PICTURE);
                }
                break;

            case CROP_SMALL_PICTURE:
                Log.e("TAG", "裁剪完成回调");

                if (avatarDialog != null) {
                    avatarDialog.dismiss();
                }
                // Any result other than OK, including a cancelled crop, only shows a toast and
                // uploads nothing.
                if (resultCode != Activity.RESULT_OK) {
                    Toast.makeText(this, "取消选择", Toast.LENGTH_SHORT).show();
                } else {
                    handleCropResult(data);
                }

                break;

        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Makes sure appDir exists and uses a fixed file name, so each capture overwrites the
        // last. AppSetup.startCamera returns to request code 1.
        File storageDir = new File(appDir);
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File photoFile = new File(storageDir, AppSetup.photoFileName);
        photoPath = photoFile.getAbsolutePath();
        AppSetup.startCamera(this, photoFile, 1);
    }

    /**
     * 选择照片
     */
    private void pickImage() {
        // ACTION_OPEN_DOCUMENT is used from KitKat on and ACTION_PICK before it. When
        // RomUtil.needGetContent() is true, ACTION_GET_CONTENT is used instead of either.
        String action = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ? Intent.ACTION_OPEN_DOCUMENT : Intent.ACTION_PICK;
        Intent intent = new Intent(RomUtil.needGetContent() ? Intent.ACTION_GET_CONTENT : action);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Starts only if some activity can handle the intent; otherwise the tap does nothing and
        // shows no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 请求 CAMERA 权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        // The request goes through UserSettingPermissions with this activity.
        // onCameraAndStorageGranted is the only route to takePhoto here.
        UserSettingPermissions.requestCameraAndStorage(this);
    }

    void onCameraAndStorageGranted() {
        takePhoto();
    }

    /**
     * 显示权限申请理由
     */
    void showCameraAndStorageRationale(final permissions.dispatcher.PermissionRequest callback) {
        // Confirm lets the pending request go ahead and cancel abandons it, and both close the
        // dialog.
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("开启摄像头权限及读写图片权限，允许拍摄照片并读写")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        callback.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        callback.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 引导用户开启权限
     */
    void onCameraAndStorageNeverAskAgain() {
        // Offers only a button that opens this app's details page in system settings, built from a
        // "package:" URI.
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("相机及读写图片权限被拒绝，请前往设置页面手动为示例应用开启权限。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * 请求STORAGE权限,用于读取用户相册图片
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // The request goes through UserSettingPermissions, and onStorageGranted is the only route
        // to pickImage here.
        UserSettingPermissions.requestStorage(this);
    }

    void onStorageGranted() {
        pickImage();
    }

    /**
     * Same proceed or cancel flow as the camera rationale, with wording for the photo album.
     */
    void showStorageRationale(final permissions.dispatcher.PermissionRequest callback) {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("开启相册权限，允许访问设备上的照片及文件")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        callback.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        callback.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Same settings shortcut as the camera case, with wording for the photo album.
     */
    void onStorageNeverAskAgain() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContent("请手动开启相册权限，允许访问设备上的照片及文件。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results, but not the permission names, are passed to
        // UserSettingPermissions.handlePermissionResult.
        UserSettingPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

}
