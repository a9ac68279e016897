package app.di;

import app.backend.ServiceMarker;

import app.generated.GeneratedComponent;

/**
 * Holds only the singleton component; ServiceMarker must stay free of abstract methods this class
 * lacks.
 */
public final class FragmentComponent implements ServiceMarker, GeneratedComponent {
    public final SingletonComponent singletonComponent;
    public FragmentComponent(SingletonComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
