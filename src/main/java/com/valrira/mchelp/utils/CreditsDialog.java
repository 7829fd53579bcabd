/*
 * Shows a centered dialog with a credit gain as "+N" in a custom layout and dismisses it after 1.5
 * seconds. The delayed task dismisses whatever dialog the static field holds when it fires.
 */
package com.valrira.mchelp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.valrira.mchelp.R;

public class CreditsDialog {

    public static AlertDialog dialog;

    public static void showCreditsDialog(Context context, int cridits,int count) {
        dialog = new AlertDialog.Builder(context, R.style.dialog_center)
                .create();

        Window window = dialog.getWindow();
        // show() runs before setContentView because AlertDialog installs its own content on show,
        // and a layout set earlier would be replaced.
        dialog.show();
        window.setContentView(R.layout.alertdialog_cridits);
        TextView tv_cridits = (TextView) window.findViewById(R.id.tv_cridits);
        tv_cridits.setText("+"+cridits);
        // dismiss automatically after 1.5 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1500);
    }
}
