// Stands in for the Google Drive Android API's DriveId (play-services-drive is not served): names a file of the app's local Drive folder by folder and resource id.
package com.google.android.gms.drive;

public final class DriveId {

    final String folder;
    final String resourceId;

    DriveId(String folder, String resourceId) {
        this.folder = folder;
        this.resourceId = resourceId;
    }

    public DriveResource asDriveResource() {
        return new DriveFile(this);
    }

    public DriveFile asDriveFile() {
        return new DriveFile(this);
    }

    @Override
    public String toString() {
        return "DriveId:" + folder + "/" + resourceId;
    }
}
