/*
 * Gives PixelArtFragment its Hilt wiring. The context and layout inflater are swapped for
 * ContextWrappers made by FragmentComponentManager, a single component manager is created lazily,
 * and view model creation defaults to Hilt's fragment factory. inject() creates the wrapper and is
 * called from getContext and from both onAttach overloads. On the first attach, injectionDone is
 * set and the generated component is cast to PixelArtFragmentComponent; later attaches stop before
 * that.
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
import com.evmerix.app.ui.fragments.toolboxui.PixelArtFragment;

public abstract class PixelArtFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Wrapper context tied to this fragment. It is null until inject() first runs, and is then
     * what getContext returns.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from Hilt's flag at the same moment as the wrapper. When true, the wrapper is returned
     * even if the base context is null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Limits the one-time attach work to one run across repeated onAttach calls.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation goes through a clone whose context is a ContextWrapper bound to this
        // fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field guarantees a single FragmentComponentManager
        // per fragment.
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
        // Once the wrapper exists, further calls change nothing.
        if (this.componentManager == null) {
            // Uses super.getContext() to avoid the overridden getContext, which calls back into
            // inject.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around BaseFragment's default factory as a delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Until inject has run the flag is false, so with no base context this returns null.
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
        // No wrapper exists on the first attach, so the check passes. An attach to an activity
        // other than the wrapper's makes checkState throw.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set before the cast, which builds the generated component and throws ClassCastException
        // if it is not a PixelArtFragmentComponent.
        this.injectionDone = true;
        ((PixelArtFragmentComponent) generatedComponent()).getClass();
        // This base class only backs PixelArtFragment.
        PixelArtFragment fragment = (PixelArtFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity comparison happens here before inject; the one-time work runs in whichever
        // overload comes first.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((PixelArtFragmentComponent) generatedComponent()).getClass();
        PixelArtFragment fragment = (PixelArtFragment) this;
    }
}
