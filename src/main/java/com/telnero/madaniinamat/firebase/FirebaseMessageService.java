/*
 * Receives Firebase data messages, stores each one as a news entry through DatabaseHelper, and
 * posts a notification that opens WebActivity with the message's title and url. The DatabaseHelper
 * is created on the first message and reused for later ones. onMessageReceived reads the payload,
 * tries to save it, and then always builds the intent and notifies, even when reading failed part
 * way. onNewToken only logs the new token.
 */
package com.telnero.madaniinamat.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.WebActivity;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessageService extends FirebaseMessagingService {

    private static final  String TAG = FirebaseMessageService.class.getSimpleName();
    /**
     * Created lazily in onMessageReceived rather than in a constructor, and kept for the life of
     * the service.
     */
    DatabaseHelper helper;
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) { long sendTime = new Date().getTime();
        if (helper == null)
            helper = new DatabaseHelper(this);

        // The data map becomes a JSONObject, and getString throws JSONException for any missing
        // key.
        JSONObject json = new JSONObject(remoteMessage.getData());
        Log.e(TAG, json.toString());

        String title = null, link = null, message = "";
        // Keys are read in order and addNews runs only if all three are present. If "detail" is
        // missing, title and link are set but message stays "" and nothing is saved. If "title" is
        // missing, every field keeps its initial value.
        try {
            long currentTime = new Date().getTime();
            title = json.getString("title");
            link = json.getString("url");
            message = json.getString("detail");
            helper.addNews(link, title, currentTime);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This is built even after a JSONException, so a partly read message still shows a
        // notification, possibly with null extras.
        Intent intent = new Intent(FirebaseMessageService.this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", link);
        // The id is always 0, so each new notification replaces the one before it in the tray.
        sendNotification(intent,title,message,0);

    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);

    }



    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.
        Log.d(TAG, token);
    }

    //You can send your custom notification from here
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void sendNotification(Intent intent, String title, String Message, int id) {
        // CLEAR_TOP closes any activities above an existing WebActivity instance instead of
        // stacking a new one on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Every message uses request code 0. FLAG_ONE_SHOT lets the pending intent be sent only
        // once; FLAG_UPDATE_CURRENT gives it this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        int apiVersion = Build.VERSION.SDK_INT;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8 and later the notification appears only if a channel with this id has been
        // created.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"com.telnero.madaniinamat");
        if(apiVersion <= Build.VERSION_CODES.M){
            notificationBuilder.setSmallIcon(R.drawable.notify_icon);
        }else{
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }

        // This call replaces whichever icon the branch above picked, so notify_icon is used on
        // every version.
        notificationBuilder.setSmallIcon(R.drawable.notify_icon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(Message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(id, notificationBuilder.build());
    }


    /**
     * Formats the current local time as "yyyy-MM-dd HH:mm:ss", for example "2000-01-31 14:05:09".
     */
    private String getDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date());

    }
    /**
     * Picks notify_icon on API 21 and later and login_logo on older versions.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.notify_icon : R.mipmap.login_logo;
    }
}
