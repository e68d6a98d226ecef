/*
 * Shows and stores the monthly report for one month and year. init fixes Month and Year, binds the
 * views and fills the booklet, niyat and qafla fields from DatabaseHelper. It then calls
 * populateQuestionAsPerCategory, which picks the cat_id branch whose fill method counts qualifying
 * rows and saves each result with submitReport. Text watchers attached afterwards save every later
 * edit of those fields straight to the database, and booklet edits also re-run checkchng. The
 * report leaves as plain text through share or as an image drawn from the scroll view by
 * share_image, while SyncToAsync posts the month as JSON and on success hands the synced lists to
 * updateRecord.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Constant.Constants;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Sync.SyncMaster;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.Utils;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.telnero.madaniinamat.drive.DriveDBSync;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends MadaniInamat, from which it takes pref, editor, iMonthNames, changelayoutcolor, savePic
 * and the TextviewchangeFont helpers, none of which are declared in this class.
 */
public class Submit_Report extends MadaniInamat {

    /**
     * Reassigned from getIntent() in onResume, and that reassigned value is the one the
     * notification check reads.
     */
    Intent launchIntent = getIntent();
    Intent MonthlyBundle;
    Context context;
    /**
     * One helper made in init and used for every read and write in this activity, including the
     * text watchers and the sync result handling.
     */
    DatabaseHelper databaseHelper;
    /**
     * Labels. From share, textet1–textet4 sit beside the four booklet fields, textet5 beside their
     * total, textet6 beside et6, textet7 beside et7, textet18 beside qafla and textet13 beside
     * niyat, while textet9–textet12 and textet14–textet17 carry the tier names.
     */
    TextView text1, text2, text3, text5, text6, text8, textet1, textet2, textet3, textet4, textet5, textet6, textet7, textet8, textet9, textet10, textet11, textet12, text4,
            textet13, signup_header, signup_msg, textet14, textet15, textet16, textet17, textet18, majmoi_karkardagi;
    TextView submit;
    TextView date;
    DailyAnswered model;
    /**
     * Of these, init binds et6 and et7: et6 shows sumAll and et7 the day count, and share reads
     * both back as text.
     */
    EditText et1, et2, et3, et4, et5, et6, et7, et13;
    LinearLayout islamicbrother, headerheader, islaminsis, urdulayout, englishtlayout;
    MaterialRippleLayout cancel_ripple, leftmenu_ripple2, righmenu_ripple2, righmenu_ripple, righmenu_ripple3, ok_ripple1;
    ScrollView scrollview;
    /**
     * ch1–ch5 hold the five pass results from the fill methods. et9–et12 are the four tiers used
     * for cat_id 2 and et14–et17 the four tiers for cat_id 1 and 3; although named et, all of
     * these are checkboxes.
     */
    CheckBox ch1, ch2, ch3, ch4, ch5, et9, et10, et11, et12, et14, et15, et16, et17;
    /**
     * Built once in init from signup_dialog; submitdialog reuses it for sync messages, and
     * ok_ripple1 inside it is its only close button.
     */
    Dialog signupdialog;
    /**
     * Mirror ch1–ch5 for SyncToAsync, which unboxes them on a worker thread instead of reading the
     * checkboxes. Each fill method sets all five, but with a cat_id outside 1–3 none runs, they
     * stay null, and the unboxing then throws inside the try and ends in "failed".
     */
    Boolean ch1bool, ch2bool, ch3bool, ch4bool, ch5bool;

    /**
     * Question rows whose visibility populateQuestionAsPerCategory switches per cat_id: question1,
     * 5, 6, 9, 11a, 11b and 11d.
     */
    RelativeLayout question1Layout;
    RelativeLayout question2Layout;
    RelativeLayout question3Layout;
    RelativeLayout question4Layout;
    RelativeLayout question5Layout;
    LinearLayout question6Layout;
    RelativeLayout question7Layout;
    RelativeLayout question8Layout;
    RelativeLayout question9Layout;
    LinearLayout question10aLayout;
    LinearLayout question10bLayout;
    LinearLayout question10cLayout;
    LinearLayout question10dLayout;
    LinearLayout question11aLayout;
    LinearLayout question11bLayout;
    LinearLayout question11cLayout;
    LinearLayout question11dLayout;
    LinearLayout question12Layout;

    /**
     * Scratch total reused by all four booklet watchers: each first holds its own slot's value,
     * which is what gets saved, and then the other three slots are added before it is shown.
     */
    int total_books;
    /**
     * booklets_total is a snapshot of the booklets_no text taken in SyncToAsync.onPreExecute, so
     * doInBackground never has to read a view.
     */
    private int total_acted, booklets_total;
    /**
     * Shown total of the four slots, set from the database sum in init and by the watchers, then
     * read back as text by checkchng, the award checks in filldataSister and filldataStudent,
     * share and SyncToAsync.
     */
    private TextView booklets_no;
    private EditText booklets_no_1st;
    private EditText booklets_no_2nd;
    private EditText booklets_no_3rd;
    private EditText booklets_no_4th;
    /**
     * Set by either share button so a second tap does nothing; only onResume clears it, so sharing
     * works again once the activity is back in front.
     */
    private boolean click = false;
    ImageView righmenu;
    /**
     * Request code matched in onActivityResult for the result that carries the "authAccount"
     * extra.
     */
    private static final int AUTH_REQUEST_CODE = 11;
    /**
     * Remembered so onActivityResult can replay the same share after the auth result, whether that
     * result was OK or cancelled.
     */
    String shareType;
    /**
     * Number of daily_record rows for the day-count question in the month; shown in et7, saved as
     * report row s7 and sent as fikr_e_madinah.
     */
    int number_of_days;
    LinearLayout share_text, share_image;

    /**
     * niyat is bound to et13 and qafla to et18; both are pre-filled in init and saved on every
     * change by their watchers.
     */
    private EditText niyat;
    private EditText qafla;
    /**
     * Month and Year of the report, set once in init and used in every query and save; the
     * watchers read them again on each edit.
     */
    private int Year;
    private int Month;
    Resources resources;
    /**
     * Progress dialog shown by share_image while the report image is drawn and saved.
     */
    ProgressDialog dialog;
    private String monthName;
    /**
     * Category sums: whichever fill method runs copies sumAll into its own field. award holds the
     * tier 1–4 chosen by that fill method, stays 0 when none matches, and is sent as became.
     */
    int studentsum = 0, brothersum = 0, sistersum = 0, award = 0;
    /**
     * Month name tables filled in onResume for the notification path; their order must match
     * iMonthNames, because the index found in them is used to read iMonthNames.
     */
    public String iMonthNames1[], iMonthNames2[], iMonthNames3[];
    /**
     * File path of the last image, written by downloadData and getBitmapFromView and read in
     * share_image.onPostExecute.
     */
    String path;
    String temp;

    /**
     * Created in init; it is only used after an OK auth result in onActivityResult.
     */
    DriveDBSync driveDBSync;

    @Override
    public int getLayout(int positon) {
        if (!(pref.getString("direction", "right").equals("right"))) {
            return R.layout.submit_en;
        } else {
            return R.layout.submit_ur;

        }
    }

    /**
     * Number of question ids that met their daily, weekly, monthly and yearly thresholds, plus
     * life_time_record ids for cat_id 1. Set by the fill method, compared by checkchng against the
     * tier limits and sent as inamat.
     */
    int sumAll;
    TextView header;
    TextView submit_image;


