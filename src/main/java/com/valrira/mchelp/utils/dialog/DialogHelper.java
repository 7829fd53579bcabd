/*
 * Shows a centered login tip with a day count and a credits count, then dismisses it after 3.5
 * seconds. A view holder for a title, content and two buttons is declared for view binding.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;

public class DialogHelper {
    private Context context;
    private AlertDialog dialog;

    public DialogHelper(Context context) {
        this.context = context;
    }

    private DialogHelper() {
    }

    public void showLoginTip(int day, int credts){
        // The delayed task reads this field when it runs, so it dismisses whichever dialog this
        // call or a later call stored last.
        dialog = new AlertDialog.Builder(context,R.style.dialog_center).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_logintip);
        TextView tvDays = window.findViewById(R.id.tv_days);
        TextView tvCriddits = window.findViewById(R.id.tv_cridits);
        // String concatenation turns the number into text, since setText(int) would treat it as a
        // string resource id.
        tvDays.setText(day+"");
        tvCriddits.setText(credts+"");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },3500);
    }
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_cancel)
        Button btnCancel;
        @BindView(R.id.btn_confirm)
        Button btnConfirm;
    }
}
