/*
 * Opens AboutUs under Robolectric with a "Screen" extra after storing a language choice, then
 * reads the header TextView and the HTML last given to the WebView. Two runs, an English "intro"
 * and an Urdu "about", check that both the header and the page text follow the stored language and
 * the chosen type.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AboutUs: the page of the type the caller passes, from content_db, in the chosen language. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void eachTypeShowsItsTextInTheChosenLanguage() {
        AboutUs intro = open("en", "intro");
        assertEquals("Introduction", header(intro));
        assertTrue(page(intro).contains("<p>Introduction: a short placeholder text about this app.</p>"));

        AboutUs about = open("ur", "about");
        assertEquals("ہمارے بارے میں", header(about));
        assertTrue(page(about).contains("<p>ہمارے بارے میں: مختصر متن۔</p>"));
    }

    private static AboutUs open(String language, String screen) {
        // Writes the preferences before the activity is built, the order a user's earlier choice
        // would give.
        AppRun.choose(language, "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUs.class).putExtra("Screen", screen);
        return AppRun.open(AboutUs.class, intent);
    }

    private static String header(AboutUs page) {
        return ((TextView) page.findViewById(R.id.header)).getText().toString();
    }

    private static String page(AboutUs page) {
        // The page is read from the shadow's last loadDataWithBaseURL call, so only HTML loaded
        // that way is seen.
        return shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }
}
