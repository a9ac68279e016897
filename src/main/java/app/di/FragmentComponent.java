/*
 * Service-scoped component created by SingletonComponent's service builder; it keeps only the
 * singleton component and adds no bindings of its own.
 */
package app.di;

import app.backend.ServiceMarker;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent implements ServiceMarker, ServiceComponent, GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public FragmentComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
