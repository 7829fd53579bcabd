package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.ShoppingCartBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 购物车列表：章节课程和套餐，每条可选中
 */
public class RvShoppingCartAdapter extends HeaderListAdapter<ShoppingCartBean.ContentsBean.ChaptersBean, RvShoppingCartAdapter.ViewHolder> {

    //是否全选，没有记录选中状态的条目按它显示
    public boolean defaultChecked = true;
    //各位置的选中状态
    public Map<Integer, Boolean> selectStates = new HashMap<>();

    private OnItemClickListener listener;

    public RvShoppingCartAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 补齐各条目的选中状态后刷新列表
     */
    public void refresh() {
        for (int position = 0; position < items.size(); position++) {
            if (!selectStates.containsKey(position)) {
                selectStates.put(position, defaultChecked);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_shopping_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ShoppingCartBean.ContentsBean.ChaptersBean bean = items.get(position);
        imageLoader.loadImage(bean.getImg(), holder.ivPic);
        holder.tvTitle.setText(bean.getName());
        String videos = bean.getIs_package() == 1 ? String.valueOf(bean.getVideos()) : bean.getTotal_videos();
        holder.tvDesc.setText("视频：" + videos + "集  习题：" + bean.getQ_num() + "题");
        holder.tvPrice.setText(bean.getPrice() + "超级币");

        Boolean checked = selectStates.get(position);
        holder.ivSelect.setSelected(checked == null ? defaultChecked : checked);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.ivSelect, holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
