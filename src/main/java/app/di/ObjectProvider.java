package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {
    @Override
    public final Object get() {
        // Returns a new RetainedLifecycleImpl on every call; any sharing comes from the wrapper
        // ActivityComponent puts around it.
        return new RetainedLifecycleImpl();
    }
}
