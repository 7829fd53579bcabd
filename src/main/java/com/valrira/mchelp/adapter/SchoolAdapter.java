package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.SchoolBean;

import java.util.List;

/**
 * 功能:学校设置,学校列表,选中的学校高亮
 */
public class SchoolAdapter extends BaseAdapter {
    private Context context;
    private List<SchoolBean> schools;
    private int selectedId;

    public SchoolAdapter(Context context, List<SchoolBean> schools, int selectedId) {
        this.context = context;
        this.schools = schools;
        this.selectedId = selectedId;
    }

    public void setSelectedId(int selectedId) {
        if (selectedId == this.selectedId) {
            return;
        }

        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schools == null ? 0 : schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolViewHolder holder;
        if (convertView == null) {
            holder = new SchoolViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_school, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (SchoolViewHolder) convertView.getTag();
        }
        SchoolBean school = schools.get(position);
        holder.nameView.setText(school.getName());

        if (school.getId() == selectedId) {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.font_33));
        }
        return convertView;
    }

    private class SchoolViewHolder {
        TextView nameView;
    }
}
