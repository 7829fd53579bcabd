package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.LotteryListBean;

import java.util.List;

/**
 * 功能:抽奖页,中奖人列表
 */
public class LotteryUserAdapter extends BaseAdapter {
    private Context context;
    private List<LotteryListBean.LotlistBean> lotteryNames;

    public LotteryUserAdapter(Context context, List<LotteryListBean.LotlistBean> lotteryNames) {
        this.context = context;
        this.lotteryNames = lotteryNames;
    }

    @Override
    public int getCount() {
        return lotteryNames == null ? 0 : lotteryNames.size();
    }

    @Override
    public Object getItem(int position) {
        return lotteryNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_lottery_user, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        LotteryListBean.LotlistBean lottery = lotteryNames.get(i);
        viewHolder.tvNick.setText(lottery.getNick());//中奖人
        viewHolder.tvPrize.setText("抽中了" + lottery.getName());//奖品
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_nick)
        TextView tvNick;
        @BindView(R.id.tv_prize)
        TextView tvPrize;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
