/*
 * Dashboard page with shortcuts to the course list, a recommended package page, video and question
 * statistics and the news center, plus a RecyclerView of up to three news items. initView creates
 * newsList and the adapter, initData loads news once, and onHiddenChanged reloads when the
 * fragment becomes visible again, but only if setNeedsLoad (from EventSubscriber) has set the
 * flag. Item taps read newsList by adapter position, so newsList must stay in step with what the
 * adapter shows.
 */
package com.valrira.mchelp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.activity.InfoCenterActivity;
import com.valrira.mchelp.activity.MyCourseActivity;
import com.valrira.mchelp.activity.PackageWebActivity;
import com.valrira.mchelp.activity.TestOrbitActivity;
import com.valrira.mchelp.activity.VideoOrbitActivity;
import com.valrira.mchelp.activity.WebDisActivity;
import com.valrira.mchelp.adapter.InfoListAdapter;
import com.valrira.mchelp.baseclass.BaseFragment;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.NewsDataBean;
import com.valrira.mchelp.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import visibility.EventSubscriber;
import listener.ItemClickListener;
import retrofit2.Call;

public class OrbitFragment extends BaseFragment implements EventSubscriber {

    @BindView(R.id.tv_my_course)
    TextView tvMyCourse;
    @BindView(R.id.rl_my_course)
    RelativeLayout rlMyCourse;
    @BindView(R.id.tv_recommend_package)
    TextView tvRecommendPackage;
    @BindView(R.id.rl_recommend_package)
    RelativeLayout rlRecommendPackage;
    @BindView(R.id.tv_video_statics)
    TextView tvVideoStatics;
    @BindView(R.id.tv_question_statics)
    TextView tvQuestionStatics;
    @BindView(R.id.tv_news_more)
    TextView tvNewsMore;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    private List<NewsDataBean.DataBean> newsList;
    private InfoListAdapter newsAdapter;
    /**
     * False at first. Nothing here resets it, so once set to true every later reveal of the
     * fragment reloads the news.
     */
    private boolean needsLoad = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && needsLoad){
            loadNews();
        }
    }

    @Override
    public void initView(View v) {
        newsList = new ArrayList<>();
        newsAdapter = new InfoListAdapter(context,newsList);
        rvNews.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(newsAdapter);
    }

    @Override
    public void initData() {
        loadNews();
    }

    private void loadNews(){
        showLoading("加载中...");
        // The three numeric arguments are passed as they stand; loading is shown before the
        // request and hidden on both success and error.
        apiService.getNewsData(464, 3, 1).enqueue(new HttpCallback<BaseResponse<NewsDataBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<NewsDataBean>> call, BaseResponse<NewsDataBean> response) {
                NewsDataBean newsDataBean = response.getData();
                // With fewer than four items, newsList becomes the response list itself. With four
                // or more, the existing list is cleared and the first three are copied in. For
                // example, 2 items are both shown, while 7 items show indexes 0 to 2. Null data
                // leaves newsList unchanged.
                if (newsDataBean.getData() != null && newsDataBean.getData().size() < 4) {
                    newsList = newsDataBean.getData();
                }else if (newsDataBean.getData() != null){
                    newsList.clear();
                    for (int i=0;i<3;i++){
                        newsList.add(newsDataBean.getData().get(i));
                    }
                }

                if (newsList != null){
                    // The adapter gets the current newsList, which may now be a different object
                    // from the list it was built with.
                    newsAdapter.replaceAll2(newsList);
                }
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
            }
        });
    }

    @Override
    public void initListener() {
        //点击我的课程
        rlMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                startActivity(intent);
            }
        });
        //点击推荐套餐
        rlRecommendPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PackageWebActivity.class);
                Bundle bundle = new Bundle();
                // Opens the package page with a fixed URL and title passed as extras.
                bundle.putString("jump_url", "http://page2.tutoring.example/#/?id=464");
                bundle.putString("packageTitle", "推荐套餐");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //点击视频统计
        tvVideoStatics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoOrbitActivity.class);
                startActivity(intent);
            }
        });
        //点击做题统计
        tvQuestionStatics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TestOrbitActivity.class);
                startActivity(intent);
            }
        });
        //点击资讯动态更多
        tvNewsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InfoCenterActivity.class);
                startActivity(intent);
            }
        });

        rvNews.addOnItemTouchListener(new ItemClickListener(rvNews) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Indexes newsList with the holder's adapter position, then forwards the item's
                // link, title, description and image along with jump_type "info_type".
                NewsDataBean.DataBean dataBean = newsList.get(vh.getAdapterPosition());

                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", dataBean.getLink());
                bundle.putString("title", dataBean.getTitle());
                bundle.putString("description", dataBean.getDescription());
                bundle.putString("image_url", dataBean.getImage());
                bundle.putString("jump_type", "info_type");

                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
    }

    /**
     * Called through EventSubscriber to arm or disarm the reload in onHiddenChanged.
     */
    @Override
    public void setNeedsLoad(boolean needsLoad) {
        this.needsLoad = needsLoad;
    }
}
