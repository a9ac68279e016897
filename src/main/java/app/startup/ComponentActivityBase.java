package app.startup;

import android.app.Activity;

import androidx.lifecycle.B0_2;

import app.activitycomponent.ActivityComponentHolder;
import app.compat.CompatActivity;
import app.compat.CompatStateProvider;
import app.compat.ContextReadyListener;
import app.di.ViewModelComponent;
import app.generated.ActivityComponentImpl;
import app.holder.ComponentHolder;
import app.viewmodel.InjectingViewModelFactory;
import app.viewmodel.ViewModelFactoryEntryPoint;
import app.viewmodelbuilder.ViewModelComponentBuilder;

import com.google.android.gms.internal.ads.WA;
import com.evmerix.app.ui.activity.MainActivity;

import java.util.Objects;
import java.util.Set;

/**
 * Base for MainActivity only. The constructor casts this to MainActivity, so any other subclass
 * fails during construction.
 */
public abstract class ComponentActivityBase extends CompatActivity implements ComponentHolder {
    /**
     * volatile is required by the double-checked creation in component(), so other threads never
     * see a partly built holder.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public ComponentActivityBase() {
        getSavedStateRegistry().c("androidx:appcompat", new CompatStateProvider(0, this));
        MainActivity mainActivity = (MainActivity) this;
        addOnContextAvailableListener(new ContextReadyListener(mainActivity, 0));
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new ContextReadyListener(mainActivity, 1));
    }

    @Override
    public final Object component() {
        // Double-checked lazy creation of the component holder.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        // requireNonNull throws if the default factory is null. The injecting factory gets its
        // view model keys and builder from the activity component.
        B0_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        ViewModelComponent viewModelComponent = ((ActivityComponentImpl) (ViewModelFactoryEntryPoint) WA.o(ViewModelFactoryEntryPoint.class, this)).viewModelFactory();
        return new InjectingViewModelFactory((Set) viewModelComponent.viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory), (ViewModelComponentBuilder) viewModelComponent.componentBuilder);
    }
}
