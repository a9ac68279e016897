/*
 * Delegates every call to ThreadLocalRandom.current(), so each thread draws from its own generator
 * and this object holds no state.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// Random source backed by the current thread's ThreadLocalRandom
public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final int nextInt(int until) {
        // Returns a value in [0, until); until must be positive, because ThreadLocalRandom rejects
        // an empty range.
        return ThreadLocalRandom.current().nextInt(0, until);
    }

    @Override
    public final long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public final Random getImpl() {
        Random random = ThreadLocalRandom.current();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(random, "current(...)");
        return random;
    }
}
