/*
 * Lists ads in a vertical RecyclerView and opens the tapped ad's link in WebDisActivity. initView
 * attaches an RvAdsAdapter over adsList, and initListener fetches the ads through
 * apiService.getAdsData while a loading dialog shows. initData maps item taps back to adsList by
 * adapter position.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvAdsAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.AdsData;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import listener.ItemClickListener;

/**
 * 广告列表页面
 */
public class AdsActivity extends BaseActivity {
    @BindView(R.id.rv_ads)
    RecyclerView rvAds;
    @BindView(R.id.activity_ads)
    FrameLayout activityAds;
    @BindView(R.id.tv_no_ads)
    TextView tvNoAds;
    @BindView(R.id.rl_no_ads)
    RelativeLayout rlNoAds;
    /**
     * List given to the adapter. Loaded items are appended here before the adapter is notified,
     * and item clicks index into it.
     */
    private List<AdsData.DataBean> adsList = new ArrayList<>();
    private RvAdsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    public void initView() {
        rvAds.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        adapter = new RvAdsAdapter(context, adsList);
        rvAds.setAdapter(adapter);


    }

    @Override
    public void initListener() {
        showMessageDialog("正在加载...");
        // The adapter must already exist when this callback arrives, since onSuccess notifies it.
        apiService.getAdsData().enqueue(new HttpCallback<BaseResponse<List<AdsData.DataBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AdsData.DataBean>>> call, BaseResponse<List<AdsData.DataBean>> response) {
                // A null payload shows the no-ads layout. A non-null but empty list hides it and
                // adds nothing, and items are appended rather than replacing earlier ones.
                if (response.getData() != null){
                    rlNoAds.setVisibility(View.GONE);
                    adsList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                }else{
                    rlNoAds.setVisibility(View.VISIBLE);
                }
                hideMessageDialog();
            }

            @Override
            public void onError(int errorCode, String message) {
                hideMessageDialog();
                Toast.makeText(AdsActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {

        rvAds.addOnItemTouchListener(new ItemClickListener(rvAds) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The adapter position indexes adsList directly, so the list and the adapter must
                // stay in the same order.
                int position = vh.getAdapterPosition();
                AdsData.DataBean dataBean = adsList.get(position);
                String jump_url = dataBean.getLinkurl();
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", jump_url);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
