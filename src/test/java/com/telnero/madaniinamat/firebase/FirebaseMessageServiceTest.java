/*
 * Hands data messages straight to FirebaseMessageService.onMessageReceived, each as a
 * RemoteMessage built from a Bundle with title, url and detail keys. It then reads the posted
 * notification from the NotificationManager shadow, the intent its PendingIntent would start, and
 * the news rows DatabaseHelper returns. Each message goes to a newly built service, and both
 * notifications are read under id 0, so the second is checked to have replaced the first there.
 */
package com.telnero.madaniinamat.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.UI.ACTIVITY.WebActivity;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.NotificationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message: stored as news and shown as a notification that opens the news page. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageServiceTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        AppRun.choose("en", "1");
        // The channel SplashScreen registers at start.
        new NotificationUtils(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newsMessagesAreStoredAndEachNotifiedWithItsOwnPage() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        receive("News one", "https://news.example/one", "Detail one");
        Notification notification = shadowOf(manager).getNotification(0);
        // On Android 8 and later a notification on a channel that was never created is not shown,
        // so the channel must exist.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("News one", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Detail one", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent page = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/one", page.getStringExtra("url"));

        // The next message's notification replaces it and opens the next message's page.
        receive("News two", "https://news.example/two", "Detail two");
        page = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("https://news.example/two", page.getStringExtra("url"));
        // Both messages are kept as news rows, though only one notification remains.
        assertEquals(2, new DatabaseHelper(RuntimeEnvironment.getApplication()).getNewsModel().size());
    }

    private static void receive(String title, String url, String detail) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("url", url);
        data.putString("detail", detail);
        // create runs the service's onCreate before the message is delivered.
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }
}
