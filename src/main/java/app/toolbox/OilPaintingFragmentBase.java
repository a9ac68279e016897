/*
 * Supplies Hilt wiring for OilPaintingFragment. The fragment's context and layout inflater are
 * replaced by ContextWrappers from FragmentComponentManager, one component manager is created on
 * demand, and the default view model factory is routed through Hilt. Every path that needs the
 * wrapper goes through inject(), which getContext and both onAttach overloads call. The first
 * onAttach to run sets injectionDone and casts the generated component to
 * OilPaintingFragmentComponent; later attaches skip it.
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
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;

public abstract class OilPaintingFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Fragment-bound ContextWrapper. It stays null until inject() first runs, and getContext hands
     * it out after that.
     */
    public ContextWrapper componentManager;
    /**
     * Captured from Hilt's flag when the wrapper is made. When true, getContext keeps returning
     * the wrapper after the base context becomes null.
     */
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time attach work against repeated onAttach calls.
     */
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a ContextWrapper tied to this fragment, so inflated views
        // see that wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under the lock means concurrent first calls still
        // create only one FragmentComponentManager.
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
        // Only the first call with no wrapper does any work, so calling inject repeatedly is
        // harmless.
        if (this.componentManager == null) {
            // Reads super.getContext() directly, since the overridden getContext calls inject and
            // would loop.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives BaseFragment's default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // The flag defaults to false, so before any inject a fragment without a base context
        // returns null here.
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
        // The first attach passes because no wrapper exists yet. If the wrapper already points to
        // a different activity than the one now attaching, checkState throws with the message
        // below.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set first; the cast that follows creates the generated component and throws
        // ClassCastException if it is not an OilPaintingFragmentComponent.
        this.injectionDone = true;
        ((OilPaintingFragmentComponent) generatedComponent()).getClass();
        // This base class only backs OilPaintingFragment.
        OilPaintingFragment fragment = (OilPaintingFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload does not compare activities before inject; the one-time work happens in
        // whichever overload runs first.
        inject();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((OilPaintingFragmentComponent) generatedComponent()).getClass();
        OilPaintingFragment fragment = (OilPaintingFragment) this;
    }
}
