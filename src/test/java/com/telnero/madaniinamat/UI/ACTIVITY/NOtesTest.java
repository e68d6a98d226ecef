/*
 * Opens NOtes in a chosen language and checks its expandable list. It shows three headings, and
 * tapping a heading inserts that heading's text row below it. A second tap removes the row, and
 * choosing "ur" gives Urdu headings. The helpers open the screen and read rows through their view
 * holders.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** NOtes: the notes of the category from content_db in the chosen language; a heading opens its text. */
@RunWith(RobolectricTestRunner.class)
public class NOtesTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void notesOfTheChosenLanguageOpenTheirTextWhenTapped() {
        RecyclerView notes = open("en");
        assertEquals(3, notes.getAdapter().getItemCount());
        assertEquals("Note 1", text(notes, 0, R.id.parenttext));

        row(notes, 0).findViewById(R.id.layout).performClick();
        // idle(0) lets pending main-looper work run before the count and the rows are read.
        AppRun.idle(0);
        assertEquals(4, notes.getAdapter().getItemCount());
        // The inserted text row is itself a TextView, unlike heading rows, which hold a parenttext
        // view.
        assertEquals("Details of note 1", ((TextView) row(notes, 1)).getText().toString());
        assertEquals("Note 2", text(notes, 2, R.id.parenttext));

        row(notes, 0).findViewById(R.id.layout).performClick();
        AppRun.idle(0);
        assertEquals(3, notes.getAdapter().getItemCount());

        // Reopening after choosing "ur" builds a new list, with the same id "1" passed as before.
        notes = open("ur");
        assertEquals("نوٹ 1", text(notes, 0, R.id.parenttext));
    }

    private static RecyclerView open(String language) {
        AppRun.choose(language, "1");
        return AppRun.open(NOtes.class).findViewById(R.id.recyclerview);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // tests read only the first few positions.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
