/*
 * Hilt base for VanGoghFragment that routes its context, layout inflater and default view-model
 * factory through Hilt's component machinery. injectComponent builds a single context wrapper and
 * records a Hilt flag. getContext and both onAttach overloads call it, so the first caller sets
 * both fields. The FragmentComponentManager is created lazily under a lock, and on first attach
 * the generated component is fetched once, as guarded by injected.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.coroutines.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class VanGoghHiltBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Wrapper handed out by getContext; built once and never reset here.
     */
    public ContextWrapper componentManager;
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    public boolean needsGeneratedContext;

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // volatile makes the manager written inside the lock visible to threads that read it
        // without locking.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void injectComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            needsGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With neither a base context nor the flag, null is returned; otherwise the wrapper is
        // created on demand.
        if (super.getContext() == null && !needsGeneratedContext) {
            return null;
        }
        injectComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = componentManager;
        // Rejects a second attach under a different activity than the one the existing wrapper
        // belongs to.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            // Resolves the component; this fragment has nothing to inject.
            VanGoghComponent component = (VanGoghComponent) generatedComponent();
            // The cast throws ClassCastException unless the subclass is VanGoghFragment.
            VanGoghFragment fragment = (VanGoghFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            VanGoghComponent component = (VanGoghComponent) generatedComponent();
            VanGoghFragment fragment = (VanGoghFragment) this;
            // getClass() throws NullPointerException if the resolved component is null, so a
            // missing component fails at attach time.
            component.getClass();
        }
    }
}
