/*
 * Seeds the database with answers for February 2024, January 2024 and December 2023, stores
 * February 2024 as the chosen month, then opens Previous_Report. The test checks the month header,
 * check boxes and counts of three columns. Column 1 is the stored month, column 2 the month before
 * it and column 3 the month before that, so the columns cross the turn of the year.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reports: Previous_Report, the stored month and the five before it side by side. */
@RunWith(RobolectricTestRunner.class)
public class PreviousReportTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void eachColumnShowsItsOwnMonthsCountsAcrossTheTurnOfTheYear() {
        // The month and year MainScreen stored (onDateSet) on the day the report is opened.
        AppRun.choose("en", "3").edit().putInt("month", 2).putInt("year", 2024).commit();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Each of days 1 to 16 of February gets all seven daily ids plus a qufl record. check8_1
        // reads 16 because id 15 was answered on those 16 days, and check8_2 reads 3 for January
        // days 1 to 3.
        for (int day = 1; day <= 16; day++) {
            for (int id : new int[]{2, 8, 15, 26, 43, 47, 53}) {
                db.addDailyRecord(new DailyAnswered(id, 1, day, 2, 2024));
            }
            db.addQufleRecord(new DailyAnswered(93, 1, day, 2, 2024));
        }
        // Booklet value 5 on day 1 and 0 on day 2 make the February column show 5. January has no
        // booklet record, yet check6_2 shows "0", while check7_2 stays empty for January's missing
        // qafla.
        db.addBookletsRecord(new DailyAnswered(0, 5, 1, 2, 2024));
        db.addBookletsRecord(new DailyAnswered(0, 0, 2, 2, 2024));
        // The qafla on day 7 and the niyat on day 20 show up as those day numbers in check7_1,
        // check10_1 and check11_1. In the same way, the December qafla on day 4 gives check10_3 =
        // 4 and the January niyat on day 9 gives check11_2 = 9.
        db.addQaflaRecord(new DailyAnswered(0, 1, 7, 2, 2024));
        db.addNiyatRecord(new DailyAnswered(0, 1, 20, 2, 2024));
        for (int day = 1; day <= 3; day++) {
            db.addDailyRecord(new DailyAnswered(15, 1, day, 1, 2024));
        }
        db.addNiyatRecord(new DailyAnswered(0, 1, 9, 1, 2024));
        db.addQaflaRecord(new DailyAnswered(0, 1, 4, 12, 2023));

        Previous_Report report = AppRun.open(Previous_Report.class);

        assertEquals("Saf", text(report, R.id.txt1_1));
        assertEquals("Muh", text(report, R.id.txt1_2));
        assertEquals("Zul", text(report, R.id.txt1_3));
        assertTrue(((CheckBox) report.findViewById(R.id.check1_1)).isChecked());
        // January only has records for id 15, so the first check box of column 2 is left unticked.
        assertFalse(((CheckBox) report.findViewById(R.id.check1_2)).isChecked());
        assertTrue(((CheckBox) report.findViewById(R.id.check2_1)).isChecked());
        assertEquals("5", text(report, R.id.check6_1));
        assertEquals("0", text(report, R.id.check6_2));
        assertEquals("7", text(report, R.id.check7_1));
        assertEquals("", text(report, R.id.check7_2));
        assertEquals("16", text(report, R.id.check8_1));
        assertEquals("3", text(report, R.id.check8_2));
        assertEquals("7", text(report, R.id.check10_1));
        assertEquals("4", text(report, R.id.check10_3));
        assertEquals("20", text(report, R.id.check11_1));
        assertEquals("9", text(report, R.id.check11_2));
        assertEquals(View.VISIBLE, report.findViewById(R.id.question10_layout).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.question12_layout).getVisibility());
    }

    private static String text(Previous_Report report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }
}
