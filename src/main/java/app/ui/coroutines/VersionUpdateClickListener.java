/*
 * Dialog button handler that sends the user to the app store page named in the version config and
 * then closes the splash Activity. It first aims the link at the store app by package. If starting
 * that throws, it opens a web store link built from the app's package name instead.
 */
package app.ui.coroutines;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evmerix.app.model.VersionConfig;
import com.evmerix.app.ui.fragments.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VersionUpdateClickListener implements DialogInterface.OnClickListener {
    public final VersionConfig config;
    public final SplashFragment fragment;

    public VersionUpdateClickListener(SplashFragment splashFragment, VersionConfig versionConfig) {
        this.fragment = splashFragment;
        this.config = versionConfig;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashFragment splashFragment = this.fragment;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        VersionConfig versionConfig = this.config;
        Intrinsics.checkNotNullParameter(versionConfig, "$config");
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(versionConfig.getStoreUrl()));
            // Restricting the intent to the store package makes startActivity throw
            // ActivityNotFoundException when that app is absent or cannot handle the link, and
            // that exception leads into the fallback.
            intent.setPackage("com.android.vending");
            splashFragment.startActivity(intent);
        } catch (Exception unused) {
            // Fallback when the store app cannot open the link
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("https://store.example/details?id=" + splashFragment.requireContext().getPackageName()));
            splashFragment.startActivity(intent2);
        } finally {
            // Runs on every path, so the Activity finishes after either start, and also when the
            // fallback itself throws.
            splashFragment.requireActivity().finish();
        }
    }
}
