package com.valrira.mchelp.utils;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 秒表：按格式把已用时间持续显示到TextView
 */
public class Stopwatch {
    private static final long TICK_MS = 100;

    private final Handler handler;
    private SimpleDateFormat format;
    private TextView target;
    private long startTime;
    private long stopTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showElapsed();
            if (running) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public Stopwatch(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /*显示格式(如 mm:ss:S)和显示的TextView*/
    public void setFormat(String pattern, TextView target) {
        format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.target = target;
    }

    /*从0开始计时*/
    public void restart() {
        handler.removeCallbacks(tick);
        startTime = SystemClock.elapsedRealtime();
        running = true;
        handler.post(tick);
    }

    /*已用时间(毫秒)*/
    public long getElapsed() {
        return (running ? SystemClock.elapsedRealtime() : stopTime) - startTime;
    }

    public void stop() {
        if (running) {
            stopTime = SystemClock.elapsedRealtime();
            running = false;
        }
        handler.removeCallbacks(tick);
        showElapsed();
    }

    private void showElapsed() {
        target.setText(format.format(new Date(getElapsed())));
    }
}
