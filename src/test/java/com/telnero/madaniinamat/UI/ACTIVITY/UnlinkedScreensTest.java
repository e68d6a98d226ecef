/*
 * Opens Mehboob_e_Attar and CreateJSON straight from intents through AppRun and checks that each
 * inflated its layout: the first by the text it shows, the second by its backup_layout view.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Mehboob_e_Attar and CreateJSON, which nothing in the app starts, open their layouts by intent. */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        // Only the Language preference under "My Pref" is written, directly rather than through
        // AppRun.choose.
        RuntimeEnvironment.getApplication().getSharedPreferences("My Pref", 0).edit()
                .putString("Language", "en").commit();
    }

    @Test
    public void mehboobEAttarAndCreateJsonOpenTheirLayouts() {
        Mehboob_e_Attar page = AppRun.open(Mehboob_e_Attar.class);
        assertEquals(page.getString(R.string.mehbookattar), ((TextView) page.findViewById(R.id.text)).getText().toString());

        assertNotNull(AppRun.open(CreateJSON.class).findViewById(R.id.backup_layout));
    }
}
