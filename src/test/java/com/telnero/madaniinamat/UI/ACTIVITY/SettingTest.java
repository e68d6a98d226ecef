/*
 * Tests the Setting screen's reminder, date-adjustment and backup rows through the same
 * ripple-layout clicks a user makes. Turning the reminder on stores the flag, but an alarm is
 * scheduled only after a time is picked. Each pick stores the hour and minute and leaves exactly
 * one daily repeating alarm aimed at AlarmReceiver. Firing that alarm posts a notification that
 * opens MainScreen, and turning the reminder off removes the alarm.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the daily reminder (switch, time picker, AlarmReceiver), date adjustment, backup row. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    private Context app;
    /**
     * Shadow of the application's AlarmManager, read to inspect alarms after each pick.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        AppRun.choose("en", "1");
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void reminderTimesSetTheDailyAlarmWhoseBroadcastPostsTheReminderAndSwitchingOffCancelsIt() {
        Setting setting = AppRun.open(Setting.class);
        setting.findViewById(R.id.toggle).performClick();
        assertTrue(setting.pref.getBoolean("Remminder", false));
        // Turning the reminder on only sets the flag, and no alarm is scheduled until a time is
        // chosen.
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        pick(setting, 7, 30);
        // The hour is shown without a leading zero, while the minute gets one, as 18:05 shows.
        assertEquals("7:30", ((TextView) setting.findViewById(R.id.time)).getText().toString());
        assertDailyAlarmAt(7, 30);
        pick(setting, 18, 5);
        assertEquals("18:05", ((TextView) setting.findViewById(R.id.time)).getText().toString());
        assertEquals(18, setting.pref.getInt("notification_hour", 0));
        assertEquals(5, setting.pref.getInt("notification_min", 0));
        assertDailyAlarmAt(18, 5);
        // Midnight, with both values at zero, still gives exactly one daily alarm at 0:00.
        pick(setting, 0, 0);
        assertDailyAlarmAt(0, 0);

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        AppRun.idle(0);
        // The reminder is posted with id 0 on channel "0", and its content intent starts
        // MainScreen.
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.notification_text), shadowOf(reminder).getContentText().toString());
        assertEquals("0", reminder.getChannelId());
        assertEquals(MainScreen.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        setting.findViewById(R.id.toggle).performClick();
        assertFalse(setting.pref.getBoolean("Remminder", true));
        // Turning the reminder off clears the flag and leaves no scheduled alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void dateAdjustmentRowsStoreTheShiftAndBackupRowOpensBackup() {
        Setting setting = AppRun.open(Setting.class);
        tap(setting.findViewById(R.id.dateadjustemnt_layout));
        // The dialog opens again for each choice: the first row stores 2 and the last row stores
        // −3 under DateAdj.
        ShadowDialog.getLatestDialog().findViewById(R.id.firstlayout).performClick();
        assertEquals(2, setting.pref.getInt("DateAdj", 0));
        tap(setting.findViewById(R.id.dateadjustemnt_layout));
        ShadowDialog.getLatestDialog().findViewById(R.id.lastlayout).performClick();
        assertEquals(-3, setting.pref.getInt("DateAdj", 0));

        tap(setting.findViewById(R.id.backup_layout));
        assertEquals(BackupDriveActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    /** The reminder-time row opens the time picker; the user sets the time and confirms. */
    private static void pick(Setting setting, int hour, int minute) {
        tap(setting.findViewById(R.id.remindertiming_layout));
        // The newest dialog after the tap is taken to be the time picker. Confirming it with the
        // positive button is what triggers the save and the alarm.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
    }

    /** The rows are ripple layouts, which hand their click listener to their child. */
    private static void tap(View row) {
        ((ViewGroup) row).getChildAt(0).performClick();
        // Idles after the click so that any dialog or activity it starts is in place before the
        // caller looks for it.
        AppRun.idle(0);
    }

    private void assertDailyAlarmAt(int hour, int minute) {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Exactly one alarm must remain, so each new pick has to replace the previous alarm.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The trigger must be in the future, so a time already past today falls on the next day.
        // For example, picking 0:00 at midday gives tomorrow's midnight.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Hour and minute are read in the default time zone, the same one the picker's time is
        // stored in.
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
