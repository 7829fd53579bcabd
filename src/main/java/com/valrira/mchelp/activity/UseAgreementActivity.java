/*
 * Shows the user-agreement layout with no views wired up, and reports the page to Umeng analytics:
 * page start on resume and page end on pause, under the same page name.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class UseAgreementActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_useagreement;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("用户协议页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("用户协议页面");
        super.onPause();
    }

}
