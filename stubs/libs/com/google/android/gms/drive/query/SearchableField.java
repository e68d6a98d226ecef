// Stands in for the Google Drive Android API's SearchableField (play-services-drive is not served): the metadata of the app's local Drive files that a filter can test.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.Metadata;

public abstract class SearchableField<T> {

    public static final SearchableField<String> TITLE = new SearchableField<String>() {
        @Override
        String valueOf(Metadata metadata) {
            return metadata.getTitle();
        }
    };

    public static final SearchableField<String> MIME_TYPE = new SearchableField<String>() {
        @Override
        String valueOf(Metadata metadata) {
            return metadata.getMimeType();
        }
    };

    /**
     * The local Drive has no trash, so no file is ever trashed.
     */
    public static final SearchableField<Boolean> TRASHED = new SearchableField<Boolean>() {
        @Override
        Boolean valueOf(Metadata metadata) {
            return Boolean.FALSE;
        }
    };

    private SearchableField() {
    }

    abstract T valueOf(Metadata metadata);
}
