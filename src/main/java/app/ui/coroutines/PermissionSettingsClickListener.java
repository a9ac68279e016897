/*
 * Handles a dialog button that deals with a missing permission. Mode 0 works on a HomeFragment
 * and, from API 33 on, launches that fragment's permission launcher for posting notifications.
 * Every other mode opens the system's app-details settings page for this app, where the user can
 * grant the permission by hand. The stored fragment must be a HomeFragment when the mode is 0, or
 * the cast fails.
 */
package app.ui.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;
import com.evmerix.app.ui.fragments.HomeFragment;
import com.evmerix.app.ui.fragments.ResultFragment;
import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;
import com.evmerix.app.ui.fragments.user.EditUserInfoFragment;
import com.evmerix.app.ui.signup.PersonalInfoFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Fragment fragment;

    public PermissionSettingsClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;}
    @Override
    public final void onClick(DialogInterface dialog, int which) {switch (this.mode) {
            // The cast assumes mode 0 was paired with a HomeFragment; any other fragment type
            // throws ClassCastException on click.
            case 0:               HomeFragment homeFragment = (HomeFragment) this.fragment;              int i = HomeFragment.defaultTab;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that level
                // this click does nothing.
                if (Build.VERSION.SDK_INT >= 33) {
                    homeFragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                return;
            // Modes 1 to 5 and the default differ only in which fragment class they are tied to;
            // each builds the same settings intent from the stored fragment.
            case 1:               int i2 = ResultFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // APPLICATION_DETAILS_SETTINGS with a package URI opens the details page of that
                // single app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // requireContext throws if the fragment is not attached, so the click must arrive
                // while it is attached; the package name is that of the running app.
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent);
                return;
            case 2:               int i3 = FixFaceFragment.initialValue;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent2);
                return;
            case 3:               int i4 = InstructFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent3);
                return;
            case 4:               int i5 = UpscaleImageFragment.initialValue;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent4.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent4);
                return;
            case 5:               int i6 = EditUserInfoFragment.stableVersion;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent5 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent5.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent5);
                return;
            // Any mode outside 0 to 5 lands here and also opens the settings page.
            default:              int i7 = PersonalInfoFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intent intent6 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent6.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivity(intent6);
                return;
        }
    }
}
