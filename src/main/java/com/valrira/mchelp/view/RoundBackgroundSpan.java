package com.valrira.mchelp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * 圆角边框标签(如资讯标题前的标签)
 */
public class RoundBackgroundSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int radius;
    private final int textSize;
    private final int padding;
    private final int margin;
    private final float strokeWidth;

    public RoundBackgroundSpan(Context context, int bgColor, int textColor, int radius, int textSize) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
        this.textSize = textSize;
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = (int) (4 * density);
        this.margin = (int) (5 * density);
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.8f, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = labelPaint(paint);
        return (int) (p.measureText(text, start, end) + padding * 2 + margin);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = labelPaint(paint);
        float textWidth = p.measureText(text, start, end);
        Paint.FontMetrics fm = p.getFontMetrics();
        //标签以所在行的基线为准垂直居中
        float lineCenter = y + (paint.descent() + paint.ascent()) / 2;
        float labelHeight = fm.descent - fm.ascent;
        RectF rect = new RectF(x + strokeWidth, lineCenter - labelHeight / 2 - strokeWidth,
                x + textWidth + padding * 2 - strokeWidth, lineCenter + labelHeight / 2 + strokeWidth);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(bgColor);
        bg.setStyle(Paint.Style.STROKE);
        bg.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(rect, radius, radius, bg);
        p.setColor(textColor);
        float baseline = lineCenter - (fm.descent + fm.ascent) / 2;
        canvas.drawText(text, start, end, x + padding, baseline, p);
    }

    private Paint labelPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }
}
