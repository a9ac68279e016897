/*
 * Receives two kinds of activity results for the upscale fragment. A picked image Uri is displayed
 * in the binding and handed to UpscaleUserIdLoader in a coroutine. A map of permission grants
 * decides whether to launch the fragment's pickImageLauncher with an image-only request or to show
 * a dialog pointing to Settings. The mode fixed at construction decides how the untyped result is
 * cast, so an instance given the other result type fails with ClassCastException.
 */
package app.toolbox;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.AbstractImageCardBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;
import androidx.lifecycle.LifecycleOwnerKt;
import com.evmerix.app.ui.fragments.toolboxui.UpscaleImageFragment;

import java.util.Map;

/**
 * Result callback for the upscale screen. Mode 0 shows the picked image; any other mode handles
 * the photo permission result and opens the picker or explains how to grant access.
 */
public final class UpscaleImageResultCallback implements ActivityResultCallback {
    public final int mode;
    public final UpscaleImageFragment fragment;

    public UpscaleImageResultCallback(UpscaleImageFragment upscaleImageFragment, int mode) {
        this.mode = mode;
        this.fragment = upscaleImageFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.mode) {
            case 0:
                Uri uri = (Uri) obj;
                UpscaleImageFragment upscaleImageFragment = this.fragment;
                Intrinsics.checkParameterIsNotNull(upscaleImageFragment, "this$0");
                // The photo picker returns null when nothing is chosen; the screen is then left
                // unchanged.
                if (uri == null) {
                    return;
                }
                // Starts the loader in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. The view updates below do not wait for it to
                // finish.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(upscaleImageFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> UpscaleUserIdLoaderKt.UpscaleUserIdLoader(upscaleImageFragment, uri, cont));
                AbstractImageCardBinding abstractImageCardBinding = upscaleImageFragment.binding;
                Intrinsics.checkNotNull(abstractImageCardBinding);
                // Shows the chosen image in rightIcon and makes it visible (0 is View.VISIBLE),
                // then hides leftIcon and titleText (8 is View.GONE). Each access re-checks that
                // the binding is non-null.
                abstractImageCardBinding.rightIcon.setImageURI(uri);
                AbstractImageCardBinding abstractImageCardBinding2 = upscaleImageFragment.binding;
                Intrinsics.checkNotNull(abstractImageCardBinding2);
                abstractImageCardBinding2.rightIcon.setVisibility(0);
                AbstractImageCardBinding abstractImageCardBinding3 = upscaleImageFragment.binding;
                Intrinsics.checkNotNull(abstractImageCardBinding3);
                abstractImageCardBinding3.leftIcon.setVisibility(8);
                AbstractImageCardBinding abstractImageCardBinding4 = upscaleImageFragment.binding;
                Intrinsics.checkNotNull(abstractImageCardBinding4);
                abstractImageCardBinding4.titleText.setVisibility(8);
                break;
            default:
                Map map = (Map) obj;
                UpscaleImageFragment upscaleImageFragment2 = this.fragment;
                Intrinsics.checkParameterIsNotNull(upscaleImageFragment2, "this$0");
                // On API 34 and up, limited access to user-selected photos is enough to open the
                // picker. A missing map key reads as null and counts as not granted.
                if (Build.VERSION.SDK_INT >= 34 && Intrinsics.areEqual(map.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    upscaleImageFragment2.pickImageLauncher.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                } else {
                    // Otherwise, full image access on API 33 and up, or legacy storage read on any
                    // version, opens the picker. For example, on API 32 only the
                    // READ_EXTERNAL_STORAGE entry can pass.
                    if ((Build.VERSION.SDK_INT >= 33 && Intrinsics.areEqual(map.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) || Intrinsics.areEqual(map.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                        upscaleImageFragment2.pickImageLauncher.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                    } else {
                        // With no usable grant, the picker is not launched. Instead a dialog
                        // opens, with PermissionSettingsClickListener on its positive button and
                        // DismissClickListener on its negative button.
                        new AlertDialog.Builder(upscaleImageFragment2.requireContext()).setTitle("Permission Required").setMessage("Access to photos is needed to upscale images. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(4, upscaleImageFragment2)).setNegativeButton("Cancel", new DismissClickListener(4)).show();
                    }
                }
                break;
        }
    }
}
