/*
 * JobService whose first run only records through DriveTool that the service has been invoked;
 * each later run posts a backup reminder notification that opens BackupDriveActivity. onStartJob
 * returns false, telling the system the work ended in the call and no job is still running.
 */
package com.telnero.madaniinamat.schedules;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.telnero.googledrivebackuptool.DriveTool;
import com.telnero.googledrivebackuptool.Utils.BackupNotificationManager;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.BackupDriveActivity;

public class PerformanceBackupService  extends JobService {

    /**
     * Channel id and name handed to BackupNotificationManager for the reminder.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.telnero.madaniinamat";
    private static final String NOTIFICATION_CHANNEL_NAME = "madaniinamat";


    @Override
    public boolean onStartJob(JobParameters params){

        if(!DriveTool.isServiceInvoke(this)){

            DriveTool.setServiceInvoke(this);
            Log.e("Drive Tool", "Not invoke");
        } else {
            BackupNotificationManager notificationManager = new BackupNotificationManager(this);
            notificationManager.notificationUitls(this, BackupDriveActivity.class, 0,
                    "Madani Inamat Sync Reminder", "Please backup your performance calculation on google drive.",
                    R.mipmap.ic_launcher, 0, R.mipmap.ic_launcher, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME);
            Log.e("Drive Tool", "invoke");
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule a job that was stopped.
        return false;
    }
}
