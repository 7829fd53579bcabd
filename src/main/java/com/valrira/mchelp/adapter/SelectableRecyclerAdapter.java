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

import java.util.List;
import java.util.Map;

/**
 * 功能:做题结果筛选(全部/正确/错误),单选高亮
 */
public class SelectableRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Map<String, String>> results;

    private RecyclerView recyclerView = null;
    public interface OnItemLongClickListener {
        void onItemClick(View v, int position);
        boolean onItemLongClick(View view, int position);
    }
    private OnItemLongClickListener itemListener;

    private int selectedPosition = -1;

    public SelectableRecyclerAdapter(Context context, List<Map<String, String>> results, RecyclerView recyclerView) {
        this.context = context;
        this.results = results;
        this.recyclerView = recyclerView;
    }

    public void setOnItemListener(OnItemLongClickListener listener) {
        itemListener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, null);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ResultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        resultHolder.titleView.setText(results.get(position).get("resultchoose"));

        if (selectedPosition == position) {
            resultHolder.titleView.setBackgroundResource(R.drawable.chose_shape_a);
            resultHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.theme_coor_color));
        } else {
            resultHolder.titleView.setBackgroundResource(R.color.white);
            resultHolder.titleView.setTextColor(Color.rgb(0x5d, 0x5d, 0x5d));
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public TextView titleView;

        public ResultViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textView_myCourse_version);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemListener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                itemListener.onItemClick(v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            boolean isSuccess = false;
            if (itemListener != null) {
                int position = recyclerView.getChildAdapterPosition(v);
                isSuccess = itemListener.onItemLongClick(v, position);
            }
            return isSuccess;
        }
    }
}
