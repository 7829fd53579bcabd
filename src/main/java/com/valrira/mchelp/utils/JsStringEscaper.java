package com.valrira.mchelp.utils;

import java.util.Locale;

/**
 * 把字符串转义为可放进 JavaScript 字符串字面量的形式（用于 webView.loadUrl("javascript:...")）
 */
public class JsStringEscaper {

    /**
     * @param escapeSingleQuote 是否转义单引号（参数放在 '...' 中时为 true）
     */
    public static String escape(String str, boolean escapeSingleQuote) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() * 2);
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch > 0x7f) {
                sb.append(String.format(Locale.US, "\\u%04X", (int) ch));
            } else if (ch < 32) {
                switch (ch) {
                    case '\b':
                        sb.append("\\b");
                        break;
                    case '\n':
                        sb.append("\\n");
                        break;
                    case '\t':
                        sb.append("\\t");
                        break;
                    case '\f':
                        sb.append("\\f");
                        break;
                    case '\r':
                        sb.append("\\r");
                        break;
                    default:
                        sb.append(String.format(Locale.US, "\\u%04X", (int) ch));
                        break;
                }
            } else {
                switch (ch) {
                    case '\'':
                        if (escapeSingleQuote) {
                            sb.append('\\');
                        }
                        sb.append('\'');
                        break;
                    case '"':
                        sb.append("\\\"");
                        break;
                    case '\\':
                        sb.append("\\\\");
                        break;
                    case '/':
                        sb.append("\\/");
                        break;
                    default:
                        sb.append(ch);
                        break;
                }
            }
        }
        return sb.toString();
    }
}
