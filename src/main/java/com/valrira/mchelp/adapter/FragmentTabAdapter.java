/*
 * Supplies a fixed list of fragments to a pager, one page per list entry, with each page's tab
 * title read from the parallel titles array at the same index.
 */
package com.valrira.mchelp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrira.mchelp.baseclass.BaseFragment;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
	private List<BaseFragment> fragments;
	private String[] titles;

	public  FragmentTabAdapter(FragmentManager fm, List<BaseFragment> fragments, String[] titles) {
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
		// The titles array must have at least as many entries as the fragment list, because the
		// page count comes from the list alone.
		return titles[position];
	}

}
