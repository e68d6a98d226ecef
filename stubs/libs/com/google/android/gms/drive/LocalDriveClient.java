// Stands in for the Google Drive Android API's service client: the real GoogleApiClient connects it without Google Play services, and it keeps each account's Drive in <files dir>/drive-standin/<account>/ on this machine.
package com.google.android.gms.drive;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

/**
 * Folders are "root" and "appfolder"; a file is a contents file named by its resource id next to
 * "<id>.properties" with its title and MIME type. New contents wait in "pending" until a folder
 * creates the file from them. As with the real Drive, the app folder is reachable only when the
 * client asked for the drive.appdata scope.
 */
final class LocalDriveClient implements Api.Client {

    static final String ROOT = "root";
    static final String APP_FOLDER = "appfolder";
    private static final String APP_FOLDER_SCOPE = "https://www.googleapis.com/auth/drive.appdata";

    final File store;
    final boolean appFolderAccess;
    private final String packageName;
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks callbacks;
    private volatile boolean connected;

    LocalDriveClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks) {
        this.store = new File(new File(context.getFilesDir(), "drive-standin"), settings.getAccountOrDefault().name);
        this.appFolderAccess = settings.getAllRequestedScopes().contains(new Scope(APP_FOLDER_SCOPE));
        this.packageName = context.getPackageName();
        this.handler = new Handler(looper);
        this.callbacks = callbacks;
    }

    // The local store needs no service binding: the binding is reported and the client connected
    // on the GoogleApiClient's looper, as a bound Play services client would do.
    @Override
    public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks report) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                report.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                callbacks.onConnected(null);
            }
        });
    }

    @Override
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
    }

    @Override
    public void disconnect(String reason) {
        disconnect();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isConnecting() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        // Google Play services is neither required nor checked here. A real Play services client
        // returns true and needs the Play services app on the device.
        return false;
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public int getMinApkVersion() {
        return 0;
    }

    @Override
    public Intent getSignInIntent() {
        return null;
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        return null;
    }

    @Override
    public String getEndpointPackageName() {
        return packageName;
    }

    @Override
    public String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    /**
     * Nothing is fetched, and the account accessor and scopes are ignored. A real client sends
     * them to Play services to get its service.
     */
    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
        signOutCallbacks.onSignOutComplete();
    }

    @Override
    public Feature[] getAvailableFeatures() {
        return new Feature[0];
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return new Feature[0];
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + "Drive stand-in at " + store + ", connected=" + connected);
    }

    File contentsOf(DriveId id) {
        return new File(new File(store, id.folder), id.resourceId);
    }

    private File propertiesOf(DriveId id) {
        return new File(new File(store, id.folder), id.resourceId + ".properties");
    }

    File newPendingContents() {
        return new File(new File(store, "pending"), UUID.randomUUID().toString());
    }

    DriveId createFile(String folder, MetadataChangeSet changeSet, DriveContents contents) throws IOException {
        DriveId id = new DriveId(folder, UUID.randomUUID().toString());
        File target = contentsOf(id);
        if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
            throw new IOException("Cannot create " + target.getParentFile());
        }
        if (contents.file.isFile()) {
            if (!contents.file.renameTo(target)) {
                throw new IOException("Cannot move " + contents.file + " to " + target);
            }
        } else if (!target.createNewFile()) {
            throw new IOException("Cannot create " + target);
        }
        Properties properties = new Properties();
        if (changeSet.title != null) {
            properties.setProperty("title", changeSet.title);
        }
        if (changeSet.mimeType != null) {
            properties.setProperty("mimeType", changeSet.mimeType);
        }
        OutputStream out = new FileOutputStream(propertiesOf(id));
        try {
            properties.store(out, null);
        } finally {
            out.close();
        }
        return id;
    }

    Metadata metadataOf(DriveId id) throws IOException {
        Properties properties = new Properties();
        InputStream in = new FileInputStream(propertiesOf(id));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        return new Metadata(id, properties.getProperty("title"), properties.getProperty("mimeType"), contentsOf(id));
    }

    List<Metadata> children(String folder) throws IOException {
        List<Metadata> children = new ArrayList<Metadata>();
        String[] names = new File(store, folder).list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                if (name.endsWith(".properties")) {
                    children.add(metadataOf(new DriveId(folder, name.substring(0, name.length() - ".properties".length()))));
                }
            }
        }
        return children;
    }

    void delete(DriveId id) throws IOException {
        if (!propertiesOf(id).delete() || !contentsOf(id).delete()) {
            throw new IOException("Cannot delete " + id);
        }
    }

    /**
     * A Drive call queued on the real GoogleApiClient: it runs once the client is connected, and
     * its result reaches callbacks on the client's looper or a waiting await().
     */
    abstract static class Call<R extends Result> extends BaseImplementation.ApiMethodImpl<R, LocalDriveClient> {

        Call(GoogleApiClient client) {
            super(Drive.API, client);
        }

        abstract R perform(LocalDriveClient client) throws IOException;

        @Override
        protected void doExecute(LocalDriveClient client) {
            R result;
            try {
                result = perform(client);
            } catch (IOException e) {
                // Every IOException, including a missing file in DriveFile.open or unreadable
                // properties in a query, comes back as INTERNAL_ERROR with the exception text as
                // its message. The real API reports its own Drive status codes from
                // DriveStatusCodes in such cases.
                setFailedResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString()));
                return;
            }
            setResult(result);
        }
    }
}
