package app.subscription

import app.backend.ServiceType
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.Continuation

/**
 * The body of [ApiKeyInterceptor.intercept], run blocking: takes the image API key from the
 * ServiceHub (GETIMG; fetched once, then cached) and sends the request on with
 * `Authorization: Bearer <key>`.
 */
class InterceptCoroutine(
    private val chain: Interceptor.Chain,
    private val interceptor: ApiKeyInterceptor,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Response {
    override suspend fun invoke(scope: CoroutineScope): Response {
        val key = interceptor.apiKeyManager.getValue(ServiceType.GETIMG) as String
        val request = chain.request().newBuilder().header("Authorization", "Bearer $key").build()
        return chain.proceed(request)
    }
}
