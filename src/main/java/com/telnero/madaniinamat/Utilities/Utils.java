package com.telnero.madaniinamat.Utilities;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Format of the day stamps kept in "sync_date" and "sync_notification_date".
     */
    private static final String DAY_STAMP = "yyyy-MM-dd";

    /**
     * True when an activity of the given class is the first or the top one of one of the app's
     * tasks.
     */
    public static boolean isActivityRunning(Context context, Class<?> activityClass) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (isClass(task.baseActivity, activityClass) || isClass(task.topActivity, activityClass)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isClass(ComponentName component, Class<?> activityClass) {
        return component != null && activityClass.getName().equals(component.getClassName());
    }

    /**
     * Today as a day stamp, e.g. "2024-03-11".
     */
    public static String getDayStamp() {
        return new SimpleDateFormat(DAY_STAMP, Locale.ENGLISH).format(new Date());
    }

    /**
     * The start of the day that a stamp from getDayStamp names; a text that is not such a stamp
     * gives the present moment.
     */
    public static Date getDateStamp(String dayStamp) {
        try {
            return new SimpleDateFormat(DAY_STAMP, Locale.ENGLISH).parse(dayStamp);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
