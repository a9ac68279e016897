package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.coroutines.CloseableUtils;
import com.evmerix.app.hilt.GeneratedComponentOwner;
import com.evmerix.app.managers.HiltComponentManager;
import com.evmerix.app.managers.HiltContextWrapper;
import app.ui.coroutines.BaseFragment;
import com.evmerix.app.ui.fragments.toolboxui.LEGOFragment;

/**
 * Base for LEGOFragment only. The cast at the end of each onAttach throws ClassCastException for
 * any other subclass.
 */
public abstract class LegoFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile HiltComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a HiltContextWrapper bound to it as their context,
        // not the inflater's own context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // Double-checked locking on a volatile field keeps this to at most one
        // HiltComponentManager per fragment, even with concurrent callers.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new HiltComponentManager(this);
                }
            }
        }
        return this.generatedComponent.build();
    }

    public final void inject() {
        // Runs once. disableGetContext is fixed from the context present at the first call.
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContext = zv.s(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CloseableUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless disableGetContext was set. Otherwise it returns the
        // wrapper, never the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        inject();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        this.k0 = true;
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        boolean z = true;
        // The condition is false only when a wrapper already exists and unwraps to a different
        // activity than this one.
        if (hiltContextWrapper != null && HiltComponentManager.unwrap(hiltContextWrapper) != activity) {
            z = false;
        }
        WA.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // The flag is set before the component is fetched, so a failure there is not retried on a
        // later attach.
        this.injectionDone = true;
        ((LegoFragmentComponent) getGeneratedComponent()).getClass();
        // This base class only backs LEGOFragment.
        LEGOFragment fragment = (LEGOFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Both overloads share injectionDone, so only the first attach injects.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((LegoFragmentComponent) getGeneratedComponent()).getClass();
        LEGOFragment fragment = (LEGOFragment) this;
    }
}
