// Stand-in for the Drive backup tool's BackupNotificationManager: schedules the periodic backup
// reminder job (JobScheduler) every given number of days, and posts a notification on the given
// channel that opens the given activity when tapped.
package com.telnero.googledrivebackuptool.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.concurrent.TimeUnit;

public class BackupNotificationManager {
    private static final int JOB_ID = 7301;

    private final Context context;

    public BackupNotificationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Runs the job service every {@code days} days; 0 (or less) cancels it. A job already
     * pending for the same service and interval is left as it is, so its period keeps running.
     */
    public void createJob(Class<?> jobService, int days) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        if (days <= 0) {
            scheduler.cancel(JOB_ID);
            return;
        }
        ComponentName service = new ComponentName(context, jobService);
        long interval = TimeUnit.DAYS.toMillis(days);
        JobInfo pending = scheduler.getPendingJob(JOB_ID);
        if (pending != null && service.equals(pending.getService()) && pending.getIntervalMillis() == interval) {
            return;
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, service).setPeriodic(interval).build());
    }

    /**
     * Posts notification {@code notificationId} with the title and message on channel
     * channelId (created as channelName where channels exist); tapping it opens activityClass.
     * color 0 keeps the system's colour; largeIcon 0 shows none.
     */
    public void notificationUitls(Context context, Class<?> activityClass, int notificationId,
                                  String title, String message, int smallIcon, int color,
                                  int largeIcon, String channelId, String channelName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        if (color != 0) builder.setColor(color);
        if (largeIcon != 0) builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon));
        manager.notify(notificationId, builder.build());
    }
}
