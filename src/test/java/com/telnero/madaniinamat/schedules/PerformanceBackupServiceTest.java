/*
 * Runs PerformanceBackupService as the job scheduler would, calling onStartJob on one built
 * instance with no JobParameters. It checks the notifications after each run: none after the
 * first, then a reminder on the app's channel whose intent opens BackupDriveActivity.
 */
package com.telnero.madaniinamat.schedules;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.UI.ACTIVITY.BackupDriveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The backup reminder job, run as the job scheduler runs it. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceBackupServiceTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void firstRunOnlyRecordsItselfAndLaterRunsPostTheBackupReminder() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        PerformanceBackupService service = Robolectric.buildService(PerformanceBackupService.class).create().get();

        // false tells the scheduler that no work is left running once onStartJob returns.
        assertFalse(service.onStartJob(null));
        assertTrue(notifications.getAllNotifications().isEmpty());

        // Nothing is reset between the runs, so what the first run recorded is what makes the
        // second one post.
        assertFalse(service.onStartJob(null));
        Notification reminder = notifications.getNotification(0);
        assertEquals("com.telnero.madaniinamat", reminder.getChannelId());
        assertEquals(BackupDriveActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
