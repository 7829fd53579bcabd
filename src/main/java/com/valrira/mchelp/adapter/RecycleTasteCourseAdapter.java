/*
 * Drives a RecyclerView of free course cards built from HostDataBean.FreesBean items, using the
 * context and items held by BaseRecyclerAdapter. onCreateViewHolder and onBindViewHolder only
 * forward to the typed createHolder and bindHolder. Those two inflate a card and fill in its
 * picture and two counts.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.HostDataBean;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.ImageLoader;

import java.util.List;

public class RecycleTasteCourseAdapter extends BaseRecyclerAdapter<HostDataBean.FreesBean, RecyclerView.ViewHolder> {

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> items) {
        super(context, items);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.taste_course_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // The first card gets a 12dp left margin and every other card gets zero; the reset matters
        // because RecyclerView reuses holders across positions.
        if (position == 0) {
            ((RecyclerView.LayoutParams) holder.container.getLayoutParams()).setMargins(DensityUtils.dp2px(context, 12), 0, 0, 0);
        } else {
            ((RecyclerView.LayoutParams) holder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        HostDataBean.FreesBean bean = items.get(position);
        // String.valueOf makes sure setText receives text, because an int passed directly would be
        // read as a string resource id.
        holder.tvWatchNum.setText(String.valueOf(bean.getIslearning()));
        holder.tvLikeNum.setText(String.valueOf(bean.getFavourable()));
        ImageLoader.getInstance().loadResizedImage(bean.getImg(), holder.ivCoursePic, 125, 84);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.ll_container)
        LinearLayout container;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((ViewHolder) holder, position);
    }

}
