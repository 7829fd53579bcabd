/*
 * Generic pager over a fixed list of views of type T, where each view serves as its own page key.
 * A view is attached on instantiateItem and detached on destroyItem. Returning POSITION_NONE makes
 * the pager recreate every page whenever the data set is reported as changed.
 */
package com.valrira.mchelp.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewListPagerAdapter<T extends View> extends PagerAdapter {

    private List<T> views;
    public ViewListPagerAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object object) {
        // The key that instantiateItem returns is the view itself, so identity comparison matches
        // it.
        return arg0 == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView((View) object);
    }
}
