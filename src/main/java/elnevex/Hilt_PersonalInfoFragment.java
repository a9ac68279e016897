package elnevex;

import C1.A_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.B0_2;

import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.signup.PersonalInfoFragment;

/**
 * Injection base for PersonalInfoFragment: the component is created lazily and the context is
 * wrapped. Injection happens at most once per instance.
 */
public abstract class Hilt_PersonalInfoFragment extends A_2 implements f6.b_2 {
    public d6.k_2 childComponentManager;
    public boolean contextInjected;
    public volatile d6.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.F(savedInstanceState);
        // Views inflated from this clone resolve against the wrapper, not the plain host context.
        return localInflater.cloneInContext(new d6.k_2(localInflater, this));
    }

    public final void ensureComponentManager() {
        // Created only once; contextInjected reflects the host context at creation time.
        if (this.childComponentManager == null) {
            this.childComponentManager = new d6.k_2(super.k(), this);
            this.contextInjected = zv.s(super.k());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field, so concurrent callers get the same
        // component.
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
        // Before attach, with no injected context, null is returned rather than a wrapper around
        // nothing.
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
        // Attaching again to a different activity fails here, since the wrapper is bound to the
        // first.
        WA.f(hiltContextWrapper == null || d6.g_2.c(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both attach paths run this block; the flag limits injection to the first call.
        if (!this.injected) {
            this.injected = true;
            DetailedDiscoverImageBlock injector = (DetailedDiscoverImageBlock) b();
            PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            DetailedDiscoverImageBlock injector = (DetailedDiscoverImageBlock) b();
            PersonalInfoFragment personalInfoFragment = (PersonalInfoFragment) this;
            injector.getClass();
        }
    }
}
