// Stands in for the Google Drive Android API's query Filter (play-services-drive is not served): a test on the metadata of a file in the app's local Drive folder.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public interface Filter {

    boolean matches(Metadata metadata);
}
