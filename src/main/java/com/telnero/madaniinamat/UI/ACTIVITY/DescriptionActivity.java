/*
 * Shows one question of a category with its detail text, a grid of the user's answer records and a
 * bar chart of answer counts per question, and lets the user step to neighbouring questions. init
 * binds the views, reads the question id and category from the launching intent, loads the
 * language strings and then calls dataPopulate. dataPopulate fetches the question through
 * SQLHelper, sets currentId and hands off to the populate method for the category's period; those
 * build the grid through CustomGrid and, except for lifetime, the chart through overallGraph.
 * Arrow clicks and horizontal swipes step currentId by one, mirrored for Urdu, and redraw through
 * dataPopulate before RunAnimation slides the text views. Shared state lives in fields: currentId,
 * index, question_list and the animation that each step loads before animating.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Adapter.CustomGrid;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.Models.Questions;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.OnSwipeTouchListener;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DescriptionActivity extends MadaniInamat {
    Cursor idQuestion;


    LinearLayout right_arrow;
    LinearLayout left_arrow;
    TextView monthlayout;
    TextView tvQNo;
    TextView tvQuestion;
    TextView tvMadaniPerls;
    TextView tvDescription;
    TextView tvStats;
    TextView tvday;
    TextView edittxt;
    TextView header;
    RelativeLayout editlayout;
    TextView subheading1;
    TextView subheading2;
    TextView char_days;
    TextView chart_qstn;
    GridView grid;
    ScrollView scrollview;
    BarChart chart;
    MaterialRippleLayout righmenu_ripple;
    MaterialRippleLayout righmenu_ripple2;
    MaterialRippleLayout righmenu_ripple3;
    MaterialRippleLayout leftmenu_ripple2;
    ImageView righmenu;


    Animation animation;
    /**
     * Question id requested first, read from the intent extra "id", which defaults to 1.
     */
    int id;
    String category;
    /**
     * Holds the list returned by the most recent getQuestionIdIndex call.
     */
    ArrayList<Integer> questionId;

    BarDataSet dataset;
    /**
     * Created once with the activity, so the day count used by the daily and qufl grids is that of
     * the month current when the activity was built.
     */
    Calendar cal = Calendar.getInstance();
    /**
     * Numbers handed to CustomGrid; the populate methods set each slot from index 1 on to its own
     * index and leave slot 0 at 0.
     */
    int[] numbers;
    ArrayList<Integer> question_list;
    /**
     * Entries from the shown question's answer records: the recorded day for daily, weekly and
     * qufl, or one 1 per record for monthly, yearly and lifetime; rebuilt on every dataPopulate.
     */
    ArrayList<Integer> count;
    Intent mIntent;
    String categoryName;

    MaterialRippleLayout cancel_ripple;
    /**
     * Id of the question now shown, set only by dataPopulate from the fetched row; every step
     * reads it to compute the next id and to decide arrow visibility.
     */
    int currentId;
    String status_question, status_day;
    String locale;
    String langCode;
    /**
     * Number shown after the question-number label in the qufl category; it starts at the intent's
     * "qufle_id" and moves by one with each step. Other categories also move it but show the
     * question id instead.
     */
    int index = 0;
    DatabaseHelper databaseHelper;
    int qno;
    /**
     * Localized question-number prefix, set by changeLanguageText and concatenated with the number
     * by dataPopulate.
     */
    String questionno;

    /**
     * Supplies the layout to the base class; resId is not consulted and activity_description is
     * returned for every value.
     */
    @Override
    public int getLayout(int resId) {
        return R.layout.activity_description;
    }


    /**
     * Wires the screen once, in this order: views, intent data, language text, first question, the
     * category's id list and arrow state, then the touch and click handlers.
     */
    @Override
    public void init() {
        super.init();

        right_arrow = (LinearLayout) findViewById(R.id.right_arrow);
        left_arrow = (LinearLayout) findViewById(R.id.left_arrow);
        header = (TextView) findViewById(R.id.header);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu = (ImageView) findViewById(R.id.righmenu);
        // The three right-hand menu ripples are hidden on this screen; the left ripple serves as
        // back.
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);

        Glide.with(this).load(R.mipmap.menu_icon).into(righmenu);


        question_list = new ArrayList<>();

        subheading1 = (TextView) findViewById(R.id.subheading1);
        subheading2 = (TextView) findViewById(R.id.subheading2);
        char_days = (TextView) findViewById(R.id.char_days);
        chart_qstn = (TextView) findViewById(R.id.chart_qstn);
        scrollview = (ScrollView) findViewById(R.id.scrollView);
        // Letting the scroll view take focus before its descendants keeps a child such as the grid
        // from taking focus when it fills, which can scroll the page away from the top.
        scrollview.setFocusableInTouchMode(true);
        scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        monthlayout = (TextView) findViewById(R.id.tvMonth);
        tvQNo = (TextView) findViewById(R.id.tvQNo);
        tvQuestion = (TextView) findViewById(R.id.tvQuestion);
        tvMadaniPerls = (TextView) findViewById(R.id.tvMadaniPerls);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        tvStats = (TextView) findViewById(R.id.tvStats);
        tvday = (TextView) findViewById(R.id.tvday);
        edittxt = (TextView) findViewById(R.id.edittxt);
        editlayout = (RelativeLayout) findViewById(R.id.editlayout);
        // Text sizes come from a string resource in the stored language, parsed as a float, so
        // each language can set its own size; a value that does not parse throws
        // NumberFormatException here.
        tvQuestion.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
        tvDescription.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
        tvQNo.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
        tvMadaniPerls.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));
        tvStats.setTextSize(Float.parseFloat(getLocalizeResource().getString(R.string.font_size_20)));

        chart = (BarChart) findViewById(R.id.chart);

        mIntent = getIntent();
        id = mIntent.getIntExtra("id", 1);
        category = mIntent.getStringExtra("category");

        // category must be present in the intent, since equals is called on it. Only the qufl
        // category reads "qufle_id", a string that must parse as an int; it seeds index, the
        // number shown for that category.
        if (category.equals("qufl")) {
            index = Integer.parseInt(mIntent.getStringExtra("qufle_id"));
        }
        // categoryName fills the header and, through changeLanguageText, the subheading text.
        categoryName = mIntent.getStringExtra("categoryNmae");
        header.setText(categoryName);
        databaseHelper = new DatabaseHelper(this);
        // Must run before dataPopulate: it sets questionno, which dataPopulate prefixes to the
        // question number; left unset, string concatenation would print "null" in its place.
        changeLanguageText(pref.getString("Language", "en"));


        // Shows the first question and sets currentId, which the arrow setup below compares
        // against question_list.
        dataPopulate(id, category, pref.getString("Language", "en"));


        // Ids of all questions in the category for the stored cat_id and language, in the order
        // SQLHelper returns them; the first and last entries bound stepping back and forward.
        question_list = getQuestionIdIndex(Integer.parseInt(pref.getString("cat_id", "1")), pref.getString("Language", "en"), category);

        // ends up holding the id of the last question in the list
        int lastId = 0;
        // With an empty list lastId stays 0; the arrow setup below reads question_list.get(0), so
        // the list needs at least one id.
        for (int k = 0; k < question_list.size(); k++) {
            lastId = question_list.get(k);

        }


        ImageView leftArrowImage = (ImageView) findViewById(R.id.imgArrowleft);
        ImageView rightArrowImage = (ImageView) findViewById(R.id.imgArrowRight);
        leftArrowImage.setImageResource(R.mipmap.des_right);
        rightArrowImage.setImageResource(R.mipmap.des_left);
        // In Urdu the direction is mirrored: the right arrow steps back and the left arrow steps
        // forward, so the arrow hidden at each end swaps too. Example: with ids 5 to 9 and
        // currentId 9, Urdu hides left_arrow and shows right_arrow, while other languages hide
        // right_arrow and show left_arrow.
        if (pref.getString("Language", "en").equals("ur")) {
            if (currentId != question_list.get(0)) {
                if (currentId == question_list.get(question_list.size() - 1)) {
                    left_arrow.setVisibility(View.INVISIBLE);
                    right_arrow.setVisibility(View.VISIBLE);
                } else {
                    right_arrow.setVisibility(View.VISIBLE);
                    left_arrow.setVisibility(View.VISIBLE);
                }
            } else if (question_list.size() > 1) {
                right_arrow.setVisibility(View.INVISIBLE);
            } else {
                right_arrow.setVisibility(View.INVISIBLE);
                left_arrow.setVisibility(View.INVISIBLE);
            }
        } else {
            if (currentId != question_list.get(0)) {
                if (currentId == question_list.get(question_list.size() - 1)) {
                    right_arrow.setVisibility(View.INVISIBLE);
                    left_arrow.setVisibility(View.VISIBLE);
                } else {
                    right_arrow.setVisibility(View.VISIBLE);
                    left_arrow.setVisibility(View.VISIBLE);
                }
            } else if (question_list.size() > 1) {
                left_arrow.setVisibility(View.INVISIBLE);
            } else {
                right_arrow.setVisibility(View.INVISIBLE);
                left_arrow.setVisibility(View.INVISIBLE);
            }
        }
        // Copied to a final local so the anonymous listeners can read it; it is fixed at init and
        // not refreshed later.
        final int lastQuestionId = lastId;

        // Swipes on the scroll view mirror the arrow buttons: in Urdu a right swipe steps forward
        // and a left swipe back, in other languages the reverse. Vertical swipes do nothing.
        scrollview.setOnTouchListener(new OnSwipeTouchListener(this) {

            @Override
            public void onSwipeTop() {

            }

            @Override
            public void onSwipeRight() {
                if (pref.getString("Language", "en").equals("ur")) {
                    // The animation is loaded before dataPopulate and RunAnimation because
                    // RunAnimation reads this field; slide_out goes with forward steps and
                    // slide_in with backward ones.
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
                    if (currentId != lastQuestionId) {
                        index += 1;
                        // The next question is requested as currentId + 1, so stepping relies on
                        // this category's questions having consecutive ids. Stepping stops at
                        // lastQuestionId, the last id of question_list as loaded in init.
                        dataPopulate(currentId + 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        // After the step currentId is the fetched row's id, so reaching
                        // lastQuestionId hides the forward arrow, which in Urdu is the left one.
                        if (currentId == lastQuestionId) {
                            left_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            left_arrow.setVisibility(View.VISIBLE);
                            right_arrow.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
                    // This backward bound re-queries the id list from SQLHelper instead of reading
                    // question_list; both are built from the stored cat_id, language and category.
                    if (currentId != getQuestionIdIndex(Integer.parseInt(pref.getString("cat_id", "1")), pref.getString("Language", "en"), category).get(0)) {
                        index -= 1;
                        // The backward step asks for currentId - 1, the mirror of the forward
                        // step's currentId + 1.
                        dataPopulate(currentId - 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == question_list.get(0)) {
                            right_arrow.setVisibility(View.VISIBLE);
                            left_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            right_arrow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onSwipeLeft() {

                if (pref.getString("Language", "en").equals("ur")) {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
                    // Same bound check as the right swipe outside Urdu, here stepping back in
                    // Urdu.
                    if (currentId != getQuestionIdIndex(Integer.parseInt(pref.getString("cat_id", "1")), pref.getString("Language", "en"), category).get(0)) {
                        index -= 1;
                        dataPopulate(currentId - 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == question_list.get(0)) {
                            left_arrow.setVisibility(View.VISIBLE);
                            right_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            left_arrow.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
                    // Forward step for left swipes outside Urdu, stopped at lastQuestionId.
                    if (currentId != lastQuestionId) {
                        index += 1;
                        dataPopulate(currentId + 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);

                        if (currentId == lastQuestionId) {
                            right_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            right_arrow.setVisibility(View.VISIBLE);
                            left_arrow.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onSwipeBottom() {

            }
        });
        // Colours and section visibility depend on the stored cat_id and are applied once, here in
        // init.
        chnagebg();

        // Right arrow: steps back in Urdu, bounded by the first id of question_list, and forward
        // otherwise, bounded by lastQuestionId.
        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getString("Language", "en").equals("ur")) {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);


                    if (currentId != question_list.get(0)) {
                        index -= 1;
                        dataPopulate(currentId - 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == question_list.get(0)) {
                            left_arrow.setVisibility(View.VISIBLE);
                            right_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            left_arrow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        left_arrow.setVisibility(View.INVISIBLE);
                    }
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);
                    if (currentId != lastQuestionId) {
                        index += 1;
                        dataPopulate(currentId + 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == lastQuestionId) {
                            right_arrow.setVisibility(View.INVISIBLE);
                            left_arrow.setVisibility(View.VISIBLE);
                        } else {
                            right_arrow.setVisibility(View.VISIBLE);
                            left_arrow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        left_arrow.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });


        // Left arrow: steps forward in Urdu, bounded by lastQuestionId, and back otherwise,
        // bounded by the first id re-queried from SQLHelper.
        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getString("Language", "en").equals("ur")) {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out);

                    if (currentId != lastQuestionId) {
                        index += 1;
                        dataPopulate(currentId + 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == lastQuestionId) {
                            left_arrow.setVisibility(View.INVISIBLE);
                            right_arrow.setVisibility(View.VISIBLE);
                        } else {

                            left_arrow.setVisibility(View.VISIBLE);
                            right_arrow.setVisibility(View.VISIBLE);

                        }
                    } else {
                        left_arrow.setVisibility(View.INVISIBLE);
                    }
                } else {
                    animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
                    if (currentId != getQuestionIdIndex(Integer.parseInt(pref.getString("cat_id", "1")), pref.getString("Language", "en"), category).get(0)) {
                        index -= 1;
                        dataPopulate(currentId - 1, category, pref.getString("Language", "en"));
                        RunAnimation(R.id.header, R.id.tvQNo, R.id.tvQuestion, R.id.tvMadaniPerls, R.id.tvDescription, R.id.tvStats, R.id.subheading2);
                        if (currentId == question_list.get(0)) {
                            right_arrow.setVisibility(View.VISIBLE);
                            left_arrow.setVisibility(View.INVISIBLE);
                        } else {
                            right_arrow.setVisibility(View.VISIBLE);
                        }
                    } else {
                        left_arrow.setVisibility(View.INVISIBLE);
                    }
                }

            }
        });


        righmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The left ripple acts as back, which reaches finished() through onBackPressed.
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        editlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }


        });

    }


    /**
     * Resources for the stored language, defaulting to "en", taken from the context that
     * LocaleHelper.setLocale returns; used to read the per-language font size.
     */
    private Resources getLocalizeResource() {
        return LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en")).getResources();
    }

    /**
     * Plays the current animation field on each view id given; each id must belong to a TextView,
     * since the view is cast. Callers load animation first; reset and clearAnimation let a new
     * step restart the slide even while the previous one is still running.
     */
    private void RunAnimation(int... id) {

        animation.reset();
        for (int i = 0; i < id.length; i++) {
            TextView tv = (TextView) findViewById(id[i]);
            tv.clearAnimation();
            tv.startAnimation(animation);
        }
    }


    /**
     * Bar colour for cat_id 1, 2 and 3 is the same; any other value, including the "" default when
     * the key is missing, leaves the data set's default colour.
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
     * Per cat_id the header takes its own colour, while the question number, section titles, day
     * and chart captions share one text colour. Category 1 hides the Madani perls heading and the
     * description; 2 and 3 show them. A missing or other cat_id changes nothing.
     */
    private void chnagebg() {
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
            changetextviewcolor("#db0a5b", R.id.tvQNo, R.id.tvMadaniPerls, R.id.tvStats, R.id.tvday);
            changetextviewcolor("#db0a5b", R.id.subheading1, R.id.subheading2);

            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            tvMadaniPerls.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);


        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
            changetextviewcolor("#db0a5b", R.id.tvQNo, R.id.tvMadaniPerls, R.id.tvStats, R.id.tvday);
            changetextviewcolor("#db0a5b", R.id.subheading1, R.id.subheading2);
            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            tvMadaniPerls.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);


        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
            changetextviewcolor("#db0a5b", R.id.tvQNo, R.id.tvMadaniPerls, R.id.tvStats, R.id.tvday);
            changetextviewcolor("#db0a5b", R.id.subheading1, R.id.subheading2);

            char_days.setTextColor(Color.parseColor("#db0a5b"));
            chart_qstn.setTextColor(Color.parseColor("#db0a5b"));
            tvMadaniPerls.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Fixed-language variant: question and edit text get the "eng" setting, the description "urdu"
     * and the header "eng", through the base-class font helpers.
     */
    private void ifeng() {

        TextviewchangeFont2("eng", R.id.tvQuestion, R.id.edittxt);

        TextviewchangeFont2("urdu", R.id.tvDescription);
        TextviewchangeFont3("eng", R.id.header);
    }

    /**
     * Applies the "urdu" setting to the header and body views and rewrites the chart captions from
     * status_question and status_day, so changeLanguageText must have set those first.
     */
    private void ifurdu() {
        TextviewchangeFont2("urdu", R.id.header, R.id.tvQuestion, R.id.tvDescription, R.id.edittxt, R.id.tvMadaniPerls, R.id.tvStats, R.id.tvMonth, R.id.char_days, R.id.chart_qstn);


        chart_qstn.setText(status_question);
        char_days.setText(status_day);

    }

    /**
     * Reads every label in the given language from LocaleHelper's resources, caches questionno and
     * the two chart captions for later calls, and passes the language to the base-class font
     * helpers. The subheading is built from categoryName, so that must be read from the intent
     * before this runs.
     */
    private void changeLanguageText(String lang) {
        Resources resources = LocaleHelper.setLocale(getApplicationContext(), lang).getResources();


        tvMadaniPerls.setText(resources.getString(R.string.madani_phool));
        tvStats.setText(resources.getString(R.string.statistic));
        questionno = resources.getString(R.string.question_no);
        status_question = resources.getString(R.string.question);
        status_day = resources.getString(R.string.days);
        subheading2.setText(categoryName + " " + resources.getString(R.string.detail));
        TextviewchangeFont2(lang, R.id.tvQuestion, R.id.edittxt);
        TextviewchangeFont2(lang, R.id.tvDescription);
        TextviewchangeFont3(lang, R.id.header);
        TextviewchangeFont2(lang, R.id.tvQNo, R.id.subheading2, R.id.tvQuestion, R.id.tvDescription, R.id.edittxt, R.id.tvMadaniPerls, R.id.tvStats, R.id.tvMonth, R.id.char_days, R.id.chart_qstn);
        chart_qstn.setText(status_question);
        char_days.setText(status_day);
    }


    /**
     * Loads one question and redraws the screen for it. The id is only a request: currentId takes
     * the id of the returned row. The qufl label test reads the field this.category rather than
     * the parameter; every caller here passes the field, so the two agree.
     */
    private void dataPopulate(int id, String category, String language) {


        // The row is looked up by category, the stored cat_id (default "1"), the requested id and
        // the language.
        Questions questions = SQLHelper.getInstance(getApplicationContext()).getMadaniInamt(category, pref.getString("cat_id", "1"), id, language);

        currentId = questions.getId();

        // Example: with questionno "Q " and index 3, a qufl question shows "Q 3"; any other
        // category showing the question with id 12 prints "Q 12".
        if (this.category.equals("qufl")) {
            ((TextView) findViewById(R.id.tvQNo)).setText(questionno + index);
        } else {
            ((TextView) findViewById(R.id.tvQNo)).setText(questionno + questions.getId());
        }

        qno = questions.getId();
        ((TextView) findViewById(R.id.tvQuestion)).setText(questions.getQuestionText());
        ((TextView) findViewById(R.id.tvDescription)).setText(questions.getInfo());
        // The category is matched by substring in this order, so a name containing "daily" goes to
        // the daily view before any later test; a category matching none leaves the grid and chart
        // from the previous question in place.
        if (category.contains("daily")) {
            dataPopulateDaily(id, category);
        } else if (category.contains("weekly")) {
            dataPopulateWeekly(id, category);
        } else if (category.contains("monthly")) {
            dataPopulateMonthly(id, category);
        } else if (category.contains("yearly")) {
            dataPopulateYearly(id, category);
        } else if (category.contains("lifetime")) {
            dataPopulateLifeTime(id, category);
        } else if (category.contains("qufl")) {
            dataPopulateQufle(id, category);
        }
        // Lifetime has no chart, so the statistics heading and graph layout are hidden; every
        // other category shows them.
        if (category.contains("lifetime")) {
            tvStats.setVisibility(View.GONE);
            findViewById(R.id.layout_graph).setVisibility(View.GONE);
        } else {
            tvStats.setVisibility(View.VISIBLE);
            findViewById(R.id.layout_graph).setVisibility(View.VISIBLE);
        }


    }

    /**
     * Daily view: one grid number per day of the month in cal, the days recorded for this question
     * in daily_record, and a chart of per-question answer counts for the stored month and year.
     */
    private void dataPopulateDaily(int id, String category) {
        // Example: in a 31-day month numbers has 31 slots holding 0 to 30.
        numbers = new int[cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }

        // The filter text starts with " and", so it extends the join's ON clause inside
        // overallGraph rather than forming a WHERE condition.
        overallGraph("question_ids", "daily_record", "daily", "question_day", " and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437), category);

        // Set after overallGraph has loaded the data; a minimum horizontal scale of 4 makes the
        // chart open zoomed in four times along x.
        chart.setScaleMinima(4f, 1f);
        List<DailyAnswered> daily_record = databaseHelper.getAnsered("daily_record", id);

        for (int i = 0; i < daily_record.size(); i++) {
            count.add(daily_record.get(i).getDay());
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);

    }

    /**
     * Weekly view: the grid length is the number of Saturdays in the current month from
     * getWeekDays, so 4 or 5; records come from weekly_record.
     */
    private void dataPopulateWeekly(int id, String category) {
        numbers = new int[getWeekDays().size()];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }
        overallGraph("question_ids", "weekly_record", "weekly", "question_week", " and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437), category);

        List<DailyAnswered> weekly_record = databaseHelper.getAnsered("weekly_record", id);
        for (int i = 0; i < weekly_record.size(); i++) {
            count.add(weekly_record.get(i).getDay());
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);
    }

    /**
     * Monthly view: numbers has one slot, so the fill loop does not run; count gets a 1 for each
     * monthly_record row of this question, so its size is the record count.
     */
    private void dataPopulateMonthly(int id, String category) {
        numbers = new int[1];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }
        overallGraph("question_ids", "monthly_record", "monthly", "question_month", " and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437), category);

        List<DailyAnswered> data = databaseHelper.getAnseredMonthly("monthly_record", id);
        for (int i = 0; i < data.size(); i++) {
            count.add(1);
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);
    }

    private void dataPopulateYearly(int id, String category) {
        numbers = new int[1];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }
        // The yearly chart filters only by the stored year, not by month.
        overallGraph("question_ids", "yearly_record", "yearly", "question_year", " and n.question_year = " + pref.getInt("year", 1), category);

        List<DailyAnswered> data = databaseHelper.getAnseredYearly("yearly_record", id);
        for (int i = 0; i < data.size(); i++) {
            count.add(1);
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);
    }

    /**
     * Lifetime view builds only the grid; there is no chart call, matching dataPopulate hiding the
     * graph for this category.
     */
    private void dataPopulateLifeTime(int id, String category) {
        numbers = new int[1];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }

        List<DailyAnswered> data = databaseHelper.getAnseredLifeTime("life_time_record", id);
        for (int i = 0; i < data.size(); i++) {
            count.add(1);
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);
    }

    /**
     * Qufl view follows the daily layout but reads quflemadina_record and charts questions whose
     * category is "qufl".
     */
    private void dataPopulateQufle(int id, String category) {
        numbers = new int[cal.getActualMaximum(Calendar.DAY_OF_MONTH)];
        count = new ArrayList<>();
        for (int i = 1; i < numbers.length; i++) {
            numbers[i] = i;
        }
        overallGraph("question_ids", "quflemadina_record", "qufl", "question_day", " and n.question_month = " + pref.getInt("month", 1) + " and n.question_year = " + pref.getInt("year", 1437), category);
        List<DailyAnswered> quflemadina_record = databaseHelper.getAnsered("quflemadina_record", id);

        for (int i = 0; i < quflemadina_record.size(); i++) {
            count.add(quflemadina_record.get(i).getDay());
        }
        CustomGrid customGrid = new CustomGrid(numbers, count, this, category, id);
        grid = (GridView) findViewById(R.id.grid);
        grid.setAdapter(customGrid);

    }


    /**
     * Same chart building as overallGraph but from a caller-supplied query: column 0 becomes the x
     * label and column 1 the bar height.
     */
    void getChartPopulated(int id, String selectQuery) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        Cursor c = databaseHelper.getQueryData(selectQuery);
        int count = 0;
        // Each row becomes one bar at x index count, in cursor order.
        while (c.moveToNext()) {
            entries.add(new BarEntry(c.getInt(1), count));
            YAxis leftAxis = chart.getAxisLeft();
            // Axis labels are floored to whole numbers, since bar heights are counts.
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) Math.floor(value));
                }
            });
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) Math.floor(value));
                }
            });
            labels.add(c.getInt(0) + "");
            count++;
        }
        c.close();
        // "Days" is the data set's legend label; values above the bars are turned off and the
        // colour follows cat_id.
        BarDataSet dataset = new BarDataSet(entries, "Days");
        dataset.setDrawValues(false);
        chngebarbg(dataset);

        BarData barchartdata = new BarData(labels, dataset);
        chart.setData(barchartdata);

        // Bars grow from zero over 5000 ms.
        chart.animateY(5000);

    }

    /**
     * Charts, for each question in tableId whose category equals catviewletter, how many rows of
     * tablerecord match it. Example: "question_ids", "daily_record", "daily", "question_day" and a
     * month 5 filter give select m.id,count(n.question_day) from question_ids m left join
     * daily_record n on m.id=n.id and n.question_month = 5 and n.question_year = … where
     * m.category='daily' group by m.id.
     */
    void overallGraph(String tableId, String tablerecord, String catviewletter, String catdesc, String subquery, String catid) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<String>();
        // Because the filter sits in the ON clause of a left join, a question with no matching
        // record keeps one row whose n columns are null, and count(n.col) gives it 0, so it still
        // gets a bar. All values are concatenated into the SQL text.
        String selectQuery = "select m.id,count(n." + catdesc + ") from " + tableId + " m left join " + tablerecord + " n on m.id=n.id " + subquery + " where m.category='" + catviewletter + "'  group by m.id";
        Cursor c = databaseHelper.getQueryData(selectQuery);
        int count = 0;
        while (c.moveToNext()) {
            // Column 1 is the count and becomes the bar height; column 0, the question id, becomes
            // the x label below.
            entries.add(new BarEntry(c.getInt(1), count));
            YAxis leftAxis = chart.getAxisLeft();
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) Math.floor(value));
                }
            });
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return String.valueOf((int) Math.floor(value));
                }
            });
            labels.add(c.getInt(0) + "");
            count++;
        }
        c.close();
        BarDataSet dataset = new BarDataSet(entries, "Days");
        dataset.setDrawValues(false);
        chngebarbg(dataset);

        // Labels and entries are added in step, so the label at each x index is the id of the
        // question counted there.
        BarData barchartdata = new BarData(labels, dataset);
        chart.setData(barchartdata);

        chart.animateY(5000);

    }

    /**
     * Stores the list from SQLHelper in questionId as well as returning it; each call runs a fresh
     * lookup.
     */
    ArrayList<Integer> getQuestionIdIndex(int id, String language, String categoryData) {
        questionId = new ArrayList<>();
        questionId = SQLHelper.getInstance(getApplicationContext()).getQuestionId(id, language, categoryData);
        return questionId;
    }

    /**
     * Starting from day 1 of the current month, walks one day at a time until the month changes
     * and keeps each Saturday. Example: a 30-day month that begins on a Saturday yields days 1, 8,
     * 15, 22 and 29, five dates.
     */
    private List<Date> getWeekDays() {
        List<Date> dates = new ArrayList<Date>();


        Calendar calendar = Calendar.getInstance();
        // Only the day field is reset; the time of day stays current, which does not affect the
        // weekday check.
        calendar.set(Calendar.DAY_OF_MONTH, 1);


        int month = calendar.get(Calendar.MONTH);
        do {
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            if (day == Calendar.SATURDAY) {
                dates.add(calendar.getTime());
            }
            calendar.add(Calendar.DATE, 1);
        } while (calendar.get(Calendar.MONTH) == month);

        return dates;
    }

    /**
     * Back goes to the base class's finished() instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        finished();
    }
}
