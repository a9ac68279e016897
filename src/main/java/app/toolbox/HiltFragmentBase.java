package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.coroutines.BaseFragment;
import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;
import continuations.CloseableUtils;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;
import injection.ComponentHolder;

/**
 * Attach casts this to ThreeDRendererFragment, so any other subclass fails with ClassCastException
 * on its first attach.
 */
public abstract class HiltFragmentBase extends BaseFragment implements ComponentHolder {

    public HiltContextWrapper componentManager;
    public boolean needsGeneratedContext;

    public final Object componentLock = new Object();
    public volatile ComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated through this inflater get a context that wraps this fragment, so they
        // resolve from its component.
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseInflater.cloneInContext(new HiltContextWrapper(baseInflater, this));
    }

    @Override
    public final Object getGeneratedComponent() {
        // Checked twice, with a volatile read outside the lock, so concurrent callers build only
        // one ComponentManager.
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
        // Wrapper and flag are set once and reused on later calls.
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
        // Before attach the base context is null, and null is returned unless an earlier
        // injectComponent set the flag.
        if (super.getContext() == null && !needsGeneratedContext) {
            return null;
        }
        injectComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Set directly because super.onAttach(Activity) is never called, and the framework checks
        // this flag.
        mCalled = true;
        HiltContextWrapper hiltContext = componentManager;
        // The condition holds on a first attach or on re-attach to the same activity.
        WA.f(
                hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectComponent();
        // Both overloads may run for one attach; the flag resolves the component only once.
        if (!injected) {
            injected = true;
            // Resolves the component; this fragment has nothing to inject.
            ThreeDRendererComponent component = (ThreeDRendererComponent) getGeneratedComponent();
            ThreeDRendererFragment fragment = (ThreeDRendererFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectComponent();
        if (!injected) {
            injected = true;
            ThreeDRendererComponent component = (ThreeDRendererComponent) getGeneratedComponent();
            ThreeDRendererFragment fragment = (ThreeDRendererFragment) this;
            component.getClass();
        }
    }
}
