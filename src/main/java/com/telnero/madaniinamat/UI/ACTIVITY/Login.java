/*
 * Drives the login screen: it reads a username and password, posts them to the login endpoint on a
 * background task, and copies the returned user profile into shared preferences. After a
 * successful login it either pulls server records into the local database through SyncFromAsync or
 * opens MainScreen directly, depending on the "getData" flag. The flag is saved only after a sync
 * has finished. A forgot-password dialog posts an email address the same way, and a single status
 * dialog (signupdialog) shows progress, results and errors for every flow. Preference keys such as
 * "Language", "cat_id", "login" and "getData" carry state between launches. The static
 * HttpConnectionClass.responseJson carries each server reply from the background step to the UI
 * step.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Constant.Constants;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Sync.SyncMaster;
import com.telnero.madaniinamat.UTILS.HttpConnectionClass;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.TypeFace;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.google.android.material.textfield.TextInputEditText;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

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
 * Activity built on MadaniInamat, which supplies the inherited pref, editor, internet,
 * gotoActivity, finished and font helpers used throughout.
 */
public class Login extends MadaniInamat {

    Button loginbutton;
    TextView forgetpassword_text, text2, text, introText, signup_msg, signup_header, dialog_header, introHeader;
    MaterialRippleLayout forgetpassword, signup, ok_ripple1, login;
    TextInputEditText username, etPassword;
    MaterialRippleLayout cancel_ripple, ok_ripple;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple, righmenu_ripple2;
    /**
     * Each dialog is built once in init and then shown again each time it is needed, so its child
     * views are looked up only once.
     */
    Dialog forgetpassword_dialog, signupdialog, introdialog;
    DatabaseHelper helper;
    ImageView introimage;
    TextView header;
    /**
     * Request body shared by RegisterAsync and forgetpassword; each task replaces it in
     * doInBackground before posting.
     */
    JSONObject jsonRegister;
    HttpConnectionClass connectionClass;
    EditText emailtext;
    /**
     * Captured by the login click handler just before RegisterAsync starts, so the background
     * thread reads stable values instead of querying the views.
     */
    String usernametxt, password;
    LinearLayout dialog_header_layout;
    /**
     * Holds the status code from the latest post; it is returned as a string, but both
     * onPostExecute methods parse HttpConnectionClass.responseJson instead.
     */
    private int responsecode = 0;

