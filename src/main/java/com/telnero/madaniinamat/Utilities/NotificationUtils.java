package com.telnero.madaniinamat.Utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.telnero.madaniinamat.R;

/**
 * Creating one registers the app's notification channel, the one that the news, report and
 * sync notifications are posted to.
 */
public class NotificationUtils {

    private static final String CHANNEL_ID = "com.telnero.madaniinamat";

    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationUtils(Context context) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists only updates its name.
        manager.createNotificationChannel(channel);
    }
}
