/*
 * First-run setup screen where the user picks a language and then a category before entering the
 * app. The language spinner writes the language code, id, font and text direction to preferences
 * and reloads the category spinner for that language. The category spinner keeps the chosen
 * category id in selecttype. The login button requires a real language choice, saves the category
 * and login flag, and records a profile row through DatabaseHelper. It opens MainScreen only if
 * that insert reports success. On start the screen also checks connectivity and offers either to
 * open system settings or to restore earlier data through DatabaseBackupActivity.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Adapter.Spinner_textAdapter;
import com.telnero.madaniinamat.Models.LanguageModel;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.List;

public class SelectionScreen extends MadaniInamat {

    Spinner_textAdapter adapter, adapter1;
    Spinner selectlanguage_text, cat_btn;
    MaterialRippleLayout login;
    List<LanguageModel> languagelist;
    ProgressDialog dialog;
    TextView title;
    DatabaseHelper db;
    Context context;
    SQLHelper sqlHelper;
    public static boolean isDrive = false;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple, righmenu_ripple2;
    TextView header, footer;
    RelativeLayout cat_spn_layout;
    String language;
    String fontName;
    String url;
    Spinner_textAdapter monthadaper;
    EditText username;
    /**
     * Category id that is saved on login; it stays "0" until the category spinner reports a
     * selection.
     */
    String selecttype="0";
    /**
     * Categories for the currently chosen language, replaced together with cat_btn's adapter on
     * each language selection.
     */
    List<LanguageModel> type;
    List<String> list;

    String result = null;

    @Override
    public void init() {
        super.init();
        db = new DatabaseHelper(this);
        // sqlHelper must be set before initialize, which reads the language list from it.
        sqlHelper = SQLHelper.getInstance(getApplicationContext());
        initialize();
        listener();
        googleDriveSetup();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void listener() {

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 0 holds the "Select Language" placeholder added in initialize, so a match
                // on its name means no language has been picked yet.
                if (languagelist.get((int) selectlanguage_text.getSelectedItemId()).getLanguageName().equals("Select Language")) {
                    Toast.makeText(getApplicationContext(), "Select language", Toast.LENGTH_SHORT).show();
                } else {
                    // The prefs are committed before the profile insert, so "cat_id" and "login"
                    // are stored when insertProfileStats runs. The "ur" and "1" defaults apply
                    // only if the language listener never wrote those keys.
                    editor.putString("cat_id", selecttype);
                    editor.putBoolean("login", true);
                    editor.commit();

                    // Only a result above zero counts as success; zero or a negative value keeps
                    // the user here with a retry message.
                    if (db.insertProfileStats(pref.getString("Language", "ur"), pref.getString("lang_id", "1"), selecttype) > 0) {
                        gotoActivity(MainScreen.class);
                        finished();
                    } else {
                        Toast.makeText(getApplicationContext(), "Try again...", Toast.LENGTH_SHORT).show();
                    }

                }

            }

        });

        cat_btn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes type, which the language listener replaces together with
                // the adapter that cat_btn uses.
                selecttype = String.valueOf(type.get(position).getCatId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        selectlanguage_text.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder, so selecting it writes no preferences and leaves
                // the category list as it was.
                if (position != 0) {
                    cat_spn_layout.setVisibility(View.VISIBLE);
                    language = languagelist.get(position).getLangCode();
                    fontName = languagelist.get(position).getFontName();
                    editor.putString("Language", languagelist.get(position).getLangCode());
                    editor.putString("lang_id", String.valueOf(languagelist.get(position).getId()));
                    editor.putString("font_name", fontName);
                    editor.putString("direction", languagelist.get(position).getLangDirection());
                    // The context returned for the chosen language supplies the localized app name
                    // shown in the title.
                    context = LocaleHelper.setLocale(getApplicationContext(), language);
                    Resources resources = context.getResources();
                    title.setText(resources.getString(R.string.app_name));
                    editor.commit();

                    if (position != 0) {
                        // Categories are looked up by language code, and a new adapter replaces
                        // the old one on cat_btn.
                        type = sqlHelper.getCategories(languagelist.get(position).getLangCode());
                        adapter1 = new Spinner_textAdapter(getApplicationContext(), type, "wel");
                        cat_btn.setAdapter(adapter1);
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initialize() {
        dialog = new ProgressDialog(this);
        dialog.setTitle("Please wait..");
        dialog.setCanceledOnTouchOutside(false);
        cat_btn = (Spinner) findViewById(R.id.cat_btn);
        selectlanguage_text = (Spinner) findViewById(R.id.selectlanguage_text);
        type = new ArrayList<>();
        list = new ArrayList<>();
        title = (TextView) findViewById(R.id.inamat_txt);
        cat_spn_layout = (RelativeLayout) findViewById(R.id.cat_spn_layout);
        login = (MaterialRippleLayout) findViewById(R.id.login);
        languagelist = new ArrayList<>();
        // The placeholder goes in at index 0 after loading, which shifts every stored language up
        // by one, so spinner positions from 1 upward map to real languages.
        languagelist = sqlHelper.getLanguage();
        languagelist.add(0, new LanguageModel().setLanguageName("Select Language"));
        adapter = new Spinner_textAdapter(getApplicationContext(), languagelist, "Wel");
        selectlanguage_text.setAdapter(adapter);

    }

    @Override
    public int getLayout(int layout) {
        return R.layout.activity_selection_screen;
    }

    private void googleDriveSetup() {
        // Without a connection the user is only told to connect and restart; with one, the restore
        // dialog is offered instead.
        if (!isNetworkAvailable(this)) {
            showNoInternetDialog();
        } else {
            showRestoreDialog(this);
        }
    }

    private void showNoInternetDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("If you restore previous Madani Inamaat karkardagi please connect your internet and restart application.").
                setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Opens the device's general settings screen with request code 0 so the user can
                // turn on a network.
                Intent intent=new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent,0);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setTitle("No Internet");
        dialog.show();

    }

    private void showRestoreDialog(final Activity context) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();

        dialogBuilder.setCancelable(false);
        // Inflated with a null parent because the dialog supplies its own container; the layout
        // must contain btnYes and btnNo.
        final View dialogView = inflater.inflate(R.layout.custome_dailog_drive, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();

        Button yesButton = (Button) dialogView.findViewById(R.id.btnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked again on tap, since it can change while the dialog is
                // open.
                if (!(isNetworkAvailable(context))) {
                    Toast.makeText(context, "No internet...", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(context.getApplicationContext(), DatabaseBackupActivity.class);
                    // Passes sync_type "pull" to DatabaseBackupActivity; finished and the dialog
                    // dismissal follow the launch.
                    intent.putExtra("sync_type", "pull");
                    context.startActivity(intent);
                    finished();
                    dialog.dismiss();
                }
            }
        });

        Button noButton = (Button) dialogView.findViewById(R.id.btnNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the dialog and leaves the user on the selection screen.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private boolean isNetworkAvailable(Context context) {

        // A null context yields false. Otherwise the device counts as online if any one of the
        // reported networks is connected.
        if (context != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();

            for (NetworkInfo networkInfo : allNetworkInfo) {
                if (networkInfo.isConnected()) return true;
            }

            return false;
        }
        return false;
    }


}
