package com.valrira.mchelp.baseclass;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.dialog.LoadingDialogBuilder;

import butterknife.ButterKnife;

/**
 * Activity 基类：加载布局、绑定控件，依次调用 initView、initData、initListener
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    protected APIService apiService;
    protected ImageLoader imageLoader;

    private AlertDialog loadingDialog;
    private boolean skipResume;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!skipResume) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!skipResume) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        hideMessageDialog();
        super.onDestroy();
    }

    /**
     * 启动、引导、注册页面不做统计
     */
    public void setSkipResume(boolean skip) {
        skipResume = skip;
    }

    public void showMessageDialog(String msg) {
        hideMessageDialog();
        loadingDialog = new LoadingDialogBuilder(this)
                .createLoading()
                .showLoading(msg);
    }

    public void hideMessageDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
