/*
 * Flow collector serving two streams of a settings screen, chosen by kind. Kind 0 handles auth
 * states: a session stores its user id on the fragment, a logout runs a fade and progress sequence
 * and then launches a delayed navigation, and an error hides progress and shows its message. Any
 * other kind mirrors a setting state onto the screen's toggle. emit never suspends and returns
 * Unit for every value.
 */
package app.ui.coroutines;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import com.evmerix.app.ui.fragments.SettingsFragment;

import kotlin.coroutines.Continuation;
import databinding.SettingsBinding;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.state.AuthError;
import app.state.AuthLoggedOut;
import app.state.AuthSession;
import app.state.AuthState;
import app.state.EnabledState;
import app.state.SettingState;
import app.subscription.ApiHelper;
import kotlinx.coroutines.BuildersKt;

public final class SettingsEventHandler implements FlowCollector {
    // Selects which collector body runs: 0 for auth state, otherwise the toggle state
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsEventHandler(SettingsFragment settingsFragment, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit kotlinUnit = Unit.INSTANCE;
        int i = this.kind;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                // The cast depends on kind, so a collector built with kind 0 must only receive
                // AuthState values. AuthState subtypes other than the three checked here have no
                // effect.
                AuthState authState = (AuthState) obj;
                if (authState instanceof AuthSession) {
                    settingsFragment.userId = ((AuthSession) authState).session.getUserId();
                } else if (authState instanceof AuthLoggedOut) {
                    settingsFragment.showProgress(false);
                    SettingsBinding settingsBinding = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding);
                    // Starts a 300 ms fade of the content to 30% opacity. The calls that follow
                    // reset it to transparent and fade it back to full opacity, also over 300 ms.
                    settingsBinding.contentView.animate().alpha(0.3f).setDuration(300L).start();
                    SettingsBinding settingsBinding2 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding2);
                    // 0 is View.VISIBLE, here and for the content view below.
                    settingsBinding2.progressView.setVisibility(0);
                    SettingsBinding settingsBinding3 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding3);
                    settingsBinding3.contentView.setVisibility(0);
                    SettingsBinding settingsBinding4 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding4);
                    settingsBinding4.contentView.setAlpha(0.0f);
                    SettingsBinding settingsBinding5 = settingsFragment.binding;
                    Intrinsics.checkNotNull(settingsBinding5);
                    settingsBinding5.contentView.animate().alpha(1.0f).setDuration(300L).start();
                    settingsFragment.showProgress(true);
                    // Launched in the view lifecycle scope, so the delayed navigation is cancelled
                    // if the view is destroyed first. getViewLifecycleOwner throws when the
                    // fragment has no view, so this branch needs the view to exist, as the binding
                    // reads above also do.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DelayedNavigationKt.navigateAfterDelay(settingsFragment, cont));
                } else if (authState instanceof AuthError) {
                    settingsFragment.showProgress(false);
                    String error = ((AuthError) authState).message;
                    // A null message only hides progress. A toast also needs the fragment to be
                    // attached to a context.
                    if (error != null) {
                        Context context = settingsFragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, error);
                        }
                    }
                }
                return kotlinUnit;
            default:
                SettingState settingsToggleState = (SettingState) obj;
                SettingsBinding settingsBinding6 = settingsFragment.binding;
                Intrinsics.checkNotNull(settingsBinding6);
                // Any state other than EnabledState unchecks the toggle.
                settingsBinding6.toggleView.setChecked(settingsToggleState instanceof EnabledState);
                return kotlinUnit;
        }
    }
}
