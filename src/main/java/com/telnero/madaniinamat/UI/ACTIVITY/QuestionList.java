/*
 * Lists the questions of one category, loaded from SQLHelper, and shows whether each one is marked
 * done for the period held in preferences (day, month, year). init finds the header, list and
 * dialog views, loads the questions and sets up a list/grid toggle. onResume refreshes the date
 * strip, reloads answered records from DatabaseHelper into dailyRecord, and rebuilds
 * ListQuestionAdapter. Each row is drawn either as a single checkbox or as a grid of period cells,
 * chosen by the "changelayout" preference. Ticking a checkbox writes a record, unticking deletes
 * one, and both keep dailyRecord in step. The adapter writes shared fields (checkBox4,
 * current_date, temp_date1–4, count, bg) for each row, and the helper methods read them.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Adapter.CustomGrid;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.Models.Questions;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity behind the question list. Its layout, preferences, editor and helpers such as finished,
 * onDateSet and the font methods come from MadaniInamat.
 */
public class QuestionList extends MadaniInamat {

    Button cancel;
    /**
     * Date-adjustment dialog. init builds it from date_adjustment and looks up its rows, radio
     * images, header and cancel button.
     */
    Dialog dateadj;
    LinearLayout secondlayout, firstlayout, thirdlayout, layoutforth, layoutfifth, lastlayout, zerolayout;
    ImageView fistradio, secondradio, thirdradio, forthradio, fifthradio, zeroradio, lastradio;
    LinearLayout date_layout, date;
    MaterialRippleLayout cancel_ripple;
    Intent intent, questionIntent;
    /**
     * Filled from the default display in init and passed to each new ListQuestionAdapter.
     */
    private DisplayMetrics metrics;

    /**
     * Questions for the current category. The adapter holds this same list object, so getView and
     * the checkbox listener index the same items through list and listQuestion.
     */
    List<Questions> listQuestion;
    ListView lvQuestion;

    Typeface font, urdufont, hindifotn, engfont;
    /**
     * Both come from intent extras. Every category branch tests category, so the activity needs a
     * non-null "category" extra, or the first equals or contains call throws NullPointerException.
     */
    String category, color_cdoe;
    ListQuestionAdapter adapter;

    TextView tvDate1,
            tvDate2,
            tvDate3,
            tvDate4,
            tvDayDate,
            dialog_header,
            tvDay1,
            tvDay2,
            tvDay3,
            tvDay4,
            tvMonthDate;

    LinearLayout dialog_header_layout;
    LinearLayout bg, bg_, bg1, bg2, bg3, bg4;
    public static boolean changelayout = false;
    SQLHelper db;


    MaterialRippleLayout righmenu_ripple, righmenu_ripple2, leftmenu_ripple2, righmenu_ripple3;
    ImageView righmenu, righmenu2, righmenu3, leftmenu;
    TextView header;
    LinearLayout headerheader;
    DatabaseHelper databaseHelper;
    CheckBox checkBox4;
    /**
     * Day number from the "day" preference, read again on every getView call and used for daily,
     * qufl and weekly matching.
     */
    int current_date;
    /**
     * Periods already answered for one question, rebuilt in grid mode and handed to CustomGrid
     * with numbers.
     */
    ArrayList<Integer> count;
    /**
     * Localised "weekly" label, set in changeTextLanguage.
     */
    String weektemp;
    /**
     * Offsets from current_date: day 10 gives 10, 9, 8, 7. Saving uses temp_date1 for daily and
     * qufl, and temp_date4 for monthly, yearly and lifetime.
     */
    int temp_date1, temp_date2, temp_date3, temp_date4;
    /**
     * Answered records for the current period from the category's table. dataPopulateDaily loads
     * it, and the checkbox listener adds to and removes from it, so rows redrawn while scrolling
     * match the database without a reload.
     */
    List<DailyAnswered> dailyRecord;
    MaterialRippleLayout previousreport_ripple, submit_ripple;

    /**
     * Picks the right-to-left row layout when "direction" is "right". Because "right" is also the
     * default, a device with no stored direction gets question_list_urdu.
     */
    @LayoutRes
    @Override
    public int getLayout(int position) {
        if (pref.getString("direction", "right").equals("right")) {
            return R.layout.question_list_urdu;
        } else {
            return R.layout.question_list;
        }
    }

