/*
 * Connects PersonalInfoFragment to Hilt injection by wrapping its context and layout inflater in
 * Hilt's fragment context wrapper. One FragmentComponentManager is created lazily under
 * componentLock, and default ViewModel creation goes through Hilt's fragment factory. The wrapper
 * made in ensureComponentManager is shared by getContext and both onAttach overloads, while the
 * injected flag limits component lookup for injection to the first attach.
 */
package elnevex;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.evmerix.app.ui.signup.PersonalInfoFragment;

public abstract class Hilt_PersonalInfoFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Holds Hilt's context wrapper once ensureComponentManager has run, and is never replaced
     * afterwards.
     */
    public android.content.ContextWrapper childComponentManager;
    /**
     * When this Hilt flag is true, getContext returns the wrapper even if the fragment has lost
     * its base context.
     */
    public boolean contextInjected;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through a clone bound to the wrapper gives inflated views Hilt's context.
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Later calls skip creation, so the wrapper always refers to the context seen at the first
        // call.
        if (this.childComponentManager == null) {
            this.childComponentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            // The second null test inside the lock keeps two threads that both saw null from
            // building separate managers; volatile makes the finished manager visible to readers
            // without the lock.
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
        // A detached fragment reports no context here, as the platform does, unless the flag says
        // to keep returning the wrapper.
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
        // Reattaching to a different activity than the wrapper's fails with IllegalStateException
        // and the message shown.
        dagger.hilt.internal.Preconditions.checkState(hiltContextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Setting injected first means repeat attaches, through either overload, do not look up
        // the component again.
        if (!this.injected) {
            this.injected = true;
            DetailedDiscoverImageBlock injector = (DetailedDiscoverImageBlock) generatedComponent();
            PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            DetailedDiscoverImageBlock injector = (DetailedDiscoverImageBlock) generatedComponent();
            PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }
}
