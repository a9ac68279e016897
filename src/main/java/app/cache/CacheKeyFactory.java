package app.cache;

import coil.request.Options;

/**
 * Creates cache keys for arbitrary data types.
 */
public interface CacheKeyFactory {

    /**
     * Return a cache key for the given [data].
     */
    String createKey(Object data, Options options);

}