    @Override
    protected void onResume() {
        super.onResume();
        // Clears the double-tap guard so the share buttons respond again after returning from a
        // chooser or dialog.
        click = false;
        // Read fresh on every resume for the notification check below.
        launchIntent = getIntent();
        if (launchIntent.getBooleanExtra("isnotificaion", false)) {
            iMonthNames1 = new String[]{"Muharram-ul-Haram", "Safar-ul-Muzaffar", "Rabi-ul-Awwal", "Rabi-ul-Aakhir", "Jamadi-ul-Awwal",
                    "Jamadi-ul-Aakhir", "Rajab-ul-Murajjab", "Shaban-ul-Moazzam", "Ramadan-ul-Mubarak", "Shawwal-ul-Mukarram", "Zulqaida", "Zulhijja"};
            iMonthNames2 = new String[]{"\u0645\u064f\u062d\u064e\u0631\u0651\u064e\u0645\u064f  \u0627\u0644\u0652\u062d\u064e\u0631\u064e\u0627\u0645",
                    "\u0635\u064e\u0641\u064e\u0631\u064f  \u0627\u0644\u0652\u0645\u064f\u0638\u064e\u0641\u0651\u064e\u0631",
                    "\u0631\u064e\u0628\u0650\u06cc\u0652\u0639\u064f  \u0627\u0644\u0652\u0627\u064e\u0648\u0651\u064e\u0644",
                    "\u0631\u064e\u0628\u0650\u06cc\u0652\u0639\u064f  \u0627\u0644\u0652\u0627\u0670\u062e\u0650\u0631 ",
                    "\u062c\u064f\u0645\u064e\u0627\u062f\u064e\u06cc  \u0627\u0644\u0652\u0627\u064f\u0648\u0652\u0644\u0670\u06cc",
                    "\u062c\u064f\u0645\u064e\u0627\u062f\u064e\u06cc  \u0627\u0644\u0652\u0627\u064f\u062e\u0652\u0631\u06cc\u0670 ",
                    "\u0631\u064e\u062c\u064e\u0628\u064f  \u0627\u0644\u0652\u0645\u064f\u0631\u064e\u062c\u0651\u064e\u0628\u0652",
                    "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646\u064f  \u0627\u0644\u0652\u0645\u064f\u0639\u064e\u0638\u0651\u064e\u0645",
                    "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646\u064f  \u0627\u0644\u0652\u0645\u064f\u0628\u064e\u0627\u0631\u064e\u06a9",
                    "\u0634\u064e\u0648\u0651\u064e\u0627\u0644\u064f  \u0627\u0644\u0652\u0645\u064f\u06a9\u064e\u0631\u0651\u064e\u0645",
                    "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u06c3\u0650  \u0627\u0644\u0652\u062d\u064e\u0631\u064e\u0627\u0645",
                    "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u0651\u064e\u06c3\u0650  \u0627\u0644\u0652\u062d\u064e\u0631\u064e\u0627\u0645"};
            iMonthNames3 = new String[]{"\u092e\u0941\u0939\u093c\u0930\u094d\u0930\u092e \u202c",
                    "\u0938\u092b\u093c\u0930\u202c", "\u0909\u0932 \u0905\u0935\u094d\u0935\u0932\u202c",
                    "\u0930\u092c\u0940\u0909\u0938\u094d\u0938\u093e\u0928\u0940 \u202c",
                    "\u091c\u0941\u092e\u093e\u0926\u093f\u0932 \u0905\u0935\u094d\u0935\u0932\u202c",
                    "\u091c\u0941\u092e\u093e\u0926\u093f\u0932 \u0938\u093e\u0928\u0940\u202c",
                    "\u0930\u091c\u092c\u202c", "\u0936\u093e\u2019\u092c\u093e\u0928\u202c",
                    "\u0930\u092e\u091c\u093c\u093e\u0928\u202c", "\u0936\u0935\u094d\u0935\u093e\u0932\u202c",
                    "\u091c\u093c\u0941\u0932 \u0915\u093e\u2019\u0926\u093e\u202c",
                    "\u091c\u093c\u0941\u0932 \u0939\u093c\u093f\u091c\u094d\u091c\u093e\u202c"};
            // Stays 0 when no table holds monthName, so an unknown name falls back to the first
            // month; a match in a later table replaces one found in an earlier table.
            int monthIndex = 0;

            for (int j = 0; j < iMonthNames1.length; j++) {
                if (iMonthNames1[j].equals(monthName)) {
                    monthIndex = j;
                    break;
                }
            }
            for (int j = 0; j < iMonthNames2.length; j++) {
                if (iMonthNames2[j].equals(monthName)) {
                    monthIndex = j;
                    break;
                }
            }
            for (int j = 0; j < iMonthNames3.length; j++) {
                if (iMonthNames3[j].equals(monthName)) {
                    monthIndex = j;
                    break;
                }
            }
            // Logs the monthno extra only; the lookup above uses monthName, not this number.
            Log.d("HSn", String.valueOf(launchIntent.getIntExtra("monthno", 0)));
            // monthIndex is always 0–11 here, so getIndex returns it unchanged.
            monthName = iMonthNames[getIndex(monthIndex)];
        }
        // Runs on every resume, with or without the notification path, joining the month name and
        // year with one space.
        date.setText(monthName + " " + Year);
    }


