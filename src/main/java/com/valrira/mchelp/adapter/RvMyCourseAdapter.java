/*
 * Shows the user's courses as rows with a cover image, title, exercise and video progress and days
 * left, and opens the course's video detail screen on tap. Each holder wires its click listener
 * once when it is created. onBindViewHolder then stores the current course in the holder, so the
 * listener, which reads that field, follows the row across recycling.
 */
package com.valrira.mchelp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.bean.MyChapterBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvMyCourseAdapter extends BaseRecyclerAdapter<MyChapterBean.CourseBean, RvMyCourseAdapter.ViewHolder> {
    /**
     * Passes only the context to the base constructor and adds the list through addItems.
     */
    public RvMyCourseAdapter(Context context,List list) {
        super(context);
        addItems(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.my_course_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyChapterBean.CourseBean course = items.get(position);
        imageLoader.loadImage(course.getImg(),holder.ivCourse);

        // Counts arrive as strings and are parsed here, so non-numeric values throw
        // NumberFormatException. Example: videos "8" of total "10" shows the tag, while "10" of
        // "10" hides it.
        if (Integer.parseInt(course.getVideos()) < Integer.parseInt(course.getTotal_videos())){
            holder.tvSerialized.setVisibility(View.VISIBLE);
        }else{
            holder.tvSerialized.setVisibility(View.GONE);
        }

        holder.tvCourseTitle.setText(course.getTitle());
        // Example: 20 total questions with 5 complete gives a bar at 5 of 20.
        holder.pbCourseExer.setMax(Integer.parseInt(course.getTotal_questions()));
        holder.pbCourseExer.setProgress(course.getComplete_questions());
        holder.pbCourseVideo.setMax(Integer.parseInt(course.getTotal_videos()));
        holder.pbCourseVideo.setProgress(course.getComplete_videos());
        holder.tvExerComplete.setText(String.valueOf(course.getComplete_questions()));
        holder.tvExerCount.setText(course.getTotal_questions());
        holder.tvVideoComplete.setText(String.valueOf(course.getComplete_videos()));
        holder.tvVideoCount.setText(course.getTotal_videos());
        // 0 days uses INVISIBLE rather than GONE, so the hidden block still takes its space in the
        // layout.
        if (course.getExpire_day() == 0){
            holder.llUsefulTime.setVisibility(View.INVISIBLE);
        }else{
            holder.llUsefulTime.setVisibility(View.VISIBLE);
            holder.tvUsefulTime.setText(String.valueOf(course.getExpire_day()));
        }

        // Must run on every bind, because the listener was set once in the constructor and reads
        // course; without this, a recycled row would open its previous course.
        holder.setCourse(course);
    }

    /**
     * Inner class so the listener can use the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        MyChapterBean.CourseBean course;
        @BindView(R.id.iv_course) ImageView ivCourse;
        @BindView(R.id.tv_serialized) TextView tvSerialized;
        @BindView(R.id.tv_course_title) TextView tvCourseTitle;
        @BindView(R.id.pb_course_exer) ProgressBar pbCourseExer;
        @BindView(R.id.tv_exer_complete) TextView tvExerComplete;
        @BindView(R.id.tv_exer_count) TextView tvExerCount;
        @BindView(R.id.pb_course_video) ProgressBar pbCourseVideo;
        @BindView(R.id.tv_video_complete) TextView tvVideoComplete;
        @BindView(R.id.tv_video_count) TextView tvVideoCount;
        @BindView(R.id.tv_useful_time) TextView tvUsefulTime;
        @BindView(R.id.ll_useful_time) LinearLayout llUsefulTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            setClickListener();
        }

        /**
         * Logs an analytics event, then starts VideoDetailActivity with cid, subject_id and
         * module_id for result code 5007; context must be an Activity or the cast throws.
         */
        private void setClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"mycourse_item_mid");
                    Intent intent = new Intent(context,VideoDetailActivity.class);
                    intent.putExtra("cid",course.getCid());
                    intent.putExtra("subject_id",course.getSid());
                    intent.putExtra("module_id",course.getMid());
                    ((Activity)context).startActivityForResult(intent,5007); // 跳转到视频课程详情页，跳转时不finish本页
                }
            });
        }

        /**
         * Called from onBindViewHolder; course stays null until then.
         */
        private void setCourse(MyChapterBean.CourseBean course) {
            this.course = course;
        }
    }
}
