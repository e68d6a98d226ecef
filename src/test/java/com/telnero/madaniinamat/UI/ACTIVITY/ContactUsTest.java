/*
 * Drives the contact screen under Robolectric and checks which intents its views start. The
 * website view starts a view intent, and it does so only on the first tap of that screen instance.
 * Tapping the address view starts a send intent addressed to it. Each test runs after setUp has
 * started the app and chosen English with language id "1".
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** ContactUs: its website button opens the link, once per visit of the screen; an address sends an e-mail. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        // Both tests depend on this language choice being stored before AppRun.open builds the
        // screen.
        AppRun.choose("en", "1");
    }

    @Test
    public void websiteButtonOpensTheLinkOnce() {
        ContactUs contact = AppRun.open(ContactUs.class);
        contact.findViewById(R.id.website).performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.prayer-guide.example", opened.getDataString());

        // The second tap reuses the same activity instance, so nextStarted must return null here.
        contact.findViewById(R.id.website).performClick();
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void addressTapSendsAnEmailToThatAddress() {
        ContactUs contact = AppRun.open(ContactUs.class);
        contact.findViewById(R.id.overseaslink).performClick();
        Intent email = AppRun.nextStarted();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // EXTRA_EMAIL is read as a string array, and exactly one recipient is expected.
        assertArrayEquals(new String[]{"overseas@prayer-guide.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
