package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.coroutines.BaseFragment;
import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.fragments.toolboxui.VanGoghFragment;
import continuations.CloseableUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import injection.ComponentHolder;

public abstract class VanGoghHiltBase extends BaseFragment implements ComponentHolder {

    public HiltContextWrapper componentManager;
    public boolean needsGeneratedContext;

    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getGeneratedComponent();
    }

    public final void injectComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new HiltContextWrapper(context, this);
            needsGeneratedContext = zv.s(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.B0_2 getDefaultViewModelProviderFactory() {
        return CloseableUtils.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !needsGeneratedContext) {
            return null;
        }
        injectComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        HiltContextWrapper hiltContext = componentManager;
        WA.f(
                hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            // Resolves the component; this fragment has nothing to inject.
            VanGoghComponent component = (VanGoghComponent) getGeneratedComponent();
            VanGoghFragment fragment = (VanGoghFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            VanGoghComponent component = (VanGoghComponent) getGeneratedComponent();
            VanGoghFragment fragment = (VanGoghFragment) this;
            component.getClass();
        }
    }
}
