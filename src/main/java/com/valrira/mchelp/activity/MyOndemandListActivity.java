/*
 * Lists the user's on-demand videos and opens the chosen one in VideoFullActivity, depending on
 * the network type. The list and adapter are created in initListener, and the data is fetched
 * again on every onResume, so returning to the screen refreshes it. The blank layout shows when
 * the request fails or returns a null or empty list. On a mobile network, playback starts only if
 * the CARD_NET_SWITCH preference is on. Otherwise a dialog offers to open SettingActivity.
 */
package com.valrira.mchelp.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.OndemandVideoListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OndemadVideoBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;
import com.valrira.mchelp.utils.NetworkUtils;
import prefs.SpUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyOndemandListActivity extends BaseActivity {
    @BindView(R.id.lv_ondemand)
    ListView lvOndemand;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.ll_blank)
    LinearLayout llBlank;

    private OndemandVideoListAdapter ondemandAdapter;
    private List<OndemadVideoBean> videos;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ondemnad_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // Starts empty, so the adapter shows nothing until the first fetch succeeds.
        videos = new ArrayList<>();
        ondemandAdapter = new OndemandVideoListAdapter(context, videos);
        lvOndemand.setAdapter(ondemandAdapter);
    }

    @Override
    public void initData() {
        lvOndemand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the videos field, which each successful fetch replaces with the
                // same list it gives the adapter.
                OndemadVideoBean item = videos.get(position);
                Intent intent = new Intent(MyOndemandListActivity.this, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", item.getVid());
                bundle.putString("title", item.getTitle());
                bundle.putString("picUrl", item.getImg());
                // Sharing is turned off for videos opened from this list.
                bundle.putBoolean("canShare", false);
                intent.putExtras(bundle);
                // -1 is handled as no connection and 1 as wifi. Any other value falls to the
                // mobile-network branch.
                int netWork = NetworkUtils.getNetworkType(context);
                // Read on every tap, so a change made in settings applies to the next tap without
                // reopening this screen.
                boolean mobNet = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                switch (netWork) {
                    case -1:
                        Toast.makeText(context, "\u65e0\u7f51\u7edc\u8fde\u63a5", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        // wifi
                        startActivity(intent);
                        break;
                    default:
                        // 移动网络
                        if (mobNet) {
                            startActivity(intent);
                            Toast.makeText(context, "\u60a8\u6b63\u5728\u4f7f\u7528\u6d41\u91cf\u89c2\u770b", Toast.LENGTH_SHORT).show();
                        } else {
                            // Confirming opens settings and closes the dialog without starting
                            // playback. The user has to tap the item again.
                            new MyDailogBuilder(context)
                                    .setTitle("\u63d0\u793a").setContent("\u5f53\u524d\u65e0wifi\uff0c\u662f\u5426\u5141\u8bb8\u7528\u6d41\u91cf\u64ad\u653e").showCancelButton()
                                    .setConfirmButton("\u524d\u5f80\u8bbe\u7f6e", new MyDailogBuilder.ConfirmListener() {
                                        @Override
                                        public void onConfirm(AlertDialog dialog) {
                                            Intent intent = new Intent(context, SettingActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    })
                                    .create().show();
                        }
                        break;
                }
            }
        });
    }

    private void initNetworkListener() {
        //获取列表数据
        Call<BaseResponse<List<OndemadVideoBean>>> call = apiService.getOndemandVideoListData();
        call.enqueue(new HttpCallback<BaseResponse<List<OndemadVideoBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OndemadVideoBean>>> call, BaseResponse<List<OndemadVideoBean>> response) {
                // Replaces the field, so item clicks and the adapter both use the newly fetched
                // list.
                videos = response.getData();
                if (videos != null) {
                    if (videos.size() > 0) {
                        llBlank.setVisibility(View.GONE);
                    } else {
                        llBlank.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBlank.setVisibility(View.VISIBLE);
                }
                ondemandAdapter.setVideos(videos);

            }

            @Override
            public void onError(int statusCode, String err) {
                // On failure the adapter is not touched.
                llBlank.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        // Fetching here instead of once at creation refreshes the list each time the screen
        // returns to the front.
        initNetworkListener();
        // Pairs with the onPageEnd call in onPause so that Umeng analytics times the page while it
        // is in front.
        MobclickAgent.onPageStart("\u6211\u7684\u70b9\u64ad\u5217\u8868\u9875\u9762");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("\u6211\u7684\u70b9\u64ad\u5217\u8868\u9875\u9762");
        super.onPause();
    }
}
