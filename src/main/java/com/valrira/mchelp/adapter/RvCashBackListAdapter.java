/*
 * Renders cash-back history rows. The base adapter supplies the context and the item list, and
 * onCreateViewHolder inflates one row layout. bindViewHolder reads the bean at each position,
 * picks an icon and text colors from its type, and picks a status label from its status. The list
 * is untyped, so every element must be a CashBackListBean.ListBean, or the cast in bindViewHolder
 * throws.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.CashBackListBean;

import java.util.List;

public class RvCashBackListAdapter extends BaseRecyclerAdapter {

    public RvCashBackListAdapter(Context context, List items) {
        super(context, items);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds only because onCreateViewHolder never returns any other holder type.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving attachment to it.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_back_list, parent, false);
        return new ViewHolder(inflate);
    }

    public void bindViewHolder(ViewHolder holder, final int position) {
        CashBackListBean.ListBean bean = (CashBackListBean.ListBean) items.get(position);

        String type = bean.getType();
        // Both text colors are reset before the type branch, because a reused holder may still
        // show the highlight color set for type "1" or "2". Type must be non-null, or equals
        // throws.
        holder.tvCashType.setTextColor(Color.parseColor("#222222"));
        holder.tvCashBalance.setTextColor(Color.parseColor("#222222"));
        // Type "0" gets the invite icon and default colors. "1" highlights both the description
        // and the amount, and "2" only the amount. Any other value falls back to the order icon.
        if (type.equals("0")){
            holder.ivCashType.setImageResource(R.drawable.list_icon_invite);
        }else if (type.equals("1")){
            holder.ivCashType.setImageResource(R.drawable.list_icon_success);
            holder.tvCashType.setTextColor(Color.parseColor("#FF4E4E"));
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        }else if (type.equals("2")){
            holder.ivCashType.setImageResource(R.drawable.list_icon_success);
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        }
        else {
            holder.ivCashType.setImageResource(R.drawable.list_icon_order);
        }
        holder.tvCashType.setText(bean.getDesc());

        holder.tvTime.setText(bean.getCreate_time());

        holder.tvCashBalance.setText(bean.getMoney());
        // Status 0 clears the label. 1 and 3 share one label color resource and 2 uses another.
        // Any other status leaves the label's text and color as the holder last had them.
        switch (bean.getStatus()) {
            case 0:
                holder.tvCashState.setText("");
                break;
            case 1:
                holder.tvCashState.setText("已入账");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context, R.color.font_999999));
                break;
            case 2:
                holder.tvCashState.setText("冻结中");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context, R.color.font_ff4e4e));
                break;
            case 3:
                holder.tvCashState.setText("已退款");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context, R.color.font_999999));
                break;
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cash_type)
        ImageView ivCashType;
        @BindView(R.id.tv_cash_type)
        TextView tvCashType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cash_balance)
        TextView tvCashBalance;
        @BindView(R.id.tv_cash_state)
        TextView tvCashState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
