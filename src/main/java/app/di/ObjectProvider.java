package app.di;

import app.components.RetainedLifecycle;
import app.inject.InstanceProvider;

public final class ObjectProvider implements InstanceProvider {
    @Override
    public final Object get() {
        // Returns a new RetainedLifecycle on every call; any sharing comes from the wrapper
        // ActivityComponent puts around it.
        return new RetainedLifecycle();
    }
}
