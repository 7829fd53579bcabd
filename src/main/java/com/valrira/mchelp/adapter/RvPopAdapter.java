/*
 * Shows a list of strings as rows and disables the row whose position equals selectedPosition.
 * setSelectedPosition moves that mark and rebinds every row.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;

import java.util.List;

public class RvPopAdapter extends BaseRecyclerAdapter<String, RvPopAdapter.ViewHolder> {

    /**
     * This is a boxed Integer. The comparison in onBindViewHolder unboxes it, so it must be
     * non-null once rows are bound.
     */
    private Integer selectedPosition;

    public RvPopAdapter(Context context, List<String> datas, Integer selectedPosition) {
        super(context, datas);
        this.selectedPosition = selectedPosition;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_pop, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String s = items.get(position);
        holder.tv.setText(s);
        // Both branches set the enabled state explicitly. Otherwise a recycled holder that was
        // once the selected row would stay disabled.
        if (position == selectedPosition) {
            holder.tv.setEnabled(false);
        } else {
            holder.tv.setEnabled(true);
        }
    }
}
