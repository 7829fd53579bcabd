package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.UselessCouponBean;

import java.util.List;

/**
 * 失效优惠券列表
 */
public class RvUselessCouponAdapter extends BaseRecyclerAdapter<UselessCouponBean.ExpiredEntity, RvUselessCouponAdapter.ViewHolder> {

    public RvUselessCouponAdapter(Context context, List<UselessCouponBean.ExpiredEntity> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_useless_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UselessCouponBean.ExpiredEntity bean = items.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvType.setText(bean.getType_name());
        holder.tvTime.setText("到期时间 " + bean.getExpire_time());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rvitem_name)
        TextView tvName;
        @BindView(R.id.tv_rvitem_type)
        TextView tvType;
        @BindView(R.id.tv_rvitem_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
