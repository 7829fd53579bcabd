package com.valrira.mchelp.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本工具：测量宽度、表情标签转换、随机串、文字着色
 */
public class TextHelper {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Pattern DIGITS = Pattern.compile("\\d+(\\.\\d+)?");

    /*测量view内容的宽度(px)，用于价格删除线*/
    public static int measureWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }

    /*评论内容转为html：转义、换行，表情标签[xx]换成表情字符*/
    public static String replaceEmojiTags(String content) {
        if (content == null) {
            return "";
        }
        String html = content.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\n", "<br>");
        for (int i = 0; i < FaceInputHelper.FACE_NAMES.length; i++) {
            html = html.replace(FaceInputHelper.getFaceTag(i), FaceInputHelper.FACE_EMOJIS[i]);
        }
        return html;
    }

    /*指定长度的随机字母数字串*/
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /*给text中所有match着色、缩放*/
    public static CharSequence styleMatches(String text, String match, int color, float sizeScale) {
        SpannableString span = new SpannableString(text);
        int start = isEmpty(match) ? -1 : text.indexOf(match);
        while (start >= 0) {
            setStyle(span, start, start + match.length(), color, sizeScale);
            start = text.indexOf(match, start + match.length());
        }
        return span;
    }

    /*给text中的数字着色、缩放*/
    public static CharSequence styleDigits(String text, int color, float sizeScale) {
        SpannableString span = new SpannableString(text);
        Matcher matcher = DIGITS.matcher(text);
        while (matcher.find()) {
            setStyle(span, matcher.start(), matcher.end(), color, sizeScale);
        }
        return span;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    private static void setStyle(SpannableString span, int start, int end, int color, float sizeScale) {
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(sizeScale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
