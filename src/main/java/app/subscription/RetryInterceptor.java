package app.subscription;

import okhttp3.Response;

import okhttp3.Interceptor;

import java.io.IOException;

// Tries the request up to three times before giving up on I/O errors.
public final class RetryInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            int attempt = 0;
            while (true) {
                try {
                    // proceed() may throw IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    return chain.proceed(chain.request());
                } catch (IOException e) {
                    // attempt counts failures. The third IOException is rethrown, so proceed is
                    // called at most three times.
                    if (++attempt >= 3) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping, so checked exceptions reach the
            // caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
