/*
 * Builds a customizable dialog around one inflated layout. Setters fill a title, text, a custom
 * view and up to two buttons; create() builds the AlertDialog from the stored flags; and show()
 * displays it, installs the layout and sizes the window. Calls must run as setters, then create,
 * then show, because show uses the dialog that create assigns. Button clicks read the dialog field
 * at click time. Button backgrounds are restyled once both buttons are visible.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;

/**使用时需先调用create()，再调用show()才会真正显示在屏幕上。
 * @Description: 可添加自定义内容的对话框生成器
 *  开发阶段使用提示：
 *  setContent可设置文字内容，setCustomView可添加自定义View，setTitle设置标题。
 *  添加按钮时，若另一个按钮已显示，会调整两个按钮的背景。
 */
public class MyDailogBuilder{
    /**
     * Null until create(), so the default button handlers check for null before dismissing.
     */
    private AlertDialog dialog;
    private AlertDialog.Builder dialogBuilder;
    private Context context;
    /**
     * Inflated once in the constructor with no parent, and set as the window content in show().
     */
    private View contentView;
    private ViewHolder viewHolder;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;
    /**
     * Picks the red confirm background over the blue one when both buttons are shown.
     */
    private boolean warnConfirm = false;
    /**
     * Read only in create(), so changing it afterward does not affect a dialog already built.
     */
    private boolean cancelable = true;

    public interface CancelListener{
         void onCancel(AlertDialog alertDialog);
    }
    public interface ConfirmListener{
        void onConfirm(AlertDialog alertDialog);
    }

    private boolean hideKeyboardOnDismiss = false;
    /**
     * Fraction of the screen width, from 0 to 1, applied in show(); it defaults to 0.8.
     */
    private float widthRatio;
    private int gravity;


    static class ViewHolder{
        @BindView(R.id.tv_icon) TextView tvIcon;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.btn_cancel) Button btnCancel;
        @BindView(R.id.btn_confirm) Button btnConfirm;
        @BindView(R.id.ll_content) LinearLayout llContent;
        @BindView(R.id.ll_buttons) LinearLayout llButtons;
        @BindView(R.id.ll_root) LinearLayout llRoot;

