/*
 * Wraps the fragment's context and layout inflater in a context wrapper produced by
 * FragmentComponentManager, and routes ViewModel creation through DefaultViewModelFactories. The
 * component manager is built lazily under a lock and shared by every call to generatedComponent.
 * Both onAttach overloads first build the wrapper through injectComponent, then fetch the
 * component once, guarded by the injected flag. getContext hands out that wrapper rather than the
 * base context.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.coroutines.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once from the base context by injectComponent; getContext returns this wrapper instead
     * of super.getContext().
     */
    public ContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; if the base context is null,
     * getContext returns null unless this is true.
     */
    public boolean hasContext;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager component;
    public final Object lock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is fetched at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context makes views inflated by this fragment see
        // the wrapper rather than the plain context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each creating a manager.
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }

        return component.generatedComponent();
    }


    public final void injectComponent() {
        // Only the first call builds the wrapper; later calls do nothing, so it stays bound to the
        // first context seen.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        injectComponent();
        return componentManager;
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponentEp = (FragmentComponent) generatedComponent();
            ControlNetFragment controlNetFragment = (ControlNetFragment) (InjectableFragment) this;
            fragmentComponentEp.getClass();
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            FragmentComponent fragmentComponentEp = (FragmentComponent) generatedComponent();
            ControlNetFragment controlNetFragment = (ControlNetFragment) (InjectableFragment) this;
            fragmentComponentEp.getClass();
        }
    }
}
