package com.valrira.mchelp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下滑动选择的数值选择器(显示当前值和上下各一个值)
 */
public class NumberPickerView extends View {

    private static final int SHOW_COUNT = 3;

    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String[] displayedValues;
    private OnValueChangedListener onValueChangedListener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private float lastY;
    private float dragOffset;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = dp(40);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(dp(1));
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /**
     * 更新显示的文字,取值范围变为 0 ~ values.length - 1
     */
    public void updateDisplayedValues(String[] values) {
        displayedValues = values;
        minValue = 0;
        maxValue = values.length - 1;
        setValue(value);
    }

    /**
     * 当前选中项相对于最小值的位置
     */
    public int getPickedIndexRelativeToRaw() {
        return value - minValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    private String textOf(int v) {
        int index = v - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(v);
    }

    private void changeValueBy(int step) {
        int oldValue = value;
        setValue(value + step);
        if (oldValue != value && onValueChangedListener != null) {
            onValueChangedListener.onValueChange(this, oldValue, value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                //每滑过一行改变一次
                while (dragOffset >= itemHeight) {
                    dragOffset -= itemHeight;
                    changeValueBy(-1);
                }
                while (dragOffset <= -itemHeight) {
                    dragOffset += itemHeight;
                    changeValueBy(1);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                //点击上面一行减一,下面一行加一
                if (Math.abs(dragOffset) < dp(4) && event.getEventTime() - event.getDownTime() < 300) {
                    float centerTop = (getHeight() - itemHeight) / 2;
                    if (event.getY() < centerTop) {
                        changeValueBy(-1);
                    } else if (event.getY() > centerTop + itemHeight) {
                        changeValueBy(1);
                    }
                }
                dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(80), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            boolean picked = i == 0;
            textPaint.setColor(picked ? Color.parseColor("#333333") : Color.parseColor("#b2b2b2"));
            textPaint.setTextSize(dp(picked ? 18 : 15));
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(textOf(v), centerX, baseline, textPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnValueChangedListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