    @Override
    public void init() {
        // super.init() runs first so that the inherited fields are ready before the views, dialogs
        // and listeners below are wired up.
        super.init();
        forgetpassword = (MaterialRippleLayout) findViewById(R.id.forgetpassword);
        forgetpassword_dialog = new Dialog(Login.this);
        forgetpassword_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        forgetpassword_dialog.setContentView(R.layout.forgetpassowrd_dialog);
        dialog_header_layout = (LinearLayout) forgetpassword_dialog.findViewById(R.id.dialog_header_layout);
        dialog_header = (TextView) forgetpassword_dialog.findViewById(R.id.dialog_header);
        emailtext = (EditText) forgetpassword_dialog.findViewById(R.id.emailtext);
        ok_ripple = (MaterialRippleLayout) forgetpassword_dialog.findViewById(R.id.ok_ripple);
        cancel_ripple = (MaterialRippleLayout) forgetpassword_dialog.findViewById(R.id.cancel_ripple);
        signup = (MaterialRippleLayout) findViewById(R.id.signup);
        loginbutton = findViewById(R.id.loginbutton);
        username = (TextInputEditText) findViewById(R.id.username);
        forgetpassword_text = (TextView) findViewById(R.id.forgetpassword_text);
        text2 = (TextView) findViewById(R.id.text2);
        text = (TextView) findViewById(R.id.text);
        etPassword = (TextInputEditText) findViewById(R.id.etPassword);
        login = (MaterialRippleLayout) findViewById(R.id.login);
        helper = new DatabaseHelper(this);
// opening database, created if it does not exist
        helper.getWritableDatabase();
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        header = (TextView) findViewById(R.id.header);
        // Only the right-hand menu ripple stays visible on this screen; it opens the intro dialog.
        righmenu_ripple2.setVisibility(View.GONE);
        leftmenu_ripple2.setVisibility(View.GONE);

        introdialog = new Dialog(Login.this);
        introdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        introdialog.setContentView(R.layout.intro_dialog);
        introText = (TextView) introdialog.findViewById(R.id.text);
        introHeader = (TextView) introdialog.findViewById(R.id.dialog_header);
        introimage = (ImageView) introdialog.findViewById(R.id.introimage);

        signupdialog = new Dialog(Login.this);
        signupdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signupdialog.setContentView(R.layout.signup_dialog);
        ok_ripple1 = (MaterialRippleLayout) signupdialog.findViewById(R.id.ok_ripple);
        signup_header = (TextView) signupdialog.findViewById(R.id.signup_header);
        signup_msg = (TextView) signupdialog.findViewById(R.id.signup_msg);


        // Clears the previous email before showing the dialog, so a reopened dialog never submits
        // stale input.
        forgetpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailtext.setText("");
                forgetpassword_dialog.show();
                forgetpassword_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));

            }
        });
        // The "Language" preference picks the fonts and the string locale, and it defaults to "en"
        // when unset. RegisterAsync sets this preference from lang_id, so a later launch after
        // login can open in Urdu or "hi".
        if (pref.getString("Language", "en").equals("en")) {

            EdittextchangeFont("eng", R.id.username);
            TextviewchangeFont2("eng", R.id.forgetpassword_text, R.id.text2, R.id.text);
            changeFontButton("eng", R.id.loginbutton);
            TextviewchangeFont3("eng", R.id.header);
            viewChange("en");
        } else if (pref.getString("Language", "en").equals("ur")) {

            // The Urdu branch also sets the password field font and uses Urdu faces for the
            // header. The intro dialog typeface comes from the "font_name" preference, falling
            // back to "ur".
            EdittextchangeFont("eng", R.id.username, R.id.etPassword);
            TextviewchangeFont2("urdu", R.id.header, R.id.forgetpassword_text, R.id.text2, R.id.text);
            changeFontButton("urdu", R.id.loginbutton);
            introHeader.setTypeface(TypeFace.get(getApplicationContext(), pref.getString("font_name", "ur")));
            introText.setTypeface(TypeFace.get(getApplicationContext(), pref.getString("font_name", "ur")));
            viewChange("ur");
        } else {

            // Any value other than "en" or "ur" gets the English fonts but the "hi" string locale.
            EdittextchangeFont("eng", R.id.username);
            TextviewchangeFont2("eng", R.id.forgetpassword_text, R.id.text2, R.id.text);
            changeFontButton("eng", R.id.loginbutton);
            TextviewchangeFont3("eng", R.id.header);
            viewChange("hi");
        }

        // The connectivity check comes before email validation, so an offline user sees the error
        // dialog even for a malformed address. The input dialog is dismissed before the task
        // starts so that the status dialog can take its place.
        ok_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (internet.isConnectingToInternet()) {
                    if (!isEmailValid(emailtext.getText().toString())) {
                        toast("Wrong Email...");
                    } else {
                        forgetpassword_dialog.dismiss();
                        new forgetpassword().execute();
                    }
                } else {
                    showAlertDialog("Error", "Cannot Establish Connection", false);
                }
            }
        });

        cancel_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetpassword_dialog.dismiss();
            }
        });

        introimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introdialog.dismiss();
            }
        });

        signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(MessageAuthentication.class);
            }
        });

        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introdialog.show();
                introdialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        android.graphics.Color.TRANSPARENT));
            }
        });

        // Reads both fields at click time into the shared fields that RegisterAsync.doInBackground
        // uses.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usernametxt = username.getText().toString();
                password = etPassword.getText().toString();
                if (internet.isConnectingToInternet()) {
                    // Input is not trimmed, so a field holding only spaces counts as filled. When
                    // both fields are empty, only the username gets an error, because the else-if
                    // chain stops at the first match.
                    if (!usernametxt.equals("") && !password.equals("")) {
                        new RegisterAsync().execute();
                    } else if (usernametxt.equals("")) {
                        username.setError("Filed Required");
                    } else if (password.equals("")) {
                        etPassword.setError("Field Required");
                    }
                } else {
                    showAlertDialog("Error", "No Internet Connection", false);
                }
            }
        });

        // This OK button is the only way to close the status dialog, because showAlertDialog makes
        // it non-cancelable.
        ok_ripple1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signupdialog.dismiss();
            }
        });
        // Runs last so that the header colour reflects any "cat_id" stored by an earlier login.
        chnagebg();
    }

    /**
     * Gets the strings from a locale-adjusted context instead of the activity's own resources, so
     * the text follows the chosen language without restarting the activity. For example, "ur"
     * loads the Urdu R.string.login into both the header and the button.
     */
    private void viewChange(String selectedLanguage) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), selectedLanguage);
        Resources resources = context.getResources();
        introHeader.setText(resources.getString(R.string.app_name));
        header.setText(resources.getString(R.string.login));
        loginbutton.setText(resources.getString(R.string.login));
        forgetpassword_text.setText(resources.getString(R.string.forgot_password));
        text2.setText(resources.getString(R.string.signup));
        introText.setText(resources.getString(R.string.signup));

    }


    @Override
    public void onBackPressed() {
        // finished() is called after the default back handling.
        super.onBackPressed();
        finished();
    }

    /**
     * Reuses signupdialog for every status message. It cannot be dismissed by the back key or an
     * outside touch, so the user must press ok_ripple1, unless a caller has hidden that button.
     */
    private void showAlertDialog(String header, String message, boolean status) {
        signup_header.setText(header);
        signup_msg.setText(message);
        signupdialog.setCancelable(false);
        signupdialog.setCanceledOnTouchOutside(false);
        signupdialog.show();
        signupdialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
    }

    /**
     * Maps the "cat_id" values "1", "2" and "3" to three header colours. An empty or other value,
     * such as on a first launch, leaves the layout's default colour.
     */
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
     * Starts the record download only when a connection is available; otherwise it shows the
     * shared error dialog. Both callers in this class ignore the returned value.
     */
    private boolean syncData() {
        if (internet.isConnectingToInternet()) {
            SyncMaster syncMaster = new SyncMaster();
            new SyncFromAsync().execute(syncMaster);
        } else {
            showAlertDialog("Error", "Cannot Establish Connection", false);
        }
        return false;
    }

    /**
     * Performs the login request. onPreExecute runs on the UI thread, doInBackground runs the
     * network post, and onPostExecute reads the stored reply and decides where to go next.
     */
    class RegisterAsync extends AsyncTask<View, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the OK button so that the "Please wait" dialog cannot be closed while the
            // request is in flight. The failure branches below make it visible again.
            ok_ripple1.setVisibility(View.GONE);
            showAlertDialog("Login", "Please wait.....", false);
        }

        @Override
        protected String  doInBackground(View... params) {
            // The body carries the OS tag, the credentials and "last_login" taken from the saved
            // "register_time". On a first login that key is absent and an empty string is sent.
            jsonRegister = new JSONObject();
            try {
                jsonRegister.put("os", "android");
                jsonRegister.put("password", password);
                jsonRegister.put("username", usernametxt);
                jsonRegister.put("last_login", pref.getString("register_time", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connectionClass = new HttpConnectionClass(getApplicationContext());
            // The status code is only passed on as a string. The JSON reply is read later from the
            // static HttpConnectionClass.responseJson.
            responsecode = connectionClass.postJSONObject(Constants.LOGIN, jsonRegister);
            return String.valueOf(responsecode);
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {
                // Throws JSONException if the reply is missing, is not JSON or has no "user"
                // object, so every such case ends in the catch block below.
                JSONObject jsonObject = new JSONObject(HttpConnectionClass.responseJson);
                JSONObject userJson = new JSONObject(jsonObject.getString("user"));
                // Each field is read with getString, so one missing key aborts the whole block.
                // Keys committed before the failing key stay saved. All of this is committed
                // before "result" is checked.
                editor.putString("cat_id", userJson.getString("cat_id"));
                editor.putString("first_name", userJson.getString("first_name"));
                editor.putString("register_time", userJson.getString("timestamp"));
                editor.putString("email", userJson.getString("email"));
                editor.putString("res_id", userJson.getString("res_id"));
                editor.putString("last_name", userJson.getString("last_name"));
                editor.putString("lang_id", userJson.getString("lang_id"));
                editor.putString("password", userJson.getString("password"));
                editor.putString("username", userJson.getString("username"));
                editor.putString("shoba", userJson.getString("shoba"));
                editor.putString("satah", userJson.getString("lov"));
                editor.putString("city_village", userJson.getString("city_village"));
                editor.putString("country", userJson.getString("country"));
                editor.putString("zimmadari", userJson.getString("zimmadari"));
                editor.putString("phoneNumber", userJson.getString("phoneNumber"));
                editor.putString("user_id", userJson.getString("user_id"));
                editor.commit();

                // Turns the server's lang_id into the "Language" preference read by init: "1"
                // becomes "en", "2" becomes "ur", and any other value becomes "hi".
                if (userJson.getString("lang_id").equals("1")) {
                    editor.putString("Language", "en");
                } else if (userJson.getString("lang_id").equals("2")) {
                    editor.putString("Language", "ur");
                } else {
                    editor.putString("Language", "hi");
                }
                editor.commit();
                String message = jsonObject.getString("message");
                String result = jsonObject.getString("result");
                // A "success" result sets "login" to true, and the "getData" flag then decides
                // between downloading records first and opening MainScreen directly.
                if (result.equals("success")) {
                    editor.putBoolean("login", true);
                    editor.commit();
                    // Syncs when "getData" is missing, which happens on the first login on a
                    // device, or when it is false because an earlier sync failed. Only a stored
                    // true skips straight to MainScreen. The default of true in getBoolean is
                    // never used, because contains() has already confirmed the key exists.
                    if (pref.contains("getData")) {
                        if (!pref.getBoolean("getData", true)) {
                            syncData();
                        } else {
                            gotoActivity(MainScreen.class);
                            finished();
                        }
                    } else {
                        syncData();
                    }
                } else {
                    // A non-success result shows the server's result and message in the dialog
                    // that is already open, and restores its OK button so the user can close it.
                    ok_ripple1.setVisibility(View.VISIBLE);
                    signup_header.setText(result);
                    signup_msg.setText(message);
                }

            } catch (JSONException e) {
                // A reply that cannot be parsed is reported as wrong credentials, whatever
                // actually went wrong.
                ok_ripple1.setVisibility(View.VISIBLE);
                showAlertDialog("Fail", "Wrong User Name OR Password", false);
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayout(int layoutId) {
        return R.layout.login;
    }


    /**
     * Sends a password-reset request for the email typed in the forgot-password dialog, and
     * reports the server's result in the shared status dialog.
     */
    class forgetpassword extends AsyncTask<View, String, String> {
        String email_txt;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The email is read on the UI thread in onPreExecute, before doInBackground runs,
            // because the background thread should not read the view.
            email_txt = emailtext.getText().toString();
            showAlertDialog("Forget", "Please wait.....", false);
        }
        @Override
        protected String  doInBackground(View... params) {
            jsonRegister = new JSONObject();
            try {
                jsonRegister.put("email", email_txt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            connectionClass = new HttpConnectionClass(getApplicationContext());
            // The reply is read from the static HttpConnectionClass.responseJson in onPostExecute,
            // just as in RegisterAsync.
            responsecode = connectionClass.postJSONObject(Constants.FORGET_PASSWORD, jsonRegister);
            return String.valueOf(responsecode);
        }
        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            String message = "";
            String result = "";
            try {
                // If parsing fails, message and result stay empty, so the else branch shows a
                // blank header and message.
                JSONObject jsonObject = new JSONObject(HttpConnectionClass.responseJson);
                message = jsonObject.getString("message");
                result = jsonObject.getString("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The server's "result" and "message" strings are shown as they are, as the dialog
            // header and body.
            if (result.equals("success")) {
                editor.putBoolean("login", true);
                editor.commit();
                signup_header.setText(result);
                signup_msg.setText(message);
            } else {
                ok_ripple.setVisibility(View.VISIBLE);
                signup_header.setText(result);
                signup_msg.setText(message);
            }
            // Whatever the branch, "login" is false once this method ends.
            editor.putBoolean("login", false).commit();
        }
    }

    /**
     * Downloads the user's records from GET_RECORD and passes them, together with the database
     * helper, to the SyncMaster given to execute(). The outcome decides whether the next login
     * syncs again.
     */
    private class SyncFromAsync extends AsyncTask<SyncMaster, String, String> {
        SyncMaster syncMaster = new SyncMaster();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(SyncMaster... params) {
            // Creating HTTP client
            HttpClient httpClient = new DefaultHttpClient();
            // Limits only the time allowed to open a connection, to 50,000 ms (50 s). Reading the
            // response is not covered by this limit.
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);
            // Creating HTTP Post
            HttpPost httpPost = null;
            // Building post parameters
            JSONObject jsonObject = new JSONObject();
            String strUserId = pref.getString("user_id", "");
            try {
                httpPost = new HttpPost(Constants.GET_RECORD);
                httpPost.setHeader("Content-type", "application/json");
                httpPost.setHeader("Connection", "keep-alive");
                jsonObject.put("user_id", strUserId);
                // Builds "year-month-day" from three int preferences without zero padding. If none
                // of them are stored, the value sent is "0-0-0".
                jsonObject.put("user_current_date", pref.getInt("year", 0) + "-" + pref.getInt("month", 0) + "-" + pref.getInt("day", 0));
                StringEntity stringEntity = new StringEntity(jsonObject.toString());
                Log.d("SYNC_From_JSON Body", jsonObject.toString());
                stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                httpPost.setEntity(stringEntity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                if (httpResponse != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // readLine strips line breaks, so the lines are joined with no separator. That
                    // is harmless for JSON, which allows whitespace between tokens.
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    Log.d("SYNC_From_JSON Builder", stringBuilder.toString());
                    // Parse string builder to json object
                    JSONObject jsonObjectPrintIn = new JSONObject(stringBuilder.toString());
                    Log.d("JSON_RECEIVED", jsonObjectPrintIn.toString());

                    // Storing the records happens on this background thread, through
                    // SyncMaster.receiveSync and the shared DatabaseHelper. Any exception it
                    // throws lands in the catch block below and becomes "error".
                    params[0].receiveSync(jsonObjectPrintIn, helper);
                    inputStream.close();
                    return "success";
                } else {
                    Log.d("Response", "Response == Null");
                    return "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On failure "getData" is stored as false, so the next successful login runs the sync
            // again. The dialog's OK button closes this screen.
            if (s.equalsIgnoreCase("error")) {
                Log.d("GET_DATA", "" + pref.getBoolean("getData", false));
                SharedPreferences.Editor prefEditor = pref.edit();
                prefEditor.putBoolean("getData", false);
                prefEditor.commit();
                AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Server Communication Error, Error Receiving Data.");
                alertDialog.setIcon(android.R.drawable.stat_notify_sync);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish(); // Pressing OK button closes this screen
                    }
                });
                alertDialog.show();
            } else if (s.equalsIgnoreCase("success")) {
                // Setting "getData" to true makes later logins go straight to MainScreen in
                // RegisterAsync.onPostExecute.
                editor.putBoolean("getData", true);
                editor.commit();
                Log.d("GET_DATA", "" + pref.getBoolean("getData", false));
                AlertDialog alertDialog = new AlertDialog.Builder(Login.this).create();
                alertDialog.setTitle("Success");
                alertDialog.setMessage("Data Received Successfully.");
                alertDialog.setIcon(android.R.drawable.stat_notify_sync);
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (pref.getBoolean("autoSync", false)) {
                                    Log.d("SYNC_STATUS", "" + pref.getBoolean("autoSync", false));
                                    SyncMaster syncMaster = new SyncMaster();
                                }
                            }
                        }, 5 * 1000);
                    }
                });
                // Moves to the main screen and closes this activity once the download has
                // succeeded.
                gotoActivity(MainScreen.class);
                finished();
            }
        }
    }


    /**
     * Posts local data to PUT_RECORD and logs the server's JSON reply. It returns "success" after
     * a parsed reply, "error" after any exception and null when there is no response.
     */
    private class SyncToAsync extends AsyncTask<SyncMaster, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(SyncMaster... params) {
            // Creating HTTP client
            HttpClient httpClient = new DefaultHttpClient();
            HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 50000);
            // Creating HTTP Post
            HttpPost httpPost = null;
            // Building post parameters
            JSONObject jsonObject = null;
            String strUserId = pref.getString("user_id", "");
            try {
                httpPost = new HttpPost(Constants.PUT_RECORD);
                httpPost.setHeader("Content-type", "application/json");
                jsonObject = null;
                StringEntity stringEntity = new StringEntity(jsonObject.toString());
                Log.d("SYNC _ To_JSON Body", jsonObject.toString());
                stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                httpPost.setEntity(stringEntity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                if (httpResponse != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    InputStream inputStream = httpResponse.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    // Parse string builder to json object
                    JSONObject jsonObjectPrintIn = new JSONObject(stringBuilder.toString());
                    Log.d("SYNC_TO_RESULT", jsonObjectPrintIn.toString());
                    inputStream.close();
                    return "success";
                } else {
                    Log.d("Response", "Response == Null");
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "error";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only "error" gets user feedback: a long toast saying the app continues without the
            // sync.
            if (s.equalsIgnoreCase("error")) {
                Toast.makeText(getApplicationContext(), "Unable to sync data with server. Starting app without it!", Toast.LENGTH_LONG).show();
            } else if (s.equalsIgnoreCase("success")) {
                // nothing to do on success
            }
        }
    }


}
