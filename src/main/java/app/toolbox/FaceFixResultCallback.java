/*
 * Handles two activity results for the face fix fragment, with the branch chosen by the mode. Mode
 * 0 takes the URI from the image picker. It starts a coroutine on the fragment's lifecycle scope
 * to read the image, then shows the picked image in place of the left icon and the title. Any
 * other mode takes a permission result map. If a photo permission was granted it opens the
 * image-only picker through the fragment's pickImageLauncher, and otherwise it shows a dialog
 * offering Settings.
 */
package app.toolbox;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.evmerix.app.ui.fragments.toolboxui.FixFaceFragment;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;
import app.databinding.AbstractCardBinding;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class FaceFixResultCallback implements ActivityResultCallback {
    public final int mode;
    public final FixFaceFragment fragment;

    public FaceFixResultCallback(FixFaceFragment fixFaceFragment, int mode) {
        this.mode = mode;
        this.fragment = fixFaceFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int mode = this.mode;
        FixFaceFragment this$0 = this.fragment;
        switch (mode) {
            case 0:
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null URI means the picker returned no image, so nothing is read and the card
                // keeps its current look.
                if (uri != null) {
                    // The reader runs asynchronously on the lifecycle scope. The view changes
                    // below happen straight away and do not wait for it.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FixFaceUriReader(this$0, uri));
                    AbstractCardBinding abstractCardBinding = this$0.binding;
                    // Each step reads the binding again and throws if it is null, instead of
                    // touching a missing view.
                    Intrinsics.checkNotNull(abstractCardBinding);
                    abstractCardBinding.rightIcon.setImageURI(uri);
                    AbstractCardBinding abstractCardBinding2 = this$0.binding;
                    Intrinsics.checkNotNull(abstractCardBinding2);
                    abstractCardBinding2.rightIcon.setVisibility(View.VISIBLE);
                    AbstractCardBinding abstractCardBinding3 = this$0.binding;
                    Intrinsics.checkNotNull(abstractCardBinding3);
                    abstractCardBinding3.leftIcon.setVisibility(View.GONE);
                    AbstractCardBinding abstractCardBinding4 = this$0.binding;
                    Intrinsics.checkNotNull(abstractCardBinding4);
                    abstractCardBinding4.titleText.setVisibility(View.GONE);
                }
                break;
            default:
                Map<String, Boolean> permissions = (Map) result;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                androidx.activity.result.ActivityResultLauncher pickImageLauncher = this$0.pickImageLauncher;
                // Accepted permissions are checked by API level. On 34 and up, access to
                // user-selected photos is enough. Otherwise, on 33 and up, full image access is
                // enough. At any level the storage read permission also counts. A permission
                // missing from the map reads as null, which never equals TRUE.
                if (sdkInt < 34 || !Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                    // Example: on API 33 with image access granted, the picker opens. On API 32,
                    // only the storage read permission is examined.
                    if ((sdkInt < 33 || !Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) && !Intrinsics.areEqual(permissions.get("android.permission.READ_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                        // With none of the accepted permissions granted, the picker is not
                        // launched. The dialog wires its positive button to a settings listener
                        // and its negative button to a dismiss listener, and return skips the
                        // rest.
                        new AlertDialog.Builder(this$0.requireContext()).setTitle("Permission Required").setMessage("Access to photos is needed for face fix. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(2, this$0)).setNegativeButton("Cancel", new DismissClickListener(2)).show();
                        return;
                    }
                    pickImageLauncher.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                    break;
                } else {
                    // Same image-only picker request as the other granted path, here reached
                    // through partial photo access on API 34 and up.
                    pickImageLauncher.launch(androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                    break;
                }
        }
    }
}
