/*
 * Immutable value holding a URL with its source type and a name, all set once in the constructor.
 */
package app.download;

import app.source.SourceType;

import java.net.URL;

public final class UrlSource {

    public final URL url;

    public final SourceType type;

    public final String name;

    public UrlSource(URL url, SourceType type, String name) {
        this.url = url;
        this.type = type;
        this.name = name;
    }

}
