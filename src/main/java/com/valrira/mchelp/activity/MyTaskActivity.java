/*
 * Subclass of BaseActivity that returns 0 as its layout id and leaves initView, initListener and
 * initData empty.
 */
package com.valrira.mchelp.activity;

import com.valrira.mchelp.baseclass.BaseActivity;

public class MyTaskActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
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
}
