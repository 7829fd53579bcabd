/*
 * Pages through a list of PhotoView instances, using the generic view-list pager behaviour
 * unchanged.
 */
package com.valrira.mchelp.adapter;

import com.valrira.mchelp.view.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends ViewListPagerAdapter<PhotoView> {

    public PhotoPagerAdapter(List<PhotoView> views) {
        super(views);
    }
}
