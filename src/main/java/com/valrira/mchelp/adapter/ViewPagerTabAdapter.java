/*
 * Pages through a list of views whose tab titles come from a parallel array that can be edited in
 * place. setTitleAt replaces one title and then calls notifyDataSetChanged, so the pager re-reads
 * getPageTitle.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.mchelp.view.TabLayout.TabLayout;

import java.util.List;

public class ViewPagerTabAdapter extends PagerAdapter{

    private List<View> views;
    private String[] titles;

    public ViewPagerTabAdapter(List<View> views, String[] titles) {

        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from views, so titles must be at least as long.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the list's view at this position rather than the passed object; the two match
        // because instantiateItem returns views.get(position).
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
    public void setTitleAt(Context context, TabLayout tab, int position, String title) {
        // Out-of-range positions and null titles are ignored: with three titles, position 3
        // returns without any change.
        if(position < 0 || position >= titles.length || title == null) return;
        titles[position] = title;
        notifyDataSetChanged();
    }

}
