/*
 * Hilt wiring for SynthWaveGenerator. The fragment's context and layout inflater become
 * ContextWrappers from FragmentComponentManager, one component manager is created on first use,
 * and default view models come through Hilt's fragment factory. The wrapper is made in inject(),
 * which getContext and both onAttach overloads call. The first attach sets injectionDone and casts
 * the generated component to SynthWaveGeneratorComponent; later attaches return before that step.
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
import com.evmerix.app.ui.fragments.toolboxui.SynthWaveGenerator;

public abstract class SynthWaveGeneratorBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Fragment-bound ContextWrapper. It is null until inject() first runs, and getContext returns
     * it from then on.
     */
    public ContextWrapper componentManager;
    /**
     * Read from Hilt's flag alongside the wrapper. When true, getContext still returns the wrapper
     * after the base context goes away.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Keeps the one-time attach step from repeating when onAttach is called again.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a ContextWrapper bound to this fragment, so inflated views
        // see that wrapper.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // A volatile field and a second check under the lock keep this to one FragmentComponentManager
        // per fragment across threads.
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
        // Creation happens only while the wrapper is null, so repeat calls do nothing.
        if (this.componentManager == null) {
            // Uses super.getContext() deliberately, since this class's getContext calls inject and
            // would recurse.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of BaseFragment's default factory, which becomes
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The flag is false before inject, so a fragment with no base context yields null instead
        // of a wrapper.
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
        // The check passes on the first attach, when the wrapper is still null. It fails, and
        // checkState throws, when an existing wrapper resolves to a different activity than the
        // one attaching.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set before the cast, which builds the generated component and throws ClassCastException
        // if it is not a SynthWaveGeneratorComponent.
        this.injectionDone = true;
        ((SynthWaveGeneratorComponent) generatedComponent()).getClass();
        // This base class only backs SynthWaveGenerator.
        SynthWaveGenerator generator = (SynthWaveGenerator) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check and goes straight to inject; the first overload
        // to run does the one-time work.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((SynthWaveGeneratorComponent) generatedComponent()).getClass();
        SynthWaveGenerator generator = (SynthWaveGenerator) this;
    }
}
