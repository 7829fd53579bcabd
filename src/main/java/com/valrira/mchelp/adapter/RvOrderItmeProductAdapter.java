/*
 * Shows the products of one order as rows with a title, video and exercise counts, a subject or
 * chapter line and a course image. bindItem appends a two-character type word to the title based
 * on is_package and styles that suffix. It also sets a click handler that opens the screen
 * matching the product type. RvOrderAdapter builds a fresh instance for every order row it binds.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.MyOndemandListActivity;
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.bean.OrderBean;

public class RvOrderItmeProductAdapter extends BaseRecyclerAdapter {
    @Override
    public OrderItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_list_product_course, parent, false);
        return new OrderItemViewHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder viewHolder = (OrderItemViewHolder) holder;
        final OrderBean.ProductBean product = (OrderBean.ProductBean) getItems().get(position);
        String title = product.getTitle();
        // Counts are inserted as they come. For example, getVideos() of 12 gives "视频：12集".
        viewHolder.tvVideo.setText("视频：" + product.getVideos() + "集");
        viewHolder.tvExercise.setText("习题：" + product.getQ_num() + "题");
        //0：课程，1：套餐，2：视频
        switch (product.getIs_package()) {
            case "0":
                viewHolder.tvSubject.setText("科目：" + product.getSubject());
                title = title + " 课程";
                break;
            case "1":
                viewHolder.tvSubject.setText("课程：" + product.getChapters_num() + "个");
                title = title + " 套餐";
                break;
            case "2":
                viewHolder.tvSubject.setText("科目：" + product.getSubject());
                title = title + " 视频";
                break;
        }

        // Both spans cover the last two characters, which is the suffix added above. For example,
        // "Math 课程" has length 7, so indices 5 to 7 are styled.
        SpannableString spannableString = new SpannableString(title);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_orange));
        spannableString.setSpan(foregroundColorSpan, title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes 12 a dp size, so the suffix is drawn at 12dp in font_orange.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spannableString.setSpan(absoluteSizeSpan, title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tvTitle.setText(spannableString);

        imageLoader.loadImage(product.getImg(), viewHolder.ivCourse);

        // is_package is read again at tap time. "0" opens VideoDetailActivity with p_id as "cid",
        // "1" opens PackageDetailActivity with p_id as "sid", and any other code opens
        // MyOndemandListActivity with no extras.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (product.getIs_package().equals("0")) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", product.getP_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (product.getIs_package().equals("1")) {

                    Intent intent = new Intent(context, PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", product.getP_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);

                } else {
                    Intent intent = new Intent(context, MyOndemandListActivity.class);
                    context.startActivity(intent);

                }
            }
        });

    }

    static class OrderItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_exercise)
        TextView tvExercise;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.iv_course)
        ImageView ivCourse;

        OrderItemViewHolder(View itemView) {
            super(itemView);
            // Binding always happens here, unlike OrderViewHolder, which binds only when isItem is
            // true.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The context goes to BaseRecyclerAdapter, which supplies the context, inflater and
     * imageLoader fields this class uses.
     */
    public RvOrderItmeProductAdapter(Context context) {
        super(context);
    }
}
