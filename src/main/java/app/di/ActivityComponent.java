/*
 * Activity-retained component created by SingletonComponent's retained builder. It keeps the
 * singleton component, hands out one cached retained lifecycle, and builds activity-level
 * components. Each activity-level component gets both this component and the singleton component,
 * so bindings flow downward from here.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.RetainedComponentEntryPoints;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityComponent implements ActivityRetainedComponent, RetainedComponentEntryPoints.ActivityRetainedLifecycleEntryPoint, ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {

    public final SingletonComponent singletonComponent;

    public final Provider serviceProvider;

    public final ActivityComponent self = this;

    public ActivityComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck stores the first RetainedLifecycleImpl, so every lifecycle request on this
        // component returns that same object.
        this.serviceProvider = DoubleCheck.provider(new ObjectProvider());
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.serviceProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        final ActivityComponent retained = this;
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build makes a new ViewModelComponent, but all of them share this retained
                // component and its singleton component.
                return new ViewModelComponent(retained.singletonComponent, retained);
            }
        };
    }

}
