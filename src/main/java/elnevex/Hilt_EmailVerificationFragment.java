package elnevex;

import C1.A_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.signup.EmailVerificationFragment;

/**
 * Injection base for EmailVerificationFragment: it builds the component lazily and wraps the
 * fragment's context. Injection runs at most once per instance.
 */
public abstract class Hilt_EmailVerificationFragment extends A_2 implements f6.b_2 {
    public d6.k_2 childComponentManager;
    public boolean contextInjected;
    public volatile d6.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        // Views inflated through this clone see the fragment's context wrapper instead of the raw
        // host context.
        LayoutInflater localInflater = super.F(savedInstanceState);
        return localInflater.cloneInContext(new d6.k_2(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Built once, on first need; contextInjected is read from the host context at that moment.
        if (this.childComponentManager == null) {
            this.childComponentManager = new d6.k_2(super.k(), this);
            this.contextInjected = zv.s(super.k());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field plus componentLock make racing callers share
        // one component.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new d6.g_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    @Override
    public final B0_2 getDefaultViewModelProviderFactory() {
        return p6.h_2.L(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context k() {
        // Before attach, with no injected context, this reports no context instead of wrapping
        // null.
        if (super.k() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.childComponentManager;
    }

    @Override
    public final void y(Activity activity) {
        this.k0 = true;
        d6.k_2 hiltContextWrapper = this.childComponentManager;
        // Re-attaching to a different activity fails this check, because the wrapper keeps the
        // first one.
        WA.f(hiltContextWrapper == null || d6.g_2.c(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both attach callbacks reach this; the flag makes injection run only on the first.
        if (!this.injected) {
            this.injected = true;
            EmailVerificationInjector injector = (EmailVerificationInjector) b();
            EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EmailVerificationInjector injector = (EmailVerificationInjector) b();
            EmailVerificationFragment emailVerificationFragment = (EmailVerificationFragment) this;
            injector.getClass();
        }
    }
}
