// Stand-in for ConvenientBanner (not served): one banner page, its view and how it shows its item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    // 创建页面视图
    View createView(Context context);

    // 用数据刷新页面
    void UpdateUI(Context context, int position, T data);
}
