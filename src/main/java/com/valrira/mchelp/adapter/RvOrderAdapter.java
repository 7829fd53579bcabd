/*
 * Shows a list of orders, one row per OrderBean. Each row has the order number, creation time,
 * coin amount, a status label, a nested list of the order's products and a row of action buttons.
 * bindItem fills a row, then updateButtons and showButtons pick which buttons to show from the
 * order status and refund status, and bindActions attaches the click handlers. Cancelling,
 * deleting, buying again and cancelling a refund are passed to the BaseView listener, so
 * setOnItemClickListener must be called before those buttons can work. Paying and requesting a
 * refund start activities for a result on the hosting Activity.
 */
package com.valrira.mchelp.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.ConfirmOrderActivity;
import com.valrira.mchelp.activity.RefundWayActivity;
import com.valrira.mchelp.activity.RequestRefundActivity;
import com.valrira.mchelp.bean.OrderBean;
import com.valrira.mchelp.net.APIService;
import com.valrira.mchelp.net.RetrofitClient;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.TextHelper;
import com.valrira.mchelp.utils.dialog.MyDailogBuilder;

import listener.BaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RvOrderAdapter extends BaseRecyclerAdapter {
    /**
     * Receives the cancel, delete, buy-again and cancel-refund requests. It stays null until
     * setOnItemClickListener is called.
     */
    private BaseView listener;
    private APIService apiService = RetrofitClient.getAPIService();
    /**
     * The order of the row most recently bound. updateButtons and showButtons read this field, so
     * their output is only correct when bindItem has just set it for the same row.
     */
    private OrderBean currentOrder;


    public RvOrderAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(BaseView listener) {
        this.listener = listener;
    }

    @Override
    public OrderViewHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated without being attached to parent, because the RecyclerView adds the
        // row itself.
        View itemView = inflater.inflate(R.layout.item_rv_fragment_order, parent, false);
        // Passing true makes the holder bind its fields through ButterKnife.
        return new OrderViewHolder(itemView, true);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final OrderViewHolder viewHolder = (OrderViewHolder) holder;
        // This is set before the helper calls below, because they read the field instead of taking
        // the order as a parameter.
        currentOrder = (OrderBean) getItems().get(position);
        viewHolder.tvOrderid.setText(String.format("订单号:%s", currentOrder.getOrderid()));
        viewHolder.tvCreattime.setText(String.format("下单时间:%s", currentOrder.getCreate_time()));
        String orderPrice = String.format("超级币:%s", currentOrder.getAmount());
        CharSequence orderPriceWithStylee = TextHelper.styleDigits(orderPrice, context.getResources().getColor(R.color.theme_orange), 1.0f);
        viewHolder.tvOrderPrice.setText(orderPriceWithStylee);

        // For a status code outside "1" to "4", getStatusText returns null and the label shows
        // empty text.
        viewHolder.tvStatus.setText(getStatusText(position));

        //设置内部的recyclerview的适配器
        RvOrderItmeProductAdapter itemProductAdapter = new RvOrderItmeProductAdapter(context);
        //设置布局管理器
        viewHolder.rvProduct.setLayoutManager(new LinearLayoutManager(context));
        //为RecyclerView设置适配器
        viewHolder.rvProduct.setAdapter(itemProductAdapter);
        // addItems runs on a fresh adapter, so the nested list holds only this order's products.
        itemProductAdapter.addItems(currentOrder.getProduct());
        itemProductAdapter.notifyDataSetChanged();

        // Visibility is set before the handlers. The buttons left visible decide which of the
        // handlers attached below the user can reach.
        updateButtons(viewHolder, position);
        bindActions(viewHolder, currentOrder);
    }

    /**
     * 控制按钮的显示
     */
    private void updateButtons(OrderViewHolder viewHolder, int pos) {
        // For an unknown status nothing is changed here, so a recycled row keeps whatever buttons
        // it showed for its previous order.
        if (!TextUtils.isEmpty(getStatusText(pos))) {
            switch (getStatusText(pos)) {
                // Status label "待支付" (awaiting payment) shows the pay and cancel buttons.
                case "待支付":
                    showButtons(viewHolder, R.id.btn_pay, R.id.btn_cancel_order);
                    break;
                case "支付成功":
                    // A paid order whose refund has status "3" shows only the refund-way button.
                    // The break skips the product check below.
                    if (currentOrder.getRefund() != null) {
                        if (currentOrder.getRefund().getStatus().equals("3")) {
                            showButtons(viewHolder, R.id.btn_refundway);
                            break;
                        }
                    }
                    // Only the first product is checked. For is_package "2" every button is made
                    // INVISIBLE instead of GONE, so the buttons disappear but keep their space in
                    // the layout.
                    if (currentOrder.getProduct().get(0).getIs_package().equals("2")) {
                        for (int i = 0; i < viewHolder.llBtn.getChildCount(); i++) {
                            viewHolder.llBtn.getChildAt(i).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        showButtons(viewHolder, R.id.btn_refund);
                    }
                    break;
                // Status label "已取消" (cancelled) shows buy-again and delete.
                case "已取消":
                    showButtons(viewHolder, R.id.btn_newlybuy, R.id.btn_delete_order);
                    break;
                // Status label "已退款" (refunded): refund status "2" adds delete, "1" adds
                // cancel-refund, and any other status or a missing refund shows only the
                // refund-way button.
                case "已退款":
                    if (currentOrder.getRefund() != null) {
                        if (currentOrder.getRefund().getStatus().equals("2")) {
                            showButtons(viewHolder, R.id.btn_refundway, R.id.btn_delete_order);
                        } else if (currentOrder.getRefund().getStatus().equals("1")) {
                            showButtons(viewHolder, R.id.btn_refundway, R.id.btn_cancel_refund);
                        } else {
                            showButtons(viewHolder, R.id.btn_refundway);
                        }
                    } else {
                        showButtons(viewHolder, R.id.btn_refundway);
                    }
                    break;
            }
        }
    }


    /**
     * 显示自己需要的显示的按钮
     */
    public void showButtons(OrderViewHolder viewHolder, int... resIds) {

        // First every child of llBtn is hidden, so nothing from an earlier bind of this recycled
        // row stays visible.
        for (int i = 0; i < viewHolder.llBtn.getChildCount(); i++) {
            viewHolder.llBtn.getChildAt(i).setVisibility(View.GONE);
        }

        // Then each child whose id appears in resIds is shown. Ids with no matching child are
        // ignored, and the order on screen follows llBtn's child order, not the order of resIds.
        for (int i = 0; i < viewHolder.llBtn.getChildCount(); i++) {
            for (int j = 0; j < resIds.length; j++) {
                if (viewHolder.llBtn.getChildAt(i).getId() == resIds[j]) {
                    // The refund-way button gets a 12dp right margin when the refund status is 1
                    // or 2, the cases in which updateButtons also shows delete or cancel-refund.
                    // Otherwise it gets 0. For example, status "2" gives dp2px(12), and status "3"
                    // gives 0.
                    if (resIds[j] == R.id.btn_refundway && currentOrder.getRefund() != null) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.llBtn.getChildAt(i).getLayoutParams();
                        if (Integer.parseInt(currentOrder.getRefund().getStatus()) == 2 || Integer.parseInt(currentOrder.getRefund().getStatus()) == 1) {
                            layoutParams.rightMargin = DensityUtils.dp2px(context, 12.0f);
                        } else {
                            layoutParams.rightMargin = 0;
                        }
                        viewHolder.llBtn.getChildAt(i).setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.llBtn.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Maps the order's status code to a label: "1" awaiting payment, "2" paid, "3" refunded, "4"
     * cancelled. Any other code leaves statusText null.
     */
    public String getStatusText(int pos) {
        String statusText = null;
        switch (((OrderBean) getItems().get(pos)).getStatus()) {
            case "1":
                statusText = "待支付";
                break;
            case "2":
                statusText = "支付成功";
                break;
            case "3":
                statusText = "已退款";
                break;
            case "4":
                statusText = "已取消";
                break;

        }
        return statusText;

    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_creattime)
        TextView tvCreattime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rv_product)
        RecyclerView rvProduct;
        @BindView(R.id.btn_cancel_order)
        TextView btnCancelOrder;
        @BindView(R.id.btn_pay)
        TextView btnPay;
        @BindView(R.id.btn_refund)
        TextView btnRefund;
        @BindView(R.id.btn_newlybuy)
        TextView btnNewlybuy;
        @BindView(R.id.btn_cancel_refund)
        TextView btnCancelRefund;
        @BindView(R.id.btn_refundway)
        TextView btnRefundway;
        @BindView(R.id.btn_delete_order)
        TextView btnDeleteOrder;
        @BindView(R.id.ll_btn)
        LinearLayout llBtn;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;


        OrderViewHolder(View itemView, boolean isItem) {
            super(itemView);
            // With isItem false the fields stay null. createHolder always passes true.
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The handlers capture the order argument, not the shared currentOrder field, so each tap acts
     * on the order this row was bound with.
     */
    private void bindActions(OrderViewHolder viewHolder, final OrderBean order) {
        //取消订单
        viewHolder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context, R.style.dialog_center)
                        .setContent("确认取消此订单?").showCancelButton()
                        .setWarnConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog dialog) {
                                // Only the order id goes to the listener. The row itself is not
                                // changed here.
                                listener.cancelOrder(order.getId());
                                dialog.dismiss();
                            }
                        }, true);

                myDailogBuilder.create().show();


            }
        });

        //付款
        viewHolder.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", order.getId());
                // When the first product has is_package "2", the bundle also carries type
                // "goOndemandList" for ConfirmOrderActivity.
                if (order.getProduct().get(0).getIs_package().equals("2")) {
                    bundle.putString("type", "goOndemandList");
                }
                // The activity is started for a result with request code 5005. Because of the
                // cast, the context must be an Activity, and that Activity's onActivityResult
                // receives the result.
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 5005);
            }
        });

        //退款
        if (null != order.getPay_time()) {
            // The current time is formatted as yyyy/MM/dd HH:mm:ss, so the same deprecated
            // Date(String) parser can read it back alongside the pay time.
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String dateString = formatter.format(date);

            // Dashes become slashes so the pay time uses the same slash form as the current time
            // above.
            String dateString2 = order.getPay_time().replaceAll("-", "/");

            final Date time = new Date(dateString2);
            Date time2 = new Date(dateString);
            // Milliseconds since payment. The value is fixed when the row is bound, not when the
            // button is tapped.
            final long diff = time2.getTime() - time.getTime();

            // The refund handler is attached only when the order has a pay time.
            viewHolder.btnRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An amount of exactly "0" counts as a free course and cannot be refunded.
                    if (order.getAmount().equals("0")) {
                        Toast.makeText(context, "免费课程无法申请退款哟~", Toast.LENGTH_SHORT).show();

                    } else {
                        // The limit is 3*24*60*60*1000 = 259,200,000 ms, which is three days. The
                        // product fits in an int and is compared against the long diff.
                        if (diff > 3 * 24 * 60 * 60 * 1000) {
                            Toast.makeText(context, "该订单已过退款期限：三个工作日，无法退款", Toast.LENGTH_SHORT).show();
                        } else {
                            // Opens RequestRefundActivity for a result with request code 5004,
                            // passing the order id as "oid".
                            Intent intent = new Intent(context, RequestRefundActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("oid", order.getId());
                            intent.putExtras(bundle);
                            ((Activity) context).startActivityForResult(intent, 5004);
                        }
                    }
                }
            });
        }

        //重新购买
        viewHolder.btnNewlybuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the id as an integer just for the log line, so the id is expected to be
                // numeric.
                Log.d("order", "" + Integer.parseInt(order.getId()));
                listener.buyAgain(order.getId());
            }
        });

        //删除订单
        viewHolder.btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation step is the same as for cancelling. Only the listener call
                // differs.
                MyDailogBuilder myDailogBuilder = new MyDailogBuilder(context, R.style.dialog_center)
                        .setContent("确认取消此订单?").showCancelButton()
                        .setWarnConfirmButton("确定", new MyDailogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog dialog) {
                                listener.deleteOrder(order.getId());
                                dialog.dismiss();
                            }
                        }, true);

                myDailogBuilder.create().show();
            }
        });

        //退款途径
        viewHolder.btnRefundway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is also shown when the order has no refund record. In that case a
                // tap does nothing.
                if (order.getRefund() == null) {
                    return;
                }
                Intent intent = new Intent(context, RefundWayActivity.class);
                String rid = order.getRefund().getId();
                Bundle bundle = new Bundle();
                bundle.putString("rid", rid);
                intent.putExtras(bundle);
                // Started without a result, with the refund id passed as "rid".
                context.startActivity(intent);
            }
        });

        //取消退款
        viewHolder.btnCancelRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here. updateButtons shows this button only for refund
                // status "1", which needs a refund record.
                listener.cancelRefund(order.getRefund().getId());
            }
        });

    }


}
