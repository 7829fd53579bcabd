package com.valrira.mchelp.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.BaseRecyclerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.RecharHistoryBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

/**
 * 充值记录
 */
public class RechargeHistoryActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.can_content_view)
    RecyclerView rvRechargeHistory;
    @BindView(R.id.tv_blank)
    TextView tvBlank;

    private static final int PAGE_SIZE = 10;
    private RechargeHistoryAdapter adapter;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_history;
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        adapter = new RechargeHistoryAdapter(context);
        rvRechargeHistory.setLayoutManager(new LinearLayoutManager(context));
        rvRechargeHistory.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        showMessageDialog("正在加载中...");
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    private void loadData() {
        apiService.getRecharHistoryInfo(page, PAGE_SIZE, "all").enqueue(new HttpCallback<BaseResponse<RecharHistoryBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RecharHistoryBean>> call, BaseResponse<RecharHistoryBean> response) {
                hideMessageDialog();
                List<RecharHistoryBean.ListBean> list = response.getData().getList();
                if (page == 1) {
                    adapter.replaceAll2(list);
                } else {
                    adapter.addItems(list);
                }
                tvBlank.setVisibility(adapter.getItems().size() == 0 ? View.VISIBLE : View.GONE);
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }

            @Override
            public void onError(int code, String msg) {
                if (page > 1) {
                    page--;
                }
                hideMessageDialog();
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    static class RechargeHistoryAdapter extends BaseRecyclerAdapter<RecharHistoryBean.ListBean, RechargeHistoryAdapter.ViewHolder> {

        RechargeHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflater.inflate(R.layout.item_recharge_history, parent, false));
        }

        @Override
        public void bindItem(ViewHolder holder, int position) {
            RecharHistoryBean.ListBean bean = items.get(position);
            holder.tvCoins.setText("充值" + bean.getCoins() + "超级币");
            holder.tvTime.setText(bean.getCreate_time());
            String way = "wxpay".equals(bean.getPayport()) ? "微信" : "支付宝";
            holder.tvMoney.setText(way + " \u00a5" + bean.getAmount());
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCoins;
            TextView tvTime;
            TextView tvMoney;

            ViewHolder(View view) {
                super(view);
                tvCoins = (TextView) view.findViewById(R.id.tv_recharge_coins);
                tvTime = (TextView) view.findViewById(R.id.tv_recharge_time);
                tvMoney = (TextView) view.findViewById(R.id.tv_recharge_money);
            }
        }
    }
}
