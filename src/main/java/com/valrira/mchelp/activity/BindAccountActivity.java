/*
 * Screen with two tabbed pages for tying a sign-in to an account. The extras openid, type and
 * access_token from the starting intent are copied into fields. They are then put into one Bundle
 * handed to both page fragments, which a ViewPager shows under the tab titles. All setup runs from
 * initListener, while initView and initData do nothing.
 */
package com.valrira.mchelp.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.valrira.mchelp.R;
import com.valrira.mchelp.adapter.FragmentTitlePagerAdapter;
import com.valrira.mchelp.baseclass.BaseActivity;
import com.valrira.mchelp.fragment.HaveAccountBindFragment;
import com.valrira.mchelp.fragment.NoAccountBindFragment;
import com.valrira.mchelp.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BindAccountActivity extends BaseActivity {

    /**
     * Titles pair with fragments by index: the first labels haveAccountFragment and the second
     * noAccountFragment, so both lists must keep the same length and order.
     */
    private static final String[] TITLES = {"已有初中语文辅导账号","没有初中语文辅导账号"};
    private HaveAccountBindFragment haveAccountFragment;
    private NoAccountBindFragment noAccountFragment;
    private List<Fragment> fragments;

    @BindView(R.id.tl_bind_account)
    TabLayout tlBindAccount;
    @BindView(R.id.vp_bind_account)
    ViewPager vpBindAccount;

    private String type;
    private String openId;
    private String accessToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindaccount;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        Bundle bundle = getIntent().getExtras();
        // With no extras the three fields stay null, and the fragments receive null values under
        // the same keys.
        if(bundle!=null){
            openId = bundle.getString("openid");
            type = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }

        initFragments();
    }

    @Override
    public void initData() {

    }

    private void initFragments() {
        /**
         * 给fragment传递参数
         */
        Bundle bundle = new Bundle();
        bundle.putString("openid",openId);
        bundle.putString("access_token",accessToken);
        bundle.putString("type",type);

        haveAccountFragment = new HaveAccountBindFragment();
        // Both fragments get the same Bundle instance.
        haveAccountFragment.setArguments(bundle);
        noAccountFragment = new NoAccountBindFragment();
        noAccountFragment.setArguments(bundle);

        fragments = new ArrayList<>();
        fragments.add(haveAccountFragment);
        fragments.add(noAccountFragment);

        vpBindAccount.setAdapter(new FragmentTitlePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        tlBindAccount.setIndicatorAutoFitText(true);
        tlBindAccount.setupWithViewPager(vpBindAccount);

    }


}
