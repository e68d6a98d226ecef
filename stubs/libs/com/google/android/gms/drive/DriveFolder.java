// Stands in for the Google Drive Android API's DriveFolder (play-services-drive is not served): a folder ("root" or "appfolder") of the app's local Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.io.IOException;

/**
 * Unlike the Drive Android API, where DriveFolder is an interface whose calls reach the Drive
 * service, this class holds just a folder name and hands createFile and queryChildren to
 * LocalDriveClient through the client's call queue.
 */
public final class DriveFolder extends DriveResource {

    private final String name;

    DriveFolder(String name) {
        this.name = name;
    }

    /**
     * The new file takes over what was written to the contents.
     */
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, final MetadataChangeSet changeSet, final DriveContents contents) {
        return client.enqueue(new LocalDriveClient.Call<DriveFileResult>(client) {
            @Override
            DriveFileResult perform(LocalDriveClient drive) throws IOException {
                return new DriveFileResult(Status.RESULT_SUCCESS, new DriveFile(drive.createFile(name, changeSet, contents)));
            }

            @Override
            protected DriveFileResult createFailedResult(Status status) {
                return new DriveFileResult(status, null);
            }
        });
    }

    public PendingResult<DriveApi.MetadataBufferResult> queryChildren(GoogleApiClient client, final Query query) {
        return client.enqueue(new LocalDriveClient.Call<DriveApi.MetadataBufferResult>(client) {
            @Override
            DriveApi.MetadataBufferResult perform(LocalDriveClient drive) throws IOException {
                return new DriveApi.MetadataBufferResult(Status.RESULT_SUCCESS, MetadataBuffer.matching(drive.children(name), query));
            }

            @Override
            protected DriveApi.MetadataBufferResult createFailedResult(Status status) {
                return new DriveApi.MetadataBufferResult(status, null);
            }
        });
    }

    public static final class DriveFileResult implements Result {
        private final Status status;
        private final DriveFile file;

        DriveFileResult(Status status, DriveFile file) {
            this.status = status;
            this.file = file;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public DriveFile getDriveFile() {
            return file;
        }
    }
}
