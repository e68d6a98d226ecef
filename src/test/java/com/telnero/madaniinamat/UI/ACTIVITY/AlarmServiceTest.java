/*
 * Creates AlarmService twice under Robolectric, with "Language" set to "en" and then to "ur", and
 * each time reads notification id 1. The English run checks that tapping it opens MainScreen and
 * that it uses the high-importance "my_service" channel. The Urdu run checks that its text is not
 * empty and differs from the English text.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.telnero.madaniinamat.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** AlarmService, when started, posts the reminder in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class AlarmServiceTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void startedServicePostsItsReminderInTheChosenLanguage() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        app.getSharedPreferences("My Pref", 0).edit().putString("Language", "en").commit();
        // create() runs only onCreate, so the notification is expected to be posted there.
        Robolectric.buildService(AlarmService.class).create();
        Notification english = shadowOf(manager).getNotification(1);
        assertEquals(MainScreen.class.getName(), shadowOf(english.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("my_service", english.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("my_service").getImportance());

        app.getSharedPreferences("My Pref", 0).edit().putString("Language", "ur").commit();
        Robolectric.buildService(AlarmService.class).create();
        // Id 1 again: the new post replaces the first in the manager, while english still holds
        // the earlier Notification object for the comparison.
        Notification urdu = shadowOf(manager).getNotification(1);
        assertFalse(shadowOf(urdu).getContentText().toString().isEmpty());
        assertNotEquals(shadowOf(english).getContentText(), shadowOf(urdu).getContentText());
    }
}
