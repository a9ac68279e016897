package app.startup;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evmerix.app.ui.activity.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for MainActivity only. The constructor casts this to MainActivity, so any other subclass
 * fails during construction.
 */
public abstract class ComponentActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile is required by the double-checked creation in generatedComponent(), so other
     * threads never see a partly built holder.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public ComponentActivityBase() {
        // AppCompatActivity's constructor registers its own state provider and context listener.
        MainActivity mainActivity = (MainActivity) this;
        this.componentManagerLock = new Object();
        this.injected = false;
        // Injection runs once the context is available, before onCreate.
        addOnContextAvailableListener(context -> inject(mainActivity));
    }

    /**
     * Injects the activity's members from the activity component, once.
     */
    public final void inject(MainActivity mainActivity) {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ActivityInjector) generatedComponent()).injectMainActivity(mainActivity);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component holder.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory gets its view model keys and builder from the activity component;
        // other view models go to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
