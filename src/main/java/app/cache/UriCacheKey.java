/*
 * Builds a cache key from a Uri: its string form, with a UI-mode suffix added only for
 * android.resource URIs.
 */
package app.cache;

import coil.request.Options;

import android.content.res.Configuration;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriCacheKey implements CacheKeyFactory {
    @Override
    public final String createKey(Object data, Options options) {
        Uri uri;
        String key;
        // The cast throws if the data is not a Uri.
        uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String uriString = String.valueOf(uri);
            Configuration configuration = options.getContext().getResources().getConfiguration();
            // resource URIs also depend on the night mode bits of the UI mode
            key = uriString + "-" + (configuration.uiMode & 48);
        } else {
            key = uri.toString();
        }
        return key;
    }
}
