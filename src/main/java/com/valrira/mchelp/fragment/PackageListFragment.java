/*
 * Lists packages under a clickable customized-package header. initView builds the adapter around
 * the packages list, adds the header and sets up the RecyclerView. initData fetches the list and
 * replaces the adapter contents. initListener makes the header icon open
 * CustomizedPackageActivity. A static getInstance keeps a single fragment object.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.CustomizedPackageActivity;
import com.valrira.mchelp.adapter.RvPackagelistAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.PagckageBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PackageListFragment extends BaseFragment {
    @BindView(R.id.rv_package_list)
    RecyclerView rvPackageList;
    List<PagckageBean> packages = new ArrayList<>();
    private RvPackagelistAdapter packageAdapter;
    private ImageView customizedIcon;

    /**
     * Static and lazily created; once set, every getInstance call returns this same fragment
     * object.
     */
    private static PackageListFragment instance;

    public static PackageListFragment getInstance() {
        if (instance == null) {
            instance = new PackageListFragment();
            Log.e("TAG", "getInstance");

        }
        return instance;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so layout parameters on the root of fragment_package_list
        // are not applied against the container.
        View inflate = inflater.inflate(R.layout.fragment_package_list, null);
        return inflate;
    }

    @Override
    public void initView(View view) {
        packageAdapter = new RvPackagelistAdapter(context, packages);
        // The header is inflated on its own and handed to the adapter; customizedIcon is taken
        // from it here.
        View headerView = LayoutInflater.from(context).inflate(R.layout.customized_package_flg_layout, null);
        customizedIcon = headerView.findViewById(R.id.iv_customized_package);

        packageAdapter.setHeaderView(headerView);

        rvPackageList.setAdapter(packageAdapter);
        rvPackageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPackageList.addItemDecoration(new DividerItemDecoration(context, 1, DensityUtils.dp2px(context, 0.5f), Color.parseColor("#E5E5E5"),true));

    }

    @Override
    public void initData() {
        showLoading("正在加载中...");
        apiService.getPackageListData().enqueue(new HttpCallback<BaseResponse<List<PagckageBean>>>() {
                   @Override
                   public void onSuccess(Call<BaseResponse<List<PagckageBean>>> call, BaseResponse<List<PagckageBean>> response) {
                       // The field is replaced by the response list, which is then given to the
                       // adapter as its full contents.
                       packages = response.getData();
                       packageAdapter.replaceAll2(packages);
                       Log.e("TAG", "onSuccess");
                       hideLoading();
                   }

                   @Override
                   public void onError(int code, String msg) {
                       Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                       hideLoading();
                   }
               }
        );

    }

    @Override
    public void initListener() {
        // customizedIcon is assigned only in initView, so initView must run before this method or
        // this line throws NullPointerException.
        customizedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开定制学习方案界面
                Intent intent = new Intent(context, CustomizedPackageActivity.class);
                startActivity(intent);
            }
        });
    }
}
