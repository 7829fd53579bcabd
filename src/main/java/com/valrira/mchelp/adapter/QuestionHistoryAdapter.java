/*
 * Shows question-history categories as text rows labelled "title(count)" in a RecyclerView, with
 * at most one row highlighted. onBindViewHolder hands off to bindCountHolder, which reads the bean
 * from the inherited items list and styles the row by comparing its index with selectedPosition.
 * Each holder turns a tap or long press into an adapter position through the RecyclerView given to
 * the constructor, then forwards it to the one registered listener. setSelectedPosition moves the
 * highlight and rebinds every row.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.QuestionHistoryCountBean;

import java.util.List;

/**
 * Click positions are resolved through the RecyclerView instead of the holder's layout position.
 */
public class QuestionHistoryAdapter extends HeaderListAdapter<QuestionHistoryCountBean, RecyclerView.ViewHolder> {

    /**
     * The RecyclerView that shows this adapter; the click handlers need it to map a tapped item
     * view back to its adapter position.
     */
    private RecyclerView recyclerView = null;
    public interface ItemClickListener {
        void onItemClick(View v, int position);
        boolean onItemLongClick(View view,int position);
    }

    private ItemClickListener itemClickListener2;

    /**
     * -1 highlights no row, since no bound position ever equals it.
     */
    private int selectedPosition = -1;

    public QuestionHistoryAdapter(Context context, List<QuestionHistoryCountBean> datas, RecyclerView recyclerView) {
        super(context, datas);
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener2 = listener;
    }

    /**
     * A repeat of the current value returns early, so an unchanged selection does not rebind the
     * whole list.
     */
    public void setSelectedPosition(int selectedPosition) {
        if(selectedPosition == this.selectedPosition) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CountViewHolder instances.
        bindCountHolder((CountViewHolder) holder, position);
    }

    class CountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{

        public TextView titleView;

        public CountViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener2 != null) {
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view's
                // position is not known, and that value is passed on as it is.
                int position = recyclerView.getChildAdapterPosition(v);
                itemClickListener2.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Stays false when no listener is set, so the long press is not consumed.
            boolean isSuccess = false;
            if (itemClickListener2 != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                isSuccess = itemClickListener2.onItemLongClick(v, position);
            }

            return isSuccess;
        }
    }

    public CountViewHolder createCountHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's params, so wrap-content params are
        // set explicitly afterwards.
        View itemView=LayoutInflater.from(context).inflate(R.layout.item_textview,null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CountViewHolder holder = new CountViewHolder(itemView);
        return holder;
    }

    public void bindCountHolder(CountViewHolder holder,int position) {
        QuestionHistoryCountBean bean=items.get(position);
        // For example, a bean titled "Chapter 1" with count 5 shows "Chapter 1(5)".
        holder.titleView.setText(bean.getTitle()+"("+bean.getCount()+")");

        // Both branches set the background and the text colour, so a recycled holder does not keep
        // the highlight from the row it showed before.
        if(selectedPosition == position){
            holder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else {
            holder.titleView.setBackgroundResource(R.color.white);
            holder.titleView.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
        }
    }
}
