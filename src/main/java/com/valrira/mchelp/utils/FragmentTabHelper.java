package com.valrira.mchelp.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * 底部导航切换：点击tab时在容器中显示对应Fragment（首次点击时创建并添加），隐藏其他Fragment
 */
public class FragmentTabHelper implements View.OnClickListener {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private View[] tabViews;
    private Class<? extends Fragment>[] fragmentClasses;

    public FragmentTabHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setTabViews(View... tabs) {
        tabViews = tabs;
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @SafeVarargs
    public final void setFragmentClasses(Class<? extends Fragment>... classes) {
        fragmentClasses = classes;
    }

    @Override
    public void onClick(View v) {
        selectTab(v);
    }

    /*选中tab：tab设为选中状态，显示对应Fragment*/
    public void selectTab(View tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = tabViews[i] == tab;
            tabViews[i].setSelected(selected);
            String tag = fragmentClasses[i].getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (selected) {
                if (fragment == null) {
                    try {
                        transaction.add(containerId, fragmentClasses[i].newInstance(), tag);
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new RuntimeException("无法创建 " + tag, e);
                    }
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