    /**
     * Order matters here. db must be assigned before getquestion_data, and dialog_header, cancel
     * and header must be found before changeTextLanguage sets their text. The list itself is first
     * filled in onResume, not here.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void init() {
        super.init();

        listQuestion = new ArrayList<>();
        questionIntent = getIntent();
        lvQuestion = (ListView) findViewById(R.id.lvQuestion);
        date_layout = (LinearLayout) findViewById(R.id.date_layout);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The font file name comes from the "font_name" preference. createFromAsset fails at
        // runtime if that asset does not exist.
        font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", "ur"));
        intent = getIntent();
        category = intent.getStringExtra("category");
        color_cdoe = intent.getStringExtra("color");
        dateadj = new Dialog(this);
        dateadj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dateadj.setContentView(R.layout.date_adjustment);
        fistradio = (ImageView) dateadj.findViewById(R.id.fistradio);
        secondradio = (ImageView) dateadj.findViewById(R.id.secondradio);
        thirdradio = (ImageView) dateadj.findViewById(R.id.thirdradio);
        forthradio = (ImageView) dateadj.findViewById(R.id.forthradio);
        fifthradio = (ImageView) dateadj.findViewById(R.id.fifthradio);
        cancel_ripple = (MaterialRippleLayout) dateadj.findViewById(R.id.cancel_ripple);
        dialog_header = (TextView) dateadj.findViewById(R.id.dialog_header);
        cancel = (Button) dateadj.findViewById(R.id.cancel);
        firstlayout = (LinearLayout) dateadj.findViewById(R.id.firstlayout);
        secondlayout = (LinearLayout) dateadj.findViewById(R.id.secondlayout);
        thirdlayout = (LinearLayout) dateadj.findViewById(R.id.thirdlayout);
        layoutforth = (LinearLayout) dateadj.findViewById(R.id.layoutforth);
        layoutfifth = (LinearLayout) dateadj.findViewById(R.id.layoutfifth);
        zerolayout = (LinearLayout) dateadj.findViewById(R.id.zerolayout);
        lastlayout = (LinearLayout) dateadj.findViewById(R.id.lastlayout);
        zeroradio = (ImageView) dateadj.findViewById(R.id.zeroradio);
        lastradio = (ImageView) dateadj.findViewById(R.id.lastradio);
        dialog_header_layout = (LinearLayout) dateadj.findViewById(R.id.dialog_header_layout);
        // The dialog header always gets this fixed colour, whatever the cat_id.
        dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
        dialog_header.setTypeface(font);
        cancel.setTypeface(font);
        date = (LinearLayout) findViewById(R.id.date);
        bg1 = (LinearLayout) findViewById(R.id.bg1);
        bg2 = (LinearLayout) findViewById(R.id.bg2);
        bg3 = (LinearLayout) findViewById(R.id.bg3);
        bg4 = (LinearLayout) findViewById(R.id.bg4);
        tvDay4 = (TextView) findViewById(R.id.tvDay4);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        // The third ripple is shown while the righmenu2 and righmenu3 images inside the header are
        // hidden.
        righmenu_ripple3.setVisibility(View.VISIBLE);
        header = (TextView) findViewById(R.id.header);
        righmenu = (ImageView) findViewById(R.id.righmenu);
        righmenu2 = (ImageView) findViewById(R.id.righmenu2);
        righmenu3 = (ImageView) findViewById(R.id.righmenu3);
        leftmenu = (ImageView) findViewById(R.id.leftmenu);
        righmenu2.setVisibility(View.GONE);
        righmenu3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.VISIBLE);
        headerheader = (LinearLayout) findViewById(R.id.headerheader);
        databaseHelper=new DatabaseHelper(this);

        // One shared SQLHelper built on the application context, so it does not hold this
        // activity.
        db = SQLHelper.getInstance(getApplicationContext());
        getquestion_data();

        changeTextLanguage(pref.getString("Language", "en"));
        // Sets the starting toggle state. In grid mode the icon offers "list" and the date strip
        // is hidden. In list mode the icon offers "grid", the date strip shows for every category
        // except lifetime, and the year row is hidden.
        if (pref.getBoolean("changelayout", false) == true) {
            Glide.with(this)
                    .load(R.mipmap.list)
                    .into(righmenu);
            date_layout.setVisibility(View.GONE);

        } else {
            if (category.equals("lifetime")) {

                date_layout.setVisibility(View.GONE);
            } else {
                date_layout.setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                    .load(R.mipmap.grid)
                    .into(righmenu);
            findViewById(R.id.yearlayout).setVisibility(View.GONE);
        }
        // Flips the stored mode, swaps the icon, and calls dataPopulateDaily. That builds a new
        // adapter, so every row calls getView again and reads the new "changelayout" value. Here
        // lifetime is matched with contains, while init uses equals.
        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getBoolean("changelayout", false) == true) {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.grid)
                            .into(righmenu);
                    editor.putBoolean("changelayout", false).commit();
                    if(category.contains("lifetime")){
                        date_layout.setVisibility(View.GONE);
                    }else{
                        date_layout.setVisibility(View.VISIBLE);
                    }
                    dataPopulateDaily();
                } else {
                    Glide.with(getApplicationContext())
                            .load(R.mipmap.list)
                            .into(righmenu);
                    editor.putBoolean("changelayout", true).commit();
                    date_layout.setVisibility(View.GONE);
                    dataPopulateDaily();
                }
            }
        });
        // The left header button closes the screen through the base finished().
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finished();
            }
        });

        // Header colour depends on cat_id (see chnagebg).
        chnagebg();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d("HSN",pref.getString("Language","en"));
    }


    /**
     * Runs each time the screen comes back, so the header dates, answered records and adapter are
     * rebuilt every time. datePopulate runs before dataPopulateDaily, so "monthname" is stored
     * before the list is drawn.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onDateSet();
        datePopulate(category);
        dataPopulateDaily();
    }

    /**
     * INVISIBLE keeps the strip's space in the layout, and GONE drops it. Only yearly also hides
     * the year row. Any other category leaves visibility as it was.
     */
    private void hideDateLayout() {
        if (category.equals("daily")) {
            date_layout.setVisibility(View.INVISIBLE);
        } else if (category.equals("monthly")) {
            date_layout.setVisibility(View.INVISIBLE);
        } else if (category.equals("yearly")) {
            date_layout.setVisibility(View.GONE);
            findViewById(R.id.yearlayout).setVisibility(View.GONE);
        } else if (category.equals("weekly")) {
            date_layout.setVisibility(View.INVISIBLE);
        } else if (category.equals("qufl")) {
            date_layout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the empty list made in init with the rows for category, cat_id (default "1") and
     * the stored language (default "en").
     */
    private void getquestion_data() {
        listQuestion = db.getMadaniInamt(category, pref.getString("cat_id", "1"), pref.getString("Language", "en"));

    }

    /**
     * cat_id values 1, 2 and 3 each give the header its own colour. Any other value, including a
     * missing key read as "", leaves the colour unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void chnagebg() {
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);

        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
        }
    }

    /**
     * Applies the language fonts to the header and date labels through base-class helpers. The
     * header takes the "category_type" extra as is, and the dialog strings and weektemp come from
     * resources for the chosen language.
     */
    private void changeTextLanguage(String lang) {
        TextviewchangeFont4(lang, R.id.header, R.id.tvDateMonth, R.id.yearday1);
        TextviewchangeFont3(lang, R.id.day1, R.id.day2, R.id.day3, R.id.day4);
        header.setText(intent.getStringExtra("category_type"));
        dialog_header.setText(getLocalizeResource().getString(R.string.adjustment));
        cancel.setText(getLocalizeResource().getString(R.string.cancel));
        weektemp = getLocalizeResource().getString(R.string.weekly);
    }

    /**
     * Mixes two date sources. The weekday and day of month come from the device calendar, while
     * the month name and year come from the "month" and "year" preferences. Calendar.DAY_OF_WEEK
     * runs from 1 (Sunday) to 7, so a Tuesday gives 3 and reads wdNames[2]. The stored month must
     * be at least 1 to index iMonthNames.
     */
    void datePopulate(String category_name) {
        Calendar cal = Calendar.getInstance();
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        int day = cal.get(Calendar.DAY_OF_WEEK);
        String weekdayName = wdNames[day - 1];
        TextView yearday = (TextView) findViewById(R.id.tvDateDay);
        yearday.setText(pref.getInt("year", 1) + "");
        String month = iMonthNames[pref.getInt("month", 1) - 1];
        // Stores the resolved month name under "monthname" each time the header is drawn.
        editor.putString("monthname", month);
        editor.commit();
        TextView yearmonth = (TextView) findViewById(R.id.tvDateMonth);
        // For "si" the month label gets new WRAP_CONTENT params with a -40 pixel bottom margin,
        // which pulls the text below it upward.
        if (pref.getString("Language", "en").equals("si")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 0, 0, -40);
            yearmonth.setLayoutParams(params);
        }
        if(pref.getString("Language","en").equals("hi")){
            ((TextView)findViewById(R.id.day4)).setTextSize(22);
            yearmonth.setTextSize(22);

        }
        // The first matching category wins. Daily and qufl show the weekday and day number. Weekly
        // shows the week index from monthCurrentWeek, and monthly shows the stored month number.
        // Yearly shows the stored year and hides the month line. Lifetime shows the year label but
        // hides the whole date block.
        if (category_name.contains("daily")) {
            yearmonth.setText(weekdayName + " " + dayOfMonth + " " + month
            );
            date.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvDay4)).setText(dayOfMonth + "");
            ((TextView) findViewById(R.id.day4)).setText(weekdayName + "");
        } else if (category_name.contains("weekly")) {
            ((TextView) findViewById(R.id.tvDay4)).setText(monthCurrentWeek(dayOfMonth) + "");
            ((TextView) findViewById(R.id.day4)).setText(getLocalizeResource().getString(R.string.week) + "");
            yearmonth.setText(dayOfMonth + " " + month);
            date.setVisibility(View.VISIBLE);
        } else if (category_name.contains("monthly")) {
            yearmonth.setText(month + "");
            date.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvDay4)).setText(pref.getInt("month", 1) + "");
            ((TextView) findViewById(R.id.day4)).setText(getLocalizeResource().getString(R.string.month) + "");
        } else if (category_name.contains("yearly")) {
            yearmonth.setVisibility(View.GONE);
            findViewById(R.id.viewDate).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvDay4)).setText(pref.getInt("year", 1) + "");
            ((TextView) findViewById(R.id.day4)).setText(getLocalizeResource().getString(R.string.year) + "");
            date.setVisibility(View.VISIBLE);
        } else if (category_name.contains("qufl")) {
            yearmonth.setText(weekdayName + " " + dayOfMonth + " " + month
            );
            date.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvDay4)).setText(dayOfMonth + "");
            ((TextView) findViewById(R.id.day4)).setText(weekdayName + "");
        } else if(category_name.contains("lifetime")){
            date.setVisibility(View.GONE);
            yearmonth.setVisibility(View.GONE);
            findViewById(R.id.viewDate).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvDay4)).setText(pref.getInt("year", 1) + "");
            ((TextView) findViewById(R.id.day4)).setText(getLocalizeResource().getString(R.string.year) + "");
        }
    }

    /**
     * Loads this period's answered rows from the category's table, matching the stored month and
     * year, with 1 and 1438 as defaults when unset. Yearly matches only the year, and lifetime
     * reads the whole table. Then it builds a new adapter and restores the scroll position.
     */
    private void dataPopulateDaily() {
        count = new ArrayList<>();

        if (category.contains("daily")) {
            // The month and year are ints from preferences joined into the SQL text. The category
            // string is passed on to getAnsered as well.
            dailyRecord = databaseHelper.getAnsered("select * from daily_record where question_month=" + pref.getInt("month",1)+" and question_year="+pref.getInt("year",1438), category);
        }else if (category.contains("weekly")) {
            dailyRecord = databaseHelper.getAnsered("select * from weekly_record where question_month="+pref.getInt("month",1)+" and question_year="+pref.getInt("year",1438),category);
        }else if (category.contains("monthly")) {
            dailyRecord = databaseHelper.getAnsered("select * from monthly_record where question_month="+pref.getInt("month",1)+" and question_year="+pref.getInt("year",1438), category);
        }else if (category.contains("yearly")) {
            dailyRecord = databaseHelper.getAnsered("select * from yearly_record where question_year=" + pref.getInt("year",1438),category);
        }else if (category.contains("qufl")) {
            dailyRecord = databaseHelper.getAnsered("select * from quflemadina_record where question_month="+pref.getInt("month",1)+" and question_year="+pref.getInt("year",1438),category);
        }else if(category.contains("lifetime")){
            dailyRecord = databaseHelper.getAnsered("select * from life_time_record ", category);
        }
        // A new adapter makes the ListView call getView for every visible row, so display-mode and
        // record changes show up at once.
        adapter = new ListQuestionAdapter(QuestionList.this, listQuestion, metrics);
        lvQuestion.setAdapter(adapter);
        // "pos" is written by the row click handler before DescriptionActivity opens. It is
        // removed after one use, so only the next rebuild scrolls back to that row.
        if (pref.contains("pos")) {
            lvQuestion.setSelection(pref.getInt("pos", 0));
            editor.remove("pos").commit();
        }else{
            lvQuestion.setSelection(0);
        }
    }


    /**
     * Builds a record for question id with the given day and the stored month and year, then
     * inserts it through DatabaseHelper. The editWeekly, editMonthly, editYearly, editLifetime and
     * editQufle methods below do the same for their own tables.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editDailyRecord(CheckBox checkBox, int day, int id) {
        DailyAnswered dailyAnswered = new DailyAnswered(id, 1, day, pref.getInt("month", 1), pref.getInt("year", 1438));
        databaseHelper.addDailyRecord(dailyAnswered);
    }

    /**
     * Here day holds the week index from monthCurrentWeek, not a calendar day.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editWeeklyRecord(CheckBox checkBox, int day, int id) {
        DailyAnswered dailyAnswered = new DailyAnswered(id, 1, day, pref.getInt("month", 1), pref.getInt("year", 1438));
        databaseHelper.addWeeklyRecord(dailyAnswered);
    }
    /**
     * Called with temp_date4 as the day value. Matching on read uses only the month.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editMonthlyRecord(CheckBox checkBox, int day, int id){
        DailyAnswered dailyAnswered=new DailyAnswered(id,1,day,pref.getInt("month",1),pref.getInt("year",1438));
        databaseHelper.addMonthlyRecord(dailyAnswered);
    }
    /**
     * Called with temp_date4. forYearly later compares only the year.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editYearlyRecord(CheckBox checkBox, int day, int id){
        DailyAnswered dailyAnswered=new DailyAnswered(id,1, day, pref.getInt("month",1), pref.getInt("year",1438));
        databaseHelper.addYearlyRecord(dailyAnswered);
    }
    /**
     * Called with temp_date4. forLifetime later checks only the answered flag.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editLifetimeRecord(CheckBox checkBox, int day, int id){
        DailyAnswered dailyAnswered=new DailyAnswered(id,1, day, pref.getInt("month",1), pref.getInt("year",1438));
        databaseHelper.addLifeTimeRecord(dailyAnswered);
    }

    //Edit record of Quflemadina
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    void editQufleRecord(CheckBox checkBox, int day, int id) {
        DailyAnswered dailyAnswered = new DailyAnswered(id, 1, day, pref.getInt("month", 1), pref.getInt("year", 1438));
        databaseHelper.addQufleRecord(dailyAnswered);
    }

    /**
     * Sets the checkbox drawable for cat_id 1, 2 or 3 on checkBox4, which is the checkbox of the
     * row getView inflated last. So it must run after getView assigns checkBox4.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void chnagebg1() {
        if (pref.getString("cat_id", "").equals("1")) {
            getResources().getDrawable(R.drawable.circle72);
            checkBox4.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
        } else if (pref.getString("cat_id", "").equals("2")) {
            getResources().getDrawable(R.drawable.circle63);
            checkBox4.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));

        } else if (pref.getString("cat_id", "").equals("3")) {
            getResources().getDrawable(R.drawable.circle92);
            checkBox4.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
        }
    }
    /**
     * Ticks the row when the stored week index equals the week of current_date. For example,
     * record day 2 matches current_date 10 in a month whose first Saturday is the 6th.
     */
    void forWeekly(int j) {
        if (monthCurrentWeek(current_date) == dailyRecord.get(j).getDay()) {
            checkBox4.setChecked(true);
        }
    }

    /**
     * Only the day is compared. The month and year were already filtered by the query in
     * dataPopulateDaily.
     */
    void forDaily(int j) {
        if (current_date == dailyRecord.get(j).getDay()) {
            checkBox4.setChecked(true);
        }
    }
    /**
     * Ticks the row when the record's month equals the stored month.
     */
    void forMonthly(int j){
        if (pref.getInt("month",1) == dailyRecord.get(j).getMonth()) {
            checkBox4.setChecked(true);
        }
    }
    /**
     * Ticks the row when the record's year equals the stored year, which defaults to 1438.
     */
    void forYearly(int j){
        if (pref.getInt("year",1438) == dailyRecord.get(j).getYear()) {
            checkBox4.setChecked(true);
        }
    }
    /**
     * Lifetime rows have no period, so a stored answered flag of 1 is enough.
     */
    void forLifetime(int answered){
        if (answered==1) {
            checkBox4.setChecked(true);
        }
    }
    /**
     * Same test as forDaily, applied to the quflemadina_record rows.
     */
    void forQuflemadina(int j){
        if (current_date == dailyRecord.get(j).getDay()) {
            checkBox4.setChecked(true);
        }
    }
    /**
     * Returns Resources for the stored language (default "en") through LocaleHelper.setLocale on
     * the application context. Localised strings then follow the app setting, not the device
     * locale.
     */
    private Resources getLocalizeResource() {
        return LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en")).getResources();
    }

    /**
     * Numbers the week of the month by the Saturdays of the device's current month. Days up to and
     * including the first Saturday are week 1, and each later Saturday closes the next week.
     * Anything after the fourth Saturday is week 5. With Saturdays on 6, 13, 20 and 27: day 10
     * gives 2, and day 29 gives 5. Any month of 28 days or more has at least four Saturdays, so
     * indexes 0 to 3 exist.
     */
    private int monthCurrentWeek(int currentdate) {
        int weektype;
        List<Date> weeks = getWeekDays();
        if (currentdate >= 1 && currentdate <= currentWeekDate(weeks.get(0))) {
            weektype = 1;
        } else if (currentdate>currentWeekDate(weeks.get(0)) && currentdate<=currentWeekDate(weeks.get(1))) {
            weektype = 2;
        } else if (currentdate>currentWeekDate(weeks.get(1)) && currentdate<=currentWeekDate(weeks.get(2))) {
            weektype = 3;
        } else if (currentdate>currentWeekDate(weeks.get(2)) && currentdate<=currentWeekDate(weeks.get(3))) {
            weektype = 4;
        } else {
            weektype = 5;
        }
        return weektype;
    }

    /**
     * Day of month (1–31) of the given date, in the default time zone.
     */
    private int currentWeekDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE);

    }

    // Saturdays of the current month
    private List<Date> getWeekDays() {
        // Walks day by day from the 1st until the month changes, collecting four or five dates.
        // The weekly grid uses this count as its cell count.
        List<Date> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int currenMonth = cal.get(Calendar.MONTH);
        do {
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                days.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        } while (cal.get(Calendar.MONTH) == currenMonth);

        return days;
    }

    private void ifeng() {

    }

    private void ifurdu() {

    }


    /**
     * Builds each question row. It reads the outer activity's preferences, category,
     * databaseHelper and dailyRecord, and writes the outer fields checkBox4, bg, bg_, count,
     * current_date and temp_date1–4 for the row it is building.
     */
    class ListQuestionAdapter extends BaseAdapter {


        private List<Questions> list;
        DisplayMetrics matric;
        Activity cntx;
        /**
         * Cell values for CustomGrid, rebuilt in grid mode on every getView call.
         */
        int numbers[];
        /**
         * Circle background for the number badge. getView sets it in the grid branch and then sets
         * it again from the category.
         */
        Drawable countBackground;

        public ListQuestionAdapter(Activity context, List<Questions> question_list, DisplayMetrics metrics) {
            cntx = context;
            list = question_list;
            matric = metrics;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return list.size();
        }
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = getLayoutInflater();
            View vi = null;
            // Urdu layout for Urdu
            if (pref.getString("Language", "ur").equals("ur")) {
                vi = inflater.inflate(R.layout.list_item_question_urdu, null);
            }
            // Default layout for other languages
            else {
                vi = inflater.inflate(R.layout.list_item_question, null);
            }

            LinearLayout check_layout = (LinearLayout) vi.findViewById(R.id.check_layout);
            GridView grid = (GridView) vi.findViewById(R.id.grid);
            final TextView q_text = (TextView) vi.findViewById(R.id.tvQuestion);
            final TextView qufle_id = (TextView) vi.findViewById(R.id.tvCount);
            checkBox4 = (CheckBox) vi.findViewById(R.id.checkBox4);
            LinearLayout ch1=(LinearLayout)vi.findViewById(R.id.ch1layout);
            LinearLayout ch2=(LinearLayout)vi.findViewById(R.id.ch2layout);
            LinearLayout ch3=(LinearLayout)vi.findViewById(R.id.ch3layout);
            LinearLayout ch4=(LinearLayout)vi.findViewById(R.id.ch4layout);

            bg = (LinearLayout) vi.findViewById(R.id.countbg);
            bg_ = (LinearLayout) vi.findViewById(R.id.countbg_);
            final TextView q_qufl_id= (TextView) vi.findViewById(R.id.tvCount_);

            // List mode shows up to three lines of question text plus the checkbox. Text is
            // ellipsized for every language except "si", and "si" gets 15dp of extra line spacing
            // instead of 5dp.
            if (pref.getBoolean("changelayout", false) == false) {
                if (!pref.getString("Language", "en").equals("si")) {
                    q_text.setEllipsize(TextUtils.TruncateAt.END);
                    q_text.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f,
                            getResources().getDisplayMetrics()), 1.0f);
                } else {
                    q_text.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f,
                            getResources().getDisplayMetrics()), 1.0f);
                }
                q_text.setMaxLines(3);
                check_layout.setVisibility(View.VISIBLE);
                grid.setVisibility(View.GONE);
            } else {
                check_layout.setVisibility(View.GONE);
                grid.setVisibility(View.VISIBLE);
                Calendar cal = Calendar.getInstance();
                if (category.contains("daily")) {
                    countBackground =  getResources().getDrawable(R.drawable.circle_daily);
                    int i;
                    // One cell per day of the device's current month. For 31 days, numbers[1..30]
                    // hold 1 to 30 and index 0 keeps its default 0.
                    numbers = new int[cal.getActualMaximum(Calendar.DATE)];
                    count = new ArrayList<Integer>();
                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;
                    }
                    // Collects the stored day of every daily_record row for this question id into
                    // count.
                    List<DailyAnswered> records = databaseHelper.getAnsered("daily_record", this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        count.add(records.get(k).getDay());
                    }
                } else if (category.contains("weekly")) {
                    countBackground =  getResources().getDrawable(R.drawable.circle_weekly);

                    // The weekly, monthly, yearly and lifetime grids are fixed at 150 pixels high.
                    ViewGroup.LayoutParams params = grid.getLayoutParams();
                    params.height = 150;
                    grid.setLayoutParams(params);
                    int i;
                    // One cell per Saturday in the current month (four or five).
                    numbers = new int[getWeekDays().size()];
                    count = new ArrayList<Integer>();

                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;

                    }
                    List<DailyAnswered> records = databaseHelper.getAnsered("weekly_record",this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        count.add(records.get(k).getDay());
                    }

                } else if (category.contains("monthly")) {
                    countBackground =  getResources().getDrawable(R.drawable.circle_monthly);
                    ViewGroup.LayoutParams params = grid.getLayoutParams();
                    params.height = 150;
                    grid.setLayoutParams(params);
                    int i;
                    // Monthly, yearly and lifetime grids have a single cell. The loop body never
                    // runs for a length of 1.
                    numbers = new int[1];
                    count = new ArrayList<Integer>();

                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;

                    }
                    // Each monthly record found for this question adds a 1 to count, marking the
                    // single cell.
                    List<DailyAnswered> records = databaseHelper.getAnseredMonthly("monthly_record", this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        count.add(1);
                    }

                }
                else if (category.contains("yearly")) {
                    countBackground =  getResources().getDrawable(R.drawable.circle_yearly);
                    ViewGroup.LayoutParams params = grid.getLayoutParams();
                    params.height = 150;
                    grid.setLayoutParams(params);
                    int i;
                    numbers = new int[1];
                    count = new ArrayList<Integer>();

                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;

                    }
                    List<DailyAnswered> records = databaseHelper.getAnseredYearly("yearly_record", this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        count.add(1);
                    }
                    // Sizes the activity-level yearday1 label (22 for "si", 18 otherwise) and
                    // shows the stored year through getIndexWeek.
                    if(pref.getString("Language","en").equals("si")){
                        ((TextView)findViewById(R.id.yearday1)).setTextSize(22);
                    }else {
                        ((TextView) findViewById(R.id.yearday1)).setTextSize(18);
                    }
                    ((TextView)findViewById(R.id.yearday1)).setText(getIndexWeek(pref.getInt("year",1438))+"");

                } else if (category.contains("qufl")) {
                    countBackground =  getResources().getDrawable(R.drawable.circle_qufl);

                    int i;
                    numbers = new int[cal.getActualMaximum(Calendar.DATE)];
                    count = new ArrayList<Integer>();
                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;
                    }
                    // Same as daily, but reads the quflemadina_record table and logs each stored
                    // day.
                    List<DailyAnswered> records = databaseHelper.getAnsered("quflemadina_record", this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        Log.d("HSN",String.valueOf(records.get(k).getDay()));
                        count.add(records.get(k).getDay());
                    }
                }else if(category.contains("lifetime")){
                    countBackground =  getResources().getDrawable(R.drawable.circle_yearly);
                    ViewGroup.LayoutParams params = grid.getLayoutParams();
                    params.height = 150;
                    grid.setLayoutParams(params);
                    int i;
                    numbers = new int[1];
                    count = new ArrayList<Integer>();

                    for (i = 1; i < numbers.length; ++i) {
                        numbers[i] = i;

                    }
                    List<DailyAnswered> records = databaseHelper.getAnseredLifeTime("life_time_record", this.list.get(position).getId());
                    for (int k = 0; k < records.size(); k++) {
                        count.add(1);
                    }
                    if(pref.getString("Language","en").equals("si")){
                        ((TextView)findViewById(R.id.yearday1)).setTextSize(22);
                    }else {
                        ((TextView) findViewById(R.id.yearday1)).setTextSize(18);
                    }
                    ((TextView)findViewById(R.id.yearday1)).setText(getIndexWeek(pref.getInt("year",1438))+"");
                }

                // Shows the badge background, then gives CustomGrid the cells, the answered
                // periods, and this question's category and id.
                bg.setBackground(countBackground);
                bg_.setBackground(countBackground);
                grid.setAdapter(new CustomGrid(numbers,count, QuestionList.this,this.list.get(position).getQuestionCategory(),this.list.get(position).getId()));

            }
            // Taken from the "day" preference on every call, so all rows share the same values.
            // Day 1 gives temp_date1..4 of 1, 0, -1, -2.
            current_date = pref.getInt("day", 1);
            temp_date1 = current_date;
            temp_date2 = current_date - 1;
            temp_date3 = current_date - 2;
            temp_date4 = current_date - 3;
            // Must follow the checkBox4 assignment above, since it styles that field.
            chnagebg1();
            q_text.setTypeface(font);
            // The text size is parsed from a localised string resource, so that string must be
            // numeric or parseFloat throws NumberFormatException.
            q_text.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));

            // These assignments run after the grid branch and override its countBackground, so a
            // lifetime row ends up with circle_qufl here even though the grid branch loaded
            // circle_yearly.
            if(category.contains("daily")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_daily);
            }
            if(category.contains("weekly")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_weekly);
            }
            if(category.contains("monthly")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_monthly);
            }
            if (category.contains("yearly")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_yearly);
            }
            if (category.contains("qufl")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_qufl);
            }
            if (category.contains("lifetime")) {
                countBackground =  getResources().getDrawable(R.drawable.circle_qufl);
            }
            bg.setBackground(countBackground);
            bg_.setBackground(countBackground);
            // For daily and qufl, the checkbox is enabled explicitly when the stored day is 1. In
            // every other case the layout decides.
            if((category.contains("daily")||category.contains("qufl")) && pref.getInt("day",1)==1){
                checkBox4.setEnabled(true);

            }
           // Ticks the row when any record in dailyRecord has this question's id and matches its
           // period. This runs before the change listener is attached, so these setChecked calls
           // do not write to the database.
           if(dailyRecord!=null){
               for (int j = 0; j < dailyRecord.size(); j++) {
                   if (dailyRecord.get(j).getId() == listQuestion.get(position).getId()) {
                       if (listQuestion.get(position).getQuestionCategory().contains("daily")) {
                           forDaily(j);
                       } else if (listQuestion.get(position).getQuestionCategory().contains("weekly")) {
                           forWeekly(j);
                       } else if (listQuestion.get(position).getQuestionCategory().contains("monthly")) {
                           forMonthly(j);
                       }else if (listQuestion.get(position).getQuestionCategory().contains("yearly")) {
                           forYearly(j);
                       }else if (listQuestion.get(position).getQuestionCategory().contains("lifetime")) {
                       forLifetime(dailyRecord.get(j).getAnswered());
                      }else if (listQuestion.get(position).getQuestionCategory().contains("qufl")) {
                           forQuflemadina(j);
                       }


                   }
               }
           }
            q_text.setText(list.get(position).getQuestionText());
            // Opens DescriptionActivity with the question id, the shown qufl serial, the category
            // and the category name. It first saves this position so dataPopulateDaily can scroll
            // back when the list is rebuilt.
            q_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(cntx, DescriptionActivity.class);
                    i.putExtra("id", list.get(position).getId());
                    i.putExtra("qufle_id", q_qufl_id.getText().toString());
                    i.putExtra("category", list.get(position).getQuestionCategory());
                    i.putExtra("categoryNmae", intent.getStringExtra("category_type"));
                    editor.putInt("pos", position).commit();
                    cntx.startActivity(i);
                }
            });
            // Qufl rows show their list position plus one (row 0 shows "1") in the second badge
            // and hide the id badge. Other rows show the question id.
            if (category.contains("qufl")) {
                qufle_id.setText(Integer.toString(list.get(position).getId()));
                bg.setVisibility(View.GONE);
                bg_.setVisibility(View.VISIBLE);
                q_qufl_id.setText(String.valueOf(position + 1));
            } else {
                bg_.setVisibility(View.GONE);
                bg.setVisibility(View.VISIBLE);
                qufle_id.setText(Integer.toString(list.get(position).getId()));
            }
            // Attached after the rows are ticked, so it fires only on user taps (or a later
            // setChecked). The period value stored comes from the shared fields: temp_date1 for
            // daily and qufl, the current week index for weekly, and temp_date4 for monthly,
            // yearly and lifetime.
            checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Each branch inserts into the table for the question's own category, then
                    // adds a matching record to dailyRecord so a redrawn row stays ticked without
                    // a reload.
                    if (isChecked) {
                        if (listQuestion.get(position).getQuestionCategory().contains("daily")) {
                            editDailyRecord(checkBox4, temp_date1, listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(temp_date1).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }else if (listQuestion.get(position).getQuestionCategory().contains("weekly")) {
                            editWeeklyRecord(checkBox4, monthCurrentWeek(current_date),listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(monthCurrentWeek(current_date)).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }else if (listQuestion.get(position).getQuestionCategory().contains("monthly")) {
                            editMonthlyRecord(checkBox4, temp_date4, listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(temp_date4).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }else if (listQuestion.get(position).getQuestionCategory().contains("yearly")) {
                            editYearlyRecord(checkBox4, temp_date4, listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(temp_date4).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }else if (listQuestion.get(position).getQuestionCategory().contains("lifetime")) {
                            editLifetimeRecord(checkBox4, temp_date4, listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(temp_date4).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }else if (listQuestion.get(position).getQuestionCategory().contains("qufl")) {
                            editQufleRecord(checkBox4, temp_date1,listQuestion.get(position).getId());
                            DailyAnswered record=new DailyAnswered();
                            record.setDay(temp_date1).setMonth(pref.getInt("month",1)).setYear(pref.getInt("year",1438)).setAnswered(1).setId(listQuestion.get(position).getId());
                            dailyRecord.add(record);
                        }

                    } else {
                        // Deletes the stored row, then removes one in-memory match. Daily, weekly
                        // and qufl match on id and period value, while monthly, yearly and
                        // lifetime match on id alone. The break stops after the first removal, so
                        // no index shifts during the loop.
                        if (listQuestion.get(position).getQuestionCategory().contains("daily")) {
                            databaseHelper.deleteDailyRecord(new DailyAnswered(listQuestion.get(position).getId(),1,temp_date1,pref.getInt("month",1),pref.getInt("year",1438)));
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {
                                    if (temp_date1 == dailyRecord.get(j).getDay()) {
                                        dailyRecord.remove(j);
                                        break;
                                    }

                                }
                            }
                        }else if (listQuestion.get(position).getQuestionCategory().contains("weekly")) {
                            // The week index is worked out again from current_date, so it equals
                            // the value used when the box was ticked on the same date.
                            databaseHelper.deleteWeeklyRecord(new DailyAnswered(listQuestion.get(position).getId(),1,monthCurrentWeek(current_date),pref.getInt("month",1),pref.getInt("year",1438)));
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {
                                    if (monthCurrentWeek(current_date) == dailyRecord.get(j).getDay()) {
                                        dailyRecord.remove(j);
                                        break;
                                    }

                                }
                            }
                        }else if (listQuestion.get(position).getQuestionCategory().contains("monthly")) {
                            databaseHelper.deleteMonthlyRecord(new DailyAnswered(listQuestion.get(position).getId(),1,temp_date4,pref.getInt("month",1),pref.getInt("year",1438)));
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {

                                    dailyRecord.remove(j);
                                    break;

                                }
                            }

                        }else if (listQuestion.get(position).getQuestionCategory().contains("yearly")) {
                            databaseHelper.deleteYearlyRecord(new DailyAnswered(listQuestion.get(position).getId(),4,temp_date4,pref.getInt("month",1),pref.getInt("year",1438)));
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {

                                    dailyRecord.remove(j);
                                    break;

                                }
                            }
                        }else if (listQuestion.get(position).getQuestionCategory().contains("lifetime")) {
                            databaseHelper.deleteLifeTimeRecord(new DailyAnswered(listQuestion.get(position).getId(),4,temp_date4,pref.getInt("month",1),pref.getInt("year",1438)));
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {

                                    dailyRecord.remove(j);
                                    break;

                                }
                            }
                        }
                        else if (listQuestion.get(position).getQuestionCategory().contains("qufl")) {
                            // The delete result is only logged. The in-memory record is removed
                            // whatever the result.
                            long result=databaseHelper.deleteQufleRecord(new DailyAnswered(listQuestion.get(position).getId(),1,temp_date1,pref.getInt("month",1),pref.getInt("year",1438)));
                            Log.d("WEEK","onCheckedChanged: " +result );
                            for (int j = 0; j < dailyRecord.size(); j++) {
                                if (listQuestion.get(position).getId() == dailyRecord.get(j).getId()) {
                                    if (temp_date1 == dailyRecord.get(j).getDay()) {
                                        dailyRecord.remove(j);
                                        break;
                                    }

                                }
                            }
                        }


                    }
                }


            });

            // The row is returned with its listeners bound to this position.
            return vi;

        }


    }
    /**
     * Adds 7 once to a negative value and returns anything else unchanged: -3 gives 4, and 1438
     * stays 1438.
     */
    int getIndexWeek(int year){

        if(year<0){
            year+=7;
        }
        return year;
    }


}
