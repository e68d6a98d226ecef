/*
 * Builds a six-month history screen for the category stored under cat_id. Each report row has one
 * cell for the current month (suffix _1) and one for each of the five months before it (_2 to _6),
 * filled from database tables through DatabaseHelper. init looks up every view, refreshes status
 * records for the six months and enlarges text for Hindi. It then calls changeTextLanguage, which
 * picks the question texts and populate methods by cat_id, and finally chnagebg1, which colours
 * the header, sets checkbox images and hides rows the category does not use. All methods share the
 * month and year kept in pref, and getMonth, getYear and getIndex carry months at or before zero
 * back into the previous year.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

/**
 * Relies on members inherited from MadaniInamat: the preference store pref, the month-name array
 * iMonthNames, and the helpers TextviewchangeFont2, TextviewchangeFont3, changelayoutcolor and
 * finished, none of which are declared in this class.
 */
public class Previous_Report extends MadaniInamat {
    Resources resources;
    /**
     * Ripple wrappers around header buttons; init hides the three right-hand ones and gives
     * leftmenu_ripple2 a listener that closes the screen.
     */
    MaterialRippleLayout login, signup, righmenu_ripple, righmenu_ripple2, leftmenu_ripple2,righmenu_ripple3, ok_ripple;
    /**
     * Question title views, one per report row; qstn9 also gets its gravity from the language in
     * changeTextLanguage.
     */
    TextView qstn1, qstn2, qstn3, qstn4, qstn5, qstn6, qstn7, qstn8, qstn9, qstn10, qstn11, qstn12;
    /**
     * Rows one to five are yes/no rows: each CheckBox is ticked when its month meets that row's
     * threshold, with suffix _1 for the current month and _2 to _6 for one to five months back.
     */
    CheckBox check1_1, check1_2, check1_3, check1_4, check1_5, check1_6,
            check2_1, check2_2, check2_3, check2_4, check2_5, check2_6,
            check3_1, check3_2, check3_3, check3_4, check3_5, check3_6,
            check4_1, check4_2, check4_3, check4_4, check4_5, check4_6,
            check5_1, check5_2, check5_3, check5_4, check5_5, check5_6;
    /**
     * previousmonth_txt is the screen caption; each txtR_C shows the month name under cell C of
     * row R, in the same column order as the value views.
     */
    TextView previousmonth_txt,txt1_1, txt1_2, txt1_3, txt1_4, txt1_5, txt1_6,
            txt2_1, txt2_2, txt2_3, txt2_4, txt2_5, txt2_6,
            txt3_1, txt3_2, txt3_3, txt3_4, txt3_5, txt3_6,
            txt4_1, txt4_2, txt4_3, txt4_4, txt4_5, txt4_6,
            txt5_1, txt5_2, txt5_3, txt5_4, txt5_5, txt5_6,
            txt6_1, txt6_2, txt6_3, txt6_4, txt6_5, txt6_6,
            txt7_1, txt7_2, txt7_3, txt7_4, txt7_5, txt7_6,
            txt8_1, txt8_2, txt8_3, txt8_4, txt8_5, txt8_6,
            txt9_1, txt9_2, txt9_3, txt9_4, txt9_5, txt9_6,
            txt10_1, txt10_2, txt10_3, txt10_4, txt10_5, txt10_6,
            txt11_1, txt11_2, txt11_3, txt11_4, txt11_5, txt11_6,
            txt12_1, txt12_2, txt12_3, txt12_4, txt12_5, txt12_6;

    /**
     * Rows six to twelve show values rather than ticks, so these views are TextViews despite the
     * check prefix: booklet totals, counts of qualifying items, a row-eight count, a status label,
     * qafla values and niyat values.
     */
    TextView check6_1, check6_2, check6_3, check6_4, check6_5, check6_6,
            check7_1, check7_2, check7_3, check7_4, check7_5, check7_6,
            check8_1, check8_2, check8_3, check8_4, check8_5, check8_6,
            check9_1, check9_2, check9_3, check9_4, check9_5, check9_6,
            check10_1, check10_2, check10_3, check10_4, check10_5, check10_6,
            check11_1, check11_2, check11_3, check11_4, check11_5, check11_6,
            check12_1, check12_2, check12_3, check12_4, check12_5, check12_6;

    /**
     * Source of every Cursor on this screen; created in init before the status refresh and before
     * the first report query.
     */
    DatabaseHelper databaseHelper;

    /**
     * engquestion9_1 to _4 hold English and _5 to _8 Urdu text matching the four sister-tier
     * labels that statusSistersAmal writes as literals, from the lowest tier to the top one.
     */
    String engquestion9_1 = "Ajmayri Daughter of ‘Aṭṭār";
    String engquestion9_2 = "Baghdadi Daughter of ‘Aṭṭār";
    String engquestion9_3 = "Makki Daughter of ‘Aṭṭār";
    String engquestion9_4 = "Madani Daughter of Attar";
    String engquestion9_5 = "عطار کی اجمیری بیٹی ";
    String engquestion9_6 = "عطار کی بغدادی بیٹی";
    String engquestion9_7 = "عطار کی مکی بیٹی";
    String engquestion9_8 = "عطار کی مدنی بیٹی ";

    /**
     * urduquestion9_1 to _4 hold English and _5 to _8 Urdu text matching the four student-tier
     * labels that statusStudentsAmal writes as literals, from the lowest tier to the top one.
     */
    String urduquestion9_1 = "Friend of ‘Aṭṭār";
    String urduquestion9_2 = "Dear of ‘Aṭṭār";
    String urduquestion9_3 = "Beloved of ‘Aṭṭār";
    String urduquestion9_4 = "‘Aṭṭār ‘s Dearest";
    String urduquestion9_5 = "عطار کا دوست";
    String urduquestion9_6 = "عطار کا پیارا";
    String urduquestion9_7 = "عطار کا منظور نظر";
    String urduquestion9_8 = "محبوب عطار";
    /**
     * Containers for report rows; chnagebg1 sets the visibility of rows 1, 5, 6, 10 and 12, and
     * every other row keeps the visibility the layout gives it.
     */
    LinearLayout question1Layout, question2Layout, question3Layout, question4Layout, question5Layout,
            question6Layout, question7Layout, question8Layout, question9Layout, question12Layout, question10Layout;
    TextView togletext, header;

