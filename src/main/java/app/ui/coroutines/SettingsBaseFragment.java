package app.ui.coroutines;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.ads.WA;
import com.google.android.gms.internal.ads.zv;
import com.evmerix.app.ui.fragments.SettingsFragment;

public abstract class SettingsBaseFragment extends C1.A_2 implements f6.b_2 {
    public d6.k_2 componentManager;
    public boolean contextChecked;
    public volatile d6.g_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Creates componentManager once. Later calls keep it and the flag recorded with it.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new d6.k_2(super.k(), this);
            this.contextChecked = zv.s(super.k());
        }
    }

    @Override // f6.b_2
    public final Object b() {
        // The volatile field and componentLock ensure all threads share one d6.g_2 instance.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new d6.g_2(this);
                }
            }
        }
        return this.generatedComponent.b();
    }

    @Override // C1.A_2
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return p6.h_2.L(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // C1.A_2
    public final Context k() {
        // Returns null only when super.k() is null and the recorded flag is false. Otherwise it
        // returns componentManager, creating it if needed.
        if (super.k() == null && !this.contextChecked) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // C1.A_2
    public final void y(Activity activity) {
        // Marks the attach callback as handled by the base class.
        this.k0 = true;
        d6.k_2 contextWrapper = this.componentManager;
        // Holds on first attach, while componentManager is null, or when d6.g_2.c of it is this
        // same activity.
        WA.f(contextWrapper == null || d6.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (this.injected) {
            return;
        }
        // Set before b() runs, so injection happens once even if both attach callbacks fire.
        this.injected = true;
        // Throws ClassCastException unless b() returns a SettingsEntryPoint and this is a
        // SettingsFragment.
        SettingsEntryPoint entryPoint = (SettingsEntryPoint) b();
        SettingsFragment fragment = (SettingsFragment) this;
        entryPoint.getClass();
    }

    @Override // C1.A_2
    public final void z(Context context) {
        super.z(context);
        initComponentManager();
        if (this.injected) {
            return;
        }
        this.injected = true;
        SettingsEntryPoint entryPoint = (SettingsEntryPoint) b();
        SettingsFragment fragment = (SettingsFragment) this;
        entryPoint.getClass();
    }

    @Override // C1.A_2
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.F(bundle);
        return onGetLayoutInflater.cloneInContext(new d6.k_2(onGetLayoutInflater, this));
    }
}
