/*
 * Shows a list of other apps fetched from the server, with a loading dialog while the request runs
 * and a back button that closes the screen. initView creates an empty list and adapter, and
 * initListener starts the request. A successful response with entries replaces the adapter's
 * contents; an empty or missing list leaves them unchanged.
 */
package com.valrira.mchelp.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvFindMoreAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.FindMoreAppBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.statusbarutil.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FindMoreActivity extends BaseActivity {

    @BindView(R.id.find_more_back_iv)
    ImageView ivTopbarBack;
    @BindView(R.id.find_more_rv)
    RecyclerView rvOtherApp;

    private List<FindMoreAppBean.ListEntity> appList;
    private RvFindMoreAdapter adapter;

    @Override
    public int getLayoutId() {
        // The status bar is colored inside getLayoutId, so this runs whenever the base class asks
        // for the layout. 0xffffffff is opaque white.
        StatusBarUtil.setColor(this, 0xffffffff);
        return R.layout.activity_findmore;
    }

    @Override
    public void initView() {
        appList = new ArrayList<>();
        adapter = new RvFindMoreAdapter(context, appList);
        LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvOtherApp.setLayoutManager(llManager);
        rvOtherApp.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        initNetworkListener();
    }

    private void initNetworkListener() {
        showMessageDialog("正在加载中....");
        // The app id is a fixed 464, turned into a string for the request.
        String strAppId = String.valueOf(464);
        apiService.getFindMoreAppData(strAppId)
                .enqueue(new HttpCallback<BaseResponse<FindMoreAppBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<FindMoreAppBean>> call, BaseResponse<FindMoreAppBean> response) {
                        List<FindMoreAppBean.ListEntity> data = response.getData().getList();
                        // Null or empty data keeps the current list, but the loading dialog is
                        // still hidden below.
                        if (data != null && data.size() != 0) {
                            adapter.replaceAll2(data);
                        }
                        hideMessageDialog();
                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        // The dialog is hidden on both the success and error paths, so a failed
                        // request does not leave it on screen.
                        hideMessageDialog();
                        Toast.makeText(context, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initData() {
        ivTopbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
