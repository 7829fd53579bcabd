package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.SubjectIndexData;

import java.util.List;

/**
 * 功能:学习/做题轨迹页,各模块图例(圆点+模块名)
 */
public class SubjectAdapter extends BaseAdapter {
    private Context context;
    private List<SubjectIndexData> subjects;

    public SubjectAdapter(Context context, List<SubjectIndexData> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_subject, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        SubjectIndexData subject = subjects.get(i);
        viewHolder.ivCircle.setImageResource(subject.getModuleBgResId());//模块圆点
        viewHolder.tvSubject.setText(subject.getModuleStr());//模块简称
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @BindView(R.id.tv_subject)
        TextView tvSubject;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
