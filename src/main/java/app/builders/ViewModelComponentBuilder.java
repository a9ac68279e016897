/*
 * Builds the view-model component as an AppComponent from the singleton and activity components
 * held in its two public fields, passed to build as they stand. The saved-state handle and the
 * lifecycle handed to the setters are not kept; each setter only returns this for chaining.
 */
package app.builders;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.SingletonComponent;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Hilt's generated builder of the view-model component (ViewModelCBuilder).
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SingletonComponent singletonComponent;
    public ActivityComponent activityComponent;

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        return this;
    }

    @Override
    public ViewModelComponent build() {
        return new AppComponent(singletonComponent, activityComponent);
    }
}
