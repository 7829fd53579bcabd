package com.valrira.mchelp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置项:左边标题,右边描述文字和箭头
 * 布局中 android:text 为标题,android:hint 为初始的描述文字
 */
public class PersonalItemView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private TextView tvTitle;
    private TextView tvDescribe;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(0);
        CharSequence describe = a.getText(1);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        setPadding(dp(15), 0, dp(10), 0);
        setClickable(true);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setText(title);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDescribe = new TextView(context);
        tvDescribe.setTextColor(Color.parseColor("#999999"));
        tvDescribe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDescribe.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvDescribe.setSingleLine(true);
        tvDescribe.setText(describe);
        LayoutParams describeParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        describeParams.leftMargin = dp(10);
        addView(tvDescribe, describeParams);

        ImageView ivArrow = new ImageView(context);
        ivArrow.setImageDrawable(new ArrowDrawable(false, Color.parseColor("#b2b2b2"), dp(20)));
        addView(ivArrow, new LayoutParams(dp(20), dp(20)));
    }

    public void setTvDescribe(String text) {
        tvDescribe.setText(text);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
