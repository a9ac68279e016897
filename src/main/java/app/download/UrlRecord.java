/*
 * Immutable record of an integer id, a URL and a long timestamp, all fixed at construction.
 */
package app.download;

import java.net.URL;

public final class UrlRecord {

    public final int id;

    public final URL url;

    public final long timestamp;

    public UrlRecord(int id, URL url, long timestamp) {
        this.id = id;
        this.url = url;
        this.timestamp = timestamp;
    }

}
