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
import com.evmerix.app.ui.fragments.toolboxui.SketchFragment;

/**
 * Base for SketchFragment only. Each onAttach casts this to SketchFragment and throws
 * ClassCastException otherwise.
 */
public abstract class SketchFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile HiltComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a HiltContextWrapper bound to this fragment as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // The volatile read plus a re-check under componentLock create one HiltComponentManager
        // even with concurrent first calls.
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
        // Only the first call builds the wrapper. disableGetContext stays as computed then.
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
        // Before attach this is null unless disableGetContext is true. Afterwards it is always the
        // wrapper.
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
        // The condition fails only when an existing wrapper unwraps to a different activity.
        if (hiltContextWrapper != null && HiltComponentManager.unwrap(hiltContextWrapper) != activity) {
            z = false;
        }
        WA.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Marked done before the component is fetched, so a throw there is not retried.
        this.injectionDone = true;
        ((SketchComponent) getGeneratedComponent()).getClass();
        // This base class only backs SketchFragment.
        SketchFragment fragment = (SketchFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // Shared flag: the second attach path skips injection.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((SketchComponent) getGeneratedComponent()).getClass();
        SketchFragment fragment = (SketchFragment) this;
    }
}
