/*
 * Shows HTML in a TextView with clickable links, then rebuilds the text's spans. Links are tinted,
 * images are re-created with drawables from UrlImageParser, and bold, italic and colour spans are
 * kept. An optional caller span is laid over a range at the end.
 */
package com.valrira.mchelp.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

public class HtmlTextHelper {
    /**
     * Creates a new UrlImageParser for each call, bound to the view and its context, and returns
     * whatever drawable it gives for the source.
     */
    public static Drawable loadImageDrawable(String source,TextView view){
        UrlImageParser urlImageParser = new UrlImageParser(view.getContext(), view);
        return  urlImageParser.getDrawable(source);
    }

    public static void setHtmlText(TextView view, String htmlText, CharacterStyle span,int startIndex,int endIndex){
        Spanned spanned = Html.fromHtml(htmlText);
        view.setLayerType(view.LAYER_TYPE_SOFTWARE,null);
        view.setText(spanned);
        // LinkMovementMethod is what makes the URLSpans from the HTML respond to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = view.getText();
        // The spans are read from the text the view holds after setText, and their start and end
        // offsets are taken from that same text, so they match the copy made below.
        if (text instanceof Spannable) {
            // 获取TextView已经存在的span
            int end = text.length();
            Spannable sp = (Spannable) view.getText();
            URLSpan[] urlSpans = sp.getSpans(0,end,URLSpan.class);
            ImageSpan[] imageSpans = sp.getSpans(0,end,ImageSpan.class);
            StyleSpan[] styleSpans = sp.getSpans(0,end,StyleSpan.class);
            ForegroundColorSpan[] ForegroundColorSpan = sp.getSpans(0,end,ForegroundColorSpan.class);
            // 获取TextView的text文本，并实例化SpannableStringBuilder
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            // 重置图片span
            for(ImageSpan s : imageSpans){
                spannableStringBuilder.removeSpan(s);
            }
            for(URLSpan s : urlSpans){
                // Each link span is kept at its range and gets an extra ForegroundColorSpan over
                // the same range, so link text shows in that colour.
                spannableStringBuilder.setSpan(s,sp.getSpanStart(s),sp.getSpanEnd(s),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#FF12ADFA")),sp.getSpanStart(s),sp.getSpanEnd(s),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for(ImageSpan s : imageSpans){
                // The old image spans were removed above; each one is replaced by a new ImageSpan
                // that keeps the same source string but uses the drawable from loadImageDrawable.
                spannableStringBuilder.setSpan(new ImageSpan(loadImageDrawable(s.getSource(),view),s.getSource()),
                        sp.getSpanStart(s),sp.getSpanEnd(s),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for(StyleSpan s : styleSpans){
                spannableStringBuilder.setSpan(s, sp.getSpanStart(s), sp.getSpanEnd(s), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for(ForegroundColorSpan  s : ForegroundColorSpan){
                spannableStringBuilder.setSpan(s, sp.getSpanStart(s), sp.getSpanEnd(s), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if(span!=null){
                // startIndex and endIndex must fall within the text's length, or setSpan throws
                // IndexOutOfBoundsException; a null span skips this step.
                spannableStringBuilder.setSpan(span,startIndex,endIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannableStringBuilder);

        }
    }
}
