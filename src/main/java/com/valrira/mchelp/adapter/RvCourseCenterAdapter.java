/*
 * Shows subject packages followed by courses in one RecyclerView, using two row layouts and two
 * holder types. The constructor copies the caller's lists: with moduleId -1 it keeps every package
 * and course, otherwise it keeps only courses whose mid equals moduleId and no packages. A
 * position below the package count maps to a package, and any other position maps to a course.
 * Each holder stores the bean it last bound, and its click listeners read that bean to open a
 * detail screen or toggle the cart through CartListener.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.CourseCenterActivity;
import com.valrira.mchelp.activity.PackageDetailActivity;
import com.valrira.mchelp.activity.VideoDetailActivity;
import com.valrira.mchelp.bean.ChapterData;
import com.valrira.mchelp.utils.ImageLoader;
import com.valrira.mchelp.utils.TextHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RvCourseCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package rows always come before course rows; these constants tell onCreateViewHolder which
     * layout and holder to build.
     */
    private final static int VIEW_TYPE_PACKAGE = 1;
    private final static int VIEW_TYPE_COURSE = 2;

    private Context context;
    /**
     * Own lists filled in the constructor, so later changes to the caller's lists do not reach the
     * adapter.
     */
    private List<ChapterData.CourseBean> courses;
    private List<ChapterData.PagckageBean> packages;
    /**
     * Called from course rows' cart button; it must be non-null whenever that button can be
     * tapped, since it is used without a check.
     */
    private CartListener listener;

    public RvCourseCenterAdapter(Context context, List<ChapterData.CourseBean> courseDatas,List<ChapterData.PagckageBean> packageDatas, int moduleId, CartListener listener) {
        this.listener = listener;
        this.context = context;
        courses = new ArrayList<>();
        packages = new ArrayList<>();
        // A null course list leaves both lists empty, even when packages were passed.
        if (courseDatas != null) {
            if (moduleId == -1) {
                if (packageDatas != null) {
                    packages.addAll(packageDatas);
                }
                courses.addAll(courseDatas);
            } else {
                for (ChapterData.CourseBean bean : courseDatas) {
                    // mid must parse as an integer, or NumberFormatException escapes the
                    // constructor.
                    if (Integer.parseInt(bean.getMid()) == moduleId) {
                        courses.add(bean);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 packages and 3 courses, positions 0 and 1 are packages and positions 2
        // to 4 are courses.
        return (position < packages.size()) ? VIEW_TYPE_PACKAGE : VIEW_TYPE_COURSE;
    }

    @Override
    public int getItemCount() {
        return courses.size()+packages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View inflate;
        // Any view type other than VIEW_TYPE_COURSE builds a package row.
        if (viewType == VIEW_TYPE_COURSE)
        {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_course_center, parent, false);
            viewHolder = new CourseViewHolder(inflate);
        }else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject_package, parent, false);
            viewHolder = new PackageViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if(itemViewType == VIEW_TYPE_COURSE){
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            // Subtracting the package count turns the position into a course index; position 3
            // with 2 packages reads courses.get(1).
            final ChapterData.CourseBean bean = courses.get(position-packages.size());
            ImageLoader.getInstance().loadImage(bean.getPic_url(), viewHolder.ivPic);
            // The serialized badge shows while fewer videos are out than the total, e.g. 5 of 12.
            // Both values must be numeric strings.
            if (Integer.parseInt(bean.getVideos()) < Integer.parseInt(bean.getTotal_videos())) {
                viewHolder.tvSerialized.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvSerialized.setVisibility(View.GONE);
            }
            viewHolder.tvTitle.setText(bean.getTitle());
            // A null description becomes empty text, so a reused row never keeps an older course's
            // description.
            viewHolder.tvDesc.setText(bean.getDescription() != null ? bean.getDescription() : "");
            viewHolder.tvVideo.setText("视频：" + bean.getTotal_videos() + "集");
            viewHolder.tvExerc.setText("习题：" + bean.getQ_num() + "题");
            viewHolder.tvBuyCount.setText(bean.getBuyers() + "人购买");
            viewHolder.tvPrice.setText(bean.getPrice());
            viewHolder.tvCjbOldPrice.setText(bean.getYprice());
            // The strike line gets the old price's measured width plus 2, so it must run after
            // that price text is set on the line above.
            viewHolder.tvCjbOldPriceLine.setWidth(TextHelper.measureWidth((View) viewHolder.tvCjbOldPrice)+2);

            // Bought courses show a purchased label in the theme color. Other courses show a
            // remove or add label, depending on in_cart, in the orange font color.
            if (bean.getHave_buy() == 1) {
                viewHolder.tvAddShoppingcar.setText(context.getString(R.string.icon_right) + " 已购买");
                viewHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context, R.color.theme_blue));
            } else {
                viewHolder.tvAddShoppingcar.setText(bean.getIn_cart() == 1 ? context.getString(R.string.icon_remove) + " 移除购物车" : context.getString(R.string.icon_add) + " 添加购物车");
                viewHolder.tvAddShoppingcar.setTextColor(ContextCompat.getColor(context, R.color.font_orange));
            }

            // Must run on every bind: the listeners are made once per holder and act on whatever
            // bean is stored here, so a recycled holder would otherwise open or toggle the
            // previous course.
            viewHolder.setBean(bean);

        }else {
            PackageViewHolder viewHolder = (PackageViewHolder) holder;
            // Packages take the first positions, so position indexes the package list directly.
            ChapterData.PagckageBean bean = packages.get(position);
            viewHolder.tvTitle.setText(bean.getTitle());
            ImageLoader.getInstance().loadImage(bean.getImg(), viewHolder.ivPackagePic);
            viewHolder.tvCourseNum.setText(bean.getCourse_num() + "个");
            viewHolder.tvVideoNum.setText(bean.getVideo_num() + "集");
            viewHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
            viewHolder.tvExpireTime.setText(bean.getExpiry_date());
            viewHolder.tvFavorableSuperCoinPrice.setText(bean.getPrice());
            viewHolder.tvSuperCoinPrice.setText(String.valueOf(bean.getYprice()));
            viewHolder.tvSuperCoinPriceLine.setWidth(TextHelper.measureWidth((View) viewHolder.tvSuperCoinPrice)+2);
            // The buyer count is filled into the package_buyer format string.
            viewHolder.tvPackageBuyerNum.setText(String.format(context.getString(R.string.package_buyer), bean.getBuyer_num()));

            viewHolder.setBean(bean);
        }

    }


    /**
     * 科目套餐
     */
    class PackageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_package_pic)
        ImageView ivPackagePic;
        @BindView(R.id.tv_package_buyer_num)
        TextView tvPackageBuyerNum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_course)
        TextView tvCourse;
        @BindView(R.id.tv_course_num)
        TextView tvCourseNum;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_exercise)
        TextView tvExercise;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;
        @BindView(R.id.tv_favorable_super_coin_price)
        TextView tvFavorableSuperCoinPrice;
        @BindView(R.id.tv_super_coin_price)
        TextView tvSuperCoinPrice;
        //超币价原价
        @BindView(R.id.tv_super_coin_price_line)
        TextView tvSuperCoinPriceLine;

        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;
        @BindView(R.id.ll_package)
        LinearLayout llPackage;

        /**
         * Null until the first bind; the click listener dereferences it, so a tap on an unbound
         * row throws.
         */
        ChapterData.PagckageBean bean;
        PackageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener per holder, set up at construction. It opens PackageDetailActivity with
            // the bound package's id under the key "sid".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sid=bean.getId();
                    Intent intent = new Intent(context , PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid",sid);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
        private void setBean(ChapterData.PagckageBean bean) {
            this.bean = bean;
        }
    }


    class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_serialized)
        TextView tvSerialized;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.tv_exerc)
        TextView tvExerc;
        @BindView(R.id.tv_buy_count)
        TextView tvBuyCount;

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cjb_old_price)
        TextView tvCjbOldPrice;
        @BindView(R.id.tv_cjb_old_price_line)
        TextView tvCjbOldPriceLine;
        @BindView(R.id.tv_add_shoppingcar)
        TextView tvAddShoppingcar;
        /**
         * Replaced on each bind through setBean; both listeners read it at tap time, not at
         * creation.
         */
        ChapterData.CourseBean bean;
        CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bindListeners();
        }

        private void bindListeners() {
            // Taps on purchased courses do nothing. Otherwise the listener is called first, then
            // the label and the bean's in_cart flag flip at once. The next bind of the same bean
            // therefore shows the new state without reloading data.
            tvAddShoppingcar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getHave_buy() != 1) {
                        if (bean.getIn_cart() == 1) {
                            MobclickAgent.onEvent(context,"coursecenter_addcart");
                            listener.onRemoveFromCart(bean, ivPic);
                            tvAddShoppingcar.setText(context.getString(R.string.icon_add) + " 添加购物车");
                            bean.setIn_cart(0);
                        } else {
                            listener.onAddToCart(bean, ivPic);
                            tvAddShoppingcar.setText(context.getString(R.string.icon_remove) + " 移除购物车");
                            bean.setIn_cart(1);
                        }
                    }
                }
            });
            // Row taps log an analytics event and open VideoDetailActivity with the course cid
            // under "cid". The context must be a CourseCenterActivity, because the result request
            // with code 1111 goes through it; any other context throws ClassCastException.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"coursecenter_itemmid");
                    Intent intent = new Intent(context,VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid",bean.getCid());
                    intent.putExtras(bundle);
                    ((CourseCenterActivity)context).startActivityForResult(intent,1111);
                }
            });
        }
        private void setBean(ChapterData.CourseBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Both calls receive the tapped course bean and the row's picture view. They run before the
     * row updates its own label and in_cart flag.
     */
    public interface CartListener {
        void onAddToCart(ChapterData.CourseBean bean, ImageView view);

        void onRemoveFromCart(ChapterData.CourseBean bean, ImageView view);
    }
}
