/*
 * Shows search suggestions as rows. Each row displays the title of the SearchActivity.SearchItem
 * at the same position in items.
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
import com.valrira.mchelp.activity.SearchActivity;

import java.util.List;

public class RvSearchSuggestAdapter extends BaseRecyclerAdapter<SearchActivity.SearchItem, RvSearchSuggestAdapter.ViewHolder> {

    public RvSearchSuggestAdapter(Context context, List<SearchActivity.SearchItem> datas) {
        super(context, datas);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the row's root view are not
        // applied at inflation.
        View inflate = inflater.inflate(R.layout.item_search_suggest, null, false);
        ViewHolder suggestHolder = new ViewHolder(inflate);
        return suggestHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the title is shown; no click handling is attached here.
        final SearchActivity.SearchItem item = items.get(position);
        holder.title.setText(item.getTitle());
    }
}
