/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens a tapped item in
 * WebDisActivity. loadNews requests one page with the fixed arguments 464 and 10. Page 1 replaces
 * the list and any later page is appended. The page number the server reports becomes currentPage,
 * which load-more uses to request the next page until page 10 is reached. Both indicators and the
 * loading dialog are closed after every response, success or error.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import listener.ItemClickListener;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.InfoListAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InfoCenterActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_info_center)
    RecyclerView rvInfoCenter;

    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.canRefreshHeader)
    CjktRefreshView canRefreshHeader;
    @BindView(R.id.canRefreshFooter)
    RotateRefreshView canRefreshFooter;
    @BindView(R.id.activity_info_center)
    LinearLayout activityInfoCenter;

    private List<NewsDataBean.DataBean> newsList;
    private InfoListAdapter infoAdapter;
    /**
     * Last page number confirmed by the server. It stays 0 until the first non-empty response, so
     * a load-more before then requests page 1.
     */
    private int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_center;
    }

    @Override
    public void initView() {
        newsList = new ArrayList<>();
        infoAdapter = new InfoListAdapter(context, newsList);
        rvInfoCenter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvInfoCenter.setItemAnimator(new DefaultItemAnimator());
        rvInfoCenter.setAdapter(infoAdapter);
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initListener() {
        // The first load shows a blocking dialog, which loadNews closes in both callbacks.
        showMessageDialog("加载中...");
        loadNews(1);
    }

    @Override
    public void initData() {
        rvInfoCenter.addOnItemTouchListener(new ItemClickListener(rvInfoCenter) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Indexes newsList by adapter position, so newsList must stay in step with what
                // the adapter shows; loadNews updates both together.
                NewsDataBean.DataBean item = newsList.get(vh.getAdapterPosition());
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", item.getLink());
                bundle.putString("title", item.getTitle());
                bundle.putString("description", item.getDescription());
                bundle.putString("image_url", item.getImage());
                bundle.putString("jump_type", "info_type");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void loadNews(int page) {
        apiService.getNewsData(464, 10, page).enqueue(new HttpCallback<BaseResponse<NewsDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<NewsDataBean>> call, BaseResponse<NewsDataBean> response) {
                NewsDataBean data = response.getData();
                List<NewsDataBean.DataBean> result = data.getData();
                // A null or empty page changes neither the list nor currentPage, so the next
                // load-more asks for the same page again.
                if (result != null && result.size() != 0) {
                    if (page == 1) {
                        newsList = result;
                        infoAdapter.replaceAll2(result);
                    } else {
                        newsList.addAll(result);
                        infoAdapter.addData(result);
                    }
                    currentPage = data.getCurrent_page();
                }
                // Both indicators are stopped whatever started the load, because the same method
                // serves refresh, load-more and the first load.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideMessageDialog();
            }

            @Override
            public void onError(int code, String msg) {
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                hideMessageDialog();
            }
        });
    }

    // Load-more callback of the refresh layout
    @Override
    public void onLoadMore() {
        // Pages stop at 10. When currentPage is 9, page 10 is loaded; when it is 10, the user sees
        // "已无更多" instead.
        if (currentPage <= 9) {
            loadNews(currentPage + 1);
        } else {
            crlRefresh.loadMoreComplete();
            Toast.makeText(this,"已无更多",Toast.LENGTH_SHORT).show();
        }

    }

    // Pull-to-refresh callback of the refresh layout
    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, which replaces the list and resets currentPage from
        // the response.
        loadNews(1);
    }
}
