/*
 * Backs up the app's SQLite database to Google Drive and restores it, in a backup or restore mode
 * picked by the "sync_type" intent extra. A Google account is chosen through the system picker or
 * an AccountManager list and stored under "sync_account" in the "My Pref" preferences. That
 * account is used to build one GoogleApiClient, whose connection callbacks set the isConnected
 * flag. A backup deletes any matching remote file and the local staging copy on a background task,
 * copies the live database into a staging folder under getFilesDir(), then uploads that copy,
 * records the sync date and reschedules alarms. A restore looks up the remote file's DriveId into
 * the shared mFileId, downloads it into the staging folder, copies it over the live database and
 * reloads profile preferences from it before opening MainScreen. Every blocking Drive await runs
 * inside an AsyncTask background method, while the copies between the live database and the
 * staging folder run on the main thread.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Models.Item;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.DateHigri;
import com.telnero.madaniinamat.Utilities.Utils;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.telnero.madaniinamat.schedules.KarkardagiSchedulingUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.query.Filter;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.Query;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both connection listeners of the GoogleApiClient, so onConnected and
 * onConnectionFailed below receive the results of every connect() issued by intializeGoogleDrive.
 */
public class DatabaseBackupActivity extends MadaniInamat implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private CoordinatorLayout coordinatorLayout;
    private static final String TAG = "DatabaseBackupActivity";
    /**
     * Request codes tell the results apart in onActivityResult. REQUEST_CODE_RESOLUTION has no
     * branch of its own there, so a returning resolution only hides the dialog and clears
     * option_click.
     */
    private static final int REQUEST_CODE_PICK_ACCOUNT = 11;
    private static final int RC_SIGN_IN = 7;
    private static final int REQUEST_CODE_RESOLUTION = 1;
    /**
     * Built at most once per instance by intializeGoogleDrive, disconnected in onStop, and set
     * back to null in onActivityResult after a new account is picked, so the next build uses that
     * account.
     */
    private GoogleApiClient mGoogleApiClient;
    private ProgressDialog pDialog;
    private TextView tvPush, tvPull;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView header;
    /**
     * currentDBPath is written by exportDatabse and read by its delayed upload. saveToDrive only
     * checks that the File made from it is non-null; the bytes it uploads come from the staging
     * copy.
     */
    String currentDBPath, syncType;
    String notFound;
    /**
     * Shared by findAll, pullRequestForDB, DownloadFile's caller and the upload's metadata
     * callback; whichever of them writes last decides what a later restore downloads.
     */
    DriveId mFileId;
    /**
     * Starts true so that the first checkGoogleIntailize call from init goes ahead. onResume sets
     * it false and onConnected sets it true, and push and pull reconnect while it is false.
     */
    boolean isConnected = true;
    /**
     * Set when the account label is tapped so a second tap cannot open another chooser. The dialog
     * buttons, onActivityResult and intializeGoogleDrive clear it again.
     */
    boolean option_click = false;
    MaterialRippleLayout righmenu_ripple, righmenu_ripple2, leftmenu_ripple2;

    /**
     * Wires the screen for the mode named in the intent, colours the header by the stored category
     * and starts the Google client once the permissions are in place.
     */
    @Override
    public void init() {
        super.init();
        // The same "My Pref" file is read in setProfile.
        pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        editor = pref.edit();
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // The extra must be present, since equals is called on it here and in onBackPressed and
        // onActivityResult. Any value other than "push" selects restore mode.
        syncType = getIntent().getStringExtra("sync_type");
        header = (TextView) findViewById(R.id.header);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);
        tvPush = (TextView) findViewById(R.id.tvPush);
        tvPull = (TextView) findViewById(R.id.tvPull);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        // Each mode shows only its own button and locks it for 5 seconds through the _temp helper,
        // which leaves time for the client started at the end of init to connect.
        if (syncType.equals("push")) {
            header.setText("Backup");
            pushDisable_temp();
            ((Button) findViewById(R.id.createfile)).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.download)).setVisibility(View.GONE);
        } else {
            header.setText("Restore");
            pullDisable_temp();
            ((Button) findViewById(R.id.createfile)).setVisibility(View.GONE);
            ((Button) findViewById(R.id.download)).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.createfile).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pushDBOnDrive();
            }
        });
        findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pullDBFromDrive();
            }
        });
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.lasAccount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!option_click) {
                    option_click = true;
                    checkAccountEnable();
                }
            }
        });
        // A missing or empty "cat_id" falls through to the last colour, as does any value other
        // than "1" or "2".
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else {
            changelayoutcolor("#975d98", R.id.headerheader);
        }

        // Below API 23 the permissions are granted at install time, so only newer versions need
        // the runtime check before the client is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            checkGoogleIntailize();
        } else {
            if (checkPermission(this)) {
                checkGoogleIntailize();
            } else {
                requestPermission(this);
            }
        }
    }

    /**
     * Picks a Google account in one of two ways, depending on the platform version. Only the
     * dialog path can store "sync_account" on its own; the picker path stores it in
     * onActivityResult.
     */
    private void checkAccountEnable() {
        // Greater than LOLLIPOP means API 22 and above use the system chooser. Lower versions list
        // the accounts themselves.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (checkPermission(this)) {
                // Above Lollipop, the system account chooser is used, limited to "com.google"
                // accounts. The choice comes back in onActivityResult under
                // REQUEST_CODE_PICK_ACCOUNT.
                Intent intent = AccountPicker.newChooseAccountIntent(null, null,
                        new String[]{"com.google"}, false, null, null, null, null);
                startActivityForResult(intent, REQUEST_CODE_PICK_ACCOUNT);
            } else {
                requestPermission(this);
            }
        } else {
            // getData() queries AccountManager again for the dialog, so the list shown is built on
            // this second call. An empty list, including one left empty by a caught exception,
            // only shows the snackbar.
            if (getData().size() > 0) {
                customeListDailog(getData());
            } else {
                snackMessage("Please Enable Google Account in your device.");
            }
        }
    }

    /**
     * Starts a backup. With no stored account the chooser opens and nothing else happens on this
     * tap.
     */
    public void pushDBOnDrive() {
        int Build_Version = Build.VERSION.SDK_INT;
        // connect() is asynchronous, so the steps below run at once without waiting for
        // onConnected.
        if (!isConnected) {
            if (!pref.getString("sync_account", "").equals("")) {
                intializeGoogleDrive(pref.getString("sync_account", ""));
            } else {
                checkAccountEnable();
            }
        }
        if (!pref.getString("sync_account", "").equals("")) {
            // Both branches reach onClickCreateFile; on API 23 and above it goes through
            // callbackForSync only once all three permissions are granted.
            if (Build_Version < Build.VERSION_CODES.M) {
                onClickCreateFile();
            } else {
                if (checkPermission(this)) {
                    callbackForSync("push");
                } else {
                    requestPermission(this);
                }
            }
        }
    }

    /**
     * Starts a restore. Unlike a push, the network is checked here rather than in a later step,
     * and nothing runs after the "No internet" toast.
     */
    public void pullDBFromDrive() {
        int Build_Version = Build.VERSION.SDK_INT;
        if (!isConnected) {
            if (!pref.getString("sync_account", "").equals("")) {
                intializeGoogleDrive(pref.getString("sync_account", ""));
            } else {
                checkAccountEnable();
            }
        }
        if (!pref.getString("sync_account", "").equals("")) {
            if (!isNetworkAvailable(DatabaseBackupActivity.this)) {
                Toast.makeText(DatabaseBackupActivity.this, "No internet...", Toast.LENGTH_LONG).show();
            } else {
                if (Build_Version < Build.VERSION_CODES.M) {
                    pullRequestForDB();
                } else {
                    if (checkPermission(this)) {
                        callbackForSync("pull");
                    } else {
                        requestPermission(this);
                    }
                }
            }
        }
    }

    /**
     * Backup mode returns to MainScreen and restore mode to SelectionScreen. When that screen is
     * not already running it is started with REORDER_TO_FRONT after finished(), instead of the
     * normal back handling.
     */
    @Override
    public void onBackPressed() {
        if (syncType.equals("push")) {
            if (!Utils.isActivityRunning(DatabaseBackupActivity.this, MainScreen.class)) {
                Intent homeIntent = new Intent(DatabaseBackupActivity.this, MainScreen.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                finished();
                startActivity(homeIntent);
            } else {
                super.onBackPressed();
            }
        } else {
            if (!Utils.isActivityRunning(DatabaseBackupActivity.this, SelectionScreen.class)) {
                Intent homeIntent = new Intent(DatabaseBackupActivity.this, SelectionScreen.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                finished();
                startActivity(homeIntent);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Refreshes both labels and the reminder radio group from the preferences each time the screen
     * returns. Clearing isConnected makes the next push or pull call intializeGoogleDrive again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.lasDate)).setText("Last Sync Date : " + pref.getString("sync_date", ""));
        ((TextView) findViewById(R.id.lasAccount)).setText("Drive Account : " + pref.getString("sync_account", ""));
        isCheckOnSyncDays();
        isConnected = false;
    }

    /**
     * Initializing google client...
     */

    private void checkGoogleIntailize() {
        // Runs only while isConnected is true and clears it first, so it acts once until
        // onConnected or onActivityResult sets the flag again.
        if (isConnected) {
            isConnected = false;
            if (!pref.getString("sync_account", "").equals("")) {
                intializeGoogleDrive(pref.getString("sync_account", ""));
            } else {
                checkAccountEnable();
            }
        }
    }

    /**
     * Object Building for Google Client API.
     *
     * @param accountName
     */
    private void intializeGoogleDrive(String accountName) {
        // The client is built only when none exists, so accountName is ignored on later calls
        // until onActivityResult nulls the field. The progress dialog stays up until onConnected
        // or onConnectionFailed hides it.
        if (mGoogleApiClient == null) {
            pDialog.setTitle("Intializing Google Account....");
            pDialog.setCanceledOnTouchOutside(false);
            showDialog();
            mGoogleApiClient = new GoogleApiClient.Builder(DatabaseBackupActivity.this)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .setAccountName(accountName)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        mGoogleApiClient.connect();
        option_click = false;
    }

    /**
     * Account list...
     *
     * @param list
     */
    private void customeListDailog(ArrayList<Item> list) {
        // Shows a two-step choice: a list of accounts, then a confirmation dialog. Only "Ok" on
        // the second dialog stores the account and connects; either cancel just clears
        // option_click.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(DatabaseBackupActivity.this);
        builderSingle.setIcon(R.mipmap.ic_launcher);
        builderSingle.setTitle("Choose Account");
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(DatabaseBackupActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < list.size(); i++) {
            // The text shown is each Item's getValue(). The same text is what the "Ok" button
            // stores as "sync_account" and passes to the client as the account name.
            arrayAdapter.add(list.get(i).getValue());
        }
        builderSingle.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        option_click = false;
                        dialog.dismiss();
                    }
                });
        builderSingle.setAdapter(
                arrayAdapter,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String strName = arrayAdapter.getItem(which);
                        AlertDialog.Builder builderInner = new AlertDialog.Builder(
                                DatabaseBackupActivity.this);
                        builderInner.setCancelable(false);
                        builderInner.setMessage(strName);
                        builderInner.setTitle("Your Selected Account is");
                        builderInner.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        option_click = false;
                                        // The label is updated from the preference just committed,
                                        // and the client is then built for this account, unless
                                        // one already exists.
                                        editor.putString("sync_account", strName);
                                        editor.commit();
                                        ((TextView) findViewById(R.id.lasAccount)).setText("Drive Account : " + pref.getString("sync_account", ""));
                                        intializeGoogleDrive(strName);
                                        dialog.dismiss();

                                    }
                                });

                        builderInner.setNegativeButton(
                                "Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        option_click = false;
                                        dialog.dismiss();
                                    }
                                });
                        builderInner.show();
                    }
                });

        builderSingle.show();
    }

    /**
     * Collects the device's "com.google" accounts as Items of type and name. Any exception is only
     * logged and ends the loop, so the caller gets the accounts added so far, possibly none.
     */
    private ArrayList<Item> getData() {
        ArrayList<Item> itemList = new ArrayList<Item>();
        Item mItem;
        try {
            Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
            for (Account account : accounts) {
                mItem = new Item(account.type, account.name);
                itemList.add(mItem);
            }
        } catch (Exception ex) {
            Log.i("Exception", "Exception:" + ex);
        }
        return itemList;
    }

    /**
     * Only disconnects; the client object is kept, so the next intializeGoogleDrive call
     * reconnects it with the same account.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        super.onPause();
    }

    /**
     * Any type other than "push" starts a restore.
     */
    private void callbackForSync(String type) {
        if (type.equals("push")) {
            onClickCreateFile();
        } else {
            pullRequestForDB();
        }
    }

    /**
     * Starts the backup once new drive contents are available.
     */

    final ResultCallback<DriveApi.DriveContentsResult> driveContentsCallback = new
            ResultCallback<DriveApi.DriveContentsResult>() {
                @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                @Override
                public void onResult(DriveApi.DriveContentsResult result) {
                    // The contents in this result are not used. A success only lets
                    // pushRequestForDB start, because saveToDrive requests fresh contents of its
                    // own, and a failed status ends the push without a message.
                    if (result.getStatus().isSuccess()) {
                        pushRequestForDB();
                    }
                }
            };

    /**
     * The network check comes before any Drive call; with no connected network the push stops at
     * the toast.
     */
    public void onClickCreateFile() {
        if (!isNetworkAvailable(DatabaseBackupActivity.this)) {
            Toast.makeText(DatabaseBackupActivity.this, "No internet...", Toast.LENGTH_LONG).show();
        } else {
            Drive.DriveApi.newDriveContents(mGoogleApiClient)
                    .setResultCallback(driveContentsCallback);
        }
    }

    /**
     * Push Request for db
     */

    private void pushRequestForDB() {
        // The main-thread setup runs first, then the Drive steps in the background, then the
        // export on the main thread. The background order matters: the remote file is removed
        // before the local staging copy is cleared, and exportDatabse rewrites the staging copy
        // afterwards.
        AsyncTask<Void, Void, Void> firstTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog.setMessage("Sync to Google Drive ...");
                snackMessage("Sync to Google Drive ...");
                showDialog();
                // Locks the backup button for 25 seconds. The lock is timed and is not tied to
                // when the upload finishes.
                pushDisable();
            }

            @Override
            protected Void doInBackground(final Void... params) {
                String search = "MadaniInamat.db";
                // Looks in the app folder for an untrashed "MadaniInamat.db" of this MIME type.
                // findAll blocks on await(), so this can only run off the main thread.
                DriveId remote = findAll(search, "application/x-sqlite3", Drive.DriveApi.getAppFolder(mGoogleApiClient));
                if (remote != null) {
                    // The boolean from deleteSyncFile is ignored, so the backup goes on even if
                    // the remote delete failed.
                    deleteSyncFile(remote);
                }
                deleteMadaniInamat();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // Runs on the main thread. The dialog is hidden straight after, while the upload
                // itself is still waiting on its one-second delay.
                exportDatabse("MadaniInamat.db");
                hideDialog();
            }
        };
        firstTask.execute();
    }

    /**
     * Copies the live database into the staging folder as "MadaniInamat.db", then schedules the
     * upload one second later. Example: with getDataDirectory() as "/data" and package "p", File
     * joins "//data//p//databases//MadaniInamat.db" to "/data/data/p/databases/MadaniInamat.db",
     * since java.io.File collapses the repeated slashes.
     */
    public void exportDatabse(String databaseName) {
        try {
            // Create directories
            String storagePath = getBackupStoragePath();
            File storageDir = new File(storagePath);
            File sd = Environment.getDataDirectory();
            // The staging folder is created on first use, and the File is rebuilt before
            // canWrite() is asked.
            if (!storageDir.isDirectory()) {
                storageDir.mkdirs();
                storageDir = new File(storagePath);
            }
            if (storageDir.canWrite()) {
                currentDBPath = "//data//" + getPackageName() + "//databases//"
                        + databaseName;
                // The staging file name is fixed, whatever databaseName is passed in.
                String backupDBPath = "MadaniInamat.db";
                File currentDB = new File(sd, currentDBPath);
                File backupDB = new File(storageDir, backupDBPath);
                // If the live database does not exist, nothing is copied, yet the upload is still
                // scheduled. saveToDrive then fails to open the staging file, and its catch only
                // prints the stack trace.
                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            } else {
                Toast.makeText(DatabaseBackupActivity.this, "Sdcard Not available", Toast.LENGTH_SHORT).show();
            }
            // exportDatabse is called from onPostExecute, which is already on the main thread, so
            // the Runnable runs at once. The Handler it creates posts the upload on the main
            // looper after 1000 ms.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String search = "MadaniInamat.db";
                            saveToDrive(Drive.DriveApi.getAppFolder(mGoogleApiClient), search,
                                    "application/x-sqlite3", new File(currentDBPath));
                        }
                    }, 1000);
                }
            });
        } catch (Exception e) {
            Toast.makeText(DatabaseBackupActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uploads the staging copy as a new Drive file titled by search with the given MIME type. It
     * returns at once if the client or any argument is null.
     */
    void saveToDrive(final DriveFolder folder, final String search, final String mime, final File file) {

        if (null == mGoogleApiClient || search == null || mime == null || file == null)
            return;

        try {
            Drive.DriveApi.newDriveContents(mGoogleApiClient).setResultCallback(new ResultCallback<DriveApi.DriveContentsResult>() {
                @Override
                public void onResult(DriveApi.DriveContentsResult replacedContentsResult) {

                    // A null result or a failed status both give null contents, and the method
                    // then ends without a message.
                    DriveApi.DriveContentsResult contentsResult = (null != replacedContentsResult && replacedContentsResult.getStatus().isSuccess()) ? replacedContentsResult : null;
                    DriveContents driveContents = (null != contentsResult) ? contentsResult.getDriveContents() : null;

                    if (driveContents != null) {

                        try {

                            OutputStream outputStream = driveContents.getOutputStream();
                            if (outputStream != null) {
                                try {
                                    // The upload reads the staging path, not the file parameter.
                                    // It copies 4096 bytes at a time until read() returns -1 at
                                    // end of stream.
                                    InputStream input = new FileInputStream(getBackupStoragePath() + "MadaniInamat.db");
                                    byte[] buffer = new byte[4096];
                                    int count;
                                    while ((count = input.read(buffer, 0, buffer.length)) > 0) {
                                        outputStream.write(buffer, 0, count);
                                        outputStream.flush();
                                    }
                                    input.close();
                                } finally {
                                    outputStream.close();
                                }
                            }

                            MetadataChangeSet changeSet = new MetadataChangeSet.Builder().setTitle(search).setMimeType(mime).build();
                            // The new file is created in the Drive root folder. The result, and
                            // then its metadata, come back through nested callbacks on the client.
                            Drive.DriveApi.getRootFolder(mGoogleApiClient)
                                    .createFile(mGoogleApiClient, changeSet, driveContents)
                                    .setResultCallback(new ResultCallback<DriveFolder.DriveFileResult>() {
                                        @Override
                                        public void onResult(DriveFolder.DriveFileResult fileResult) {

                                            // On failure the staging copy is left in place; the
                                            // next push deletes it in pushRequestForDB.
                                            if (fileResult == null || !fileResult.getStatus().isSuccess()) {
                                                snackMessage("Sync to Google Drive Failled...");
                                                return;
                                            }
                                            DriveFile driveFile = (null != fileResult && fileResult.getStatus().isSuccess()) ? fileResult.getDriveFile() : null;
                                            if (driveFile != null) {
                                                driveFile.getMetadata(mGoogleApiClient).setResultCallback(new ResultCallback<DriveResource.MetadataResult>() {
                                                    @Override
                                                    public void onResult(DriveResource.MetadataResult metadataResult) {
                                                        if (metadataResult == null || !metadataResult.getStatus().isSuccess()) {
                                                            return;
                                                        }
                                                        // Only after the metadata arrives is the backup
                                                        // counted as done: the new DriveId, the day stamp
                                                        // and the Islamic date (shifted by the stored
                                                        // "DateAdj", default 0) are saved.
                                                        mFileId = metadataResult.getMetadata().getDriveId();
                                                        editor.putString("sync_date", Utils.getDayStamp());
                                                        editor.putString("sync_islamic_date", DateHigri.writeIslamicDate(pref.getInt("DateAdj", 0)));
                                                        editor.commit();
                                                        // Both the "performance" and the "remainder" alarms
                                                        // are rescheduled after the new sync date is
                                                        // committed, and then the staging copy is removed.
                                                        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(DatabaseBackupActivity.this, "performance");
                                                        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(DatabaseBackupActivity.this, "remainder");
                                                        deleteMadaniInamat();
                                                        snackMessage("Sync to Google Drive Successfully...");
                                                    }
                                                });
                                            }
                                        }
                                    });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage().toString());
        }
    }

    /**
     * Fetch all database from drive folder
     */
    private void pullRequestForDB() {
        // Finds the remote DriveId in the background, then prepares the staging folder and starts
        // the download on the main thread.
        AsyncTask<Void, Void, Void> retrieveResource = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                try {
                    String search = "MadaniInamat.db";
                    // If findAll throws, the exception is only logged and mFileId keeps whatever
                    // it held before.
                    mFileId = findAll(search, "application/x-sqlite3", Drive.DriveApi.getAppFolder(mGoogleApiClient));

                } catch (Exception e) {
                    Log.e("TAG", e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog.setMessage("Sync from Google Drive ...");
                showDialog();
                snackMessage("Sync from Google Drive ...");
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                String storagePath = getBackupStoragePath();
                File storageDir = new File(storagePath);
                // An existing staging folder has its old copy deleted first, so a stale file is
                // never imported. A missing folder is created instead.
                if (storageDir.isDirectory()) {
                    storageDir = new File(storagePath);
                    deleteMadaniInamat();
                } else {
                    storageDir.mkdirs();
                    storageDir = new File(storagePath);
                }
                // A null id is passed on as-is; DownloadFile then reports the "not found" message.
                DownloadFile(mFileId, storageDir);
            }
        };
        retrieveResource.execute();
    }

    /**
     * Delete Existing db if present into directory
     */
    private String getBackupStoragePath() {
        // Ends with a slash so callers can append the file name directly, for example
        // getFilesDir() + "/MadaniInamat/MadaniInamat.db".
        return getFilesDir().getPath() + "/MadaniInamat/";
    }

    /**
     * Removes only the staging copy; the live database under databases/ is never touched here. The
     * outcome is only printed.
     */
    private void deleteMadaniInamat() {
        String path = getBackupStoragePath() + "MadaniInamat.db";
        File file = new File(path);
        if (file.exists()) {
            if (file.delete()) {
                System.out.println("file Deleted :");
            } else {
                System.out.println("file not Deleted :");
            }
        }
    }

    /**
     * Search for file   in drive folder
     *
     * @param fileTitle    search on the basis of file name
     * @param fileMimeType search on the basis of fileMimeType
     * @param folder       search on the basis of folder
     * @return resource/null
     */
    public DriveId findAll(String fileTitle, String fileMimeType, DriveFolder folder) {
        // Combines the filters with AND: not trashed, plus title and MIME type when they are
        // non-null. A null folder searches the whole Drive instead of one folder's children.
        List<Filter> filterList = new ArrayList<Filter>();
        filterList.add(Filters.eq(SearchableField.TRASHED, false));
        if (fileTitle != null)
            filterList.add(Filters.eq(SearchableField.TITLE, fileTitle));
        if (fileMimeType != null)
            filterList.add(Filters.eq(SearchableField.MIME_TYPE, fileMimeType));

        final Filter filterCombine = Filters.and(filterList);

        final Query query = new Query.Builder().addFilter(filterCombine).build();

        // await() blocks until the query finishes, so findAll must be called from a background
        // thread.
        final DriveApi.MetadataBufferResult metadataBufferResult =
                (null == folder)
                        ? Drive.DriveApi.query(mGoogleApiClient, query).await()
                        : folder.queryChildren(mGoogleApiClient, query).await();

        // A failed query yields null. A successful query with no matches skips the loop and
        // returns whatever mFileId already held.
        if (!metadataBufferResult.getStatus().isSuccess())
            mFileId = null;


        else {
            MetadataBuffer metadataBuffer = null;

            try {
                metadataBuffer = metadataBufferResult.getMetadataBuffer();

                if (metadataBuffer != null) {
                    // When several files match, each overwrites mFileId, so the last entry in the
                    // buffer is the one returned.
                    for (Metadata metadata : metadataBuffer) {

                        if (metadata == null)
                            continue;
                        mFileId = metadata.getDriveId();
                        String mTitle = metadata.getTitle();
                        String mimeType = metadata.getMimeType();
                        String embedLink = metadata.getEmbedLink();
                        String alternateLink = metadata.getAlternateLink();
                        Log.d("HSN", "TITLE" + mTitle + " " + mFileId + "\n id " + embedLink + "\n te " + alternateLink);
                    }
                } else {
                    mFileId = null;
                }
            } finally {
                // The buffer is closed in finally so it is released even if reading a metadata
                // entry throws.
                if (metadataBuffer != null) {
                    metadataBuffer.close();
                }
            }

        }
        return mFileId;
    }

    /**
     * Download file from folder
     *
     * @param driveId  file Id
     * @param stagingDir staging directory the database is written into
     */
    private void DownloadFile(final DriveId driveId, final File stagingDir) {

        // Downloads the file with the given id into stagingDir/MadaniInamat.db in the background.
        // On success it imports the file and reloads the profile on the main thread.
        AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // stagingDir normally exists, because pullRequestForDB ran mkdirs. If it does not,
                // createNewFile makes an empty regular file at that path rather than a folder.
                if (!stagingDir.exists()) {
                    try {
                        stagingDir.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected void onPostExecute(Boolean success) {
                super.onPostExecute(success);
                hideDialog();

                // On success the order is: overwrite the live database, read the profile from it,
                // lock the button for 25 seconds, then delete the staging copy. Any failure,
                // including a null id or an I/O error, shows the same "not found" message.
                if (success) {
                    importDB();
                    setProfile();
                    pullDisable();
                    deleteMadaniInamat();
                    snackMessage("Sync From Google Drive Successful...");
                } else {
                    snackMessage("Karkardagi not found please create profile...");
                }
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean response = false;
                if (driveId != null) {
                    try {
                        // The metadata request is fired and its result is only checked for success
                        // by metadataRetrievedCallback; the download does not wait for it.
                        DriveFile file = (DriveFile) driveId.asDriveResource();
                        file.getMetadata(mGoogleApiClient)
                                .setResultCallback(metadataRetrievedCallback);
                        // The status of the open is not checked; failed contents give null, so
                        // response stays false.
                        DriveApi.DriveContentsResult contentsResult =
                                file.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY, null)
                                        .await();
                        DriveContents content = contentsResult.getDriveContents();

                        if (content != null) {
                            InputStream is = content.getInputStream();
                            // The database is written inside stagingDir as MadaniInamat.db, the same
                            // path that importDB reads.
                            FileOutputStream fio = new FileOutputStream(String.valueOf(stagingDir) + "/MadaniInamat.db");
                            int len1 = 0;
                            byte[] buffer = new byte[1024];
                            // Copies 1024 bytes at a time until read() returns -1. response is set
                            // true only after both streams are closed without an exception.
                            while ((len1 = is.read(buffer)) > 0) {
                                fio.write(buffer, 0, len1);
                            }
                            fio.close();
                            is.close();
                            response = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }

        };
        task.execute();
    }

    /**
     * Hides any progress dialog first, whatever request is returning. Every path ends by clearing
     * option_click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        hideDialog();
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            handleSignInResult(result);
        } else if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            // A cancelled picker stores nothing.
            if (resultCode == RESULT_OK) {
                String email = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                editor.putString("sync_account", email);
                editor.commit();
                // The field is nulled on the lines just below, before this delayed call runs, so
                // one second later intializeGoogleDrive builds a fresh client for the newly stored
                // account. If checkGoogleIntailize has already built one, the delayed call reuses
                // it and calls connect() again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intializeGoogleDrive(pref.getString("sync_account", ""));
                    }
                }, 1000);
                showToast(email);
                mGoogleApiClient = null;
                checkGoogleIntailize();
                isConnected = true;
                // The button for the current mode is locked for 5 seconds while the new client
                // connects.
                if (syncType.equals("push")) {
                    pushDisable_temp();
                } else {
                    pullDisable_temp();
                }
            }
        }
        option_click = false;
    }

    /**
     * Opens the Google sign-in screen for the current client; its result returns under RC_SIGN_IN
     * and goes to handleSignInResult.
     */
    private void userCredentials() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Only logs the signed-in account's details; nothing is stored.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            Log.e(TAG, "display name: " + acct.getDisplayName());
            String personName = acct.getDisplayName();
            String personPhotoUrl = acct.getPhotoUrl().toString();
            String email = acct.getEmail();

            Log.e(TAG, "Name: " + personName + ", email: " + email
                    + ", Image: " + personPhotoUrl);
        }
    }

    /**
     * Reads the first profile row of the database just restored, copies its language and category
     * ids into "My Pref", marks the user logged in and stamps the sync dates. After one second it
     * clears SelectionScreen.isDrive, opens MainScreen and finishes this screen.
     */
    private void setProfile() {
        SharedPreferences prefs = getSharedPreferences("My Pref", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        DatabaseHelper db = new DatabaseHelper(this);
        Cursor cursor_catTb = db.getProfileStats();
        // With no profile row nothing is written and the screen stays open; the cursor and
        // database are closed either way.
        if (cursor_catTb.getCount() > 0) {
            cursor_catTb.moveToFirst();
            editor.putString("Language", cursor_catTb.getString(cursor_catTb.getColumnIndex("lang_code")));
            editor.putString("lang_id", cursor_catTb.getString(cursor_catTb.getColumnIndex("lang_id")));
            editor.putString("cat_id", cursor_catTb.getString(cursor_catTb.getColumnIndex("cate_id")));
            editor.putBoolean("login", true);
            editor.putString("sync_date", Utils.getDayStamp());
            editor.putString("sync_islamic_date", DateHigri.writeIslamicDate(prefs.getInt("DateAdj", 0)));
            editor.commit();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SelectionScreen.isDrive = false;
                    startActivity(new Intent(DatabaseBackupActivity.this, MainScreen.class));
                    finish();
                }
            }, 1000);
        }
        cursor_catTb.close();
        db.close();
    }

    /**
     * Reverses exportDatabse, overwriting the live database file with the staging copy through the
     * same path joining.
     */
    public void importDB() {
        String storagePath = getBackupStoragePath();
        File storageDir = new File(storagePath);
        File sd = Environment.getDataDirectory();
        String currentDBPath = "//data//" + getPackageName() + "//databases//" + "MadaniInamat.db";
        String backupDBPath = "MadaniInamat.db";
        File backupDB = new File(storageDir, backupDBPath);
        File currentDB = new File(sd, currentDBPath);
        FileChannel src;
        try {
            // The staging file is opened before the live file. A missing staging copy therefore
            // throws before FileOutputStream can truncate the live database, leaving it unchanged.
            src = new FileInputStream(backupDB).getChannel();
            FileChannel dst = new FileOutputStream(currentDB)
                    .getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delete item from google drive
     *
     * @param driveId
     */

    private boolean deleteSyncFile(DriveId driveId) {
        boolean deleted = false;
        try {
            DriveFile file = driveId.asDriveFile();
            Status mDeleteStatus = file.delete(mGoogleApiClient).await();
            if (mDeleteStatus.isSuccess()) {
                Log.e("DatabaseBackupActivity", mDeleteStatus.isSuccess() + "");
                deleted = true;
            } else {
                Log.e("DatabaseBackupActivity", mDeleteStatus.isSuccess() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * Checks only the status; the metadata is fetched and then discarded.
     */
    private ResultCallback<DriveResource.MetadataResult> metadataRetrievedCallback = new ResultCallback<DriveResource.MetadataResult>() {
        @Override
        public void onResult(DriveResource.MetadataResult result) {
            if (!result.getStatus().isSuccess()) {
                return;
            }
            result.getMetadata();
        }
    };

    /**
     * Completes the connect started by intializeGoogleDrive: push and pull then skip the
     * reconnect, and the initializing dialog is dismissed.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.e("DatabaseBackupActivity", "onConnected");
        isConnected = true;
        hideDialog();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "GoogleApiClient connection suspended");
    }

    /**
     * With no resolution, the Play services error dialog is shown with request code 0. Otherwise
     * the resolution screen is started, and its return reaches onActivityResult, which has no
     * branch that reconnects.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        hideDialog();
        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        if (!result.hasResolution()) {
            GoogleApiAvailability.getInstance().getErrorDialog(this, result.getErrorCode(), 0).show();
            return;
        }
        try {
            result.startResolutionForResult(this, REQUEST_CODE_RESOLUTION);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting resolution activity", e);
        }
    }

    /**
     * Both helpers check isShowing first, so an extra call from any path does nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hideDialog();
        super.onDestroy();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Counts the network as available when any interface reports connected. A null context counts
     * as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo netInfo : netInfoArray) {
                if (netInfo.isConnected())
                    return true;
            }
            return false;
        } else
            return false;
    }

    /**
     * The same layout is used whatever side value is passed.
     */
    @Override
    public int getLayout(int LayoutSIDE) {
        return R.layout.activity_database_backup;
    }

    /**
     * The "Last Sync Date" label is refreshed with every snackbar, because these messages are
     * shown around the points where "sync_date" changes.
     */
    private void snackMessage(String msg) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
        ((TextView) findViewById(R.id.lasDate)).setText("Last Sync Date : " + pref.getString("sync_date", ""));
    }

    /**
     * Stores the reminder interval of the tapped radio button as a string: "-1", "10", "20" or
     * "30". The commit and the reschedule of the "remainder" alarm happen even when no branch
     * matched.
     */
    public void getView(View view) {
        if (view.getId() == R.id.radioNone) {
            RadioButton rb = (RadioButton) findViewById(R.id.radioNone);
            if (rb.isChecked()) {
                editor.putString("sync_option", "-1");
            }
        } else if (view.getId() == R.id.radioTen) {
            RadioButton rb = (RadioButton) findViewById(R.id.radioTen);
            if (rb.isChecked()) {
                editor.putString("sync_option", "10");
            }
        } else if (view.getId() == R.id.radioTwenty) {
            RadioButton rb = (RadioButton) findViewById(R.id.radioTwenty);
            if (rb.isChecked()) {
                editor.putString("sync_option", "20");
            }
        } else if (view.getId() == R.id.radioThirty) {
            RadioButton rb = (RadioButton) findViewById(R.id.radioThirty);
            if (rb.isChecked()) {
                editor.putString("sync_option", "30");
            }
        }
        editor.commit();
        KarkardagiSchedulingUtils.scheduleFikreMadinaAlarm(this, "remainder");
    }

    /**
     * An unset option reads as "10", so the ten-day button is checked by default. A stored value
     * outside the four leaves every button as it was.
     */
    private void isCheckOnSyncDays() {
        if (pref.getString("sync_option", "10").equals("-1")) {
            ((RadioButton) findViewById(R.id.radioNone)).setChecked(true);
        }
        if (pref.getString("sync_option", "10").equals("10")) {
            ((RadioButton) findViewById(R.id.radioTen)).setChecked(true);
        }
        if (pref.getString("sync_option", "10").equals("20")) {
            ((RadioButton) findViewById(R.id.radioTwenty)).setChecked(true);
        }
        if (pref.getString("sync_option", "10").equals("30")) {
            ((RadioButton) findViewById(R.id.radioThirty)).setChecked(true);
        }
    }

    /**
     * Asks for the same three permissions that checkPermission tests, in that order, under request
     * code 1. context must be an Activity for the cast.
     */
    public void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]
                {
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE

                }, 1);

    }

    /**
     * Only reports the outcome with a toast. The action that asked for permission is not resumed,
     * so the user has to tap it again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    boolean accountsAccepted = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED;
                    boolean phoneStateAccepted = grantResults[1]
                            == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[2]
                            == PackageManager.PERMISSION_GRANTED;

                    if (accountsAccepted && phoneStateAccepted && storageAccepted) {
                        Toast.makeText(DatabaseBackupActivity.this, "Permission Granted", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(DatabaseBackupActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * All three permissions must be granted; one denial makes every guarded path call
     * requestPermission instead.
     */
    public boolean checkPermission(Context context) {
        int accountsResult = ContextCompat.checkSelfPermission(context,
                Manifest.permission.GET_ACCOUNTS);
        int phoneStateResult = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE);
        int storageResult = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return accountsResult == PackageManager.PERMISSION_GRANTED &&
                phoneStateResult == PackageManager.PERMISSION_GRANTED &&
                storageResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A 25-second lock on the backup button, with tvPush shown while it lasts. It is used once a
     * push has started.
     */
    private void pushDisable() {
        findViewById(R.id.createfile).setEnabled(false);
        tvPush.setVisibility(View.VISIBLE);
        findViewById(R.id.createfile).setBackgroundColor(Color.GRAY);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.createfile).setEnabled(true);
                tvPush.setVisibility(View.GONE);
                findViewById(R.id.createfile).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 25000);
    }

    /**
     * The same lock for 5 seconds, used when the screen opens and after a new account is picked.
     */
    private void pushDisable_temp() {
        findViewById(R.id.createfile).setEnabled(false);
        tvPush.setVisibility(View.VISIBLE);
        findViewById(R.id.createfile).setBackgroundColor(Color.GRAY);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.createfile).setEnabled(true);
                tvPush.setVisibility(View.GONE);
                findViewById(R.id.createfile).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 5000);
    }

    /**
     * The 5-second lock on the restore button, with tvPull shown, used at the same points as
     * pushDisable_temp.
     */
    private void pullDisable_temp() {
        findViewById(R.id.download).setEnabled(false);
        tvPull.setVisibility(View.VISIBLE);
        findViewById(R.id.download).setBackgroundColor(Color.GRAY);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.download).setEnabled(true);
                tvPull.setVisibility(View.GONE);
                findViewById(R.id.download).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 5000);
    }

    /**
     * The 25-second restore lock, applied after a successful download.
     */
    private void pullDisable() {
        findViewById(R.id.download).setEnabled(false);
        tvPull.setVisibility(View.VISIBLE);
        findViewById(R.id.download).setBackgroundColor(Color.GRAY);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.download).setEnabled(true);
                tvPull.setVisibility(View.GONE);
                findViewById(R.id.download).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 25000);
    }
}
