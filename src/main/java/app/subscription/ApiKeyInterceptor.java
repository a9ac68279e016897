/*
 * OkHttp interceptor that hands each call, with the chain and this interceptor's ServiceHub, to
 * InterceptCoroutine and blocks the calling thread until that coroutine yields the Response.
 */
package app.subscription;

import app.backend.ServiceHub;

import okhttp3.Response;

import okhttp3.Interceptor;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class ApiKeyInterceptor implements Interceptor {
    public final ServiceHub apiKeyManager;

    public ApiKeyInterceptor(ServiceHub apiKeyManager) {
        Intrinsics.checkNotNullParameter(apiKeyManager, "apiKeyManager");
        this.apiKeyManager = apiKeyManager;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        InterceptCoroutine interceptCoroutine = new InterceptCoroutine(chain, this, null);
        try {
            return (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, interceptCoroutine);
        } catch (InterruptedException e) {
            // InterruptedException is checked but intercept declares none, so it is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so any Throwable escapes without a throws clause; it never returns,
     * and the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
