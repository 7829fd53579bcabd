/*
 * Supplies a grid of courses from a PackageDetailBean course list. Each cell shows an image, a
 * title, a video count and an exercise count. Cells are recycled: the ViewHolder is stored as the
 * view's tag on first inflation and read back when convertView is reused.
 */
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
import com.valrira.mchelp.bean.PackageDetailBean;
import com.valrira.mchelp.utils.ImageLoader;

import java.util.List;

public class CourseGridviewAdapter extends BaseAdapter {
    private List<PackageDetailBean.CoursesBean> courses;
    private Context context;
    public CourseGridviewAdapter(Context context, List<PackageDetailBean.CoursesBean> courses) {
        this.courses = courses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives a count of zero, so the grid draws nothing. getItem and getView are
        // never asked for a position in that case.
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        if (convertView != null) {
            // A reused view already carries the holder set at its first inflation, which avoids
            // repeated view lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with a null parent, so the item layout's root layout parameters are not
            // applied against the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.package_course_gridview_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        PackageDetailBean.CoursesBean courseItem = courses.get(i);

        // Every field is set on each call, because a recycled cell still shows the previous
        // course's values.
        ImageLoader.getInstance().loadImage(courseItem.getImg(), viewHolder.ivCoursePic);
        // The count is inserted through %s, so getVideos is formatted by its string form whatever
        // its type.
        viewHolder.tvVideoNum.setText(String.format("视频 : %s集", courseItem.getVideos()));
        viewHolder.tvExerciseNum.setText(String.format("习题 : %s题", courseItem.getQ_num()));
        viewHolder.tvCourseDesc.setText(courseItem.getTitle());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_desc)
        TextView tvCourseDesc;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
