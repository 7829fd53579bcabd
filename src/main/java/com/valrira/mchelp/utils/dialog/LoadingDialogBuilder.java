/*
 * Builds a loading dialog with a message. createLoading (or create2) builds the styled dialog, and
 * showLoading then shows it, sets the text, and blocks outside touches and the normal back cancel.
 * Releasing the back key instead finishes the host activity.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.valrira.mchelp.R;

/**
 * @Description: 加载中对话框生成器
 */

public class LoadingDialogBuilder extends BaseDialogBuilder {
    public LoadingDialogBuilder(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.alertdialog_loading;
    }

    @Override
    public int getStyleResId() {
        return R.style.dialog_loading;
    }

    @Override
    public BaseDialogBuilder create2() {
        return createLoading();
    }

    public LoadingDialogBuilder createLoading(){
        // The cast holds because the base create2 returns this builder.
        return (LoadingDialogBuilder) super.create2();
    }

    public AlertDialog showLoading(String msg){
        Window window = super.showWindow();
        TextView tvText = window.findViewById(R.id.tv_text);
        tvText.setText(msg);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Acts only on the back key's release and skips canceled events, so one press
                // finishes the activity once. Returning false leaves the event to default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()){
                    // 按返回键时关闭当前页面
                    activity.finish();
                    return false;
                }
                return false;
            }
        });

        return dialog;
    }
}
