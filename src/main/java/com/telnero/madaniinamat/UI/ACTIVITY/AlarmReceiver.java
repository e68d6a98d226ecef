/*
 * Posts a high-priority reminder notification whenever the broadcast arrives, titled with app_name
 * and carrying notification_text, and tapping it opens MainScreen. sendNotification splits on API
 * level. From Android O on, it creates channel "0" once per receiver instance and posts with id 0.
 * Below O it builds a channel-less notification with big text style and posts with id 1251.
 * Because each path reuses a fixed id, a new alert replaces the previous one instead of stacking.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import com.telnero.madaniinamat.R;

public class AlarmReceiver extends WakefulBroadcastReceiver{
    /**
     * Fetched lazily on the first sendNotification call and then kept for this instance.
     */
    private NotificationManager alarmNotificationManager;

    private SharedPreferences pref;

    /**
     * Serves as the PendingIntent request code in both branches and, below Android O, also as the
     * notification id.
     */
    private int REQUEST_CCODE_NOTIFY = 1251;
    private NotificationChannel mChannel;
    @Override
    public void onReceive(Context context,Intent intent){
        Log.d("ALARAM","Alarm! Wake up! Wake up!");
        Resources resources= context.getResources();

        // Falls back to the default notification sound when the device has no default alarm sound.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        if(notification == null){
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        pref=context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);

        sendNotification(context,resources.getString(R.string.app_name) , resources.getString(R.string.notification_text));
    }

    private void sendNotification(Context context,String title,String content){

        if (alarmNotificationManager==null){
            alarmNotificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {

            Intent resultIntent = new Intent(context, MainScreen.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (mChannel == null) {
                // The channel is named with the title and described with the content; re-creating
                // an existing channel id only updates its name and description.
                mChannel =        new NotificationChannel("0",title, NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(content);
                mChannel.enableVibration(true);
                alarmNotificationManager.createNotificationChannel(mChannel);
            }


            NotificationCompat.Builder builder =new NotificationCompat.Builder(context, "0");

            // setFlags replaces the flag added above, giving CLEAR_TOP plus SINGLE_TOP, so a
            // MainScreen already on top receives the intent instead of being recreated.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_CCODE_NOTIFY,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
            );
            // From Android O on, the channel's settings govern sound and vibration; the builder
            // values matter mainly on older devices.
            builder.setContentTitle(title)
                    .setSmallIcon(getNotificationIcon())
                    .setContentText(content)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setTicker("Fikr e Madina Alert!")
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
                    .setContentIntent(resultPendingIntent).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

            Notification notification = builder.build();

            alarmNotificationManager.notify(0, notification);

        }else {
            // This older-device path keeps only CLEAR_TOP on the MainScreen intent.
            Intent resultIntent = new Intent(context, MainScreen.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(
                    context,
                    REQUEST_CCODE_NOTIFY,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
            );

            Uri uri_sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The builder has no channel id, which only works below Android O; BigTextStyle lets a
            // long message expand.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setTicker("Fikr e Madina Alert!")
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setSound(uri_sound)
                            .setSmallIcon(getNotificationIcon())
                            .setContentIntent(resultPendingIntent)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .setBigContentTitle(title).bigText(content));

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationManager.notify(REQUEST_CCODE_NOTIFY, mBuilder.build());

        }
    }

    /**
     * From Lollipop on, status bar icons are drawn as silhouettes, so a dedicated notify icon is
     * used there and the launcher icon on older versions.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notify_icon : R.mipmap.ic_launcher;
    }
}
