package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// Random source backed by the current thread's ThreadLocalRandom
public final class ThreadLocalRandomSource extends A6.a_2 {
    @Override
    public final int d(int until) {
        // Returns 0 to until-1. An until of zero or less throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, until);
    }

    @Override
    public final long f(long from, long until) {
        // from must be below until.
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public final Random g() {
        Random random = ThreadLocalRandom.current();
        l6.l_2.j(random, "current(...)");
        return random;
    }
}
