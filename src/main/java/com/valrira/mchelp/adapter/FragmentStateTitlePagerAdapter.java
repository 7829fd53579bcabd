/*
 * Supplies a ViewPager with fragments and tab titles taken from two lists matched by index. The
 * page count comes from the fragment list, so the title list needs at least as many entries. Pages
 * that scroll away are destroyed, and only their saved state is kept.
 */
package com.valrira.mchelp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateTitlePagerAdapter extends FragmentStatePagerAdapter{

    private List<Fragment> fragments = null;

    private List<String> titles = null;

    public FragmentStateTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    //防止notifyDataSetChanged()方法无效
    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every current page as gone, so after a
        // data change each page is rebuilt from getItem instead of being reused.
        return POSITION_NONE;
    }
}
