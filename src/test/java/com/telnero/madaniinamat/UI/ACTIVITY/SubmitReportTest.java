/*
 * Drives the month list and the monthly report: each test seeds answer rows through
 * DatabaseHelper, opens Before_submission_list, taps a row and opens the Submit_Report that tap
 * starts. It then checks what the report shows, what it writes to the submitt_report and
 * booklets_record tables, and what it shares as text or image. Every call to report(row) runs that
 * whole path again on new activities, so a second call checks what a fresh screen reads back from
 * the database, not what an earlier screen still holds.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports: Before_submission_list with Previous_month_Adapter, and Submit_Report of a month. */
@RunWith(RobolectricTestRunner.class)
public class SubmitReportTest {

    private Application app;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it read in a static cache, which would outlive this
        // test's storage; a phone starts the process afresh.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is not public, so reflection opens it; being static, it is read with get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        AppRun.start();
        app = RuntimeEnvironment.getApplication();
        db = new DatabaseHelper(app);
        AppRun.choose("en", "3");
    }

    @After
    public void tearDown() {
        // The selected month lives in a singleton rather than in an activity, so unless it is
        // cleared here it survives into the next test run in the same JVM.
        DailyAnswered.getInstance().setSelectedMonth(null);
    }

    @Test
    public void monthsWithAnswersAreListedAndEachOpensItsOwnReport() {
        daily(2, 1, 3, 2024);
        daily(2, 1, 1, 2024);
        weekly(68, 1, 12, 2023);

        Before_submission_list months = AppRun.open(Before_submission_list.class);
        ListView list = months.findViewById(R.id.month_list);
        // Three distinct months are seeded, so there are three rows: 3/2024 and 1/2024 by daily
        // rows, and 12/2023 by a weekly row alone, which is enough to list a month.
        assertEquals(3, list.getAdapter().getCount());
        // Rows run newest first: row 0 is month 3 of 2024 and row 2 is month 12 of 2023. The list
        // label ends in a space, while the report title checked below has neither parentheses nor
        // that space.
        assertEquals("Rabi-ul-Awwal (2024) ", month(list, 0));
        assertEquals("Zulhijja (2023) ", month(list, 2));
        assertEquals("Muharram-ul-Haram 2024", ((TextView) report(1).findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void reportShowsTheMonthsCountsAndAwardStoresItsEntriesAndSharesThem() {
        AppRun.choose("ur", "3");
        Resources ur = LocaleHelper.setLocale(app, "ur").getResources();
        for (int id : new int[]{2, 8, 15, 26, 43, 47, 53}) {
            for (int day = 1; day <= 16; day++) {
                daily(id, day, 3, 2024);
            }
        }
        for (int day = 1; day <= 16; day++) {
            db.addQufleRecord(new DailyAnswered(93, 1, day, 3, 2024));
        }
        for (int week = 1; week <= 3; week++) {
            weekly(68, week, 3, 2024);
        }
        db.addYearlyRecord(new DailyAnswered(83, 1, 0, 0, 2024));

        // Every seed is for month 3 of 2024 except the yearly row, whose month is 0, and row 0
        // still opens month 3, as the shared text's heading confirms.
        Submit_Report report = report(0);
        assertTrue(checked(report, R.id.ch1));
        assertTrue(checked(report, R.id.ch2));
        assertFalse(checked(report, R.id.ch3));
        assertEquals("9", text(report, R.id.et6));
        assertEquals("16", text(report, R.id.et7));
        assertTrue(checked(report, R.id.et14));
        assertFalse(checked(report, R.id.et15));
        assertEquals(ur.getString(R.string.friend_of_attar), text(report, R.id.textet14));
        assertEquals(ur.getString(R.string.attar_dearest), text(report, R.id.textet17));
        // The shown count is also written to submitt_report under its sno, here s6 with 9, so
        // merely opening the report stores its entries.
        assertEquals(9, stored("s6"));
        assertEquals(1, stored("s8"));

        type(report, R.id.et1, "5");
        type(report, R.id.et2, "4");
        // Clearing et2 after typing 4 must leave 0 for week 2 in booklets_record, not 4, and et5
        // then shows 5, so the cleared field adds nothing.
        type(report, R.id.et2, "");
        type(report, R.id.et18, "7");
        type(report, R.id.et13, "20");
        assertEquals("5", text(report, R.id.et5));
        // Column names are spelled as the app's table has them (no_of_bookets, bookets_month); et1
        // is stored as week 1 and et2 as week 2.
        assertEquals(1, count("select * from booklets_record where no_of_bookets = 5 and booklets_week = 1 and bookets_month = 3 and booklets_year = 2024"));
        assertEquals(1, count("select * from booklets_record where no_of_bookets = 0 and booklets_week = 2 and bookets_month = 3 and booklets_year = 2024"));

        report = report(0);
        // A fresh screen reads the stored values back; the week stored as 0 shows as empty text
        // with a hint of 0, not as the digit.
        assertEquals("5", text(report, R.id.et1));
        assertEquals("", text(report, R.id.et2));
        assertEquals("0", ((EditText) report.findViewById(R.id.et2)).getHint().toString());
        assertEquals("5", text(report, R.id.et5));
        assertEquals("7", text(report, R.id.et18));
        assertEquals("20", text(report, R.id.et13));

        report.findViewById(R.id.share_text).performClick();
        Intent shared = shared();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        String message = shared.getStringExtra(Intent.EXTRA_TEXT);
        // month_name is zero-based, so index 2 is month 3; the message opens with that month and
        // the year.
        assertTrue(message.startsWith(ur.getStringArray(R.array.month_name)[2] + " 2024"));
        assertTrue(message.contains(text(report, R.id.textet1) + "=5"));
        // The field cleared earlier is shared as 0, and a checked award as its label, then =, then
        // the Yes string.
        assertTrue(message.contains(text(report, R.id.textet2) + "=0"));
        assertTrue(message.contains(text(report, R.id.textet6) + "=9"));
        assertTrue(message.contains(text(report, R.id.textet18) + "=7"));
        assertTrue(message.contains(text(report, R.id.textet13) + "=20"));
        assertTrue(message.contains(ur.getString(R.string.friend_of_attar) + "=" + ur.getString(R.string.Yes)));

        // On a phone the public Download folder lies in the external storage that the
        // provider's external-path serves; Robolectric keeps them apart unless told.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The image share writes into public storage, so the permission is granted up front, as a
        // user would grant it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report = report(0);
        report.findViewById(R.id.share_image).performClick();
        AppRun.idle(3000);
        shared = shared();
        assertEquals("image/*", shared.getType());
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is a content URI under the app's provider authority, not a file path. The
        // query below proves it resolves to a non-empty file named report.jpg.
        assertEquals("content", image.getScheme());
        assertEquals("com.telnero.madaniinamat.provider", image.getAuthority());
        Cursor file = app.getContentResolver().query(image, null, null, null, null);
        assertTrue(file.moveToFirst());
        assertEquals("report.jpg", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        assertTrue(file.getLong(file.getColumnIndex(OpenableColumns.SIZE)) > 0);
        file.close();
    }

    @Test
    public void editingBookletsAndQaflaOfOneMonthLeavesTheSameMonthOfAnotherYear() {
        daily(2, 1, 3, 2024);
        daily(2, 1, 3, 2023);
        // By the newest-first order, month 3 of 2023 is row 1 and month 3 of 2024 is row 0.
        Submit_Report report = report(1);
        type(report, R.id.et1, "2");
        type(report, R.id.et18, "3");

        report = report(0);
        // Each field is typed twice, so the second value must replace the first for 2024, while
        // 2023 keeps its 2 and 3.
        type(report, R.id.et1, "5");
        type(report, R.id.et1, "6");
        type(report, R.id.et18, "7");
        type(report, R.id.et18, "8");

        report = report(1);
        assertEquals("2", text(report, R.id.et1));
        assertEquals("3", text(report, R.id.et18));
        report = report(0);
        assertEquals("6", text(report, R.id.et1));
        assertEquals("8", text(report, R.id.et18));
    }

    @Test
    public void submittingThisYearsMonthLeavesTheSameMonthOfLastYear() {
        // choose returns the preferences, which here are also given month 3 and year 2024.
        AppRun.choose("en", "3").edit().putInt("month", 3).putInt("year", 2024).commit();
        daily(15, 1, 3, 2023);
        daily(15, 2, 3, 2023);
        // Opening the only month, 3/2023, stores s7 = 2 from its two answered days. Opening 3/2024
        // later, then row 0, must store 1 for 2024 without rewriting 2023's 2.
        report(0);
        daily(15, 1, 3, 2024);
        report(0);
        assertEquals(2, stored("s7", 2023));
        assertEquals(1, stored("s7", 2024));
    }

    @Test
    public void sistersReportUsesItsOwnQuestionsAndAwardsAndHasNoQafla() {
        AppRun.choose("en", "2");
        for (int id : new int[]{2, 11, 14, 17, 19, 33}) {
            for (int day = 1; day <= 16; day++) {
                daily(id, day, 3, 2024);
            }
        }
        db.addMonthlyRecord(new DailyAnswered(51, 1, 0, 3, 2024));

        Submit_Report report = report(0);
        assertTrue(checked(report, R.id.ch1));
        assertEquals("7", text(report, R.id.et6));
        assertEquals("16", text(report, R.id.et7));
        assertTrue(checked(report, R.id.et9));
        assertEquals(app.getString(R.string.ajmeri_daughter), text(report, R.id.textet9));
        assertEquals(View.VISIBLE, report.findViewById(R.id.islaminsis).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.question9_layout).getVisibility());
        assertEquals(1, stored("s8"));

        type(report, R.id.et3, "4");
        report.findViewById(R.id.share_text).performClick();
        String message = shared().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message.contains(text(report, R.id.textet3) + "=4"));
        assertTrue(message.contains(text(report, R.id.textet5) + "=4"));
    }

    private void daily(int id, int day, int month, int year) {
        db.addDailyRecord(new DailyAnswered(id, 1, day, month, year));
    }

    private void weekly(int id, int week, int month, int year) {
        db.addWeeklyRecord(new DailyAnswered(id, 1, week, month, year));
    }

    /** Opens Before_submission_list, taps the month in the given row and opens the report it starts. */
    private Submit_Report report(int row) {
        Before_submission_list months = AppRun.open(Before_submission_list.class);
        ListView list = months.findViewById(R.id.month_list);
        list.getChildAt(row).findViewById(R.id.parent).performClick();
        // The tap only starts an activity. Checking the captured intent's class before opening it
        // keeps a wrong target from being built as Submit_Report.
        Intent next = AppRun.nextStarted();
        assertEquals(Submit_Report.class.getName(), next.getComponent().getClassName());
        return AppRun.open(Submit_Report.class, next);
    }

    private static String month(ListView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.month)).getText().toString();
    }

    /** The ACTION_SEND intent inside the chooser the app started last. */
    private static Intent shared() {
        Intent chooser = AppRun.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * setText runs the field's text watchers at once, so whatever the screen saves on a change is
     * stored before the next statement, without idling.
     */
    private static void type(Submit_Report report, int id, String text) {
        ((EditText) report.findViewById(id)).setText(text);
    }

    private static String text(Submit_Report report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    private static boolean checked(Submit_Report report, int id) {
        return ((CheckBox) report.findViewById(id)).isChecked();
    }

    private int stored(String sno) {
        return stored(sno, 2024);
    }

    /** count_answered of the stored submission row with the given sno for month 3 of the year. */
    private int stored(String sno, int year) {
        // The month is fixed at 3, since every test here seeds month 3; moveToFirst fails the test
        // when no row was stored for that sno and year.
        Cursor cursor = db.getReadableDatabase().rawQuery("select count_answered from submitt_report where sno = ? and question_month = 3 and question_year = ?",
                new String[]{sno, String.valueOf(year)});
        assertTrue(cursor.moveToFirst());
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    private int count(String query) {
        Cursor cursor = db.getQueryData(query);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
