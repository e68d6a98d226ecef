// Stand-in for the Drive backup tool's DriveTool: instead of the user's Drive, the "drive" is a
// folder of the app (filesDir/drive), one folder per signed-in user. Push writes the given
// content there as the named file and records the sync date; pull reads it back. Results go to
// the DriveCallback on the main thread, after the call returns. It also keeps the flag that the
// backup reminder job was run once.
package com.telnero.googledrivebackuptool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.telnero.googledrivebackuptool.Utils.BackupType;
import com.telnero.googledrivebackuptool.Utils.DriveCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class DriveTool {
    private static final String PREFS = "drive_backup_tool";
    private static final String KEY_SERVICE_INVOKE = "service_invoke";

    private final Context context;
    private final String fileName;
    private final DriveCallback callback;
    private final String userId;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * signInResult is the data of the Google sign-in activity's result; the signed-in account's
     * e-mail is the user. Connecting is reported to the callback once this constructor returned.
     */
    public DriveTool(Context context, String fileName, Intent signInResult, DriveCallback callback) {
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.callback = callback;
        this.userId = accountEmail(context, signInResult);
        main.post(() -> {
            callback.onDriveConnected();
            callback.isFileAvailable(driveFile().exists());
        });
    }

    private static String accountEmail(Context context, Intent signInResult) {
        GoogleSignInAccount account = null;
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(signInResult);
            if (task.isSuccessful()) account = task.getResult();
        } catch (RuntimeException ignored) {
        }
        if (account == null) account = GoogleSignIn.getLastSignedInAccount(context);
        return account != null && account.getEmail() != null ? account.getEmail() : "";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private File driveFile() {
        return new File(new File(new File(context.getFilesDir(), "drive"), userId), fileName);
    }

    /** Push: stores content as the backup file, then reports hideProgress and pushJsonContent. */
    public void createFileToDrive(String content) {
        callback.showProgress(BackupType.PUSH.getValue());
        main.post(() -> {
            boolean ok;
            File file = driveFile();
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            if (ok) {
                prefs(context).edit()
                        .putLong("sync_date_" + userId + "/" + fileName, System.currentTimeMillis())
                        .commit();
            }
            callback.hideProgress(BackupType.PUSH.getValue());
            callback.pushJsonContent(ok);
        });
    }

    /** Pull: reads the backup file back, then reports hideProgress and pullJsonContent. */
    public void getDataToDrive() {
        callback.showProgress(BackupType.PULL.getValue());
        main.post(() -> {
            String content = "";
            File file = driveFile();
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    int n;
                    while ((n = in.read(b)) > 0) buf.write(b, 0, n);
                    content = new String(buf.toByteArray(), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    content = "";
                }
            }
            callback.hideProgress(BackupType.PULL.getValue());
            callback.pullJsonContent(content);
        });
    }

    /** Epoch milliseconds of this user's last successful push of this file, as decimal text; "0" if none. */
    public String getSyncDate() {
        return String.valueOf(prefs(context).getLong("sync_date_" + userId + "/" + fileName, 0));
    }

    /** The signed-in account's e-mail ("" when the sign-in result carried none). */
    public String getUserId() {
        return userId;
    }

    public static boolean isServiceInvoke(Context context) {
        return prefs(context).getBoolean(KEY_SERVICE_INVOKE, false);
    }

    public static void setServiceInvoke(Context context) {
        prefs(context).edit().putBoolean(KEY_SERVICE_INVOKE, true).commit();
    }
}
