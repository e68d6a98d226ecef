// Stands in for the Google Drive Android API's Drive entry point (play-services-drive is not served): a real Api whose client keeps the files in a folder of the app on this machine.
package com.google.android.gms.drive;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

public final class Drive {

    static final Api.ClientKey<LocalDriveClient> CLIENT_KEY = new Api.ClientKey<LocalDriveClient>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<Api.ApiOptions.NoOptions>("Drive.API",
            new Api.AbstractClientBuilder<LocalDriveClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalDriveClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener listener) {
                    return new LocalDriveClient(context, looper, settings, callbacks);
                }
            }, CLIENT_KEY);

    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");

    public static final DriveApi DriveApi = new DriveApi();

    private Drive() {
    }
}
