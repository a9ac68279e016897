/*
 * One click listener class for the settings screen, whose action is chosen by the variant given at
 * construction. Variant 0 opens a bottom logout confirmation dialog. Variants 1 to 5 navigate to
 * the about, terms, shipping, refund and privacy destinations with no arguments. Any other value
 * opens the account screen with the fragment's userId in a bundle. Each branch first checks that
 * the fragment reference is non-null.
 */
package app.ui.coroutines;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.evmerix.app.R;
import com.evmerix.app.ui.fragments.SettingsFragment;

import timber.log.Timber;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Only 0 to 5 have their own branch; any other number, such as 6 or -1, takes the account
     * branch.
     */
    public final int variant;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        SettingsFragment settingsFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.Forest.d("logout text has been pressed");
                // requireContext throws if the fragment is not attached, so the dialog can only be
                // built while it is.
                Dialog dialog = new Dialog(settingsFragment.requireContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_logout_confirmation);
                View confirmButton = dialog.findViewById(R.id.logout_confirm_button);
                View cancelButton = dialog.findViewById(R.id.logout_cancel_button);
                // The dialog is dismissed before logout starts. The logout coroutine runs in the
                // view lifecycle scope, so it is tied to the fragment's current view.
                confirmButton.setOnClickListener(v -> { dialog.dismiss(); BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingsLogoutLambda(settingsFragment, null)); });
                // Cancel only closes the dialog; no state changes.
                cancelButton.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
                // The window is sized after show(), once the dialog's window exists; getWindow can
                // return null, and sizing is then skipped.
                Window window = dialog.getWindow();
                if (window != null) {
                    // bottom-aligned dialog taking 30% of the screen height
                    DisplayMetrics metrics = new DisplayMetrics();
                    settingsFragment.requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // The cast truncates: a 2401-pixel-high display gives 720.3, so the dialog is
                    // 720 pixels tall.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (metrics.heightPixels * 0.3));
                    // A fully transparent background lets only the inflated layout's own drawing
                    // show.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setGravity(Gravity.BOTTOM);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Destination, arguments, options and extras are passed; the null arguments mean
                // these screens get no bundle.
                NavHostFragment.findNavController(settingsFragment)
                        .navigate(R.id.action_settings_to_about, null, null, null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment)
                        .navigate(R.id.action_settings_to_tos, null, null, null);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment)
                        .navigate(R.id.action_settings_to_shipping, null, null, null);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment)
                        .navigate(R.id.action_settings_to_refund, null, null, null);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                NavHostFragment.findNavController(settingsFragment)
                        .navigate(R.id.action_settings_to_privacy, null, null, null);
                break;
            default:
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Timber.Forest forest = Timber.Forest;
                String userId = settingsFragment.userId;
                // userId is logged and then passed under "userId". When it is null, the click
                // ends in an exception before any navigation.
                if (userId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                forest.d("userId: ".concat(userId));
                // userId is read again after logging and checked separately before it is put in
                // the bundle.
                String str = settingsFragment.userId;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userId");
                    throw null;
                }
                NavController navController =
                        NavHostFragment.findNavController(settingsFragment);
                Bundle bundle = new Bundle();
                bundle.putString("userId", str);
                navController.navigate(
                        R.id.action_settings_to_account,
                        bundle,
                        null,
                        null);
                break;
        }
    }
}
