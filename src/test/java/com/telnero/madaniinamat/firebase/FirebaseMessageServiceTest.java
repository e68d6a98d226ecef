package com.telnero.madaniinamat.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.NewsList;
import com.telnero.madaniinamat.UI.ACTIVITY.WebActivity;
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
    public void newsMessageIsStoredAndNotifiedWithItsPage() {
        Bundle data = new Bundle();
        data.putString("title", "News one");
        data.putString("url", "https://news.example/one");
        data.putString("detail", "Detail one");
        Robolectric.buildService(FirebaseMessageService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals("News one", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Detail one", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent page = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example/one", page.getStringExtra("url"));

        RecyclerView news = AppRun.open(NewsList.class).findViewById(R.id.newslist);
        TextView item = news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.news_title);
        assertEquals("News one", item.getText().toString());
        item.performClick();
        assertEquals("https://news.example/one", AppRun.nextStarted().getStringExtra("url"));
    }
}
