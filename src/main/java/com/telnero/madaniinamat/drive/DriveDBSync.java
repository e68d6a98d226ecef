/*
 * Backs up the app's SQLite database to Google Drive and restores it from there, working through a
 * host Activity passed to the constructor. Push runs pushDBOnDrive, then account and permission
 * checks, then onClickCreateFile, driveContentsCallback and pushRequestForDB, which clears older
 * copies; exportDatabse then copies the database to external storage and saveToDrive uploads that
 * copy and stamps the sync dates. Pull runs pullDBFromDrive and pullRequestForDB to find the file
 * id, then DownloadFile fetches it into the cache folder, importDB overwrites the local database
 * and setProfile restores preferences and opens MainScreen. The steps share the lazily built
 * mGoogleApiClient, the mFileId field and the "My Pref" preferences, whose "sync_account" key
 * gates every Drive call.
 */
package com.telnero.madaniinamat.drive;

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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telnero.madaniinamat.Models.Item;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.MainScreen;
import com.telnero.madaniinamat.UI.ACTIVITY.SelectionScreen;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.DateHigri;
import com.telnero.madaniinamat.Utilities.Utils;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import static android.Manifest.permission.GET_ACCOUNTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Extends Activity and implements the client callbacks so it can register itself as the
 * GoogleApiClient listener; dialogs, toasts, intents and preferences go through the wrapped
 * activity field.
 */
