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
import com.evmerix.app.ui.fragments.toolboxui.OilPaintingFragment;

/**
 * Base for OilPaintingFragment only. Both onAttach overloads end in a cast that throws
 * ClassCastException for any other subclass.
 */
public abstract class OilPaintingFragmentBase extends BaseFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile HiltComponentManager generatedComponent;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a HiltContextWrapper tied to this fragment, so inflated views
        // see that wrapper as their context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // The volatile field plus a second check under the lock means concurrent first calls still
        // create only one HiltComponentManager.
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
        // Only the first call builds the wrapper and sets disableGetContext. Later calls change
        // nothing.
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
        // Before attach this returns null unless disableGetContext is true. After that it always
        // hands out the wrapper.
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
        // Fails only when an existing wrapper unwraps to an activity other than the one now
        // attaching.
        if (hiltContextWrapper != null && HiltComponentManager.unwrap(hiltContextWrapper) != activity) {
            z = false;
        }
        WA.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (this.injectionDone) {
            return;
        }
        // Set ahead of the component fetch, so a throw from getGeneratedComponent is not retried.
        this.injectionDone = true;
        ((OilPaintingFragmentComponent) getGeneratedComponent()).getClass();
        // This base class only backs OilPaintingFragment.
        OilPaintingFragment fragment = (OilPaintingFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // injectionDone is shared with the other overload, so the second attach path returns here.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((OilPaintingFragmentComponent) getGeneratedComponent()).getClass();
        OilPaintingFragment fragment = (OilPaintingFragment) this;
    }
}
