/*
 * Main home screen: binds six progress rings and their period cards, one reusable bar-chart
 * dialog, a language dialog and a right-hand drawer menu, then fills them from two stores. Ring
 * values come from rows counted in DatabaseHelper tables for the month and year held in
 * preferences, divided by a question total SQLHelper returns for the current cat_id, scaled by the
 * days or Saturdays in the month. changeText ties the display together: it reapplies fonts, sizes
 * and localized strings, recolors by category through changebg, redraws every ring and rebuilds
 * the menu. It runs from onResume and after each language choice, and relies on the view and
 * dialog fields that init assigns. init also seeds first-run profile and question-id rows and may
 * prompt for a backup push when the stored sync date no longer matches today's.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Adapter.LanguageSelectAdapter;
import com.telnero.madaniinamat.Adapter.Menu_Adapter;
import com.telnero.madaniinamat.Adapter.Spinner_textAdapter;
import com.telnero.madaniinamat.Interface.onItemClick;
import com.telnero.madaniinamat.Models.LanguageModel;
import com.telnero.madaniinamat.Models.LatestUpdate;
import com.telnero.madaniinamat.Models.Menumodel;
import com.telnero.madaniinamat.Models.Questions;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.DateHigri;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.telnero.madaniinamat.enums.Categories;
import com.telnero.madaniinamat.firebase.AppVersionDailog;
import com.telnero.madaniinamat.firebase.MyFirebaseRemoteConfigService;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the drawer adapter's mClick callback, which opens the language dialog, and the
 * remote-config update listener, which shows the version dialog.
 */
public class MainScreen extends MadaniInamat implements Menu_Adapter.mClick, MyFirebaseRemoteConfigService.OnUpdateNeededListener{
    /**
     * Used only to tag the token availability log in init.
     */
    private static final String TAG = "FirebaseIIDService";

    MaterialRippleLayout righmenu_ripple, submit_ripple, previousreport_ripple, cancel, righmenu_ripple2, leftmenu_ripple2, righmenu_ripple3;
    TextView daily_viewq, daily_Viewall, weekly_viewq, weekly_viewall, monthly_viewq, monthly_viewall, yearly_viewq, yearly_viewall, lifeTime_viewq, lifeTime_viewall
            , qufla_viewq, qufla_viewall, header, dialog_header, closebtn, submitreport_text, previoustext, popuptextlanguage,
            dailytxt, weeklytxt, monthlytxt, yeartxt, quflatxt, lifeTimetxt, mehboob_e_attar_txt, tvDaily, tvWeekly, tvMonthly, tvYearly, tvQufle, chart_qstn, char_days;
    BarChart chart0, chart1, chart2, chart3, chart4;
    ImageView righmenu, righmenu2, righmenu3, leftmenu, tvGraphDaily, tvGraphWeekly, tvGraphMonthly, tvGraphYearly, tvGraphQufley,
            tvGraphLifteTime, close;
    LinearLayout dialog_header_layout, footer, linearLayoutDaily, linearLayoutWeekly, linearLayoutMonthly, linearLayoutYearly, linearLayoutQufle, viewall1, viewall2, viewall3, viewall4, viewall5, viewall6, mehboob_e_attar;
    Typeface font, engfont, urdufont, hindifont;
    RadioGroup radiogroup;
    RadioButton eng_radio, urdu_radio, hindi_radio;
    Button okbtn;
    RecyclerView lang_list;
    /**
     * One ring per period, each paired with the percentage label of the same period below;
     * createDataSeries draws into both.
     */
    private DecoView mDecoViewDaily, mDecoViewWeekly, mDecoViewMonthly, mDecoViewYearly, mDecoViewQufle, mDecoViewLifeTime;
    TextView textPercentageDaily, textPercentageWeekly, textPercentageMonthly, textPercentageYearly, textPercentageQufle, textPercentageLifeTime;
    /**
     * dateadj hosts all five bar charts and is reused by every viewall listener; languageDialog
     * hosts both the radio group and the language list.
     */
    Dialog dateadj, languageDialog;
    DrawerLayout drawerlayout;
    ListView drawerlist;
    ArrayList<Menumodel> menudata;
    Menu_Adapter adapter;
    /**
     * Language rows for the current cat_id, read in init; mOnclick indexes into it by the position
     * the list adapter reports.
     */
    ArrayList<LanguageModel> langName;

    DatabaseHelper databaseHelper;
    Spinner_textAdapter adapter1;
    Spinner language_spinner;
    int temp;
    LanguageSelectAdapter langAdapter;


