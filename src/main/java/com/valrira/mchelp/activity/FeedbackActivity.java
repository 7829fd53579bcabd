/*
 * Lists the user's submitted feedback and opens a submit screen. It can also launch a chat with a
 * support contact picked from a resource array, and it shows tapped feedback images in a
 * full-screen pager. The first page of feedback is requested in initListener and again on every
 * onRestart, so returning from the submit screen reloads the list. Image taps arrive through the
 * adapter's OnImageClickListener, rebuild the pager's pages and make the pager visible. Back then
 * hides the pager before it closes the screen.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.PhotoPagerAdapter;
import com.valrira.mchelp.adapter.RvFeedbackAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.baseclass.BaseResponse;
import com.valrira.mchelp.bean.FeedbackBean;
import com.valrira.mchelp.callback.HttpCallback;
import com.valrira.mchelp.net.TokenStore;
import com.valrira.mchelp.utils.AppUtils;
import com.valrira.mchelp.utils.DensityUtils;
import com.valrira.mchelp.utils.DividerItemDecoration;
import com.valrira.mchelp.utils.TimeUtils;
import com.valrira.mchelp.view.IconTextView;
import com.valrira.mchelp.view.PhotoView;
import com.valrira.mchelp.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity implements RvFeedbackAdapter.OnImageClickListener {
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.icon_blank)
    IconTextView iconBlank;
    @BindView(R.id.tv_blank)
    TextView tvBlank;
    @BindView(R.id.layout_blank)
    RelativeLayout layoutBlank;
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;

    private RvFeedbackAdapter feedbackAdapter;
    /**
     * The same list is handed to photoAdapter. onImageClick refills it in place, so
     * notifyDataSetChanged picks up the new pages.
     */
    private List<PhotoView> photoViews = new ArrayList<>();
    private PhotoPagerAdapter photoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        photoAdapter = new PhotoPagerAdapter(photoViews);
        vpPhotos.setAdapter(photoAdapter);

        feedbackAdapter = new RvFeedbackAdapter(context);
        feedbackAdapter.setOnItemClickListener(this);
        rvFeedback.setLayoutManager(new LinearLayoutManager(context));
        int dividerHeight = DensityUtils.dp2px(context, 8.0F);
        // Item gaps are 8 dp converted to pixels for the current screen density.
        rvFeedback.addItemDecoration(new DividerItemDecoration(context, 1, dividerHeight, getResources().getColor(R.color.divider_wide)));
        rvFeedback.setAdapter(feedbackAdapter);

    }

    @Override
    public void initListener() {
        // Always asks for page 1 with 10 items; no later page is requested here.
        apiService.getFeedback(1, 10)
                .enqueue(new HttpCallback<BaseResponse<FeedbackBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<FeedbackBean>> call, BaseResponse<FeedbackBean> response) {
                        // With a count of zero the blank placeholder is shown and the list keeps
                        // whatever it held before. Otherwise the list is replaced with the
                        // returned entries.
                        if (response.getData().getCount() > 0) {
                            layoutBlank.setVisibility(View.GONE);
                        } else {
                            layoutBlank.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Clearing first keeps a reload from onRestart from adding the same
                        // entries twice.
                        feedbackAdapter.clearData();
                        feedbackAdapter.addData(response.getData().getSuggest());
                        feedbackAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int error_code, String error_msg) {
                        Toast.makeText(FeedbackActivity.this, error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void initData() {
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat link is opened only if one of the two listed packages is installed;
                // otherwise a toast asks the user to install the app.
                boolean flag = AppUtils.isAppInstalled(context, "com.tencent.mobileqq")
                        || AppUtils.isAppInstalled(context, "com.tencent.tim");
                if (flag) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + getCustomerQq();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the submit screen closes, onRestart reloads the list.
                Intent intent = new Intent(FeedbackActivity.this, SubmitFeedActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 根据请求时间的星期代码随机选取客服QQ
     *
     * @return 客服QQ号
     */
    private String getCustomerQq() {
        // Weekday codes "1" and "2" pick from entries 0 and 1, and every other code picks from
        // index 2 onward.
        String[] customerQqs = context.getResources().getStringArray(R.array.arrCustomQQ);
        Random random = new Random();
        // The weekday code is derived from the request time held by TokenStore.
        String weekdayWeekend = TimeUtils.getWeekdayCode(TokenStore.getTokenStore().getRequestTime());
        if ("1".equals(weekdayWeekend) || "2".equals(weekdayWeekend)) {
            return customerQqs[random.nextInt(2)];
        } else {
            // For an array of 5, nextInt(3) gives 0 to 2, and adding 2 yields index 2 to 4. The
            // array needs more than two entries, because nextInt rejects a bound of zero or less.
            return customerQqs[random.nextInt(customerQqs.length - 2) + 2];
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-runs the feedback request each time the activity comes back from being stopped.
        initListener();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("FeedbackScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("FeedbackScreen");
        super.onPause();
    }

    @Override
    public void onImageClick(List<String> photos, int position) {
        // Old pages are discarded, and one new PhotoView is built and handed to imageLoader for
        // each image URL.
        photoViews.clear();
        for (String item : photos) {
            PhotoView photoView = new PhotoView(context);
            photoView.setBackgroundColor(Color.BLACK);
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoView.enable();
            photoView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(item, photoView);
            photoViews.add(photoView);
        }
        //更新界面
        photoAdapter.notifyDataSetChanged();
        //设置当前显示的位置
        vpPhotos.setCurrentItem(position, false);
        // The position is set without animation before the pager is shown, so it opens on the
        // tapped image.
        vpPhotos.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the pager is visible, back only hides it; the next back closes the activity.
        if (vpPhotos.getVisibility() == View.VISIBLE) {
            vpPhotos.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
