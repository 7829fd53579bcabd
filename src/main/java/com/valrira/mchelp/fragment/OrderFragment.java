/*
 * Shows one paged list of orders, filtered by an order type taken from the fragment arguments, and
 * runs per-order actions against the API. initView reads the type, wires the refresh layout and
 * adapter, and shows a loading indicator. initData fetches the current page, replacing the list
 * when page is 1 and appending to it otherwise. Pull-to-refresh resets page to 1, load-more
 * increments it, and a failed fetch of a later page steps it back. Delete, cancel, buy-again and
 * cancel-refund each show loading, post a request and, on success, report to the hosting activity
 * through OrderActionListener.
 */
package com.valrira.mchelp.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.adapter.RvOrderAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.OrderBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;

import java.util.List;

import retrofit2.Call;

import listener.BaseView;

public class OrderFragment extends BaseFragment implements BaseView, CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener {
    /**
     * Set from the hosting activity in onAttach, and used only to report successful order actions.
     */
    private OrderActionListener actionListener;
    /**
     * Becomes true in onStart and is never reset in this class, so after the first start
     * refreshOrders always fetches.
     */
    private boolean started = false;
    /**
     * One-based page index shared by initData, onRefresh, onLoadMore and the error rollback.
     */
    private int page = 1;
    /**
     * Stays 0 when no arguments were set; 3 and 4 select the cancelled and refund blank-list
     * texts.
     */
    private int orderType;

    private RvOrderAdapter orderAdapter;
    @BindView(R.id.can_content_view)
    RecyclerView rvFragmentOrder;
    @BindView(R.id.crl_refresh)
    CanRefreshLayout crlRefresh;
    @BindView(R.id.layout_blank)
    FrameLayout layoutBlank;
    @BindView(R.id.tv_blank_des)
    TextView tvBlankDes;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement OrderActionListener, otherwise this cast throws
        // ClassCastException on attach.
        actionListener = (OrderActionListener) getActivity();
    }

    /**
     * Use this factory so the type survives fragment re-creation through the arguments bundle that
     * initView reads.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            // Read here rather than in the factory so that it is restored when the system
            // re-creates the fragment.
            orderType = args.getInt("type", 0);
        }
        // setting the refresh listener
        crlRefresh.setOnRefreshListener(this);
        crlRefresh.setOnLoadMoreListener(this);
        orderAdapter = new RvOrderAdapter(context);
        rvFragmentOrder.setLayoutManager(new LinearLayoutManager(context));
        rvFragmentOrder.addItemDecoration(new DividerItemDecoration(context, 1
                , DensityUtils.dp2px(context, 7.5f)
                , ContextCompat.getColor(context, R.color.divider_wide)));
        rvFragmentOrder.setAdapter(orderAdapter);
        // The fragment itself is the adapter's click listener.
        orderAdapter.setOnItemClickListener(this);

        String tips;
        // Type 3 gets the no-cancelled-orders text, type 4 the no-refund-orders text, and any
        // other type a generic empty prompt.
        switch (orderType) {
            case 3:
                tips = "您没有取消的订单哦";
                break;
            case 4:
                tips = "您没有退款的订单哦";
                break;
            default:
                tips = "居然空空的，快去下单吧";
                break;
        }
        tvBlankDes.setText(tips);
        // Shown before the first request; the callbacks of initData hide it.
        showLoading("正在加载中...");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The request uses the page value at call time, so onRefresh and onLoadMore set page
        // before calling this.
        apiService.getOrder(page, orderType).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                List<OrderBean> items = response.getData();
                // Page 1 replaces the whole list, so a refresh drops old rows. Later pages are
                // appended and the adapter is told to redraw.
                if (page == 1) {
                    orderAdapter.replaceAll2(items);
                } else {
                    orderAdapter.addItems(items);
                    orderAdapter.notifyDataSetChanged();
                }
                // Both completions are called whichever gesture started the load, so neither
                // indicator is left spinning.
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
                // The blank view depends on the adapter's total item count, not on this page: an
                // empty page 3 after two full pages keeps the list visible.
                if (orderAdapter.getItems().size() == 0) {
                    layoutBlank.setVisibility(View.VISIBLE);
                } else {
                    layoutBlank.setVisibility(View.GONE);
                }
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // Rolls back a failed load-more. For example, page 2 fails, so page returns to 1
                // and the next load-more asks for 2 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                hideLoading();
                crlRefresh.refreshComplete();
                crlRefresh.loadMoreComplete();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    /**
     * Called from outside to reload. Before onStart it only hides the loading indicator. Page is
     * not reset here, so with page at 2 the result is appended to the list.
     */
    public void refreshOrders() {
        if (started) {
            initData();
        } else {
            hideLoading();
        }
    }

    @Override
    public void deleteOrder(String id) {
        showLoading("正在加载中...");
        apiService.postDeleteOrder(id).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // On success this hides no loading indicator itself; the activity callback is the
                // only follow-up.
                actionListener.onDeleteSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void cancelOrder(String orderId) {
        showLoading("正在加载中...");
        apiService.postCancelOrder(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                actionListener.onCancelSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void buyAgain(String orderID) {
        showLoading("正在加载中...");
        // Integer.parseInt throws NumberFormatException when orderID is not a decimal integer,
        // before any request is sent.
        apiService.postNewlyBuy(Integer.parseInt(orderID)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The order id is passed on to ConfirmOrderActivity under the key "id", and the
                // activity is started for a result with code 5006.
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderID);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 5006);
                actionListener.onBuySuccess();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void cancelRefund(String orderId) {
        showLoading("正在加载中...");
        apiService.postCancelRefundOrder(orderId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Unlike the other actions, the listener is notified before the toast is shown.
                actionListener.onCancelRefundSuccess();
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // load the next page
    @Override
    public void onLoadMore() {
        // If this page fails, onError decrements page again, so the counter matches the last page
        // that loaded.
        page++;
        initData();
    }

    // reload from the first page
    @Override
    public void onRefresh() {
        // Because page is 1, the success path replaces the list instead of appending.
        page = 1;
        initData();
    }

    /**
     * The hosting activity implements this; each method is called only from the success callback
     * of its action.
     */
    public interface OrderActionListener {
        void onCancelSuccess();
        void onDeleteSuccess();
        void onBuySuccess();
        void onCancelRefundSuccess();
    }
}