    @Override
    public void init() {
        super.init();
        // Progress dialog for the image share; a tap outside cannot dismiss it, and share_image
        // cancels it when done.
        dialog = new ProgressDialog(this);
        dialog.setTitle("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        model = new DailyAnswered();

        // The selected month from the DailyAnswered singleton wins; when it is null the saved
        // preferences supply year, month and name, defaulting to 1437, 1 and an empty name.
        model = DailyAnswered.getInstance().getSelectedMonth();
        if (model != null) {
            Year = model.getYear();
            Month = model.getMonth();
            monthName = model.getMonthname();
        } else {
            Year = pref.getInt("year", 1437);
            Month = pref.getInt("month", 1);
            monthName = pref.getString("monthname", "");
        }
        // Get Language
        context = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en"));
        resources = context.getResources();

        databaseHelper = new DatabaseHelper(this);
        driveDBSync = new DriveDBSync(this);
        header = (TextView) findViewById(R.id.header);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        share_text = (LinearLayout) findViewById(R.id.share_text);
        share_image = (LinearLayout) findViewById(R.id.share_image);
        righmenu = (ImageView) findViewById(R.id.righmenu);

        headerheader = (LinearLayout) findViewById(R.id.headerheader);
        majmoi_karkardagi = (TextView) findViewById(R.id.majmoi_karkardagi);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        // With FOCUS_BEFORE_DESCENDANTS the scroll view takes focus ahead of its children, so no
        // EditText is focused first when the form opens.
        scrollview.setFocusableInTouchMode(true);
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        islaminsis = (LinearLayout) findViewById(R.id.islaminsis);
        islamicbrother = (LinearLayout) findViewById(R.id.islamicbrother);
        // All three right-hand menu buttons start hidden; righmenu_ripple still receives a share
        // listener further down.
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);

        question1Layout = (RelativeLayout) findViewById(R.id.question1_layout);
        question2Layout = (RelativeLayout) findViewById(R.id.question2_layout);
        question3Layout = (RelativeLayout) findViewById(R.id.question3_layout);
        question4Layout = (RelativeLayout) findViewById(R.id.question4_layout);
        question5Layout = (RelativeLayout) findViewById(R.id.question5_layout);
        question6Layout = (LinearLayout) findViewById(R.id.question6_layout);
        question7Layout = (RelativeLayout) findViewById(R.id.question7_layout);
        question8Layout = (RelativeLayout) findViewById(R.id.question8_layout);
        question9Layout = (RelativeLayout) findViewById(R.id.question9_layout);
        question11aLayout = (LinearLayout) findViewById(R.id.question11a_layout);
        question11bLayout = (LinearLayout) findViewById(R.id.question11b_layout);
        question11cLayout = (LinearLayout) findViewById(R.id.question11c_layout);
        question11dLayout = (LinearLayout) findViewById(R.id.question11d_layout);
        question12Layout = (LinearLayout) findViewById(R.id.question12_layout);

        // Glide loads the share icon into righmenu.
        Glide.with(this).load(R.mipmap.share_icon).into(righmenu);
        date = (TextView) findViewById(R.id.date);
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        text3 = (TextView) findViewById(R.id.text3);
        text4 = (TextView) findViewById(R.id.text4);
        text5 = (TextView) findViewById(R.id.text5);
        text6 = (TextView) findViewById(R.id.text6);
        textet1 = (TextView) findViewById(R.id.textet1);
        textet2 = (TextView) findViewById(R.id.textet2);
        textet3 = (TextView) findViewById(R.id.textet3);
        textet4 = (TextView) findViewById(R.id.textet4);
        textet5 = (TextView) findViewById(R.id.textet5);
        textet6 = (TextView) findViewById(R.id.textet6);
        textet7 = (TextView) findViewById(R.id.textet7);
        textet8 = (TextView) findViewById(R.id.textet8);
        textet9 = (TextView) findViewById(R.id.textet9);
        textet10 = (TextView) findViewById(R.id.textet10);
        textet11 = (TextView) findViewById(R.id.textet11);
        textet12 = (TextView) findViewById(R.id.textet12);
        text8 = (TextView) findViewById(R.id.text8);
        textet13 = (TextView) findViewById(R.id.textet13);
        textet14 = (TextView) findViewById(R.id.textet14);
        textet15 = (TextView) findViewById(R.id.textet15);
        textet16 = (TextView) findViewById(R.id.textet16);
        textet17 = (TextView) findViewById(R.id.textet17);
        textet18 = (TextView) findViewById(R.id.textet18);
        submit = (TextView) findViewById(R.id.submit);
        submit_image = (TextView) findViewById(R.id.submit_image);


        text8.setText(resources.getString(R.string.successed_in_become));
        ch1 = (CheckBox) findViewById(R.id.ch1);
        ch2 = (CheckBox) findViewById(R.id.ch2);
        ch3 = (CheckBox) findViewById(R.id.ch3);
        ch4 = (CheckBox) findViewById(R.id.ch4);
        ch5 = (CheckBox) findViewById(R.id.ch5);


        et9 = (CheckBox) findViewById(R.id.et9);
        et10 = (CheckBox) findViewById(R.id.et10);
        et11 = (CheckBox) findViewById(R.id.et11);
        et12 = (CheckBox) findViewById(R.id.et12);


        et14 = (CheckBox) findViewById(R.id.et14);
        et15 = (CheckBox) findViewById(R.id.et15);
        et16 = (CheckBox) findViewById(R.id.et16);
        et17 = (CheckBox) findViewById(R.id.et17);


        et7 = (EditText) findViewById(R.id.et7);
        et6 = (EditText) findViewById(R.id.et6);
        signupdialog = new Dialog(this);
        signupdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signupdialog.setContentView(R.layout.signup_dialog);
        ok_ripple1 = (MaterialRippleLayout) signupdialog.findViewById(R.id.ok_ripple);
        signup_header = (TextView) signupdialog.findViewById(R.id.signup_header);
        signup_msg = (TextView) signupdialog.findViewById(R.id.signup_msg);


        niyat = (EditText) findViewById(R.id.et13);


        qafla = (EditText) findViewById(R.id.et18);

        booklets_no_1st = (EditText) findViewById(R.id.et1);
        booklets_no_2nd = (EditText) findViewById(R.id.et2);
        booklets_no_3rd = (EditText) findViewById(R.id.et3);
        booklets_no_4th = (EditText) findViewById(R.id.et4);
        booklets_no = (TextView) findViewById(R.id.et5);

        // Hindi only: font_size_20 from the localised resources is parsed as a float text size, so
        // that string must hold a plain number or parseFloat throws and the rest of init does not
        // run.
        if (pref.getString("Language", "en").equals("hi")) {
            text1.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text2.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text3.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text4.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text5.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text6.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text8.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            text1.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet1.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet2.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet3.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet4.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet5.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet6.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet7.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet8.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet9.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet10.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet11.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet12.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet13.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet14.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet15.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet16.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet17.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            textet18.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            majmoi_karkardagi.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            signup_header.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            signup_msg.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            booklets_no.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            date.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            submit.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
            submit_image.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));

        }


        // For each booklet slot 1–4 of this month and year, a non-zero stored count is shown as
        // text and a zero leaves the field empty with hint "0"; with no row the field stays as
        // inflated, and if several rows come back the last one wins.
        Cursor slot1Booklets = databaseHelper.getAnseredBooklets(1, Month, Year);
        while (slot1Booklets.moveToNext()) {
            if (slot1Booklets.getInt(slot1Booklets.getColumnIndex("no_of_bookets")) != 0) {
                booklets_no_1st.setText(slot1Booklets.getInt(slot1Booklets.getColumnIndex("no_of_bookets")) + "");
            } else {
                booklets_no_1st.setHint("0");
            }
        }
        slot1Booklets.close();
        Cursor slot2Booklets = databaseHelper.getAnseredBooklets(2, Month, Year);
        while (slot2Booklets.moveToNext()) {
            if (slot2Booklets.getInt(slot2Booklets.getColumnIndex("no_of_bookets")) != 0) {
                booklets_no_2nd.setText(slot2Booklets.getInt(slot2Booklets.getColumnIndex("no_of_bookets")) + "");
            } else {
                booklets_no_2nd.setHint("0");
            }
        }
        slot2Booklets.close();
        Cursor slot3Booklets = databaseHelper.getAnseredBooklets(3, Month, Year);
        while (slot3Booklets.moveToNext()) {
            if (slot3Booklets.getInt(slot3Booklets.getColumnIndex("no_of_bookets")) != 0) {
                booklets_no_3rd.setText(slot3Booklets.getInt(slot3Booklets.getColumnIndex("no_of_bookets")) + "");
            } else {
                booklets_no_3rd.setHint("0");
            }
        }
        slot3Booklets.close();
        Cursor slot4Booklets = databaseHelper.getAnseredBooklets(4, Month, Year);
        while (slot4Booklets.moveToNext()) {
            if (slot4Booklets.getInt(slot4Booklets.getColumnIndex("no_of_bookets")) != 0) {
                booklets_no_4th.setText(slot4Booklets.getInt(slot4Booklets.getColumnIndex("no_of_bookets")) + "");
            } else {
                booklets_no_4th.setHint("0");
            }
        }
        slot4Booklets.close();
        // An aggregate without GROUP BY returns one row, so the total field is set even when the
        // month has no booklet rows.
        Cursor resultBookletsTotal = databaseHelper.getQueryData("select sum(no_of_bookets) as total_booklets from booklets_record where bookets_month="
                + Month + " and booklets_year=" + Year);
        while (resultBookletsTotal.moveToNext()) {
            booklets_no.setText(resultBookletsTotal.getInt(resultBookletsTotal.getColumnIndex("total_booklets")) + "");
        }
        resultBookletsTotal.close();
        // Only the first column is read, as an int; with several rows the last one is shown, and
        // with none niyat stays empty.
        Cursor niyatRows = databaseHelper.getQueryData("select niyat from niyat_record where niyat_month=" + Month + " and niyat_year=" + Year);
        if (niyatRows.getCount() > 0) {
            while (niyatRows.moveToNext()) {
                {
                    niyat.setText(niyatRows.getInt(0) + "");
                    Log.d("SELECT", niyatRows.getInt(0) + "");
                }
            }
        }
        niyatRows.close();
        // Same pattern as niyat: first column as an int, last row wins, and no row leaves qafla
        // empty.
        Cursor qaflaRows = databaseHelper.getQueryData("select qafla from qafla_record where qafla_month=" + Month + " and qafla_year=" + Year);
        if (qaflaRows.getCount() > 0) {
            while (qaflaRows.moveToNext()) {
                {
                    qafla.setText(qaflaRows.getInt(0) + "");
                    Log.d("SELECT", qaflaRows.getInt(0) + "");
                }
            }
        }
        qaflaRows.close();
        // The only way to close signupdialog, because submitdialog makes it non-cancelable.
        ok_ripple1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signupdialog.dismiss();
            }
        });
        // Needs the booklet total already in booklets_no, since filldataSister and filldataStudent
        // parse it when choosing the award tier.
        populateQuestionAsPerCategory();
        // Runs after the category labels are set; besides the font helpers it sets the header,
        // submit and submit_image texts.
        changeTextLanguage(pref.getString("Language", "en"));
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // Every edit saves this slot and recomputes the total. Example: slots hold 5, 3, empty and
        // 2 and slot 1 is edited: total_books starts at 5, checkBooklets stores 5 for slot 1, then
        // 3 and 2 are added, giving 10. The fields must hold only digits, since parseInt throws on
        // anything else, including values beyond int range.
        booklets_no_1st.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                total_books = Integer.parseInt(booklets_no_1st.getText().toString().equals("") ? "0" : booklets_no_1st.getText().toString());
                checkBooklets(new DailyAnswered(0, total_books, 1, Month, Year), 1);
                if (!booklets_no_2nd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_2nd.getText().toString());
                if (!booklets_no_3rd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_3rd.getText().toString());
                if (!booklets_no_4th.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_4th.getText().toString());
                // booklets_no must be set before checkchng, because checkchng reads the total back
                // from that view rather than from its argument.
                booklets_no.setText(total_books + "");
                checkchng(total_books);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Same as the slot 1 watcher for slot 2: only this slot is written, and the other three
        // are read and added.
        booklets_no_2nd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                total_books = Integer.parseInt(booklets_no_2nd.getText().toString().equals("") ? "0" : booklets_no_2nd.getText().toString());
                checkBooklets(new DailyAnswered(0, total_books, 2, Month, Year), 2);
                if (!booklets_no_1st.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_1st.getText().toString());
                if (!booklets_no_3rd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_3rd.getText().toString());
                if (!booklets_no_4th.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_4th.getText().toString());
                booklets_no.setText(total_books + "");
                checkchng(total_books);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Same as the slot 1 watcher for slot 3: only this slot is written, and slots 1, 2 and 4
        // are read and added.
        booklets_no_3rd.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                total_books = Integer.parseInt(booklets_no_3rd.getText().toString().equals("") ? "0" : booklets_no_3rd.getText().toString());
                checkBooklets(new DailyAnswered(0, total_books, 3, Month, Year), 3);
                if (!booklets_no_1st.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_1st.getText().toString());
                if (!booklets_no_2nd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_2nd.getText().toString());
                if (!booklets_no_4th.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_4th.getText().toString());
                booklets_no.setText(total_books + "");
                checkchng(total_books);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        // Same as the slot 1 watcher for slot 4: only this slot is written, and slots 1–3 are read
        // and added.
        booklets_no_4th.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                total_books = Integer.parseInt(booklets_no_4th.getText().toString().equals("") ? "0" : booklets_no_4th.getText().toString());
                checkBooklets(new DailyAnswered(0, total_books, 4, Month, Year), 4);
                if (!booklets_no_1st.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_1st.getText().toString());
                if (!booklets_no_2nd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_2nd.getText().toString());
                if (!booklets_no_3rd.getText().toString().equals(""))
                    total_books = total_books + Integer.parseInt(booklets_no_3rd.getText().toString());
                booklets_no.setText(total_books + "");
                checkchng(total_books);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // A tap re-focuses the field and asks the window to show the soft keyboard.
        niyat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                niyat.requestFocus();
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        });

        // Caps niyat per cat_id at 72, 63 or 92 and then saves it. An over-limit value is replaced
        // with "0"; that setText re-enters this watcher, which saves 0, and the outer call then
        // reads "0" as well and saves 0 again. Example: 80 typed with cat_id 1 ends as 0 stored.
        // The default here is "1", so with no cat_id saved the 72 cap applies.
        niyat.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (pref.getString("cat_id", "1").equals("1")) {

                    if (!niyat.getText().toString().equals("") && Integer.parseInt(niyat.getText().toString()) > 72) {
                        niyat.setText("0");
                    }
                } else if (pref.getString("cat_id", "1").equals("2")) {
                    if (!niyat.getText().toString().equals("") && (Integer.parseInt(niyat.getText().toString()) > 63 || niyat.getText().toString().equals(""))) {
                        niyat.setText("0");
                    }
                } else if (pref.getString("cat_id", "1").equals("3")) {
                    if (!niyat.getText().toString().equals("") && (Integer.parseInt(niyat.getText().toString()) > 92 || niyat.getText().toString().equals(""))) {
                        niyat.setText("0");
                    }
                }
                // Upsert keyed on this month and year: the row count decides between update and
                // add. An empty field is stored as 0, so clearing niyat writes 0 rather than
                // removing the row.
                if (niyat.getText().toString() != null) {
                    Cursor cr = databaseHelper.getAnseredNiyat(Month, Year);
                    if (cr.getCount() > 0) {
                        databaseHelper.updateNiyatRecord(new DailyAnswered(0, 1, Integer.parseInt(niyat.getText().toString().isEmpty() ? "0" : niyat.getText().toString()), Month, Year));
                        Log.d("NIYATUPDATE", niyat.getText().toString());

                    } else {
                        databaseHelper.addNiyatRecord(new DailyAnswered(0, 1, Integer.parseInt(niyat.getText().toString().isEmpty() ? "0" : niyat.getText().toString()), Month, Year));
                        Log.d("NIYATADD", niyat.getText().toString());

                    }
                    cr.close();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Same upsert as niyat but with no upper limit; clearing the field stores 0.
        qafla.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (qafla.getText().toString() != null) {
                    Cursor cr = databaseHelper.getAnseredQafla(Month, Year);
                    if (cr.getCount() > 0) {
                        databaseHelper.updateQaflaRecord(new DailyAnswered(0, 1, Integer.parseInt(qafla.getText().toString().isEmpty() ? "0" : qafla.getText().toString()), Month, Year));
                        Log.d("QAFLAUPDATE", qafla.getText().toString());

                    } else {
                        databaseHelper.addQaflaRecord(new DailyAnswered(0, 1, Integer.parseInt(qafla.getText().toString().isEmpty() ? "0" : qafla.getText().toString()), Month, Year));
                        Log.d("QAFLAADD", qafla.getText().toString());

                    }
                    cr.close();
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // Text share runs on the first tap only, until onResume clears click.
        share_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!click) {
                    click = true;
                    shareType = "text";
                    shareEvent(shareType);
                }
            }
        });

        // Image share; the same click guard applies, and shareType lets onActivityResult repeat
        // it.
        share_image.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (!click) {
                    click = true;
                    shareType = "image";
                    shareEvent(shareType);
                }

            }
        });
        check_color();
    }

    /**
     * shareType must be non-null since equals is called on it. For "image" on API M or later the
     * storage permission is checked first; without it only the request is made and no image is
     * produced, so the user taps again once it is granted. Exceptions from starting the task are
     * swallowed; any other shareType goes straight to share.
     */
    private void shareEvent(String shareType) {

        if (shareType.equals("image")) {
            try {
                if (Constants.CURRENT_API_VERSION >= Build.VERSION_CODES.M) {
                    if (!checkPermission(this)) {
                        requestPermission(this);

                    } else new share_image().execute();
                } else {
                    new share_image().execute();
                }
            } catch (Exception e) {
            }

        } else {
            share();
        }
    }

    @Override
    public void onBackPressed() {
        // Starts MainScreen when it is not running, so going back returns to a MainScreen even
        // when none was open.
        if (!Utils.isActivityRunning(this, MainScreen.class)) {
            startActivity(new Intent(this, MainScreen.class));
        }
        try {
            // An exception from super.onBackPressed is logged with its message instead of ending
            // the app.
            super.onBackPressed();
        } catch (Exception e) {
            Log.e("onBack", e.getMessage().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On OK the account name from the "authAccount" extra is committed as sync_account, the
        // interrupted share is repeated, and one second later driveDBSync.intializeGoogleDrive is
        // called with that stored account. On cancel only the share is repeated.
        if (requestCode == AUTH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String email = data.getStringExtra("authAccount");
            editor.putString("sync_account", email);
            editor.commit();
            shareEvent(shareType);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    driveDBSync.intializeGoogleDrive(pref.getString("sync_account", ""));
                }
            }, 1000);

        } else if (requestCode == AUTH_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            shareEvent(shareType);
        }
    }

    /**
     * Gives all thirteen checkboxes the main* drawable for the cat_id: seven for 1, six for 2,
     * nine for 3. With no saved cat_id the default "" matches nothing and the drawables stay as
     * they are.
     */
    public void check_color() {
        if (pref.getString("cat_id", "").equals("1")) {
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));


            et9.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et11.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));


            et14.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.maincheckseven));
        } else if (pref.getString("cat_id", "").equals("2")) {
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));


            et9.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et11.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));


            et14.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecksix));

        } else if (pref.getString("cat_id", "").equals("3")) {
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));


            et9.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et11.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));


            et14.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.mainchecknine));
        }
    }


    /**
     * Re-picks the tier box after a booklet edit using sumAll and ch1–ch5 from the fill method
     * plus the total read from booklets_no; the total_books parameter is not read. Only the boxes
     * change; award and the s8 report row keep what the fill method wrote.
     */
    private void checkchng(int total_books) {
        // cat_id 3 ladder, first match wins: exactly 92 checks et17; ch2–ch5 all checked with at
        // least 4 booklets and over 81 checks et16; over 81 checks et15; ch1 checks et14. With no
        // match the boxes keep their state. Example: sumAll 85, all four checked, 3 booklets gives
        // et15, and typing a fourth booklet moves it to et16.
        if (pref.getString("cat_id", "").equals("3")) {
            if (sumAll == 92) {
                et17.setChecked(true);
                et16.setChecked(false);
                et15.setChecked(false);
                et14.setChecked(false);
            } else if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && ch5.isChecked() && Integer.parseInt(booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString()) > 3 && sumAll > 81) {
                et17.setChecked(false);
                et16.setChecked(true);
                et15.setChecked(false);
                et14.setChecked(false);
            } else if (sumAll > 81) {
                et17.setChecked(false);
                et16.setChecked(false);
                et15.setChecked(true);
                et14.setChecked(false);

            } else if (ch1.isChecked()) {
                et17.setChecked(false);
                et16.setChecked(false);
                et15.setChecked(false);
                et14.setChecked(true);
            }
        } else if (pref.getString("cat_id", "").equals("2")) {

            if (sumAll == 63) {
                et12.setChecked(true);
                et11.setChecked(false);
                et10.setChecked(false);
                et9.setChecked(false);
            } else if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && ch5.isChecked() && Integer.parseInt(booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString()) > 3 && sumAll > 51) {
                et12.setChecked(false);
                et11.setChecked(true);
                et10.setChecked(false);
                et9.setChecked(false);
            } else if (sumAll > 51) {
                et12.setChecked(false);
                et11.setChecked(false);
                et10.setChecked(true);
                et9.setChecked(false);
            } else if (ch1.isChecked()) {
                et12.setChecked(false);
                et11.setChecked(false);
                et10.setChecked(false);
                et9.setChecked(true);
            }
        } else if (pref.getString("cat_id", "").equals("1")) {
            // cat_id 1 has a single tier: ch2–ch4 checked and sumAll over 62 check et16, and
            // anything else clears all four boxes.
            if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && sumAll > 62) {
                et17.setChecked(false);
                et16.setChecked(true);
                et15.setChecked(false);
                et14.setChecked(false);
            } else {
                et17.setChecked(false);
                et16.setChecked(false);
                et15.setChecked(false);
                et14.setChecked(false);
            }
        }
    }

    /**
     * Computes every cat_id 1 result and saves each through submitReport with the day preference,
     * default 1. Each count is the number of grouped rows, that is the distinct ids that passed
     * the HAVING threshold, not the number of entries.
     */
    private void filldataBrother() {

        // ch1 counts distinct ids among eight daily ids with more than 15 entries, three weekly
        // ids with more than 3 and monthly id 60 with at least one, so total7q runs 0–12 and needs
        // 7 or more. Example: 5 daily, 2 weekly and id 60 give 8, saved as s1 with checked 1 and
        // value 8.
        Cursor daily_rec = databaseHelper.getQueryData("select id, count(id) from daily_record where  id in (2,12,13,15,22,23,35,47) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        Cursor week_record = databaseHelper.getQueryData("select id, count(id) from weekly_record where  id in (51,54,55) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 3");
        Cursor monthly_rec = databaseHelper.getQueryData("select id,count(id) from monthly_record where id in (60) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        int total7q = monthly_rec.getCount() + week_record.getCount() + daily_rec.getCount();
        daily_rec.close();
        week_record.close();
        monthly_rec.close();

        if (total7q > 6) {

            ch1.setChecked(true);
            ch1bool = true;
            submitReport("s1", 1, total7q, pref.getInt("day", 1), Month, Year);
        } else {
            ch1.setChecked(false);
            ch1bool = false;
            submitReport("s1", 0, total7q, pref.getInt("day", 1), Month, Year);
        }

        // ch2–ch5 each test one quflemadina_record id, 73 to 76, for more than 15 entries in the
        // month; the result goes into the box, the matching ch*bool field and a q2–q5 row with
        // value 0.
        Cursor questionnaire2 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=73 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        if (questionnaire2.getCount() > 0) {

            ch2.setChecked(true);
            ch2bool = true;
            submitReport("q2", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch2.setChecked(false);
            ch2bool = false;
            submitReport("q2", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire2.close();

        Cursor questionnaire3 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where id=74 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire3.getCount() > 0) {

            ch3.setChecked(true);
            ch3bool = true;
            submitReport("q3", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch3.setChecked(false);
            ch3bool = false;
            submitReport("q3", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire3.close();
        Cursor questionnaire4 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=75 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire4.getCount() > 0) {

            ch4.setChecked(true);
            ch4bool = true;
            submitReport("q4", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch4.setChecked(false);
            ch4bool = false;
            submitReport("q4", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire4.close();
        Cursor questionnaire5 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=76 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire5.getCount() > 0) {

            ch5.setChecked(true);
            ch5bool = true;
            submitReport("q5", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch5.setChecked(false);
            ch5bool = false;
            submitReport("q5", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire5.close();


        // sumAll counts distinct ids over daily (more than 15), weekly (more than 2), monthly and
        // yearly records, plus every id in life_time_record whatever its month or year; it is
        // saved as s6 and shown in et6.
        Cursor daily = databaseHelper.getQueryData("select id, count(id) from daily_record Where question_month=" + Month + " and question_year=" + Year + "  Group By id having count(id) > 15");
        Cursor week = databaseHelper.getQueryData("select id, count(id) from weekly_record Where question_month=" + Month + " and question_year=" + Year + "  Group By id having count(id) > 2");
        Cursor monthly = databaseHelper.getQueryData("select id,count(id) from monthly_record Where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        Cursor yearly = databaseHelper.getQueryData("select id,count(id) from yearly_record Where question_year=" + Year + " Group By id having count(id) > 0");
        Cursor lifetime = databaseHelper.getQueryData("select id,count(id) from life_time_record Group By id having count(id) > 0 ");
        sumAll = daily.getCount() + week.getCount() + monthly.getCount() + yearly.getCount() + lifetime.getCount();
        daily.close();
        week.close();
        monthly.close();
        yearly.close();
        lifetime.close();
        brothersum = sumAll;
        et6.setText("" + sumAll);
        submitReport("s6", 0, sumAll, pref.getInt("day", 1), Month, Year);


        // Day count is every daily_record row for id 15 in the month, not a count of distinct ids.
        Cursor days = databaseHelper.getQueryData("select * from daily_record Where id = 15 and question_month =" + Month + " and question_year=" + Year + " ");
        number_of_days = days.getCount();
        days.close();
        et7.setText("" + number_of_days);
        submitReport("s7", 0, number_of_days, pref.getInt("day", 1), Month, Year);
        // Only the et16 tier is set here; when it holds, award becomes 3 and s8 is saved,
        // otherwise award and s8 are left as they were.
        if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && sumAll > 62) {
            et16.setChecked(true);
            award = 3;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        }
        // Tier labels for cat_id 1, read through getLocalizeResource so they follow the current
        // Language preference.
        textet14.setText(getLocalizeResource().getString(R.string.friend_of_attar))  ;
        textet15.setText(getLocalizeResource().getString(R.string.dear_of_attar))  ;
        textet16.setText(getLocalizeResource().getString(R.string.beloved_of_attar))  ;
        textet17.setText(getLocalizeResource().getString(R.string.attar_dearest))  ;

    }

    /**
     * Builds a fresh localised context from the current Language preference on every call, so
     * strings follow a language change made after init, while the resources field keeps the one
     * from init.
     */
    private Resources getLocalizeResource(){
        Context context = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en"));
        return context.getResources();
    }

    /**
     * Same steps as filldataBrother for cat_id 2 with its own ids, but the full four-tier award
     * ladder runs here. The first three cursors stay open until after the logging further down,
     * which reads their counts.
     */
    private void filldataSister() {

        // ch1 needs at least 6 among seven daily ids with more than 15 entries, weekly id 48 with
        // more than 3 and monthly ids 51 and 62 with at least one, so total5 runs 0–10.
        Cursor daily_rec = databaseHelper.getQueryData("select id, count(id) from daily_record where  id in (2,11,14,17,19,33,47) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        Cursor week_record = databaseHelper.getQueryData("select id, count(id) from weekly_record where  id in (48) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 3");
        Cursor monthly_rec = databaseHelper.getQueryData("select id,count(id) from monthly_record where id in (51,62) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        int total5 = monthly_rec.getCount() + week_record.getCount() + daily_rec.getCount();
        if (total5 > 5) {
            ch1.setChecked(true);
            ch1bool = true;
            submitReport("s1", 1, total5, pref.getInt("day", 1), Month, Year);
        } else {

            ch1.setChecked(false);
            ch1bool = false;
            submitReport("s1", 0, total5, pref.getInt("day", 1), Month, Year);
        }
        // ch2–ch5 use quflemadina_record ids 64 to 67, each needing more than 15 entries in the
        // month.
        Cursor questionnaire2 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=64 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        if (questionnaire2.getCount() > 0) {

            ch2.setChecked(true);
            ch2bool = true;
            submitReport("q2", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch2.setChecked(false);
            ch2bool = false;
            submitReport("q2", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire2.close();
        Cursor questionnaire3 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=65 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire3.getCount() > 0) {

            ch3.setChecked(true);
            ch3bool = true;
            submitReport("q3", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch3.setChecked(false);
            ch3bool = false;
            submitReport("q3", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire3.close();
        Cursor questionnaire4 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=66 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire4.getCount() > 0) {

            ch4.setChecked(true);
            ch4bool = true;
            submitReport("q4", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch4.setChecked(false);
            ch4bool = false;
            submitReport("q4", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire4.close();
        Cursor questionnaire5 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=67 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire5.getCount() > 0) {

            ch5.setChecked(true);
            ch5bool = true;
            submitReport("q5", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch5.setChecked(false);
            ch5bool = false;
            submitReport("q5", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire5.close();


        // Same month and year totals as for cat_id 1, but life_time_record is not counted.
        Cursor daily = databaseHelper.getQueryData("select id, count(id) from daily_record where question_month=" + Month + " and question_year=" + Year + "  Group By id having count(id) > 15");
        Cursor week = databaseHelper.getQueryData("select id, count(id) from weekly_record where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 2");
        Cursor monthly = databaseHelper.getQueryData("select id,count(id) from monthly_record where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        Cursor yearly = databaseHelper.getQueryData("select id,count(id) from yearly_record where question_year=" + Year + " Group By id having count(id) > 0");

        sumAll = daily.getCount() + week.getCount() + monthly.getCount() + yearly.getCount();
        // These logs read the ch1 cursors, which is why those cursors are closed only afterwards.
        Log.d("Month", monthly_rec.getCount() + "");
        Log.d("Week", week_record.getCount() + "");
        Log.d("Day", daily_rec.getCount() + "");
        Log.d("Year", yearly.getCount() + "");
        daily_rec.close();
        week_record.close();
        monthly_rec.close();
        daily.close();
        week.close();
        monthly.close();
        yearly.close();
        sistersum = sumAll;
        et6.setText("" + sumAll);
        submitReport("s6", 0, sumAll, pref.getInt("day", 1), Month, Year);


        // The day count uses daily id 14 here, not 15.
        Cursor days = databaseHelper.getQueryData("select * from daily_record Where id = 14 and question_month=" + Month + " and question_year=" + Year + " ");
        number_of_days = days.getCount();
        days.close();
        et7.setText("" + number_of_days);
        submitReport("s7", 0, number_of_days, pref.getInt("day", 1), Month, Year);


        // Award ladder, first match wins: exactly 63 gives 4 and et12; ch2–ch5 checked, at least 4
        // booklets in booklets_no and over 51 give 3 and et11; over 51 gives 2 and et10; total5
        // over 5 gives 1 and et9. No match leaves award and s8 unchanged. Example: sumAll 55 with
        // 2 booklets gives award 2.
        if (sumAll == 63) {
            et12.setChecked(true);
            award = 4;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        } else if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && ch5.isChecked() && Integer.parseInt(booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString()) > 3 && sumAll > 51) {
            et11.setChecked(true);
            award = 3;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        } else if (sumAll > 51) {
            et10.setChecked(true);
            award = 2;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        } else if (total5 > 5) {
            et9.setChecked(true);
            award = 1;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        }

        textet9.setText(getLocalizeResource().getString(R.string.ajmeri_daughter)) ;
        textet10.setText(getLocalizeResource().getString(R.string.baghdadi_daughter)) ;
        textet11.setText(getLocalizeResource().getString(R.string.makki_daugher)) ;
        textet12.setText(getLocalizeResource().getString(R.string.madani_daughter)) ;
    }

    /**
     * Same steps for cat_id 3: ch1 from seven daily ids, four weekly ids and monthly id 77, so
     * total6 runs 0–12 and needs 7 or more; ch2–ch5 from quflemadina_record ids 93 to 96.
     */
    private void filldataStudent() {

        Cursor daily_rec = databaseHelper.getQueryData("select id, count(id) from daily_record where  id in (2,8,15,26,43,47,53) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        Cursor week_record = databaseHelper.getQueryData("select id, count(id) from weekly_record where  id in (68,69,70,72) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 3");
        Cursor monthly_rec = databaseHelper.getQueryData("select id,count(id) from monthly_record where id in (77) and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        int total6 = monthly_rec.getCount() + week_record.getCount() + daily_rec.getCount();
        daily_rec.close();
        week_record.close();
        monthly_rec.close();
        if (total6 > 6) {
            ch1.setChecked(true);
            ch1bool = true;
            submitReport("s1", 1, total6, pref.getInt("day", 1), Month, Year);
        } else {
            ch1.setChecked(false);
            ch1bool = false;
            submitReport("s1", 0, total6, pref.getInt("day", 1), Month, Year);
        }

        Cursor questionnaire2 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=93 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        if (questionnaire2.getCount() > 0) {

            ch2.setChecked(true);
            ch2bool = true;
            submitReport("q2", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch2.setChecked(false);
            ch2bool = false;
            submitReport("q2", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire2.close();

        Cursor questionnaire3 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=94 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire3.getCount() > 0) {

            ch3.setChecked(true);
            ch3bool = true;
            submitReport("q3", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch3.setChecked(false);
            ch3bool = false;
            submitReport("q3", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire3.close();
        Cursor questionnaire4 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=95 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire4.getCount() > 0) {

            ch4.setChecked(true);
            ch4bool = true;
            submitReport("q4", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {
            ch4.setChecked(false);
            ch4bool = false;
            submitReport("q4", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire4.close();
        Cursor questionnaire5 = databaseHelper.getQueryData("select id, count(id) from quflemadina_record where  id=96 and question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");

        if (questionnaire5.getCount() > 0) {

            ch5.setChecked(true);
            ch5bool = true;
            submitReport("q5", 1, 0, pref.getInt("day", 1), Month, Year);
        } else {

            ch5.setChecked(false);
            ch5bool = false;
            submitReport("q5", 0, 0, pref.getInt("day", 1), Month, Year);

        }
        questionnaire5.close();

        Cursor daily = databaseHelper.getQueryData("select id, count(id) from daily_record where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 15");
        Cursor week = databaseHelper.getQueryData("select id, count(id) from weekly_record where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 2");
        Cursor monthly = databaseHelper.getQueryData("select id,count(id) from monthly_record where question_month=" + Month + " and question_year=" + Year + " Group By id having count(id) > 0");
        Cursor yearly = databaseHelper.getQueryData("select id,count(id) from yearly_record where question_year=" + Year + " Group By id having count(id) > 0");

        // As for cat_id 2, life_time_record is not counted; the sum is copied to studentsum, shown
        // in et6 and saved as s6.
        sumAll = daily.getCount() + week.getCount() + monthly.getCount() + yearly.getCount();
        daily.close();
        week.close();
        monthly.close();
        yearly.close();
        studentsum = sumAll;
        et6.setText("" + sumAll);

        submitReport("s6", 0, sumAll, pref.getInt("day", 1), Month, Year);
        // Day count again from daily id 15, counting every row in the month.
        Cursor days = databaseHelper.getQueryData("select * from daily_record Where id = 15 and question_month =" + Month + " and question_year=" + Year + " ");
        number_of_days = days.getCount();
        days.close();
        et7.setText("" + number_of_days);
        submitReport("s7", 0, number_of_days, pref.getInt("day", 1), Month, Year);

        // Ladder as for cat_id 2 with limits 92 and 81; only the top tier saves s8 with checked 1,
        // the others with 0. Example: sumAll 90 with ch2 unchecked gives award 2 through the
        // over-81 rule.
        if (sumAll == 92) {
            et17.setChecked(true);
            award = 4;
            submitReport("s8", 1, award, pref.getInt("day", 1), Month, Year);
        } else if (ch2.isChecked() && ch3.isChecked() && ch4.isChecked() && ch5.isChecked() && Integer.parseInt(booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString()) > 3 && sumAll > 81) {
            et16.setChecked(true);
            award = 3;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        } else if (sumAll > 81) {
            et15.setChecked(true);
            award = 2;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        } else if (total6 > 6) {
            et14.setChecked(true);
            award = 1;
            submitReport("s8", 0, award, pref.getInt("day", 1), Month, Year);
        }

        // The default here is "hi", not "en".
        if (pref.getString("Language","hi").equals("hi")){
            textet14.setText(getLocalizeResource().getString(R.string.friend_of_attar))  ;
            textet15.setText(getLocalizeResource().getString(R.string.dear_of_attar)) ;
            textet16.setText(getLocalizeResource().getString(R.string.beloved_of_attar))  ;
            textet17.setText(getLocalizeResource().getString(R.string.attar_dearest))  ;
        }else {
            textet14.setText(getLocalizeResource().getString(R.string.friend_of_attar))  ;
            textet15.setText(getLocalizeResource().getString(R.string.dear_of_attar)) ;
            textet16.setText(getLocalizeResource().getString(R.string.beloved_of_attar)) ;
            textet17.setText(getLocalizeResource().getString(R.string.attar_dearest))  ;
        }


    }


    /**
     * Sets the question labels, runs the fill method and colours the header for the saved cat_id.
     * With no cat_id saved (default "") nothing is filled, so sums, award and the ch*bool fields
     * keep their defaults. The last block shows or hides the rows that are used only by cat_id 2
     * and 3.
     */
    private void populateQuestionAsPerCategory() {


        if (pref.getString("cat_id", "").equals("1")) {
            //brother
            text2.setText(getLocalizeResource().getString(R.string.question_1_72));
            text3.setText(getLocalizeResource().getString(R.string.question_2_72));
            text4.setText(getLocalizeResource().getString(R.string.question_3_72));
            textet6.setText(getLocalizeResource().getString(R.string.question_4_72));
            textet7.setText(getLocalizeResource().getString(R.string.question_5_72));
            textet18.setText(getLocalizeResource().getString(R.string.question_6_72));
            textet8.setText(getLocalizeResource().getString(R.string.question_9_72));
            textet13.setText(getLocalizeResource().getString(R.string.question_8_72));
            filldataBrother();
            islamicbrother.setVisibility(View.VISIBLE);
            islaminsis.setVisibility(View.GONE);
            // These checkseven drawables are replaced by check_color at the end of init.
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));

            et9.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));

            et11.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));

            et14.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.checkseven));

            // Passes the category colour and the id of headerheader to changelayoutcolor.
            changelayoutcolor("#5d9876", R.id.headerheader);

        } else if (pref.getString("cat_id", "").equals("2")) {
            // sister
            islamicbrother.setVisibility(View.GONE);
            islaminsis.setVisibility(View.VISIBLE);
            // The sister layout hides question 9; the cat_id 3 branch shows it again.
            question9Layout.setVisibility(View.GONE);
            text1.setText(getLocalizeResource().getString(R.string.question_1));
            text2.setText(getLocalizeResource().getString(R.string.question_2));
            text3.setText(getLocalizeResource().getString(R.string.question_3));
            text4.setText(getLocalizeResource().getString(R.string.question_4));
            text5.setText(getLocalizeResource().getString(R.string.question_5));
            text6.setText(getLocalizeResource().getString(R.string.question_6));
            textet6.setText(getLocalizeResource().getString(R.string.question_7_63));
            textet7.setText(getLocalizeResource().getString(R.string.question_8));
            textet8.setText(getLocalizeResource().getString(R.string.question_9_63));
            textet13.setText(getLocalizeResource().getString(R.string.question_10_63));
            filldataSister();
            // Replaced by check_color's mainchecksix drawables at the end of init.
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));

            et9.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));

            et11.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));

            et14.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.checksix));

            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            question9Layout.setVisibility(View.VISIBLE);
            text1.setText(getLocalizeResource().getString(R.string.question_1));
            text2.setText(getLocalizeResource().getString(R.string.question_2));
            text3.setText(getLocalizeResource().getString(R.string.question_3));
            text4.setText(getLocalizeResource().getString(R.string.question_4));
            text5.setText(getLocalizeResource().getString(R.string.question_5));
            text6.setText(getLocalizeResource().getString(R.string.question_6));
            textet6.setText(getLocalizeResource().getString(R.string.question_7_92));
            textet7.setText(getLocalizeResource().getString(R.string.question_8));
            textet8.setText(getLocalizeResource().getString(R.string.question_9_92));
            textet18.setText(getLocalizeResource().getString(R.string.question_10_92));
            textet13.setText(getLocalizeResource().getString(R.string.question_11_92));

            filldataStudent();
            islamicbrother.setVisibility(View.VISIBLE);
            islaminsis.setVisibility(View.GONE);
            // Replaced by check_color's mainchecknine drawables at the end of init.
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            ch2.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            ch3.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            ch4.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            ch5.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            ch1.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));

            et9.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));

            et11.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            et12.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));

            et14.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            et15.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            et16.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            et17.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));
            et10.setButtonDrawable(getResources().getDrawable(R.drawable.checknine));

            changelayoutcolor("#975d98", R.id.headerheader);

        }

        // cat_id 1 hides rows 1, 5, 6, 11a, 11b and 11d; share's last branch likewise leaves out
        // text1, text5, text6 and the booklet lines.
        if (pref.getString("cat_id", "").equals("1")) {
            question1Layout.setVisibility(View.GONE);
            question5Layout.setVisibility(View.GONE);
            question6Layout.setVisibility(View.GONE);
            question11aLayout.setVisibility(View.GONE);
            question11bLayout.setVisibility(View.GONE);
            question11dLayout.setVisibility(View.GONE);
        } else {
            question1Layout.setVisibility(View.VISIBLE);
            question5Layout.setVisibility(View.VISIBLE);
            question6Layout.setVisibility(View.VISIBLE);
            question11aLayout.setVisibility(View.VISIBLE);
            question11bLayout.setVisibility(View.VISIBLE);
            question11dLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes the language and the label view ids to TextviewchangeFont2, the header and button ids
     * to TextviewchangeFont3, then sets those three texts from the localised strings.
     */
    private void changeTextLanguage(String Language) {
        TextviewchangeFont2(Language, R.id.date, R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.textet1, R.id.textet2, R.id.textet3, R.id.textet4, R.id.textet5, R.id.textet6, R.id.textet7, R.id.textet8, R.id.textet9, R.id.textet10,
                R.id.textet11, R.id.textet12, R.id.textet13, R.id.text8, R.id.majmoi_karkardagi, R.id.textet14, R.id.textet15, R.id.textet16, R.id.textet17, R.id.textet18);
        TextviewchangeFont3(Language, R.id.header,R.id.submit,R.id.submit_image);
        header.setText(getLocalizeResource().getString(R.string.submit_report)) ;
        submit.setText(getLocalizeResource().getString(R.string.submit_report_as_text)) ;
        submit_image.setText(getLocalizeResource().getString(R.string.submit_report_as_image)) ;



    }

    /**
     * Builds the text report from the labels currently on screen, so the wording is whatever
     * populateQuestionAsPerCategory set. Checked boxes become the localised Yes or No and empty
     * number fields are sent as "0". cat_id 2 and 3 each have a branch; any other value, including
     * 1, takes the short last branch.
     */
    private void share() {
        String text_1, text_2, text_3, text_4, text_5, rtext1, rtext2, rtext3, rtext4, rtext5;

        if (ch1.isChecked()) {
            text_1 = getLocalizeResource().getString(R.string.Yes);
        } else {
            text_1 = getLocalizeResource().getString(R.string.No);
        }

        if (ch2.isChecked()) {
            text_2 = getLocalizeResource().getString(R.string.Yes);
        } else {
            text_2 = getLocalizeResource().getString(R.string.No);
        }

        if (ch3.isChecked()) {
            text_3 = getLocalizeResource().getString(R.string.Yes);
        } else {
            text_3 = getLocalizeResource().getString(R.string.No);
        }

        if (ch4.isChecked()) {
            text_4 = getLocalizeResource().getString(R.string.Yes);
        } else {
            text_4 = getLocalizeResource().getString(R.string.No);
        }

        if (ch5.isChecked()) {
            text_5 = getLocalizeResource().getString(R.string.Yes);
        } else {
            text_5 = getLocalizeResource().getString(R.string.No);
        }

        rtext1 = booklets_no_1st.getText().toString().equals("") ? "0" : booklets_no_1st.getText().toString();
        rtext2 = booklets_no_2nd.getText().toString().equals("") ? "0" : booklets_no_2nd.getText().toString();
        rtext3 = booklets_no_3rd.getText().toString().equals("") ? "0" : booklets_no_3rd.getText().toString();
        rtext4 = booklets_no_4th.getText().toString().equals("") ? "0" : booklets_no_4th.getText().toString();
        rtext5 = booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString();
        String inamataat = et6.getText().toString().equals("") ? "0" : et6.getText().toString();
        String daysequiped = et7.getText().toString().equals("") ? "0" : et7.getText().toString();
        String qifla = qafla.getText().toString().equals("") ? "0" : qafla.getText().toString();
        String nityat = niyat.getText().toString().equals("") ? "0" : niyat.getText().toString();


        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, pref.getString("username", ""));

        // cat_id 2: all six question lines, the four booklet slots and total, the totals and the
        // four tier lines from et9–et12, but no qafla line.
        if (pref.getString("cat_id", "0").equals("2")) {
            String text_6, text_7, text_8, text_9;
            if (et9.isChecked()) {
                text_6 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_6 = getLocalizeResource().getString(R.string.No);
            }
            if (et10.isChecked()) {
                text_7 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_7 = getLocalizeResource().getString(R.string.No);
            }
            if (et11.isChecked()) {
                text_8 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_8 = getLocalizeResource().getString(R.string.No);
            }
            if (et12.isChecked()) {
                text_9 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_9 = getLocalizeResource().getString(R.string.No);
            }

            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, date.getText().toString() + "\n_________________________________\n"
                    + text1.getText().toString() + "=" + text_1 + "\n_________________________________\n"
                    + text2.getText().toString() + "=" + text_2 + "\n_________________________________\n"
                    + text3.getText().toString() + "=" + text_3 + "\n_________________________________\n"
                    + text4.getText().toString() + "=" + text_4 + "\n_________________________________\n"
                    + text5.getText().toString() + "=" + text_5 + "\n_________________________________\n"
                    + text6.getText().toString() + "\n_________________________________\n"
                    + textet1.getText().toString() + "=" + rtext1 + "\n_________________________________\n"
                    + textet2.getText().toString() + "=" + rtext2 + "\n_________________________________\n"
                    + textet3.getText().toString() + "=" + rtext3 + "\n_________________________________\n"
                    + textet4.getText().toString() + "=" + rtext4 + "\n_________________________________\n"
                    + textet5.getText().toString() + "=" + rtext5 + "\n___________________\n"
                    + textet6.getText().toString() + "=" + inamataat + "\n_________________________________\n"
                    + textet7.getText().toString() + "=" + daysequiped + "\n_________________________________\n"
                    + textet8.getText().toString() + "\n_________________________________\n"
                    + getLocalizeResource().getString(R.string.ajmeri_daughter) + "\t =  " + text_6 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.baghdadi_daughter) + "\t =  " + text_7 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.makki_daugher) + "\t =  " + text_8 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.madani_daughter) + "\t =  " + text_9
                    + "\n\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.successed_in_become) + "\n_________________________________\n"
                    + textet13.getText().toString() + "\t = " + nityat + "\n_________________________________\n\n"
            );
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else if (pref.getString("cat_id", "0").equals("3")) {
            String text_6, text_7, text_8, text_9;
            if (et14.isChecked()) {
                text_6 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_6 = getLocalizeResource().getString(R.string.No);
            }
            if (et15.isChecked()) {
                text_7 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_7 = getLocalizeResource().getString(R.string.No);
            }
            if (et16.isChecked()) {
                text_8 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_8 = getLocalizeResource().getString(R.string.No);
            }
            if (et17.isChecked()) {
                text_9 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_9 = getLocalizeResource().getString(R.string.No);
            }

            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, date.getText().toString() + "\n_________________________________\n"
                    + text1.getText().toString() + "=" + text_1 + "\n_________________________________\n"
                    + text2.getText().toString() + "=" + text_2 + "\n_________________________________\n"
                    + text3.getText().toString() + "=" + text_3 + "\n_________________________________\n"
                    + text4.getText().toString() + "=" + text_4 + "\n_________________________________\n"
                    + text5.getText().toString() + "=" + text_5 + "\n_________________________________\n"
                    + text6.getText().toString() + "\n_________________________________\n"
                    + textet1.getText().toString() + "=" + rtext1 + "\n_________________________________\n"
                    + textet2.getText().toString() + "=" + rtext2 + "\n_________________________________\n"
                    + textet3.getText().toString() + "=" + rtext3 + "\n_________________________________\n"
                    + textet4.getText().toString() + "=" + rtext4 + "\n_________________________________\n"
                    + textet5.getText().toString() + "=" + rtext5 + "\n_________________________________\n"
                    + textet6.getText().toString() + "=" + inamataat + "\n_________________________________\n"
                    + textet7.getText().toString() + "=" + daysequiped + "\n_________________________________\n"
                    + textet18.getText().toString() + "=" + qifla + "\n_________________________________\n"
                    + textet8.getText().toString() + "\n_________________________________\n"
                    + getLocalizeResource().getString(R.string.friend_of_attar) + "=" + text_6 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.dear_of_attar) + "=" + text_7 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.beloved_of_attar) + "=" + text_8 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.attar_dearest) + "=" + text_9 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.successed_in_become) + "\n_________________________________\n"
                    + textet13.getText().toString() + "=" + nityat + "\n_________________________________\n"
            );
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        } else {
            String text_10, text_11, text_12, text_13;
            if (et14.isChecked()) {
                text_10 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_10 = getLocalizeResource().getString(R.string.No);
            }
            if (et15.isChecked()) {
                text_11 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_11 = getLocalizeResource().getString(R.string.No);
            }
            if (et16.isChecked()) {
                text_12 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_12 = getLocalizeResource().getString(R.string.No);
            }
            if (et17.isChecked()) {
                text_13 = getLocalizeResource().getString(R.string.Yes);
            } else {
                text_13 = getLocalizeResource().getString(R.string.No);
            }

            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, date.getText().toString() + "\n_________________________________\n"
                    + text2.getText().toString() + "=" + text_2 + "\n_________________________________\n"
                    + text3.getText().toString() + "=" + text_3 + "\n_________________________________\n"
                    + text4.getText().toString() + "=" + text_4 + "\n_________________________________\n"
                    + textet6.getText().toString() + "=" + inamataat + "\n_________________________________\n"
                    + textet7.getText().toString() + "=" + daysequiped + "\n_________________________________\n"
                    + textet18.getText().toString() + "=" + qifla + "\n_________________________________\n"
                    + textet8.getText().toString() + "\n_________________________________\n"
                    + getLocalizeResource().getString(R.string.beloved_of_attar) + "=" + text_12 + "\n_________________________________\n\n"
                    + getLocalizeResource().getString(R.string.successed_in_become) + "\n_________________________________\n"
                    + textet13.getText().toString() + "=" + nityat + "\n_________________________________\n"
            );
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    /**
     * OK closes the activity only when exit is true; otherwise the tap just dismisses the alert.
     */
    public void showAlertDialog(String title, String message, final boolean exit) {
        AlertDialog alertDialog = new AlertDialog.Builder(Submit_Report.this).create();

        // Setting Dialog Title
        alertDialog.setTitle(title);
        // Setting Dialog Message
        alertDialog.setMessage(message);
        // Setting Icon to Dialog
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (exit) {
                    finish();
                }
            }
        });
        // Showing Alert Message
        alertDialog.show();
    }


    /**
     * Fills and shows signupdialog; back and outside taps cannot close it, so ok_ripple1 is the
     * only way out, and SyncToAsync hides that button while a sync runs. The transparent window
     * background is applied after show.
     */
    private void submitdialog(String header, String message, boolean flag) {
        signup_header.setText(header);
        signup_msg.setText(message);
        signupdialog.setCancelable(false);
        signupdialog.setCanceledOnTouchOutside(false);
        signupdialog.show();
        signupdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Inserts or updates one report row. The row is chosen by the id ("s1", "q2"–"q5", "s6",
     * "s7", "s8"), month and year; day is only written into it.
     */
    void submitReport(String id, int checked, int writtenValue, int day, int month, int year) {
        // Only the row count of the lookup is used, to choose between update and insert.
        Cursor cr = databaseHelper.getAnseredReport(id, month, year);
        if (cr.getCount() > 0) {
            databaseHelper.updateSubmitReport(id, checked, writtenValue, day, month, year);
            Log.d("SUBMITT", "update report");
        } else {
            databaseHelper.insertSubmitReport(id, checked, writtenValue, day, month, year);
            Log.d("SUBMITT", "add report");
        }
        cr.close();
    }

    /**
     * Inserts or updates the booklet row for the given slot in Month/Year. model must carry the
     * same slot number, since the lookup uses slot but the write uses model.
     */
    void checkBooklets(DailyAnswered model, int slot) {
        // The lookup uses slot with the activity's Month and Year. Example: slot 3 with an
        // existing row calls updateBookletsRecord(model), and with no row
        // addBookletsRecord(model).
        Cursor cr = databaseHelper.getAnseredBooklets(slot, Month, Year);
        if (cr.getCount() > 0) {
            databaseHelper.updateBookletsRecord(model);
            Log.d("BOOKLETS", "update booklets");

        } else {
            databaseHelper.addBookletsRecord(model);
            Log.d("BOOKLETS", "add booklets");

        }
        cr.close();
    }

    /**
     * Posts the month's data to Constants.PUT_RECORD. params[0] is the SyncMaster that builds the
     * outer JSON, and the returned string picks the message shown in onPostExecute.
     */
    private class SyncToAsync extends AsyncTask<SyncMaster, String, String> {

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread: the OK button is hidden so the dialog cannot be
            // closed mid-sync, and the booklet total is read from the view here because
            // doInBackground runs on a worker thread.
            ok_ripple1.setVisibility(View.GONE);
            submitdialog("Sync Data", "Syncing data with Server .....", false);
            booklets_total = Integer.parseInt(booklets_no.getText().toString().equals("") ? "0" : booklets_no.getText().toString());
            super.onPreExecute();
        }

        protected String doInBackground(SyncMaster... params) {

            HttpClient httpClient = new DefaultHttpClient();
            // Allows 50 000 ms to connect; when that passes, ConnectTimeoutException makes the
            // task return "timeout".
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);

            JSONObject json = new JSONObject();
            String user_id;
            user_id = pref.getString("user_id", "");

            try {
                HttpPost request = new HttpPost(Constants.PUT_RECORD);
                Log.d("Submission", "Making request: " + request.getURI().toString());
                // sendSync supplies the outer JSON from the database; record_submission_data is
                // then added with the five ch*bool flags as 1 or 0 and the four totals
                // booklets_total, sumAll, number_of_days and award.
                json = params[0].sendSync(databaseHelper, user_id, Submit_Report.this, Month, Year);
                JSONObject jsonData = new JSONObject();
                if (ch1bool) {
                    jsonData.put("effort", 1);
                } else {
                    jsonData.put("effort", 0);
                }
                if (ch2bool) {
                    jsonData.put("communicate_by_writing", 1);
                } else {
                    jsonData.put("communicate_by_writing", 0);
                }
                if (ch3bool) {
                    jsonData.put("communicate_by_gesture", 1);
                } else {
                    jsonData.put("communicate_by_gesture", 0);
                }
                if (ch4bool) {
                    jsonData.put("refrain_from_staring", 1);
                } else {
                    jsonData.put("refrain_from_staring", 0);
                }
                if (ch5bool) {
                    jsonData.put("use_qm", 1);
                } else {
                    jsonData.put("use_qm", 0);
                }
                jsonData.put("no_of_booklets", booklets_total);
                jsonData.put("inamat", sumAll);
                jsonData.put("fikr_e_madinah", number_of_days);
                jsonData.put("became", award);

                json.put("record_submission_data",jsonData);
                request.setHeader("Content-type", "application/json");
                // The body is the whole JSON text, marked as JSON both in the request header and
                // on the entity.
                StringEntity se = new StringEntity(json.toString());
                Log.d("SYNC _ To_JSON Body", json.toString());
                se.setContentType(new BasicHeader("Content-Type", "application/json"));
                request.setEntity(se);
                // Send the HTTP POST request
                HttpResponse response = httpClient.execute(request);
                // Any reply that parses as JSON counts as success; its content is logged but not
                // checked, and a reply that is not JSON ends in "json".
                if (response != null) {
                    // Convert the response into a string so we can read its contents
                    InputStream is = response.getEntity().getContent();
                    StringBuilder sb = new StringBuilder();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String inputStr;

                    while ((inputStr = reader.readLine()) != null) {
                        sb.append(inputStr);
                    }

                    String resp = sb.toString();

                    Log.d("SYNC_TO_RESULT", resp);
                    // Only checks that the response is valid JSON
                    JSONObject jsn = new JSONObject(resp);
                    is.close();
                    return "success";

                } else {
                    // The response was null therefore there was a protocol error
                    Log.d("Response", "Response == Null");
                    return "failed";
                }

            } catch (ConnectTimeoutException e) {
                e.printStackTrace();
                return "timeout";
            } catch (JSONException e) {
                e.printStackTrace();
                return "json";
            } catch (Exception e) {
                e.printStackTrace();
                return "failed";
            }

        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            // The OK button comes back whatever the result, so the user can close the dialog.
            ok_ripple1.setVisibility(View.VISIBLE);
            // Only "success" reaches the else branch, and only then are the eight synced lists
            // marked through updateRecord. Every error leaves the local records unchanged.
            if (result.equalsIgnoreCase("timeout")) {
                signup_header.setText("Error");
                signup_msg.setText("Weak or no internet connection available.");
            } else if (result.equalsIgnoreCase("json")) {
                signup_header.setText("Error");
                signup_msg.setText("Server is busy at the moment. Please try later.");
            } else if (result.equalsIgnoreCase("failed")) {
                signup_header.setText("Error");
                signup_msg.setText("Error Syncing data with Server.");
            } else {
                signup_header.setText("Success");
                signup_msg.setText("Data Successfully synced.");
                // The success path only marks the lists the DailyAnswered singleton holds; each is
                // passed with the type name updateRecord expects.
                updateRecord(DailyAnswered.getInstance().getDailyRecords(), "Daily");
                updateRecord(DailyAnswered.getInstance().getQuflRecords(), "Qufl");
                updateRecord(DailyAnswered.getInstance().getWeeklyRecords(), "Weekly");
                updateRecord(DailyAnswered.getInstance().getMonthlyRecords(), "Monthly");
                updateRecord(DailyAnswered.getInstance().getYearlyRecords(), "Yearly");
                updateRecord(DailyAnswered.getInstance().getBookletRecords(), "Booklets");
                updateRecord(DailyAnswered.getInstance().getNiyatRecords(), "Niyat");
                updateRecord(DailyAnswered.getInstance().getQaflaRecords(), "Qafla");
            }
        }
    }

    /**
     * Hands a synced list to the matching DatabaseHelper update. A null or empty list is skipped,
     * and a recordType other than the eight listed names does nothing. The names must match those
     * used in SyncToAsync exactly.
     */
    void updateRecord(ArrayList<DailyAnswered> mList, String recordType) {
        // Each case hands the whole list to its DatabaseHelper method; no case falls through, and
        // the order of the calls in onPostExecute does not matter to this method.
        switch (recordType) {
            case "Daily":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.dailySyncUpdate(mList);
                    }
                }
                break;
            case "Weekly":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.weeklySyncUpdate(mList);
                    }
                }
                break;
            case "Monthly":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.monthlySyncUpdate(mList);
                    }
                }
                break;
            case "Yearly":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.yearlySyncUpdate(mList);
                    }
                }
                break;
            case "Qufl":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.quflSyncUpdate(mList);
                    }
                }
                break;
            case "Booklets":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.bookletsSyncUpdate(mList);
                    }
                }
                break;
            case "Niyat":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.niyatSyncUpdate(mList);
                    }
                }
                break;
            case "Qafla":
                if (mList != null) {
                    if (mList.size() > 0) {
                        databaseHelper.qaflaSyncUpdate(mList);
                    }
                }
                break;
        }
    }

    /**
     * Draws and saves the report image on a worker thread, then shares the saved file from the UI
     * thread. doInBackground returns null and its result is not used.
     */
    private class share_image extends AsyncTask<Void, Void, List<String>> {
        @Override
        protected List<String> doInBackground(Void... voids) {
            downloadData();
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Shown before drawing starts and cancelled in onPostExecute.
            dialog.show();
        }

        @Override
        protected void onPostExecute(List<String> output) {
            dialog.cancel();
            // path comes from downloadData, which sets it just before writing the file.
            File imagePath = new File(path);

            // Get the content URI for the image file
            Uri contentUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(Submit_Report.this, getPackageName() + ".provider", imagePath);
            } else {
                contentUri = Uri.fromFile(imagePath);
            }

            if (contentUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.setType("image/*");
                // Temp permission for receiving app to read this file
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser title is fixed text rather than a localised string.
                Intent shareIntentNew = Intent.createChooser(shareIntent, "Prayer Times Share");
                shareIntentNew.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(shareIntentNew);
            }
        }
    }

    /**
     * Draws the scroll view's whole content, not just the visible part, at double size. Example:
     * content 1080×4000 gives a 2160×8000 ARGB_8888 bitmap of 69 120 000 bytes. The canvas is
     * scaled by 2 so drawing at view coordinates fills it, and colorPrimary is painted first so
     * areas the views leave transparent show that colour.
     */
    private void downloadData() {
        Bitmap bitmap = Bitmap.createBitmap(scrollview.getChildAt(0).getWidth() * 2,
                scrollview.getChildAt(0).getHeight() * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(2f, 2f);
        canvas.drawColor(getResources().getColor(R.color.colorPrimary));
        scrollview.getChildAt(0).draw(canvas);


        // Saved as report.jpg in the public Downloads directory through savePic, under the same
        // name every time. Any exception is swallowed, and if it happens before path is set, path
        // keeps its earlier value.
        try {
            String root = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            String fname = "report.jpg";
            File file = new File(root, fname);
            path = file.getAbsolutePath();
            savePic(bitmap, path);
        } catch (Exception e) {

        }
    }


    /**
     * scaleFactor is min(size, size) / size, which is 1 for any non-zero size, so the bitmap is
     * bitmapSize wide and size high and the view is drawn unscaled. The view's background, or
     * white when it has none, is painted before the view itself.
     */
    public Bitmap getBitmapFromView(View view, int size, int bitmapSize) {
        float scaleFactor = (float) Math.min(size, size) / (float) size;
        // Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap((int) (bitmapSize * scaleFactor), (int) (size * scaleFactor), Bitmap.Config.ARGB_8888);
        // Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Get the view's background
        Drawable bgDrawable = view.getBackground();

        //has background drawable, then draw it on the canvas
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }
        // otherwise fill the canvas with white
        else {
            canvas.drawColor(Color.WHITE);
        }
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        view.draw(canvas);
        canvas.restore();
        try {
            // Write path
            File imageDirectory = new File(Environment.getExternalStorageDirectory(), "DI");
            // Check if it already exists
            if (!imageDirectory.exists()) {
                imageDirectory.mkdirs();
            }

            path = new File(Environment.getExternalStorageDirectory(), "DI") + "/screenshot.jpg";
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            // Provide path
            Uri imageUri = Uri.parse("file://" + path);
            // Share intent
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            sharingIntent.setType("image/*");
            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Show chooser
            startActivity(Intent.createChooser(sharingIntent, "Select"));
        } catch (NullPointerException e) {
        }
        return returnedBitmap;
    }


    /**
     * activity must be an Activity. Request code 1 is the one checked in
     * onRequestPermissionsResult.
     */
    public void requestPermission(Context activity) {
        ActivityCompat.requestPermissions(((Activity) activity), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only reports the outcome in a toast; the image share is not restarted here, so the user
        // taps again. Other request codes and an empty grant array are ignored.
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean writeStoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (writeStoragePermission) {
                    Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is already granted to this app.
     */
    public boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds 12 once to a negative index: -1 becomes 11 and -12 becomes 0, while -13 would give -1.
     * Values of 0 or more come back unchanged.
     */
    private int getIndex(int monthIndex) {
        if (monthIndex < 0) {
            monthIndex = monthIndex + 12;
        }
        return monthIndex;
    }
}
