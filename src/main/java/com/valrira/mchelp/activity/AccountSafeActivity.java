/*
 * Shows whether the account has a bound phone and offers to bind or change it, or to change the
 * password. initView reads the "phoneNum" extra, masks the number when it validates as a phone
 * number, and records bindType. The bind button forwards that type to PhoneSettingActivity.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.utils.Validator;
import com.valrira.mchelp.view.IconTextView;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.icon_changepasw_set)
    IconTextView iconChangepaswSet;
    @BindView(R.id.layout_changepasw)
    RelativeLayout layoutChangepasw;

    private String phoneNum;
    /**
     * 1 when a valid number is already bound, 0 otherwise; sent to PhoneSettingActivity under
     * "type" as the string "1" or "0".
     */
    private int bindType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        //得到绑定的手机号
        phoneNum = this.getIntent().getExtras().getString("phoneNum");
        //判断有无手机号
        if (Validator.getInstance().isPhone(phoneNum)) {
            tvBind.setText("已绑定");
            // Keeps the first three and last four digits and stars the middle four, so 13812345678
            // becomes 138****5678.
            String starPhoneNum = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhonenum.setText(starPhoneNum);
            btnBind.setText("更换号码");
            bindType = 1;
        } else {
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindType = 0;
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type",""+bindType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The password screen is opened with no extras, whatever the bind state is.
                Intent intent = new Intent(AccountSafeActivity.this, PassWordSetting.class);
                startActivity(intent);
            }
        });
    }

}
