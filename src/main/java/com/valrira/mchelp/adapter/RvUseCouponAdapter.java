package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.bean.UseCouponCourseBean;
import com.valrira.mchelp.bean.UseCouponPackageBean;

import java.util.List;

/**
 * 优惠券可用的课程或套餐列表
 */
public class RvUseCouponAdapter extends BaseRecyclerAdapter<Object, RvUseCouponAdapter.ViewHolder> {

    public RvUseCouponAdapter(Context context, List<UseCouponCourseBean> courses, List<UseCouponPackageBean> packages) {
        super(context);
        updateData(courses, packages);
    }

    /**
     * 用新的课程和套餐替换列表
     */
    public void updateData(List<UseCouponCourseBean> courses, List<UseCouponPackageBean> packages) {
        items.clear();
        if (courses != null) {
            items.addAll(courses);
        }
        if (packages != null) {
            items.addAll(packages);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_use_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof UseCouponCourseBean) {
            UseCouponCourseBean course = (UseCouponCourseBean) item;
            imageLoader.loadImage(course.getPic_url(), holder.ivPic);
            holder.tvTitle.setText(course.getTitle());
            holder.tvPrice.setText(course.getPrice() + "超级币");
        } else {
            UseCouponPackageBean pkg = (UseCouponPackageBean) item;
            imageLoader.loadImage(pkg.getImg(), holder.ivPic);
            holder.tvTitle.setText(pkg.getTitle());
            holder.tvPrice.setText(pkg.getPrice() + "超级币");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
