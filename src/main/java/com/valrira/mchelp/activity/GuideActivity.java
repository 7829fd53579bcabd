/*
 * Shows three intro pages and then sends the user to OneClickLoginActivity, first storing
 * IS_NOT_FIRST_RUN as true. The user leaves by dragging past the last page or by tapping either
 * button; all three exits do the same work. Opening the screen also stores the current day of the
 * year and an interval of 3 in preferences. The pager exit relies on the order of scroll-state
 * events, tracked in the lastPageReached flag.
 */
package com.valrira.mchelp.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import prefs.SpUtils;
import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.FirstPageFragment;
import com.valrira.mchelp.fragment.FourthPageFragment;
import com.valrira.mchelp.fragment.SecondPageFragment;
import com.valrira.mchelp.view.AutoHeightViewpager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewPager_guide)
    AutoHeightViewpager viewPagerGuide;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_button)
    RelativeLayout llButton;

    /**
     * Set false by a drag and true by a settle or an idle state. While it is false, the next idle
     * state may end the guide.
     */
    private boolean lastPageReached;

    private ArrayList<Fragment> fragments;
    private FragmentTitlePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        Calendar calendar = Calendar.getInstance();
        Log.d("CALENDAR", "" + calendar);
        // Stores today's day of the year as "lastTime" and 3 as "intervalTime" each time the guide
        // opens.
        SpUtils.putInt(this, "lastTime", calendar.get(Calendar.DAY_OF_YEAR));
        SpUtils.putInt(this, "intervalTime", 3);
        FirstPageFragment pageFragment = new FirstPageFragment();
        SecondPageFragment emptyFragment = new SecondPageFragment();
        FourthPageFragment last = new FourthPageFragment();
        fragments = new ArrayList<>();
        fragments.add(pageFragment);
        fragments.add(emptyFragment);
        fragments.add(last);
        // No page titles are supplied; the adapter gets only the three fragments.
        pagerAdapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPagerGuide.setAdapter(pagerAdapter);
        setSkipResume(true);

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        viewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // A normal swipe goes dragging (false), then settling (true), then idle, so the
                // flag is already true at idle and nothing happens. Dragging on page 2, where no
                // settle follows, goes straight from dragging to idle with the flag false, and
                // that ends the guide.
                switch (i) {
                    case ViewPager.SCROLL_STATE_IDLE: // 0
                        if (!lastPageReached) {
                            if (viewPagerGuide.getCurrentItem() == 2) {
                                SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                                Intent intent = new Intent();
                                intent.setClass(context, OneClickLoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        // Resetting the flag at idle stops a later idle state without a new drag
                        // from triggering the exit again.
                        lastPageReached = true;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING: // 1
                        lastPageReached = false;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING: // 2
                        lastPageReached = true;
                        break;
                }

            }
        });
        // Login and register buttons behave the same: they mark the first run as done and open the
        // same login screen.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                Intent intent = new Intent();
                intent.setClass(context, OneClickLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                Intent intent = new Intent(context, OneClickLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GuideScreen");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GuideScreen");
        super.onPause();
    }
}
