/*
 * Provides Hilt wiring for TextToImageSDXLFragment. It replaces the fragment's context and layout
 * inflater with ContextWrappers from FragmentComponentManager, builds a single component manager
 * lazily, and sends default view model creation through Hilt's fragment factory. inject() creates
 * the wrapper, and getContext and both onAttach overloads call it before relying on it. On the
 * first attach, injectionDone is set and the generated component is cast to
 * TextToImageSDXLFragmentComponent; repeat attaches skip this.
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
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;

public abstract class TextToImageSDXLFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * ContextWrapper tied to this fragment. It stays null until the first inject(), and getContext
     * then returns it.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from Hilt's flag with the wrapper. When true, the wrapper is returned even after the
     * base context has become null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Ensures the one-time attach work runs once across repeated onAttach calls.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a ContextWrapper bound to this fragment rather than the
        // inflater's own context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates only one FragmentComponentManager per
        // fragment, even with concurrent first calls.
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
        // Only the first call with no wrapper creates anything, so inject can be called freely.
        if (this.componentManager == null) {
            // Goes to super.getContext() because this class's own getContext calls inject, which
            // would loop back here.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes BaseFragment's default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The flag starts false and changes only in inject, so before that a fragment without a
        // base context returns null.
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
        // The first attach passes because no wrapper exists yet. A later attach to an activity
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
        // if it is not a TextToImageSDXLFragmentComponent.
        this.injectionDone = true;
        ((TextToImageSDXLFragmentComponent) generatedComponent()).getClass();
        // This base class only backs TextToImageSDXLFragment.
        TextToImageSDXLFragment fragment = (TextToImageSDXLFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check precedes inject here; whichever overload runs first performs the
        // one-time work.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((TextToImageSDXLFragmentComponent) generatedComponent()).getClass();
        TextToImageSDXLFragment fragment = (TextToImageSDXLFragment) this;
    }
}