    /**
     * Runs the whole screen setup in a fixed order: view lookups, status refresh for the six
     * months, optional Hindi sizing, texts and data through changeTextLanguage, then category
     * styling through chnagebg1. The lookups come first because every later step writes into these
     * fields; an id absent from the layout would leave its field null and fail at its first use.
     */
    @Override
    public void init() {
        super.init();
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        header = (TextView) findViewById(R.id.header);
        // Only the left header button is used on this screen, so the three right-hand ones are
        // hidden and get no listener.
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        previousmonth_txt= (TextView) findViewById(R.id.previousmonth_txt);
        // Created with this activity as its context before any query runs; every populate and
        // status method reads through this one instance.
        databaseHelper = new DatabaseHelper(this);
        // Rows one to five use real CheckBoxes because each of their cells only shows whether the
        // month met its threshold.
        check1_1 = (CheckBox) findViewById(R.id.check1_1);
        check1_2 = (CheckBox) findViewById(R.id.check1_2);
        check1_3 = (CheckBox) findViewById(R.id.check1_3);
        check1_4 = (CheckBox) findViewById(R.id.check1_4);
        check1_5 = (CheckBox) findViewById(R.id.check1_5);
        check1_6 = (CheckBox) findViewById(R.id.check1_6);

        check2_1 = (CheckBox) findViewById(R.id.check2_1);
        check2_2 = (CheckBox) findViewById(R.id.check2_2);
        check2_3 = (CheckBox) findViewById(R.id.check2_3);
        check2_4 = (CheckBox) findViewById(R.id.check2_4);
        check2_5 = (CheckBox) findViewById(R.id.check2_5);
        check2_6 = (CheckBox) findViewById(R.id.check2_6);

        check3_1 = (CheckBox) findViewById(R.id.check3_1);
        check3_2 = (CheckBox) findViewById(R.id.check3_2);
        check3_3 = (CheckBox) findViewById(R.id.check3_3);
        check3_4 = (CheckBox) findViewById(R.id.check3_4);
        check3_5 = (CheckBox) findViewById(R.id.check3_5);
        check3_6 = (CheckBox) findViewById(R.id.check3_6);

        check4_1 = (CheckBox) findViewById(R.id.check4_1);
        check4_2 = (CheckBox) findViewById(R.id.check4_2);
        check4_3 = (CheckBox) findViewById(R.id.check4_3);
        check4_4 = (CheckBox) findViewById(R.id.check4_4);
        check4_5 = (CheckBox) findViewById(R.id.check4_5);
        check4_6 = (CheckBox) findViewById(R.id.check4_6);

        check5_1 = (CheckBox) findViewById(R.id.check5_1);
        check5_2 = (CheckBox) findViewById(R.id.check5_2);
        check5_3 = (CheckBox) findViewById(R.id.check5_3);
        check5_4 = (CheckBox) findViewById(R.id.check5_4);
        check5_5 = (CheckBox) findViewById(R.id.check5_5);
        check5_6 = (CheckBox) findViewById(R.id.check5_6);

        // Month-name labels for all twelve rows, six per row; each populate method writes the
        // labels of its own row.
        txt1_1 = (TextView) findViewById(R.id.txt1_1);
        txt1_2 = (TextView) findViewById(R.id.txt1_2);
        txt1_3 = (TextView) findViewById(R.id.txt1_3);
        txt1_4 = (TextView) findViewById(R.id.txt1_4);
        txt1_5 = (TextView) findViewById(R.id.txt1_5);
        txt1_6 = (TextView) findViewById(R.id.txt1_6);
        txt2_1 = (TextView) findViewById(R.id.txt2_1);
        txt2_2 = (TextView) findViewById(R.id.txt2_2);
        txt2_3 = (TextView) findViewById(R.id.txt2_3);
        txt2_4 = (TextView) findViewById(R.id.txt2_4);
        txt2_5 = (TextView) findViewById(R.id.txt2_5);
        txt2_6 = (TextView) findViewById(R.id.txt2_6);
        txt3_1 = (TextView) findViewById(R.id.txt3_1);
        txt3_2 = (TextView) findViewById(R.id.txt3_2);
        txt3_3 = (TextView) findViewById(R.id.txt3_3);
        txt3_4 = (TextView) findViewById(R.id.txt3_4);
        txt3_5 = (TextView) findViewById(R.id.txt3_5);
        txt3_6 = (TextView) findViewById(R.id.txt3_6);
        txt4_1 = (TextView) findViewById(R.id.txt4_1);
        txt4_2 = (TextView) findViewById(R.id.txt4_2);
        txt4_3 = (TextView) findViewById(R.id.txt4_3);
        txt4_4 = (TextView) findViewById(R.id.txt4_4);
        txt4_5 = (TextView) findViewById(R.id.txt4_5);
        txt4_6 = (TextView) findViewById(R.id.txt4_6);
        txt5_1 = (TextView) findViewById(R.id.txt5_1);
        txt5_2 = (TextView) findViewById(R.id.txt5_2);
        txt5_3 = (TextView) findViewById(R.id.txt5_3);
        txt5_4 = (TextView) findViewById(R.id.txt5_4);
        txt5_5 = (TextView) findViewById(R.id.txt5_5);
        txt5_6 = (TextView) findViewById(R.id.txt5_6);
        txt6_1 = (TextView) findViewById(R.id.txt6_1);
        txt6_2 = (TextView) findViewById(R.id.txt6_2);
        txt6_3 = (TextView) findViewById(R.id.txt6_3);
        txt6_4 = (TextView) findViewById(R.id.txt6_4);
        txt6_5 = (TextView) findViewById(R.id.txt6_5);
        txt6_6 = (TextView) findViewById(R.id.txt6_6);
        txt7_1 = (TextView) findViewById(R.id.txt7_1);
        txt7_2 = (TextView) findViewById(R.id.txt7_2);
        txt7_3 = (TextView) findViewById(R.id.txt7_3);
        txt7_4 = (TextView) findViewById(R.id.txt7_4);
        txt7_5 = (TextView) findViewById(R.id.txt7_5);
        txt7_6 = (TextView) findViewById(R.id.txt7_6);
        txt8_1 = (TextView) findViewById(R.id.txt8_1);
        txt8_2 = (TextView) findViewById(R.id.txt8_2);
        txt8_3 = (TextView) findViewById(R.id.txt8_3);
        txt8_4 = (TextView) findViewById(R.id.txt8_4);
        txt8_5 = (TextView) findViewById(R.id.txt8_5);
        txt8_6 = (TextView) findViewById(R.id.txt8_6);
        txt9_1 = (TextView) findViewById(R.id.txt9_1);
        txt9_2 = (TextView) findViewById(R.id.txt9_2);
        txt9_3 = (TextView) findViewById(R.id.txt9_3);
        txt9_4 = (TextView) findViewById(R.id.txt9_4);
        txt9_5 = (TextView) findViewById(R.id.txt9_5);
        txt9_6 = (TextView) findViewById(R.id.txt9_6);
        txt10_1 = (TextView) findViewById(R.id.txt10_1);
        txt10_2 = (TextView) findViewById(R.id.txt10_2);
        txt10_3 = (TextView) findViewById(R.id.txt10_3);
        txt10_4 = (TextView) findViewById(R.id.txt10_4);
        txt10_5 = (TextView) findViewById(R.id.txt10_5);
        txt10_6 = (TextView) findViewById(R.id.txt10_6);
        txt11_1 = (TextView) findViewById(R.id.txt11_1);
        txt11_2 = (TextView) findViewById(R.id.txt11_2);
        txt11_3 = (TextView) findViewById(R.id.txt11_3);
        txt11_4 = (TextView) findViewById(R.id.txt11_4);
        txt11_5 = (TextView) findViewById(R.id.txt11_5);
        txt11_6 = (TextView) findViewById(R.id.txt11_6);
        txt12_1 = (TextView) findViewById(R.id.txt12_1);
        txt12_2 = (TextView) findViewById(R.id.txt12_2);
        txt12_3 = (TextView) findViewById(R.id.txt12_3);
        txt12_4 = (TextView) findViewById(R.id.txt12_4);
        txt12_5 = (TextView) findViewById(R.id.txt12_5);
        txt12_6 = (TextView) findViewById(R.id.txt12_6);

        // Value cells for rows six to twelve, looked up as TextViews so they can hold numbers and
        // status text.
        check6_1 = (TextView) findViewById(R.id.check6_1);
        check6_2 = (TextView) findViewById(R.id.check6_2);
        check6_3 = (TextView) findViewById(R.id.check6_3);
        check6_4 = (TextView) findViewById(R.id.check6_4);
        check6_5 = (TextView) findViewById(R.id.check6_5);
        check6_6 = (TextView) findViewById(R.id.check6_6);

        check7_1 = (TextView) findViewById(R.id.check7_1);
        check7_2 = (TextView) findViewById(R.id.check7_2);
        check7_3 = (TextView) findViewById(R.id.check7_3);
        check7_4 = (TextView) findViewById(R.id.check7_4);
        check7_5 = (TextView) findViewById(R.id.check7_5);
        check7_6 = (TextView) findViewById(R.id.check7_6);

        check8_1 = (TextView) findViewById(R.id.check8_1);
        check8_2 = (TextView) findViewById(R.id.check8_2);
        check8_3 = (TextView) findViewById(R.id.check8_3);
        check8_4 = (TextView) findViewById(R.id.check8_4);
        check8_5 = (TextView) findViewById(R.id.check8_5);
        check8_6 = (TextView) findViewById(R.id.check8_6);

        check9_1 = (TextView) findViewById(R.id.check9_1);
        check9_2 = (TextView) findViewById(R.id.check9_2);
        check9_3 = (TextView) findViewById(R.id.check9_3);
        check9_4 = (TextView) findViewById(R.id.check9_4);
        check9_5 = (TextView) findViewById(R.id.check9_5);
        check9_6 = (TextView) findViewById(R.id.check9_6);

        check10_1 = (TextView) findViewById(R.id.check10_1);
        check10_2 = (TextView) findViewById(R.id.check10_2);
        check10_3 = (TextView) findViewById(R.id.check10_3);
        check10_4 = (TextView) findViewById(R.id.check10_4);
        check10_5 = (TextView) findViewById(R.id.check10_5);
        check10_6 = (TextView) findViewById(R.id.check10_6);

        check11_1 = (TextView) findViewById(R.id.check11_1);
        check11_2 = (TextView) findViewById(R.id.check11_2);
        check11_3 = (TextView) findViewById(R.id.check11_3);
        check11_4 = (TextView) findViewById(R.id.check11_4);
        check11_5 = (TextView) findViewById(R.id.check11_5);
        check11_6 = (TextView) findViewById(R.id.check11_6);

        check12_1 = (TextView) findViewById(R.id.check12_1);
        check12_2 = (TextView) findViewById(R.id.check12_2);
        check12_3 = (TextView) findViewById(R.id.check12_3);
        check12_4 = (TextView) findViewById(R.id.check12_4);
        check12_5 = (TextView) findViewById(R.id.check12_5);
        check12_6 = (TextView) findViewById(R.id.check12_6);

        check6_1 = (TextView) findViewById(R.id.check6_1);
        check6_2 = (TextView) findViewById(R.id.check6_2);
        check6_3 = (TextView) findViewById(R.id.check6_3);
        check6_4 = (TextView) findViewById(R.id.check6_4);
        check6_5 = (TextView) findViewById(R.id.check6_5);
        check6_6 = (TextView) findViewById(R.id.check6_6);

        check7_1 = (TextView) findViewById(R.id.check7_1);
        check7_2 = (TextView) findViewById(R.id.check7_2);
        check7_3 = (TextView) findViewById(R.id.check7_3);
        check7_4 = (TextView) findViewById(R.id.check7_4);
        check7_5 = (TextView) findViewById(R.id.check7_5);
        check7_6 = (TextView) findViewById(R.id.check7_6);

        check8_1 = (TextView) findViewById(R.id.check8_1);
        check8_2 = (TextView) findViewById(R.id.check8_2);
        check8_3 = (TextView) findViewById(R.id.check8_3);
        check8_4 = (TextView) findViewById(R.id.check8_4);
        check8_5 = (TextView) findViewById(R.id.check8_5);
        check8_6 = (TextView) findViewById(R.id.check8_6);

        check9_1 = (TextView) findViewById(R.id.check9_1);
        check9_2 = (TextView) findViewById(R.id.check9_2);
        check9_3 = (TextView) findViewById(R.id.check9_3);
        check9_4 = (TextView) findViewById(R.id.check9_4);
        check9_5 = (TextView) findViewById(R.id.check9_5);
        check9_6 = (TextView) findViewById(R.id.check9_6);

        check10_1 = (TextView) findViewById(R.id.check10_1);
        check10_2 = (TextView) findViewById(R.id.check10_2);
        check10_3 = (TextView) findViewById(R.id.check10_3);
        check10_4 = (TextView) findViewById(R.id.check10_4);
        check10_5 = (TextView) findViewById(R.id.check10_5);
        check10_6 = (TextView) findViewById(R.id.check10_6);

        check11_1 = (TextView) findViewById(R.id.check11_1);
        check11_2 = (TextView) findViewById(R.id.check11_2);
        check11_3 = (TextView) findViewById(R.id.check11_3);
        check11_4 = (TextView) findViewById(R.id.check11_4);
        check11_5 = (TextView) findViewById(R.id.check11_5);
        check11_6 = (TextView) findViewById(R.id.check11_6);

        // Question titles; changeTextLanguage later fills only those used by the current category,
        // so the others keep their layout text.
        qstn1 = (TextView) findViewById(R.id.qstn1);
        qstn2 = (TextView) findViewById(R.id.qstn2);
        qstn3 = (TextView) findViewById(R.id.qstn3);
        qstn4 = (TextView) findViewById(R.id.qstn4);
        qstn5 = (TextView) findViewById(R.id.qstn5);
        qstn6 = (TextView) findViewById(R.id.qstn6);
        qstn7 = (TextView) findViewById(R.id.qstn7);
        qstn8 = (TextView) findViewById(R.id.qstn8);
        qstn9 = (TextView) findViewById(R.id.qstn9);
        qstn10 = (TextView) findViewById(R.id.qstn10);
        qstn11 = (TextView) findViewById(R.id.qstn11);
        qstn12 = (TextView) findViewById(R.id.qstn12);
        // Row containers used by chnagebg1 for showing and hiding rows per category.
        question1Layout = (LinearLayout) findViewById(R.id.question1_layout);
        question2Layout = (LinearLayout) findViewById(R.id.question2_layout);
        question3Layout = (LinearLayout) findViewById(R.id.question3_layout);
        question4Layout = (LinearLayout) findViewById(R.id.question4_layout);
        question5Layout = (LinearLayout) findViewById(R.id.question5_layout);
        question6Layout = (LinearLayout) findViewById(R.id.question6_layout);
        question7Layout = (LinearLayout) findViewById(R.id.question7_layout);
        question8Layout = (LinearLayout) findViewById(R.id.question8_layout);
        question12Layout = (LinearLayout) findViewById(R.id.question12_layout);
        question10Layout = (LinearLayout) findViewById(R.id.question10_layout);

        // Refreshes status records for the current month and the five before it, in the same
        // newest-first order as the report columns, before changeTextLanguage starts querying. The
        // stored month defaults to 1, and the offsets are applied without getMonth, so a month of
        // 3 passes 3, 2, 1, 0, -1 and -2; no year is passed.
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1));
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1) - 1);
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1) - 2);
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1) - 3);
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1) - 4);
        databaseHelper.setStatusMadaniInamatRecords(pref.getInt("month", 1) - 5);


        // Hindi only: every question title and month label gets the size held in the font_size_20
        // string of the Hindi resources, parsed as a float, with contextLanguage called afresh for
        // each view. A non-numeric value in that string would throw NumberFormatException here.
        // Other languages keep the layout sizes, and the value cells of rows six to twelve are
        // never resized.
        if (pref.getString("Language", "en").equals("hi")) {
            qstn1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn7.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn8.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn9.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn10.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn11.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            qstn12.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));

            txt1_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt1_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt1_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt1_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt1_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt1_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt2_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt3_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt4_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt5_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt6_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt7_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt8_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt9_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt10_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt11_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_1.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_2.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_3.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_4.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_5.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));
            txt12_6.setTextSize(Float.parseFloat(contextLanguage(pref.getString("Language", "en")).getString(R.string.font_size_20)));

        }
        // Sets localized texts and runs the populate methods for the category; chnagebg1
        // afterwards only restyles and hides rows, so cells are filled even in rows that end up
        // hidden.
        changeTextLanguage(pref.getString("Language", "en"));
        // The left header button ends the screen through finished().
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                finished();
            }
        });

        // Applies category colour, checkbox images and row visibility after the data is in place;
        // a cat_id other than 1, 2 or 3 leaves all three as the layout defines them.
        chnagebg1();


    }


    /**
     * Reads strings through a Context that LocaleHelper localizes for language, then chooses the
     * question set by cat_id: category 1 fills rows 2, 3, 4, 7, 8, 9, 11 and 12; category 2 fills
     * rows 1 to 9, 11 and 12, with row 12 given an empty title; category 3 fills rows 1 to 11. Any
     * other cat_id fills no row, so every cell keeps its layout text. Fonts are handed over last,
     * after all texts are set.
     */
    private void changeTextLanguage(String language) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), language);
        Resources resources = context.getResources();
        header.setText(resources.getString(R.string.previous_reports));
        previousmonth_txt.setText(resources.getString(R.string.previous_performance));

        // Only Urdu right-aligns the row-nine title; every other language, Hindi included, aligns
        // it left.
        if (language.equals("ur")) {
            qstn9.setGravity(Gravity.RIGHT);
        } else {
            qstn9.setGravity(Gravity.LEFT);
        }

        // Category 1 uses the _72 question strings; the order of the populate calls does not
        // matter because each one writes only its own row's views and reads nothing another one
        // writes.
        if (pref.getString("cat_id", "").equals("1")) {

            populateQuestion2(resources.getString(R.string.question_1_72));
            populateQuestion3(resources.getString(R.string.question_2_72));
            populateQuestion4(resources.getString(R.string.question_3_72));
            populateQuestion7(resources.getString(R.string.question_4_72));
            populateQuestion8(resources.getString(R.string.question_5_72));
            populateQuestion12(resources.getString(R.string.question_6_72));
            populateQuestion9(resources.getString(R.string.question_7_72));
            populateQuestion11(resources.getString(R.string.question_8_72));

        } else if (pref.getString("cat_id", "").equals("2")) {


            // Category 2 shares the texts of rows one to six and eight with category 3 and uses
            // _63 strings for rows seven, nine and eleven.
            populateQuestion1(resources.getString(R.string.question_1));
            populateQuestion2(resources.getString(R.string.question_2));
            populateQuestion3(resources.getString(R.string.question_3));
            populateQuestion4(resources.getString(R.string.question_4));
            populateQuestion5(resources.getString(R.string.question_5));
            populateQuestion6(resources.getString(R.string.question_6));
            populateQuestion8(resources.getString(R.string.question_8));
            populateQuestion9(resources.getString(R.string.question_9_63));
            // Row twelve gets an empty title; chnagebg1 hides question12Layout for this category,
            // but the qafla queries behind this call still run and fill its cells.
            populateQuestion12("");
            populateQuestion7(resources.getString(R.string.question_7_63));
            populateQuestion11(resources.getString(R.string.question_10_63));

        } else if (pref.getString("cat_id", "").equals("3")) {

            populateQuestion1(resources.getString(R.string.question_1));
            populateQuestion2(resources.getString(R.string.question_2));
            populateQuestion3(resources.getString(R.string.question_3));
            populateQuestion4(resources.getString(R.string.question_4));
            populateQuestion5(resources.getString(R.string.question_5));
            populateQuestion6(resources.getString(R.string.question_6));
            populateQuestion8(resources.getString(R.string.question_8));
            // Category 3 shows qafla values in row ten instead of row twelve; both rows read the
            // same qafla_record column.
            populateQuestion10(resources.getString(R.string.question_10_92));

            populateQuestion9(resources.getString(R.string.question_9_92));
            populateQuestion7(resources.getString(R.string.question_7_92));
            populateQuestion11(resources.getString(R.string.question_11_92));

        }

        // Hands the caption, the twelve question titles and all seventy-two month labels to
        // TextviewchangeFont2 with the current language; the value cells of rows six to twelve are
        // not passed, and the header goes to TextviewchangeFont3 on its own.
        TextviewchangeFont2(language, R.id.previousmonth_txt, R.id.qstn1, R.id.qstn2, R.id.qstn3, R.id.qstn4, R.id.qstn5, R.id.qstn6, R.id.qstn7,
                R.id.qstn8, R.id.qstn9, R.id.qstn10, R.id.qstn11, R.id.qstn12, R.id.txt1_1, R.id.txt1_2, R.id.txt1_3, R.id.txt1_4, R.id.txt1_5, R.id.txt1_6,
                R.id.txt2_1, R.id.txt2_2, R.id.txt2_3, R.id.txt2_4, R.id.txt2_5, R.id.txt2_6,
                R.id.txt3_1, R.id.txt3_2, R.id.txt3_3, R.id.txt3_4, R.id.txt3_5, R.id.txt3_6,
                R.id.txt4_1, R.id.txt4_2, R.id.txt4_3, R.id.txt4_4, R.id.txt4_5, R.id.txt4_6,
                R.id.txt5_1, R.id.txt5_2, R.id.txt5_3, R.id.txt5_4, R.id.txt5_5, R.id.txt5_6,
                R.id.txt6_1, R.id.txt6_2, R.id.txt6_3, R.id.txt6_4, R.id.txt6_5, R.id.txt6_6,
                R.id.txt7_1, R.id.txt7_2, R.id.txt7_3, R.id.txt7_4, R.id.txt7_5, R.id.txt7_6,
                R.id.txt8_1, R.id.txt8_2, R.id.txt8_3, R.id.txt8_4, R.id.txt8_5, R.id.txt8_6,
                R.id.txt9_1, R.id.txt9_2, R.id.txt9_3, R.id.txt9_4, R.id.txt9_5, R.id.txt9_6,
                R.id.txt10_1, R.id.txt10_2, R.id.txt10_3, R.id.txt10_4, R.id.txt10_5, R.id.txt10_6,
                R.id.txt11_1, R.id.txt11_2, R.id.txt11_3, R.id.txt11_4, R.id.txt11_5, R.id.txt11_6,
                R.id.txt12_1, R.id.txt12_2, R.id.txt12_3, R.id.txt12_4, R.id.txt12_5, R.id.txt12_6);
        TextviewchangeFont3(language, R.id.header);
    }

    /**
     * Returns the Resources of a Context localized by LocaleHelper, so a string can be read in the
     * given language; init calls it once per resized view.
     */
    private Resources contextLanguage(String language) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), language);
        return context.getResources();
    }

    /**
     * Passes the tag eng with the header, caption, question titles and month labels to
     * TextviewchangeFont3; no text content is changed here.
     */
    public void ifeng() {
        TextviewchangeFont3("eng", R.id.header, R.id.previousmonth_txt, R.id.qstn1, R.id.qstn2, R.id.qstn3, R.id.qstn4, R.id.qstn5, R.id.qstn6, R.id.qstn7,
                R.id.qstn8, R.id.qstn9, R.id.qstn10, R.id.qstn11, R.id.qstn12, R.id.txt1_1, R.id.txt1_2, R.id.txt1_3, R.id.txt1_4, R.id.txt1_5, R.id.txt1_6,
                R.id.txt2_1, R.id.txt2_2, R.id.txt2_3, R.id.txt2_4, R.id.txt2_5, R.id.txt2_6,
                R.id.txt3_1, R.id.txt3_2, R.id.txt3_3, R.id.txt3_4, R.id.txt3_5, R.id.txt3_6,
                R.id.txt4_1, R.id.txt4_2, R.id.txt4_3, R.id.txt4_4, R.id.txt4_5, R.id.txt4_6,
                R.id.txt5_1, R.id.txt5_2, R.id.txt5_3, R.id.txt5_4, R.id.txt5_5, R.id.txt5_6,
                R.id.txt6_1, R.id.txt6_2, R.id.txt6_3, R.id.txt6_4, R.id.txt6_5, R.id.txt6_6,
                R.id.txt7_1, R.id.txt7_2, R.id.txt7_3, R.id.txt7_4, R.id.txt7_5, R.id.txt7_6,
                R.id.txt8_1, R.id.txt8_2, R.id.txt8_3, R.id.txt8_4, R.id.txt8_5, R.id.txt8_6,
                R.id.txt9_1, R.id.txt9_2, R.id.txt9_3, R.id.txt9_4, R.id.txt9_5, R.id.txt9_6,
                R.id.txt10_1, R.id.txt10_2, R.id.txt10_3, R.id.txt10_4, R.id.txt10_5, R.id.txt10_6,
                R.id.txt11_1, R.id.txt11_2, R.id.txt11_3, R.id.txt11_4, R.id.txt11_5, R.id.txt11_6,
                R.id.txt12_1, R.id.txt12_2, R.id.txt12_3, R.id.txt12_4, R.id.txt12_5, R.id.txt12_6);
    }

    /**
     * Writes one fixed Urdu text into both the header and the caption, then passes the tag urdu
     * with the header, caption, question titles and month labels to TextviewchangeFont2. Unlike
     * changeTextLanguage, the header here goes through TextviewchangeFont2 together with the other
     * views.
     */
    public void ifurdu() {
        header.setText("پچھلی رپورٹ");
        previousmonth_txt.setText("پچھلی رپورٹ");

        TextviewchangeFont2("urdu", R.id.header, R.id.previousmonth_txt, R.id.qstn1, R.id.qstn2, R.id.qstn3, R.id.qstn4, R.id.qstn5, R.id.qstn6, R.id.qstn7,
                R.id.qstn8, R.id.qstn9, R.id.qstn10, R.id.qstn11, R.id.qstn12, R.id.txt1_1, R.id.txt1_2, R.id.txt1_3, R.id.txt1_4, R.id.txt1_5, R.id.txt1_6,
                R.id.txt2_1, R.id.txt2_2, R.id.txt2_3, R.id.txt2_4, R.id.txt2_5, R.id.txt2_6,
                R.id.txt3_1, R.id.txt3_2, R.id.txt3_3, R.id.txt3_4, R.id.txt3_5, R.id.txt3_6,
                R.id.txt4_1, R.id.txt4_2, R.id.txt4_3, R.id.txt4_4, R.id.txt4_5, R.id.txt4_6,
                R.id.txt5_1, R.id.txt5_2, R.id.txt5_3, R.id.txt5_4, R.id.txt5_5, R.id.txt5_6,
                R.id.txt6_1, R.id.txt6_2, R.id.txt6_3, R.id.txt6_4, R.id.txt6_5, R.id.txt6_6,
                R.id.txt7_1, R.id.txt7_2, R.id.txt7_3, R.id.txt7_4, R.id.txt7_5, R.id.txt7_6,
                R.id.txt8_1, R.id.txt8_2, R.id.txt8_3, R.id.txt8_4, R.id.txt8_5, R.id.txt8_6,
                R.id.txt9_1, R.id.txt9_2, R.id.txt9_3, R.id.txt9_4, R.id.txt9_5, R.id.txt9_6,
                R.id.txt10_1, R.id.txt10_2, R.id.txt10_3, R.id.txt10_4, R.id.txt10_5, R.id.txt10_6,
                R.id.txt11_1, R.id.txt11_2, R.id.txt11_3, R.id.txt11_4, R.id.txt11_5, R.id.txt11_6,
                R.id.txt12_1, R.id.txt12_2, R.id.txt12_3, R.id.txt12_4, R.id.txt12_5, R.id.txt12_6);
    }

    /**
     * Styles the screen by cat_id in two passes: first the header colour and the button image of
     * all thirty CheckBoxes in rows one to five, then the visibility of rows 1, 5, 6, 10 and 12.
     * Each category uses one colour and one drawable for every CheckBox. The value cells of rows
     * six to twelve are TextViews and are not touched.
     */
    private void chnagebg1() {
        if (pref.getString("cat_id", "").equals("1")) {

            // Category 1: header colour #5d9876 and the maincheckseven image. setButtonDrawable
            // replaces only the image, so the ticked state set earlier by sawalNo1 and
            // quflemadinaNo1 to No4 stays as it was.
            changelayoutcolor("#5d9876", R.id.headerheader);
            check1_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check1_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check1_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check1_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check1_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check1_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check2_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check3_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check4_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
            check5_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.maincheckseven)

            );
        } else if (pref.getString("cat_id", "").

                equals("2")

                )

        {

            // Category 2: header colour #5d7d98 and the mainchecksix image for every CheckBox.
            changelayoutcolor("#5d7d98", R.id.headerheader);
            check1_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check1_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check1_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check1_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check1_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check1_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check2_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check3_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check4_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
            check5_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecksix)

            );
        } else if (pref.getString("cat_id", "").

                equals("3")

                )

        {

            // Category 3: header colour #975d98 and the mainchecknine image for every CheckBox.
            changelayoutcolor("#975d98", R.id.headerheader);
            check1_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check1_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check1_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check1_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check1_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check1_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check2_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check3_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check4_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_1.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_2.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_3.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_4.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_5.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
            check5_6.setButtonDrawable(getResources().

                    getDrawable(R.drawable.mainchecknine)

            );
        }
        // Row visibility repeats the cat_id test. Category 1 hides rows 1, 5, 6 and 10, which
        // changeTextLanguage left unfilled for it, and shows row 12; category 2 shows 1, 5 and 6
        // and hides 10 and 12; category 3 shows 1, 5, 6 and 10 and hides 12.
        if (pref.getString("cat_id", "").

                equals("1")

                )

        {
            question1Layout.setVisibility(View.GONE);
            question5Layout.setVisibility(View.GONE);
            question6Layout.setVisibility(View.GONE);
            question12Layout.setVisibility(View.VISIBLE);
            question10Layout.setVisibility(View.GONE);
        } else if (pref.getString("cat_id", "").

                equals("2")

                )

        {
            question1Layout.setVisibility(View.VISIBLE);
            question5Layout.setVisibility(View.VISIBLE);
            question6Layout.setVisibility(View.VISIBLE);
            question12Layout.setVisibility(View.GONE);
            question10Layout.setVisibility(View.GONE);
        } else if (pref.getString("cat_id", "").

                equals("3")

                )

        {
            question1Layout.setVisibility(View.VISIBLE);
            question5Layout.setVisibility(View.VISIBLE);
            question6Layout.setVisibility(View.VISIBLE);
            question12Layout.setVisibility(View.GONE);
            question10Layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the previous_report layout whatever value is passed.
     */
    @Override
    public int getLayout(int value) {
        return R.layout.previous_report;
    }


    /**
     * Sets the row-one title, then for columns _1 to _6 computes the target month and year, lets
     * sawalNo1 set the tick and writes the month name under it. The month defaults to 1 and the
     * year to 1437 when pref has none. Example with month 2 and year 1440: the columns cover
     * 2/1440, 1/1440, 12/1439, 11/1439, 10/1439 and 9/1439.
     */
    void populateQuestion1(String value) {
        qstn1.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);
        // Current Month

        sawalNo1(check1_1, month, year);

        // The label index is the month minus one because Java arrays start at 0, so month 1 reads
        // the first name. getIndex adds 12 to a negative index: with month 2 the sixth label reads
        // index 2 - 6 + 12 = 8, the ninth name, which matches month 9 computed for that column.
        txt1_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
        // getYear has to see the unwrapped value before getMonth overwrites perviousMonth: only a
        // value at or below zero marks a crossing into the previous year, and for a stored month
        // of 1 to 12 the wrapped value always lies in 1 to 12, where the crossing can no longer be
        // seen.
        int perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);
        // With month 1 and year 1440 this column is ticked from month 12 of 1439.
        sawalNo1(check1_2, perviousMonth, perviousYear);

        txt1_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);
        sawalNo1(check1_3, perviousMonth, perviousYear);

        txt1_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);
        sawalNo1(check1_4, perviousMonth, perviousYear);

        txt1_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);
        sawalNo1(check1_5, perviousMonth, perviousYear);

        txt1_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);
        sawalNo1(check1_6, perviousMonth, perviousYear);

        // The oldest label: with month 3 the index is 3 - 6 + 12 = 9, the tenth name, matching
        // month 10 of the previous year for the data.
        txt1_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Ticks checkBox when enough of the category's listed items qualify in month and year. Daily
     * ids need more than 15 rows in the month, weekly ids more than 3, the monthly ids at least 1;
     * GROUP BY with HAVING returns one row per qualifying id, so each cursor's row count is the
     * number of qualifying ids. Category 1 lists 12 ids and needs at least 7; categories 2 and 3
     * list 10 and 12 ids and need at least 6. Any other cat_id unticks the box without a query.
     */
    private void sawalNo1(CheckBox checkBox, final int month, int year) {
        Cursor mcquery = null;
        Cursor q;
        String sql;
        Cursor cursor;

        int totalQustions;

        if (pref.getString("cat_id", "").equals("1")) {
            // Example for category 1: five daily ids with 16 or more rows each, weekly ids 51 and
            // 54 with 4 rows each, and id 60 once give 5 + 2 + 1 = 8, above 6, so the box is
            // ticked; with only 6 in total it stays unticked.
            sql = "select id, count(id) from daily_record where  id in (2,12,13,15,22,23,35,47) and question_month = " + month + " and question_year = " + year + " Group By id having count(id) > 15";
            q = databaseHelper.getQueryData(sql);

            sql = "select id, count(id) from weekly_record where  id in (51,54,55) and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 3";
            cursor = databaseHelper.getQueryData(sql);

            sql = "select id,count(id) from monthly_record where id in (60) and question_month=" + month + " and question_year =  " + year + " Group By id having count(id) > 0";
            mcquery = databaseHelper.getQueryData(sql);

            // The three counts are summed before the cursors are closed, and all three are closed
            // before the next month's call opens new ones.
            totalQustions = cursor.getCount() + mcquery.getCount() + q.getCount();
            q.close();
            cursor.close();
            mcquery.close();

            if (totalQustions > 6) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
        } else if (pref.getString("cat_id", "").equals("2")) {
            // Category 2 lists 7 daily ids, weekly id 48 and monthly ids 51 and 62;
            // statusSistersAmal runs these same queries with the same limit for its lowest tier.
            sql = "select id, count(id) from daily_record where  id in (2,11,14,17,19,33,47) and question_month=" + month + " and question_year =  " + year + " Group By id having count(id) > 15";
            q = databaseHelper.getQueryData(sql);

            sql = "select id, count(id) from weekly_record where  id in (48) and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 3";
            cursor = databaseHelper.getQueryData(sql);

            sql = "select id,count(id) from monthly_record where id in (51,62) and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 0";
            mcquery = databaseHelper.getQueryData(sql);

            totalQustions = cursor.getCount() + mcquery.getCount() + q.getCount();
            q.close();
            cursor.close();
            mcquery.close();


            // Example: 5 daily ids, id 48 and id 62 give 7, above 5, so the box is ticked; 5 in
            // total leaves it unticked.
            if (totalQustions > 5) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
        } else if (pref.getString("cat_id", "").equals("3")) {
            // Category 3 lists 7 daily ids, weekly ids 68, 69, 70 and 72, and monthly id 77;
            // statusStudentsAmal runs these same queries with the same limit for its lowest tier.
            sql = "select id, count(id) from daily_record where  id in (2,8,15,26,43,47,53) and question_month="+month+" and question_year = "+year+" Group By id having count(id) > 15";
            q = databaseHelper.getQueryData(sql);

            sql = "select id, count(id) from weekly_record where  id in (68,69,70,72) and question_month="+month+" and question_year = "+year+" Group By id having count(id) > 3";
            cursor = databaseHelper.getQueryData(sql);

            sql = "select id,count(id) from monthly_record where id in (77) and question_month="+month+" and question_year = "+year+" Group By id having count(id) > 0";
            mcquery = databaseHelper.getQueryData(sql);

            totalQustions = cursor.getCount() + mcquery.getCount() + q.getCount();
            q.close();
            cursor.close();
            mcquery.close();

            if (totalQustions > 5) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Same six-column walk as populateQuestion1, with quflemadinaNo1 deciding each tick. With
     * month 12 and year 1440 no column crosses the year: months 12, 11, 10, 9, 8 and 7 of 1440.
     */
    void populateQuestion2(String value) {
        qstn2.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);
        // Current Month

        quflemadinaNo1(check2_1, month, year);

        txt2_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
        int perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        // getYear was already applied to the unwrapped value above, so a month 0 here has become
        // 12 with the previous year.
        quflemadinaNo1(check2_2, perviousMonth, perviousYear);

        txt2_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo1(check2_3, perviousMonth, perviousYear);

        txt2_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo1(check2_4, perviousMonth, perviousYear);

        txt2_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo1(check2_5, perviousMonth, perviousYear);

        txt2_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo1(check2_6, perviousMonth, perviousYear);

        txt2_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Ticks checkBox when one quflemadina_record id has more than 15 rows in the month: id 73 for
     * category 1, 64 for category 2 and 93 for category 3. The query groups on that single id, so
     * getCount is either 0 or 1. Other cat_id values untick the box without a query.
     */
    private void quflemadinaNo1(CheckBox checkBox, final int month, int year) {
        Cursor q;
        String sql;

        if (pref.getString("cat_id", "").equals("1")) {


            sql = "select id, count(id) from quflemadina_record where  id=73 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            // Example: 16 matching rows for id 73 in the month tick the box; 15 rows leave it
            // unticked.
            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("2")) {

            sql = "select id, count(id) from quflemadina_record where  id=64 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("3")) {

            sql = "select id, count(id) from quflemadina_record where  id=93 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else {
            checkBox.setChecked(false);
        }
    }


    /**
     * Row three walks the same six months as row two, with quflemadinaNo2 deciding each tick.
     */
    void populateQuestion3(String value) {
        qstn3.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);
        // Current Month

        quflemadinaNo2(check3_1, month, year);

        txt3_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
        int perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo2(check3_2, perviousMonth, perviousYear);

        txt3_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo2(check3_3, perviousMonth, perviousYear);

        txt3_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo2(check3_4, perviousMonth, perviousYear);

        txt3_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo2(check3_5, perviousMonth, perviousYear);

        txt3_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo2(check3_6, perviousMonth, perviousYear);

        txt3_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Same single-id rule as quflemadinaNo1, with ids 74, 65 and 94 for categories 1, 2 and 3;
     * more than 15 rows in the month ticks the box.
     */
    private void quflemadinaNo2(CheckBox checkBox, final int month, int year) {
        Cursor q;
        String sql;

        if (pref.getString("cat_id", "").equals("1")) {


            sql = "select id, count(id) from quflemadina_record where  id=74 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("2")) {

            sql = "select id, count(id) from quflemadina_record where  id=65 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("3")) {

            sql = "select id, count(id) from quflemadina_record where  id=94 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else {
            checkBox.setChecked(false);
        }
    }


    /**
     * Row four walks the same six months, with quflemadinaNo3 deciding each tick.
     */
    void populateQuestion4(String value) {
        qstn4.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);
        // Current Month

        quflemadinaNo3(check4_1, month, year);

        txt4_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
        int perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo3(check4_2, perviousMonth, perviousYear);

        txt4_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo3(check4_3, perviousMonth, perviousYear);

        txt4_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo3(check4_4, perviousMonth, perviousYear);

        txt4_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo3(check4_5, perviousMonth, perviousYear);

        txt4_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo3(check4_6, perviousMonth, perviousYear);

        txt4_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Same single-id rule as quflemadinaNo1, with ids 75, 66 and 95 for categories 1, 2 and 3.
     */
    private void quflemadinaNo3(CheckBox checkBox, final int month, int year) {
        Cursor q;
        String sql;

        if (pref.getString("cat_id", "").equals("1")) {


            sql = "select id, count(id) from quflemadina_record where  id=75 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("2")) {

            sql = "select id, count(id) from quflemadina_record where  id=66 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("3")) {

            sql = "select id, count(id) from quflemadina_record where  id=95 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Row five walks the same six months, with quflemadinaNo4 deciding each tick;
     * changeTextLanguage calls it for categories 2 and 3.
     */
    void populateQuestion5(String value) {
        qstn5.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);
        // Current Month

        quflemadinaNo4(check5_1, month, year);

        txt5_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
        int perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo4(check5_2, perviousMonth, perviousYear);

        txt5_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo4(check5_3, perviousMonth, perviousYear);

        txt5_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo4(check5_4, perviousMonth, perviousYear);

        txt5_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo4(check5_5, perviousMonth, perviousYear);

        txt5_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        perviousYear = getYear(perviousMonth);
        perviousMonth = getMonth(perviousMonth);

        quflemadinaNo4(check5_6, perviousMonth, perviousYear);

        txt5_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Same single-id rule as quflemadinaNo1, with ids 76, 67 and 96 for categories 1, 2 and 3.
     */
    private void quflemadinaNo4(CheckBox checkBox, final int month, int year) {
        Cursor q;
        String sql;

        if (pref.getString("cat_id", "").equals("1")) {


            sql = "select id, count(id) from quflemadina_record where  id=76 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("2")) {

            sql = "select id, count(id) from quflemadina_record where  id=67 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else if (pref.getString("cat_id", "").equals("3")) {

            sql = "select id, count(id) from quflemadina_record where  id=96 and question_month=" + month + " and question_year = " + year + " Group By id having count(id) > 15";

            q = databaseHelper.getQueryData(sql);

            if (q.getCount() > 0) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            q.close();
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Shows the sum of no_of_bookets from booklets_record for each of the six months, using the
     * table's own bookets_month and booklets_year column names. SUM without GROUP BY yields
     * exactly one row even when no record matches, so each loop body runs once and always writes
     * its cell; with no records the summed value is SQL NULL, and the shown text is whatever
     * getInt returns for it.
     */
    void populateQuestion6(String value) {
        qstn6.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        int allCount = 0;
        // Example: two records of 3 and 5 booklets in the month give total_booklets 8, shown as 8
        // in check6_1.
        String sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + month + " and booklets_year = " + year;
        Cursor cursor = databaseHelper.getQueryData(sql);
        while(cursor.moveToNext()){
            allCount = cursor.getInt(cursor.getColumnIndex("total_booklets"));
            check6_1.setText(""+allCount);
        }
        cursor.close();

        txt6_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;
         allCount = 0;
         // Month and year are wrapped inline here; with month 1 this column sums month 12 of the
         // previous year.
         sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + getMonth(perviousMonth) + " and booklets_year = " + getYear(perviousMonth);
         Cursor cursor1 = databaseHelper.getQueryData(sql);
        while(cursor1.moveToNext()){
            allCount = cursor1.getInt(cursor1.getColumnIndex("total_booklets"));
            check6_2.setText(""+allCount);
        }
        cursor1.close();


        txt6_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
         allCount = 0;
         sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + getMonth(perviousMonth) + " and booklets_year =  " + getYear(perviousMonth);
         Cursor cursor2 = databaseHelper.getQueryData(sql);
        while(cursor2.moveToNext()){
            allCount = cursor2.getInt(cursor2.getColumnIndex("total_booklets"));
            check6_3.setText(""+allCount);
        }
        cursor2.close();

        txt6_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
         allCount = 0;
         sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + getMonth(perviousMonth) + " and booklets_year = " + getYear(perviousMonth);
         Cursor cursor3 = databaseHelper.getQueryData(sql);
        while(cursor3.moveToNext()){
            allCount = cursor3.getInt(cursor3.getColumnIndex("total_booklets"));
            check6_4.setText(""+allCount);
        }
        cursor3.close();



        txt6_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
         allCount = 0;
         sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + getMonth(perviousMonth) + " and booklets_year = " + getYear(perviousMonth);
         Cursor cursor4 = databaseHelper.getQueryData(sql);
        while(cursor4.moveToNext()){
            allCount = cursor4.getInt(cursor4.getColumnIndex("total_booklets"));
            check6_5.setText(""+allCount);
        }
        cursor4.close();

        txt6_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
         allCount = 0;
        // The oldest column: with month 5 the query reads month 12 of the previous year, since 5 -
        // 5 = 0 wraps to 12.
        sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + getMonth(perviousMonth) + " and booklets_year = " + getYear(perviousMonth);
        Cursor cursor5 = databaseHelper.getQueryData(sql);
        while(cursor5.moveToNext()){
            allCount = cursor5.getInt(cursor5.getColumnIndex("total_booklets"));
            check6_6.setText(""+allCount);
        }
        cursor5.close();

        txt6_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }


    /**
     * Shows, per month, how many distinct items qualified across all five record tables, through
     * totalAmal; unlike rows one to five, no id list limits what is counted.
     */
    void populateQuestion7(String value) {
        qstn7.setText(value);

        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        totalAmal(check7_1, month, year);

        txt7_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;


        totalAmal(check7_2, getMonth(perviousMonth), getYear(perviousMonth));

        txt7_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;


        totalAmal(check7_3, getMonth(perviousMonth), getYear(perviousMonth));

        txt7_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;


        totalAmal(check7_4, getMonth(perviousMonth), getYear(perviousMonth));

        txt7_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;


        totalAmal(check7_5, getMonth(perviousMonth), getYear(perviousMonth));

        txt7_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;


        totalAmal(check7_6, getMonth(perviousMonth), getYear(perviousMonth));

        txt7_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Counts qualifying ids per table: daily ids with more than 15 rows in the month, weekly ids
     * with more than 2, any monthly id in the month, any yearly id in the year, and any id in
     * life_time_record at all. The yearly part ignores the month and the lifetime part ignores
     * both, so every column of the same year gets the same yearly share and every column gets the
     * same lifetime share. A total of 0 blanks the cell rather than showing 0.
     */
    private void totalAmal(TextView textView, int month, int year) {
        String sql = "select id, count(id) from daily_record Where question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 15";
        Cursor cursor1 = databaseHelper.getQueryData(sql);

        // The weekly limit here is more than 2, so 3 rows already qualify, while sawalNo1 needs
        // more than 3.
        sql = "select id, count(id) from weekly_record Where question_month=" + month + " and question_year= " + year + "  Group By id having count(id) > 2";
        Cursor cursor2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record Where question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 0";
        Cursor cursor3 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from yearly_record Where question_year=" + year + " Group By id having count(id) > 0";
        Cursor cursor4 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from life_time_record Group By id having count(id) > 0 ";
        Cursor cursor5 = databaseHelper.getQueryData(sql);

        // Example: 40 daily, 5 weekly, 3 monthly, 2 yearly and 1 lifetime id give 51, shown as 51.
        int count = cursor1.getCount() + cursor2.getCount() + cursor3.getCount() + cursor4.getCount() + cursor5.getCount();
        cursor1.close();
        cursor2.close();
        cursor3.close();
        cursor4.close();
        cursor5.close();

        if (count > 0) {
            textView.setText("" + count);
        } else {
            textView.setText("");
        }
    }

    /**
     * Shows, per month, the number of daily_record rows for id 15, through fikremadina.
     */
    void populateQuestion8(String value) {
        qstn8.setText(value);


        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        fikremadina(check8_1, month, year);

        txt8_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;


        fikremadina(check8_2, getMonth(perviousMonth), getYear(perviousMonth));

        txt8_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;

        fikremadina(check8_3, getMonth(perviousMonth), getYear(perviousMonth));

        txt8_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;


        fikremadina(check8_4, getMonth(perviousMonth), getYear(perviousMonth));

        txt8_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;


        fikremadina(check8_5, getMonth(perviousMonth), getYear(perviousMonth));

        txt8_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;


        fikremadina(check8_6, getMonth(perviousMonth), getYear(perviousMonth));

        txt8_6.setText("" +getMonthNameExactly( iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Counts every row with id 15 in the month, with no threshold and no grouping, and writes the
     * count including 0, whereas totalAmal blanks a zero. Each call logs the month and year under
     * the REPORT tag at error level.
     */
    private void fikremadina(TextView textView, int month, int year) {
        log("month :"+month+" year :"+year);
        String sql = "select * from daily_record Where id = 15 and question_month ="+month+" and question_year = "+year;
        Cursor cursor = databaseHelper.getQueryData(sql);

        textView.setText(""+cursor.getCount());
        cursor.close();
    }

    /**
     * Writes a status label per month, choosing the rule by cat_id: 1 uses statusBrothersAmal, 2
     * uses statusSistersAmal, and any other value statusStudentsAmal. changeTextLanguage calls
     * this only for categories 1 to 3, so the fallback branch serves category 3. Months are
     * wrapped inline with getMonth and getYear on the month minus the column offset.
     */
    void populateQuestion9(String value) {

        qstn9.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        if (pref.getString("cat_id", "").equals("1")) {
            statusBrothersAmal(check9_1, month, year);
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_1, month, year);
        } else {
            statusStudentsAmal(check9_1, month, year);
        }

        txt9_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        if (pref.getString("cat_id", "").equals("1")) {
            // With month 1 this column reads month 12 of the previous year for every category.
            statusBrothersAmal(check9_2, getMonth(month-1), getYear(month-1));
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_2, getMonth(month-1), getYear(month-1));
        } else {
            statusStudentsAmal(check9_2, getMonth(month-1), getYear(month-1));
        }

        txt9_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        if (pref.getString("cat_id", "").equals("1")) {
            statusBrothersAmal(check9_3, getMonth(month-2), getYear(month-2));
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_3, getMonth(month-2), getYear(month-2));
        } else {
            statusStudentsAmal(check9_3, getMonth(month-2), getYear(month-2));
        }

        txt9_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        if (pref.getString("cat_id", "").equals("1")) {
            statusBrothersAmal(check9_4, getMonth(month-3), getYear(month-3));
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_4, getMonth(month-3), getYear(month-3));
        } else {
            statusStudentsAmal(check9_4, getMonth(month-3), getYear(month-3));
        }

        txt9_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        if (pref.getString("cat_id", "").equals("1")) {
            statusBrothersAmal(check9_5, getMonth(month-4), getYear(month-4));
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_5, getMonth(month-4), getYear(month-4));
        } else {
            statusStudentsAmal(check9_5, getMonth(month-4), getYear(month-4));
        }

        txt9_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        if (pref.getString("cat_id", "").equals("1")) {
            // The oldest column: month 4 gives month 11 of the previous year, while month 6 gives
            // month 1 of the same year.
            statusBrothersAmal(check9_6, getMonth(month-5), getYear(month-5));
        } else if (pref.getString("cat_id", "").equals("2")) {
            statusSistersAmal(check9_6, getMonth(month-5), getYear(month-5));
        } else {
            statusStudentsAmal(check9_6, getMonth(month-5), getYear(month-5));
        }

        txt9_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Shows the beloved_of_attar string in the stored language only when quflemadina ids 73, 74
     * and 75 each have more than 15 rows in the month and more than 62 ids qualify across the five
     * tables by the totalAmal rules; otherwise the cell is blank. The three quflemadina queries
     * match quflemadinaNo1 to No3 for category 1, so a month with this status also has rows two to
     * four ticked in the same column.
     */
    private void statusBrothersAmal(TextView textView, int month, int year) {

        // The label comes from string resources of a Context localized for the stored language,
        // unlike the sister and student methods, which choose between literals.
        Context context = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en"));
        Resources resources = context.getResources();

        String sql = "select id, count(id) from daily_record Where question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor cursor1 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from weekly_record Where question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 2";
        Cursor cursor2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record Where question_month=" + month + " and question_year= " + year + "  Group By id having count(id) > 0";
        Cursor cursor3 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from yearly_record Where question_year=" + year + " Group By id having count(id) > 0";
        Cursor cursor4 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from life_time_record Group By id having count(id) > 0 ";
        Cursor cursor5 = databaseHelper.getQueryData(sql);

        // Example: count 63 with all three quflemadina ids qualifying shows the label; count 62
        // leaves the cell blank whatever the quflemadina checks give.
        int count = cursor1.getCount() + cursor2.getCount() + cursor3.getCount() + cursor4.getCount() + cursor5.getCount();
        cursor1.close();
        cursor2.close();
        cursor3.close();
        cursor4.close();
        cursor5.close();

        sql = "select id, count(id) from quflemadina_record where  id=73 and question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 15";
        Cursor cursor11 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=74 and question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 15";
        Cursor cursor21 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=75 and question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 15";
        Cursor cursor31 = databaseHelper.getQueryData(sql);

        if (cursor11.getCount() > 0 && cursor21.getCount() > 0 && cursor31.getCount() > 0 && count > 62) {
            textView.setText(resources.getString(R.string.beloved_of_attar));
        } else {
            textView.setText("");
        }
        // These three cursors stay open until the condition above has read their counts.
        cursor11.close();
        cursor21.close();
        cursor31.close();
    }

    /**
     * Picks one of four labels for the month, testing tiers from the highest down, so the first
     * match wins. count sums qualifying ids from daily, weekly, monthly and yearly tables with the
     * totalAmal limits but leaves out life_time_record; amal is the row-one measure for category
     * 2; bookletTotal is the month's booklet sum; ids 64 to 67 are the quflemadina checks of rows
     * two to five. The text follows the language: en and hi have their own literals and every
     * other value gets the Urdu text.
     */
    private void statusSistersAmal(TextView textView, int month, int year) {

        String sql = "select id, count(id) from daily_record Where question_month=" + month + " and question_year= " + year + "  Group By id having count(id) > 15";
        Cursor cursor1 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from weekly_record Where question_month=" + month + " and question_year= " + year + "  Group By id having count(id) > 2";
        Cursor cursor2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record Where question_month=" + month + " and question_year= " + year + " Group By id having count(id) > 0";
        Cursor cursor3 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from yearly_record Where question_year=" + year + " and question_year= " + year + " Group By id having count(id) > 0";
        Cursor cursor4 = databaseHelper.getQueryData(sql);


        // Example: 40 daily, 8 weekly, 4 monthly and 3 yearly ids give count 55.
        int count = cursor1.getCount() + cursor2.getCount() + cursor3.getCount() + cursor4.getCount();
        cursor1.close();
        cursor2.close();
        cursor3.close();
        cursor4.close();
        int bookletTotal = 0;


        // The sum query returns a single row, so bookletTotal ends as that month's total. If
        // there is no booklets record for the month, the value comes from a NULL result.
        sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + month + " and booklets_year = " + year;
        Cursor cursor11 = databaseHelper.getQueryData(sql);
        if (cursor11.getCount() > 0) {
            while (cursor11.moveToNext()) {
                bookletTotal = cursor11.getInt(cursor11.getColumnIndex("total_booklets"));
            }
        }
        cursor11.close();

        // The same single-id queries as quflemadinaNo1 to No4 for category 2, so the second tier
        // needs rows two to five ticked in the same column.
        sql = "select id, count(id) from quflemadina_record where  id=64 and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor cursor21 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=65 and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor cursor31 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=66 and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor cursor41 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=67 and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor cursor51 = databaseHelper.getQueryData(sql);

        // Same ids and limits as the category 2 branch of sawalNo1, so amal > 5 holds exactly when
        // row one is ticked for this month.
        sql = "select id, count(id) from daily_record where  id in (2,11,14,17,19,33,47) and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 15";
        Cursor mcurser1 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from weekly_record where  id in (48) and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 3";
        Cursor mcurser2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record where id in (51,62) and question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 0";
        Cursor mcurser3 = databaseHelper.getQueryData(sql);

        int amal = mcurser1.getCount() + mcurser2.getCount() + mcurser3.getCount();
        mcurser1.close();
        mcurser2.close();
        mcurser3.close();
        // Only a count of exactly 63 takes the top tier, on count alone. Example: count 55 with
        // all four quflemadina ids qualifying and 4 booklets gives the second tier; the same month
        // with 3 booklets gives the third, since count > 51 still holds; count 30 with amal 6
        // gives the fourth.
        if (count == 63) {
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Madani Daughter of Attar");

            } else if (pref.getString("Language", "en").equals("hi")) {
                textView.setText("मिडियन की बेटी");
            } else {
                textView.setText("عطار کی مدنی بیٹی ");
            }
        } else if (cursor21.getCount() > 0 && cursor31.getCount() > 0 && cursor41.getCount() > 0 && cursor51.getCount() > 0 && bookletTotal > 3 && count > 51) {

            // Second tier: all four quflemadina ids, more than 3 booklets and count above 51 are
            // needed together.
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Makki Daughter of ‘Aṭṭār");

            }else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("मकर की आर्मार की बेटी");
            } else {
                textView.setText("عطار کی مکی بیٹی");
            }
        } else if (count > 51) {
            // Third tier: count above 51 alone, reached when a quflemadina id or the booklet total
            // fell short.
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Baghdadi Daughter of ‘Aṭṭār");
            }else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("अतर बगदादी की बेटी");
            } else {
                textView.setText("عطار کی بغدادی بیٹی");
            }

        } else if (amal > 5) {
            // Lowest tier: six or more of the ten row-one items qualified.
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Ajmayri Daughter of ‘Aṭṭār");
            }else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("अमर की बेटी अजमल");
            } else {
                textView.setText("عطار کی اجمیری بیٹی");
            }
        } else {
            // No tier met, so the cell is cleared rather than keeping an older label.
            textView.setText("");
        }
        // The quflemadina cursors are closed only after the tier tests have read their counts.
        cursor21.close();
        cursor31.close();
        cursor41.close();
        cursor51.close();
    }

    /**
     * Same four-tier scheme as statusSistersAmal with category 3 inputs: quflemadina ids 93 to 96,
     * the row-one lists of sawalNo1 for category 3, the top tier at count exactly 92, and count
     * above 81 for the two middle tiers. count again leaves out life_time_record.
     */
    private void statusStudentsAmal(TextView textView, int month, int year) {

        String sql = "select id, count(id) from daily_record Where question_month=" + month + " and question_year= " + year + "    Group By id having count(id) > 15";
        Cursor cursor1 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from weekly_record Where question_month=" + month + " and question_year= " + year + "    Group By id having count(id) > 2";
        Cursor cursor2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record Where question_month=" + month + " and question_year= " + year + "   Group By id having count(id) > 0";
        Cursor cursor3 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from yearly_record Where question_year=" + year + " Group By id having count(id) > 0";
        Cursor cursor4 = databaseHelper.getQueryData(sql);


        // Example: 70 daily, 10 weekly, 5 monthly and 2 yearly ids give count 87.
        int count = cursor1.getCount() + cursor2.getCount() + cursor3.getCount() + cursor4.getCount();
        cursor1.close();
        cursor2.close();
        cursor3.close();
        cursor4.close();
        int bookletTotal = 0;


        sql = "select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month=" + month + " and booklets_year = " + year;
        Cursor cursor11 = databaseHelper.getQueryData(sql);
        if (cursor11.getCount() > 0) {
            while (cursor11.moveToNext()) {
                bookletTotal = cursor11.getInt(cursor11.getColumnIndex("total_booklets"));
            }
        }
        cursor11.close();

        // The same single-id queries as quflemadinaNo1 to No4 for category 3, so the second tier
        // needs rows two to five ticked in the same column.
        sql = "select id, count(id) from quflemadina_record where  id=93 and question_month=" + month + " and question_year = " + year + "   Group By id having count(id) > 15";
        Cursor cursor21 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=94 and question_month=" + month + " and question_year = " + year + "   Group By id having count(id) > 15";
        Cursor cursor31 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=95 and question_month=" + month + " and question_year = " + year + "   Group By id having count(id) > 15";
        Cursor cursor41 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from quflemadina_record where  id=96 and question_month=" + month + " and question_year = " + year + "   Group By id having count(id) > 15";
        Cursor cursor51 = databaseHelper.getQueryData(sql);

        // Same ids and limits as the category 3 branch of sawalNo1, so amal > 5 holds exactly when
        // row one is ticked for this month.
        sql = "select id, count(id) from daily_record where  id in (2,8,15,26,43,47,53) and question_month="+month+" and question_year= "+year+"   Group By id having count(id) > 15";
        Cursor mcurser1 = databaseHelper.getQueryData(sql);

        sql = "select id, count(id) from weekly_record where  id in (68,69,70,72) and question_month="+month+" and question_year= "+year+"   Group By id having count(id) > 3";
        Cursor mcurser2 = databaseHelper.getQueryData(sql);

        sql = "select id,count(id) from monthly_record where id in (77) and question_month="+month+" and question_year= "+year+"   Group By id having count(id) > 0";
        Cursor mcurser3 = databaseHelper.getQueryData(sql);

        int amal = mcurser1.getCount() + mcurser2.getCount() + mcurser3.getCount();
        mcurser1.close();
        mcurser2.close();
        mcurser3.close();

        // Example: count 85 with ids 93 to 96 all qualifying and 5 booklets gives the second tier;
        // count 85 with one of those ids short gives the third; count 70 with amal 7 gives the
        // fourth.
        if (count == 92) {
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("‘Aṭṭār ‘s Dearest");
            } else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("मेहबूब अतार");
            }else {
                textView.setText("محبوب عطار");
            }
        } else if (cursor21.getCount() > 0 && cursor31.getCount() > 0 && cursor41.getCount() > 0 && cursor51.getCount() > 0 && bookletTotal > 3 && count > 81) {
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Beloved of ‘Aṭṭār");
            }else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("दान के विचार");
            } else {
                textView.setText("عطار کا منظور نظر");
            }

        } else if (count > 81) {
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Dear of ‘Aṭṭār");
            } else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("प्यारी प्यार");
            }else {
                textView.setText("عطار کا پیارا");
            }
        } else if (amal > 5) {
            if (pref.getString("Language", "en").equals("en")) {
                textView.setText("Friend of ‘Aṭṭār");
            }else if (pref.getString("Language", "en").equals("hi")){
                textView.setText("दान मित्र");
            } else {
                textView.setText("عطار کا دوست");
            }
        } else {
            // No tier met, so the cell is cleared.
            textView.setText("");
        }
        cursor21.close();
        cursor31.close();
        cursor41.close();
        cursor51.close();
    }


    /**
     * Shows the qafla value from qafla_record for each of the six months. A month with no row
     * leaves its cell as it was, and with several rows the last one read wins. Only category 1
     * shows this row; category 3 reads the same data into row ten.
     */
    void populateQuestion12(String value) {
        qstn12.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        String sql = "select qafla from qafla_record where qafla_month=" + month + " and qafla_year=" + year;
        Cursor cursor = databaseHelper.getQueryData(sql);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Column 0 is qafla, the only column selected.
                int check = cursor.getInt(0);
                check12_1.setText("" + check);
            }
        }
        cursor.close();

        txt12_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;

        // Example: with month 1 and year 1440 this column reads qafla_month 12 and qafla_year
        // 1439.
        sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor1 = databaseHelper.getQueryData(sql);
        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                int check = cursor1.getInt(0);
                check12_2.setText("" + check);
            }
        }
        cursor1.close();
        txt12_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;

         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor2 = databaseHelper.getQueryData(sql);
        if (cursor2.getCount() > 0) {
            while (cursor2.moveToNext()) {
                int check = cursor2.getInt(0);
                check12_3.setText("" + check);
            }
        }
        cursor2.close();

        txt12_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor3 = databaseHelper.getQueryData(sql);
        if (cursor3.getCount() > 0) {
            while (cursor3.moveToNext()) {
                int check = cursor3.getInt(0);
                check12_4.setText("" + check);
            }
        }
        cursor3.close();

        txt12_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor4 = databaseHelper.getQueryData(sql);
        if (cursor4.getCount() > 0) {
            while (cursor4.moveToNext()) {
                int check = cursor4.getInt(0);
                check12_5.setText("" + check);
            }
        }
        cursor4.close();

        txt12_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        sql = "select qafla from qafla_record where qafla_month=" +getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
        Cursor cursor5 = databaseHelper.getQueryData(sql);
        if (cursor5.getCount() > 0) {
            while (cursor5.moveToNext()) {
                int check = cursor5.getInt(0);
                check12_6.setText("" + check);
            }
        }
        cursor5.close();

        txt12_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }


    /**
     * Same qafla_record reads as populateQuestion12, written into row ten, which only category 3
     * fills and shows.
     */
    void populateQuestion10(String value) {
        qstn10.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // Current Month
        String sql = "select qafla from qafla_record where qafla_month=" + month + " and qafla_year=" + year;
        Cursor cursor = databaseHelper.getQueryData(sql);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int check = cursor.getInt(0);
                check10_1.setText("" + check);
            }
        }
        cursor.close();

        txt10_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));

        // 1st Pervious Month
        int perviousMonth = month - 1;

         // Example: with month 2 and year 1440 this column reads month 1 of 1440, with no year
         // change.
         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor1 = databaseHelper.getQueryData(sql);
        if (cursor1.getCount() > 0) {
            while (cursor1.moveToNext()) {
                int check = cursor1.getInt(0);
                check10_2.setText("" + check);
            }
        }
        cursor1.close();

        txt10_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;

         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor2 = databaseHelper.getQueryData(sql);
        if (cursor2.getCount() > 0) {
            while (cursor2.moveToNext()) {
                int check = cursor2.getInt(0);
                check10_3.setText("" + check);
            }
        }
        cursor2.close();

        txt10_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));

        // 3rd Pervious Month
        perviousMonth = month - 3;
         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor3 = databaseHelper.getQueryData(sql);
        if (cursor3.getCount() > 0) {
            while (cursor3.moveToNext()) {
                int check = cursor3.getInt(0);
                check10_4.setText("" + check);
            }
        }
        cursor3.close();

        txt10_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
         sql = "select qafla from qafla_record where qafla_month=" + getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
         Cursor cursor4 = databaseHelper.getQueryData(sql);
        if (cursor4.getCount() > 0) {
            while (cursor4.moveToNext()) {
                int check = cursor4.getInt(0);
                check10_5.setText("" + check);
            }
        }
        cursor4.close();


        txt10_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        sql = "select qafla from qafla_record where qafla_month=" +getMonth(perviousMonth) + " and qafla_year=" + getYear(perviousMonth);
        Cursor cursor5 = databaseHelper.getQueryData(sql);
        if (cursor5.getCount() > 0) {
            while (cursor5.moveToNext()) {
                int check = cursor5.getInt(0);
                check10_6.setText("" + check);
            }
        }
        cursor5.close();

        txt10_6.setText("" +getMonthNameExactly( iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }


    /**
     * Shows the niyat value from niyat_record per month; all three categories fill this row. A
     * month without a row leaves its cell unchanged, and with several rows the last one read stays
     * shown.
     */
    void populateQuestion11(String value) {
        qstn11.setText(value);
        int month = pref.getInt("month", 1);
        int year = pref.getInt("year", 1437);

        // niyatValue holds only the value being written. It is reset to 0 before each month's
        // query, but that 0 is never displayed.
        int niyatValue = 0;
        String sql = "select niyat from niyat_record where niyat_month=" + month + " and niyat_year =" + year;
        Cursor cursor5 = databaseHelper.getQueryData(sql);
        while (cursor5.moveToNext()) {
            niyatValue = cursor5.getInt(0);
            check11_1.setText("" + niyatValue);

        }
        cursor5.close();

        txt11_1.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 1)]));


        // Example: with month 1 and year 1440 this column reads niyat_month 12 of niyat_year 1439.
        int perviousMonth = month - 1;
        niyatValue = 0;
        sql = "select niyat from niyat_record where niyat_month=" + getMonth(perviousMonth) + " and niyat_year =" + getYear(perviousMonth);
        Cursor cursor = databaseHelper.getQueryData(sql);
        while (cursor.moveToNext()) {
            niyatValue = cursor.getInt(0);
            check11_2.setText("" + niyatValue);

        }
        cursor.close();
        txt11_2.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 2)]));

        // 2nd Pervious Month
        perviousMonth = month - 2;
        niyatValue = 0;
        sql = "select niyat from niyat_record where niyat_month=" + getMonth(perviousMonth) + " and niyat_year =" + getYear(perviousMonth);
        Cursor cursor1 = databaseHelper.getQueryData(sql);
        while (cursor1.moveToNext()) {
            niyatValue = cursor1.getInt(0);
            check11_3.setText("" + niyatValue);

        }
        cursor1.close();

        txt11_3.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 3)]));


        perviousMonth = month - 3;
        niyatValue = 0;
        sql = "select niyat from niyat_record where niyat_month=" + getMonth(perviousMonth) + " and niyat_year =" + getYear(perviousMonth);
        Cursor cursor2 = databaseHelper.getQueryData(sql);
        while (cursor2.moveToNext()) {
            niyatValue = cursor2.getInt(0);
            check11_4.setText("" + niyatValue);

        }
        cursor2.close();

        txt11_4.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 4)]));

        // 4th Pervious Month
        perviousMonth = month - 4;
        niyatValue = 0;
        sql = "select niyat from niyat_record where niyat_month=" + getMonth(perviousMonth) + " and niyat_year =" + getYear(perviousMonth);
        Cursor cursor3 = databaseHelper.getQueryData(sql);
        while (cursor3.moveToNext()) {
            niyatValue = cursor3.getInt(0);
            check11_5.setText("" + niyatValue);

        }
        cursor3.close();

        txt11_5.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 5)]));

        // 5th Pervious Month
        perviousMonth = month - 5;
        niyatValue = 0;
        sql = "select niyat from niyat_record where niyat_month=" + getMonth(perviousMonth) + " and niyat_year =" + getYear(perviousMonth);
        Cursor cursor4 = databaseHelper.getQueryData(sql);
        while (cursor4.moveToNext()) {
            niyatValue = cursor4.getInt(0);
            check11_6.setText("" + niyatValue);

        }
        cursor4.close();
        txt11_6.setText("" + getMonthNameExactly(iMonthNames[getIndex(pref.getInt("month", 1) - 6)]));
    }

    /**
     * Error-level logging under the REPORT tag; fikremadina uses it for each month it counts.
     */
    private void log(String msg){
        Log.e("REPORT",msg);
    }

    /**
     * For English returns the first three characters of the month name, so a seven-letter name is
     * cut to its first three; every other language gets the full name. In the English case a name
     * shorter than three characters would throw StringIndexOutOfBoundsException.
     */
    private String getMonthNameExactly(String month){
        if (pref.getString("Language", "en").equals("en")) {
            return month.substring(0,3);
        }
        else {
            return month;
        }
    }

    /**
     * Adds 12 once to a negative label index: -1 becomes 11 and -5 becomes 7. Callers subtract at
     * most 6 from a stored month of 1 or more, so the lowest input is -5 and one addition is
     * enough.
     */
    private int getIndex(int i){
        if (i < 0){
            return i+12;
        }else
            return i;
    }

    // A month at or before zero belongs to the previous year
    private int getYear(int month){
        // Example: with year 1440, months 0 and -4 both give 1439 and month 1 gives 1440. The year
        // is always read from pref, so at most one year back is possible; an offset of up to five
        // months from a stored month of 1 to 12 never needs more.
        if (month <= 0 ){
            return (pref.getInt("year", 1437)-1);
        }else
            return (pref.getInt("year", 1437));
    }

    // Wraps a month at or before zero back into 1..12
    private int getMonth(int month){
        // Example: 0 becomes 12, -4 becomes 8, and 5 stays 5.
        if (month <= 0){
            return month + 12;
        }else
            return month;
    }

}
