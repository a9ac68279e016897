package ui.chips;

import activityhost.HostActivity;

import coroutines.DelayHelper;

import app.subscription.ApiHelper;

import app.state.DisabledState;
import app.state.EnabledState;
import app.state.SettingState;

import app.viewmodels.coroutines.ApplyStateCoroutine;
import app.viewmodels.coroutines.UpdatePreferenceCoroutine;

import app.databinding.SwitchRowBinding;

import checkable.ChipHelper;

import drawablehelpers.CheckedListener;

import groupcallbacks.GroupCheckedListener;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.evmerix.app.ui.activity.MainActivity;
import com.evmerix.app.ui.fragments.SettingsFragment;
import com.evmerix.app.ui.fragments.user.SecurityFragment;
import com.evmerix.app.viewmodels.UserViewModel;

import runtime.KotlinIntrinsics;

import biometrics.ApiCallBlock;

import contexts.CloseableUtils;

import coroutinebase.CoroutineLauncher;

/**
 * One listener class serves three targets, chosen by kind. Kind 0 is a Chip, 1 is a
 * SettingsFragment, and any other value is a SecurityFragment. The target must have the matching
 * type, or the cast throws.
 */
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
                // The group listener runs before the chip's own listener. By the time that
                // listener is called, the group has already processed the change.
                CheckedListener checkedListener = chip.P;
                if (checkedListener != null) {
                    GroupCheckedListener groupListener = (GroupCheckedListener) checkedListener;
                    ChipHelper chipHelper = (ChipHelper) groupListener.group;
                    if (checked) {
                        // notifyCheckedChanged fires only when checkItem or uncheckItem reports
                        // true. uncheckItem is also given the group's selectionRequired flag.
                        if (chipHelper.checkItem(chip)) {
                            ((ChipHelper) groupListener.group).notifyCheckedChanged();
                        }
                    } else if (chipHelper.uncheckItem(chip, chipHelper.selectionRequired)) {
                        ((ChipHelper) groupListener.group).notifyCheckedChanged();
                    }
                }
                // The chip's own listener is optional and gets the same button and checked value.
                OnCheckedChangeListener onCheckedChangeListener = chip.O;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
                    break;
                }
                break;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                int i1 = SettingsFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // The new state goes to the view model on the background dispatcher. It is also
                // applied directly when the host is a MainActivity.
                SettingState settingState = checked ? EnabledState.INSTANCE : DisabledState.INSTANCE;
                UserViewModel userViewModel = (UserViewModel) settingsFragment.userViewModel.getValue();
                userViewModel.getClass();
                CoroutineLauncher.launch(CloseableUtils.scopeOf(userViewModel), DelayHelper.backgroundDispatcher, null, new ApplyStateCoroutine(userViewModel, settingState, null), 2);
                HostActivity hostActivity = settingsFragment.getActivity();
                // If there is no host, or the host is another activity, only the view model
                // receives the state.
                if (hostActivity != null && (hostActivity instanceof MainActivity)) {
                    ((MainActivity) hostActivity).applySettingState(settingState);
                    break;
                }
                break;
            default:
                SecurityFragment securityFragment = (SecurityFragment) obj;
                int i12 = SecurityFragment.stableVersion;
                KotlinIntrinsics.checkNotNullParameter(securityFragment, "this$0");
                // Turning the switch on sticks only when canAuthenticate() returns 0. Otherwise
                // the switch is set back to off, and a toast appears if a context is still
                // attached.
                if (checked) {
                    if (ApiCallBlock.from(securityFragment.requireContext()).canAuthenticate() == 0) {
                        SwitchRowBinding switchRowBinding = securityFragment.binding;
                        // The binding must still exist here, or checkNotNull throws.
                        KotlinIntrinsics.checkNotNull(switchRowBinding);
                        switchRowBinding.switchCompat.setChecked(true);
                        break;
                    } else {
                        SwitchRowBinding switchRowBinding2 = securityFragment.binding;
                        KotlinIntrinsics.checkNotNull(switchRowBinding2);
                        switchRowBinding2.switchCompat.setChecked(false);
                        Context context = securityFragment.getContext();
                        if (context != null) {
                            ApiHelper.showToast(context, "Biometric not available");
                            break;
                        }
                    }
                } else {
                    // Turning the switch off needs no check. It only launches the preference
                    // update with false.
                    UserViewModel userViewModel2 = (UserViewModel) securityFragment.viewModel.getValue();
                    userViewModel2.getClass();
                    CoroutineLauncher.launch(CloseableUtils.scopeOf(userViewModel2), null, null, new UpdatePreferenceCoroutine(userViewModel2, false, null), 3);
                    break;
                }
                break;
        }
    }
}
