/*
 * Collects a problem description, an optional contact number and up to three images, then posts
 * them together as one feedback request. Images come from the camera, the gallery or an
 * "imgPathName" intent extra. Each image goes through addImageView, which adds a thumbnail, a
 * full-screen PhotoView for the pager and a FeedImage record, then starts an upload whose success
 * stores the image's remote URL. The thumbnails in llIvs, photoViews and feedImages are appended
 * together and removed together, so one index points at the same image in all three. The imgPath
 * field carries the chosen path into addImageView, createPhotoView and uploadImage, so it must be
 * set before addImageView runs.
 */
package com.valrira.mchelp.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.PhotoPagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.ImageUploadData;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.progress.ProgressRequestListener;
import com.valrira.mchelp.net.progress.ProgressServiceFactory;
import com.valrira.mchelp.utils.AppSetup;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.RomUtil;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.view.PhotoInfo;
import com.valrira.mchelp.view.PhotoView;
import com.valrira.mchelp.view.TopBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import permissions.dispatcher.PermissionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 问题反馈页面
 */
public class SubmitFeedActivity extends BaseActivity {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.ll_ivs)
    LinearLayout llIvs;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;
    @BindView(R.id.btn_remove)
    TextView btnRemove;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    /**
     * Folder that camera shots are written to and that compressed upload files go into; it is
     * created when missing in initListener and again in openCamera.
     */
    private String picDir;
    /**
     * Source of the latest image: 5009 is the code openCamera uses and 5010 the code openAlbum
     * uses. uploadImage picks the compression flag from it. It stays 0 for the intent-extra image,
     * so that image is uploaded straight from imgPath.
     */
    private int requestCode;
    private String imgPath;
    /**
     * Kept so onActivityResult can close the chooser after the camera or gallery returns.
     */
    private AlertDialog photoDialog;
    private PhotoPagerAdapter photoAdapter;
    /**
     * Updated on every pager page change; btnRemove uses it as the index into llIvs, photoViews
     * and feedImages.
     */
    private int currentPhotoIndex;

    /**
     * Ties one image's thumbnail view and pager view to its upload state. remoteUrl stays null
     * until the upload succeeds, and submitFeedback treats null as "still uploading".
     */
    private class FeedImage {
        public View itemView;
        public PhotoView photoView;
        public String remoteUrl;
        public String localPath;

        public FeedImage(View itemView, PhotoView photoView, String localPath) {
            this.itemView = itemView;
            this.photoView = photoView;
            this.localPath = localPath;
        }
    }

    private List<FeedImage> feedImages = new ArrayList<>();
    /**
     * Pages shown by photoAdapter, in the same order as feedImages.
     */
    private List<PhotoView> photoViews = new ArrayList<>();//用于viewpage展示

    @Override
    public int getLayoutId() {
        return R.layout.activity_submitfeed;
    }

    @Override
    public void initView() {
        // The adapter is given photoViews; every later change to that list is followed by
        // notifyDataSetChanged so the pager sees it.
        photoAdapter = new PhotoPagerAdapter(photoViews);
        vpPhotos.setAdapter(photoAdapter);
    }

    @Override
    public void initListener() {

        // An image path handed over by the launching screen is added at once. picDir is not set
        // yet at this point, which is harmless because uploadImage reads picDir only for request
        // codes 5009 and 5010.
        imgPath = getIntent().getStringExtra("imgPathName");
        if (imgPath != null) {
            addImageView();
        }

        picDir = AppSetup.getPictureDir();
        File picDirFile = new File(picDir);
        if (!picDirFile.exists()) {
            picDirFile.mkdirs();
        }
    }

    @Override
    public void initData() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoChooser();
            }
        });

        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length against 100, e.g. 12 typed characters show "12/100".
                tvLength.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tapping the viewer overlay outside the photo closes the full-screen view.
        rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPhoto.setVisibility(View.GONE);
            }
        });
        vpPhotos.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPhotoIndex = position;
            }
        });
        // Removes whichever image the pager shows. This works because the same index addresses
        // llIvs, photoViews and feedImages. The pager then jumps back to the first page, or the
        // overlay closes when no pages are left.
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llIvs.removeView(llIvs.getChildAt(currentPhotoIndex));
                photoViews.remove(currentPhotoIndex);
                feedImages.remove(currentPhotoIndex);
                tvPicNum.setText(photoViews.size() + "/3");
                photoAdapter.notifyDataSetChanged();
                if (photoViews.size() == 0) {
                    rlPhoto.setVisibility(View.GONE);
                } else {
                    vpPhotos.setCurrentItem(0, false);
                }
                // With fewer than three thumbnails, the add button is shown again.
                if (llIvs.getChildCount() < 3) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Validates the input, joins the uploaded image URLs and posts one feedback request. It
     * returns early, with a toast, on any failed check.
     */
    private void submitFeedback() {

        String question = editFeedback.getText().toString();
        if (question == null || question.length() == 0) {
            Toast.makeText(this, "请输入您的问题描述", Toast.LENGTH_SHORT).show();
            return;
        }
        String qq = etQq.getText().toString();
        // An empty field is allowed. Otherwise the input must be 5 to 15 digits with a non-zero
        // first digit: "12345" passes, "01234" fails.
        if (!TextUtils.isEmpty(qq) && !qq.matches("[1-9][0-9]{4,14}")) {
            Toast.makeText(this, "请输入正确的QQ号码", Toast.LENGTH_SHORT).show();
            return;
        }
        String remoteUrls = "";
        // Any image whose upload has not finished blocks submission.
        for (FeedImage feedImage : feedImages) {
            if (feedImage.remoteUrl == null) {
                Toast.makeText(this, "请耐心等待图片上传完成后再提交", Toast.LENGTH_SHORT).show();
                return;
            }
            remoteUrls += feedImage.remoteUrl + ",";
        }
        // Drops the trailing comma, so "a,b," becomes "a,b". With no images the string stays
        // empty.
        if (remoteUrls != null && remoteUrls.length() != 0) {
            remoteUrls = remoteUrls.substring(0, remoteUrls.length() - 1);
        }
        // The description is extended with a source marker, the device line from buildDeviceInfo
        // and the contact number, which is empty text when the field was left blank.
        question += "\n 来源:android \n";
        question += buildDeviceInfo().toString() + " QQ: " + qq;

        // On success the screen closes. On error only a toast is shown, so the typed text and
        // images stay for another try.
        Call<BaseResponse> call = apiService.postSubmitFeedActivity(question, 1 + "", remoteUrls);
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(SubmitFeedActivity.this, "您提交的内容我们已经收到，谢谢你的反馈。", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(SubmitFeedActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Builds a 45dp thumbnail with a 7dp right margin from imgPath, creates its pager view,
     * records a FeedImage, wires the thumbnail, viewer and close clicks, then starts the upload.
     */
    private void addImageView() {

        final View itemView = LayoutInflater.from(context).inflate(R.layout.layout_feedback_img, null, false);
        final ImageView closeButton = (ImageView) itemView.findViewById(R.id.iv_close);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.iv);
        final ProgressBar pb = (ProgressBar) itemView.findViewById(R.id.pb);
        final RelativeLayout progressLayout = (RelativeLayout) itemView.findViewById(R.id.rl_progress);
        int dp45 = DensityUtils.dp2px(context, 45);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp45, dp45);
        layoutParams.setMargins(0, 0, DensityUtils.dp2px(context, 7), 0);
        itemView.setLayoutParams(layoutParams);

        imageLoader.loadRoundCornerImageResized(imgPath, imageView, dp45, dp45, 15);

        // The thumbnail row may be hidden before its first image.
        if (llIvs.getVisibility() == View.GONE) {
            llIvs.setVisibility(View.VISIBLE);
        }

        // The thumbnail, the PhotoView from createPhotoView and the FeedImage are appended in the
        // same call, which keeps the three lists aligned.
        llIvs.addView(itemView);

        final PhotoView photoView = createPhotoView();

        final FeedImage feedImage = new FeedImage(itemView, photoView, imgPath);
        feedImages.add(feedImage);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PhotoInfo p = PhotoView.getImageInfo((ImageView) v);
                // The position is looked up at click time because earlier removals can shift it.
                int index = feedImages.indexOf(feedImage);
                vpPhotos.setCurrentItem(index, false);
                rlPhoto.setVisibility(View.VISIBLE);
                // Passes the thumbnail's image info to the pager view's opening animation.
                photoView.animateFrom(p);
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo info = PhotoView.getImageInfo((ImageView) v);
                // The overlay is hidden only when animateTo runs its Runnable, after the closing
                // animation.
                photoView.animateTo(info, new Runnable() {
                    @Override
                    public void run() {
                        rlPhoto.setVisibility(View.GONE);
                    }
                });
            }
        });

        // Removes this image by object rather than by index. The progress listener makes this
        // button visible once the upload completes.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llIvs.removeView(itemView);
                photoViews.remove(photoView);
                tvPicNum.setText(photoViews.size() + "/3");
                photoAdapter.notifyDataSetChanged();
                if (photoViews.size() == 0) {
                    rlPhoto.setVisibility(View.GONE);
                }
                feedImages.remove(feedImage);
                if (llIvs.getChildCount() < 3) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
            }
        });

        // Converts bytes sent into a percentage, e.g. 512 of 2048 bytes gives 0.25, which sets the
        // bar to 25. When done, the overlay is hidden and the close button shown, posted to the UI
        // thread.
        ProgressRequestListener progressListener = new ProgressRequestListener() {
            @Override
            public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
                Log.e("TAG", bytesWritten + "/" + contentLength + (done ? "已完成" : "上传中"));
                float progress = (float) bytesWritten / contentLength;
                pb.setProgress((int) (progress * 100));
                if (done) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressLayout.setVisibility(View.GONE);
                            closeButton.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };

        // The third thumbnail hides the add button, capping the total at three.
        if (llIvs.getChildCount() >= 3) {
            ivAdd.setVisibility(View.GONE);
        }

        // The upload starts last, after the views and the FeedImage its callbacks touch all exist.
        uploadImage(feedImage, progressListener);
    }


    /**
     * Decodes the whole file at imgPath into a pager page, appends the page to photoViews and
     * refreshes the adapter.
     */
    private PhotoView createPhotoView() {
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        photoView.enable();
        photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bitmap imageBitmap = BitmapFactory.decodeFile(imgPath);
        Drawable drawable = new BitmapDrawable(getResources(), imageBitmap);
        photoView.setImageDrawable(drawable);
        photoViews.add(photoView);
        photoAdapter.notifyDataSetChanged();
        return photoView;
    }

    /**
     * Picks the file to send, wraps it as a multipart part and posts it through a service from
     * ProgressServiceFactory that reports upload progress to the listener. The result either fills
     * in feedImage.remoteUrl or removes the image again.
     */
    private void uploadImage(final FeedImage feedImage, final ProgressRequestListener progressListener) {
        Map<String, RequestBody> param = new HashMap<>();
        File imgFile = new File(imgPath);
        // Camera and gallery images are compressed into picDir with different flags. Any other
        // source sends the raw file at imgPath.
        if (requestCode == 5009) {
            imgFile = ImageLoader.getInstance().compressToFile(true, picDir, feedImage.localPath);
        } else if (requestCode == 5010) {
            imgFile = ImageLoader.getInstance().compressToFile(false, picDir, feedImage.localPath);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        // Retrofit turns a part-map key into name="<key>". A key like `file"; filename="a.jpg`
        // therefore yields name="file"; filename="a.jpg" and carries the file name in the part
        // header.
        param.put("file\"; filename=\"" + imgFile.getName(), requestBody);
        APIService reqeustService = ProgressServiceFactory.createReqeustService(APIService.class, progressListener);

        Call<BaseResponse<ImageUploadData>> call = reqeustService.postImageUpload(2, param);
        call.enqueue(new HttpCallback<BaseResponse<ImageUploadData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ImageUploadData>> call, BaseResponse<ImageUploadData> response) {
                // Setting remoteUrl is what lets submitFeedback include this image.
                feedImage.remoteUrl = response.getData().getImage();
                tvPicNum.setText(photoViews.size() + "/3");
            }

            // A failed upload drops the image from the thumbnail row, the pager and feedImages,
            // and re-enables the add button.
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(SubmitFeedActivity.this, msg, Toast.LENGTH_SHORT).show();
                llIvs.removeView(feedImage.itemView);
                if (ivAdd.getVisibility() == View.GONE) {
                    ivAdd.setVisibility(View.VISIBLE);
                }
                photoViews.remove(feedImage.photoView);
                photoAdapter.notifyDataSetChanged();
                feedImages.remove(feedImage);
            }
        });

    }

    /**
     * Shows a full-width bottom dialog. Its camera and album buttons first go through permission
     * requests; onActivityResult closes the dialog once a result returns.
     */
    private void showPhotoChooser() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_choose, null, false);
        photoDialog = new MyDailogBuilder(context).setCustomView(view, true).setWidthRatio(1f).setGravity(Gravity.BOTTOM).create().show();

        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnCamera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.dismiss();
            }
        });
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraPermission();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAlbumPermission();
            }
        });

    }

    /**
     * Joins the device model, the SDK level, the OS release and the app version into one labelled,
     * comma-separated line.
     */
    private String buildDeviceInfo() {
        return "手机型号:" + Build.MODEL
                + ",SDK版本:" + Build.VERSION.SDK_INT
                + ",系统版本:" + Build.VERSION.RELEASE
                + ",软件版本:" + getAppVersionName(this);
    }

    /**
     * Returns an empty string when the version name is empty or the package lookup throws.
     */
    private String getAppVersionName(Context context) {

        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Back first closes an open viewer. Otherwise, if text or images exist, it asks for
     * confirmation before finishing; with nothing entered it behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (rlPhoto.getVisibility() == View.GONE) {
            if (editFeedback.getText().length() > 0 || feedImages.size() > 0) {
                new MyDailogBuilder(context).setContent("确定要退出此次编辑吗？").setConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        finish();
                    }
                }).showCancelButton().create().show();
            } else {
                super.onBackPressed();
            }
        } else {
            rlPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the chooser, then accepts a result only while external storage is mounted. When
     * storage is not mounted it shows a toast and ignores the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismiss();
        }
        Intent data;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT).show();
        } else {
            switch (requestCode) {
                case 5009:
                    if (resultCode == RESULT_OK) {
                        this.requestCode = 5009;
                        // The camera writes to the fixed file name in the picture folder, the same
                        // path openCamera prepared.
                        imgPath = new File(AppSetup.getPictureDir(), AppSetup.CAMERA_IMAGE_NAME).getAbsolutePath();
                        addImageView();
                    }
                    break;
                case 5010:
                    data = dataIntent;
                    if (data != null && resultCode == RESULT_OK) {
                        this.requestCode = 5010;
                        // The gallery returns a URI, which AppSetup.getPathFromUri turns into a
                        // file path for addImageView.
                        Uri uri = data.getData();
                        Log.e("TAG", "uri" + uri);
                        imgPath = AppSetup.getPathFromUri(context, uri);
                        addImageView();
                    }
                    break;
            }
        }
    }


    /**
     * The permission flow goes through SubmitFeedPermissions. The handler methods below are
     * package-private, so code in this package can call them.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        SubmitFeedPermissions.requestCameraAndStorage(this);
    }

    void onCameraAndStorageGranted() {
        openCamera();
    }

    /**
     * Explains the camera and storage request, then continues or abandons it through the given
     * PermissionRequest.
     */
    void showCameraAndStorageRationale(final PermissionRequest callback) {
        new MyDailogBuilder(context).setTitle("温馨提示")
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
                }).create().show();

    }

    /**
     * After a permanent denial, the confirm button opens this app's system settings page so the
     * user can grant the permissions there.
     */
    void onCameraAndStorageNeverAskAgain() {
        new MyDailogBuilder(context).setTitle("温馨提示")
                .setContent("相机及读写图片权限被拒绝，请前往设置页面手动为星光学园开启权限。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestAlbumPermission() {
        SubmitFeedPermissions.requestStorage(this);
    }

    void onStorageGranted() {
        openAlbum();
    }

    /**
     * Same pattern as the camera rationale, for storage access only.
     */
    void showStorageRationale(final PermissionRequest callback) {
        new MyDailogBuilder(context).setTitle("温馨提示")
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
                }).create().show();
    }

    void onStorageNeverAskAgain() {
        new MyDailogBuilder(context).setTitle("温馨提示")
                .setContent("请手动开启相册权限，允许访问设备上的照片及文件。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer to SubmitFeedPermissions with the grant results.
        SubmitFeedPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Makes sure the folder exists, points imgPath at the output file, then launches the camera
     * with request code 5009.
     */
    private void openCamera() {
        File picDirFile = new File(picDir);
        if (!picDirFile.exists()) {
            picDirFile.mkdirs();
        }
        File imageFile = new File(picDirFile, AppSetup.CAMERA_IMAGE_NAME);
        imgPath = imageFile.getAbsolutePath();

        AppSetup.startCamera(this, imageFile, 5009);
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT on API 19 and above and ACTION_PICK below. When
     * RomUtil.needGetContent() is true, ACTION_GET_CONTENT replaces either one.
     */
    private void openAlbum() {
        String action;
        if (Build.VERSION.SDK_INT >= 19) {
            action = Intent.ACTION_OPEN_DOCUMENT;
        } else {
            action = Intent.ACTION_PICK;
        }
        Intent intent = new Intent(action);
        if (RomUtil.needGetContent()) {

            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // If no installed app handles the intent, nothing is started.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 5010);
        }
    }
}
