/*
 * Drives MainScreen and checks what it shows and what it starts. It covers the percentage rings
 * after answers given in QuestionList, the bar-chart dialog built from stored records, and the
 * screens opened by the drawer, buttons and tiles. It also covers the language dialog, the Remote
 * Config update prompt and the submit prompt driven by the stored Hijri sync date. Remote Config
 * defaults are set through setDefaultsAsync to empty in setUp and tearDown, and tests that need
 * the prompt set their own. Helpers answer a question through QuestionList, read text views, and
 * read a chart's data by reflection.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.DateHigri;
import com.telnero.madaniinamat.Utilities.LocaleHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainScreen: progress rings, bar charts, drawer and buttons, language list, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private SharedPreferences pref;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        pref = AppRun.choose("en", "1");
        // Empty defaults mean no update prompt unless a test sets values.
        remoteConfig(new HashMap<>());
    }

    @After
    public void tearDown() {
        // The Remote Config instance outlives a test; later tests start with no values.
        remoteConfig(new HashMap<>());
    }

    @Test
    public void ringsCountTheAnswersGivenInQuestionListForEachPeriod() {
        // A controller is used here instead of AppRun.open, so this same instance can be taken
        // through pause to resume and read again.
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        MainScreen main = controller.get();
        assertEquals("0%", text(main, R.id.textPercentage3));

        answerFirstQuestion(main, R.id.ViewMonthly, "monthly");
        answerFirstQuestion(main, R.id.ViewYearly, "yearly");
        // Cycling back to resume makes the screen read its counts again after the answers given in
        // QuestionList.
        controller.pause().stop().restart().resume();

        // Ring 1 stays at 0%, while rings 3 and 4 move after one monthly and one yearly answer.
        assertEquals("0%", text(main, R.id.textPercentage1));
        assertEquals("33%", text(main, R.id.textPercentage3));
        assertEquals("13%", text(main, R.id.textPercentage4));
    }

    @Test
    public void viewAllShowsThePeriodsChartFromTheRecordsAndCloseClosesIt() {
        MainScreen main = AppRun.open(MainScreen.class);
        Calendar now = Calendar.getInstance();
        // The record is for the current month (Calendar.MONTH counts from 0, hence the +1) and is
        // added after the screen opened. The chart still shows it, so the chart data is read when
        // View all is tapped.
        new DatabaseHelper(main).addMonthlyRecord(new DailyAnswered(61, 1, 1, now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR)));

        main.findViewById(R.id.viewall3).performClick();
        Dialog charts = ShadowDialog.getLatestDialog();
        assertTrue(charts.isShowing());
        BarChart monthly = charts.findViewById(R.id.chart2);
        assertEquals(View.VISIBLE, monthly.getVisibility());
        assertEquals(View.GONE, charts.findViewById(R.id.chart).getVisibility());
        BarData data = data(monthly);
        // The x labels are the record's 61 and its two neighbours. The entries are 1 at 61 and 0
        // on either side.
        assertEquals(List.of("60", "61", "62"), data.getXVals());
        List<Float> values = new ArrayList<>();
        for (BarEntry entry : data.getDataSet().getEntries()) {
            values.add(entry.getVal());
        }
        assertEquals(List.of(0f, 1f, 0f), values);

        charts.findViewById(R.id.close).performClick();
        assertFalse(charts.isShowing());

        // Lifetime has no chart: a message instead.
        main.findViewById(R.id.viewall6).performClick();
        assertEquals(main.getString(R.string.graph_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerButtonsAndTilesOpenTheirScreens() {
        MainScreen main = AppRun.open(MainScreen.class);
        ListView menu = main.findViewById(R.id.menulist);
        // The array is indexed by drawer row. A null marks a row this loop skips: row 5 opens the
        // language dialog and row 7 a share chooser, and the rest are not checked here. Rows 0 and
        // 8 both open AboutUs, and the Screen extra tells them apart.
        Class<?>[] screens = {AboutUs.class, Instruction.class, BackupDriveActivity.class, NOtes.class, NewsList.class,
                null, Setting.class, null, AboutUs.class, null, null, null, ContactUs.class};
        for (int position = 0; position < screens.length; position++) {
            if (screens[position] != null) {
                // getView builds a fresh row outside the list, and clicking it runs that row's own
                // click listener.
                menu.getAdapter().getView(position, null, menu).performClick();
                Intent next = AppRun.nextStarted();
                assertEquals(screens[position].getName(), next.getComponent().getClassName());
                if (position == 0 || position == 8) {
                    assertEquals(position == 0 ? "intro" : "about", next.getStringExtra("Screen"));
                }
            }
        }
        menu.getAdapter().getView(7, null, menu).performClick();
        assertEquals(Intent.ACTION_CHOOSER, AppRun.nextStarted().getAction());

        int[] buttons = {R.id.submit_ripple, R.id.previousreport_ripple, R.id.leftmenu_ripple2};
        Class<?>[] opened = {Before_submission_list.class, Previous_Report.class, BackupDriveActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            ((ViewGroup) main.findViewById(buttons[i])).getChildAt(0).performClick();
            assertEquals(opened[i].getName(), AppRun.nextStarted().getComponent().getClassName());
        }

        int[] tiles = {R.id.ViewDaily, R.id.ViewWeekly, R.id.ViewMonthly, R.id.ViewYearly, R.id.ViewLifetime, R.id.ViewQufle};
        // The category extra must name the period of the tile at the same index.
        String[] periods = {"daily", "weekly", "monthly", "yearly", "lifetime", "qufl"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            Intent next = AppRun.nextStarted();
            assertEquals(QuestionList.class.getName(), next.getComponent().getClassName());
            assertEquals(periods[i], next.getStringExtra("category"));
        }
    }

    @Test
    public void languageListStoresTheChosenLanguageAndTheScreenFollows() {
        MainScreen main = AppRun.open(MainScreen.class);
        ListView menu = main.findViewById(R.id.menulist);
        menu.getAdapter().getView(5, null, menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        RecyclerView languages = dialog.findViewById(R.id.lang_list);
        // A holder is created and bound at position 1 directly through the adapter, and its row is
        // clicked. The stored values checked below require that row to be Urdu.
        RecyclerView.ViewHolder urdu = languages.getAdapter().createViewHolder(languages, 0);
        languages.getAdapter().bindViewHolder(urdu, 1);
        urdu.itemView.performClick();

        assertFalse(dialog.isShowing());
        assertEquals("ur", pref.getString("Language", ""));
        assertEquals("2", pref.getString("lang_id", ""));
        assertEquals("NafeesWeb.ttf", pref.getString("font_name", ""));
        assertEquals("right", pref.getString("direction", ""));
        // The expected strings come from an app context switched to Urdu by LocaleHelper, so they
        // match the resources whatever they contain.
        Context urduContext = LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "ur");
        assertEquals(urduContext.getString(R.string.daily), text(main, R.id.dailytxt));
        assertEquals(urduContext.getString(R.string.introduction),
                ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.menutext)).getText().toString());
    }

    @Test
    public void updatePromptShowsTheConfiguredUpdateAndItsButtonOpensTheUrl() {
        // The required flag is given as the string "true", together with version 9.9.9.
        remoteConfig(update("true", "9.9.9"));
        AppRun.open(MainScreen.class);

        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Update 9.9.9", ((TextView) prompt.findViewById(R.id.tv_heading)).getText().toString());
        // Each entry of the JSON description array becomes one line ending in a newline.
        assertEquals("Change one\nChange two\n", ((TextView) prompt.findViewById(R.id.tv_description)).getText().toString());
        prompt.findViewById(R.id.btn_update).performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The button opens app_url from update_inamat_json, not the force_update_inamat_url value.
        assertEquals("https://updates.example/app", opened.getDataString());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void noUpdatePromptWhenNoUpdateIsRequiredOrTheVersionIsTheApps() {
        remoteConfig(update("false", "9.9.9"));
        AppRun.open(MainScreen.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        remoteConfig(update("true", "1.0"));
        AppRun.open(MainScreen.class);
        // The latest alert dialog is still null after both openings, so neither of them showed
        // one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aHijriMonthAfterTheLastSyncsBringsTheSubmitPromptAndYesOpensThePush() {
        pref.edit().putString("sync_islamic_date", DateHigri.writeIslamicDate(0)).commit();
        AppRun.open(MainScreen.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The stamp written with offset 0 brings no prompt, but the stamp written with -31 does.
        // Tapping Yes then starts a push.
        pref.edit().putString("sync_islamic_date", DateHigri.writeIslamicDate(-31)).commit();
        AppRun.open(MainScreen.class);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.findViewById(R.id.btnYes).performClick();
        Intent opened = AppRun.nextStarted();
        assertEquals(DatabaseBackupActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("push", opened.getStringExtra("sync_type"));
        assertFalse(prompt.isShowing());
    }

    /** The first question of the tile's period answered in QuestionList, as a user does. */
    private static void answerFirstQuestion(MainScreen main, int tile, String period) {
        // The tile's own intent is handed to a real QuestionList, and the checkbox in its first
        // row is clicked. The rings read that answer once MainScreen resumes.
        main.findViewById(tile).performClick();
        Intent next = AppRun.nextStarted();
        assertEquals(period, next.getStringExtra("category"));
        QuestionList list = AppRun.open(QuestionList.class, next);
        ListView rows = list.findViewById(R.id.lvQuestion);
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.checkBox4)).performClick();
    }

    private static String text(MainScreen main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The data the chart was given (the chart keeps it; the app never reads it back). */
    private static BarData data(BarChart chart) {
        try {
            // getDeclaredField looks only at BarChart itself, not its superclasses. A missing
            // field becomes an AssertionError that fails the test.
            Field field = BarChart.class.getDeclaredField("data");
            field.setAccessible(true);
            return (BarData) field.get(chart);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Map<String, Object> update(String required, String version) {
        // The keys are the Remote Config names the screen reads. The required flag is a string,
        // and the JSON holds the link, the heading and the description list.
        Map<String, Object> values = new HashMap<>();
        values.put("force_update_inamat_required", required);
        values.put("force_update_current_inamat_version", version);
        values.put("force_update_inamat_url", "https://updates.example/config-url");
        values.put("update_inamat_json", "{\"app_url\":\"https://updates.example/app\",\"updates\":"
                + "{\"heading\":\"Update 9.9.9\",\"description\":[\"Change one\",\"Change two\"]}}");
        return values;
    }

    /** Remote Config values as the app reads them (the library's defaults, set from here only). */
    private static void remoteConfig(Map<String, Object> values) {
        Task<Void> task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        // The loop idles 50 ms at a time until the task completes, with no cap on the number of
        // rounds.
        while (!task.isComplete()) {
            AppRun.idle(50);
        }
    }
}
