/*
 * Builds and shows two share dialogs for subclasses: a quiz-result card filled from an
 * ExcersizeResultBean and the stored user, and an invite card with a QR code for a link fetched
 * from the server. Both flows inflate a layout and bind a holder through ButterKnife. They then
 * force the card container to 290×350 dp and lay it out, show a full-window AlertDialog and
 * finally pass the holder to setShareClickListeners. Each share entry captures the card as a
 * bitmap and hands it to ShareUtil. The shareUrl field carries the fetched link from
 * showShareCodeDialog into showQrCodeDialog.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AppShareBean;
import com.valrira.mchelp.bean.ExcersizeResultBean;
import com.valrira.mchelp.bean.PersonalBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.QrCodeUtils;
import com.valrira.mchelp.utils.ShareUtil;
import prefs.SpUtils;
import app.common.AppConstants;
import com.google.zxing.WriterException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import retrofit2.Call;

public abstract class ShareActivity extends BaseActivity {
    /**
     * Invite link prefix; the invite code and a device parameter are appended to it.
     */
    private static final String SHARE_URL_BASE = "http://mobile.app.example/invite?invite_code=";
    /**
     * Starts as the bare prefix and is replaced on each successful invite-code fetch;
     * showQrCodeDialog encodes whatever it holds at that moment.
     */
    String shareUrl = SHARE_URL_BASE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards every activity result to the Umeng share API so share flows started through it can
     * deliver their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(ShareActivity.this).onActivityResult(requestCode, resultCode, data);//授权回调
    }

    /**
     * Wires the five share entries of a holder. Each click shows the loading message, captures
     * shareContent as a bitmap, passes it with a target flag to ShareUtil, logs a Umeng event and
     * dismisses the dialog. The loading message stays until hideMessageDialog runs, which onPause
     * does. shareContent must already be measured and laid out; both dialog builders do this
     * before calling here.
     */
    private void setShareClickListeners(ShareLayoutViewHolder holder, final  AlertDialog dialog, final RelativeLayout shareContent){
        // When AppConstants.enabled is true the WeChat and Moments entries are hidden, though
        // their listeners are still attached below.
        if(AppConstants.enabled){
            holder.layoutWechat.setVisibility(View.GONE);
            holder.layoutMoment.setVisibility(View.GONE);
        }
        /**
         * 分享回调
         */
        holder.layoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                Bitmap bitmap = imageLoader.captureView(shareContent);
                //1为QQ好友，0为QQ空间
                ShareUtil.shareQqImage(ShareActivity.this, null, null, 0, bitmap , null, 1,5);
                MobclickAgent.onEvent(context, "QQ分享");
                dialog.dismiss();
            }
        });
        holder.layoutQonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                Bitmap bitmap = imageLoader.captureView(shareContent);
                // Same call as the QQ handler except 0 in the flag slot, which selects QZone.
                ShareUtil.shareQqImage(ShareActivity.this, null, null, 0, bitmap , null, 0,5);
                MobclickAgent.onEvent(context, "QQ空间分享");
                dialog.dismiss();
            }
        });
        holder.layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                Bitmap bitmap = imageLoader.captureView(shareContent);
                // Weibo takes no friend/space flag, so its argument list is one shorter than the
                // QQ and WeChat calls.
                ShareUtil.shareWeiboImage(ShareActivity.this, null, null, 0, bitmap , null, 5);
                MobclickAgent.onEvent(context, "微博分享");
                dialog.dismiss();
            }
        });
        holder.layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                Bitmap bitmap = imageLoader.captureView(shareContent);
                //1为微信好友，0为朋友圈
                ShareUtil.shareWeixinImage(ShareActivity.this, null, null, 0, bitmap , null, 1,5);
                MobclickAgent.onEvent(context, "微信分享");
                dialog.dismiss();
            }
        });
        holder.layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessageDialog("正在加载...");
                Bitmap bitmap = imageLoader.captureView(shareContent);
                ShareUtil.shareWeixinImage(ShareActivity.this, null, null, 0, bitmap , null, 0,5);
                MobclickAgent.onEvent(context, "朋友圈分享");
                dialog.dismiss();
            }
        });
    }

    /**
     * 做题结果的分享对话框
     * @param context
     * @param excersizeResultBean
     * @param type  课程/集视频
     */
    public void showQuestionResultDialog(final Context context, boolean isFromRank, ExcersizeResultBean excersizeResultBean, String type){
        // Builds the quiz-result card. A type of "课程" yields course wording; any other value, null
        // included, yields video wording. isFromRank only toggles the rank-origin label. The bean
        // must carry a non-null video title and an ex value from 0 to 4.
        final View dialogContent = LayoutInflater.from(context).inflate(R.layout.alertdialog_share_do_question_result, null, false);
        final ShareDialogViewHolder holder = new ShareDialogViewHolder(dialogContent);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        //是否包括排名信息
        holder.tvFromRank.setVisibility(isFromRank? View.VISIBLE:View.GONE);
        /**
         * 获取考试打败用户信息
         */
        String title = excersizeResultBean.getVideo().getTitle();
        int defeatUsersInPercent = excersizeResultBean.getDefeat();
        String creditsStr = excersizeResultBean.getCredits();
        int correctPercent = excersizeResultBean.getCorrect_rate();

        String typeStr= "课程".equals(type)?"门课程":"集视频";
        // Titles longer than 9 chars are cut to their first 6 plus "...", so a 10-char title
        // becomes 9 chars while a 9-char title is kept whole.
        if(title.length()>9){
            title = title.substring(0,6)+"...";
        }
        String content = "我在《"+title+"》这"+typeStr+"中击败了全球"+defeatUsersInPercent+"%的用户！";
        // The percentage is located by searching for its text: defeat 85 gives "85%", so the span
        // runs from indexOf("85%") to that index plus 3.
        int percentIndexBegin = content.indexOf(defeatUsersInPercent+"%");
        int percentIndexEnd = percentIndexBegin + (defeatUsersInPercent+"%").length();
        //构建含颜色的分享文
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
        //设置文字的颜色是橙色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange));
        // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted right after the number would also
        // turn orange, while text inserted before it would not.
        stringBuilder.setSpan(colorSpan, percentIndexBegin, percentIndexEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvContent.setText(stringBuilder);
        holder.tvCridits.setText(creditsStr);
        holder.tvCorrectDegree.setText(correctPercent+"%");
        //头像加载
        PersonalBean user = (PersonalBean)SpUtils.getObject(context,"USER_DATA");
        String ava = "";
        String userName = "七年级数学用户";
        if(user!=null){
            ava = user.getAvatar();
            userName = user.getNick();
        }
        imageLoader.loadCircleImageWithBorder(ava, holder.ivAva, Color.parseColor("#ffccd7e1"));
        holder.userName.setText(userName);
        //tag图标
        final int[] tag = new int[]{R.drawable.share_sxyj, R.drawable.share_zjzl, R.drawable.share_zjkj, R.drawable.share_jbpc, R.drawable.share_qsws};
        int exId = excersizeResultBean.getEx();
        holder.ivTag.setImageResource(tag[exId]);
        //rebuild layout
        holder.rlShareContent.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(context,290.0F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(context,350.0F), View.MeasureSpec.EXACTLY));
        holder.rlShareContent.layout(0,0,holder.rlShareContent.getMeasuredWidth(),holder.rlShareContent.getMeasuredHeight());
        holder.rlShareContent.setDrawingCacheEnabled(true);
        holder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));
        // show() comes before setContentView, because showing the AlertDialog installs its own
        // content; setting the inflated layout afterwards replaces it.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogContent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Cleared decor padding, MATCH_PARENT width and height and a transparent background let
        // the inflated layout span the window without the dialog's default inset frame.
        window.getDecorView().setPadding(0,0,0,0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Listeners are wired last, with the already laid-out card as the view to capture.
        setShareClickListeners(holder, dialog, holder.rlShareContent);
    }

    /**
     * 显示可显示二维码的分享对话框
     * @param context
     */
    public void showShareCodeDialog(final Context context){
        // Shows the loading message, then requests the invite code asynchronously; nothing more
        // happens until one of the callbacks below runs.
        showMessageDialog("正在加载...");
        apiService.getAppShareCode().enqueue(new HttpCallback<BaseResponse<AppShareBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<AppShareBean>> call, BaseResponse<AppShareBean> response) {
                AppShareBean bean = response.getData();
                String code = bean.getInviteid();
                // For inviteid "abc" the link becomes SHARE_URL_BASE + "abc&user_device=464". It
                // must be stored before showQrCodeDialog runs, because that method encodes the
                // field, not a parameter.
                shareUrl = SHARE_URL_BASE + code +"&user_device=464";
                showQrCodeDialog(context);
                hideMessageDialog();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure no dialog appears; the loading message is removed and msg is shown as
                // a short toast.
                hideMessageDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Builds the invite card around the current shareUrl, using the same measure, show and
     * full-window steps as the quiz-result card.
     */
    private void showQrCodeDialog(final Context context){
        final View dialogContent = LayoutInflater.from(context).inflate(R.layout.alertdialog_share_with_qrcode, null, false);
        final SharWithQRCodeViewHolder holder = new SharWithQRCodeViewHolder(dialogContent);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog!=null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
        //二维码显示

        Bitmap qrCodeBitmap = null;
        try {
            qrCodeBitmap = QrCodeUtils.encode(shareUrl, DensityUtils.dp2px(context, 80.0F),DensityUtils.dp2px(context, 80.0F));
        } catch (WriterException e) {
            // On WriterException the stack trace is printed and qrCodeBitmap stays null, so
            // setImageBitmap below leaves the image empty while the dialog still opens.
            e.printStackTrace();
        }
        holder.ivQRCode.setImageBitmap(qrCodeBitmap);

        //rebuild layout
        holder.rlShareContent.measure(View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(context,290.0F), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(context,350.0F), View.MeasureSpec.EXACTLY));
        holder.rlShareContent.layout(0,0,holder.rlShareContent.getMeasuredWidth(),holder.rlShareContent.getMeasuredHeight());
        holder.rlShareContent.setDrawingCacheEnabled(true);
        holder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));
        dialog.show();
        Window dialogWidow = dialog.getWindow();
        dialogWidow.setContentView(dialogContent);
        WindowManager.LayoutParams params = dialogWidow.getAttributes();
        dialogWidow.getDecorView().setPadding(0,0,0,0);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWidow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setShareClickListeners(holder, dialog, holder.rlShareContent);
    }

    /**
     * Runs hideMessageDialog before super.onPause, clearing any loading message left by a share
     * click or a pending fetch.
     */
    @Override
    public void onPause() {
        hideMessageDialog();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Holder for the quiz-result card. ButterKnife.bind fills its fields and the inherited share
     * entries through ShareActivity$ShareDialogViewHolder_ViewBinding; the returned Unbinder is
     * not kept.
     */
    static class ShareDialogViewHolder extends ShareLayoutViewHolder{
        @BindView(R.id.iv_ava)
        ImageView ivAva;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cridits)
        TextView tvCridits;
        @BindView(R.id.tv_correct_degree)
        TextView tvCorrectDegree;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.iv_tag)
        ImageView ivTag;



        ShareDialogViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the invite QR card, bound the same way as ShareDialogViewHolder; its cancel
     * control is an ImageView.
     */
    static class SharWithQRCodeViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.rl_share_content)
        RelativeLayout rlShareContent;
        @BindView(R.id.iv_user_qrcode)
        ImageView ivQRCode;
        @BindView(R.id.tv_share_title)
        TextView tvShareTitle;
        @BindView(R.id.iv_cancel)
        ImageView btnCancel;

        SharWithQRCodeViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The five share entries common to every card. Having no constructor of its own, its fields
     * are filled by the base binding's constructor, which each subclass binding calls.
     */
    static class ShareLayoutViewHolder {
        @BindView(R.id.layout_wechat)
        LinearLayout layoutWechat;
        @BindView(R.id.layout_moment)
        LinearLayout layoutMoment;
        @BindView(R.id.layout_qq)
        LinearLayout layoutQq;
        @BindView(R.id.layout_qonze)
        LinearLayout layoutQonze;
        @BindView(R.id.layout_weibo)
        LinearLayout layoutWeibo;
    }

    /**
     * Rank-card holder whose fields mirror ShareDialogViewHolder, with tvRank in place of the
     * accuracy text and no tag image.
     */
    static class ShareRankViewHolder extends ShareLayoutViewHolder{
        @BindView(R.id.iv_ava)
        ImageView ivAva;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_cridits)
        TextView tvCridits;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
    }
}
