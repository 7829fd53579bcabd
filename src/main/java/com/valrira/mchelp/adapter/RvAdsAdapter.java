/*
 * Shows a list of ad entries in a RecyclerView. Each row is inflated from the ads item layout, and
 * ButterKnife finds its views in the ViewHolder. bindViewHolder then copies a bean's title,
 * optional description, shortened end time and image into them. The adapter keeps the caller's
 * list by reference, and getItemCount always reads that list's current size.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.AdsData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RvAdsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AdsData.DataBean> beans;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw holder type; this cast holds because
        // onCreateViewHolder only ever builds this adapter's own ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RvAdsAdapter(Context context, List<AdsData.DataBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_ads, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        AdsData.DataBean bean = beans.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The description view is hidden when content is empty. Both branches set visibility
        // because a recycled holder may still carry an earlier row's state. Content must be
        // non-null, or equals throws.
        if (!bean.getContent().equals("")) {
            holder.tvDesc.setText(bean.getContent());
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }

        // Keeps only the first 16 characters of end_time; a shorter or null string makes this line
        // throw.
        holder.tvDate.setText(bean.getEnd_time().substring(0,16));
        // Picasso fetches the image in the background and sets it into iv once it arrives.
        Picasso.with(context).load(bean.getImg()).into(holder.iv);

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