public class DriveDBSync extends Activity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "DatabaseBackupActivity";
    /**
     * Set by exportDatabse to the database path relative to the data directory; later wrapped in a
     * File for saveToDrive.
     */
    String currentDBPath;
    private DatabaseHelper db;
    Activity activity;
    private ProgressDialog pDialog;
    AlertDialog dialog;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code handed to startResolutionForResult when a connection failure has a resolution.
     */
    private static final int REQUEST_CODE_RESOLUTION = 1;
    /**
     * Drive id of the last matching database file, written by findAll, by pullRequestForDB and by
     * saveToDrive's metadata callback; pullRequestForDB reads it to decide whether to download.
     */
    DriveId mFileId;
    /**
     * Code the account picker is started with; onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_PICK_ACCOUNT=11;
    boolean isConnected=false;
    /**
     * Must be built with a live activity, because the progress dialog, database helper and "My
     * Pref" preferences are all bound to it; the dialog is not cancelable, so only hideDialog
     * removes it.
     */
    public DriveDBSync(Activity activity) {
        super();

        this.activity = activity;
        pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        db = new DatabaseHelper(activity);
        pref = activity.getSharedPreferences("My Pref", MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Builds the client once, bound to the first accountName given; later calls with another name
     * reuse that client and only call connect again. The connection outcome arrives asynchronously
     * through onConnected or onConnectionFailed on this object.
     */
    public void intializeGoogleDrive(String accountName) {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(activity)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .setAccountName(accountName)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }

        mGoogleApiClient.connect();
    }

    /**
     * A missing "sync_account" key defaults to "", so an account counts as enabled only once a
     * non-empty name has been stored.
     */
    public boolean isAccountEnable() {
        return !pref.getString("sync_account", "").equals("");
    }

    /**
     * From API 22, with all three permissions granted, opens the system picker limited to
     * "com.google" accounts; its result carries REQUEST_CODE_PICK_ACCOUNT. Without the permissions
     * it only requests them, so the user has to start the sync again. Below API 22 it lists
     * accounts through AccountManager in customeListDailog instead.
     */
    private void checkAccountEnable() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkPermission(activity)) {
                Intent accountPicker = AccountPicker.newChooseAccountIntent(
                        null, // default selection
                        null, // full list of accounts
                        new String[]{"com.google"}, // allowable account types
                        false, // don't force the picker when only one account exists
                        null, // description
                        null, // auth token type
                        null, // required features
                        null // options
                );
                accountPicker.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                activity.startActivityForResult(accountPicker, REQUEST_CODE_PICK_ACCOUNT);
            } else {
                requestPermission(activity);
            }
        } else {
            // getData returns an empty list when the lookup throws, which lands in the toast
            // branch.
            if (getData().size() > 0)
                customeListDailog(getData());
            else
                Toast.makeText(activity, "Please Enable Google Account in your device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when offline. The upload proceeds in the same call only if an account was
     * already stored; when one is missing, the picker or dialog stores it later, so the second
     * check still sees "" and the push waits for the next call.
     */
    public void pushDBOnDrive() {
        if(isNetworkAvailable(activity)) {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            if (!pref.getString("sync_account", "").equals(""))
                intializeGoogleDrive(pref.getString("sync_account", ""));
            else
                checkAccountEnable();
            if (!pref.getString("sync_account", "").equals("")) {
                // Runtime permissions apply only from API 23, so older versions go straight to
                // onClickCreateFile; newer ones check the three permissions first.
                if (currentapiVersion < Build.VERSION_CODES.M)
                    onClickCreateFile();
                else {
                    if (checkPermission(activity))
                        callbackForSync("push");
                    else
                        requestPermission(activity);
                }
            }
        }
    }

    /**
     * Starts a connection, or account selection, whenever isConnected is false. After that, being
     * offline only shows a toast, and online it fetches, with the same API 23 permission split as
     * the push.
     */
    public void pullDBFromDrive() {
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if(!isConnected) {
            if (!pref.getString("sync_account", "").equals(""))
                intializeGoogleDrive(pref.getString("sync_account", ""));
            else
                checkAccountEnable();
        }
        if(!isNetworkAvailable(activity))
            Toast.makeText(activity, "No internet...", Toast.LENGTH_LONG).show();
        else if (currentapiVersion < Build.VERSION_CODES.M) {
            pullRequestForDB();
        } else {if (checkPermission(activity))
            callbackForSync("pull");
        else
            requestPermission(activity);
        }
    }

    /**
     * Lists each item's getValue() text as a single choice. Tapping one opens a confirmation
     * dialog, and only its Ok button stores the name and connects; cancel or closing the inner
     * dialog stores nothing.
     */
    private void customeListDailog(ArrayList<Item> items) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setIcon(R.mipmap.ic_launcher);
        alert.setTitle("Choose Account");

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < items.size(); i++) arrayAdapter.add(items.get(i).getValue());
        alert.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String strName = arrayAdapter.getItem(which);
                AlertDialog.Builder builderInner = new AlertDialog.Builder(activity);
                builderInner.setMessage(strName);
                builderInner.setTitle("Your Selected Account is");
                builderInner.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // commit writes synchronously, so the account is saved before the
                        // connection is started with it.
                        editor.putString("sync_account", strName);
                        editor.commit();
                        intializeGoogleDrive(strName);
                        dialog.dismiss();
                    }
                });
                builderInner.show();
            }
        });
        alert.show();

    }

    /**
     * Builds one Item per Google account from AccountManager; any exception is logged and the
     * accounts collected so far are returned.
     */
    private ArrayList<Item> getData() {
        ArrayList<Item> ar = new ArrayList<Item>();
        try {
            Account[] accounts = AccountManager.get(activity)
                    .getAccountsByType("com.google");

            for (Account account : accounts) {
                ar.add(new Item(account.type, account.name));
            }
        } catch (Exception e) {
            Log.i("Exception", "Exception:" + e);

        }
        return ar;
    }

    /**
     * The contents requested here are never written. driveContentsCallback starts pushRequestForDB
     * only when the request succeeds, so a failed request ends the push with no message.
     */
    public void onClickCreateFile() {

        if(!isNetworkAvailable(activity))
            Toast.makeText(activity, "No internet...", Toast.LENGTH_LONG).show();
        else {
            Drive.DriveApi.newDriveContents(mGoogleApiClient)
                    .setResultCallback(driveContentsCallback);
        }
    }

    /**
     * Connecting starts no work; push and pull are begun only by their public methods.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onConnected(@Nullable Bundle bundle) {

    }

    /**
     * Any value other than "push" runs a pull.
     */
    private void callbackForSync(String operationType) {
        if (operationType.equals("push"))
            onClickCreateFile();
        else
            pullRequestForDB();
    }

    /**
     * Handles only a successful account pick: stores the name from the "authAccount" extra and
     * connects with the stored value after 1000 ms.
     */
    @Override
    protected void onActivityResult(final int requestCode,final int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_ACCOUNT && resultCode==RESULT_OK) {
            String accountName = data.getStringExtra("authAccount");
            editor.putString("sync_account", accountName);
            editor.commit();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intializeGoogleDrive(pref.getString("sync_account", ""));
                }
            }, 1000);
        }
    }


    /**
     * Runs the blocking Drive calls in doInBackground, because await must not run on the main
     * thread. It removes the previous app-folder copy and the local external copy, then exports
     * and uploads on the main thread. hideDialog runs as soon as exportDatabse returns, which is
     * before its delayed upload starts.
     */
    private void pushRequestForDB() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                pDialog.setMessage("Sync to Google Drive ...");
                showDialog();
            }

            @Override
            protected Void doInBackground(Void... params) {
                //if file exists delete first
                DriveId resultSet = findAll("MadaniInamat.db", "application/x-sqlite3", Drive.DriveApi.getAppFolder(mGoogleApiClient));
                if (resultSet != null) {
                    deleteSyncFile(resultSet);
                }
                // Clearing the external copy means a failed export leaves no file, so
                // saveToDrive's FileInputStream throws, its catch logs the error and no Drive file
                // is created.
                deleteMadaniInamat();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Runs on the main thread here, so the Toast in exportDatabse's catch block can be
                // shown.
                exportDatabse("MadaniInamat.db");
                hideDialog();
            }
        }.execute();
     }

    /**
     * Copies the live database to external storage. With packageName p, the path is "/data" plus
     * "//data//p//databases//MadaniInamat.db"; File collapses the doubled slashes to
     * /data/data/p/databases/MadaniInamat.db. The copy is always named MadaniInamat.db, whatever
     * databaseName is. A missing source copies nothing and shows no message.
     */
    public void exportDatabse(String databaseName) {
        try {
            String path=Environment.getExternalStorageDirectory().getPath()+"/MadaniInamat/";
            File sd = new File(path);
            File data = Environment.getDataDirectory();

            // The database is copied to the external MadaniInamat folder, created if missing, when
            // it is writable; saveToDrive uploads from that copy, not from the file it is passed.
            sd.mkdirs();
            if (sd.canWrite()) {
                currentDBPath = "//data//" + activity.getPackageName()
                        + "//databases//" + databaseName;
                File currentDB = new File(data, currentDBPath);
                File backupDB = new File(sd, "MadaniInamat.db");

                if (currentDB.exists()) {
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(backupDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                }
            }
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The upload is posted to the main thread 1000 ms later even if the copy failed. The File
        // argument only has to pass saveToDrive's null check, since the bytes come from the
        // external copy.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveToDrive(Drive.DriveApi.getAppFolder(mGoogleApiClient), "MadaniInamat.db", "application/x-sqlite3", new File(currentDBPath));

                    }
                }, 1000);
            }
        });

    }


    /**
     * Returns silently on a null client or argument. Otherwise it requests new contents, streams
     * the external copy into them, creates a file under the Drive root with the given title and
     * MIME type, then reads its metadata. Only when every step succeeds does it store mFileId, the
     * sync dates and remove the local copy; failures are logged or ignored, with no message to the
     * user.
     */
    void saveToDrive(final DriveFolder myFolder, final String title, final String mime, File file) {

        if (mGoogleApiClient == null || title == null || mime == null ||  file== null) {
            return;
        }

        try {

            Drive.DriveApi.newDriveContents(mGoogleApiClient).setResultCallback(
                    new ResultCallback<DriveApi.DriveContentsResult>() {

                        @Override
                        public void onResult(DriveApi.DriveContentsResult arg0) {
                            DriveContents mDriveContents = null;

                            if (arg0 != null && arg0.getStatus().isSuccess()) {
                                mDriveContents = arg0.getDriveContents();
                            }
                            arg0.getDriveContents();
                            if (mDriveContents != null) {
                                try {

                                    OutputStream mOutputStream;
                                    mOutputStream = mDriveContents.getOutputStream();
                                 
                                    // The output stream is closed in finally, so createFile below
                                    // always receives contents whose stream has been closed.
                                    if(mOutputStream!=null) {
                                        InputStream inputStream = null;

                                        try {
                                            inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/MadaniInamat/MadaniInamat.db");

                                            int read;
                                            byte[] buffer = new byte[4 * 1024];
                                            // Reads in 4 KB chunks until read returns -1. A
                                            // 10,240-byte file gives reads of 4096, 4096 and 2048
                                            // bytes, then -1 ends the loop.
                                            while ((read = inputStream.read(buffer, 0, buffer.length)) > 0) {
                                                mOutputStream.write(buffer, 0, read);
                                                mOutputStream.flush();
                                            }
                                            inputStream.close();


                                        } finally {
                                            mOutputStream.close();
                                        }
                                    }
                                    // create a file on root folder


                                    MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                                            .setTitle(title)
                                            .setMimeType(mime)
                                            .build();
                                    // Commits the written contents as a new file in the Drive root
                                    // folder.
                                    Drive.DriveApi.getRootFolder(mGoogleApiClient)
                                            .createFile(
                                                    mGoogleApiClient, changeSet, mDriveContents)
                                            .setResultCallback(new ResultCallback<DriveFolder.DriveFileResult>() {

                                                @Override
                                                public void onResult(DriveFolder.DriveFileResult arg0) {
                                                    DriveFile mFile = null;
                                                    if (arg0 != null && arg0.getStatus().isSuccess()) {
                                                        mFile = arg0.getDriveFile();
                                                    }
                                                    if (mFile != null) {
                                                        mFile.getMetadata(mGoogleApiClient).setResultCallback(
                                                                new ResultCallback<DriveResource.MetadataResult>() {

                                                                    @Override
                                                                    public void onResult(DriveResource.MetadataResult arg0) {
                                                                        if (arg0 != null && arg0.getStatus().isSuccess()) {
                                                                            // Sync dates are recorded only after the metadata
                                                                            // confirms the file exists; the Islamic date applies
                                                                            // the "DateAdj" offset, 0 when unset.
                                                                            mFileId = arg0.getMetadata().getDriveId();
                                                                            editor.putString("sync_date", Utils.getDayStamp());
                                                                            editor.putString("sync_islamic_date", DateHigri.writeIslamicDate(pref.getInt("DateAdj", 0)));
                                                                            editor.commit();
                                                                            // The external copy is removed only on full success;
                                                                            // otherwise it stays until the next pushRequestForDB
                                                                            // deletes it.
                                                                            deleteMadaniInamat();
                                                                        }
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
        }

    }

    /**
     * Removes only the external copy; the app's own database file is untouched. The result goes to
     * standard output only.
     */
    private void deleteMadaniInamat(){
        String path = Environment.getExternalStorageDirectory().getPath()+"/MadaniInamat/MadaniInamat.db";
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
     * Looks up the Drive file in the background and downloads it from onPostExecute. An exception
     * in findAll leaves mFileId with whatever value it held before.
     */
    private void pullRequestForDB() {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    mFileId = findAll("MadaniInamat.db", "application/x-sqlite3", Drive.DriveApi.getAppFolder(mGoogleApiClient));
                } catch (Exception er) {
                    Log.e("TAG", er.getMessage());
                }
                return null;

            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
                pDialog.setMessage("Sync from Google Drive ...");
                showDialog();
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // The restore folder sits in the app cache and is created when it is not already a
                // directory.
                File folder = getRestoreFolder();
                if (!folder.isDirectory()) {
                    folder.mkdirs();
                }

                if (mFileId != null) {
                    DownloadFile(mFileId,folder);
                } else {
                    // When nothing is found, the dialog is closed with no message.
                    hideDialog();
                }
            }
        }.execute();
    }


    /**
     * Searches with an AND of not-trashed plus the title and MIME filters that are non-null,
     * within the folder's children, or all of Drive when the folder is null. await blocks, so this
     * must run off the main thread. When several files match, the last one iterated wins; with no
     * matches the loop never runs, so the returned value is whatever mFileId already held.
     */
    private DriveId findAll(final String title, final String mimeType, DriveFolder driveFolderID) {

        final ArrayList<Filter> filters = new ArrayList<>();
        filters.add(Filters.eq(SearchableField.TRASHED, false));
        if (title != null)
            filters.add(Filters.eq(SearchableField.TITLE, title));
        if (mimeType != null)
            filters.add(Filters.eq(SearchableField.MIME_TYPE, mimeType));

        Query query = new Query.Builder()
                .addFilter(Filters.and(filters))
                .build();
        DriveApi.MetadataBufferResult mdResultSet = null;
        if (driveFolderID == null)
            mdResultSet = Drive.DriveApi.query(mGoogleApiClient, query).await();
        else
            mdResultSet = driveFolderID.queryChildren(mGoogleApiClient, query)
                    .await();
        // The buffer is closed in finally so it is released even if iteration throws.
        if (mdResultSet.getStatus().isSuccess()) {
            MetadataBuffer mdb = null;
            try {
                mdb = mdResultSet.getMetadataBuffer();
                if (mdb != null) {
                    for (Metadata mdm : mdb) {
                        if (mdm == null) {
                            continue;
                        }
                        mFileId = mdm.getDriveId();
                        String foundTitle = mdm.getTitle();
                        // These values are read only for the debug log line.
                        mdm.getMimeType();
                        String embedLink = mdm.getEmbedLink();
                        String alternateLink = mdm.getAlternateLink();
                        Log.d("HSN", "TITLE" + foundTitle + " " + mFileId + "\n id " + embedLink + "\n te " + alternateLink);
                    }
                } else {
                    mFileId = null;
                }
            } finally {
                if (mdb != null) {
                    mdb.close();
                }
            }
        } else {
            mFileId = null;
        }
        return mFileId;
    }
    /**
     * In the background it opens the file read-only and copies it to
     * restoreFolder/MadaniInamat.db, returning false on an open failure or IOException. On success
     * it shows a toast, imports the copy and calls setProfile; the progress dialog is hidden in
     * both cases.
     */
    private void DownloadFile(final DriveId driveId, final File restoreFolder) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected void onPreExecute() {


                super.onPreExecute();
                if (!restoreFolder.exists()) {
                    try {
                        restoreFolder.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            protected void onPostExecute(Boolean result) {

                super.onPostExecute(result);
                // doInBackground only ever returns true or false, so unboxing here never meets
                // null.
                if(result)
                {
                    Toast.makeText(activity,"SUCESSFUL",Toast.LENGTH_LONG).show();
                    importDB();
                    setProfile();
                }
                else {
                    Toast.makeText(activity,"NOT DONE",Toast.LENGTH_LONG).show();
                }
                hideDialog();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                DriveFile driveFile = (DriveFile) driveId.asDriveResource();
                // This metadata request runs alongside the download; its callback has no effect on
                // it.
                driveFile.getMetadata(mGoogleApiClient).setResultCallback(metadataRetrievedCallback);
                DriveApi.DriveContentsResult driveContentsResult;
                driveContentsResult = driveFile.open(mGoogleApiClient, DriveFile.MODE_READ_ONLY,
                        null)
                        .await();
                if (!driveContentsResult.getStatus().isSuccess()) {
                    return false;
                }
                InputStream inputStream = driveContentsResult.getDriveContents().getInputStream();
                FileOutputStream fos = null;
                try {
                    String path = String.valueOf(restoreFolder);
                    fos = new FileOutputStream(path+"/MadaniInamat.db");

                    byte[] buffer2 = new byte[1024];
                    int len1 = 0 ;
                    // Copies in 1 KB chunks; a 2500-byte file is written as 1024, 1024 and 452
                    // bytes.
                    while ( (len1=inputStream.read(buffer2))>0 )
                    {
                        fos.write(buffer2,0,len1);
                    }
                    fos.close();
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }


                return true;
            }

        }.execute();

    }
    /**
     * Returns the same cache path each call, so DownloadFile writes and importDB reads the same
     * file.
     */
    private File getRestoreFolder() {
        return new File(activity.getCacheDir(), "MadaniInamat");
    }

    /**
     * Overwrites the live database byte for byte with the downloaded copy, using the same path
     * scheme as exportDatabse. A failure is only logged, and DownloadFile still calls setProfile
     * afterwards.
     */
    private void importDB() {

        File sd = getRestoreFolder();
        File data = Environment.getDataDirectory();
        String DATABASE_NAME="MadaniInamat.db";

        String currentDBPath = "//data//" + activity.getPackageName() + "//databases//"+DATABASE_NAME;
        File backupDB = new File(sd, DATABASE_NAME);
        File currentDB = new File(data, currentDBPath);

        try {
            FileChannel src = new FileInputStream(backupDB).getChannel();
            FileChannel dst = new FileOutputStream(currentDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking delete that returns true only when Drive reports success; pushRequestForDB ignores
     * the result.
     */
    private boolean deleteSyncFile(final DriveId appFolderdrive) {
        boolean isDeleted = false;
        try {

            com.google.android.gms.common.api.Status readDeleteStatus = appFolderdrive.asDriveFile().
                    delete(mGoogleApiClient).await();
            if (!readDeleteStatus.isSuccess()) {
                Log.e("DELETE", "Unable to delete app data.");
            } else {
                Log.e("DELETE", "" + readDeleteStatus.isSuccess());
                isDeleted = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDeleted;
    }

    /**
     * The isShowing guards make repeated show and hide calls harmless.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Reads the first profile row from the restored database and copies language, lang_id and
     * cate_id into preferences, marks the user logged in and stamps the sync dates. After 1000 ms
     * it clears SelectionScreen.isDrive, opens MainScreen and finishes the host activity. With
     * zero rows, nothing changes and nothing navigates. The local pref and editor shadow the
     * fields but use the same file.
     */
    private void setProfile() {
        SharedPreferences pref = activity.getSharedPreferences("My Pref", MODE_PRIVATE);
        SharedPreferences.Editor   editor = pref.edit();
        Cursor ctmp = null;


        ctmp=db.getProfileStats();
        if(ctmp.getCount()>0) {
            ctmp.moveToFirst();
            editor.putString("Language", ctmp.getString(ctmp.getColumnIndex("lang_code")));
            editor.putString("lang_id", ctmp.getString(ctmp.getColumnIndex("lang_id")));
            editor.putString("cat_id", ctmp.getString(ctmp.getColumnIndex("cate_id")));
            editor.putBoolean("login", true);
            editor.putString("sync_date", Utils.getDayStamp());
            editor.putString("sync_islamic_date",DateHigri.writeIslamicDate(pref.getInt("DateAdj", 0)));
            editor.commit();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SelectionScreen.isDrive=false;
                    activity.startActivity(new Intent(activity, MainScreen.class));
                    activity.finish();

                }
            },1000);


        }
    }


    /**
     * Returns true as soon as any reported network is connected; a null context gives false.
     */
    private boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.isConnected()) {
                    isAvailable = true;
                    break;
                }
            }
        }
        return isAvailable;
    }

    /**
     * A suspension is only logged; this class makes no reconnect attempt.
     */
    @Override
    public void onConnectionSuspended(int cause) {

        Log.i(TAG, "GoogleApiClient connection suspended");
    }

    /**
     * Without a resolution it shows the Play services error dialog with request code 0. With one,
     * it launches the resolution on the host under REQUEST_CODE_RESOLUTION, a code this class's
     * onActivityResult does not handle.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

        Log.i(TAG, "GoogleApiClient connection failed: " + result.toString());
        if (!result.hasResolution()) {

            GoogleApiAvailability.getInstance().getErrorDialog(activity,result.getErrorCode(), 0).show();
            return;
        }

        try {
            result.startResolutionForResult(activity, REQUEST_CODE_RESOLUTION);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Exception while starting resolution activity", e);
        }
    }


    /**
     * Reads the metadata and discards it; success or failure changes nothing.
     */
    private ResultCallback<DriveResource.MetadataResult> metadataRetrievedCallback = new ResultCallback<DriveResource.MetadataResult>() {
        @Override
        public void onResult(final DriveResource.MetadataResult result) {
            if (!result.getStatus().isSuccess()) {
                return;
            }
            result.getMetadata();

        }
    };


    /**
     * Starts pushRequestForDB only on success; a failure ends the push with no message.
     */
    final ResultCallback<DriveApi.DriveContentsResult> driveContentsCallback = new
            ResultCallback<DriveApi.DriveContentsResult>() {
                @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                @Override
                public void onResult(DriveApi.DriveContentsResult result) {
                    if (result.getStatus().isSuccess()) {
                        pushRequestForDB();
                    }
                }
            };

    /**
     * Asks for all three permissions at once under request code 1, the case
     * onRequestPermissionsResult handles. The context must be an Activity for the cast to hold.
     */
    public void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{GET_ACCOUNTS, READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Reports the outcome only and restarts no sync. The indices follow the order in
     * requestPermission: 0 accounts, 1 phone state, 2 storage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    boolean accountsAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean phoneStateAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    if (accountsAccepted && phoneStateAccepted && storageAccepted)
                        Toast.makeText(activity, "Permission Granted", Toast.LENGTH_LONG).show();
                    else {

                        Toast.makeText(activity, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * True only when all three permissions are granted; it gates account picking and, from API 23,
     * each sync.
     */
    public boolean checkPermission(Context context) {
        int account_permission_result = ContextCompat.checkSelfPermission(context, GET_ACCOUNTS);
        int phone_permission_result = ContextCompat.checkSelfPermission(context, READ_PHONE_STATE);
        int storage_permission_result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return account_permission_result == PackageManager.PERMISSION_GRANTED && phone_permission_result == PackageManager.PERMISSION_GRANTED && storage_permission_result == PackageManager.PERMISSION_GRANTED;
    }
}
