/*
 * One checked-change listener class serving several switches, chosen by kind. Kind 0 does nothing,
 * kind 1 maps a SettingsFragment toggle to EnabledState or DisabledState and applies it in both
 * UserViewModel and MainActivity, and any other kind handles the biometric toggle of a
 * SecurityFragment. target holds the object for that kind and is cast in each branch, so a
 * mismatched pair throws ClassCastException.
 */
package ui.chips;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Dispatchers;

import app.subscription.ApiHelper;

import app.state.DisabledState;
import app.state.EnabledState;
import app.state.SettingState;

import app.viewmodels.coroutines.ApplyStateCoroutineKt;
import app.viewmodels.coroutines.UpdatePreferenceCoroutineKt;

import app.databinding.SwitchRowBinding;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.evmerix.app.ui.activity.MainActivity;
import com.evmerix.app.ui.fragments.SettingsFragment;
import com.evmerix.app.ui.fragments.user.SecurityFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.biometric.BiometricManager;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) obj;
                // Kind 0 is Material's own Chip listener (chip-group and user listeners), merged
                // here by R8. Its fields are private to the library, and the real Chip installs
                // that listener itself, so nothing is left to do here.
                break;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // true maps to EnabledState and false to DisabledState; the same object goes to
                // the view model and to the activity.
                SettingState settingState = checked ? EnabledState.INSTANCE : DisabledState.INSTANCE;
                UserViewModel userViewModel = settingsFragment.getUserViewModel();
                // getClass() throws NullPointerException before the launch if no view model is
                // returned.
                userViewModel.getClass();
                // applyState runs on the IO dispatcher in the view model's scope, so clearing the
                // view model cancels it; the activity update below does not wait for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> ApplyStateCoroutineKt.applyState(userViewModel, settingState, continuation));
                FragmentActivity hostActivity = settingsFragment.getActivity();
                // A host other than MainActivity, or a detached fragment with no activity, gets
                // only the view model update.
                if (hostActivity != null && (hostActivity instanceof MainActivity)) {
                    ((MainActivity) hostActivity).applySettingState(settingState);
                    break;
                }
                break;
            default:
                SecurityFragment securityFragment = (SecurityFragment) obj;
                Intrinsics.checkNotNullParameter(securityFragment, "this$0");
                if (checked) {
                    // canAuthenticate() returning 0, BiometricManager.BIOMETRIC_SUCCESS, means
                    // biometrics are usable; only then is the preference turned on.
                    if (BiometricManager.from(securityFragment.requireContext()).canAuthenticate() == 0) {
                        SwitchRowBinding switchRowBinding = securityFragment.getBinding();
                        // getBinding() must be non-null, so this must run while the fragment's
                        // view exists.
                        Intrinsics.checkNotNull(switchRowBinding);
                        // Keeps the switch on and stores true through updatePreference in the view
                        // model's scope with the default context.
                        switchRowBinding.switchCompat.setChecked(true);
                        UserViewModel enabledViewModel = securityFragment.getViewModel();
                        BuildersKt.launch(ViewModelKt.getViewModelScope(enabledViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePreferenceCoroutineKt.updatePreference(enabledViewModel, true, continuation));
                        break;
                    } else {
                        SwitchRowBinding switchRowBinding2 = securityFragment.getBinding();
                        Intrinsics.checkNotNull(switchRowBinding2);
                        // Reverts the switch and stores nothing; the toast is skipped if the
                        // fragment has no context.
                        switchRowBinding2.switchCompat.setChecked(false);
                        Context context = securityFragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "Biometric not available");
                            break;
                        }
                    }
                } else {
                    // Turning the switch off needs no biometric check and stores false.
                    UserViewModel userViewModel2 = securityFragment.getViewModel();
                    userViewModel2.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdatePreferenceCoroutineKt.updatePreference(userViewModel2, false, continuation));
                    break;
                }
                break;
        }
    }
}
