/*
 * Stores news items of chosen ages through DatabaseHelper and opens NewsList. Recent items stay
 * listed, old items are removed from the database as well, and tapping a title starts WebActivity
 * with that item's link. When no item remains, the list hides and the no-record view shows.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** NewsList: the stored news, items more than seven days old dropped, a tap opens the item's link. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    private DatabaseHelper helper;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        AppRun.choose("en", "1");
        // The helper uses the application's database, the same one NewsList reads.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void newerNewsStayListedAndOpenTheirLink() {
        news("News one", "https://news.example/one", 1);
        news("Old news", "https://news.example/old", 10);
        // The ages are 1, 10 and 2 days. Only the 10-day item is dropped, and the 2-day item
        // becomes the second row.
        news("News three", "https://news.example/three", 2);

        NewsList list = AppRun.open(NewsList.class);
        RecyclerView rows = list.findViewById(R.id.newslist);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.norecord).getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        // The database also holds two rows afterwards, so opening the list deletes the old item
        // instead of only hiding it.
        assertEquals(2, helper.getNewsModel().size());

        TextView second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.news_title);
        assertEquals("News three", second.getText().toString());
        second.performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://news.example/three", opened.getStringExtra("url"));
    }

    @Test
    public void onlyOldNewsLeaveNoRecord() {
        // An 8-day-old item is past the cutoff, so no news remains.
        news("Old news", "https://news.example/old", 8);

        NewsList list = AppRun.open(NewsList.class);
        assertEquals(View.GONE, list.findViewById(R.id.newslist).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.norecord).getVisibility());
        assertEquals(0, helper.getNewsModel().size());
    }

    /** A news item received the given days ago, stored as FirebaseMessageService stores one. */
    private void news(String title, String link, int daysAgo) {
        // The timestamp is the current time minus whole days in milliseconds. For example, 10 days
        // back is 864,000,000 ms earlier.
        helper.addNews(link, title, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo));
    }
}
