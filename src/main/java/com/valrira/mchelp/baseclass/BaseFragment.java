package com.valrira.mchelp.baseclass;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.dialog.LoadingDialogBuilder;

import butterknife.ButterKnife;

/**
 * Fragment 基类：createView 生成布局、绑定控件，依次调用 initView、initData、initListener
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected APIService apiService;
    protected ImageLoader imageLoader;
    protected View rootView;

    private AlertDialog loadingDialog;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public void initView(View view) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * 显示或隐藏（切换底部标签）时回调
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
        rootView = createView(inflater, container);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //第一次显示
        if (!isHidden()) {
            onVisibilityChanged(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }

    public void showLoading(String msg) {
        hideLoading();
        loadingDialog = new LoadingDialogBuilder(getActivity())
                .createLoading()
                .showLoading(msg);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