    /**
     * Runs super.init before anything else; the body then uses pref and editor, which are
     * inherited rather than assigned here.
     */
    @Override
    public void init() {
        super.init();
        // Logs only whether a token exists, never the token text itself.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + (token != null ? "available" : "null"));




        // A stored font_name is loaded straight from assets; if that load throws, or no name is
        // stored, populateLang looks the font up by the current Language and stores the name it
        // found, so the next init takes the first branch.
        if (pref.contains("font_name")) {
            try {
                font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", "ur"));
            } catch (Exception e) {
                populateLang();
            }

        } else {
            populateLang();

        }



        // Graph icons per period card; changebg later loads a category-specific image into each.
        tvGraphDaily = findViewById(R.id.tvGraphDaily);
        tvGraphWeekly = findViewById(R.id.tvGraphWeekly);
        tvGraphMonthly = findViewById(R.id.tvGraphMonth);
        tvGraphYearly = findViewById(R.id.tvGraphYear);
        tvGraphQufley = findViewById(R.id.tvGraphQufle);
        tvGraphLifteTime = findViewById(R.id.tvGraphLifetime);
        // This lookup is replaced below by the list inside languageDialog, which is the one that
        // receives the adapter.
        lang_list = findViewById(R.id.lang_list);

        dailytxt = findViewById(R.id.dailytxt);
        daily_viewq = findViewById(R.id.daily_viewq);
        daily_Viewall = findViewById(R.id.daily_Viewall);

        weeklytxt = findViewById(R.id.weeklytxt);
        weekly_viewq = findViewById(R.id.weekly_viewq);
        weekly_viewall = findViewById(R.id.weekly_viewall);

        monthlytxt = findViewById(R.id.monthlytxt);
        monthly_viewq = findViewById(R.id.monthly_viewq);
        monthly_viewall = findViewById(R.id.monthly_viewall);

        yeartxt = findViewById(R.id.yeartxt);
        yearly_viewq = findViewById(R.id.yearly_viewq);
        yearly_viewall = findViewById(R.id.yearly_viewall);

        lifeTimetxt = findViewById(R.id.lifetimetxt);
        mehboob_e_attar_txt = findViewById(R.id.mehboob_e_attar_txt);
        mehboob_e_attar = findViewById(R.id.mehboob_e_attar);
        lifeTime_viewq = findViewById(R.id.lifetime_viewq);
        lifeTime_viewall = findViewById(R.id.lifetime_viewall);

        quflatxt = findViewById(R.id.quflatxt);
        qufla_viewq = findViewById(R.id.qufla_viewq);
        qufla_viewall = findViewById(R.id.qufla_viewall);

        viewall1 = findViewById(R.id.viewall1);
        viewall2 = findViewById(R.id.viewall2);
        viewall3 = findViewById(R.id.viewall3);
        viewall4 = findViewById(R.id.viewall4);
        viewall5 = findViewById(R.id.viewall5);
        viewall6 = findViewById(R.id.viewall6);
        footer = findViewById(R.id.footer);

        // Created before the one-time profile step and the zero-row cleanup, both of which need
        // it.
        databaseHelper = new DatabaseHelper(this);


        // One-time step for category "1" only: deletes the profile answer row, marks the step done
        // and sets sync_days to 15. For any other cat_id the flag stays false, so the check
        // repeats on every init without changing anything.
        if(!pref.getBoolean("is_new_72_profile",false)){
            if(pref.getString("cat_id","").equals("1")){
                databaseHelper.deleteProfileAnswerRow();
                editor.putBoolean("is_new_72_profile", true);
                editor.putInt("sync_days",15);
                // apply and commit write the same pending edits; the flag is stored either way.
                editor.apply();
                editor.commit();
            }


        }


        // Runs on every init, before any report or chart query reads the record tables.
        databaseHelper.deleteZeroAnswerRow();


        mDecoViewDaily = (DecoView) findViewById(R.id.dynamicArcView1);
        mDecoViewWeekly = (DecoView) findViewById(R.id.dynamicArcView2);
        mDecoViewMonthly = (DecoView) findViewById(R.id.dynamicArcView3);
        mDecoViewYearly = (DecoView) findViewById(R.id.dynamicArcView4);
        mDecoViewQufle = (DecoView) findViewById(R.id.dynamicArcView5);
        mDecoViewLifeTime = (DecoView) findViewById(R.id.dynamicArcView6);
        textPercentageDaily = findViewById(R.id.textPercentage1);
        textPercentageWeekly = findViewById(R.id.textPercentage2);
        textPercentageMonthly = findViewById(R.id.textPercentage3);
        textPercentageYearly = findViewById(R.id.textPercentage4);
        textPercentageQufle = findViewById(R.id.textPercentage5);
        textPercentageLifeTime = findViewById(R.id.textPercentage6);


        submit_ripple = findViewById(R.id.submit_ripple);
        previousreport_ripple = findViewById(R.id.previousreport_ripple);
        submitreport_text = findViewById(R.id.submitreport_text);
        previoustext = findViewById(R.id.previoustext);


        // Built once and reused; each viewall listener only switches which chart is visible, feeds
        // it data and shows the dialog again.
        dateadj = new Dialog(this);
        dateadj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dateadj.setContentView(R.layout.barchart_dialog);
        dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
        dialog_header = dateadj.findViewById(R.id.dialog_header);
        okbtn = dateadj.findViewById(R.id.okbtn);
        char_days = dateadj.findViewById(R.id.char_days);
        chart_qstn = dateadj.findViewById(R.id.chart_qstn);


        // chart0 through chart4 serve the daily, weekly, monthly, yearly and qufl listeners in
        // that order.
        chart0 = dateadj.findViewById(R.id.chart);
        chart1 = dateadj.findViewById(R.id.chart1);
        chart2 = dateadj.findViewById(R.id.chart2);
        chart3 = dateadj.findViewById(R.id.chart3);
        chart4 = dateadj.findViewById(R.id.chart4);

        close = (ImageView) dateadj.findViewById(R.id.close);
        languageDialog = new Dialog(this);
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        languageDialog.setContentView(R.layout.language_selection);
        language_spinner = (Spinner) languageDialog.findViewById(R.id.language_spinner);
        cancel = (MaterialRippleLayout) languageDialog.findViewById(R.id.cancel);
        lang_list = languageDialog.findViewById(R.id.lang_list);
        lang_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Needs cat_id stored as a numeric string; with the key absent the default "" reaches
        // parseInt, which throws NumberFormatException.
        langName = SQLHelper.getInstance(getApplicationContext()).getLanguage(Integer.parseInt(pref.getString("cat_id", "")));

        ArrayList<LanguageModel> langName = new ArrayList<>();
        radiogroup = languageDialog.findViewById(R.id.radio_grp);
        eng_radio = languageDialog.findViewById(R.id.eng_radio);
        urdu_radio = languageDialog.findViewById(R.id.urdu_radio);
        hindi_radio = languageDialog.findViewById(R.id.hindi_radio);
        closebtn = languageDialog.findViewById(R.id.closebtn);
        popuptextlanguage = languageDialog.findViewById(R.id.popuptextlanguage);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog.dismiss();
            }
        });

        // Each radio button maps to a fixed Language code and lang_id: en/1, ur/2, hi/3. Unlike
        // the list path in mOnclick, this path leaves font_name and direction untouched. The
        // commit happens before changeText so that changeText reads the new Language.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.eng_radio) {
                    editor.putString("Language", "en");
                    editor.putString("lang_id", "1");
                } else if (checkedId == R.id.urdu_radio) {
                    editor.putString("Language", "ur");
                    editor.putString("lang_id", "2");
                } else if (checkedId == R.id.hindi_radio) {
                    editor.putString("Language", "hi");
                    editor.putString("lang_id", "3");
                }
                editor.commit();
                languageDialog.dismiss();
                // Clears the window background after dismissing, so the next show has no default
                // dialog frame colour.
                languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                changeText(pref.getString("Language", "en"));
            }
        });


        // menudata starts empty here; menuDrawer fills it each time changeText runs.
        drawerlayout = findViewById(R.id.drawerlayout);
        drawerlist = findViewById(R.id.menulist);
        menudata = new ArrayList<>();
        righmenu_ripple = findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3 = findViewById(R.id.righmenu_ripple3);
        // Set visible here but hidden again below, so both the notes button and the settings
        // button end up GONE; their click listeners are still attached.
        righmenu_ripple3.setVisibility(View.VISIBLE);

        header = findViewById(R.id.header);

        righmenu = (ImageView) findViewById(R.id.righmenu);
        righmenu2 = (ImageView) findViewById(R.id.righmenu2);
        righmenu3 = (ImageView) findViewById(R.id.righmenu3);
        leftmenu = (ImageView) findViewById(R.id.leftmenu);


        Glide.with(this).load(R.mipmap.main_screen_settings).into(righmenu2);
        Glide.with(this).load(R.mipmap.main_menu_icon).into(righmenu3);
        Glide.with(this).load(R.drawable.ic_sync_white_24dp).into(leftmenu);
        Glide.with(this).load(R.mipmap.menu_icon).into(righmenu);


        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);

        // REORDER_TO_FRONT brings an existing backup activity forward instead of stacking a second
        // copy.
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MainScreen.this, BackupDriveActivity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });


        // Each period card opens QuestionList with three extras: a localized title resolved at
        // click time, so it follows the current Language; a category key; and a hex header colour.
        LinearLayout linearLayoutDaily = findViewById(R.id.ViewDaily);
        linearLayoutDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.daily));
                intent.putExtra("category", "daily");
                intent.putExtra("color", "#F44336");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // Same pattern as the daily card, with the key "weekly".
        LinearLayout linearLayoutWeekly = findViewById(R.id.ViewWeekly);
        linearLayoutWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.weekly));
                intent.putExtra("color", "#9C27B0");
                intent.putExtra("category", "weekly");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Same pattern, key "monthly".
        LinearLayout linearLayoutMonthly = findViewById(R.id.ViewMonthly);
        linearLayoutMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.monthly));
                intent.putExtra("category", "monthly");
                intent.putExtra("color", "#03A9F4");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // Same pattern, key "yearly".
        LinearLayout linearLayoutYearly = findViewById(R.id.ViewYearly);
        linearLayoutYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.yearly));
                intent.putExtra("category", "yearly");
                intent.putExtra("color", "#009688");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        // Lifetime reuses the yearly colour; changebg shows this card only for category "1".
        LinearLayout linearLayoutlifeTime = findViewById(R.id.ViewLifetime);
        linearLayoutlifeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.lifeTime));
                intent.putExtra("category", "lifetime");
                intent.putExtra("color", "#009688");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // The key here is "qufl", which is also the value the chart query matches in
        // question_ids.category.
        LinearLayout linearLayoutQufle = findViewById(R.id.ViewQufle);
        linearLayoutQufle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainScreen.this, QuestionList.class);
                intent.putExtra("category_type", contextLanguage(pref.getString("Language", "en")).getString(R.string.qufl_madina));
                intent.putExtra("category", "qufl");
                intent.putExtra("color", "#FF9800");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        // Opens AboutUs with Screen set to "mehboob"; changebg makes this card visible only for
        // category "1".
        mehboob_e_attar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), AboutUs.class);
                in.putExtra("Screen", "mehboob");
                in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(in);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            }
        });


        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawers();
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }

            }
        });
        // gotoActivity is inherited; the button that carries this listener is hidden in init.
        righmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Setting.class);
            }
        });
        righmenu_ripple3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(NOtes.class);
            }
        });


        // Submit opens the pre-submission list; the previous-reports button below opens
        // Previous_Report.
        submit_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Before_submission_list.class);

            }
        });
        previousreport_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Previous_Report.class);
            }
        });
        // Only dismisses; the chart data stays until the next viewall click overwrites it.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateadj.dismiss();
            }
        });


        // Daily chart: hides the other four charts, labels the axes in the current language,
        // zooms, shows the dialog and then loads one bar per daily question.
        viewall1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Resources resources = contextLanguage(pref.getString("Language", "en"));

                chart_qstn.setText(resources.getString(R.string.question));
                char_days.setText(resources.getString(R.string.days));
                chart1.setVisibility(View.GONE);
                chart2.setVisibility(View.GONE);
                chart3.setVisibility(View.GONE);
                chart4.setVisibility(View.GONE);
                chart0.setVisibility(View.VISIBLE);


                // A horizontal minimum scale of 10 starts the chart zoomed so that about a tenth
                // of the bars fit across; the user scrolls sideways to see the rest.
                chart0.setScaleMinima(10, 1);


                // Floors axis values to whole numbers, so 2.7 is labelled "2"; counts are
                // integers, so fractional ticks would only add noise.
                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) Math.floor(value));
                    }
                };
                chart0.getAxisLeft().setValueFormatter(formatter);
                chart0.getAxisRight().setValueFormatter(formatter);


                // The dialog is shown before the query runs; the chart fills in when setData is
                // called below.
                dateadj.show();
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ArrayList<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();

                // The left join keeps every daily question id, even with no answers, and count on
                // the joined column counts only matched rows. The result is the number of days
                // each question was answered in the stored month and year. Example: ids 1, 2 and
                // 3, with id 2 answered on days 4 and 9, give the rows (1,0), (2,2) and (3,0).
                Cursor cursor = databaseHelper.getQueryData("select m.id,count(n.question_day) from question_ids m left join daily_record n on m.id=n.id " +
                        "and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437) + " where m.category='daily' group by m.id order by m.id ASC");
                // i is the bar's x index and lines up with labels; for the example above the
                // entries are (0,0), (2,1) and (0,2), with the labels "1", "2" and "3".
                int i = 0;
                while (cursor.moveToNext()) {
                    barEntries.add(new BarEntry(cursor.getInt(1), i));
                    labels.add("" + cursor.getInt(0));
                    i++;
                }
                cursor.close();


                // An empty legend label, no value text on bars and 50% spacing between bars; the
                // colour comes from chngebarbg.
                BarDataSet dataset = new BarDataSet(barEntries, "");
                dataset.setBarSpacePercent(50f);
                dataset.setDrawValues(false);
                chngebarbg(dataset);
                // This chart API pairs the x-label list with the data set, so labels and entries
                // must have equal length and the same order.
                BarData barData = new BarData(labels, dataset);
                chart0.setData(barData);
                // Grows the bars upward over 5000 ms.
                chart0.animateY(5000);


            }
        });
        // Weekly chart: same flow, counting rows in weekly_record per weekly question for the
        // stored month and year, with no initial zoom.
        viewall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Resources resources = contextLanguage(pref.getString("Language", "en"));

                chart_qstn.setText(resources.getString(R.string.question));
                char_days.setText(resources.getString(R.string.days));
                chart1.setVisibility(View.VISIBLE);
                chart2.setVisibility(View.GONE);
                chart3.setVisibility(View.GONE);
                chart4.setVisibility(View.GONE);
                chart0.setVisibility(View.GONE);

                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) Math.floor(value));
                    }
                };
                chart1.getAxisLeft().setValueFormatter(formatter);
                chart1.getAxisRight().setValueFormatter(formatter);

                dateadj.show();
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ArrayList<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                Cursor cursor = databaseHelper.getQueryData("select m.id,count(n.question_week) from question_ids m left join weekly_record n on m.id=n.id and " +
                        "n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437) + " where m.category='weekly' group by m.id order by m.id ASC");
                int i = 0;
                while (cursor.moveToNext()) {
                    barEntries.add(new BarEntry(cursor.getInt(1), i));
                    labels.add("" + cursor.getInt(0));
                    i++;
                }
                cursor.close();
                BarDataSet dataset = new BarDataSet(barEntries, "");
                dataset.setDrawValues(false);
                dataset.setBarSpacePercent(50f);
                chngebarbg(dataset);

                BarData barData = new BarData(labels, dataset);
                chart1.setData(barData);
                chart1.animateY(5000);
            }
        });
        // Monthly chart: same flow against monthly_record, using narrower bar spacing (10%) than
        // the other charts.
        viewall3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Resources resources = contextLanguage(pref.getString("Language", "en"));
                chart_qstn.setText(resources.getString(R.string.question));
                char_days.setText(resources.getString(R.string.days));
                chart1.setVisibility(View.GONE);
                chart2.setVisibility(View.VISIBLE);
                chart3.setVisibility(View.GONE);
                chart4.setVisibility(View.GONE);
                chart0.setVisibility(View.GONE);
                chart2 = dateadj.findViewById(R.id.chart2);

                chart2.setVisibility(View.VISIBLE);
                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) Math.floor(value));
                    }
                };
                chart2.getAxisLeft().setValueFormatter(formatter);
                chart2.getAxisRight().setValueFormatter(formatter);

                dateadj.show();
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ArrayList<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                // Counts matches of each monthly question for the stored month and year; a
                // question answered once that month shows a bar of height 1.
                Cursor cursor = databaseHelper.getQueryData("select m.id,count(n.question_month) from question_ids m left join monthly_record n on m.id=n.id and" +
                        " n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437) + " where m.category='monthly' group by m.id order by m.id ASC");
                int i = 0;
                while (cursor.moveToNext()) {
                    barEntries.add(new BarEntry(cursor.getInt(1), i));
                    labels.add("" + cursor.getInt(0));
                    i++;
                }
                cursor.close();
                BarDataSet dataset = new BarDataSet(barEntries, "");
                dataset.setDrawValues(false);
                dataset.setBarSpacePercent(10f);
                chngebarbg(dataset);
                BarData barData = new BarData(labels, dataset);
                chart2.setData(barData);
                chart2.animateY(5000);
            }
        });
        // Yearly chart: same flow against yearly_record.
        viewall4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resources resources = contextLanguage(pref.getString("Language", "en"));

                chart_qstn.setText(resources.getString(R.string.question));
                char_days.setText(resources.getString(R.string.days));
                chart1.setVisibility(View.GONE);
                chart2.setVisibility(View.GONE);
                chart3.setVisibility(View.VISIBLE);
                chart4.setVisibility(View.GONE);
                chart0.setVisibility(View.GONE);
                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) Math.floor(value));
                    }
                };
                chart3.getAxisLeft().setValueFormatter(formatter);
                chart3.getAxisRight().setValueFormatter(formatter);

                dateadj.show();
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ArrayList<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                // Filters by year alone, with 1438 as the fallback when no year is stored, where
                // the other charts fall back to 1437.
                Cursor cursor = databaseHelper.getQueryData("select m.id,count(n.question_year) from question_ids m left join yearly_record n on m.id=n.id and " +
                        "n.question_year = " + pref.getInt("year", 1438) + " where m.category='yearly' group by m.id order by m.id ASC");
                int i = 0;
                while (cursor.moveToNext()) {
                    barEntries.add(new BarEntry(cursor.getInt(1), i));
                    labels.add("" + cursor.getInt(0));
                    i++;
                }
                cursor.close();
                BarDataSet dataset = new BarDataSet(barEntries, "");
                dataset.setDrawValues(false);
                dataset.setBarSpacePercent(50f);
                chngebarbg(dataset);
                BarData barData = new BarData(labels, dataset);
                chart3.setData(barData);
                chart3.animateY(5000);
            }
        });

        // Qufl chart: same flow against quflemadina_record for questions whose category is "qufl".
        viewall5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Resources resources = contextLanguage(pref.getString("Language", "en"));

                chart_qstn.setText(resources.getString(R.string.question));
                char_days.setText(resources.getString(R.string.days));
                chart1.setVisibility(View.GONE);
                chart2.setVisibility(View.GONE);
                chart3.setVisibility(View.GONE);
                chart4.setVisibility(View.VISIBLE);
                chart0.setVisibility(View.GONE);


                ValueFormatter formatter = new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return String.valueOf((int) Math.floor(value));
                    }
                };
                chart4.getAxisLeft().setValueFormatter(formatter);
                chart4.getAxisRight().setValueFormatter(formatter);

                dateadj.show();
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ArrayList<BarEntry> barEntries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                Cursor cursor = databaseHelper.getQueryData("select m.id,count(n.question_day) from question_ids m left join quflemadina_record n on m.id=n.id " +
                        "and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437) + " where m.category='qufl' group by m.id order by m.id ASC");

                int i = 0;
                while (cursor.moveToNext()) {
                    barEntries.add(new BarEntry(cursor.getInt(1), i));
                    labels.add("" + cursor.getInt(0));
                    i++;
                }
                cursor.close();
                BarDataSet dataset = new BarDataSet(barEntries, "");
                dataset.setDrawValues(false);
                dataset.setBarSpacePercent(50f);
                chngebarbg(dataset);

                BarData barData = new BarData(labels, dataset);
                chart4.setData(barData);
                chart4.animateY(5000);
            }
        });
        // The lifetime card has no chart; its graph button only shows the localized graph_text
        // message as a long toast.
        viewall6.setOnClickListener(view -> {
            Context ctx = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en"));
            Resources resources = ctx.getResources();
            Toast.makeText(this, resources.getString(R.string.graph_text), Toast.LENGTH_LONG).show();
        });

        // Registers this activity as the update listener before starting the check; onUpdateNeeded
        // receives the result.
        MyFirebaseRemoteConfigService.with(this).onUpdateNeeded(this).check();
        // Order of the start-up tasks: a one-time profile stats row first, then question ids
        // copied into the local database if missing, then the backup prompt check.
        projectBeforeSync();
        setIdInKarakardagy();
        checkSubmission(this);
    }

    /**
     * Looks up the font file for the stored Language (default ""), loads it from assets and stores
     * the name, so the next init loads it directly. A load failure here is not caught.
     */
    private void populateLang() {

        SQLHelper sqlHelper = SQLHelper.getInstance(getApplicationContext());
        String fontName = sqlHelper.getFontName(pref.getString("Language", ""));
        font = Typeface.createFromAsset(getAssets(), fontName);

        editor.putString("font_name", fontName).commit();
    }

    /**
     * Each of the categories "1", "2" and "3" gets the same bar colour; any other cat_id leaves
     * the library's default colour.
     */
    void chngebarbg(BarDataSet dataset) {
        if (pref.getString("cat_id", "").equals("1")) {
            dataset.setColor(Color.parseColor("#db0a5b"));
        } else if (pref.getString("cat_id", "").equals("2")) {

            dataset.setColor(Color.parseColor("#db0a5b"));
        } else if (pref.getString("cat_id", "").equals("3")) {

            dataset.setColor(Color.parseColor("#db0a5b"));
        }
    }

    /**
     * Applies the look of the current category: footer and header colours, question-count labels,
     * graph icons and which of the mehboob and lifetime cards are shown. The counts are fixed text
     * placed in front of the localized label, not values read from either database. A cat_id other
     * than "1", "2" or "3" leaves every view as it was.
     */
    private void changebg() {
        Resources resource = contextLanguage(pref.getString("Language", "en"));
        if (pref.getString("cat_id", "").equals("1")) {

            // Category "1" is the only one that shows the mehboob card and the lifetime card and
            // sets lifetime_viewq text.
            mehboob_e_attar.setVisibility(View.VISIBLE);
            footer.setBackgroundColor(Color.parseColor("#5d9876"));
            daily_viewq.setText("56 " + resource.getString(R.string.view_questions));
            weekly_viewq.setText("10 " + resource.getString(R.string.view_questions));
            monthly_viewq.setText("03 " + resource.getString(R.string.view_questions));
            yearly_viewq.setText("01 " + resource.getString(R.string.view_questions));
            lifeTime_viewq.setText("02 " + resource.getString(R.string.view_questions));
            qufla_viewq.setText("03 " + resource.getString(R.string.view_questions));
            changelayoutcolor("#5d9876", R.id.headerheader);
            // Looks the dialog header up again from dateadj before colouring it.
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphDaily);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphMonthly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphWeekly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphQufley);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphYearly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon_seven).into(tvGraphLifteTime);
            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            LinearLayout life = findViewById(R.id.Lifetime);
            life.setVisibility(View.VISIBLE);
            View lifetimeView = findViewById(R.id.lifetime_view);
            lifetimeView.setVisibility(View.VISIBLE);

        } else if (pref.getString("cat_id", "").equals("2")) {
            // Category "2" hides the mehboob and lifetime cards and sets five count labels instead
            // of six.
            mehboob_e_attar.setVisibility(View.GONE);
            footer.setBackgroundColor(Color.parseColor("#5d7d98"));
            daily_viewq.setText("47 " + resource.getString(R.string.view_questions));
            weekly_viewq.setText("03 " + resource.getString(R.string.view_questions));
            monthly_viewq.setText("05 " + resource.getString(R.string.view_questions));
            yearly_viewq.setText("08 " + resource.getString(R.string.view_questions));
            qufla_viewq.setText("04 " + resource.getString(R.string.view_questions));

            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphDaily);
            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphMonthly);
            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphWeekly);
            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphQufley);
            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphYearly);
            Glide.with(this).load(R.mipmap.main_menu_statics_iconsix).into(tvGraphLifteTime);
            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            changelayoutcolor("#5d7d98", R.id.headerheader);
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            LinearLayout life = findViewById(R.id.Lifetime);
            life.setVisibility(View.GONE);
            View lifetimeView = findViewById(R.id.lifetime_view);
            lifetimeView.setVisibility(View.GONE);


        } else if (pref.getString("cat_id", "").equals("3")) {
            // Category "3" hides the same cards as category "2" and differs only in colours,
            // counts and icons.
            mehboob_e_attar.setVisibility(View.GONE);
            footer.setBackgroundColor(Color.parseColor("#975d98"));
            daily_viewq.setText("67 " + resource.getString(R.string.view_questions));
            weekly_viewq.setText("08 " + resource.getString(R.string.view_questions));
            monthly_viewq.setText("07 " + resource.getString(R.string.view_questions));
            yearly_viewq.setText("10 " + resource.getString(R.string.view_questions));
            qufla_viewq.setText("04 " + resource.getString(R.string.view_questions));
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphDaily);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphMonthly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphWeekly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphQufley);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphYearly);
            Glide.with(this).load(R.mipmap.main_menu_statics_icon).into(tvGraphLifteTime);
            changelayoutcolor("#975d98", R.id.headerheader);
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            LinearLayout life = findViewById(R.id.Lifetime);
            life.setVisibility(View.GONE);
            View lifetimeView = findViewById(R.id.lifetime_view);
            lifetimeView.setVisibility(View.GONE);
        }


    }


    /**
     * The first back press closes an open drawer; otherwise the activity goes back and
     * finishAffinity closes every activity below it in the same task.
     */
    @Override
    public void onBackPressed() {
        if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerlayout.closeDrawers();
        } else {
            super.onBackPressed();
            ActivityCompat.finishAffinity(MainScreen.this);
        }
    }


    /**
     * onDateSet runs before changeText, so the reports read whatever month and year preferences
     * hold at that point; login is set to true on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onDateSet();
        editor.putBoolean("login", true).commit();
        drawerlayout.closeDrawers();
        // Cleared on every resume.
        temp = 0;

        changeText(pref.getString("Language", "en"));
    }


    /**
     * Clears the list first, so repeated calls from changeText replace the thirteen entries
     * instead of appending more. Labels come from resources for the stored Language.
     */
    private void menuDrawer() {
        menudata.clear();
        Resources resources = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en")).getResources();
        String lang = pref.getString("Language", "en");
        try {
            // A lookup error in this log probe is swallowed, so only the block below decides what
            // the menu holds.
            Log.d("HSN", resources.getString(R.string.introduction));
        } catch (Exception ex) {

        }
        // If any string lookup throws, the entries after it are skipped, but the adapter is still
        // set with those already added.
        try {
            menudata.add(new Menumodel(resources.getString(R.string.introduction), R.mipmap.sidebar_info, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.instructions), R.mipmap.tutorial_icon, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.sync_drive), R.mipmap.baseline_save_white_24, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.notes), R.mipmap.main_menu_icon, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.notification), R.mipmap.notify_menu_icon, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.language), R.mipmap.language_icon, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.settings), R.mipmap.sidebar_settings, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.share_app), R.mipmap.sidebar_share, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.about), R.mipmap.sidebar_about, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.donate_us), R.mipmap.sideabar_donat, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.submit_review), R.mipmap.sidebar_submitreview, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.more_app), R.mipmap.sidebar_moreapp, "", lang));
            menudata.add(new Menumodel(resources.getString(R.string.contact), R.mipmap.contactus, "", lang));
        } catch (Exception ex) {
        }

        // A new adapter is built on each call, with this activity as its click target for
        // mOnclick.
        drawerlist.setSelectionAfterHeaderView();
        adapter = new Menu_Adapter(this, menudata, this);

        drawerlist.setAdapter(adapter);
    }


    /**
     * Each call adds a grey background track and a coloured arc to the given ring, and both use a
     * 0 to 50 range. Progress is halved onto that range, so 80% ends at 40 of 50, which is four
     * fifths of the track. The track fills over 3000 ms after a 100 ms delay, and the arc starts
     * after 3250 ms, once the track is done.
     */
    private void createDataSeries(final DecoView decoView, final TextView percentageView, String color, float percentage_of_progress) {
        //Create background track
        int backIndex = decoView.addSeries(new SeriesItem.Builder(Color.parseColor("#FFE2E2E2"))
                .setRange(0, 50, 0)
                .setInitialVisibility(true)
                .build());


        // The arc starts hidden; its DecoEvent below makes it appear and move to the halved value.
        SeriesItem seriesItem1 = new SeriesItem.Builder(Color.parseColor(color))
                .setRange(0, 50, 0)
                .setInitialVisibility(false)
                .build();

        seriesItem1.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {

            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
                Log.d("COmplete", "COmplete");

            }
        });
        int series1Index = decoView.addSeries(seriesItem1);
        // executeReset is called after both series are added and before the events are queued, so
        // the events start from the reset state.
        decoView.executeReset();


        decoView.addEvent(new DecoEvent.Builder(50).setIndex(backIndex).setDuration(3000).setDelay(100).build());
        decoView.addEvent(new DecoEvent.Builder(percentage_of_progress / 2f).setIndex(series1Index).setDelay(3000 + 250).build());
        // Rounds to a whole number with a percent sign; 37.6 becomes "38%".
        percentageView.setText(String.format("%.0f%%", percentage_of_progress));
    }

    /**
     * Full refresh for one language: fonts and sizes, localized texts, category styling, all six
     * rings and the drawer menu, in that order. The report methods take the "My Pref" store
     * obtained here, while the rest of the screen uses the inherited pref.
     */
    private void changeText(String langauge) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), langauge);

        SharedPreferences prefs = getSharedPreferences(
                "My Pref", MODE_PRIVATE);


        Resources resources = context.getResources();


        // TextviewchangeFont2 and TextviewchangeFont4 are inherited and take the language and a
        // list of view ids.
        TextviewchangeFont2(langauge, R.id.submitreport_text, R.id.previoustext);
        TextviewchangeFont2(langauge, R.id.previoustext, R.id.submitreport_text, R.id.daily_viewq, R.id.daily_Viewall, R.id.weekly_viewq, R.id.weekly_viewall, R.id.monthly_viewq, R.id.monthly_viewall,
                R.id.yearly_viewq, R.id.yearly_viewall, R.id.lifetime_viewq, R.id.lifetime_viewall, R.id.qufla_viewq, R.id.qufla_viewall);
        TextviewchangeFont4(langauge, R.id.header, R.id.dailytxt, R.id.weeklytxt, R.id.monthlytxt, R.id.yeartxt, R.id.quflatxt, R.id.lifetimetxt, R.id.mehboob_e_attar_txt);
        // Uses the font field as loaded in init; a language change made in this session does not
        // reload it.
        dialog_header.setTypeface(font);

        // The size is a string resource parsed as a float, so each locale can supply its own
        // value.
        header.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        dailytxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        daily_Viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        weeklytxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        weekly_viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        monthlytxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        monthly_viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        yeartxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        yearly_viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        lifeTimetxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        mehboob_e_attar_txt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        lifeTime_viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        quflatxt.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        qufla_viewall.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

        submitreport_text.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        previoustext.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
        okbtn.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));


        header.setText(resources.getString(R.string.app_name));
        dailytxt.setText(resources.getString(R.string.daily));
        // Each view-all label is blanked; the counts set by changebg sit in the separate viewq
        // labels.
        daily_Viewall.setText("");

        weeklytxt.setText(resources.getString(R.string.weekly));
        weekly_viewall.setText("");

        monthlytxt.setText(resources.getString(R.string.monthly));
        monthly_viewall.setText("");

        yeartxt.setText(resources.getString(R.string.yearly));
        yearly_viewall.setText("");

        lifeTimetxt.setText(resources.getString(R.string.lifeTime));
        mehboob_e_attar_txt.setText(resources.getString(R.string.mehbookattar));

        lifeTime_viewall.setText("");

        quflatxt.setText(resources.getString(R.string.qufl_madina));
        qufla_viewall.setText("");

        submitreport_text.setText(resources.getString(R.string.share));
        previoustext.setText(resources.getString(R.string.previous_reports));
        okbtn.setText(resources.getString(R.string.ok));
        dialog_header.setText("");
        // changebg runs after the texts are set, because it prefixes the count to the freshly
        // localized view_questions string.
        changebg();
        getDailyReport(prefs);
        getWeeklyReport(prefs);
        getQuflemadinaReport(prefs);
        getMonthlyReport(prefs);
        getYearlyReport(prefs);
        getLifeTimeReport(prefs);
        menuDrawer();
    }

    /**
     * Resources for the given language code, used wherever a listener needs a localized string at
     * click time.
     */
    private Resources contextLanguage(String langauge) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), langauge);
        return context.getResources();

    }

    /**
     * Adds up the per-day counts, which gives the total rows for the stored month and year, and
     * divides by questions times days in the month. Example: 56 questions in a 30-day month give
     * 1680; 420 rows give 42000/1680 = 25%. The division is on ints, so 421 rows also give 25.
     */
    private void getDailyReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select question_day as day,count(id) as amal from daily_record where question_month=" + prefs.getInt("month", 1) + " and question_year=" + prefs.getInt("year", 1437) + " group by question_day");
        int actual = 0;
        while (cursor.moveToNext()) {
            actual = actual + cursor.getInt(1);
        }
        cursor.close();

        // The question total is the first column of the last row; an empty cursor leaves it at 0.
        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.DAILY.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);
        }
        cursor1.close();

        // The day count comes from the device's current calendar month, while the row count uses
        // the month stored in preferences.
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100) / dailyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewDaily, textPercentageDaily, "#F44336", percentageOfProgress);
        } else if (Integer.parseInt(prefs.getString("cat_id", "1")) == 2) {
            float percentageOfProgress = (actual * 100) / dailyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewDaily, textPercentageDaily, "#F44336", percentageOfProgress);
        } else {
            float percentageOfProgress = (actual * 100) / dailyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewDaily, textPercentageDaily, "#F44336", percentageOfProgress);
        }
    }

    /**
     * Expected weekly entries are questions times the Saturdays in the current month. Example: 10
     * questions and 4 Saturdays give 40; 30 rows give 3000/40 = 75%, with integer division as in
     * the daily report.
     */
    private void getWeeklyReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select question_week as day,count(id) as amal from weekly_record where question_month=" + prefs.getInt("month", 1) + " and question_year=" + prefs.getInt("year", 1437) + " group by question_week");
        int actual = 0;
        while (cursor.moveToNext()) {
            actual = actual + cursor.getInt(1);
        }
        cursor.close();

        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.WEEKLY.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);

        }
        cursor1.close();
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100) / weeklyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewWeekly, textPercentageWeekly, "#9C27B0", percentageOfProgress);
        } else if (Integer.parseInt(prefs.getString("cat_id", "1")) == 2) {
            float percentageOfProgress = (actual * 100) / weeklyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewWeekly, textPercentageWeekly, "#9C27B0", percentageOfProgress);
        } else {
            float percentageOfProgress = (actual * 100) / weeklyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewWeekly, textPercentageWeekly, "#9C27B0", percentageOfProgress);
        }

    }

    /**
     * Counts every monthly row for the stored month and year and divides by the question total in
     * float. Example: 2 of 3 gives 66.67, shown as "67%".
     */
    private void getMonthlyReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select count(id) from monthly_record where question_month=" + prefs.getInt("month", 1) + " and question_year=" + prefs.getInt("year", 1437));
        int actual = 0;
        while (cursor.moveToNext()) {
            actual = cursor.getInt(0);
        }
        cursor.close();

        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.MONTHLY.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);

        }
        cursor1.close();
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewMonthly, textPercentageMonthly, "#03A9F4", percentageOfProgress);
        } else if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewMonthly, textPercentageMonthly, "#03A9F4", percentageOfProgress);
        } else {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewMonthly, textPercentageMonthly, "#03A9F4", percentageOfProgress);
        }
    }

    /**
     * Counts yearly rows for the stored year only (fallback 1438) and divides by the yearly
     * question total in float.
     */
    private void getYearlyReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select count(id) from yearly_record where question_year=" + prefs.getInt("year", 1438));
        int actual = 0;
        while (cursor.moveToNext()) {
            actual = cursor.getInt(0);
        }
        cursor.close();

        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.YEARLY.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);

        }
        cursor1.close();
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewYearly, textPercentageYearly, "#009688", percentageOfProgress);
        } else if (Integer.parseInt(prefs.getString("cat_id", "1")) == 2) {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewYearly, textPercentageYearly, "#009688", percentageOfProgress);
        } else {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewYearly, textPercentageYearly, "#009688", percentageOfProgress);
        }

    }

    /**
     * Counts every lifetime row with no date filter. The ring is drawn only for category "1", the
     * only one whose lifetime card changebg shows.
     */
    private void getLifeTimeReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select count(id) from life_time_record ");
        int actual = 0;
        while (cursor.moveToNext()) {
            actual = cursor.getInt(0);
        }
        cursor.close();

        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.LIFE_TIME.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);

        }
        cursor1.close();
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100f) / qsttotal;
            createDataSeries(mDecoViewLifeTime, textPercentageLifeTime, "#6D4C41", percentageOfProgress);
        }

    }


    /**
     * Same arithmetic as the daily report: qufl rows for the stored month and year, divided by
     * qufl questions times days in the current month, using integer division.
     */
    private void getQuflemadinaReport(SharedPreferences prefs) {
        Cursor cursor = databaseHelper.getQueryData("select question_day as day,count(id) as amal from quflemadina_record where question_month=" + prefs.getInt("month", 1) + " and question_year=" + prefs.getInt("year", 1437) + " group by question_day");
        int actual = 0;
        int size = cursor.getCount();
        while (cursor.moveToNext()) {
            actual = actual + cursor.getInt(1);
        }
        cursor.close();

        Cursor cursor1 = SQLHelper.getInstance(getApplicationContext()).getQueryData(Integer.parseInt(prefs.getString("cat_id", "1")), Categories.QUFL.getValue(), prefs.getString("Language", "en"));
        int qsttotal = 0;
        while (cursor1.moveToNext()) {
            qsttotal = cursor1.getInt(0);
        }
        cursor1.close();
        if (Integer.parseInt(prefs.getString("cat_id", "1")) == 1) {
            float percentageOfProgress = (actual * 100) / dailyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewQufle, textPercentageQufle, "#FF9800", percentageOfProgress);
        } else {
            float percentageOfProgress = (actual * 100) / dailyPercentageOfProgress(qsttotal);
            createDataSeries(mDecoViewQufle, textPercentageQufle, "#FF9800", percentageOfProgress);
        }


    }

    /**
     * Days in the device's current month, for example 29 for February in a leap year, times the
     * question count; this is the number of answers expected if every question is answered every
     * day.
     */
    private int dailyPercentageOfProgress(int question) {

        Calendar c = Calendar.getInstance();
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        return question * days;
    }

    /**
     * The number of answers expected if every weekly question is answered once each Saturday of
     * the current month.
     */
    private int weeklyPercentageOfProgress(int question) {
        return question * getWeekDays();
    }

    /**
     * Drawer menu callback: closes the drawer, shows the language dialog and builds a fresh list
     * adapter with the current Language marked. Choosing a row stores four keys from that row:
     * code, id, font file and text direction. It commits before changeText so the refresh reads
     * them; the font field itself is reloaded only on the next init.
     */
    @Override
    public void mOnclick() {
        drawerlayout.closeDrawer(Gravity.RIGHT);
        languageDialog.show();
        langAdapter = new LanguageSelectAdapter(langName, pref.getString("Language", "ur"), getApplicationContext(), new onItemClick() {
            @Override
            public void select(int position) {
                editor.putString("Language", langName.get(position).getLangCode());
                editor.putString("lang_id", String.valueOf(langName.get(position).getId()));
                editor.putString("font_name", langName.get(position).getFontName());
                editor.putString("direction", langName.get(position).getLangDirection());
                editor.commit();
                languageDialog.dismiss();
                languageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                changeText(pref.getString("Language", "en"));
            }
        });
        lang_list.setAdapter(langAdapter);
    }

    // Counts the Saturdays in the current month
    private int getWeekDays() {
        List<Date> dates = new ArrayList<Date>();
        Calendar calendar = Calendar.getInstance();

        // Starts on the first of the month and steps one day at a time until the month changes.
        // Example: a 31-day month that begins on a Friday has Saturdays on the 2nd, 9th, 16th,
        // 23rd and 30th, so the result is 5.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        int month = calendar.get(Calendar.MONTH);
        do {
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SATURDAY) {
                dates.add(calendar.getTime());
            }
            calendar.add(Calendar.DATE, 1);
        } while (calendar.get(Calendar.MONTH) == month);

        return dates.size();
    }

    /**
     * Compares the stored sync date with today's date from DateHigri, shifted by the DateAdj
     * preference. Only the third and fourth comma-separated fields are compared, so both strings
     * need at least four fields. When they differ, a non-cancellable dialog appears. Yes opens
     * DatabaseBackupActivity with sync_type "push"; No only closes the dialog.
     */
    private void checkSubmission(Activity activity) {
        if (!pref.getString("sync_islamic_date", "").equals("")) {
            String[] syncDate = pref.getString("sync_islamic_date", "").split(",");
            String[] currentDate = DateHigri.writeIslamicDate(pref.getInt("DateAdj", 0)).split(",");
            if (syncDate.length > 0) {
                String syncIslamicDate = syncDate[2] + "," + syncDate[3];
                String currentIslamicDate = currentDate[2] + "," + currentDate[3];
                if (!syncIslamicDate.equals(currentIslamicDate)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    // Not cancellable, so back or an outside tap cannot close it; one of the two
                    // buttons has to be pressed.
                    builder.setCancelable(false);
                    View dialogView = inflater.inflate(R.layout.custom_dailog_submit, null);
                    builder.setView(dialogView);

                    final AlertDialog dialog = builder.create();
                    final Button tvYes = dialogView.findViewById(R.id.btnYes);
                    tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), DatabaseBackupActivity.class);
                            intent.putExtra("sync_type", "push");
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    final Button tvNo = dialogView.findViewById(R.id.btnNo);
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        }
    }


    /**
     * Runs once per install, guarded by firstTime_before_sync. It inserts a profile stats row from
     * Language, lang_id and cat_id (defaults "ur", "1", "1") and logs the returned row id. It uses
     * its own DatabaseHelper and editor rather than the class fields.
     */
    private void projectBeforeSync() {
        if (!pref.getBoolean("firstTime_before_sync", false)) {
            DatabaseHelper myDb = new DatabaseHelper(this);
            long success = myDb.insertProfileStats(pref.getString("Language", "ur"), pref.getString("lang_id", "1"), pref.getString("cat_id", "1"));
            Log.e("TAG", "" + success);

            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstTime_before_sync", true);
            editor.commit();
        }
    }

    /**
     * When getCategoryIDStatus is false for the current cat_id, copies each question's id, type
     * and category from SQLHelper into the local database, one addIDintoKarkardagy call per
     * question. It runs on every init but only copies while that status stays false.
     */
    private void setIdInKarakardagy() {
        if (!databaseHelper.getCategoryIDStatus(Integer.parseInt(pref.getString("cat_id", "1")))) {
            List<Questions> questions = SQLHelper.getInstance(getApplicationContext()).getQuestionId(Integer.parseInt(pref.getString("cat_id", "1")));
            for (int i = 0; i < questions.size(); i++) {
                databaseHelper.addIDintoKarkardagy(questions.get(i).getId(), questions.get(i).getQuestionType(), questions.get(i).getQuestionCategory());
            }
        }
    }

    /**
     * Ignores layoutType and always returns the main-screen layout.
     */
    @Override
    public int getLayout(int layoutType) {
        return R.layout.activity_main_screen;

    }

    /**
     * Called by the remote-config check with the version name, code and update details, which are
     * passed unchanged to the version dialog.
     */
    @Override
    public void onUpdateNeeded(String versionName, String versionCode, LatestUpdate updateBean) {

        new AppVersionDailog(this, versionName, versionCode, updateBean).show();

    }
}
