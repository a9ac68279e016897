package app.cache;

import imageload.LoadOptions;

/**
 * Creates cache keys for arbitrary data types.
 */
public interface CacheKeyFactory {

    /**
     * Return a cache key for the given [data].
     */
    String createKey(Object data, LoadOptions options);

}
