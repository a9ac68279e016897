/*
 * Carries only the media type and length of a response whose body has already been converted. Both
 * getters return the values given to the constructor, and source always throws, so the raw bytes
 * can never be read.
 */
package app.network.converter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public final class ConvertedResponseBody extends ResponseBody {
    public final MediaType body;
    public final long contentLength;

    public ConvertedResponseBody(MediaType mediaType, long contentLength) {
        this.body = mediaType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return contentLength;
    }

    @Override
    public final MediaType contentType() {
        return body;
    }

    @Override
    public final BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
