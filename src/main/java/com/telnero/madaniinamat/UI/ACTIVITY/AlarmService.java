/*
 * Posts a localized reminder notification as soon as the service is created; onHandleIntent does
 * nothing. The "Language" value in "My Pref" selects the title and text: "en" gives English, "hi"
 * gives a second fixed pair, and any other value gives a third. The notification uses channel
 * "my_service" and id 1, so a repeat replaces the earlier one, and tapping it opens MainScreen.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.telnero.madaniinamat.R;

public class AlarmService extends IntentService{
    private NotificationManager alarmNotificationManager;

    SharedPreferences pref;

    /**
     * IntentService needs a no-argument constructor so the system can instantiate it; the name
     * labels its worker thread.
     */
    public AlarmService(){
        super("AlarmService");
    }

    @Override
    public void onCreate(){
        super.onCreate();
        Log.d("AlarmService","Notification Create.");
        pref= getApplicationContext().getSharedPreferences("My Pref", MODE_PRIVATE);
        // Runs on the main thread in onCreate, which runs once per service instance, so a second
        // start while the instance is alive posts nothing new.
        sendNotification();
    }

    @Override
    public void onHandleIntent(Intent intent){

    }

    private void sendNotification(){
        alarmNotificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 and no flags on the PendingIntent that opens MainScreen.
        PendingIntent contentIntent = PendingIntent.getActivity(this,0,new Intent(this,MainScreen.class),0);
        NotificationCompat.Builder alamNotificationBuilder;
        if (pref.getString("Language","en").equals("en")){
            alamNotificationBuilder=new NotificationCompat.Builder(this).setContentTitle("Madani Inamat").setContentText("Time to perform your fikre madina").setTicker("Fikr e Madina Alert!").setSmallIcon(R.drawable.notify_icon).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setVibrate(new long[] {1000,1000,1000}).setAutoCancel(true);
        }
      else  if (pref.getString("Language","hi").equals("hi")){
            alamNotificationBuilder=new NotificationCompat.Builder(this).setContentTitle("\u092e\u0926\u0928\u0940 \u0907\u0928\u093e\u092et").setContentText("आइए आज का ख्याल रखें").setTicker("Fikr e Madina Alert!").setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setVibrate(new long[] {1000,1000,1000}).setSmallIcon(R.drawable.notify_icon).setAutoCancel(true);
        }
       else{
            alamNotificationBuilder=new NotificationCompat.Builder(this).setContentTitle("مدنی انعامات").setContentText("\u0627\u0653\u062c \u06a9\u06cc \u0641\u06a9\u0631\u0645\u062f\u06cc\u0646\u06c1 \u06a9\u0631 \u0644\u06cc\u0626\u062c\u06d2").setTicker("Fikr e Madina Alert!").setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setVibrate(new long[] {1000,1000,1000}).setSmallIcon(R.drawable.notify_icon).setAutoCancel(true);
        }
        // The channel id is set for every version; below Android O it has no effect.
        alamNotificationBuilder.setContentIntent(contentIntent).setChannelId("my_service");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on each call is harmless, because re-creating an existing id
            // does not add a duplicate channel.
            NotificationChannel mChannel = new NotificationChannel("my_service", "My Background Service", NotificationManager.IMPORTANCE_HIGH);
            alarmNotificationManager.createNotificationChannel(mChannel);
            alarmNotificationManager.notify(1, alamNotificationBuilder.build());

        } else {
            alarmNotificationManager.notify(1, alamNotificationBuilder.build());
        }
        Log.d("AlarmService","Notification sent.");
    }

}
