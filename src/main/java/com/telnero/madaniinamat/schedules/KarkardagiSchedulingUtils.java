/*
 * Arms two kinds of exact alarms that fire KarkardagiBroadcatReceiver: a report alarm at the first
 * midnight on which the Hijri date's second field changes, and a backup reminder a set number of
 * days after the last sync or reminder. Settings are read from the "My Pref" preferences: DateAdj,
 * sync_date, sync_notification_date and sync_option. Each kind has a fixed request code, so arming
 * one again replaces its earlier alarm instead of adding another.
 */
package com.telnero.madaniinamat.schedules;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.telnero.madaniinamat.Utilities.Utils;

import java.util.Calendar;
import java.util.Date;

public class KarkardagiSchedulingUtils {

	private static final String TAG = "ZUHAIB";


	private static final int PERFORMANCE_TIME_INTENT_ID = 1001;
	private static final int REMAINDER_TIME_INTENT_ID = 2002;

	@SuppressLint("NewApi")
	public static void scheduleFikreMadinaAlarm(Context context, String frequency) {

		// Any frequency other than "performance" schedules the reminder.
		SharedPreferences pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
		if (frequency.equals("performance")) {
			schedulePerformance(pref, context);
		} else {
			// The reminder counts from the last backup, or from the last reminder when that came
			// later (day stamps compare as text).
			String syncDate = pref.getString("sync_date", "");
			String notified = pref.getString("sync_notification_date", "");
			scheduleRemainder(pref, context, syncDate.compareTo(notified) >= 0 ? syncDate : notified);
		}
	}

	/**
	 * Scans up to 30 days ahead and sets one alarm at 00:00 of the first day whose second
	 * comma-separated Hijri field differs from today's. count stops later changes from setting it
	 * again.
	 */
	private static void schedulePerformance(SharedPreferences pref, Context context) {

		Calendar calendar = Calendar.getInstance();
		int adjustment = pref.getInt("DateAdj", 0);
		// DateAdj moves today by whole days, so the Hijri date follows the user's correction.
		calendar.add(Calendar.DAY_OF_MONTH, adjustment);
		String hijriDate = HijriCalendar.getSimpleDate(calendar);
		String hijrah[] = hijriDate.split(",");
		Log.e(TAG, calendar.getTime() + ":" + HijriCalendar.getSimpleDate(calendar));
		Intent intent = new Intent(context, KarkardagiBroadcatReceiver.class);
		intent.putExtra("message", "Please submit your monthly report");
		intent.putExtra("tittle", "Report submit on Google drive");
		intent.putExtra("type", "performance");

		// The third field is sent as monthname, and the receiver parses it as an int.
		intent.putExtra("monthname", hijrah[2]);
		int count = 0;
		// The calendar moves one day at a time to midnight. For example, with adjustment 1 and the
		// second field changing on the third step, the alarm fires at 00:00 two days from now. If
		// no change appears within 30 days, no alarm is set.
		for (int i = 0; i < 30; i++) {

			calendar.add(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			hijriDate = HijriCalendar.getSimpleDate(calendar);
			String nexthijrah[] = hijriDate.split(",");

			if (!hijrah[1].equals(nexthijrah[1])) {

				if (count == 0) {
					// The shifted date reaches that day adjustment days before the clock does.
					calendar.add(Calendar.DAY_OF_MONTH, -adjustment);
					Log.e(TAG, calendar.getTimeInMillis() + ":" +HijriCalendar.getSimpleDate(calendar));
					scheduleAlarm(context, PERFORMANCE_TIME_INTENT_ID, intent, calendar.getTimeInMillis());
				}
				count++;

			}

		}
	}

	/**
	 * Parses the stored day stamp, adds the sync_option number of days and sets the alarm for
	 * 00:00 of that day. For example, option "7" means midnight seven days after the stamp. A time
	 * already in the past fires at once.
	 */
	private static void scheduleRemainder(SharedPreferences pref, Context context, String date) {

		Calendar calendar = Calendar.getInstance();

		Date oldDate = Utils.getDateStamp(date);
		calendar.setTime(oldDate);

		String message = "Please submit on Google drive";
		Intent intent = new Intent(context, KarkardagiBroadcatReceiver.class);
		intent.putExtra("message", message);
		intent.putExtra("tittle", "Remainder for Sync Drive");
		intent.putExtra("type", "remaider");
		intent.putExtra("monthname", "0");
		String days = pref.getString("sync_option", "10");
		// "-1" turns the reminder off and the default is "10". Any other value must parse as an
		// int or the call throws.
		if (!days.equals("-1")) {

			calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(pref.getString("sync_option", "10")));
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			Log.e(TAG, calendar.getTimeInMillis() + ":" +calendar.getTime());
			scheduleAlarm(context, REMAINDER_TIME_INTENT_ID, intent, calendar.getTimeInMillis());

		}
	}

	/**
	 * Request code and intent decide which pending intent this is, so a repeated call with the
	 * same code replaces the alarm set before.
	 */
	@SuppressLint("NewApi")
	private static void scheduleAlarm(Context mContext, int intentid, Intent intent, long timeinMillis) {

		Log.e(TAG, "" + intentid);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, intentid, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

		// From API 23 the alarm may fire while the device is idle (Doze); on API 19 to 22 it is
		// exact; on older versions set() is used.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeinMillis, pendingIntent);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeinMillis, pendingIntent);
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, timeinMillis, pendingIntent);
		}

	}
}
