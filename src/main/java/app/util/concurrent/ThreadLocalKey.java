/*
 * Coroutine context key that wraps a ThreadLocal, and two keys are equal when they wrap equal
 * ThreadLocal objects.
 */
package app.util.concurrent;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal<?> threadLocal;
    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ThreadLocalKey))
            return false;
        ThreadLocalKey that = (ThreadLocalKey)other;
        // areEqual tolerates null on either side, so two keys both wrapping null compare equal
        // here.
        if (!Intrinsics.areEqual(this.threadLocal, that.threadLocal))
            return false;
        return true;
    }
    @Override
    public  int hashCode() {
        // Hashes the wrapped ThreadLocal, which keeps equal keys on equal hashes as equals
        // requires.
        return this.threadLocal.hashCode();
    }
    @Override
    public  String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
