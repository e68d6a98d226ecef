/*
 * Tests QuestionList for each question period against its database tables. Ticking a row's box
 * writes a record keyed by the current day, month or year, unticking deletes it, and reopening the
 * list shows the stored state again. The daily list's side menu shows a day grid per question
 * whose cells add or remove records for other days. A question's text opens DescriptionActivity,
 * which swipes between neighbouring questions and stores answers from its own grid. The default
 * time zone is changed within a test to fix which day the app sees, and it is put back in
 * tearDown.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Answering: QuestionList per period, its day grid (CustomGrid) and DescriptionActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuestionListTest {

    // The app takes the day from Calendar (onDateSet); these two zones are 26 hours apart, so
    // at any moment they give two different days.
    private static final TimeZone DAY_ONE = TimeZone.getTimeZone("Etc/GMT+12");
    /**
     * In Etc zone names the sign is reversed: GMT+12 is UTC−12 and GMT-14 is UTC+14.
     */
    private static final TimeZone DAY_TWO = TimeZone.getTimeZone("Etc/GMT-14");
    /**
     * Read when the instance is created, before any test changes it. JUnit makes a new instance
     * per test, so this is the zone in effect when that test starts.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        AppRun.choose("en", "1");
    }

    @After
    public void tearDown() {
        // TimeZone.setDefault affects the whole process, and the other tests build their expected
        // dates with Calendar.getInstance.
        TimeZone.setDefault(zone);
    }

    @Test
    public void dailyAnswersOfTwoDaysAreStoredShownAgainInListAndGridAndRemoved() {
        TimeZone.setDefault(DAY_ONE);
        // The Calendar is taken after the zone is switched, so it names the same day the app uses
        // when it stores the answer.
        Calendar one = Calendar.getInstance();
        QuestionList list = open("daily");
        assertEquals("Daily question 1", text(list, 0));
        box(list, 0).performClick();
        box(list, 1).performClick();
        assertEquals(1, rows("daily_record", 1, one));
        assertEquals(1, rows("daily_record", 2, one));

        // A new activity is opened so that the ticks come from the database, not from the old view
        // state.
        list = open("daily");
        assertTrue(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
        box(list, 1).performClick();
        // Unticking question 2 deletes only its row for this day and leaves question 1's row in
        // place.
        assertEquals(0, rows("daily_record", 2, one));

        TimeZone.setDefault(DAY_TWO);
        Calendar two = Calendar.getInstance();
        list = open("daily");
        // Records are keyed by day, so the new day starts with question 1 unticked.
        assertFalse(box(list, 0).isChecked());
        box(list, 0).performClick();
        assertEquals(1, rows("daily_record", 1, two));

        ((ViewGroup) list.findViewById(R.id.righmenu_ripple)).getChildAt(0).performClick();
        AppRun.idle(0);
        // The grid is looked up in row 0 after the side menu is opened; it belongs to question 1.
        GridView grid = row(list, 0).findViewById(R.id.grid);
        assertTrue(marked(grid, two.get(Calendar.DAY_OF_MONTH)));
        // The earlier day is marked only when both days fall in the same month. Near a month's
        // start the 26-hour gap can put day one in the previous month, and the assertion then
        // expects it unmarked.
        assertEquals(one.get(Calendar.MONTH) == two.get(Calendar.MONTH), marked(grid, one.get(Calendar.DAY_OF_MONTH)));
        // Chooses a day that is neither today nor day one, and that every month has. For example,
        // on the 20th it uses the 1st, and on the 5th it uses the 28th. Day one is always one or
        // two dates before today, or in the previous month.
        int free = two.get(Calendar.DAY_OF_MONTH) > 15 ? 1 : 28;
        cell(grid, free).performClick();
        assertEquals(1, rows("daily_record", 1, dayOf(two, free)));
        // Tapping the same cell a second time deletes the record the first tap added.
        cell(grid, free).performClick();
        assertEquals(0, rows("daily_record", 1, dayOf(two, free)));
    }

    @Test
    public void eachPeriodStoresItsAnswerUnderItsOwnKeysAndShowsItAgain() {
        // With Urdu chosen, the first question of each period still ends in the id its answer is
        // stored under.
        AppRun.choose("ur", "1");
        Calendar now = Calendar.getInstance();
        // Each pair is a category name and the id of its first question, which the text must end
        // with after a space.
        String[][] periods = {{"weekly", "50"}, {"monthly", "60"}, {"lifetime", "71"}, {"qufl", "73"}};
        for (String[] period : periods) {
            QuestionList list = open(period[0]);
            assertTrue(text(list, 0).endsWith(" " + period[1]));
            box(list, 0).performClick();
            assertTrue(box(open(period[0]), 0).isChecked());
        }
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Calendar.MONTH counts from 0, while the tables store months from 1.
        int month = now.get(Calendar.MONTH) + 1, year = now.get(Calendar.YEAR);
        assertEquals(1, count(db, "select * from weekly_record where id = 50 and question_month = ? and question_year = ?", month, year));
        assertEquals(1, count(db, "select * from monthly_record where id = 60 and question_month = ? and question_year = ?", month, year));
        // The lifetime record is matched by id alone, since no date columns are used for it.
        assertEquals(1, count(db, "select * from life_time_record where id = 71"));
        assertEquals(1, rows("quflemadina_record", 73, now));
    }

    @Test
    @Config(qualifiers = "land")
    public void untickedQuflQuestionStaysUntickedWhenScrolledBackIntoView() {
        // Row 0 is ticked and then unticked, so it ends with no record. Scrolling it out of view
        // and back makes the list bind its row again, and the box must still match the database.
        QuestionList list = open("qufl");
        box(list, 0).performClick();
        box(list, 0).performClick();
        assertEquals(0, rows("quflemadina_record", 73, Calendar.getInstance()));

        ListView rows = list.findViewById(R.id.lvQuestion);
        rows.setSelection(3);
        AppRun.idle(0);
        // Confirms the list really scrolled, otherwise row 0 would never have been bound again.
        assertTrue(rows.getFirstVisiblePosition() > 0);
        rows.setSelection(0);
        AppRun.idle(0);
        assertFalse(box(list, 0).isChecked());
    }

    @Test
    public void untickingAYearlyQuestionKeepsItsAnswerOfLastYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Stores last year's answer for the same question, with day and month left at 0.
        db.addYearlyRecord(new DailyAnswered(63, 1, 0, 0, year - 1));

        QuestionList list = open("yearly");
        // The box reflects only the current year, so last year's record does not tick it.
        assertFalse(box(list, 0).isChecked());
        box(list, 0).performClick();
        assertEquals(1, count(db, "select * from yearly_record where id = 63 and question_year = ?", year));
        list = open("yearly");
        assertTrue(box(list, 0).isChecked());
        box(list, 0).performClick();

        assertEquals(0, count(db, "select * from yearly_record where id = 63 and question_year = ?", year));
        // Unticking deleted only the current year's row, and last year's record is still there.
        assertEquals(1, count(db, "select * from yearly_record where id = 63 and question_year = ?", year - 1));
    }

    @Test
    public void descriptionShowsTheQuestionSwipesToItsNeighboursAndStoresTheAnswer() {
        QuestionList list = open("daily");
        // Clicking the question text, not the box, opens the description.
        row(list, 0).findViewById(R.id.tvQuestion).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(DescriptionActivity.class.getName(), next.getComponent().getClassName());
        DescriptionActivity description = AppRun.open(DescriptionActivity.class, next);
        assertEquals("Daily question 1", question(description));
        assertEquals("Info for question 1", ((TextView) description.findViewById(R.id.tvDescription)).getText().toString());

        View page = description.findViewById(R.id.scrollView);
        // Swiping from right to left moves to the next question, and the reverse swipe returns to
        // the previous one.
        swipe(page, 300, 50);
        assertEquals("Daily question 2", question(description));
        swipe(page, 50, 300);
        assertEquals("Daily question 1", question(description));
        description.findViewById(R.id.right_arrow).performClick();
        assertEquals("Daily question 2", question(description));

        Calendar now = Calendar.getInstance();
        // Tapping today's cell in the description grid stores question 2's answer, and the list
        // then shows it ticked.
        cell(description.findViewById(R.id.grid), now.get(Calendar.DAY_OF_MONTH)).performClick();
        assertEquals(1, rows("daily_record", 2, now));
        assertTrue(box(open("daily"), 1).isChecked());
    }

    private QuestionList open(String category) {
        // The category name is passed as both the category and the category_type extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionList.class)
                .putExtra("category", category).putExtra("category_type", category);
        return AppRun.open(QuestionList.class, intent);
    }

    private static View row(QuestionList list, int position) {
        ListView rows = list.findViewById(R.id.lvQuestion);
        // A ListView only has child views for the rows on screen, so the position is made relative
        // to the first visible one. For example, if the first visible row is 2, position 3 is
        // child 1. For a row off screen there is no matching child.
        return rows.getChildAt(position - rows.getFirstVisiblePosition());
    }

    private static CheckBox box(QuestionList list, int position) {
        return row(list, position).findViewById(R.id.checkBox4);
    }

    private static String text(QuestionList list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvQuestion)).getText().toString();
    }

    private static String question(DescriptionActivity description) {
        return ((TextView) description.findViewById(R.id.tvQuestion)).getText().toString();
    }

    /** The grid's cell for the given day (or week) number, as the grid's own adapter builds it. */
    private static TextView cell(GridView grid, int number) {
        // Cells start at day 1, so number 1 is adapter position 0. Passing a null convertView
        // builds a new cell instead of reusing a shown one.
        return grid.getAdapter().getView(number - 1, null, grid).findViewById(R.id.btnDate);
    }

    private static boolean marked(GridView grid, int number) {
        // Each getDrawable call returns a separate object, so the two drawables are compared by
        // their constant states.
        return cell(grid, number).getBackground().getConstantState().equals(
                grid.getContext().getDrawable(R.drawable.click_bg72).getConstantState());
    }

    private static Calendar dayOf(Calendar month, int day) {
        // The month is cloned so the caller's Calendar keeps its own day.
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return c;
    }

    private static int rows(String table, int id, Calendar day) {
        // Adds 1 to MONTH because months are stored from 1, and matches on the full day, month and
        // year.
        return count(new DatabaseHelper(RuntimeEnvironment.getApplication()), "select * from " + table + " where id = ?"
                + " and question_day = ? and question_month = ? and question_year = ?",
                id, day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
    }

    private static int count(DatabaseHelper db, String query, Object... args) {
        // rawQuery takes its selection arguments as strings, so each number is turned into text in
        // order.
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        // Only the number of matching rows is used, and the cursor is closed before returning.
        Cursor cursor = db.getReadableDatabase().rawQuery(query, values);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /** A finger's fling across the view, from one x to another. */
    private static void swipe(View view, float fromX, float toX) {
        // A down, a move at the midpoint and an up are sent 20 ms apart along a fixed y of 200.
        // Idling afterwards lets the resulting page change finish before the caller checks the
        // question.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 200, 0));
        AppRun.idle(0);
    }
}
