package app.ui.coroutines2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment;

/**
 * Base class for the edit-profile fragment. It supplies a wrapped Context, builds its component
 * lazily, and injects once when attached.
 */
public abstract class EditUserInfoComponentBase extends C1.A_2 implements f6.b_2 {
    public d6.k_2 componentManager;

    public final Object componentLock = new Object();

    public boolean contextReady;

    public volatile d6.g_2 generatedComponent;

    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // The inflater is cloned onto a wrapper context so that inflated views see the wrapped
        // context rather than the plain one.
        return inflater.cloneInContext(new d6.k_2(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new d6.k_2(super.k(), this);
            this.contextReady = zv.s(super.k());
        }

    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field and the lock together make sure only one
        // component is built, even under concurrent calls.
        if (this.generatedComponent == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new d6.g_2(this);
                }
            }
        }

        return this.generatedComponent.b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p6.h_2.L(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context k() {
        // Returns null only when there is no base context and it is not ready. Otherwise it always
        // returns the wrapper, never the raw base context.
        if (super.k() == null && !this.contextReady) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final void y(Activity activity) {
        this.k0 = true;
        d6.k_2 wrapper = this.componentManager;
        // Attaching again to a different activity fails the check, because the existing wrapper
        // keeps the first one.
        WA.f(wrapper == null || d6.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // The injected flag means that whichever attach callback runs first performs injection,
        // and the other skips it.
        if (!this.injected) {
            this.injected = true;
            EditUserInfoFragmentInjector injector = (EditUserInfoFragmentInjector) this.b();
            EditUserInfoFragment fragment = (EditUserInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EditUserInfoFragmentInjector injector = (EditUserInfoFragmentInjector) this.b();
            EditUserInfoFragment fragment = (EditUserInfoFragment) this;
            injector.getClass();
        }
    }
}
