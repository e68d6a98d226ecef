/*
 * Shows and edits the signed-in user's profile. The form is filled from the inherited preference
 * store, and changed values are sent to the server on background tasks. init wires every view and
 * listener, then runs populate_data last, so restoring the toggle and spinners already goes
 * through the installed listeners. On save, fileddata copies the view text into String members.
 * The click handler then starts one AsyncTask per changed group, and each task reads those shared
 * members while it builds its JSON body. Each task that succeeds writes the new values back
 * through the inherited editor, so the next visit to this screen shows them.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Adapter.Spinner_textAdapter;
import com.telnero.madaniinamat.Adapter.spinner2;
import com.telnero.madaniinamat.Adapter.spinner3;
import com.telnero.madaniinamat.Constant.Constants;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UTILS.HttpConnectionClass;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity built on MadaniInamat, which supplies pref, editor, internet, the font and colour
 * helpers, the month and weekday name arrays, and the init/getLayout hooks that this class
 * overrides.
 */
public class Profile extends MadaniInamat {

    MaterialRippleLayout ok_ripple, leftmenu_ripple2, righmenu_ripple, righmenu_ripple2, righmenu_ripple3, signup;
    TextInputEditText firstname, email, Zimadari, phonenumber, lastname, etPassword, username, cityname, shoba;
    /**
     * Snapshots of the form taken by fileddata on each save click; the background tasks read these
     * members instead of the views, so they see the values as they were when save was pressed.
     */
    String firstnametext, emailtxt, last_nametxt, password, usernametxt, countrytxt, city_villagetxt, shobatxt, satah, phoneNumber,
            language, selecttype, zimmadari;
    JSONObject jsonRegister;
    HttpConnectionClass connectionClass;
    Button loginbtn;
    /**
     * languagelist positions match the language spinner, where index 0 is a placeholder and
     * indexes 1 to 3 map to the en, ur and hi preference codes in the spinner listener.
     */
    List<String> languagelist;
    List<String> type;
    List<String> list, country;
    /**
     * Written only by Updatesync from the status that HttpConnectionClass.postJSONObject returns.
     */
    private int responsecode = 0;
    Spinner languagespinner, spinnercountry;
    spinner2 countryAdapter;
    spinner3 typeAdapter;
    TextView spinnertype, togletext, name, location, signup_header, header, signup_msg;
    ToggleButton tigglebtn;
    SwitchCompat toggle;
    MaterialRippleLayout login;
    Spinner_textAdapter adapter, adapter1, adapter2;
    /**
     * Each *_enable icon unlocks exactly one input when tapped; the inputs themselves start in
     * whatever enabled state the layout gives them.
     */
    ImageView zimedare_enable, shoba_enable,  city_enable,  phonenumber_enable, email_enable, pname_enable, uname_enable,
            lname_enable,fname_enable, righmenu, righmenu2, righmenu3, leftmenu;
    /**
     * Sets up the screen in a fixed order: density and time first, then view lookups, the dialog,
     * adapters, language-specific text, listeners, the header colour and finally populate_data.
     * Restoring data last means the toggle and language spinner listeners are already attached
     * when stored values are applied.
     */
    @Override
    public void init() {
        super.init();

        // Runs before anything else so registerTime and res_id are set before any request body
        // that reads them is built.
        calcultedpi();

        righmenu_ripple = findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3 = findViewById(R.id.righmenu_ripple3);
        header = findViewById(R.id.header);
        shoba =  findViewById(R.id.shoba);
        firstname =  findViewById(R.id.firstname);
        cityname =  findViewById(R.id.cityname);
        lastname = findViewById(R.id.lastname);
        username = findViewById(R.id.username);
        phonenumber = findViewById(R.id.phonenumber);
        email =  findViewById(R.id.email);
        Zimadari =  findViewById(R.id.Zimadari);
        etPassword =  findViewById(R.id.etPassword);
        // The right-hand ripples are hidden on this screen; only the left ripple, which acts as
        // back, stays active.
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu = findViewById(R.id.righmenu);
        righmenu2 = findViewById(R.id.righmenu2);
        righmenu3 = findViewById(R.id.righmenu3);
        leftmenu = findViewById(R.id.leftmenu);
        righmenu_ripple.setVisibility(View.GONE);
        loginbtn = findViewById(R.id.loginbtn);
        Glide.with(this).load(R.mipmap.menu_icon).into(righmenu);
        spinnercountry = findViewById(R.id.spinnercountry);
        toggle = findViewById(R.id.toggle);
        togletext = findViewById(R.id.togletext);
        login = findViewById(R.id.login);
        name =findViewById(R.id.name);
        location = findViewById(R.id.location);
        zimedare_enable =findViewById(R.id.zimedare_enable);
        shoba_enable =findViewById(R.id.shoba_enable);
        city_enable =findViewById(R.id.city_enable);
        phonenumber_enable =findViewById(R.id.phonenumber_enable);
        email_enable =findViewById(R.id.email_enable);
        pname_enable =findViewById(R.id.pname_enable);
        uname_enable =findViewById(R.id.uname_enable);
        lname_enable =findViewById(R.id.lname_enable);
        fname_enable =findViewById(R.id.fname_enable);

        languagelist = new ArrayList<>();
        type = new ArrayList<>();
        list = new ArrayList<>();
        country = new ArrayList<>();

        // One dialog is built here and reused by showAlertDialog. Its child views can only be
        // looked up after setContentView, so the three lookups below must stay after it.
        signupdialog = new Dialog(this);
        signupdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signupdialog.setContentView(R.layout.signup_dialog);
        ok_ripple = signupdialog.findViewById(R.id.ok_ripple);
        signup_header = signupdialog.findViewById(R.id.signup_header);
        signup_msg = signupdialog.findViewById(R.id.signup_msg);

        // Index 0 is the "Language" placeholder; the save check treats language "0" as no choice
        // and refuses to submit.
        languagelist.add("Language");
        languagelist.add("ENGLISH");
        languagelist.add("URDU");
        languagelist.add("HINDI");
        type.add("Islami Brothers");
        type.add("Islamic Sisters");
        type.add("Students");
        adapter =  new Spinner_textAdapter(getApplicationContext(), languagelist);
        typeAdapter =  new spinner3(getApplicationContext(), type);

        // Arrays.asList gives a fixed-size list backed by the resource array, replacing the empty
        // ArrayList made above. Its order is the spinner's position order, which populate_data
        // relies on when it searches for the saved country.
        country = Arrays.asList(this.getResources().getStringArray(R.array.country_arrays));

        languagespinner =  findViewById(R.id.languagespinner);
        spinnertype =  findViewById(R.id.spinnertype);
        spinnercountry = findViewById(R.id.spinnercountry);

        languagespinner.setAdapter(adapter);
        countryAdapter =  new spinner2(getApplicationContext(), country);
        spinnercountry.setAdapter(countryAdapter);

        // Chooses the text and fonts from the stored language code, which defaults to "en". For
        // example, "ur" runs ifurdu; a code matching none of the three leaves the layout's own
        // text.
        if (pref.getString("Language","en").equals("en"))
        {
            ifeng();
        }
        else if (pref.getString("Language","en").equals("ur"))
        {
            ifurdu();
        }
        else if (pref.getString("Language","en").equals("hi"))
        {
            ifHindi();
        }

        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

            }
        });

        // Back action: rebuilds the inherited month and weekday name arrays for the current
        // language before calling finished(). Only "en" gets the Latin names; every other code,
        // including "hi", gets the second set of arrays.
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pref.getString("Language","en").equals("en"))
                {
                    iMonthNames = new String[]{"al-Muharram", "Safar",
                            "Rabi al-Awwal", "Rabi al-Thani",
                            "Jumada al-Ula", "Jumada al-Thaniya",
                            "Rajab", "Sha\u02bfban", "Ramadan", "Shawwal",
                            "Dhu al-Qa\u02bfda", "Dhu al-Hijja"};

                    wdNames = new String[]{"Sun","Mon", "Tues","Wed","Thur","Fri","Sat"};

                }
                else
                {
                    iMonthNames = new String[]{
                            "\u0645\u062d\u0631\u0645",
                            "\u0635\u0641\u0631",
                            "\u0631 \u0628\u06cc\u0639 \u0627\u0644\u0627\u0648\u0644",
                            "\u0631 \u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc",
                            "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u0648\u0644",
                            "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u062b\u0627\u0646\u06cc ",
                            "\u0631\u062c\u0628",
                            "\u0634\u0639\u0628\u0627\u0646",
                            "\u0631\u0645\u0636\u0627\u0646",
                            "\u0634\u0648\u0627\u0644",


                            "\u0630\u0648\u0627\u0644\u0642\u0639\u062f\u06c3",
                            "\u0630\u0648\u0627\u0644\u062d\u062c\u06c3"
                    };
                    wdNames = new String[]{"\u0627\u062a\u0648\u0627\u0631","\u067e\u06cc\u0631", "\u0645\u0646\u06af\u0644","\u0628\u062f\u06be","\u062c\u0645\u0639\u0631\u0627\u062a","\u062c\u0645\u0639\u06c1","\u06c1\u0641\u062a\u06c1"};

                }
                finished();
            }
        });

        // shoba and Zimadari are enabled or disabled together with the toggle, so turning it off
        // locks both fields even if their icons had unlocked them.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    shoba.setEnabled(true);
                    Zimadari.setEnabled(true);
                }
                else
                {
                    shoba.setEnabled(false);
                    Zimadari.setEnabled(false);
                }
            }
        });

        spinnercountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("countryselected", String.valueOf(spinnercountry.getSelectedItemPosition()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores the chosen position as a string in language, which storeinpref later saves as
        // lang_id. Example: picking URDU at position 2 sets Language "ur", lang_id "2" and
        // language "2". Position 3 sets only Language "hi", so lang_id keeps its earlier value.
        // Position 0 writes nothing, but commit still runs.
        languagespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                language = String.valueOf(position);
                if (position==1)
                {
                    editor.putString("Language", "en");
                    editor.putString("lang_id", "1");
                }
                else if (position==2)
                {
                    editor.putString("Language", "ur");
                    editor.putString("lang_id", "2");
                }
                else if (position==3)
                {
                    language = String.valueOf(position);
                    editor.putString("Language", "hi");
                }
                editor.commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Save flow: snapshot the form, require a connection, require the seven core values, check
        // the email, then start one request per changed group. The requests run independently, and
        // each shows its own progress dialog and toast.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                fileddata();
                if (internet.isConnectingToInternet())
                {
                    // Every one of these must be non-empty, and language must not be the
                    // placeholder "0"; otherwise the else-if chain below flags only the first
                    // empty field.
                    if (!emailtxt.equals("") && !password.equals("") && !firstnametext.equals("") &&
                            !last_nametxt.equals("") && !language.equals("0") && !usernametxt.equals("")
                    && !countrytxt.equals(""))
                    {

                        if (isEmailValid(emailtxt))
                        {
                            // Compared with the stored password, so the password request is sent
                            // only when the text differs from what was saved; that request sends
                            // the stored value as the old password.
                            if(!etPassword.getText().toString().equals(pref.getString("password","")))
                            {
                                new ChangePasswordAsync().execute(etPassword.getText().toString());
                            }
                            if(!emailtxt.equals(pref.getString("email","")))
                            {
                                new ChangeEmailAsync().execute(email.getText().toString());
                            }

                            // ChangeUserDetailsAsync takes seven positional values: 0 country, 1
                            // city, 2 gender, 3 phone, 4 zimmadari, 5 shoba, 6 satah. Null slots
                            // are left out of the JSON body.
                            if(!countrytxt.equals(""))
                            {
                                new ChangeUserDetailsAsync().execute(countrytxt,null,null,null,null,null,null);
                            }
                            if(!city_villagetxt.equals(""))
                            {
                                new ChangeUserDetailsAsync().execute(null,city_villagetxt,null,null,null,null,null);
                            }
                            if(!phoneNumber.equals(""))
                            {
                                new ChangeUserDetailsAsync().execute(null,null,null,phoneNumber,null,null,null);
                            }
                            // Each of these three conditions starts its own request with the same
                            // three values, so for example a non-empty shoba with the toggle on
                            // sends two identical requests.
                            if(!shobatxt.equals(""))
                            {
                                new ChangeUserDetailsAsync().execute(null,null,null,null,zimmadari,shobatxt,satah);
                            }
                            if(zimmadari.equals("Yes"))
                            {
                                new ChangeUserDetailsAsync().execute(null,null,null,null,zimmadari,shobatxt,satah);
                            }
                            if(!satah.equals(""))
                            {
                                new ChangeUserDetailsAsync().execute(null,null,null,null,zimmadari,shobatxt,satah);
                            }
                            // Runs as soon as the requests are started, not when they finish, so
                            // lang_id and countryposition are saved even if a server call later
                            // fails.
                            storeinpref();
                        }
                        else
                            {
                            showAlertDialog("Error","Invalid Email",false);
                        }
                    }
                    else if (firstnametext.equals(""))
                    {
                        firstname.setError("Filed Required");
                    }
                    else if (last_nametxt.equals(""))
                    {
                        lastname.setError("Filed Required");
                    }
                    else if (usernametxt.equals(""))
                    {
                        username.setError("Filed Required");
                    }
                    else if (password.equals(""))
                    {
                        etPassword.setError("Filed Required");
                    }
                    else if (emailtxt.equals(""))
                    {
                        email.setError("Filed Required");
                    }
                    else if (!language.equals("1"))
                    {
                        countrytxt.equals("");
                    }
                }
                else
                    {
                        showAlertDialog("Error","No Internet Connection",false);
                    }
            }
        });
        ok_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                signupdialog.dismiss();
            }
        });
        // Unlike the other unlock icons, this one calls setFocusable instead of requestFocus, so
        // the cursor does not move to the field.
        zimedare_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Zimadari.setEnabled(true);
                Zimadari.setFocusable(true);
            }
        });
        shoba_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shoba.setEnabled(true);
                shoba.requestFocus();
            }
        });
        city_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                cityname.setEnabled(true);
                cityname.requestFocus();

            }
        });
        phonenumber_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                phonenumber.setEnabled(true);
                phonenumber.requestFocus();
            }
        });
        email_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                email.setEnabled(true);
                email.requestFocus();
            }
        });
        pname_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                etPassword.setEnabled(true);
                etPassword.requestFocus();
            }
        });
        uname_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                username.setEnabled(true);
                username.requestFocus();
            }
        });
        lname_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                lastname.setEnabled(true);
                lastname.requestFocus();
            }
        });
        fname_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                firstname.setEnabled(true);
                firstname.requestFocus();
            }
        });
        // Must stay after the listener setup: populate_data's setChecked and setSelection calls go
        // through the toggle and spinner listeners attached above.
        changelayuoutcolor();
        populate_data();

    }

    /**
     * Rebuilds the localized month and weekday names the same way the left ripple does, then lets
     * the base class handle back. Every code other than "en" gets the second set of arrays.
     */
    @Override
    public void onBackPressed() {
        if (pref.getString("Language","en").equals("en"))
        {
            iMonthNames = new String[]{"al-Muharram", "Safar",
                    "Rabi al-Awwal", "Rabi al-Thani",
                    "Jumada al-Ula", "Jumada al-Thaniya",
                    "Rajab", "Sha\u02bfban", "Ramadan", "Shawwal",
                    "Dhu al-Qa\u02bfda", "Dhu al-Hijja"};

            wdNames = new String[]{"Sun","Mon", "Tues","Wed","Thur","Fri","Sat"};

        }
        else
        {
            iMonthNames = new String[]{
                    "\u0645\u062d\u0631\u0645",
                    "\u0635\u0641\u0631",
                    "\u0631 \u0628\u06cc\u0639 \u0627\u0644\u0627\u0648\u0644",
                    "\u0631 \u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc",
                    "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u0648\u0644",
                    "\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u062b\u0627\u0646\u06cc ",
                    "\u0631\u062c\u0628",
                    "\u0634\u0639\u0628\u0627\u0646",
                    "\u0631\u0645\u0636\u0627\u0646",
                    "\u0634\u0648\u0627\u0644",


                    "\u0630\u0648\u0627\u0644\u0642\u0639\u062f\u06c3",
                    "\u0630\u0648\u0627\u0644\u062d\u062c\u06c3"
            };
            wdNames = new String[]{"\u0627\u062a\u0648\u0627\u0631","\u067e\u06cc\u0631", "\u0645\u0646\u06af\u0644","\u0628\u062f\u06be","\u062c\u0645\u0639\u0631\u0627\u062a","\u062c\u0645\u0639\u06c1","\u06c1\u0641\u062a\u06c1"};

        }
        super.onBackPressed();
    }

    /**
     * Copies every input into its String member; getSelectedItem returns an entry of the country
     * list. zimmadari is "Yes" or "No" from the toggle, the same strings populate_data checks when
     * it restores the toggle.
     */
    private void fileddata()
    {
        firstnametext = firstname.getText().toString();
        emailtxt = email.getText().toString();
        last_nametxt = lastname.getText().toString();
        password =etPassword.getText().toString();
        usernametxt = username.getText().toString();
        shobatxt = shoba.getText().toString();
        satah = Zimadari.getText().toString();
        city_villagetxt = cityname.getText().toString();
        countrytxt = spinnercountry.getSelectedItem().toString();
        if (toggle.isChecked())
        {
            zimmadari = "Yes";
        }
        else
            {
                zimmadari = "No";
        }
        phoneNumber = phonenumber.getText().toString();
    }

    /**
     * The header text is set twice and the second call wins, so it shows "Profile". The inherited
     * font helpers are given the "eng" key for headers, the name label, all inputs and the button.
     */
    public void ifeng() {

        header.setText("Sign up");

        header.setText("Profile");

        TextviewchangeFont2("eng",R.id.header,R.id.togletext,R.id.location);
        TextviewchangeFont3("eng",R.id.header,R.id.name);
        EdittextchangeFont("eng",R.id.etPassword,R.id.firstname,R.id.lastname,R.id.username,R.id.email,R.id.phonenumber,
                R.id.cityname,R.id.shoba,R.id.Zimadari);

        changeFontButton("eng",R.id.loginbtn);
    }

    /**
     * The second header literal is the one left showing. The header and button take the "urdu"
     * font key, while the inputs, name and location keep "eng"; the button also gets its own
     * literal label.
     */
    public void ifurdu() {

        header.setText("\u0633\u0627\u0626\u0646 \u0627\u067e");
        header.setText("\u067e\u0631\u0648\u0641\u0627\u0626\u0644");

        TextviewchangeFont2("eng",R.id.togletext,R.id.location);
        TextviewchangeFont3("eng",R.id.name);
        TextviewchangeFont2("urdu",R.id.header);
        EdittextchangeFont("eng",R.id.etPassword,R.id.firstname,R.id.lastname,R.id.username,R.id.email,R.id.phonenumber,
                R.id.cityname,R.id.shoba,R.id.Zimadari);
        changeFontButton("urdu",R.id.loginbtn);
        loginbtn.setText("\u0627\u067e \u0688\u06cc\u0679 \u067e\u0631\u0648\u0641\u0627\u0626\u0644");
    }
    /**
     * Same layout as ifurdu: the header and button reuse the "urdu" font key, and the text
     * literals are the ones set here.
     */
    public void ifHindi() {

        header.setText("\u0938\u093e\u0907\u0928 \u0905\u092a \u0915\u0930\u0947\u0902");
        header.setText("\u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932");

        TextviewchangeFont2("eng",R.id.togletext,R.id.location);
        TextviewchangeFont3("eng",R.id.name);
        TextviewchangeFont2("urdu",R.id.header);
        EdittextchangeFont("eng",R.id.etPassword,R.id.firstname,R.id.lastname,R.id.username,R.id.email,R.id.phonenumber,
                R.id.cityname,R.id.shoba,R.id.Zimadari);
        changeFontButton("urdu",R.id.loginbtn);
        loginbtn.setText("\u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902");
    }
    /**
     * Fills the shared dialog's title and message and shows it. The window background is made
     * transparent after show, so the dialog layout's own shape is what appears.
     */
    private void showAlertDialog(final String title, final String message, final boolean finish)
    {
            signup_header.setText(title);
            signup_msg.setText(message);

        signupdialog.show();
        signupdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    /**
     * Restores the form from preferences. A stored literal "null" string counts as absent and
     * leaves the field as it is. Location is shown only when both country and city are present, as
     * "country,city", for example "Pakistan,Lahore".
     */
    public void populate_data()
    {
        pref.getString("username", "").equals("null");
        name.setText(pref.getString("username", ""));
        if (!pref.getString("country", "").equals("null") && !pref.getString("city_village", "").equals("null"))
        {
            location.setText(pref.getString("country", "") + "," + pref.getString("city_village", ""));
        }
        if (!pref.getString("first_name", "").equals("null"))
        {
            firstname.setText(pref.getString("first_name", ""));
        }
        if (!pref.getString("last_name", "").equals("null"))
        {
            lastname.setText(pref.getString("last_name", ""));
        }
        if (!pref.getString("username", "").equals("null"))
        {
            username.setText(pref.getString("username", ""));
        }
        if (!pref.getString("password", "").equals("null"))
        {
            etPassword.setText(pref.getString("password", ""));
        }
        if (!pref.getString("email", "").equals("null"))
        {
            email.setText(pref.getString("email", ""));
        }
        // lang_id and cat_id must be stored as integer strings before this screen opens, because
        // Integer.parseInt throws NumberFormatException on an empty or non-numeric value. lang_id
        // is used directly as the spinner position, so "2" selects URDU, and the selection
        // listener then rewrites the Language preference to match.
        int langId = Integer.parseInt(pref.getString("lang_id", ""));
        languagespinner.setSelection(langId);
        // cat_id 1 to 3 picks the type label; any other number leaves spinnertype with its layout
        // text.
        int catId = Integer.parseInt(pref.getString("cat_id", ""));
        if (catId==1)
        {
            spinnertype.setText("Islamic Brothers");
        }
        else if (catId==2)
        {
            spinnertype.setText("Islamic Sisters");
        }
        else if (catId==3)
        {
            spinnertype.setText("Students");
        }

        if (!pref.getString("phoneNumber", "").equals("null"))
        {
            phonenumber.setText(pref.getString("phoneNumber", ""));
        }

        // Linear search for the first country entry equal to the saved name; if none matches, the
        // spinner keeps its default position.
        if (pref.contains("country"))
        {
            String savedCountry = pref.getString("country", "");

            for (int i = 0; i < country.size(); i++) {

                if (country.get(i).equals(savedCountry)) {
                    spinnercountry.setSelection(i);
                    break;
                }
            }
        }

        if (!pref.getString("city_village", "").equals("null"))
        {
            cityname.setText(pref.getString("city_village", ""));
        }
        // setChecked(true) also fires the toggle listener, which already enables both fields; the
        // explicit enables repeat that. A stored "No" or any other non-"Yes" value unchecks the
        // toggle.
        if (!pref.getString("zimmadari", "").equals("null"))
        {
            if (pref.getString("zimmadari", "").equals("Yes"))
            {
                toggle.setChecked(true);
                shoba.setEnabled(true);
                Zimadari.setEnabled(true);
            }
            else
            {
                toggle.setChecked(false);
            }
        }
        if (!pref.getString("shoba", "").equals("null"))
        {
            shoba.setText(pref.getString("shoba", ""));
        }
        if (!pref.getString("satah", "").equals("null"))
        {
            Zimadari.setText(pref.getString("satah", ""));
        }
    }
    /**
     * Persists the language position string as lang_id and the country spinner index as
     * countryposition, then commits both at once.
     */
    private void storeinpref()
    {
        editor.putString("lang_id", language);
        editor.putString("countryposition", String.valueOf(spinnercountry.getSelectedItemPosition()));
        editor.commit();
    }

    String registerTime;
    Dialog  signupdialog, introdialog;
    float dpi;
    /**
     * Stays 0 until calcultedpi picks a density bucket from 1 to 5; Updatesync sends it as res_id.
     */
    int res_id = 0;

    /**
     * Colours the header container by cat_id: "1", "2" and "3" each map to one hex colour, and any
     * other value, including a missing one, leaves the layout colour.
     */
    private void changelayuoutcolor()
    {

        if (pref.getString("cat_id", "").equals("1"))
        {
            changelayoutcolor("#5d9876",R.id.headerheader);
        }
        else if (pref.getString("cat_id", "").equals("2"))
        {
            changelayoutcolor("#5d7d98",R.id.headerheader);

        }
        else if (pref.getString("cat_id", "").equals("3"))
        {
            changelayoutcolor("#975d98",R.id.headerheader);

        }
    }

    // Stores the current time and maps the screen density to a resource id (1-5)
    private void calcultedpi()
    {
        long currentMillis = System.currentTimeMillis();
        Date now = new Date(currentMillis);
        // hh is a 12-hour field and the pattern has no AM/PM marker, so 15:05:09 and 03:05:09 on
        // the same day format the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        registerTime = sdf.format(now);
        dpi = getBaseContext().getResources().getDisplayMetrics().densityDpi;
        // The ranges do not overlap, so exactly one bucket is assigned. Examples: 160 dpi gives 2,
        // 240 gives 3, and 480 gives 5.
        if (dpi <= 120)
        {
            res_id = 1;
        }

        if (dpi > 120 && dpi <= 160)
        {
            res_id = 2;
        }

        if (dpi > 160 && dpi <= 240) {
            res_id = 3;
        }

        if (dpi > 240 && dpi <= 320) {
            res_id = 4;
        }

        if (dpi > 320) {
            res_id = 5;
        }
    }

    /**
     * The argument is ignored; this screen always uses the profile layout.
     */
    @Override
    public int getLayout(int val)
    {
        return R.layout.profile;
    }

    /**
     * Posts a JSON body with username, password and newemail to Constants.CHANGE_EMAIL. The body
     * uses the snapshot members, not the argument. While it runs, a non-cancelable progress dialog
     * blocks the screen, and onPostExecute closes it.
     */
    class ChangeEmailAsync extends AsyncTask<String, String, JSONObject>
    {
        private String newemail = null;
        private ProgressDialog dialog = null;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = ProgressDialog.show(Profile.this, "Communication with server", "Please wait...", true, false);
        }
        @Override
        protected JSONObject doInBackground(String... args)
        {
            newemail = args[0];
            JSONObject json = new JSONObject();

            HttpClient httpClient = new DefaultHttpClient();
            // Only the connection timeout is set, at 50000 ms (50 s); reading the response has no
            // timeout set here.
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);

            try
            {
                HttpPost request = new HttpPost(Constants.CHANGE_EMAIL);

                json.put("username", usernametxt);
                json.put("password", password);
                json.put("newemail", emailtxt);

                request.setHeader("Content-type", "application/json");



                StringEntity entity = new StringEntity(json.toString());

                entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                request.setEntity(entity);


                // The response body is read line by line with the line breaks dropped, then parsed
                // as one JSONObject. Any exception, including a body that is not JSON, returns
                // null, which onPostExecute reports as a communication error.
                HttpResponse response = httpClient.execute(request);

                if (response != null)
                {
                    StringBuilder sb = new StringBuilder();

                    InputStream inputStream = response.getEntity().getContent();
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    while ((line = bReader.readLine()) != null) {
                        sb.append(line);
                    }

                    return new JSONObject(sb.toString());
                }
                else
                {
                    Log.d("Response", "Response == Null");
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }
        /**
         * On "success", the email field's text at completion time is saved. Any other result
         * toasts the server's message. A JSONException, for example a missing "result" key, is
         * swallowed with no toast, but the progress dialog is still dismissed.
         */
        @Override
        protected void onPostExecute(JSONObject jsonObject)
        {
            super.onPostExecute(jsonObject);
            try
            {
                if(jsonObject == null)
                {
                    Toast.makeText(getApplicationContext(),"Server Communication Error. Please try again later.",Toast.LENGTH_LONG).show();
                }
                else if(jsonObject.getString("result").equalsIgnoreCase("success"))
                {
                    editor.putString("email",email.getText().toString());
                    editor.commit();
                    Toast.makeText(getApplicationContext(),"Update Successfully",Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),""+jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                }
            }
            catch(JSONException jsonException)
            {
                jsonException.toString();
            }
            dialog.dismiss();
        }
    }

    /**
     * Sends the stored password as the old password and the snapshot password as the new one to
     * Constants.CHANGE_PASSWORD. The flow is otherwise the same as the email task.
     */
    class ChangePasswordAsync extends AsyncTask<String, String, JSONObject>
    {
        private String newpassword = null;
        private ProgressDialog dialog = null;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = ProgressDialog.show(Profile.this, "Communication with server", "Please wait...", true, false);
        }
        @Override
        protected JSONObject doInBackground(String... args)
        {
            newpassword = args[0];
            JSONObject json = new JSONObject();

            HttpClient httpClient = new DefaultHttpClient();
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);

            try
            {
                HttpPost request = new HttpPost(Constants.CHANGE_PASSWORD);

                json.put("username", usernametxt);
                json.put("password", pref.getString("password",""));
                json.put("newpassword", password);

                request.setHeader("Content-type", "application/json");



                StringEntity entity = new StringEntity(json.toString());

                entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                request.setEntity(entity);


                HttpResponse response = httpClient.execute(request);

                if (response != null)
                {
                    StringBuilder sb = new StringBuilder();

                    InputStream inputStream = response.getEntity().getContent();
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    while ((line = bReader.readLine()) != null) {
                        sb.append(line);
                    }

                    return new JSONObject(sb.toString());
                }
                else
                {
                    Log.d("Response", "Response == Null");
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(JSONObject jsonObject)
        {
            super.onPostExecute(jsonObject);
            try
            {
                if(jsonObject == null)
                {
                    Toast.makeText(getApplicationContext(),"Server Communication Error. Please try again later.",Toast.LENGTH_LONG).show();
                }
                else
                {
                    if(jsonObject.getString("result").equalsIgnoreCase("success"))
                    {
                        // Saves the field's text as it reads when the response arrives, which also
                        // becomes the old password for the next change request.
                        editor.putString("password",etPassword.getText().toString());
                        editor.commit();
                    }
                    Toast.makeText(getApplicationContext(),jsonObject.getString("result").equalsIgnoreCase("success") ? "Update Successfully" : jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                }
            }
            catch(JSONException jsonException)
            {
                jsonException.toString();
            }
            dialog.dismiss();
        }
    }




    /**
     * Sends only the profile values given in non-null slots to Constants.USER_PROFILE_UPDATE, with
     * the snapshot username and password as credentials. Callers must pass at least seven values,
     * because slots 0 to 6 are read before the try block.
     */
    class ChangeUserDetailsAsync extends AsyncTask<String, String, JSONObject>
    {
        private String country = null;
        private String city = null;
        private String phone = null;
        private String zimmadar = null;
        private String shoba1 = null;
        private String satah1 = null;
        private ProgressDialog dialog = null;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            dialog = ProgressDialog.show(Profile.this, "Communication with server", "Please wait...", true, false);
        }
        @Override
        protected JSONObject doInBackground(String... args)
        {
            country = args[0];
            city = args[1];
            phone = args[3];
            zimmadar = args[4];
            shoba1 = args[5];
            satah1 = args[6];
            JSONObject json = new JSONObject();

            HttpClient httpClient = new DefaultHttpClient();
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);

            try
            {
                HttpPost request = new HttpPost(Constants.USER_PROFILE_UPDATE);

                json.put("username", usernametxt);
                json.put("password", password);
                // A null slot adds no key. When slot 4 is non-null, all three of zimmadari, shoba
                // and satah are written; org.json removes a key when put is given a null value, so
                // a null shoba or satah is simply absent.
                if(args[0] != null)
                {
                    json.put("country", args[0]);
                }
                if(args[1] != null)
                {
                    json.put("city", args[1]);
                }
                if(args[2] != null)
                {
                    json.put("gender", args[2]);
                }
                if(args[3] != null)
                {
                    json.put("phone", args[3]);
                }
                if(args[4] != null)
                {
                    json.put("zimmadari", args[4]);
                    json.put("shoba", args[5]);
                    json.put("satah", args[6]);
                }

                request.setHeader("Content-type", "application/json");



                StringEntity entity = new StringEntity(json.toString());

                entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                request.setEntity(entity);


                HttpResponse response = httpClient.execute(request);

                if (response != null)
                {
                    StringBuilder sb = new StringBuilder();

                    InputStream inputStream = response.getEntity().getContent();
                    BufferedReader bReader = new BufferedReader(new InputStreamReader(inputStream));

                    String line;
                    while ((line = bReader.readLine()) != null) {
                        sb.append(line);
                    }

                    return new JSONObject(sb.toString());
                }
                else
                {
                    Log.d("Response", "Response == Null");
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(JSONObject jsonObject)
        {
            super.onPostExecute(jsonObject);
            try
            {
                if(jsonObject != null) // it means we got response from server
                {
                    // On success, every detail field is saved from the current views, not only the
                    // slots sent. A country-only request therefore also stores the phone, city,
                    // shoba, satah and toggle state as they are now.
                    if (jsonObject.getString("result").equalsIgnoreCase("success"))
                    {
                        editor.putString("shoba",shoba.getText().toString());
                        editor.putString("satah",Zimadari.getText().toString());
                        editor.putString("city_village",cityname.getText().toString());
                        editor.putString("country",spinnercountry.getSelectedItem().toString());
                        if(toggle.isChecked())
                        {
                            editor.putString("zimmadari", "Yes");
                        }
                        else
                        {
                            editor.putString("zimmadari", "No");
                        }
                        editor.putString("phoneNumber", phonenumber.getText().toString());
                        editor.commit();
                    }
                    Toast.makeText(getApplicationContext(),jsonObject.getString("result").equalsIgnoreCase("success") ? "Update Successfully" : jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                }
                else
                {
                    Toast.makeText(getApplicationContext(),"Server Communication Error. Please try again later.",Toast.LENGTH_LONG).show();
                }
            }
            catch(JSONException jsonException)
            {
                jsonException.printStackTrace();
            }
            dialog.dismiss();
        }
    }


    /**
     * Builds a complete profile body from the snapshot members and posts it through
     * HttpConnectionClass, returning the response code as a string. The reply body is read
     * afterwards from the static HttpConnectionClass.responseJson.
     */
    class Updatesync extends AsyncTask<View,String,String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(View... voids) {
            jsonRegister = new JSONObject();
            try {
                jsonRegister.put("cat_id", selecttype);
                jsonRegister.put("first_name", firstnametext);
                jsonRegister.put("os", "android");
                jsonRegister.put("register_time", registerTime);
                jsonRegister.put("email", emailtxt);
                jsonRegister.put("res_id", res_id);
                jsonRegister.put("last_name", last_nametxt);
                jsonRegister.put("lang_id", language);
                jsonRegister.put("password", password);
                jsonRegister.put("username", usernametxt);
                jsonRegister.put("shoba",shobatxt);
                jsonRegister.put("satah",satah);
                jsonRegister.put("city_village",city_villagetxt);
                jsonRegister.put("country",countrytxt);
                jsonRegister.put("zimmadari", zimmadari);
                jsonRegister.put("phoneNumber", phoneNumber);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            connectionClass = new HttpConnectionClass(getApplicationContext());
            responsecode = connectionClass.postJSONObject(Constants.USER_PROFILE_UPDATE,jsonRegister);
            return String.valueOf(responsecode);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            JSONObject jsonResp;
            String message = "";
            String result = "";


            try {
                // If parsing fails, message and result stay empty, none of the named results
                // match, and the final branch shows a dialog with an empty title.
                jsonResp = new JSONObject(HttpConnectionClass.responseJson);
                message = jsonResp.getString("message");
                 result = jsonResp.getString("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // "error", "fail" and "duplicate" each show a fixed message. Any other result is shown
            // as the dialog title with the server's message, and the language and country position
            // are stored.
            if (result.equals("error"))
            {
                showAlertDialog("Error","Server Communication Error. Please try again later.",false);
            }
            else if (result.equals("fail"))
            {
                showAlertDialog("Error","Error registering the user",false);
            }
            else if (result.equals("duplicate"))
            {
                showAlertDialog("Error","User already exists",false);
            }
            else
                {
                showAlertDialog(result, message,false);
                storeinpref();
                Log.d("RESPONSE", HttpConnectionClass.responseJson);
            }
        }
    }
}
