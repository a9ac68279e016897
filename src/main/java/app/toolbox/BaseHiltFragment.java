/*
 * Gives a fragment Hilt component support. Its context and layout inflater are wrapped through
 * FragmentComponentManager, its default view-model factory comes from DefaultViewModelFactories,
 * and the component is built lazily on first request. Either onAttach overload first prepares the
 * wrapped context, then, once per instance, fetches the component as a ConceptArtFragmentInjector.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.evmerix.app.ui.fragments.toolboxui.ConceptArtFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.ui.coroutines.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Used with componentLock for double-checked creation: at most one FragmentComponentManager is
     * built even if threads race, and later reads skip the lock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the component context rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The body runs once; later calls keep the first wrapper. hasContext is set only here, so
        // it can be true only after the wrapper exists.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null and hasContext is false, so null is returned.
        // Once hasContext is true, the existing wrapper keeps being returned even after the base
        // context is gone.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Attaching again to a different activity throws IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads share this flag, so whichever runs first does the component
        // lookup and the other returns early.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must be a ConceptArtFragmentInjector and this instance a
        // ConceptArtFragment; any other subclass throws ClassCastException on first attach.
        ConceptArtFragmentInjector injector = (ConceptArtFragmentInjector) generatedComponent();
        ConceptArtFragment fragment = (ConceptArtFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ConceptArtFragmentInjector injector = (ConceptArtFragmentInjector) generatedComponent();
        ConceptArtFragment fragment = (ConceptArtFragment) this;
        injector.getClass();
    }
}
