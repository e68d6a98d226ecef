/*
 * Collects a phone number and starts SMS verification. initializeView finds the views and presets
 * the dial code from the SIM country. It creates the country picker, wires the listeners and
 * builds a random four-digit code plus the URL-encoded sender and message once per activity
 * instance. Enter checks connectivity, checks that both the number and the dial code are present,
 * and checks the number's length. It then asks for confirmation. Ok builds the SMS gateway URL,
 * saves the code and the full number in preferences, passes the URL to ServerCall.response and
 * opens AterAuthenticate with that URL as the "url_token" extra.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Constant.Constants;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UTILS.ServerCall;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.mukesh.countrypicker.fragments.CountryPicker;
import com.mukesh.countrypicker.interfaces.CountryPickerListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

public class MessageAuthentication extends MadaniInamat {

    TextView country_code;
    Button enter;
    TextView header;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple, righmenu_ripple2;
    private CountryPicker mCountryPicker;
    EditText phonenubmer;
    int randomInt = 0, verificationCode;
    String username, password, from, message, to;
    /**
     * Holds the gateway URL. Ok builds it, and RetrieveFeedTask reads this field when it runs.
     */
    public String urlstring = "";

    /**
     * The dial code sent as the dest prefix. It starts from the SIM country and is replaced when a
     * country is picked. Stays "" when no match is found.
     */
    String dialocode = "";
    int cnt = 0;

    @Override
    public void init() {
        super.init();
        initializeView();
    }

    private void initializeView() {
        phonenubmer = (EditText) findViewById(R.id.phonenubmer);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);
        enter = (Button) findViewById(R.id.enter);
        header = (TextView) findViewById(R.id.header);
        header.setText("MADANI INAMAT");
        TextviewchangeFont3("en", R.id.header);
        country_code = (TextView) findViewById(R.id.country_code);
        Log.d("HSN", getCountryDialCode());
        // getCountryDialCode returns "" when the SIM country is not in DialingCountryCode. Enter
        // then reports "Invalid Number" until the user picks a country.
        dialocode = getCountryDialCode();
        country_code.setText(dialocode);
        // This must run before listener(), because listener() calls mCountryPicker.setListener and
        // the picker field would still be null.
        populateCountryCodeSpinner();
        listener();
        // four-digit verification code (1000..9999)
        verificationCode = new SecureRandom().nextInt(9000) + 1000;
        username = "YOUR_SMS_USER";
        password = "YOUR_SMS_PASSWORD";
        // The single-argument URLEncoder.encode turns spaces into "+", so "MAHNAMA F.M" becomes
        // "MAHNAMA+F.M".
        from = URLEncoder.encode("MAHNAMA F.M");
        // The code is baked into the message here, so every Ok on this screen instance sends and
        // stores the same code.
        message = URLEncoder.encode(verificationCode + " is your Madani Inamat verification code");
    }

    private void listener() {
        phonenubmer.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // strip leading zeros, the dial code is shown separately
                if (phonenubmer.getText().toString().startsWith("0")) {
                    // setText triggers this watcher again, but the stripped text no longer starts
                    // with "0", so the recursion stops. For example, "0030" becomes "30".
                    phonenubmer.setText(phonenubmer.getText().toString().replaceFirst("^0+", ""));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (checkConnection()) {
                    // Checks run in order: connectivity, then a non-empty number and dial code,
                    // then a length of 4 to 16 digits inclusive. For example, "123" gets the
                    // length toast.
                    if (!phonenubmer.getText().toString().equals("") && !dialocode.equals("")) {
                        if (phonenubmer.getText().toString().length() >= 4 && phonenubmer.getText().toString().length() <= 16) {
                            smsDialog();
                        } else {
                            Toast.makeText(getApplicationContext(), "number should be greater than 3 and less than 17", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Invalid Number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Internet is not Connected", Toast.LENGTH_SHORT).show();
                }
            }

            private void smsDialog() {
                AlertDialog.Builder builder;
                // From Lollipop on, the dialog uses the Material alert theme. Older versions use
                // the default theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(MessageAuthentication.this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(MessageAuthentication.this);
                }
                builder.setTitle("")
                        .setMessage("We will be varifying the phone number:\n\n" + country_code.getText().toString() + phonenubmer.getText().toString() + "\n\nIs this Ok, or would you like to edit number?")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // dest is the dial code and the typed number joined with no
                                // separator. The number itself is not URL-encoded.
                                urlstring = Constants.SMS_URL + "sentadd.asp?user=" + username + "&pwd=" + password + "&mask=" + from + "&text=" + message + "&dest=" + dialocode + phonenubmer.getText().toString();
                                // The verification code is stored under the local number, without
                                // the dial code, as the preference key. The full international
                                // number is stored separately under "phoneNumber". Each put is
                                // committed on its own.
                                editor.putInt(phonenubmer.getText().toString(), verificationCode).commit();
                                editor.putString("phoneNumber", dialocode + phonenubmer.getText().toString()).commit();
                                ServerCall.response(urlstring, getApplicationContext());
                                Intent intent = new Intent(getApplicationContext(), AterAuthenticate.class);
                                intent.putExtra("url_token", urlstring);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("Edit", new DialogInterface.OnClickListener() {
                            // Edit returns focus to the number field, shows its cursor and asks
                            // the input method to show the keyboard.
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                phonenubmer.requestFocus();
                                phonenubmer.setCursorVisible(true);
                                ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(phonenubmer, 0);
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });
        country_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mCountryPicker.show(getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });
        mCountryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialocode,
                                        int flagDrawableResID) {
                // The callback parameter hides the field of the same name, so the field is
                // assigned through MessageAuthentication.this.
                MessageAuthentication.this.dialocode = dialocode;
                country_code.setText(dialocode);
                mCountryPicker.dismiss();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // After a pick, the keyboard is toggled so the user can go on typing the number.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });
    }

    private void populateCountryCodeSpinner() {
        mCountryPicker = CountryPicker.newInstance("Select Country");
    }

    /**
     * Returns true only when an active network exists and is connected or connecting. With no
     * active network, getActiveNetworkInfo gives null and the method returns false.
     */
    protected boolean checkConnection() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayout(int orientation) {
        return R.layout.activity_message_authenticatation;
    }

    /**
     * Performs a GET on whatever urlstring holds when doInBackground runs. It reads the body line
     * by line, ending each line with "\n".
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, String> {
        private Exception exception;

        protected void onPreExecute() {
        }

        protected String doInBackground(Void... urls) {
            try {
                URL url = new URL(urlstring);
                HttpURLConnection urlConnection = (HttpURLConnection) url
                        .openConnection();
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                            urlConnection.getInputStream()));
                    StringBuilder stringBuilder = new StringBuilder();

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                    bufferedReader.close();
                    return stringBuilder.toString();
                } finally {
                    // disconnect sits in finally, so the connection is released even when reading
                    // throws. The outer catch then logs the error and returns null.
                    urlConnection.disconnect();
                }
            } catch (Exception e) {
                Log.e("ERROR", e.getMessage(), e);
                return null;
            }
        }

        protected void onPostExecute(String response) {
            Log.d("HSN", response);
        }
    }

    /**
     * Matches the upper-cased SIM country ISO against the second field of each entry and returns
     * the first entry's dial code. Returns "" when no entry matches.
     */
    public String getCountryDialCode() {
        String contryId = null;
        String contryDialCode = "";

        TelephonyManager telephonyMngr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        contryId = telephonyMngr.getSimCountryIso().toUpperCase();
        // entries have the form "dialCode,ISO"
        String[] arrContryCode = this.getResources().getStringArray(R.array.DialingCountryCode);
        for (int i = 0; i < arrContryCode.length; i++) {
            String[] arrDial = arrContryCode[i].split(",");
            if (arrDial[1].trim().equals(contryId.trim())) {
                contryDialCode = arrDial[0];
                break;
            }
        }
        return contryDialCode;
    }

    private void log(String s) {
    }
}
