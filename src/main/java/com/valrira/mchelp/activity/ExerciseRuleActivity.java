/*
 * Shows a static exercise rules screen from its layout, with no view setup, listeners or data
 * loading. It reports page start and page end to the analytics agent under one screen name.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.R;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ExerciseRuleActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_rule;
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
        MobclickAgent.onPageStart("ExerciseRuleScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("ExerciseRuleScreen");
        super.onPause();
    }

}
