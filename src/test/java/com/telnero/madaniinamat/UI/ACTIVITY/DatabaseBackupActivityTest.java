/*
 * Checks DatabaseBackupActivity's push and pull of the database file through an account chosen in
 * the phone's account picker. The push test seeds the database and uploads it. It then checks the
 * stored file, the sync preferences and the two alarms. Next it wipes the database and
 * preferences, as a fresh install would be, and pulls the backup back. The helpers open the screen
 * already connected, read the snackbar text, and move the main looper forward or poll until a
 * condition holds. All assertions read the same "My Pref" preference file.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.Utils;
import com.telnero.madaniinamat.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The database file backed up to and restored from the Drive (stand-in) through GoogleApiClient. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseBackupActivityTest {

    private Application app;
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        Launcher.phoneDataDirectory(app);
        shadowOf(app).grantPermissions(Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This is the preference file the assertions below read for sync_option, sync_date,
        // sync_account and the restored profile values.
        pref = app.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
    }

    @Test
    public void pushUploadsTheDatabaseAndArmsTheRemindersAndPullOnAFreshInstallRestoresIt() {
        DatabaseHelper db = new DatabaseHelper(app);
        // The seed is one daily record, one niyat record whose answered value is 5, and profile
        // stats of "en", "1" and "2". The restore later checks these as Language, lang_id and
        // cat_id.
        db.addDailyRecord(new DailyAnswered(1, 1, 17, 12, 2026));
        db.addNiyatRecord(new DailyAnswered(0, 1, 5, 12, 2026));
        db.insertProfileStats("en", "1", "2");

        DatabaseBackupActivity push = connected("push");
        // Choosing the twenty option stores "20". The second alarm below is then expected exactly
        // 20 days after today's day stamp.
        push.findViewById(R.id.radioTwenty).performClick();
        assertEquals("20", pref.getString("sync_option", ""));
        push.findViewById(R.id.createfile).performClick();
        // The upload runs in the background and sync_date appears only when it finishes, so the
        // test polls instead of asserting at once.
        waitFor(() -> pref.contains("sync_date"));
        assertEquals(Utils.getDayStamp(), pref.getString("sync_date", ""));
        // One push must leave exactly one .properties file in the account's root folder.
        String[] stored = new File(app.getFilesDir(), "drive-standin/user@example.com/root").list((dir, name) -> name.endsWith(".properties"));
        assertEquals(1, stored.length);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Push arms two alarms. The one whose type extra is "performance" only has to lie in the
        // future. The other must match a computed time to the millisecond.
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent fires = shadowOf(alarm.operation).getSavedIntent();
            if (fires.getStringExtra("type").equals("performance")) {
                assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
            } else {
                // The expected time is today's day stamp parsed back to a Date, plus 20 calendar
                // days. For example, a stamp for the 1st gives the 21st at that same clock time.
                Calendar due = Calendar.getInstance();
                due.setTime(Utils.getDateStamp(Utils.getDayStamp()));
                due.add(Calendar.DAY_OF_MONTH, 20);
                assertEquals(due.getTimeInMillis(), alarm.getTriggerAtMs());
            }
        }

        // A fresh install: a new empty database and no preferences; the Drive keeps the backup.
        app.deleteDatabase(DatabaseHelper.DBNAME);
        // Opening a writable database creates the empty schema a fresh install would have before
        // the pull.
        new DatabaseHelper(app).getWritableDatabase().close();
        // commit writes synchronously, so the cleared preferences are on disk before the pull
        // screen opens.
        pref.edit().clear().commit();
        DatabaseBackupActivity pull = connected("pull");
        pull.findViewById(R.id.download).performClick();
        // The pull counts as done when login turns true. The extra two seconds of looper time let
        // any delayed start of MainScreen fire before nextStarted is read.
        waitFor(() -> pref.getBoolean("login", false));
        idle(Duration.ofSeconds(2));
        assertEquals(MainScreen.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals("2", pref.getString("cat_id", ""));
        assertEquals("en", pref.getString("Language", ""));
        assertEquals("1", pref.getString("lang_id", ""));
        // The helper created before the wipe is reused. The one daily record and the niyat
        // answered value of 5 must come back from the backup.
        assertEquals(1, db.getDailyAnswered().size());
        assertEquals(5, db.getNiyatAnswered().get(0).getAnswered());
    }

    @Test
    public void pullWithNothingBackedUpSaysSo() {
        DatabaseBackupActivity pull = connected("pull");
        pull.findViewById(R.id.download).performClick();
        // With nothing backed up, the result is a snackbar. Its text is polled by prefix and then
        // compared in full.
        waitFor(() -> snackbar(pull).startsWith("Karkardagi not found"));
        assertEquals("Karkardagi not found please create profile...", snackbar(pull));
    }

    /** Opens the screen; the user picks the account in the phone's account picker; the client connects. */
    private DatabaseBackupActivity connected(String syncType) {
        DatabaseBackupActivity activity = AppRun.open(DatabaseBackupActivity.class,
                new Intent(app, DatabaseBackupActivity.class).putExtra("sync_type", syncType));
        // The screen starts the account picker for a result. That same intent is answered with
        // RESULT_OK and an account name, as the picker would answer.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "user@example.com"));
        assertEquals("user@example.com", pref.getString("sync_account", ""));
        // Six seconds of main-looper time let the client connect before any button is pressed.
        idle(Duration.ofSeconds(6));
        return activity;
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Returns "" when no snackbar is shown, so polling callers never meet null.
        return text == null ? "" : text.getText().toString();
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper by the given duration. Tasks posted with delays up to
        // that point run.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Lets the background work (AsyncTasks, Drive calls) and the main looper run until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Runs at most 100 rounds of AppRun.idle(100), about ten seconds, and checks the condition
        // before each round. The assert after the loop fails the test if the condition never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppRun.idle(100);
        }
        assertTrue(condition.getAsBoolean());
    }
}
