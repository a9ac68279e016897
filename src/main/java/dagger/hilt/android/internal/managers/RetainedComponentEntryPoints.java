package dagger.hilt.android.internal.managers;

/**
 * Public names for the entry points nested in hilt-android's package-private
 * ActivityRetainedComponentManager, so the app's generated components (app/di) can implement them
 * from another package. Hilt's lookups cast to the nested interfaces, which these extend.
 */
public final class RetainedComponentEntryPoints {
    private RetainedComponentEntryPoints() {}

    public interface ActivityRetainedLifecycleEntryPoint
            extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {}

    public interface ActivityRetainedComponentBuilderEntryPoint
            extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {}
}
