// Stands in for the Google Drive Android API's Metadata (play-services-drive is not served): the title and MIME type kept beside a file of the app's local Drive folder.
package com.google.android.gms.drive;

import android.net.Uri;

import java.io.File;

public final class Metadata {

    private final DriveId driveId;
    private final String title;
    private final String mimeType;
    private final File contents;

    Metadata(DriveId driveId, String title, String mimeType, File contents) {
        this.driveId = driveId;
        this.title = title;
        this.mimeType = mimeType;
        this.contents = contents;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The local files have no web page to embed.
     */
    public String getEmbedLink() {
        return null;
    }

    /**
     * A link that opens the stored file on this machine.
     */
    public String getAlternateLink() {
        return Uri.fromFile(contents).toString();
    }
}
