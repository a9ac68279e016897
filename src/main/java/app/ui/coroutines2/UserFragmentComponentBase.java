/*
 * Gives the fragment a Hilt-wrapped Context and layout inflater, creates its
 * FragmentComponentManager lazily, and performs one injection pass on first attach. Both onAttach
 * overloads require this instance to be a LikedImagesFragment and the component to be a
 * ViewModelHolder, and either cast fails with ClassCastException otherwise.
 */
package app.ui.coroutines2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


public abstract class UserFragmentComponentBase extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public android.content.ContextWrapper componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponent;

    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here receive the wrapper Context, so lookups made from them go through
        // this fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Effectively runs once per instance: nothing here resets componentManager, so the
            // wrapper and the contextReady flag stay fixed after the first call.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // The unlocked null check avoids taking componentLock on every call once the manager
        // exists, and the volatile write publishes the fully constructed manager to other threads.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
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
        // With no host context this returns null, except when contextReady was set true, which
        // keeps returning the wrapper after detach.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final android.content.ContextWrapper wrapper = this.componentManager;
        // Fails with IllegalStateException when an existing wrapper belongs to another activity,
        // blocking reattachment of a retained instance.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Both overloads can run for a single attach because androidx's onAttach(Context) invokes
        // onAttach(Activity), and the flag stops the second one from repeating the injection.
        if (!this.injected) {
            this.injected = true;
            ViewModelHolder holder = (ViewModelHolder) this.generatedComponent();
            LikedImagesFragment fragment = (LikedImagesFragment) this;
            holder.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ViewModelHolder holder = (ViewModelHolder) this.generatedComponent();
            LikedImagesFragment fragment = (LikedImagesFragment) this;
            holder.getClass();
        }
    }
}
