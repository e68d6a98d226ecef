/*
 * Handles the alarms set by KarkardagiSchedulingUtils. It reads the message, title, type and month
 * extras, arms the next alarm of the same kind, then shows a toast and a high-priority
 * notification. The notification opens Submit_Report for performance alarms or
 * DatabaseBackupActivity for reminders. Before rescheduling, the reminder path writes today's day
 * stamp to sync_notification_date, because the scheduler counts from the later of that value and
 * sync_date. Any exception is logged and ends the handling, so neither a new alarm nor a
 * notification follows it.
 */
package com.telnero.madaniinamat.schedules;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.DatabaseBackupActivity;
import com.telnero.madaniinamat.UI.ACTIVITY.Submit_Report;
import com.telnero.madaniinamat.Utilities.Utils;

public class KarkardagiBroadcatReceiver extends WakefulBroadcastReceiver {
	private static final String TAG = "ZUHAIB";


	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e(TAG, "KarkardagiBroadcatReceiver");

		try {

			String message = intent.getStringExtra("message");
			// The key is spelled "tittle" to match the extra the scheduler writes.
			String title = intent.getStringExtra("tittle");
			String type = intent.getStringExtra("type");
			// A missing extra throws here, and any non-numeric text throws in parseInt. Reminder
			// alarms send "0".
			String monthname = intent.getStringExtra("monthname").trim();
			int notifiationMonth = Integer.parseInt(monthname);

			SharedPreferences.Editor editor = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE).edit();

			Log.e(TAG, "KarkardagiBroadcatReceiver before");
			// An alarm without a message returns here without rescheduling. A null title throws
			// and lands in the catch.
			if (message == null || message.isEmpty() || title.isEmpty())
				return;
			Log.e(TAG, "KarkardagiBroadcatReceiver after");

			Intent i;
			// Any type other than "performance", including the "remaider" the scheduler sends,
			// takes the reminder path.
			if (type.equals("performance")) {
				KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(context,"performance");
				i = new Intent(context, Submit_Report.class);
			} else {
				Log.e(TAG, "KarkardagiBroadcatReceiver " + Utils.getDayStamp());
				editor.putString("sync_notification_date", Utils.getDayStamp());
				// commit() is synchronous, so the scheduling call just below already reads the new
				// notification date.
				editor.commit();
				KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(context, "remainder");
				i = new Intent(context, DatabaseBackupActivity.class);
				i.putExtra("sync_type", "push");
			}

			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			int version = Build.VERSION.SDK_INT;
			// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and
			// delivers this intent to it instead of stacking a new one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			i.putExtra("isnotificaion", true);
			i.putExtra("monthno", notifiationMonth);
			// Request code 0 with FLAG_UPDATE_CURRENT means a later alarm for the same activity
			// replaces the extras of the earlier pending intent.
			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					i, PendingIntent.FLAG_UPDATE_CURRENT);

			Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

			NotificationCompat.Builder mBuilder =
					new NotificationCompat.Builder(context,"com.telnero.madaniinamat");

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mBuilder.setSmallIcon(R.drawable.notify_icon);
			} else {
				mBuilder.setSmallIcon(R.mipmap.ic_launcher);
			}

			mBuilder.setContentTitle(title);
			mBuilder.setContentText(message);
			mBuilder.setSound(soundUri);
			mBuilder.setContentIntent(pendingIntent);
			mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
			mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
			mBuilder.setAutoCancel(true);

			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			// Both alarm kinds post under id 0, so a newer notification replaces an older one.
			notificationManager.notify(0, mBuilder.build());

		} catch(Exception ex){
			Log.e("RECIVER_ERROR", ex.getMessage());
		}





	}
}
