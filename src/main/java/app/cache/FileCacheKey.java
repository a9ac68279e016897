package app.cache;

import coil.request.Options;

import java.io.File;

/**
 * Generates a cache key for a [File]: its path, optionally followed by its last modified time.
 */
public final class FileCacheKey implements CacheKeyFactory {
    public final boolean includeLastModified;

    public FileCacheKey(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    /**
     * With the timestamp, editing the file changes its key, e.g. "/a.png:1234", so an image cached
     * before the edit is not reused.
     */
    @Override
    public final String createKey(Object data, Options options) {
        // Throws ClassCastException unless data is a File.
        File file = (File) data;

        return includeLastModified
                ? file.getPath() + ":" + file.lastModified()
                : file.getPath();
    }
}
