/*
 * Exercises the Login screen against the server that AppRun controls. One test signs in, stores
 * the user and downloads the month's records. Another checks that a record download which fails
 * after the server stops shows an error dialog. The others cover refused input and the
 * forgot-password dialog. Fields are filled and the first child inside each wrapper view is
 * clicked, as a tap would be. Results are read from preferences, the local database, dialogs and
 * toasts. setUp gives every test English with language id "1" and a freshly opened Login.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Both are replaced in setUp for each test, and pref is the object AppRun.choose returned.
     */
    private Login login;
    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        pref = AppRun.choose("en", "1");
        login = AppRun.open(Login.class);
    }

    @Test
    public void signingInStoresTheUserDownloadsTheRecordsAndOpensMainScreen() {
        // The header text comes from the English resources chosen in setUp.
        assertEquals("Log in", ((TextView) login.findViewById(R.id.header)).getText().toString());

        signIn("sample.one", "password1");
        Intent next = null;
        // Sign-in is asynchronous. The loop polls up to 50 times, 100 ms apart, for a started
        // activity. If none starts, next stays null and the following line fails.
        for (int i = 0; i < 50 && next == null; i++) {
            AppRun.idle(100);
            next = AppRun.nextStarted();
        }
        assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(pref.getBoolean("login", false));
        assertEquals("101", pref.getString("user_id", ""));
        assertEquals("923000000001", pref.getString("phoneNumber", ""));
        assertEquals("Sample level", pref.getString("satah", ""));
        assertEquals("en", pref.getString("Language", ""));

        DatabaseHelper db = new DatabaseHelper(login);
        // Each query returns a single value from the local tables filled by the download after
        // sign-in.
        assertEquals("3", one(db, "select count(*) from daily_record where question_month=11 and question_year=2026"));
        assertEquals("2", one(db, "select no_of_bookets from booklets_record where bookets_month=11"));
        assertEquals("5", one(db, "select niyat from niyat_record where niyat_month=11 and niyat_year=2026"));
        assertEquals("1", one(db, "select qafla from qafla_record where qafla_month=11 and qafla_year=2026"));
    }

    @Test
    public void aFailedRecordDownloadAfterSigningInIsShown() throws Exception {
        signIn("sample.one", "password1");
        // A real two-second sleep lets the sign-in itself complete first. The stopped server then
        // meets the record download that follows.
        Thread.sleep(2000);
        // The finally block restarts the server even if idling throws, so later tests can still
        // reach it.
        Callable<?> restart = AppRun.stopServer();
        try {
            AppRun.idle(2000);
        } finally {
            restart.call();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Server Communication Error, Error Receiving Data.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The default here is true, so reading false means the app wrote getData as false after
        // the failure.
        assertFalse(pref.getBoolean("getData", true));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        signIn("", "");
        assertEquals("Filed Required", ((TextView) login.findViewById(R.id.username)).getError().toString());
        signIn("sample.one", "");
        assertEquals("Field Required", ((TextView) login.findViewById(R.id.etPassword)).getError().toString());

        // A wrong password must show the message dialog, leave login false and start no screen.
        signIn("sample.one", "wrong");
        AppRun.idle(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Wrong User Name OR Password", ((TextView) dialog.findViewById(R.id.signup_msg)).getText().toString());
        assertFalse(pref.getBoolean("login", false));
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        assertEquals("Your password has been sent to your email", forgotPassword("one@example.com"));
        assertEquals("Email not found", forgotPassword("nobody@example.com"));
        forgotPassword("not-an-email");
        assertEquals("Wrong Email...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills both fields, then clicks the first child inside the login wrapper view.
     */
    private void signIn(String username, String password) {
        ((TextView) login.findViewById(R.id.username)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        ((ViewGroup) login.findViewById(R.id.login)).getChildAt(0).performClick();
    }

    /** Sends the forgot-password form; the message then shown, or null if no dialog shows. */
    private String forgotPassword(String email) {
        ((ViewGroup) login.findViewById(R.id.forgetpassword)).getChildAt(0).performClick();
        // The form is the latest dialog right after the tap. The answer dialog is told apart from
        // it below by identity.
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.emailtext)).setText(email);
        ((ViewGroup) form.findViewById(R.id.ok_ripple)).getChildAt(0).performClick();
        AppRun.idle(2000);
        Dialog shown = ShadowDialog.getLatestDialog();
        // A reply counts only when a different dialog is now the latest and is showing. For a
        // malformed address the form stays the latest, null is returned, and the toast carries the
        // message.
        return shown != form && shown.isShowing() ? ((TextView) shown.findViewById(R.id.signup_msg)).getText().toString() : null;
    }

    private static String one(DatabaseHelper db, String query) {
        Cursor cursor = db.getQueryData(query);
        // Reads column 0 of the first row, or null if the result is empty. The cursor is closed
        // either way.
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }
}
