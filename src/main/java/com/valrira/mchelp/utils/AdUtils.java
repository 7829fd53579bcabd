package com.valrira.mchelp.utils;

import android.content.Context;

/**
 * 网页广告过滤
 */
public class AdUtils {
    /*广告域名关键字*/
    private static final String[] AD_HOSTS = {
            "googleads.", "googlesyndication.com", "doubleclick.net", "google-analytics.com",
            "pos.baidu.com", "cpro.baidu.com", "cpro.baidustatic.com", "hm.baidu.com",
            "union.baidu.com", "cbjs.baidu.com", "eclick.baidu.com", "tanx.com",
            "mmstat.com", "cnzz.com", "51.la", "adsame.com", "allyes.com", "miaozhen.com",
            "admaster.com.cn", "gdt.qq.com", "e.qq.com", "adview.cn", "mobads.baidu.com"
    };

    /*是否为广告链接*/
    public static boolean isAdUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        for (String host : AD_HOSTS) {
            if (lower.contains(host)) {
                return true;
            }
        }
        return false;
    }
}
