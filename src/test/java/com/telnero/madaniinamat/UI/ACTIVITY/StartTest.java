/*
 * Tests the app's start-up path. On a first run the splash screen leads to Instruction, skipping
 * goes to SelectionScreen, and choosing a language and category starts MainScreen and stores both
 * choices. A later splash goes straight to MainScreen. SelectionScreen opens with a restore offer:
 * No closes it, and Yes starts a pull from the database backup screen.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void firstRunLeadsThroughInstructionAndSelectionAndLaterRunsOpenMainScreen() {
        AppRun.open(SplashScreen.class);
        // The splash waits before moving on, so the looper is idled 4000 before the next activity
        // is checked.
        AppRun.idle(4000);
        Intent next = AppRun.nextStarted();
        assertEquals(Instruction.class.getName(), next.getComponent().getClassName());

        Instruction instruction = AppRun.open(Instruction.class, next);
        instruction.findViewById(R.id.skip).performClick();
        next = AppRun.nextStarted();
        assertEquals(SelectionScreen.class.getName(), next.getComponent().getClassName());

        SelectionScreen selection = AppRun.open(SelectionScreen.class, next);
        AlertDialog restore = ShadowAlertDialog.getLatestAlertDialog();
        // The restore offer is shown as soon as SelectionScreen opens, and No closes it.
        restore.findViewById(R.id.btnNo).performClick();
        assertFalse(restore.isShowing());
        ((Spinner) selection.findViewById(R.id.selectlanguage_text)).setSelection(2);
        // Language position 2 is stored as "ur" with lang_id "2", and category position 1 is
        // stored as cat_id "2".
        AppRun.idle(0);
        ((Spinner) selection.findViewById(R.id.cat_btn)).setSelection(1);
        AppRun.idle(0);
        ((ViewGroup) selection.findViewById(R.id.login)).getChildAt(0).performClick();
        next = AppRun.nextStarted();
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("ur", selection.pref.getString("Language", ""));
        assertEquals("2", selection.pref.getString("cat_id", ""));
        // The chosen language is also written to the profile table, not only to preferences.
        Cursor profile = new DatabaseHelper(selection).getProfileStats();
        profile.moveToFirst();
        assertEquals("2", profile.getString(profile.getColumnIndex("lang_id")));
        profile.close();

        AppRun.open(SplashScreen.class);
        AppRun.idle(4000);
        // With the choices stored, the splash now skips Instruction and SelectionScreen and starts
        // MainScreen.
        assertEquals(MainScreen.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void yesToTheFirstRunsRestoreOfferOpensTheDriveRestore() {
        AppRun.open(SelectionScreen.class);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnYes).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(DatabaseBackupActivity.class.getName(), next.getComponent().getClassName());
        // Yes starts DatabaseBackupActivity with sync_type "pull", which selects a restore.
        assertEquals("pull", next.getStringExtra("sync_type"));
    }
}
