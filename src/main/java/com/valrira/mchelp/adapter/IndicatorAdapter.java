/*
 * Renders a row of page indicators in a RecyclerView, one item per Boolean in the inherited items
 * list. onCreateViewHolder inflates an item view with the inherited inflater. onBindViewHolder
 * sizes and styles that item's TextView by its value, so the list must hold only Boolean values.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.utils.DensityUtils;

import java.util.List;

public class IndicatorAdapter extends HeaderListAdapter {
    public IndicatorAdapter(Context context, List items) {
        super(context, items);
    }

    public ViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.rv_item_indicator_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder baseViewHolder, int position) {
        // A true item is the selected dot, 12dp wide; a false item is 5dp wide. Both are 4dp high,
        // and they also differ in background shape. A null element fails when it is unboxed.
        if ((Boolean) items.get(position)) {
            baseViewHolder.tvIndicator.setWidth(DensityUtils.dp2px(context, 12f));
            baseViewHolder.tvIndicator.setHeight(DensityUtils.dp2px(context, 4f));
            baseViewHolder.tvIndicator.setBackgroundResource(R.drawable.indicator_selected_shape);
        } else {
            baseViewHolder.tvIndicator.setWidth(DensityUtils.dp2px(context, 5f));
            baseViewHolder.tvIndicator.setHeight(DensityUtils.dp2px(context, 4f));
            baseViewHolder.tvIndicator.setBackgroundResource(R.drawable.indicator_not_selected_shape);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        this.bindHolder((ViewHolder)holder,position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_indicator)
        TextView tvIndicator;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
