package com.valrira.mchelp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间格式化与图表日期标签工具（服务器时间戳单位为秒）
 */
public class TimeUtils {
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /*秒数转为播放时间 mm:ss，超过一小时为 h:mm:ss*/
    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }

    /*时间戳(秒)转为 yyyy-MM-dd HH:mm*/
    public static String formatTime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(getDateOfTime(timestamp));
    }

    /*按pattern格式化当前时间*/
    public static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /*截止到date(yyyy-MM-dd开头)的最近7天日期标签 MM/dd*/
    public static List<String> getDateLabels(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat labelFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(labelFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /*截止到date的最近7天星期标签*/
    public static List<String> getWeekLabels(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    /*时间戳(秒)转为Date*/
    public static Date getDateOfTime(long timestamp) {
        return new Date(timestamp * 1000);
    }

    /*分钟数拆为 {小时, 分钟}*/
    public static String[] splitMinutes(int minutes) {
        return new String[]{String.valueOf(minutes / 60), String.valueOf(minutes % 60)};
    }

    /*今天是一年中的第几天*/
    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    }

    /*时间戳(秒)对应的星期代码：1-7 为周一到周日*/
    public static String getWeekdayCode(long timestamp) {
        return new SimpleDateFormat("u", Locale.CHINA).format(getDateOfTime(timestamp));
    }

    /*某年某月(1-12)的天数*/
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
