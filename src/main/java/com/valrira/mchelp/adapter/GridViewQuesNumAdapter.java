package com.valrira.mchelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.MyQuestionSubjectData;

import java.util.List;

/**
 * 功能:我的题库,各科目及题数
 */
public class GridViewQuesNumAdapter extends BaseAdapter {
    private Context context;
    private List<MyQuestionSubjectData> subjects;

    public GridViewQuesNumAdapter(Context context, List<MyQuestionSubjectData> subjects) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_ques_num, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        MyQuestionSubjectData subject = subjects.get(i);
        viewHolder.tvSubject.setText(subject.getName());
        viewHolder.tvQuesNum.setText(subject.getQ_num() + "题");
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_ques_num)
        TextView tvQuesNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
