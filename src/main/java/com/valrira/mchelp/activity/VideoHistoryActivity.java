/*
 * Shows a paged list of video history entries with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped entry. Both gestures adjust the page counter and then call the one
 * fetch method. Its callback fills the list, or shows the blank view or a toast, and ends both
 * refresh animations on success and on error. Refresh resets the counter to 1 and clears the list,
 * and load-more advances the counter. A failed request moves the counter back. The list kept here
 * is passed to the adapter at construction, and item taps read entries from it by adapter
 * position.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.RvVideoHistoryAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.VideoHistoryData;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import retrofit2.Call;

public class VideoHistoryActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {

    private RvVideoHistoryAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Entries fetched so far. Taps look up the tapped position here, so this list must stay in
     * step with the rows the adapter shows.
     */
    private List<VideoHistoryData> historyList = new ArrayList<>();
    /**
     * 1-based page sent to the server; it starts at 1 and returns to 1 on refresh.
     */
    private int page = 1;

    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    RecyclerView rvVideoHistory;
    @BindView(R.id.fl_blank)
    FrameLayout flNoRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_history;
    }

    @Override
    public void initView() {
        // Registers this activity as both refresh and load-more listener, which needs crlRefresh
        // to be bound before this method runs.
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RvVideoHistoryAdapter(context, historyList);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvVideoHistory.setAdapter(adapter);
        rvVideoHistory.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        initNetworkListener();
    }

    @Override
    public void initData() {

        // One touch listener on the RecyclerView handles taps for every row. The row's adapter
        // position indexes historyList, and that entry's getCid and getId values are passed on as
        // the "cid" and "vid" extras.
        rvVideoHistory.addOnItemTouchListener(new ItemClickListener(rvVideoHistory) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                VideoHistoryData videoHistoryData = historyList.get(vh.getAdapterPosition());

                Intent intent = new Intent(context, VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid", videoHistoryData.getCid());
                bundle.putString("vid", videoHistoryData.getId());
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * Fetches the current page and merges the result. On page 1 the adapter's contents are
     * replaced, and on later pages the items are appended and the adapter is told to redraw. A
     * null or empty result on page 1 shows the blank view, while on later pages it only shows a
     * no-more-data toast.
     */
    private void initNetworkListener() {
        apiService.getVideoHistory(464, page).enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {


                List<VideoHistoryData> data = response.getData();

                if (data != null && data.size() > 0) {
                    historyList.addAll(data);
                    flNoRecord.setVisibility(View.GONE);

                    if (page == 1) {
                        adapter.replaceAll2(data);
                    } else {
                        adapter.addItems(data);
                        adapter.notifyDataSetChanged();
                    }

                } else {

                    if (page != 1) {
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        flNoRecord.setVisibility(View.VISIBLE);
                    }

                }

                // Both completion calls run whichever gesture started the request, so the
                // indicator stops after a refresh and after a load-more alike.
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again. For example, a failed page 2 leaves page at 1, and the next
                // load-more requests 2 again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                crlRefresh.loadMoreComplete();
                crlRefresh.refreshComplete();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the fetch; onError reverses it if the request fails.
        page++;
        initNetworkListener();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The list is cleared before the fetch, so it stays empty until the first page arrives.
        historyList.clear();
        initNetworkListener();
    }
}
