/*
 * Sets up Hilt for SketchFragment. Context and layout inflater are wrapped in ContextWrappers from
 * FragmentComponentManager, the component manager is built lazily once, and default view model
 * creation goes through Hilt's fragment factory. inject() creates the wrapper and is reached from
 * getContext and from both onAttach overloads. The first attach sets injectionDone and casts the
 * generated component to SketchComponent; any later attach returns before that.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.ui.coroutines.BaseFragment;
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment;

public abstract class SketchFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * ContextWrapper bound to this fragment. It is null before the first inject() and is what
     * getContext returns afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Stored from Hilt's flag with the wrapper. When true, getContext returns the wrapper even
     * without a base context.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Makes repeated onAttach calls perform the one-time work only once.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a ContextWrapper bound to this fragment as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read plus a re-check under componentLock create one FragmentComponentManager
        // even with concurrent first calls.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public final void inject() {
        // Idempotent: the wrapper and flag are set once and then left alone.
        if (this.componentManager == null) {
            // Uses super.getContext() because the overridden getContext calls inject and would
            // recurse.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory delegates to BaseFragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The flag is false until inject runs, so a detached fragment gets null here.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        inject();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        boolean z = true;
        // This passes on the first attach, when no wrapper exists yet. An attach to an activity
        // other than the wrapper's makes checkState throw.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set before the cast, which creates the generated component and throws ClassCastException
        // if it is not a SketchComponent.
        this.injectionDone = true;
        ((SketchComponent) generatedComponent()).getClass();
        // This base class only backs SketchFragment.
        SketchFragment fragment = (SketchFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs inject without the Activity overload's activity check; whichever overload runs
        // first does the one-time work.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((SketchComponent) generatedComponent()).getClass();
        SketchFragment fragment = (SketchFragment) this;
    }
}
