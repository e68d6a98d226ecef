/*
 * Lets the user back up their recorded answers to Google Drive, restore them, and choose how often
 * a scheduled backup runs. On opening it starts Google sign-in with the Drive app-data scope. A
 * successful result creates the DriveTool, which reports back through the DriveCallback methods
 * implemented here. Backup reads nine answer lists and the question count from DatabaseHelper and
 * uploads them as JSON; restore gets JSON back from DriveTool and writes it to the database on a
 * background task. The chosen interval is stored under "sync_days" and passed to
 * BackupNotificationManager to schedule PerformanceBackupService.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.googledrivebackuptool.DriveTool;
import com.telnero.googledrivebackuptool.Utils.BackupNotificationManager;
import com.telnero.googledrivebackuptool.Utils.BackupType;
import com.telnero.googledrivebackuptool.Utils.DriveCallback;
import com.telnero.madaniinamat.Models.Backup;
import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.Utils;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.telnero.madaniinamat.schedules.PerformanceBackupService;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BackupDriveActivity extends MadaniInamat implements DriveCallback {

    /**
     * Request code given to startActivityForResult in requestSignIn and matched in
     * onActivityResult to recognise the sign-in result.
     */
    private static final int REQUEST_CODE_SIGN_IN = 1;
    private static final String TAG = "BackupToolActivity";
    private Button btnBackup, btnRestore;
    private TextView tvLastDate, tvLastAccount, header;
    private ProgressDialog pDialog;
    private DatabaseHelper db;
    private MaterialRippleLayout righmenu_ripple3, righmenu_ripple, righmenu_ripple2, leftmenu_ripple2;
    private ImageView righmenu;
    private Gson gson;
    /**
     * Stays null until sign-in returns RESULT_OK with data. The Backup and Restore buttons and
     * populateDateAndAccount all test it, and a null value sends the user to sign-in instead.
     */
    DriveTool driveTool;


    @Override
    public int getLayout(int layout_id) {
        return R.layout.activity_backup_drive;
    }

    @Override
    public void init() {
        super.init();
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);

        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        header = (TextView) findViewById(R.id.header);
        righmenu = (ImageView) findViewById(R.id.righmenu);

        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);

        header.setText("Backup and Restore");

        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finished();
            }
        });

        btnBackup = (Button) findViewById(R.id.btn_backup);
        btnRestore = (Button) findViewById(R.id.btn_restore);
        tvLastDate = (TextView) findViewById(R.id.lasDate);
        tvLastAccount = (TextView) findViewById(R.id.lastEmail);
        // Non-cancelable, so the user cannot dismiss it while a backup or restore runs. showDialog
        // and hideDialog guard against showing or dismissing it twice.
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        gson = new Gson();
        db = new DatabaseHelper(this);

        // Kept because the dialogs built inside the click lambdas need the activity as their
        // context.
        final Activity activity = this;

        btnBackup.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Backup");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Do you want to Backup Performance ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Without a DriveTool the user is not signed in yet, so Yes starts sign-in
                    // rather than a backup, and the user must press Backup again afterwards.
                    if (driveTool != null) {
                        String response = getKarkardagyJson();
                        // null means every answer list in the database was empty, so nothing is
                        // uploaded.
                        if (response != null) {
                            driveTool.createFileToDrive(response);
                        } else {
                            showToast("You have not any data");
                        }
                    } else {
                        requestSignIn();
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            }).show();
        });

        btnRestore.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Restore");
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setMessage("Do you want to Restore Performance ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (driveTool != null) {
                        // The downloaded JSON arrives later through pullJsonContent.
                        driveTool.getDataToDrive();
                    } else {
                        requestSignIn();
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.dismiss();
                }
            }).show();
        });
        // Runs on every opening, so the sign-in screen appears each time and driveTool is rebuilt
        // from its result.
        requestSignIn();
        populateRadioButton();
        BackupNotificationManager notification = new BackupNotificationManager(this);
        // Schedules the periodic backup job with the stored interval, defaulting to 15 days when
        // nothing has been chosen yet.
        notification.createJob(PerformanceBackupService.class, pref.getInt("sync_days", 15));
    }

    /**
     * Builds the backup payload from the app id, the current time as sync date, the category
     * question count and nine answer lists. It returns the Gson JSON if at least one list has an
     * entry, and null if all nine are empty. For example, two daily rows and nothing else still
     * give JSON holding all nine lists, eight of them empty.
     */
    final String getKarkardagyJson() {
        Calendar c = Calendar.getInstance();

        Backup data = new Backup();
        data.setAppId("com.telnero.madaniinamat");
        data.setSyncDate(c.getTimeInMillis());
        int questionCount = db.getCategoryQuestionCount();
        // Stored so that a restore can refuse data saved with a different question set; see
        // saveKarkardagy.
        data.setQuestionCount(questionCount);
        List<DailyAnswered> daily = db.getDailyAnswered();
        data.setDailyAnswereds(daily);

        List<DailyAnswered> weekly = db.getWeeklyAnswered();
        data.setWeeklyAnswereds(weekly);

        List<DailyAnswered> monthly = db.getMonthlyAnswered();
        data.setMonthlyAnswereds(monthly);

        List<DailyAnswered> yearly = db.getYearlyAnswered();
        data.setYearlyAnswereds(yearly);

        List<DailyAnswered> lifetime = db.getLifeTimeAnswered();
        data.setLifetimeAnswereds(lifetime);

        List<DailyAnswered> booklet = db.getBookletAnswered();
        data.setBookletAnswereds(booklet);

        List<DailyAnswered> qufl = db.getQuflAnswered();
        data.setQuflAnswereds(qufl);

        List<DailyAnswered> niyat = db.getNiyatAnswered();
        data.setNiyatAnswereds(niyat);

        List<DailyAnswered> madaniQafla = db.getMadaniQaflaAnswered();
        data.setMadaniQaflaAnswereds(madaniQafla);

        if (daily.size() > 0 || weekly.size() > 0 || monthly.size() > 0 || yearly.size() > 0 ||
                lifetime.size() > 0 || qufl.size() > 0 || booklet.size() > 0 || niyat.size() > 0 || madaniQafla.size() > 0) {
            return gson.toJson(data);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK && resultData != null) {
                // The callback argument is this activity, so DriveTool's progress, connection and
                // content events land in the DriveCallback methods below. A cancelled or failed
                // sign-in leaves driveTool unchanged.
                driveTool = new DriveTool(this, "madaniinamat.json", resultData, this);
            }
        }
        super.onActivityResult(requestCode, resultCode, resultData);
    }

    final void requestSignIn() {
        Log.d(TAG, "Requesting sign-in");
        // Requests the email, shown later as the Drive account, and the drive.appdata scope, which
        // limits access to the app's own hidden Drive folder.
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.appdata")).build();
        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        startActivityForResult(client.getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /**
     * Fills the last-sync and account labels from DriveTool. The sync date comes back as a string
     * and is parsed as milliseconds; a value of 0 or less leaves the date label unchanged. Without
     * a DriveTool, both labels show only their captions.
     */
    private void populateDateAndAccount() {
        if (driveTool != null) {
            long lastSyncDate = Long.parseLong(driveTool.getSyncDate());
            if (lastSyncDate > 0) {
                tvLastDate.setText("Last Sync Date : " + getDate(lastSyncDate));
            }
            tvLastAccount.setText("Drive Account : " + driveTool.getUserId());
        } else {
            tvLastDate.setText("Last Sync Date : ");
            tvLastAccount.setText("Drive Account : ");
        }

    }

    /**
     * Click handler for the interval radio buttons. It handles only the clicked button, and only
     * if that button is now checked. It stores the button's day count under "sync_days" (radioNone
     * 0, radioTen 15, radioTwenty 20, radioThirty 30) and reschedules PerformanceBackupService
     * with that count, so the value read in init and populateRadioButton matches the job.
     */
    public void getRadioView(View view) {
        if (view.getId() == R.id.radioNone) {

            if (((RadioButton) findViewById(R.id.radioNone)).isChecked()) {
                editor.putInt("sync_days", 0);
                BackupNotificationManager notification = new BackupNotificationManager(this);
                notification.createJob(PerformanceBackupService.class, 0);
            }
        }
        if (view.getId() == R.id.radioTen) {
            if (((RadioButton) findViewById(R.id.radioTen)).isChecked()) {
                editor.putInt("sync_days", 15);
                BackupNotificationManager notification = new BackupNotificationManager(this);
                notification.createJob(PerformanceBackupService.class, 15);
            }
        }
        if (view.getId() == R.id.radioTwenty) {
            if (((RadioButton) findViewById(R.id.radioTwenty)).isChecked()) {
                editor.putInt("sync_days", 20);
                BackupNotificationManager notification = new BackupNotificationManager(this);
                notification.createJob(PerformanceBackupService.class, 20);
            }
        }
        if (view.getId() == R.id.radioThirty) {
            if (((RadioButton) findViewById(R.id.radioThirty)).isChecked()) {
                editor.putInt("sync_days", 30);
                BackupNotificationManager notification = new BackupNotificationManager(this);
                notification.createJob(PerformanceBackupService.class, 30);
            }
        }
        editor.apply();
        editor.commit();
    }

    /**
     * Reverse of getRadioView: checks the button whose day count equals the stored value. A stored
     * value other than 0, 15, 20 or 30 leaves every button unchecked.
     */
    private void populateRadioButton() {
        int val = pref.getInt("sync_days", 15);
        if (val == 0) {
            ((RadioButton) findViewById(R.id.radioNone)).setChecked(true);
        }
        if (val == 15) {
            ((RadioButton) findViewById(R.id.radioTen)).setChecked(true);
        }
        if (val == 20) {
            ((RadioButton) findViewById(R.id.radioTwenty)).setChecked(true);
        }
        if (val == 30) {
            ((RadioButton) findViewById(R.id.radioThirty)).setChecked(true);
        }
    }


    final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showDialog() {
        if (!pDialog.isShowing()) pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }

    /**
     * Formats epoch milliseconds in the device's default time zone into text shaped like the "MMM
     * dd, yyyy HH:mm:ss" pattern, with a 24-hour clock. Any exception yields "xx".
     */
    public static String getDate(long milliSeconds) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy HH:mm:ss");
            Date resultDate = new Date(milliSeconds);
            return formatter.format(resultDate);
        } catch (Exception e) {
            return "xx";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog if it is still showing when the activity is destroyed.
        hideDialog();

    }

    @Override
    public void isFileAvailable(boolean status) {

    }

    @Override
    public void onDriveConnected() {
        // DriveTool has connected, so its sync date and account can now be shown.
        populateDateAndAccount();
    }

    @Override
    public void showProgress(String type) {
        // The message depends on the direction. Any other type keeps the previous message but
        // still shows the dialog.
        if (BackupType.PUSH.getValue().equals(type)) {
            pDialog.setMessage("Please wait a moment for performance backup to drive.");
        } else if (BackupType.PULL.getValue().equals(type)) {
            pDialog.setMessage("Please wait a moment for performance restore from drive.");
        }
        showDialog();

    }

    @Override
    public void hideProgress(String type) {
        // Only a push hides the dialog here. For a pull it stays up until pullJsonContent or
        // KarkardagyTask dismisses it after the restore is written.
        populateDateAndAccount();
        if (BackupType.PUSH.getValue().equals(type))
            hideDialog();
    }

    @Override
    public void pullJsonContent(String jsonContent) {
        // Non-empty content is restored in the background. An empty string closes the dialog and
        // reports that nothing was found; a null one does the same, because its isEmpty call
        // throws into the catch.
        try {
            if (!jsonContent.isEmpty()) {
                new KarkardagyTask().execute(jsonContent);
            } else {
                hideDialog();
                showToast("Karkardagy Not Found");
            }
        } catch (Exception e) {
            showToast("Karkardagy Not Found");
            hideDialog();
        }
    }

    @Override
    public void pushJsonContent(boolean status) {
        // Reports DriveTool's upload result; the dialog itself is closed by hideProgress.
        if (status)
            showToast("Successfully Backup");
        else
            showToast("Backup Failed");
    }

    /**
     * Runs saveKarkardagy off the main thread because it parses the JSON and inserts many rows. It
     * then closes the dialog and shows the message saveKarkardagy returns.
     */
    private class KarkardagyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialog();
        }

        @Override
        protected String doInBackground(String... content) {
            return saveKarkardagy(content[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            hideDialog();
            showToast(response);
        }
    }

    /**
     * Parses a downloaded backup, writes its rows into the database and returns the message to
     * show. The backup is refused when its question count differs from the current one, for
     * example 40 saved against 42 now. It is reported as not found when all nine lists are absent
     * from the JSON.
     */
    private String saveKarkardagy(String jsonData) {
        Backup backup = gson.fromJson(jsonData, Backup.class);
        int questionCount = db.getCategoryQuestionCount();
        if (backup.getQuestionCount() != questionCount) {
            return "Select profile not matched";
        }
        List<DailyAnswered> daily = backup.getDailyAnswereds();
        List<DailyAnswered> weekly = backup.getWeeklyAnswereds();
        List<DailyAnswered> monthly = backup.getMonthlyAnswereds();
        List<DailyAnswered> yearly = backup.getYearlyAnswereds();
        List<DailyAnswered> lifetime = backup.getLifetimeAnswereds();
        List<DailyAnswered> qufl = backup.getQuflAnswereds();
        List<DailyAnswered> booklet = backup.getBookletAnswereds();
        List<DailyAnswered> niyat = backup.getNiyatAnswereds();
        List<DailyAnswered> madaniQafla = backup.getMadaniQaflaAnswereds();

        if (daily == null && weekly == null && monthly == null && yearly == null && lifetime == null &&
                qufl == null && booklet == null && niyat == null && madaniQafla == null) {
            return "Karkardagy Not Found";
        }

        // Each list is skipped when absent or empty. Rows with a year before 2020 are not
        // inserted, except in the lifetime list, which has no year filter.
        if (daily != null) {
            if (daily.size() > 0) {
                for (DailyAnswered answered : daily) {
                    if (answered.getYear() >= 2020)
                        db.addDailyRecord(answered);
                }
            }
        }
        if (weekly != null) {
            if (weekly.size() > 0) {
                for (DailyAnswered answered : weekly) {
                    if (answered.getYear() >= 2020)
                        db.addWeeklyRecord(answered);
                }
            }
        }
        if (monthly != null) {
            if (monthly.size() > 0) {
                for (DailyAnswered answered : monthly) {
                    if (answered.getYear() >= 2020)
                        db.addMonthlyRecord(answered);
                }
            }
        }
        if (yearly != null) {
            if (yearly.size() > 0) {
                for (DailyAnswered answered : yearly) {
                    if (answered.getYear() >= 2020)
                        db.addYearlyRecord(answered);
                }
            }
        }
        if (lifetime != null) {
            if (lifetime.size() > 0) {
                for (DailyAnswered answered : lifetime) {
                    db.addLifeTimeRecord(answered);
                }
            }
        }
        if (qufl != null) {
            if (qufl.size() > 0) {
                for (DailyAnswered answered : qufl) {
                    if (answered.getYear() >= 2020)
                        db.addQufleRecord(answered);
                }
            }
        }
        if (booklet != null) {
            if (booklet.size() > 0) {
                for (DailyAnswered answered : booklet) {
                    if (answered.getYear() >= 2020)
                        db.addBookletsRecord(answered);
                }
            }
        }
        if (niyat != null) {
            if (niyat.size() > 0) {
                for (DailyAnswered answered : niyat) {
                    if (answered.getYear() >= 2020)
                        db.addNiyatRecord(answered.setDay(answered.getAnswered()));
                }
            }
        }
        if (madaniQafla != null) {
            if (madaniQafla.size() > 0) {
                for (DailyAnswered answered : madaniQafla) {
                    if (answered.getYear() >= 2020)
                        db.addQaflaRecord(answered.setDay(answered.getAnswered()));
                }
            }
        }
        return "Restore Karkardagy Successfully...";
    }
}
