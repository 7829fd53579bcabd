package com.valrira.mchelp.view.TabLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滚动的标签栏:标签文字取自ViewPager适配器的页面标题,
 * 选中的标签下方画指示条,点击标签切换页面
 * 自定义标签布局(setMyCustomViewId)中的第一个TextView用来显示标题
 */
public class TabLayout extends HorizontalScrollView {

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#5481FF");

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onInvalidated() {
            populateTabs();
        }
    };

    private boolean indicatorAutoFitText;
    private int customViewId;
    private int tabMinWidth;
    private boolean noDivider;
    private int textGravity = Gravity.CENTER;

    private int selectedPosition;
    private float selectionOffset;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            tabStrip.invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 指示条宽度与文字宽度一致
     */
    public void setIndicatorAutoFitText(boolean autoFit) {
        this.indicatorAutoFitText = autoFit;
        tabStrip.invalidate();
    }

    /**
     * 自定义标签的布局
     */
    public void setMyCustomViewId(int layoutRes) {
        this.customViewId = layoutRes;
        populateTabs();
    }

    public void setRequestedTabMinWidth(int px) {
        this.tabMinWidth = px;
        populateTabs();
    }

    /**
     * 不画底部分隔线
     */
    public void setNoDivider(boolean noDivider) {
        this.noDivider = noDivider;
        tabStrip.invalidate();
    }

    public void setGravityForText(int gravity) {
        this.textGravity = gravity;
        populateTabs();
    }

    public void setupWithViewPager(ViewPager pager) {
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        pager.addOnPageChangeListener(pageChangeListener);
        populateTabs();
    }

    //按适配器的页面标题重新生成标签
    private void populateTabs() {
        tabStrip.removeAllViews();
        if (viewPager == null || pagerAdapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View tabView;
            TextView textView;
            if (customViewId != 0) {
                tabView = inflater.inflate(customViewId, tabStrip, false);
                textView = findTextView(tabView);
            } else {
                textView = new TextView(getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                int padding = (int) dp(12);
                textView.setPadding(padding, 0, padding, 0);
                tabView = textView;
            }
            textView.setGravity(textGravity);
            textView.setText(pagerAdapter.getPageTitle(i));
            tabView.setMinimumWidth(tabMinWidth);
            final int position = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabView.setTag(textView);
            tabStrip.addView(tabView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(viewPager.getCurrentItem());
    }

    //布局中的第一个TextView
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }

    private void selectTab(int position) {
        selectedPosition = position;
        selectionOffset = 0;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setSelected(i == position);
            ((TextView) tabView.getTag()).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        final View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
        tabStrip.invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 放标签的横向布局,负责画指示条和底部分隔线
     */
    private class TabStrip extends LinearLayout {

        private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint dividerPaint = new Paint();

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            indicatorPaint.setColor(COLOR_SELECTED);
            dividerPaint.setColor(Color.parseColor("#e5e5e5"));
        }

        //标签中指示条的左右位置
        private float[] indicatorBounds(View tabView) {
            float left = tabView.getLeft();
            float right = tabView.getRight();
            if (indicatorAutoFitText) {
                TextView textView = (TextView) tabView.getTag();
                float textWidth = textView.getPaint().measureText(textView.getText().toString());
                float center = (left + right) / 2;
                left = center - textWidth / 2;
                right = center + textWidth / 2;
            }
            return new float[]{left, right};
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int height = getHeight();
            if (!noDivider) {
                canvas.drawRect(0, height - dp(1) / 2, getWidth(), height, dividerPaint);
            }
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            float[] bounds = indicatorBounds(selected);
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0 && next != null) {
                float[] nextBounds = indicatorBounds(next);
                bounds[0] += (nextBounds[0] - bounds[0]) * selectionOffset;
                bounds[1] += (nextBounds[1] - bounds[1]) * selectionOffset;
            }
            canvas.drawRect(bounds[0], height - dp(2), bounds[1], height, indicatorPaint);
        }
    }
}
