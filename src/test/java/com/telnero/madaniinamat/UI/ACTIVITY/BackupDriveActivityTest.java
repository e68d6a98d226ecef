/*
 * Drives BackupDriveActivity through a simulated Google sign-in, confirms its backup and restore
 * dialogs, and checks the toasts and the stored records. The first test writes one record into
 * each of five tables, backs up, deletes the app database to act as a fresh install, restores, and
 * checks that each record's values came back. The second test restores with nothing backed up and
 * expects the not-found toast. setUp starts the shared app environment, chooses English and opens
 * the DatabaseHelper that both tests write and read through.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Backup and restore of the records as JSON through the Drive backup tool (stand-in). */
@RunWith(RobolectricTestRunner.class)
public class BackupDriveActivityTest {

    private Context app;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        AppRun.choose("en", "1");
        db = new DatabaseHelper(app);
    }

    @Test
    public void pushThenPullOnAFreshInstallBringsBackTheSameRecords() {
        // As QuestionList and Submit_Report store them.
        db.addDailyRecord(new DailyAnswered(1, 1, 17, 12, 2026));
        // Its id (50) and day (3) differ from the daily record's, so a restore that mixed up
        // tables fails assertRecord.
        db.addWeeklyRecord(new DailyAnswered(50, 1, 3, 12, 2026));
        db.addNiyatRecord(new DailyAnswered(0, 1, 5, 12, 2026));
        db.addQaflaRecord(new DailyAnswered(0, 1, 3, 12, 2026));
        db.addBookletsRecord(new DailyAnswered(0, 2, 1, 12, 2026));

        BackupDriveActivity backup = signedIn();
        confirm(backup, R.id.btn_backup);
        assertEquals("Successfully Backup", ShadowToast.getTextOfLatestToast());
        // The account name comes from the sign-in result that signedIn supplies.
        assertEquals("Drive Account : user@example.com", ((TextView) backup.findViewById(R.id.lastEmail)).getText().toString());
        // Checks only that something follows the label, since the date depends on the day of the
        // run.
        assertNotEquals("Last Sync Date : ", ((TextView) backup.findViewById(R.id.lasDate)).getText().toString());

        // A fresh install: the app's database is gone, the Drive keeps the backup.
        app.deleteDatabase(DatabaseHelper.DBNAME);
        // A new activity with a new sign-in, so no state from the backup screen carries over.
        confirm(signedIn(), R.id.btn_restore);
        // Restore completes in the background: this polls up to 50 times, 100 ms each (about five
        // seconds), until its toast appears.
        for (int i = 0; i < 50 && !"Restore Karkardagy Successfully...".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRun.idle(100);
        }
        assertEquals("Restore Karkardagy Successfully...", ShadowToast.getTextOfLatestToast());
        assertRecord(db.getDailyAnswered(), 1, 1, 17);
        assertRecord(db.getWeeklyAnswered(), 50, 1, 3);
        assertRecord(db.getBookletAnswered(), 0, 2, 1);
        // Niyat and qafla records are checked only by their answered counts, 5 and 3.
        assertEquals(5, db.getNiyatAnswered().get(0).getAnswered());
        assertEquals(3, db.getMadaniQaflaAnswered().get(0).getAnswered());
    }

    @Test
    public void pullWithNothingBackedUpSaysSo() {
        // No polling follows, so the not-found toast is expected as soon as the main looper has
        // idled.
        confirm(signedIn(), R.id.btn_restore);
        assertEquals("Karkardagy Not Found", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the screen and answers its Google sign-in as the phone's sign-in screen does. */
    private BackupDriveActivity signedIn() {
        BackupDriveActivity backup = AppRun.open(BackupDriveActivity.class);
        // Opening the screen starts sign-in for a result; that request is answered below.
        Intent signIn = shadowOf(backup).getNextStartedActivityForResult().intent;
        Account account = new Account("user@example.com", "com.google");
        // The account travels back in the "googleSignInAccount" extra of a RESULT_OK reply.
        shadowOf(backup).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(account)));
        // Lets the activity handle the result before the caller taps a button.
        AppRun.idle(0);
        return backup;
    }

    /** Taps the button and answers "Yes" in its dialog. */
    private static void confirm(BackupDriveActivity backup, int button) {
        backup.findViewById(button).performClick();
        // The dialog opened by the click is the latest one, and its positive button confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(0);
    }

    private static void assertRecord(List<DailyAnswered> records, int id, int answered, int day) {
        // Exactly one record per table after restore, so a restore that added duplicates fails
        // here.
        assertEquals(1, records.size());
        assertEquals(id, records.get(0).getId());
        assertEquals(answered, records.get(0).getAnswered());
        assertEquals(day, records.get(0).getDay());
        // Every record in the first test was written for month 12 of 2026.
        assertEquals(12, records.get(0).getMonth());
        assertEquals(2026, records.get(0).getYear());
    }
}
