/*
 * Builds the landing screen, which offers sign-up and login, a language spinner and a hidden intro
 * dialog. init finds the views and hides the three header menu buttons. It reads the "Language"
 * preference to choose the fonts, the localized header and button texts, and the spinner position.
 * Picking a spinner item writes "Language" and "lang_id" through editor, commits them, then reads
 * "Language" back to restyle the screen. The header is then tinted from the "cat_id" preference.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Adapter.Spinner_textAdapter;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MadaniInamat implements View.OnClickListener {

    MaterialRippleLayout signup, login;
    TextView footer;
    MaterialRippleLayout righmenu_ripple2, leftmenu_ripple2;
    TextView header;
    MaterialRippleLayout righmenu_ripple;
    Dialog introdialog;
    ImageView introimage;
    Spinner_textAdapter adapter;
    Context context;
    String language;
    Button signup_Text, login_text;
    Spinner selectlanguage_text;
    List<String> languagelist;
    List<String> list;

    @Override
    public void init() {
        super.init();
        signup = (MaterialRippleLayout) findViewById(R.id.sign_up);
        login = (MaterialRippleLayout) findViewById(R.id.login);
        footer = (TextView) findViewById(R.id.footer);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        header = (TextView) findViewById(R.id.header);
        righmenu_ripple2.setVisibility(View.GONE);
        leftmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);

        selectlanguage_text = (Spinner) findViewById(R.id.selectlanguage_text);

        // The spinner shows the labels in this order: position 0 is English, 1 is Urdu and 2 is
        // Hindi. The selection listener and the preference branches below rely on that order.
        languagelist = new ArrayList<>();
        languagelist.add("ENGLISH");
        languagelist.add("اردو");
        languagelist.add("हिंदी");
        // The stored lang_id is parsed as an int and used as the spinner position. A value that is
        // not numeric would make Integer.parseInt throw NumberFormatException.
        if (pref.contains("lang_id")) {
            int pos = Integer.parseInt(pref.getString("lang_id", ""));
            selectlanguage_text.setSelection(pos);
        } else {
            selectlanguage_text.setSelection(0);
        }
        // The adapter gets a separate list filled from languagelist, not languagelist itself.
        list = new ArrayList<>();
        list.addAll(languagelist);
        adapter = new Spinner_textAdapter(getApplicationContext(), list);
        selectlanguage_text.setAdapter(adapter);
        introdialog = new Dialog(this);
        introdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        introdialog.setContentView(R.layout.intro_dialog);
        // The image is looked up on the dialog rather than the activity, because it belongs to the
        // intro_dialog layout set just above.
        introimage = (ImageView) introdialog.findViewById(R.id.introimage);
        signup_Text = (Button) findViewById(R.id.signup_Text);
        login_text = (Button) findViewById(R.id.login_text);
        selectlanguage_text = (Spinner) findViewById(R.id.selectlanguage_text);
        // "Language" defaults to "en". "ur" selects the Urdu fonts. Any other value, including
        // "hi", keeps the English fonts, loads the Hindi strings and selects spinner position 2.
        if (pref.getString("Language", "en").equals("en")) {
            forenglish();
            chnageLanguage("en");
            selectlanguage_text.setSelection(0);
        } else if (pref.getString("Language", "en").equals("ur")) {
            forurdu();
            chnageLanguage("ur");
            selectlanguage_text.setSelection(1);
        } else {
            forenglish();
            chnageLanguage("hi");
            selectlanguage_text.setSelection(2);
        }
        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MessageAuthentication.class);
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(Login.class);
            }
        });

        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introdialog.show();
                // After the dialog is shown, its window background is replaced with a transparent
                // drawable.
                introdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        selectlanguage_text.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Positions map as 0 to "en"/"1", 1 to "ur"/"2", and anything else to "hi"/"3".
                // For example, choosing position 1 stores Language="ur" and lang_id="2".
                language = String.valueOf(position);
                if (position == 0) {
                    editor.putString("Language", "en");
                    editor.putString("lang_id", "1");
                    context = LocaleHelper.setLocale(getApplicationContext(), "en");
                } else if (position == 1) {
                    editor.putString("Language", "ur");
                    editor.putString("lang_id", "2");
                    context = LocaleHelper.setLocale(getApplicationContext(), "ur");
                } else {
                    editor.putString("Language", "hi");
                    editor.putString("lang_id", "3");
                    context = LocaleHelper.setLocale(getApplicationContext(), "hi");
                }
                // commit writes synchronously, so the branch below reads back the value chosen a
                // moment earlier from pref.
                editor.commit();
                if (pref.getString("Language", "en").equals("en")) {
                    forenglish();
                    chnageLanguage("en");
                } else if (pref.getString("Language", "en").equals("ur")) {
                    chnageLanguage("ur");
                    forurdu();
                } else {
                    forenglish();
                    chnageLanguage("hi");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        introimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introdialog.dismiss();
            }
        });
        // Runs last, after the views and listeners exist, so the header colour is applied to the
        // inflated layout.
        chnagebg();
    }

    @Override
    public int getLayout(int orientation) {
        // Returns the same layout for every orientation.
        return R.layout.aftersplash;
    }

    public void forenglish() {
        // English styling uses TextviewchangeFont2 for the footer, changeFontButton for both
        // buttons and TextviewchangeFont3 for the header.
        TextviewchangeFont2("eng", R.id.footer);
        changeFontButton("eng", R.id.signup_Text, R.id.login_text);
        TextviewchangeFont3("eng", R.id.header);
    }

    public void forurdu() {
        // Urdu styling puts the header and the footer through TextviewchangeFont2 together.
        TextviewchangeFont2("urdu", R.id.header, R.id.footer);
        changeFontButton("urdu", R.id.signup_Text, R.id.login_text);
    }

    private void chnageLanguage(String lang) {
        // A context localized to lang supplies the strings, so the header and buttons switch
        // language at once without recreating the activity. For example, "ur" loads
        // R.string.welcome, signup and login from the Urdu resources.
        Context localizedContext = LocaleHelper.setLocale(getApplicationContext(), lang);
        Resources resources = localizedContext.getResources();
        TextviewchangeFont3(lang, R.id.header);
        header.setText(resources.getString(R.string.welcome));
        signup_Text.setText(resources.getString(R.string.signup));
        login_text.setText(resources.getString(R.string.login));
    }

    private void chnagebg() {
        // cat_id "1", "2" and "3" each pass their own hex colour for headerheader to
        // changelayoutcolor. A missing cat_id (default "") or any other value leaves the header
        // colour unchanged.
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
        }
    }
}
