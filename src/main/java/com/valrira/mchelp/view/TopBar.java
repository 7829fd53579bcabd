package com.valrira.mchelp.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏:左边返回箭头(默认关闭所在的Activity),中间标题,右边文字
 * 布局中 android:text 为标题,android:hint 为右边文字
 */
public class TopBar extends RelativeLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    public ViewGroup titleContainer;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRight;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(0);
        CharSequence right = a.getText(1);
        a.recycle();
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));

        //返回箭头
        ivBack = new ImageView(context);
        ivBack.setImageDrawable(new ArrowDrawable(true, Color.parseColor("#333333"), dp(24)));
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams backParams = new LayoutParams(dp(48), dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        //标题
        titleContainer = new FrameLayout(context);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleContainer, titleParams);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxWidth(dp(220));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(title);
        titleContainer.addView(tvTitle);

        //右边文字
        tvRight = new TextView(context);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setText(right);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(tvRight, rightParams);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public TextView getTv_title() {
        return tvTitle;
    }

    public TextView getTv_right() {
        return tvRight;
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        titleContainer.setOnClickListener(listener);
    }

    /**
     * 用自定义的标题布局替换标题文字
     */
    public void setCustomTitleView(View view) {
        titleContainer.removeAllViews();
        titleContainer.addView(view);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
