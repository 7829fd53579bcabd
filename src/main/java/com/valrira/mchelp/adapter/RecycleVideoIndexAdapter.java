/*
 * Shows a RecyclerView of video index labels built from IndexItem titles and moves a selection
 * mark from label to label. selectedView remembers the TextView that is currently marked. Binding
 * and clicks both go through selectHolder, which moves the mark and tells the
 * OnIndexSelectedListener only when the selection lands on a different view. The items' selected
 * flags decide the marks when rows are bound, while clicks change only the views and selectedView.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.utils.DensityUtils;

import java.util.List;

public class RecycleVideoIndexAdapter extends BaseRecyclerAdapter<RecycleVideoIndexAdapter.IndexItem, RecyclerView.ViewHolder> {
    private OnIndexSelectedListener listener;
    /**
     * The TextView currently marked as selected, or null; it is compared by identity with each
     * holder's tvVideoIndex.
     */
    private View selectedView;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecycleVideoIndexAdapter(Context context, List<IndexItem> items) {
        super(context, items);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.video_index_item_layout,parent,false);
        return new ViewHolder(itemView);
    }

    public void bindHolder(final ViewHolder holder, int position) {
        IndexItem item=items.get(position);
        RecyclerView.LayoutParams lp=(RecyclerView.LayoutParams)holder.llContainer.getLayoutParams();
        if(position==0){
            // Only the first label gets a 13.5dp left margin; every other label is reset to 0
            // because holders are reused across positions.
            lp.leftMargin= DensityUtils.dp2px(context,13.5f);
        }else{
            lp.leftMargin=DensityUtils.dp2px(context,0);
        }
        if(item.isSelected()){
            selectHolder(holder);
        }else{
            holder.tvVideoIndex.setSelected(false);
            // A reused view that held the selection now shows an unselected item, so selectedView
            // is cleared; otherwise a later selectHolder on this view would skip the listener as
            // if nothing had changed.
            if(selectedView==holder.tvVideoIndex){
                selectedView=null;
            }
        }
        holder.tvVideoIndex.setText(item.getTitle());
        holder.tvVideoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does not change IndexItem.selected, so a later rebind of this position
                // follows the item's own flag again.
                selectHolder(holder);
            }
        });
    }
    public void setOnItemClickListener(OnIndexSelectedListener listener){
        this.listener=listener;
    }
    public interface OnIndexSelectedListener{
        void onIndexSelected(ViewHolder holder);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_container)
        LinearLayout llContainer;
        @BindView(R.id.tv_video_index)
        TextView tvVideoIndex;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    private void selectHolder(ViewHolder holder) {
        // Selecting the view that is already marked changes nothing and notifies nobody; on a
        // change, the old view is unmarked before the new one is marked and reported.
        if (selectedView != holder.tvVideoIndex) {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            holder.tvVideoIndex.setSelected(true);
            if(listener!=null) {
                listener.onIndexSelected(holder);
            }
        }
        selectedView = holder.tvVideoIndex;
    }


    /**
     * A non-static inner class, so each instance has to be created through an adapter instance, as
     * in adapter.new IndexItem().
     */
    public class IndexItem{
        private String title;
        private boolean selected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