        ViewHolder(View contentView){
            ButterKnife.bind(this,contentView);
        }
    }

    public MyDailogBuilder(Context ctx){
        this(ctx,R.style.dialog_common);
    }

    /**
     * themeId styles the AlertDialog. The layout is inflated and bound here so that setters can
     * change the views before create().
     */
    public MyDailogBuilder(Context ctx,int themeId){
        context=ctx;
        dialogBuilder = new AlertDialog.Builder(context,themeId);
        contentView= LayoutInflater.from(context).inflate(R.layout.layout_my_dialog,null);
        viewHolder=new ViewHolder(contentView);
        widthRatio=0.8f;
        gravity=Gravity.CENTER;
    }

    public MyDailogBuilder setTitle(String title){
        viewHolder.tvTitle.setVisibility(View.VISIBLE);
        viewHolder.tvTitle.setText(title);
        return this;
    }
    public MyDailogBuilder setContent(String content){
        viewHolder.tvContent.setText(content);
        return this;
    }

    /**
     * 设置自定义View，当grow为true的时候，代表会填充父视图
     *
     */
    public MyDailogBuilder setCustomView(View view, boolean grow){
        // Any earlier custom view is removed, so only the last one added is kept.
        viewHolder.llContent.removeAllViews();
        if (grow){
            // grow removes the root padding and background so the custom view reaches the dialog
            // edges. The view is added at full width and height either way.
            viewHolder.llRoot.setPadding(0,0,0,0);
            viewHolder.llRoot.setBackground(null);
        }
        LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        viewHolder.llContent.addView(view,lp);
        return this;
    }

    public MyDailogBuilder showCancelButton(){
        viewHolder.btnCancel.setVisibility(View.VISIBLE);
        // The default dismiss handler is installed only when no cancel listener exists, so a
        // handler from setCancelButton is not replaced.
        if (cancelListener==null){
            viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is null before create(), so a click at that point does nothing.
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            });
        }
        // Backgrounds change only once both buttons are visible. Confirm turns red when
        // warnConfirm is set and blue otherwise, so whichever button is shown second triggers the
        // restyle.
        if (viewHolder.btnConfirm.getVisibility()==View.VISIBLE){
            viewHolder.btnCancel.setBackgroundResource(R.drawable.btn_roundrect_gray_angle10_selector);
            viewHolder.btnConfirm.setBackgroundResource(warnConfirm?R.drawable.btn_roundrect_warnred_angle10_selector:R.drawable.btn_roundrect_blue_angle7_5_selector);
        }
        return this;
    }
    public MyDailogBuilder setCancelText(String text){
        viewHolder.btnCancel.setText(text);
        return showCancelButton();
    }
    /**
     * The listener is wired first and setCancelText then shows the button. Because cancelListener
     * is now non-null, showCancelButton keeps this handler, and the listener decides whether to
     * dismiss.
     */
    public MyDailogBuilder setCancelButton(String text,CancelListener listener){
        cancelListener=listener;
        viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the dialog as it is at click time, which is null if create() was not
                // called.
                cancelListener.onCancel(dialog);
            }
        });
        return setCancelText(text);
    }

    public MyDailogBuilder showConfirmButton(){
        viewHolder.btnConfirm.setVisibility(View.VISIBLE);
        if (confirmListener==null){
            viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        if(dialog!=null&&dialog.isShowing()){
                                dialog.dismiss();
                        }
                 }
            });
        }
        if (viewHolder.btnCancel.getVisibility()==View.VISIBLE){
            viewHolder.btnCancel.setBackgroundResource(R.drawable.btn_roundrect_gray_angle10_selector);
            viewHolder.btnConfirm.setBackgroundResource(warnConfirm?R.drawable.btn_roundrect_warnred_angle10_selector:R.drawable.btn_roundrect_blue_angle7_5_selector);
        }
        return this;
    }
    public MyDailogBuilder setConfirmText(String text){
        viewHolder.btnConfirm.setText(text);
        return showConfirmButton();
    }
    public MyDailogBuilder setConfirmButton(String text,ConfirmListener listener){
        confirmListener=listener;
        viewHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm(dialog);
            }
        });
        return setConfirmText(text);
    }
    /**
     * warnConfirm is set before setConfirmButton so that the restyle in showConfirmButton picks
     * the red background.
     */
    public MyDailogBuilder setWarnConfirmButton(String text,ConfirmListener listener,boolean isWarn){
        warnConfirm=isWarn;
        return setConfirmButton(text,listener);
    }
    public MyDailogBuilder setCancelable(boolean enable){
        cancelable=enable;
        return this;
    }

    public MyDailogBuilder setWidthRatio(float ratio){
        // Values outside 0 to 1 throw; for example, 1.2 is rejected and 0.5 gives half the screen
        // width.
        if(ratio<0f||ratio>1f){
            throw new IllegalStateException("宽度必须为0f~1f，表示占屏幕宽度的比例");
        }
        widthRatio=ratio;
        return this;
    }
    public MyDailogBuilder setGravity(int gravity){
        this.gravity=gravity;
        return this;
    }

    public MyDailogBuilder create(){
        dialog = dialogBuilder.create();
        // When cancelable is false, the back key cannot dismiss the dialog; when it is true,
        // outside touches dismiss it too.
        dialog.setCancelable(cancelable);
        if (cancelable){
            dialog.setCanceledOnTouchOutside(true);
        }
        if(hideKeyboardOnDismiss){
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏软键盘
                            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }); // 在UI线程中隐藏输入法
                }
            });
        }
        return this;
    }

    public AlertDialog show(){
        // Must follow create(), since dialog is null before it.
        this.dialog.show();
        Window dialogWindow = this.dialog.getWindow();
        dialogWindow.setContentView(contentView);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(gravity);
        // Width is the screen width in pixels times widthRatio, truncated; at 1080 px and 0.8, the
        // window is 864 px wide.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio); // 宽度
        dialogWindow.setAttributes(lp);
        if(hideKeyboardOnDismiss){
            // Clearing these flags lets edit fields in the dialog raise the soft keyboard.
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//清除不可获取焦点的标志，使对话框内的输入框可以弹出软键盘
        }
        return dialog;
    }
}
