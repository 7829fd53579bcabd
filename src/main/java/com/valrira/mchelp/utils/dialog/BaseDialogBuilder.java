/*
 * Base for dialog builders whose subclasses supply a layout and a style. create2 builds the styled
 * AlertDialog and must run before showWindow, which shows it and installs the layout.
 */
package com.valrira.mchelp.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Window;

/**
 * @Description: 生成dialog的基类
 */

public abstract class BaseDialogBuilder {
    public Activity activity;
    public AlertDialog dialog;
    public abstract int getLayoutResId();
    public abstract int getStyleResId();

    public BaseDialogBuilder(Activity activity) {
        this.activity = activity;
    }
    public BaseDialogBuilder create2(){
        dialog = new AlertDialog.Builder(activity,getStyleResId()).create();
        return this;
    }
    public Window showWindow(){
        dialog.show();
        Window window = dialog.getWindow();
        // Runs after show(), replacing the dialog's default content with the subclass layout.
        window.setContentView(getLayoutResId());
        return window;
    }
}
