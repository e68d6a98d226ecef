// Stands in for the Google Drive Android API's DriveFile (play-services-drive is not served): a file of the app's local Drive folder, opened, described and deleted through the real GoogleApiClient.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DriveFile extends DriveResource {

    public static final int MODE_READ_ONLY = 268435456;

    private final DriveId id;

    DriveFile(DriveId id) {
        this.id = id;
    }

    /**
     * Only MODE_READ_ONLY is offered: the contents read the stored file. No download takes place,
     * so the listener is never called.
     */
    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode, DownloadProgressListener listener) {
        // The mode argument is never checked, so any mode gives contents on the stored file
        // itself, and writing through them overwrites that file at once. The real API also opens
        // files write-only or read-write and applies changes only when the contents are committed.
        return client.enqueue(new LocalDriveClient.Call<DriveApi.DriveContentsResult>(client) {
            @Override
            DriveApi.DriveContentsResult perform(LocalDriveClient drive) throws IOException {
                if (!drive.contentsOf(id).isFile()) {
                    throw new FileNotFoundException(id.toString());
                }
                return new DriveApi.DriveContentsResult(Status.RESULT_SUCCESS, new DriveContents(drive.contentsOf(id)));
            }

            @Override
            protected DriveApi.DriveContentsResult createFailedResult(Status status) {
                return new DriveApi.DriveContentsResult(status, null);
            }
        });
    }

    public PendingResult<MetadataResult> getMetadata(GoogleApiClient client) {
        return client.enqueue(new LocalDriveClient.Call<MetadataResult>(client) {
            @Override
            MetadataResult perform(LocalDriveClient drive) throws IOException {
                return new MetadataResult(Status.RESULT_SUCCESS, drive.metadataOf(id));
            }

            @Override
            protected MetadataResult createFailedResult(Status status) {
                return new MetadataResult(status, null);
            }
        });
    }

    public PendingResult<Status> delete(GoogleApiClient client) {
        return client.enqueue(new LocalDriveClient.Call<Status>(client) {
            @Override
            Status perform(LocalDriveClient drive) throws IOException {
                drive.delete(id);
                return Status.RESULT_SUCCESS;
            }

            @Override
            protected Status createFailedResult(Status status) {
                return status;
            }
        });
    }

    public interface DownloadProgressListener {
    }
}
