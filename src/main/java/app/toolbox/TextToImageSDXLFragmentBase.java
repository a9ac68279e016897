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
import com.evmerix.app.ui.fragments.toolboxui.TextToImageSDXLFragment;

/**
 * Base for TextToImageSDXLFragment only. The final cast in each onAttach throws ClassCastException
 * for any other subclass.
 */
public abstract class TextToImageSDXLFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile HiltComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a HiltContextWrapper bound to this fragment rather than the
        // inflater's own context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // Double-checked locking on a volatile field creates only one HiltComponentManager per
        // fragment, even with concurrent first calls.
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
        // Runs once. disableGetContext is taken from the context present at that first call.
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
        // Null before attach unless disableGetContext is true. Otherwise the wrapper is returned,
        // never the raw context.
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
        // The condition is false only if an existing wrapper unwraps to an activity other than
        // this one.
        if (hiltContextWrapper != null && HiltComponentManager.unwrap(hiltContextWrapper) != activity) {
            z = false;
        }
        WA.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set before the component is fetched, so a throw from getGeneratedComponent is not
        // retried.
        this.injectionDone = true;
        ((TextToImageSDXLFragmentComponent) getGeneratedComponent()).getClass();
        // This base class only backs TextToImageSDXLFragment.
        TextToImageSDXLFragment fragment = (TextToImageSDXLFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // injectionDone is shared by both overloads, so only the first attach injects.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((TextToImageSDXLFragmentComponent) getGeneratedComponent()).getClass();
        TextToImageSDXLFragment fragment = (TextToImageSDXLFragment) this;
    }
}
