// Stands in for the Google Drive Android API's DriveApi (play-services-drive is not served): its calls run on the real GoogleApiClient against files kept in a folder of the app on this machine.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the Drive Android API, where DriveApi is an interface whose calls reach the Drive
 * service, this class sends each call through the client's queue to LocalDriveClient, which works
 * on local files.
 */
public final class DriveApi {

    DriveApi() {
    }

    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return client.enqueue(new LocalDriveClient.Call<DriveContentsResult>(client) {
            @Override
            DriveContentsResult perform(LocalDriveClient drive) {
                return new DriveContentsResult(Status.RESULT_SUCCESS, new DriveContents(drive.newPendingContents()));
            }

            @Override
            protected DriveContentsResult createFailedResult(Status status) {
                return new DriveContentsResult(status, null);
            }
        });
    }

    /**
     * Null unless the client asked for the drive.appdata scope, as with the real Drive.
     */
    public DriveFolder getAppFolder(GoogleApiClient client) {
        return client.getClient(Drive.CLIENT_KEY).appFolderAccess ? new DriveFolder(LocalDriveClient.APP_FOLDER) : null;
    }

    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new DriveFolder(LocalDriveClient.ROOT);
    }

    /**
     * Searches every folder that the client can reach.
     */
    public PendingResult<MetadataBufferResult> query(GoogleApiClient client, final Query query) {
        return client.enqueue(new LocalDriveClient.Call<MetadataBufferResult>(client) {
            @Override
            MetadataBufferResult perform(LocalDriveClient drive) throws java.io.IOException {
                // The real query searches on the Drive service; this one builds its candidates
                // from LocalDriveClient's listings of the root and, with app folder access, the
                // app folder, then filters them in memory with MetadataBuffer.matching.
                List<Metadata> candidates = new ArrayList<Metadata>(drive.children(LocalDriveClient.ROOT));
                if (drive.appFolderAccess) {
                    candidates.addAll(drive.children(LocalDriveClient.APP_FOLDER));
                }
                return new MetadataBufferResult(Status.RESULT_SUCCESS, MetadataBuffer.matching(candidates, query));
            }

            @Override
            protected MetadataBufferResult createFailedResult(Status status) {
                return new MetadataBufferResult(status, null);
            }
        });
    }

    public static final class DriveContentsResult implements Result {
        private final Status status;
        private final DriveContents contents;

        DriveContentsResult(Status status, DriveContents contents) {
            this.status = status;
            this.contents = contents;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public DriveContents getDriveContents() {
            return contents;
        }
    }

    public static final class MetadataBufferResult implements Result {
        private final Status status;
        private final MetadataBuffer buffer;

        MetadataBufferResult(Status status, MetadataBuffer buffer) {
            this.status = status;
            this.buffer = buffer;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public MetadataBuffer getMetadataBuffer() {
            return buffer;
        }
    }
}
