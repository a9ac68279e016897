/*
 * Routes an activity-result callback to one of two fragments, chosen by the kind fixed at
 * construction. Kind 0 takes a picked image Uri: it shows the image in the ControlNet preview and
 * hands the Uri to a loader coroutine. Kind 1 takes a map of permission grants and opens either
 * the legacy gallery picker or the photo picker. Any other kind reads the grant map and either
 * saves the result image or asks the user to open Settings. Each branch casts both the stored
 * fragment and the result object, so the kind must match the launcher's contract and the fragment
 * type.
 */
package app.toolbox;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LifecycleOwnerKt;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;
import databinding.ControlNetBinding;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.coroutines.DismissClickListener;
import app.ui.coroutines.PermissionSettingsClickListener;

import com.evmerix.app.ui.fragments.ResultFragment;
import com.evmerix.app.ui.fragments.toolboxui.ControlNetFragment;

import java.util.ArrayList;
import java.util.Map;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Kinds 0 and 1 need a ControlNetFragment target, and any other value needs a ResultFragment;
     * a mismatch throws ClassCastException when the first result arrives.
     */
    public final int kind;
    public final Fragment target;

    public ActivityResultHandler(int kind, Fragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Fragment target = this.target;
        switch (kind) {
            case 0:
                ControlNetFragment controlNetFragment = (ControlNetFragment) target;
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(controlNetFragment, "this$0");
                // A null Uri, as when the picker closes without a choice, skips the whole branch
                // and leaves the preview untouched.
                if (uri != null) {
                    // The loader runs in the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle ends. The launch returns at once, so the preview below is set
                    // without waiting for the load.
                    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(controlNetFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ControlNetSourceLoaderKt.ControlNetSourceLoader(controlNetFragment, uri, cont));
                    ControlNetBinding binding = controlNetFragment.binding;
                    // Throws NullPointerException if the view binding has been cleared, so results
                    // must arrive while the fragment's view exists.
                    Intrinsics.checkNotNull(binding);
                    binding.imagePreview.setImageURI(uri);
                    controlNetFragment.showImagePreview();
                }
                return;
            case 1:
                ControlNetFragment permissionFragment = (ControlNetFragment) target;
                Map results = (Map) obj;
                Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
                // Entries are split into granted and denied permission names by their Boolean
                // value; only the granted list decides what is launched below.
                Iterable entries = (Iterable) results.entrySet();
                ArrayList grantedEntries = new ArrayList();
                for (Object element : entries) {
                    Map.Entry entry = (Map.Entry) element;
                    if (((Boolean) entry.getValue()).booleanValue()) {
                        grantedEntries.add(element);
                    }
                }
                ArrayList grantedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(grantedEntries, 10));
                for (Object item : grantedEntries) {
                    Map.Entry entry = (Map.Entry) item;
                    grantedPermissions.add((String) entry.getKey());
                }
                Iterable allEntries = (Iterable) results.entrySet();
                ArrayList deniedEntries = new ArrayList();
                for (Object element : allEntries) {
                    Map.Entry entry = (Map.Entry) element;
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        deniedEntries.add(element);
                    }
                }
                ArrayList deniedPermissions = new ArrayList(CollectionsKt.collectionSizeOrDefault(deniedEntries, 10));
                for (Object item : deniedEntries) {
                    Map.Entry entry = (Map.Entry) item;
                    deniedPermissions.add((String) entry.getKey());
                }
                // READ_EXTERNAL_STORAGE is tested first. If it and READ_MEDIA_IMAGES were both
                // granted, the PICK intent with request code 1 wins over the image-only photo
                // picker. If neither was granted, nothing is launched.
                if (grantedPermissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                    Intent intentPick = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    permissionFragment.startActivityForResult(intentPick, 1);
                } else if (grantedPermissions.contains("android.permission.READ_MEDIA_IMAGES")) {
                    androidx.activity.result.PickVisualMediaRequest imageType = androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                    permissionFragment.imagePicker.launch(imageType);
                }
                return;
            default:
                ResultFragment resultFragment = (ResultFragment) target;
                Map permissions = (Map) obj;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                // Any one of three grants is enough: the user-selected permission on API 34 and
                // up, READ_MEDIA_IMAGES on 33 and up, or WRITE_EXTERNAL_STORAGE at any level. A
                // key missing from the map yields null, which areEqual treats as not granted. For
                // example, on API 33 with {READ_MEDIA_IMAGES=false} all three tests fail and the
                // dialog appears.
                if ((sdkInt >= 34 && Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) || (sdkInt >= 33 && Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) || Intrinsics.areEqual(permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
                    resultFragment.saveImageToGallery();
                } else {
                    // Both button listeners are built with mode 1; only the Settings listener
                    // receives the fragment.
                    new AlertDialog.Builder(resultFragment.requireContext()).setTitle("Permission Required").setMessage("Storage access is needed to save images. Please enable it in Settings.").setPositiveButton("Open Settings", new PermissionSettingsClickListener(1, resultFragment)).setNegativeButton("Cancel", new DismissClickListener(1)).show();
                }
                return;
        }
    }
}
