/*
 * Shows a logged-out notice whose text depends on the boolean extra isOtherLogin: the account was
 * signed in on another device, or the login has expired. The confirm button opens
 * OneClickLoginActivity and finishes this screen.
 */
package com.valrira.mchelp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrira.mchelp.R;

public class DialogLoginOutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_login_out);

        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);

        // A missing extra counts as false, which shows the expired-login text.
        boolean isOtherLogin = getIntent().getBooleanExtra("isOtherLogin", false);

        if (isOtherLogin) {
            tvContent.setText("检测到您的账号在其他设备登录，请重新登录，若不是本人所为请尽快修改密码。");
        } else {
            tvContent.setText("登录已过期，请重新登录");

        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogLoginOutActivity.this, OneClickLoginActivity.class);
                startActivity(intent);
                // Finishing removes the notice, so going back from the login screen does not
                // return to it.
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // 点击后退按钮也不关闭，只能通过点击确定关闭
    }
}
