/*
 * Starts WebActivity and Chat with a url extra and reads, through Robolectric's WebView shadow,
 * the last URL each screen asked its WebView to load. For Chat the active network is then removed,
 * and a second screen is opened to check that it loads nothing, shows a toast and finishes.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity and Chat: the given URL loaded into the WebView; Chat says so when offline. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        AppRun.choose("en", "1");
    }

    @Test
    public void webActivityLoadsTheGivenUrl() {
        WebActivity web = AppRun.open(WebActivity.class, intent(WebActivity.class, "https://news.example/one"));
        assertEquals("https://news.example/one", shadowOf((WebView) web.findViewById(R.id.website)).getLastLoadedUrl());
    }

    @Test
    public void chatLoadsTheGivenUrlAndOfflineSaysSoInstead() {
        Chat chat = AppRun.open(Chat.class, intent(Chat.class, "https://chat.example/"));
        assertEquals("https://chat.example/", shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the connectivity check fail for screens opened after this
        // line; the first Chat has already loaded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        chat = AppRun.open(Chat.class, intent(Chat.class, "https://chat.example/"));
        assertNull(shadowOf((WebView) chat.findViewById(R.id.webview)).getLastLoadedUrl());
        // The toast is compared in English, matching the "en" chosen in setUp.
        assertEquals("Internet is not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }

    private static Intent intent(Class<?> screen, String url) {
        // Both screens read the address from the "url" extra.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("url", url);
    }
}
