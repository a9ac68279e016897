/*
 * Provides Hilt wiring for LEGOFragment. The fragment's context and layout inflater are wrapped in
 * ContextWrappers from FragmentComponentManager, one component manager is built on demand, and
 * default view model creation goes through Hilt's fragment factory. The wrapper is created in
 * inject(), which getContext and both onAttach overloads call. Whichever onAttach runs first sets
 * injectionDone and casts the generated component to LegoFragmentComponent; later attaches skip
 * that step.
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
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;

public abstract class LegoFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * ContextWrapper bound to this fragment. It is null until the first inject(), and getContext
     * returns it after that.
     */
    public ContextWrapper componentManager;
    /**
     * Read from Hilt's flag together with the wrapper. When true, getContext still returns the
     * wrapper after the base context is gone.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Keeps the one-time attach work to a single run, even though onAttach can be called more than
     * once.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a ContextWrapper bound to it as their context,
        // not the inflater's own context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field keeps this to at most one
        // FragmentComponentManager per fragment, even with concurrent callers.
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
        // The null check makes inject idempotent: later calls keep the first wrapper and flag.
        if (this.componentManager == null) {
            // Uses super.getContext() because this class's own getContext calls inject, which
            // would recurse.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps Hilt's fragment factory around BaseFragment's default factory, which it receives
        // as a delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before the first inject the flag is still false, so a fragment with no base context gets
        // null rather than a wrapper.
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
        // On the first attach the wrapper is null and the check passes. A later attach to an
        // activity other than the one the wrapper resolves to makes checkState throw.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set before the cast below, which builds the generated component and throws
        // ClassCastException if it is not a LegoFragmentComponent.
        this.injectionDone = true;
        ((LegoFragmentComponent) generatedComponent()).getClass();
        // This base class only backs LEGOFragment.
        LEGOFragment fragment = (LEGOFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one runs no activity check; whichever overload runs
        // first does the one-time work.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((LegoFragmentComponent) generatedComponent()).getClass();
        LEGOFragment fragment = (LEGOFragment) this;
    }
}
