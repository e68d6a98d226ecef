// Stands in for the Google Drive Android API's MetadataBuffer (play-services-drive is not served): the metadata of the local Drive files that a query matched.
package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Query;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MetadataBuffer implements Iterable<Metadata> {

    private final List<Metadata> items;

    private MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    static MetadataBuffer matching(List<Metadata> candidates, Query query) {
        List<Metadata> items = new ArrayList<Metadata>();
        for (Metadata metadata : candidates) {
            if (query.getFilter().matches(metadata)) {
                items.add(metadata);
            }
        }
        return new MetadataBuffer(items);
    }

    @Override
    public Iterator<Metadata> iterator() {
        return items.iterator();
    }

    public void close() {
        items.clear();
    }
}
