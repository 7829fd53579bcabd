/*
 * Shows an array of strings as a RecyclerView list, with each row inflated from a layout the
 * caller chooses. That layout must contain a TextView with id tv. The constructor adds the names
 * to the base items list in array order; createItemHolder inflates layoutId, and bindItem puts the
 * string at each position into tv.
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

public class SimpleRvAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {
    private int layoutId;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SimpleRvAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemHolder(parent, viewType);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SimpleRvAdapter(Context context, int layoutId, String[] names) {
        super(context);
        // An empty array leaves the list empty; each name is added in turn, so duplicates are
        // kept.
        for (int i = 0; i < names.length; i++) {
            addItem(names[i]);
        }
        // layoutId is read only when rows are created, so assigning it after the items are added
        // is enough.
        this.layoutId = layoutId;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        SimpleRvAdapter.ViewHolder holder = new SimpleRvAdapter.ViewHolder(view);
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {

        holder.tv.setText(items.get(position));
    }

}
