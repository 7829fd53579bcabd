/*
 * Lists condition strings as selectable items with at most one highlighted. selectedPosition marks
 * the highlighted row, with -1 meaning none. setSelectedPosition changes it and asks the list to
 * redraw, so getView restyles every visible row.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;

import java.util.List;

/**
 * 功能:选项适配器
 */
public class CustomizedConditionAdapter extends BaseAdapter {
    /**
     * Starts at -1, which matches no row index, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private List<String> conditions;
    private Context context;

    public CustomizedConditionAdapter(Context context, List<String> conditions) {
        this.conditions = conditions;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView assume a non-null list.
        return conditions==null?0:conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.customized_condition_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Both branches set the background and the text color. Recycled rows can carry the
        // highlighted style from another position, so leaving either branch out would make the old
        // highlight linger.
        if (selectedPosition == i) {
            viewHolder.ivBg.setImageResource(R.drawable.customized_condition_item_choosed_bg);
            viewHolder.tvClass.setTextColor(Color.WHITE);
        } else {
            viewHolder.ivBg.setImageResource(R.drawable.customized_condition_item_bg);
            // The unselected color is resolved from the context through ContextCompat.
            viewHolder.tvClass.setTextColor(ContextCompat.getColor(context, R.color.font_a2));
        }
        String conditionItem = conditions.get(i);
        viewHolder.tvClass.setText(conditionItem);
        return convertView;
    }

    /**
     * There is no range check. Any value outside 0 to count-1, such as -1, simply highlights no
     * row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.iv_bg)
        ImageView ivBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
