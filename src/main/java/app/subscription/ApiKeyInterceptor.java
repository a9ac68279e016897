package app.subscription;

import app.backend.ServiceHub;

import http.HttpRequest;
import http.RequestInterceptor;

import httpchain.InterceptorChain;

import contexts.EmptyContext;

import runtime.KotlinIntrinsics;

import coroutinebase.CoroutineLauncher;

public final class ApiKeyInterceptor implements RequestInterceptor {
    public final ServiceHub apiKeyManager;

    public ApiKeyInterceptor(ServiceHub apiKeyManager) {
        KotlinIntrinsics.checkNotNullParameter(apiKeyManager, "apiKeyManager");
        this.apiKeyManager = apiKeyManager;
    }

    @Override
    public final HttpRequest intercept(InterceptorChain chain) {
        InterceptCoroutine interceptCoroutine = new InterceptCoroutine(chain, this, null);
        // Blocks the calling thread until the coroutine finishes, and returns its result to the
        // interceptor chain.
        return (HttpRequest) CoroutineLauncher.runBlocking(EmptyContext.INSTANCE, interceptCoroutine);
    }
}
