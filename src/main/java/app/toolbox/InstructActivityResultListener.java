/*
 * Handles two kinds of activity result for the instruct screen, selected by kind. Kind 0 receives
 * the Uri from the image picker. It starts SelectedImageTask in the fragment's lifecycle scope and
 * replaces the cover image and status text with a preview of the picked image. Any other kind
 * receives a permission-result map. It either launches the fragment's pickImageLauncher for images
 * only or shows a dialog pointing the user to Settings.
 */
package app.toolbox;

import androidx.activity.result.ActivityResultLauncher;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultCallback;
import app.databinding.SettingsFormBinding;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import com.evmerix.app.ui.fragments.toolboxui.InstructFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class InstructActivityResultListener implements ActivityResultCallback {
    /**
     * 0 handles a picked image Uri; every other value handles a permission-result map. The
     * callback casts its argument to match, so a listener must be registered with the contract
     * whose result type fits its kind.
     */
    public final int kind;
    public final InstructFragment fragment;

    public InstructActivityResultListener(InstructFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 0: {
                Uri it = (Uri) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null Uri means the picker closed without a choice, and nothing changes.
                if (it != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectedImageTask(fragment, it, null));
                    SettingsFormBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.previewImage.setImageURI(it);
                    SettingsFormBinding previewBinding = fragment.binding;
                    Intrinsics.checkNotNull(previewBinding);
                    // 0 is View.VISIBLE and 8 is View.GONE, so the preview takes the place of the
                    // cover image and the status text.
                    previewBinding.previewImage.setVisibility(0);
                    SettingsFormBinding coverBinding = fragment.binding;
                    Intrinsics.checkNotNull(coverBinding);
                    coverBinding.coverImage.setVisibility(8);
                    SettingsFormBinding statusBinding = fragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    statusBinding.statusText.setVisibility(8);
                }
                return;
            }
            default:
                Map perms = (Map) o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityResultLauncher pickImageLauncher = fragment.pickImageLauncher;
                // Java precedence groups this as (API 34+ and the user-selected media grant) or
                // (API 33+ and READ_MEDIA_IMAGES) or READ_EXTERNAL_STORAGE on any API. A key
                // missing from the map reads as null and counts as not granted. For example, on
                // API 33 with only READ_MEDIA_IMAGES true, the picker opens.
                if (Build.VERSION.SDK_INT >= 34 && Intrinsics.areEqual(perms.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE) || (Build.VERSION.SDK_INT >= 33 && Intrinsics.areEqual(perms.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE) || Intrinsics.areEqual(perms.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE))) {
                    pickImageLauncher.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                } else {
                    // Shown only when none of the grants pass. The positive button's listener
                    // receives this fragment; the negative one receives only a kind value.
                    new AlertDialog.Builder(fragment.requireContext()).setTitle("Permission Required").setMessage("Access to photos is needed to use instruct. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(3, this.fragment)).setNegativeButton("Cancel", new DismissClickListener(3)).show();
                }
                return;
        }
    }
}
