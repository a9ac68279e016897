/*
 * Hilt base for a fragment that wraps the fragment's context, layout inflater and default
 * view-model factory in Hilt's component machinery. It creates a FragmentComponentManager lazily.
 * injectComponent builds the context wrapper once; getContext and both onAttach overloads call it,
 * so whichever runs first fixes componentManager and needsGeneratedContext. On first attach, the
 * generated component is fetched and cast, and the injected flag limits that to once per instance.
 */
package app.toolbox;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.coroutines.BaseFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.evmerix.app.ui.fragments.toolboxui.ThreeDRendererFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManager {

    /**
     * Context wrapper returned by getContext. It is set once in injectComponent and never cleared
     * here.
     */
    public ContextWrapper componentManager;
    /**
     * Read from a Hilt flag when the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean needsGeneratedContext;

    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context wrapped for this fragment
        // rather than the bare inflater context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, with a volatile read outside the lock, so concurrent callers build only
        // one FragmentComponentManager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public final void injectComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            needsGeneratedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the base factory to Hilt's fragment factory helper; the result is the factory this
        // fragment's view models come from.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a base context and without the flag, null is returned, as for an unattached
        // fragment. Otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !needsGeneratedContext) {
            return null;
        }
        injectComponent();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = componentManager;
        // Fails when a wrapper already exists for a different activity, which happens when the
        // same instance is attached again under another activity.
        Preconditions.checkState(
                hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectComponent();
        if (!injected) {
            injected = true;
            // Resolves the component; this fragment has nothing to inject.
            ThreeDRendererComponent component = (ThreeDRendererComponent) generatedComponent();
            // The cast throws ClassCastException for any subclass other than
            // ThreeDRendererFragment, so this base only works beneath that fragment.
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
            ThreeDRendererComponent component = (ThreeDRendererComponent) generatedComponent();
            ThreeDRendererFragment fragment = (ThreeDRendererFragment) this;
            // getClass() throws NullPointerException if the resolved component is null, so a
            // missing component fails at attach time.
            component.getClass();
        }
    }
}
