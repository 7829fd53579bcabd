package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.PlaceSettingActivity;

import java.util.List;

/**
 * 功能:地区设置,省/市/区县列表,选中项高亮
 */
public class PlaceAdapter extends BaseAdapter {
    private Context context;
    private List<PlaceSettingActivity.PlaceItem> places;
    private int selectedPosition = -1;

    public PlaceAdapter(Context context, List<PlaceSettingActivity.PlaceItem> places, int selectedPosition) {
        this.context = context;
        this.places = places;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }

        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    //只改选中项,不刷新列表
    public void setSelectedPositionSilently(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return places == null ? 0 : places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceViewHolder holder;
        if (convertView == null) {
            holder = new PlaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_place, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (PlaceViewHolder) convertView.getTag();
        }
        holder.nameView.setText(places.get(position).name);

        if (selectedPosition == position) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.font_33));
        }
        return convertView;
    }

    private class PlaceViewHolder {
        TextView nameView;
    }
}
