/*
 * Schedules the Karkardagi alarms through KarkardagiSchedulingUtils, fires them on Robolectric's
 * AlarmManager shadow, and checks the notification each one posts, the intent it opens and the
 * alarm set again afterwards. Hijri dates come from the app's HijriCalendar after shifting the day
 * by the same adjustment the test stores as DateAdj, so the test can put today on a known Hijri
 * day and read the alarm's date as the schedule does.
 */
package com.telnero.madaniinamat.schedules;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.UI.ACTIVITY.DatabaseBackupActivity;
import com.telnero.madaniinamat.UI.ACTIVITY.Submit_Report;
import com.telnero.madaniinamat.Utilities.NotificationUtils;
import com.telnero.madaniinamat.Utilities.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Karkardagi alarms: scheduling, the receiver's notifications and the re-armed alarms. */
@RunWith(RobolectricTestRunner.class)
public class KarkardagiAlarmTest {

    private Context app;
    private SharedPreferences pref;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        new NotificationUtils(app);
        pref = app.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void performanceAlarmFallsOnTheFirstOfTheAdjustedHijriMonthAndOpensThatMonthsReport() {
        // Today, shifted, is day 1 of a 30-day month: the next month begins 30 days ahead.
        int adjustment = 1;
        // Raises the adjustment until today shifted is Hijri day 1 and the day 29 later is day 30,
        // which means a 30-day month. For example, if adjustment 4 gives day 1 and adjustment 33
        // gives day 30, the loop stops at 4, and the next day 1 lies 30 days ahead.
        while (!hijriDay(System.currentTimeMillis(), adjustment).equals("1")
                || !hijriDay(System.currentTimeMillis(), adjustment + 29).equals("30")) {
            adjustment++;
        }
        pref.edit().putInt("DateAdj", adjustment).commit();
        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(app, "performance");
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        // Read with the same adjustment, the trigger falls on Hijri day 1, which is the start of
        // the next month, 30 days on.
        assertEquals("1", hijriDay(alarm.getTriggerAtMs(), adjustment));

        long fired = alarm.getTriggerAtMs();
        alarms.fireAlarm(alarm);
        AppRun.idle(0);
        Notification notification = notifications.getNotification(0);
        assertEquals("com.telnero.madaniinamat", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Submit_Report.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isnotificaion", false));
        // monthno is the Hijri month of the present moment, read as the third field of hijri's
        // split, since firing the alarm does not move the clock to its trigger time.
        assertEquals(Integer.parseInt(hijri(System.currentTimeMillis(), adjustment)[2]), open.getIntExtra("monthno", 0));
        // The receiver arms the alarm again from the present (here still before the fired time).
        assertEquals(fired / 1000, alarms.getNextScheduledAlarm().getTriggerAtMs() / 1000);
    }

    @Test
    public void reminderCountsSyncOptionDaysFromTheLastSyncThenFromTheReminderAndOpensPushBackup() {
        Calendar syncDay = midnight(-20);
        // A sync_date 20 days ago with a 20-day option puts the reminder at today's midnight: 20
        // days back plus 20 days. Locale.ENGLISH keeps the written date in ASCII digits whatever
        // the default locale.
        pref.edit().putString("sync_option", "20")
                .putString("sync_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(syncDay.getTime())).commit();
        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(app, "remainder");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(midnight(0).getTimeInMillis(), alarm.getTriggerAtMs());

        alarms.fireAlarm(alarm);
        AppRun.idle(0);
        assertEquals(Utils.getDayStamp(), pref.getString("sync_notification_date", ""));
        Intent open = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent();
        assertEquals(DatabaseBackupActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("push", open.getStringExtra("sync_type"));
        // After firing, the next reminder counts 20 days from today, not from the old sync_date.
        // getNextScheduledAlarm also removes it, unlike peek, so the check below sees only what
        // the "-1" call schedules.
        assertEquals(midnight(20).getTimeInMillis(), alarms.getNextScheduledAlarm().getTriggerAtMs());

        pref.edit().putString("sync_option", "-1").commit();
        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(app, "remainder");
        assertNull(alarms.peekNextScheduledAlarm());
    }

    /** "day,month name,month,year" of the Hijri date shown at the given moment with the adjustment. */
    private static String[] hijri(long millis, int adjustment) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, adjustment);
        return HijriCalendar.getSimpleDate(calendar).split(",");
    }

    private static String hijriDay(long millis, int adjustment) {
        return hijri(millis, adjustment)[0];
    }

    /**
     * With 0 this gives the midnight that began today, in the default time zone; negative values
     * go back that many days.
     */
    private static Calendar midnight(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
