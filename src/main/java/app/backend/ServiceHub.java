/*
 * Keeps Appwrite Functions and Databases clients plus a string cache keyed by ServiceType.
 * getValue answers from the cache when an entry exists; otherwise it runs ServiceValueLoader on
 * the IO dispatcher through withContext and returns the result of that call.
 */
package app.backend;

import io.appwrite.services.Databases;
import io.appwrite.services.Functions;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ServiceHub {
    public final Functions functions;
    public final Databases databases;
    /**
     * ConcurrentHashMap supports concurrent reads and writes but rejects null keys, so getValue
     * with a null type throws NullPointerException.
     */
    public final ConcurrentHashMap<ServiceType, String>
        cache;

    public ServiceHub(final Functions functions, final Databases databases) {
        this.functions = functions;
        this.databases = databases;
        this.cache = new ConcurrentHashMap<>();
        CoroutineDispatcher io = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // The scope is created but not kept.
        CoroutineScopeKt.CoroutineScope(io.plus(job));
    }

    public final Object getValue(ServiceType type, Continuation continuation) {
        String value = (String) this.cache.get(type);
        // A miss, such as the first request for a type, returns whatever withContext yields,
        // possibly the suspension marker rather than a String.
        if (value == null) {
            return BuildersKt.withContext(Dispatchers.getIO(), new ServiceValueLoader(this, type, null), continuation);
        }
        return value;
    }
}
