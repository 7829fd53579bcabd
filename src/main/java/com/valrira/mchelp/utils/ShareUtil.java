/*
 * Wraps the UMeng share SDK to share links or images to WeChat, QQ and Weibo. Each public method
 * stores the calling Activity in a static field and checks that the target app is installed and
 * supported. It then builds a UMWeb or UMImage and starts a ShareAction that reports to one shared
 * listener. Every outcome posts a bus Event: false for a failed check, an error or a cancel, and
 * true for success. After a success the listener also reports the platform to the server when
 * preferences hold a nonzero user id. The listener reads the static context, so it reflects the
 * most recent share call.
 */
package com.valrira.mchelp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.RetrofitClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import bus.Event;
import bus.EventBus;
import retrofit2.Call;

public class ShareUtil {

    /**
     * Overwritten by every share method before the share starts. The listener uses it for toasts
     * and preference reads.
     */
    private static Context appContext;

    /**
     * 微信用户分享链接
     * @param type  0、朋友圈 1、微信
     */
    public static void shareWeixinLink(Activity context,String title, String des, String linkUrl, String thumbUrl, final int type,final int id) {

        // Assigned first so the toasts below and the later listener callbacks all use this
        // Activity.
        appContext =  context;
        // The install check runs before the support check. Each failure posts Event(false), the
        // same result a failed share posts, then shows a toast and returns without sharing.
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN))
        {
            EventBus.getInstance().post(new Event(false));
            ToastUtils.showToast(appContext,"请先安装微信应用",0);
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.WEIXIN))
        {
            EventBus.getInstance().post(new Event(false));
            ToastUtils.showToast(appContext,"请先更新微信应用",0);
            return;
        }
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);//标题
        web.setDescription(des);//描述

        // TextUtils.isEmpty is true for both null and "", so the link is then shared without a
        // thumbnail.
        if(!TextUtils.isEmpty(thumbUrl)){
            web.setThumb(new UMImage(context,thumbUrl));
        }

        // Only 0 selects WeChat Moments. Any other value, such as 1 or 7, shares to a WeChat chat.
        if(type == 0){
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }else {
            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 微信用户分享图片
     * @param type 0、朋友圈 1、微信
     */
    public static void shareWeixinImage(Activity context,String imgUrl,File imgFile,int imgRes,Bitmap bitmap, byte[]bytes,final int type,final int id) {
        // Same context assignment and install and support checks as the link variant.
        appContext =  context;
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN))
        {
            EventBus.getInstance().post(new Event(false));
            ToastUtils.showToast(appContext,"请先安装微信应用",0);
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.WEIXIN))
        {
            EventBus.getInstance().post(new Event(false));
            ToastUtils.showToast(appContext,"请先更新微信应用",0);
            return;
        }

        UMImage thumb;
        UMImage image;

        // Sources are tried in a fixed order: a non-empty URL, an existing file, bytes, a bitmap,
        // then the resource id. For example, if imgUrl is null, imgFile is missing on disk and
        // both bytes and bitmap are set, the bytes win. If none of the earlier sources applies,
        // imgRes is used whatever its value.
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(context, imgUrl);
            thumb = new UMImage(context, imgUrl);
        } else if (imgFile != null && imgFile.exists()) {
            image = new UMImage(context, imgFile);
            thumb = new UMImage(context, imgFile);
        } else if (bytes !=null) {
            image =new UMImage(context, bytes);
            thumb = new UMImage(context, bytes);
        } else if(bitmap !=null){
            image =new UMImage(context, bitmap);
            thumb = new UMImage(context, bitmap);
        }else{
            image = new UMImage(context, imgRes);
            thumb = new UMImage(context, imgRes);
        }
        // The thumbnail is a second UMImage built from the same source as the main image.
        image.setThumb(thumb);

        if(type == 0){

            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }else {

            new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
    }
    /**
     * QQ用户分享链接
     * @param type  0、QQ空间 1、QQ好友
     */
    public static void shareQqLink(Activity context,String title, String des, String linkUrl, String thumbUrl, final int type,final int id) {

        // QQ flow matches the WeChat one, but its messages go through Toast directly instead of
        // ToastUtils.
        appContext =  context;
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先安装QQ应用",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.QQ))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先更新QQ应用",Toast.LENGTH_SHORT).show();
            return;
        }
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);//标题
        web.setDescription(des);//描述

        if(!TextUtils.isEmpty(thumbUrl)){
            web.setThumb(new UMImage(context,thumbUrl));
        }

        // Only 0 selects QZone. Any other value shares to a QQ friend.
        if(type == 0){
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }else {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * QQ用户分享图片
     * @param type 0、QQ空间 1、QQ好友
     */
    public static void shareQqImage(Activity context, String imgUrl, File imgFile,  int imgRes, Bitmap bitmap,  byte[]bytes, final int type,final int id) {
        // Same context assignment and QQ install and support checks as shareQqLink.
        appContext =  context;

        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先安装QQ应用",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.QQ))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先更新QQ应用",Toast.LENGTH_SHORT).show();
            return;
        }

        UMImage thumb;
        UMImage image;

        // Same source order as the WeChat image share: URL, existing file, bytes, bitmap, then
        // resource id.
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(context, imgUrl);
            thumb = new UMImage(context, imgUrl);
        } else if (imgFile != null && imgFile.exists()) {
            image = new UMImage(context, imgFile);
            thumb = new UMImage(context, imgFile);
        } else if (bytes !=null) {
            image =new UMImage(context, bytes);
            thumb = new UMImage(context, bytes);
        } else if(bitmap !=null){
            image =new UMImage(context, bitmap);
            thumb = new UMImage(context, bitmap);
        }else{
            image = new UMImage(context, imgRes);
            thumb = new UMImage(context, imgRes);
        }
        image.setThumb(thumb);

        // 0 shares the image to QZone, and any other value to a QQ friend.
        if(type == 0){
            new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }else {
            new ShareAction(context).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * 新浪微博用户分享链接
     */
    public static void shareWeiboLink(Activity context, final String title, final String des, String linkUrl, String thumbUrl, final int id) {
        // Weibo takes no type parameter and always targets SINA.
        appContext = context;
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先安装微博应用",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.SINA))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先更新微博应用",Toast.LENGTH_SHORT).show();
            return;
        }

        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);//标题
        web.setDescription(des);//描述

        if(!TextUtils.isEmpty(thumbUrl)){
            web.setThumb(new UMImage(context,thumbUrl));
        }

        // The share goes through the same shared listener as the other platforms.
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 新浪微博分享图片
     */
    public static void shareWeiboImage(Activity context,String imgUrl,File imgFile,int imgRes,Bitmap bitmap, byte[]bytes,final int id) {
        // Same checks and context assignment as shareWeiboLink.
        appContext =  context;
        if(!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先安装微博应用",Toast.LENGTH_SHORT).show();
            return;
        }
        if(!UMShareAPI.get(context).isSupport(context, SHARE_MEDIA.SINA))
        {
            EventBus.getInstance().post(new Event(false));
            Toast.makeText(context,"请先更新微博应用",Toast.LENGTH_SHORT).show();
            return;
        }

        UMImage thumb;
        UMImage image;
        // Source order matches the other image shares, ending at the resource id.
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(context, imgUrl);
            thumb = new UMImage(context, imgUrl);
        } else if (imgFile != null && imgFile.exists()) {
            image = new UMImage(context, imgFile);
            thumb = new UMImage(context, imgFile);
        } else if (bytes !=null) {
            image =new UMImage(context, bytes);
            thumb = new UMImage(context, bytes);
        } else if(bitmap !=null){
            image =new UMImage(context, bitmap);
            thumb = new UMImage(context, bitmap);
        }else{
            image = new UMImage(context, imgRes);
            thumb = new UMImage(context, imgRes);
        }
        image.setThumb(thumb);

        // Sent to SINA only, through the shared listener.
        new ShareAction(context).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(image)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享回掉
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // The success Event is posted before the server report, so subscribers do not wait on
            // the network.
            EventBus.getInstance().post(new Event(true));
            Toast.makeText(appContext,"分享成功",Toast.LENGTH_SHORT).show();

            //上报分享到服务器
            int appUserid = (int)PrefsUtils.get(appContext,"APP_SHARE_KEY",0);
            if(appUserid!=0){
                // SINA maps to "weibo", QQ and QZONE to "qq", and WEIXIN and WEIXIN_CIRCLE to
                // "weixin". Any other media keeps "" and is still posted.
                String platform="";
                if(share_media.equals(SHARE_MEDIA.SINA)){//sina
                    platform="weibo";
                }else if(share_media.equals(SHARE_MEDIA.QQ)||share_media.equals(SHARE_MEDIA.QZONE)){
                    platform="qq";
                }else if(share_media.equals(SHARE_MEDIA.WEIXIN)||share_media.equals(SHARE_MEDIA.WEIXIN_CIRCLE)){
                    platform="weixin";
                }
                // The report is queued asynchronously. Both outcomes are only logged, so a failed
                // report never reaches the user or the bus.
                Call<BaseResponse> call= RetrofitClient.getAPIService().postShareLog(platform,appUserid);
                call.enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Log.i("ShareUtil","post分享成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.i("ShareUtil","post分享失败");
                    }
                });
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Errors post the same false Event as a cancel or a failed check, so subscribers can
            // tell them apart only through the toast text.
            EventBus.getInstance().post(new Event(false));

            Toast.makeText(appContext,"分享失败",Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancel counts as a failure for bus subscribers, and no server report is sent.
            EventBus.getInstance().post(new Event(false));

            Toast.makeText(appContext,"分享取消",Toast.LENGTH_SHORT).show();
        }
    };
}
