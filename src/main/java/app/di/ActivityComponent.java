package app.di;

import app.caching.LockedProvider;
import app.entry.RetainedComponentEntryPoint;
import app.entry.RetainedLifecycleEntryPoint;
import app.generated.GeneratedComponent;
import app.inject.InstanceProvider;
import app.retained.RetainedComponentMarker;

public final class ActivityComponent implements RetainedComponentMarker, RetainedLifecycleEntryPoint, RetainedComponentEntryPoint, GeneratedComponent {

    public final SingletonComponent singletonComponent;

    public final InstanceProvider serviceProvider;

    public final ActivityComponent self = this;

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // Each ActivityComponent gets its own wrapped provider, so whatever it keeps is held per
        // component rather than app-wide.
        this.serviceProvider = LockedProvider.of(new ObjectProvider());
    }

}
