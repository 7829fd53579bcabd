/*
 * Pages through caller-supplied views with titles from a parallel list. A page's view is added to
 * the container when it is created and removed when it is destroyed. Because getItemPosition
 * returns POSITION_NONE, the pager rebuilds every page on notifyDataSetChanged.
 */
package com.valrira.mchelp.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TitledViewPagerAdapter extends PagerAdapter {
    private List<String> titles;
    private List<View> views;
    private Context context;
    public TitledViewPagerAdapter(Context context, List<String> titles, List<View> views) {
        this.context = context;
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getItemPosition(Object object) {
        Log.e("TAG", "getItemPosition");
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The page count comes from the titles list, so the views list needs at least as many
        // entries.
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return arg0==arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the same view that instantiateItem added.
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
