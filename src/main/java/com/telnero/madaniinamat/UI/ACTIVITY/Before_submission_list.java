/*
 * Lists up to twelve of the most recent month and year pairs that have rows in the monthly,
 * weekly, daily or qufle record tables. Each pair becomes a DailyAnswered carrying the month
 * number, year and month name, and the list goes to Previous_month_Adapter; with no rows, the
 * no-record text shows instead. The header colour follows the stored category id, and the title
 * uses the stored language.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Adapter.Previous_month_Adapter;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.Collections;

public class Before_submission_list extends MadaniInamat {

    ListView month_list;
    LinearLayout headerheader;
    TextView header, no_record_text;
    Previous_month_Adapter adapter;
    DatabaseHelper databaseHelper;
    MaterialRippleLayout righmenu_ripple, righmenu_ripple2, righmenu_ripple3, cancel_ripple, leftmenu_ripple2;
    ArrayList<DailyAnswered> monthdata;

    @Override
    public int getLayout(int layout_id) {
        return R.layout.before_submission_list;
    }

    @Override
    public void init() {
        super.init();
        month_list = findViewById(R.id.month_list);
        databaseHelper = new DatabaseHelper(this);
        header = findViewById(R.id.header);
        no_record_text = findViewById(R.id.no_record_text);
        righmenu_ripple = findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = findViewById(R.id.righmenu_ripple2);
        righmenu_ripple3 = findViewById(R.id.righmenu_ripple3);
        leftmenu_ripple2 = findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);
        headerheader = findViewById(R.id.headerheader);
        month_list = findViewById(R.id.month_list);
        changebg();
        String language = pref.getString("Language", "en");
        changeTextLanguage(language);
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finished();
            }
        });


        // UNION drops pairs repeated across the four tables. The sort is by year, then month,
        // newest first, so any month of this year comes before any month of last year, and LIMIT
        // 12 applies to the merged result.
        String monthsQuery = "select distinct(question_month) as unique_month,question_year from monthly_record " +
                " UNION " +
                " select distinct(question_month) as unique_month,question_year from weekly_record " +
                " UNION " +
                " select distinct(question_month) as unique_month,question_year from daily_record " +
                " UNION " +
                " select distinct(question_month) as unique_month,question_year from quflemadina_record " +
                " order by question_year DESC , question_month DESC LIMIT 12";

        Cursor months;
        months = databaseHelper.getQueryData(monthsQuery);
        monthdata = new ArrayList<>();

        while (months.moveToNext()) {
            DailyAnswered monthRow = new DailyAnswered();
            // Months are stored as 1 to 12, so subtracting 1 gives the array index: 1 gives entry
            // 0 and 12 gives entry 11. A stored 0 becomes -1, which getIndex turns into 11.
            monthRow.setMonthname(iMonthNames[getIndex(months.getInt(months.getColumnIndex("unique_month")) - 1)]);
            monthRow.setMonth(months.getInt(months.getColumnIndex("unique_month")));
            monthRow.setYear(months.getInt(months.getColumnIndex("question_year")));
            monthdata.add(monthRow);
        }
        // Closed once read, since the rows have been copied into monthdata.
        months.close();

        if (monthdata.size() != 0) {
            no_record_text.setVisibility(View.GONE);
            month_list.setVisibility(View.VISIBLE);
            adapter = new Previous_month_Adapter(Before_submission_list.this, monthdata);
            month_list.setAdapter(adapter);

        } else {
            no_record_text.setVisibility(View.VISIBLE);
            month_list.setVisibility(View.GONE);
        }

    }

    // wraps a negative month index back into the 0..11 range
    int getIndex(int monthIndex) {
        return monthIndex < 0 ? monthIndex + 12 : monthIndex;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Logs the largest and smallest of the three numbers under the MONTHCOUNT tag and returns
     * nothing.
     */
    public void MaxList(int first, int second, int third) {

        ArrayList<Integer> lst = new ArrayList<>();
        lst.add(first);
        lst.add(second);
        lst.add(third);
        Log.d("MONTHCOUNT", " " + Collections.max(lst));
        Log.d("MONTHCOUNT", " " + Collections.min(lst));

    }

    private void changebg() {
        // Category ids 1, 2 and 3 each get their own header colour. Any other value, including the
        // empty default, leaves the layout's own colour.
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
        }
    }

    private void changeTextLanguage(String lang) {
        // The returned context carries the chosen locale, so its resources give the submit_report
        // string in that language rather than in the app's current one.
        Context context = LocaleHelper.setLocale(getApplicationContext(), lang);
        Resources resources = context.getResources();
        TextviewchangeFont3(lang, R.id.header);

        header.setText(resources.getString(R.string.submit_report));
    }

}
