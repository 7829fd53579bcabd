// Stand-in for ConvenientBanner (not served): click on a banner page, with the item's position.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
