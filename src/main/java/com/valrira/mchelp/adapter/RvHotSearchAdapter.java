/*
 * Shows a list of search strings, one per row, in a RecyclerView. The list goes straight to the
 * BaseRecyclerAdapter constructor, and rows are inflated from item_rv_hotsearch. Each bind puts
 * the string at that position into tvBtn. No click handling is set on rows here.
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

import java.util.List;

public class RvHotSearchAdapter extends BaseRecyclerAdapter<String, RvHotSearchAdapter.ViewHolder> {


    public RvHotSearchAdapter(Context context, List<String> strings) {
        super(context, strings);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_rv_hotsearch, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvBtn.setText(items.get(position));
    }

    /**
     * Static, as it uses nothing from the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_btn)
        TextView tvBtn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
