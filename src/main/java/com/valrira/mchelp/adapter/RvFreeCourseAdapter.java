/*
 * Shows free courses in a RecyclerView and opens a course's video screen when its row is tapped.
 * Each bind fills the row from the course at that position and stores the course in the holder.
 * The click listener, set up once in the holder constructor, reads that stored course and logs an
 * analytics event. It then starts VideoFullActivity with the course's ids, title and image in the
 * extras.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.VideoFullActivity;
import com.valrira.mchelp.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvFreeCourseAdapter extends BaseRecyclerAdapter<SubjectData.FreeBean, RvFreeCourseAdapter.ViewHolder> {
    public RvFreeCourseAdapter(Context context, List<SubjectData.FreeBean> freeList) {
        super(context);
        addItems(freeList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.free_course_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.FreeBean freeBean = items.get(position);

        imageLoader.loadImage(freeBean.getImg(), holder.ivCourse);
        holder.tvCourseTitle.setText(freeBean.getTitle());

        // The bought badge shows only when have_buy is exactly 1 and any other value hides it.
        // Setting it both ways keeps a recycled row from showing the previous course's badge.
        holder.tvHaveBuy.setVisibility(freeBean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        // String.valueOf turns the learning count into the text shown in tvHaveSee.
        holder.tvHaveSee.setText(String.valueOf(freeBean.getIslearning()));

        // Rebinding replaces the stored course, so taps on recycled rows act on the course now
        // shown.
        holder.setItem(freeBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        ImageView ivCourse;
        @BindView(R.id.tv_have_buy)
        TextView tvHaveBuy;

        @BindView(R.id.tv_course_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        TextView tvHaveSee;

        SubjectData.FreeBean item;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setupClickListener();
        }

        private void setupClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(context, "mycourse_item_mid");
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    // The course id goes under the key shareId, next to pl_id, title and picUrl.
                    Bundle bundle = new Bundle();
                    bundle.putString("pl_id", item.getPl_id());
                    bundle.putString("shareId", item.getId());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("picUrl", item.getImg());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        private void setItem(SubjectData.FreeBean item) {
            this.item = item;
        }
    }
}
