/*
 * Connects EmailVerificationFragment to Hilt injection. It wraps the fragment's context and layout
 * inflater in Hilt's fragment context wrapper, builds one FragmentComponentManager lazily under a
 * lock, and sends default ViewModel creation through Hilt's factory. ensureComponentManager
 * creates the wrapper once; getContext and both onAttach overloads then reuse it. The injected
 * flag makes the first attach the only one that requests the component for injection.
 */
package elnevex;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evmerix.app.ui.signup.EmailVerificationFragment;

public abstract class Hilt_EmailVerificationFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Hilt's wrapper around the base context. It is null until the first ensureComponentManager
     * call and is then kept for the life of the instance.
     */
    public android.content.ContextWrapper childComponentManager;
    /**
     * Taken from Hilt's getContext fix flag. When true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context makes views inflated for this fragment see
        // Hilt's context instead of the plain one.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Only the first call does any work, so a later attach keeps the wrapper built at the
        // first one.
        if (this.childComponentManager == null) {
            this.childComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            // Double-checked locking: the volatile field is read once without the lock and again
            // inside it, so concurrent first callers create a single manager.
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as the platform fragment does, unless the flag allows the
        // wrapper to be returned regardless.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.childComponentManager;
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper hiltContextWrapper = this.childComponentManager;
        // The existing wrapper must belong to the activity now attaching; otherwise this throws
        // IllegalStateException with the message shown.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag is set before the component is requested, so at most one injection happens per
        // instance across both overloads.
        if (!this.injected) {
            this.injected = true;
            EmailVerificationInjector injector = (EmailVerificationInjector) generatedComponent();
            EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EmailVerificationInjector injector = (EmailVerificationInjector) generatedComponent();
            EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }
}
